package com.elneren.quickvpn

import android.widget.TextView
import app.countryflag.ServerCache
import app.countryflag.ServerManager
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.ServerActivity
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class BackendDownTest {
    /** A port where nothing listens (ApiClient reads api.base once per JVM: this class has its own). */
    @Before
    fun deadBackend() {
        // Port 0 lets the OS pick a free port, closed at once, so connecting to it is refused
        // unless something takes it in between.
        System.setProperty("api.base", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
    }

    @Test
    fun fallsBackToTheDefaultServer() {
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }
        assertTrue(host.top is MainActivity)
        assertEquals("United States", (host.find("tv_country") as TextView).text.toString())
        // The default server's address.
        assertEquals(listOf("gateway.example"), ServerCache.getHighServerList()!!.map { it.serverIp })

        // The list's refresh fails: the default server stays and the refresh button works again.
        host.tap("ll_change_server").tap("ib_right")
        assertTrue(host.top is ServerActivity)
        host.run(2000)
        // Clickable again means the failed refresh released the button.
        assertTrue(host.find("ib_right")!!.isClickable)
        assertEquals("United States", (host.find("tv_country@0") as TextView).text.toString())
        // Only the default server is listed.
        assertNull(host.find("tv_country@1"))

        // With two servers listed, a failed refresh keeps them and frees the button too.
        ServerCache.saveHighList(arrayListOf(ServerManager.getDefaultServer(), ServerManager.getDefaultServer().apply { serverIp = "127.0.0.2" }))
        // Back to main, then a fresh server screen that reads the saved two-entry list.
        host.tap("back").tap("ll_change_server").tap("ib_right").run(2000)
        assertTrue(host.top is ServerActivity && host.find("ib_right")!!.isClickable)
        assertTrue(host.find("tv_country@1") != null)
    }
}
