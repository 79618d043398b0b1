/*
 * Follows one connect and one disconnect through MainActivity and ConnectionActivity with
 * StubBackend. It checks the pushes posted, the download counter, the saved current server, the
 * chronometer and the notification channel quick_Channel_id1. pushes() drops whatever was recorded
 * before the launch, so only this run's posts count. The channel exists before the connect, is
 * gone while connected and is back after the disconnect.
 */
package com.elneren.quickvpn

import android.app.NotificationManager
import android.widget.TextView
import app.countryflag.ServerCache
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.json.JSONObject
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
        val before = StubBackend.pushes().size
        fun pushes() = StubBackend.pushes().drop(before).map { JSONObject(it) }
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree")
            .until { top is MainActivity && notifications.getNotificationChannel("quick_Channel_id1") != null }
        assertTrue(host.top is MainActivity)
        // Read before the connect so it can be compared with the server that the connect saves.
        val server = VpnManager.getModel()!!
        assertNotNull(notifications.getNotificationChannel("quick_Channel_id1"))

        host.tap("rl_vpn").until {
            // Waits for a push with eventType 5 and for a non-zero download, so the checks below
            // do not race the counters.
            top is ConnectionActivity && pushes().any { it.getInt("eventType") == 5 } && text(this, "tv_download") != "0 B"
        }
        assertTrue(host.texts().containsAll(listOf("Connected", server.countryName)))
        assertTrue(text(host, "tv_download").endsWith("B") && text(host, "tv_download") != "0 B")
        assertEquals(server.serverId, ServerCache.currentVpn!!.serverId)
        // Install, start and success are posted with the user's id; start and success name the server.
        assertEquals(setOf(1, 3, 5), pushes().map { it.getInt("eventType") }.toSet())
        // Each push must carry the id stored under MMKV_KEY_UUID.
        assertTrue(pushes().all { it.getString("userId") == ServerCache.getString("MMKV_KEY_UUID") })
        for (push in pushes().filter { it.getInt("eventType") != 1 }) {
            assertEquals("127.0.0.1", push.getString("vpsIp"))
            assertEquals(server.port, push.getString("port"))
            // Compared as an integer, because connectionProtocol is a string that is converted
            // with toInt().
            assertEquals(VpnManager.connectionProtocol.toInt(), push.getInt("connectionProtocol"))
        }

        // Back on main: the timer runs and the "is OFF" notification's channel is gone.
        host.tap("ib_left").run(500)
        assertTrue(host.top is MainActivity && host.find("chronometer") != null)
        assertNull(notifications.getNotificationChannel("quick_Channel_id1"))

        host.tap("rl_vpn").until { top is ConnectionActivity }
        assertTrue("DisConnected" in host.texts())
        // The disconnect must stop the timer: this text has to stay the same over 1.5 s of run.
        val frozen = text(host, "chronometer")
        host.run(1500)
        assertEquals(frozen, text(host, "chronometer"))

        host.tap("ib_left").run(500)
        // Once disconnected, main shows iv_state and no chronometer, which is the reverse of the
        // connected check above.
        assertTrue(host.find("iv_state") != null && host.find("chronometer") == null)
        assertNotNull(notifications.getNotificationChannel("quick_Channel_id1"))
    }
}
