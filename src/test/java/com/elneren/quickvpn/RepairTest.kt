package com.elneren.quickvpn

import android.os.Handler
import android.os.Message
import android.widget.TextView
import com.elneren.quickvpn.ui.ConnectionActivity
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
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").run(6000).tap("rl_vpn").run(4000)
        assertTrue(host.top is ConnectionActivity)
        host.tap("btn_game")
        val repair = host.top as RepairActivity
        // The real ping's reply (either branch, depending on the machine's network) arrives first.
        for (i in 0 until 60) if (host.find("tv_action") == null) host.run(250)

        // Each branch through the screen's own handler, as PingThread sends it.
        val handler = RepairActivity::class.java.getDeclaredField("pingHandler").apply { isAccessible = true }.get(repair) as Handler
        handler.sendMessage(Message.obtain().apply { obj = 23L })
        host.run(100)
        assertEquals(listOf("success", "OK"), listOf(host.text("tv_website_google"), host.text("tv_action")))
        handler.sendMessage(Message.obtain().apply { obj = 0L })
        host.run(100)
        assertEquals(listOf("failed", "Fix it"), listOf(host.text("tv_website_google"), host.text("tv_action")))

        host.tap("tv_action")
        assertEquals("Connection failed. Retry or change the server?", host.text("tv_content"))
        host.tap("tv_action").run(500)
        assertTrue(host.top is ServerActivity)
        assertTrue(repair.isFinishing || repair.isDestroyed)
    }
}
