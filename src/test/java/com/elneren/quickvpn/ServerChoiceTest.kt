package com.elneren.quickvpn

import android.widget.TextView
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.ServerActivity
import com.elneren.quickvpn.ui.ServerViewModel
import app.countryflag.CountryFlags
import app.countryflag.ServerManager
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerChoiceTest {
    @Before
    fun backend() = StubBackend.start()

    private fun AppHost.text(spec: String) = (find(spec) as TextView).text.toString()

    /** Opens the server list and taps the first row that is not the current server; returns its name. */
    private fun AppHost.chooseAnother(): String {
        // The current server's name as shown on main.
        val current = text("tv_country")
        tap("ll_change_server")
        assertTrue(top is ServerActivity)
        // Takes the first of rows 0 to 5 whose name differs. If all six match, first throws.
        val row = (0..5).first { text("tv_country@$it") != current }
        val name = text("tv_country@$row")
        // While disconnected, tapping a row connects to that server directly.
        tap("tv_country@$row").run(500)
        return name
    }

    @Test
    fun choosesServersAndRefreshesAfterDisconnecting() {
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }

        // Disconnected: the chosen server is shown and connected to.
        val first = host.chooseAnother()
        host.until { top is ConnectionActivity }
        assertTrue(host.top is ConnectionActivity)
        assertTrue(VpnManager.isConnected())
        assertEquals(first, VpnManager.getCurrentVpnModel()!!.serverName)

        // Connected: a dialog asks, and confirmed, the app reconnects to the new server.
        host.tap("back")
        val second = host.chooseAnother()
        // tv_right confirms the switch dialog.
        host.tap("tv_right").until { top is ConnectionActivity && VpnManager.isConnected() }
        assertTrue(VpnManager.isConnected())
        assertEquals(second, VpnManager.getCurrentVpnModel()!!.serverName)
        // Back on main, the new server is shown.
        assertEquals(second, host.tap("back").text("tv_country"))

        // Refresh while connected: confirmed, the app disconnects and then requests the list again.
        host.tap("ll_change_server")
        val refresh = host.find("ib_right")!!
        // The refresh button is clickable only while no refresh is running.
        assertTrue(refresh.isClickable)
        host.tap("ib_right").tap("tv_right").run(2000)
        assertFalse(VpnManager.isConnected())
        // Not clickable two seconds after confirming means the refresh started once the disconnect
        // finished.
        assertFalse("the refresh did not start after the disconnect", refresh.isClickable)

        // Disconnected, a refresh reloads the list, and once it is pinged the button works again.
        host.until { top is ConnectionActivity }.tap("ib_left").run(500).tap("ll_change_server").tap("ib_right")
        assertFalse(host.find("ib_right")!!.isClickable)
        host.until { find("ib_right")!!.isClickable }
        assertTrue(host.find("ib_right")!!.isClickable)
    }

    @Test
    fun pingsRunWithoutBlockingTheCallerAndFlagsMatchTheirCountries() {
        val vm = ServerViewModel()
        vm.startPingHighList(arrayListOf(ServerManager.getDefaultServer()))
        // Still null right after the call, which shows the pings run off the calling thread.
        assertNull(vm.highListSortedByPing.value)
        // until is used only to advance time and poll for the result.
        AppHost().until { vm.highListSortedByPing.value != null }
        assertEquals(1, vm.highListSortedByPing.value!!.size)

        // Country codes map to drawables of the same lower-case name.
        assertEquals(connect.communication.R.drawable.fr, CountryFlags.getFlagResource("FR"))
        assertEquals(connect.communication.R.drawable.km, CountryFlags.getFlagResource("KM"))
    }
}
