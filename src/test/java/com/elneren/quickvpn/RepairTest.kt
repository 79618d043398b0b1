/*
 * Walks the app from consent to the connection screen, opens the repair screen and checks how it
 * shows ping results. It waits for the screen's own ping threads, then feeds both results into the
 * screen's private handler so the outcome does not depend on the machine's network, and ends by
 * following the Fix it path to the server list.
 */
package com.elneren.quickvpn

import android.os.Handler
import android.os.Message
import android.widget.TextView
import app.countryflag.PingThread
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.RepairActivity
import com.elneren.quickvpn.ui.ServerActivity
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepairTest {
    @Before
    fun backend() = StubBackend.start()

    private fun AppHost.text(id: String) = (find(id) as TextView).text.toString()

    @Test
    fun repairShowsEachPingResultAndFixItLeadsToTheServerList() {
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }
            .tap("rl_vpn").until { top is ConnectionActivity }
        assertTrue(host.top is ConnectionActivity)
        host.tap("btn_game")
        val repair = host.top as RepairActivity
        // The real ping's reply (either branch, depending on the machine's network) arrives first:
        // the ping thread ends before the test posts its own results.
        Thread.getAllStackTraces().keys.filterIsInstance<PingThread>().forEach { it.join(60000) }
        host.until { find("tv_action") != null }

        // Each branch through the screen's own handler, as PingThread sends it.
        val handler = RepairActivity::class.java.getDeclaredField("pingHandler").apply { isAccessible = true }.get(repair) as Handler
        // A positive Long, here 23, counts as a reply: the row shows success and the action OK.
        handler.sendMessage(Message.obtain().apply { obj = 23L })
        // Lets the posted message be handled before the views are read.
        host.run(100)
        assertEquals(listOf("success", "OK"), listOf(host.text("tv_website_google"), host.text("tv_action")))
        // A value of 0 is the failed case, which switches the action to Fix it.
        handler.sendMessage(Message.obtain().apply { obj = 0L })
        host.run(100)
        assertEquals(listOf("failed", "Fix it"), listOf(host.text("tv_website_google"), host.text("tv_action")))

        // The first tap on Fix it only shows the retry prompt; the second opens the server list
        // and finishes the repair screen.
        host.tap("tv_action")
        assertEquals("Connection failed. Retry or change the server?", host.text("tv_content"))
        host.tap("tv_action").until { top is ServerActivity }
        assertTrue(host.top is ServerActivity)
        assertTrue(repair.isFinishing || repair.isDestroyed)
    }
}
