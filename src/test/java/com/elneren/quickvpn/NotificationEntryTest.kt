package com.elneren.quickvpn

import android.content.Intent
import com.elneren.quickvpn.ui.BoostActivity
import com.elneren.quickvpn.ui.FinishActivity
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
    fun type1ConnectsAndType3OpensBoost() {
        val host = AppHost().launch(SplashActivity::class.java, fromNotification(1)).run(5000)
        assertTrue(host.top is MainActivity)
        assertTrue(VpnManager.isConnecting() || VpnManager.isConnected())

        host.launch(SplashActivity::class.java, fromNotification(3)).run(100)
        assertTrue(host.stack.any { it.get() is BoostActivity || it.get() is FinishActivity })
    }
}
