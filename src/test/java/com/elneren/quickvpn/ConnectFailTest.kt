/*
 * Follows a connect that cannot finish on server 106: a cancel to CancelActivity and a retry, then
 * a network loss mid-connect, then a timeout. pickServer drives the list screen from main.
 * setNetwork swaps the shadow's active network and broadcasts the change. The single test chains
 * every stage on one AppHost, so each stage starts from the state the one before it left.
 */
package com.elneren.quickvpn

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.countryflag.ServerCache
import com.elneren.quickvpn.ui.CancelActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Opens the server list from main and taps the row of server [id]. */
fun AppHost.pickServer(id: Int) {
    tap("ll_change_server").run(500)
    // The name is looked up first because rows are matched by the text they show, not by their
    // position.
    val name = ServerCache.getCachedList()!!.first { it.serverId == id }.serverName
    (find("recycler") as RecyclerView).scrollToPosition(ServerCache.getCachedList()!!.indexOfFirst { it.serverId == id })
    run(200)
    // Tries tv_country@0, @1 and so on until find returns null, which yields every shown row label
    // in order.
    val rows = generateSequence(0) { it + 1 }.map { find("tv_country@$it") as TextView? }.takeWhile { it != null }
    (rows.first { it!!.text == name }!!.parent as View).performClick()
}

@RunWith(RobolectricTestRunner::class)
class ConnectFailTest {
    @Before
    fun backend() = StubBackend.start()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun setNetwork(host: AppHost, connectivity: ConnectivityManager, info: android.net.NetworkInfo?) {
        shadowOf(connectivity).setActiveNetworkInfo(info)
        // Without this broadcast the app is not told of the change; run(300) then gives it time to
        // react.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        host.run(300)
    }

    @Test
    fun cancelNetworkLossAndTimeoutOnTheClosedServer() {
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }
        // Choose the server whose port is closed in the list; choosing it connects at once.
        host.pickServer(106)
        host.until { top is MainActivity && "Connecting..." in texts() }
        assertTrue(host.top is MainActivity && VpnManager.isConnecting() && "Connecting..." in host.texts())

        host.tap("rl_vpn").until { top is CancelActivity }
        assertTrue(host.top is CancelActivity && app.getString(R.string.connection_cancelled) in host.texts())
        assertFalse(VpnManager.isConnecting())
        // Passes when any recorded push has eventType 4.
        assertTrue(StubBackend.pushes().any { it.contains("\"eventType\":4") })

        host.tap("btn_reconnect").until { top is MainActivity && VpnManager.isConnecting() }
        assertTrue(host.top is MainActivity && VpnManager.isConnecting())
        // A connect started from the reconnect button is recorded with the connect type
        // click_retry.
        assertEquals("click_retry", VpnManager.getConnectType())

        // Losing the network mid-connect stops it; without network the button only toasts.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Saved so the same network can be restored later.
        val network = connectivity.activeNetworkInfo
        setNetwork(host, connectivity, null)
        assertTrue(host.top is MainActivity && !VpnManager.isConnecting() && VpnManager.stopReason == "nointernet")
        assertTrue("No network connection" in host.texts())
        // Cleared so that toast() can only return a toast raised by the next tap.
        ShadowToast.reset()
        host.tap("rl_vpn").run(300)
        assertEquals(app.getString(R.string.no_net), host.toast())
        assertFalse(VpnManager.isConnecting())

        // Back online: the connect times out after the config map's connection_time (15 s).
        setNetwork(host, connectivity, network)
        var timeoutThread: Thread? = null
        // Records which thread delivers TIMEOUT; the last assertions require it to be the main
        // looper's thread.
        VpnManager.addStateListener(object : VpnManager.StateListener {
            override fun stateChanged(state: VpnManager.State) {
                if (state == VpnManager.State.TIMEOUT) timeoutThread = Thread.currentThread()
            }
        })
        // 12 s stays under the 15 s limit, so the connect must still be running; until then waits
        // past the limit.
        host.tap("rl_vpn").run(12000)
        assertTrue(host.top is MainActivity && VpnManager.isConnecting())
        host.until { top is CancelActivity }
        assertTrue(host.top is CancelActivity && app.getString(R.string.connection_failed) in host.texts())
        assertEquals("timeout", VpnManager.stopReason)
        assertEquals(Looper.getMainLooper().thread, timeoutThread)
        assertTrue(StubBackend.pushes().any { it.contains("\"eventType\":6") })
    }
}
