/*
 * Uses the proxy-app screen with the two apps that AppHost installs. Unchecking one saves its
 * package in ServerCache's proxy app list, and the next connect's engine log reports one excluded
 * app. Selecting all while connected first disconnects through a confirmation dialog, then saves
 * an empty list. The screen is reached through the settings menu, waiting until a second row shows
 * so that both rows can be read.
 */
package com.elneren.quickvpn

import android.widget.CheckBox
import android.widget.TextView
import app.countryflag.ServerCache
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.ProxyAppActivity
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProxyAppTest {
    @Before
    fun backend() = StubBackend.start()

    private fun AppHost.checked(id: String) = (find(id) as CheckBox).isChecked

    @Test
    fun proxyAppSelectionIsSavedAndExcludedFromTheNextConnect() {
        // AppHost's device has two user apps installed: Mail and Maps.
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }
        host.tap("navigation_setting").run(300).tap("nav_proxy").until { top is ProxyAppActivity && find("tv_name@1") != null }
        assertTrue(host.top is ProxyAppActivity)
        // Compared as a set, because the order of the rows is not fixed.
        assertEquals(setOf("Mail", "Maps"), (0..1).map { (host.find("tv_name@$it") as TextView).text.toString() }.toSet())
        assertTrue(host.checked("cb_all") && host.checked("cb_checked@0") && host.checked("cb_checked@1"))

        // The row's switch is handled as a tap on the row: that app leaves the proxy.
        val first = (host.find("tv_name@0") as TextView).text.toString()
        host.tap("cb_checked@0").run(300)
        // Unchecking one row also has to clear cb_all.
        assertFalse(host.checked("cb_checked@0") || host.checked("cb_all"))
        host.tap("btn_commit").run(300)
        assertTrue(host.top is MainActivity)
        assertEquals(setOf("com.example.${first.lowercase()}"), ServerCache.getProxyAppList())

        // The next connect's config excludes it.
        host.tap("navigation_home").run(300).tap("rl_vpn").until { top is ConnectionActivity }
        assertTrue(host.top is ConnectionActivity)
        // Only the last startVpn line in the engine's log is read, so the count belongs to this
        // connect alone.
        assertTrue(ShadowLog.getLogsForTag("OpenVPNService").last { it.msg.startsWith("startVpn") }.msg.contains("excludedApps=1"))

        // Connected: select all, and the commit first disconnects through the dialog, then saves.
        host.tap("back").run(300).tap("navigation_setting").run(300).tap("nav_proxy").until { top is ProxyAppActivity && find("tv_name@1") != null }
        // Starts unchecked, because one app is still excluded from the earlier commit.
        assertFalse(host.checked("cb_all"))
        host.tap("cb_all").tap("btn_commit")
        // While connected, the commit stays on the screen and shows a dialog instead of saving.
        assertTrue(host.top is ProxyAppActivity && host.dialog() != null)
        host.tap("tv_right").until { top is ConnectionActivity }
        assertTrue(host.top is ConnectionActivity)
        assertEquals("DisConnected", (host.find("tv_title") as TextView).text.toString())
        // After select-all the saved list is empty, so the next connect excludes no app.
        assertEquals(emptySet<String>(), ServerCache.getProxyAppList())
    }
}
