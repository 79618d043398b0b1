package com.elneren.quickvpn

import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import view.ProtocolView

@RunWith(RobolectricTestRunner::class)
class ProtocolTest {
    @Before
    fun backend() = StubBackend.start()

    /** The protocol of the last config the engine was started with. */
    private fun engineProtocol() = ShadowLog.getLogsForTag("OpenVPNService")
        .last { it.msg.startsWith("startVpn") }.msg.substringAfter("protocol=").substringBefore(',')

    @Test
    fun switchesProtocolDisconnectedAndConnected() {
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }
        val protocolView = host.find("protocol_view") as ProtocolView
        // A fresh install starts on protocol "1".
        assertEquals("1", protocolView.getType())

        // Disconnected: the choice is taken at once and the connect uses it.
        host.tap("ll_tcp")
        // While disconnected, the change applies without a dialog.
        assertEquals("0", protocolView.getType())
        host.tap("rl_vpn").until { top is ConnectionActivity }
        assertTrue(VpnManager.isConnected())
        assertEquals("0", engineProtocol())

        // Connected: confirmed, the app stops, applies the new protocol and connects again with it.
        host.tap("back").tap("ll_ike_v2")
        assertTrue(host.dialog() != null)
        // The protocol is unchanged until the dialog is confirmed.
        assertEquals("0", protocolView.getType())
        // tv_right confirms the dialog.
        host.tap("tv_right").until { top is ConnectionActivity && VpnManager.isConnected() }
        assertTrue(VpnManager.isConnected())
        assertEquals("2", engineProtocol())
        // The new protocol is stored on the current server model as well as in the view.
        assertEquals("2", VpnManager.getCurrentVpnModel()!!.protocolType)
        assertEquals("2", protocolView.getType())
    }
}
