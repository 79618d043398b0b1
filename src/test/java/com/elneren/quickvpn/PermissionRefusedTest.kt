/*
 * Refuses the system's VPN permission once, through AppHost's denyVpnPermission, and expects
 * PermissionCancelActivity with no connection. It then allows the permission and expects the
 * screen's button to lead to a connection.
 */
package com.elneren.quickvpn

import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.PermissionCancelActivity
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionRefusedTest {
    @Before
    fun backend() = StubBackend.start()

    @Test
    fun refusedPermissionOpensItsScreenWhoseButtonAsksAgain() {
        val host = AppHost(denyVpnPermission = true).launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }
        host.tap("rl_vpn").until { top is PermissionCancelActivity }
        assertTrue(host.top is PermissionCancelActivity)
        assertFalse(VpnManager.isConnected())

        // This time the user allows it: the app asks again and connects.
        host.denyVpnPermission = false
        host.tap("btn_open").until { top is ConnectionActivity }
        assertTrue(VpnManager.isConnected())
        // systemIntents holds every intent that left the app's package, so two VpnService requests
        // are the refused one and the allowed one.
        assertEquals(2, host.systemIntents.count { it.action == "android.net.VpnService" })
    }
}
