/*
 * Covers first and second launch. On the first run the privacy layout is shown, its link opens the
 * policy screen, and agreeing leads to the main screen, which names a server from the high list. A
 * second launch finds the stored consent and shows the splash layout.
 */
package com.elneren.quickvpn

import android.view.View
import app.countryflag.ServerCache
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.PrivacyDetailActivity
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun backend() = StubBackend.start()

    @Test
    fun firstRunAgreesToPrivacyAndReachesMainWithAServer() {
        val host = AppHost().launch(SplashActivity::class.java)
        assertEquals(View.VISIBLE, host.find("layout_privacy")!!.visibility)
        host.tap("link:tv_privacy")
        assertTrue(host.top is PrivacyDetailActivity)
        host.tap("back").tap("btn_agree").until { top is MainActivity }

        assertTrue(host.top is MainActivity)
        val server = (host.find("tv_country") as android.widget.TextView).text.toString()
        val high = ServerCache.getHighServerList()!!
        // US, JP and SG servers fill the high list and appear nowhere in the normal list, so the
        // two lists are split by country.
        assertTrue(high.isNotEmpty() && high.all { it.countryCode in listOf("US", "JP", "SG") })
        // The server named on the main screen must be one of the high-list servers.
        assertTrue(high.any { it.serverName == server })
        assertTrue(ServerCache.getNormalServerList()!!.none { it.countryCode in listOf("US", "JP", "SG") })

        // Second run: the consent is stored, so no privacy view.
        val second = AppHost().launch(SplashActivity::class.java)
        // A hidden layout and a missing one both count as no privacy view.
        assertEquals(View.GONE, second.find("layout_privacy")?.visibility ?: View.GONE)
        assertTrue(second.find("layout_splash")!!.isShown)
    }
}
