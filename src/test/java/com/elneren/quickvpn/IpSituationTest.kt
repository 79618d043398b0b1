package com.elneren.quickvpn

import androidx.lifecycle.ViewModelProvider
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.IpSituationActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.MainViewModel
import com.elneren.quickvpn.ui.SplashActivity
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IpSituationTest {
    @Before
    fun backend() = StubBackend.start()

    // The stub's IP info for 127.0.0.1 (stubs/server/ipinfo.json), in the screen's order.
    private val ownIp = listOf("127.0.0.1", "United States", "CA", "San Jose", "37.3382", "-121.8863")

    /**
     * Ids are listed in the same order as ownIp.
     */
    private fun AppHost.info() = listOf("tv_address", "tv_country", "tv_region", "tv_city", "latitude", "longitude")
        .map { (find(it) as android.widget.TextView).text.toString() }

    @Test
    fun showsOwnIpThenTheConnectedServerAndFollowsTheState() {
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }

        host.tap("ib_right")
        assertTrue(host.top is IpSituationActivity)
        assertEquals(ownIp, host.info())
        host.tap("ib_left")
        assertTrue(host.top is MainActivity)

        // The IP screen is reopened from main after connecting, so it now shows the server's info.
        host.tap("rl_vpn").until { top is ConnectionActivity }.tap("back").tap("ib_right")
        val server = ma.VpnManager.getCurrentVpnModel()!!
        assertEquals(listOf(server.serverIp, server.countryName, server.regionName, server.city, server.latitude, server.longitude), host.info())

        // The VPN ends while the screen is open (as when the system stops it): back to the own IP.
        OpenVPNService.stopVpn()
        // Gives the state change time to reach the open screen.
        host.run(1000)
        assertEquals(ownIp, host.info())

        // IP info from a restricted country opens the policy dialog on the main screen.
        host.tap("back").run(500)
        // The view model comes from main's own store, so the dialog opens on that screen.
        ViewModelProvider(host.top as MainActivity).get(MainViewModel::class.java).getIpInfo("198.51.100.20")
        host.run(1500)
        assertTrue(host.texts().contains("Service unavailable"))
    }
}
