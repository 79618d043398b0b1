package com.elneren.quickvpn

import android.app.Notification
import android.app.NotificationManager
import app.countryflag.ServerCache
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Before
    fun backend() = StubBackend.start()

    private fun offNotifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .allNotifications.filter { it.extras.getString(Notification.EXTRA_TITLE) == "Quick VPN is OFF" }

    @Test
    fun installStartAndSuccessArePostedAndTheOffNotificationFollowsTheConnection() {
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree")
        host.until { host.top is MainActivity && offNotifications().isNotEmpty() }
        assertEquals(1, offNotifications().size)

        host.tap("rl_vpn").until { host.top is ConnectionActivity }.until { StubBackend.pushes().size >= 3 }
        assertTrue(VpnManager.isConnected())

        val model = VpnManager.getModel()!!
        val pushes = StubBackend.pushes().map { JSONObject(it) }
        assertEquals(setOf(1, 3, 5), pushes.map { it.getInt("eventType") }.toSet())
        assertTrue(pushes.all { it.getString("userId") == ServerCache.getString("MMKV_KEY_UUID") })
        for (push in pushes.filter { it.getInt("eventType") != 1 }) {
            assertEquals("127.0.0.1", push.getString("vpsIp"))
            assertEquals(model.port, push.getString("port"))
            assertEquals(VpnManager.connectionProtocol.toInt(), push.getInt("connectionProtocol"))
        }

        // Back on the main screen the connected state removes the notification; a disconnect posts it again.
        host.tap("ib_left").until { host.top is MainActivity && offNotifications().isEmpty() }
        assertTrue(offNotifications().isEmpty())
        host.tap("rl_vpn").until { offNotifications().isNotEmpty() }
        assertTrue(!VpnManager.isConnected())
        assertEquals(1, offNotifications().size)
    }
}
