package com.elneren.quickvpn

import android.app.NotificationManager
import android.widget.TextView
import app.countryflag.ServerCache
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    @Before
    fun backend() = StubBackend.start()

    private fun text(host: AppHost, id: String) = (host.find(id) as TextView).text.toString()

    @Test
    fun connectsThenDisconnectsThroughTheScreens() {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").run(6000)
        assertTrue(host.top is MainActivity)
        val server = VpnManager.getModel()!!
        assertNotNull(notifications.getNotificationChannel("quick_Channel_id1"))

        host.tap("rl_vpn").run(4000)
        assertTrue(host.top is ConnectionActivity)
        assertTrue(host.texts().containsAll(listOf("Connected", server.countryName)))
        assertTrue(text(host, "tv_download").endsWith("B") && text(host, "tv_download") != "0 B")
        assertEquals(server.serverId, ServerCache.currentVpn!!.serverId)
        assertTrue(StubBackend.pushes().any { it.contains("\"eventType\":5") })

        // Back on main: the timer runs and the "is OFF" notification's channel is gone.
        host.tap("ib_left").run(500)
        assertTrue(host.top is MainActivity && host.find("chronometer") != null)
        assertNull(notifications.getNotificationChannel("quick_Channel_id1"))

        // Another server while connected: asked first, then reconnects and succeeds once (a cached
        // proxy ad must not leave the delay_time timer to report success again).
        host.pickServer(ServerCache.getCachedList()!!.first { it.serverId != server.serverId && it.serverId != 106 }.serverId)
        host.run(500)
        assertTrue(host.top is MainActivity && host.dialog() != null)
        host.tap("tv_right").run(4500)
        assertTrue(host.top is ConnectionActivity && "Connected" in host.texts())
        assertTrue(VpnManager.getModel()!!.serverId != server.serverId)
        assertEquals(2, StubBackend.pushes().count { it.contains("\"eventType\":5") })

        host.tap("ib_left").tap("rl_vpn").run(1000)
        assertTrue(host.top is ConnectionActivity && "DisConnected" in host.texts())
        val frozen = text(host, "chronometer")
        host.run(1500)
        assertEquals(frozen, text(host, "chronometer"))

        host.tap("ib_left").run(500)
        assertTrue(host.find("iv_state") != null && host.find("chronometer") == null)
        assertNotNull(notifications.getNotificationChannel("quick_Channel_id1"))
    }
}
