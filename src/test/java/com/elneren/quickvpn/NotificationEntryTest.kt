/*
 * Checks an entry from a notification of type 1, meaning an intent to SplashActivity with the
 * extra "type" set to 1. It must end on MainActivity with a connect under way or done, and no
 * SplashActivity may be left on AppHost's stack.
 */
package com.elneren.quickvpn

import android.content.Intent
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationEntryTest {
    @Before
    fun backend() = StubBackend.start()

    private fun fromNotification(type: Int) =
        Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("type", type)

    @Test
    fun type1Connects() {
        val host = AppHost().launch(SplashActivity::class.java, fromNotification(1))
            .until { top is MainActivity && (VpnManager.isConnecting() || VpnManager.isConnected()) }
        assertTrue(host.top is MainActivity)
        assertTrue(VpnManager.isConnecting() || VpnManager.isConnected())
        // The splash hands over and closes, so back does not return to it.
        assertTrue(host.stack.none { it.get() is SplashActivity })
    }
}
