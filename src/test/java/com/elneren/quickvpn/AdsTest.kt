/*
 * Robolectric test of the ad flow from splash to main screen, run against a stub backend started
 * before each test. It launches SplashActivity, taps agree, and waits for MainActivity and a
 * stored config with six placements. It then checks the logged analytics events: the splash
 * interstitial was shown with the default unit ID, then closed, then the home view appeared. It
 * also checks that the close listener ran and that the stored placements now match the backend's.
 */
package com.elneren.quickvpn

import adutil.AdConfigStore
import app.adevent.AdEventListener
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun backend() = StubBackend.start()

    /**
     * Message text of each log line tagged FirebaseAnalytics, in the order written.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun splashInterstitialShowsAndClosesBeforeMainThenTheBackendConfigReplacesTheDefault() {
        // A listener may leave from inside its own close callback.
        var closedOnce = false
        AdManager.addListener(object : AdEventListener() {
            override fun onInterAdClosed(curAdModel: MyAdModel, curInterPlacementName: String) {
                closedOnce = true
                AdManager.removeAdStateListener(this)
            }
        })
        val host = AppHost().launch(SplashActivity::class.java)
        // The second wait holds the assertions back until the main screen has stored the backend
        // config.
        host.tap("btn_agree").until { host.top is MainActivity }.until { AdConfigStore.load().adPlacements.size == 6 }
        assertTrue(host.top is MainActivity)

        val events = events()
        // Nothing stored yet: the splash placement comes from the built-in default config.
        val shown = events.indexOfFirst { it.startsWith("event adI_show_interSplash") && "YOUR_INTER_SPLASH_UNIT_ID" in it }
        val closed = events.indexOfFirst { it.startsWith("event inter_splash_closed") }
        val home = events.indexOfFirst { it.startsWith("event view_home") }
        // indexOfFirst gives -1 when nothing matches, so any missing event fails. Indexes 2, 4 and
        // 7 pass, while a shown of -1 falls outside 0 until closed.
        assertTrue(events.toString(), shown in 0 until closed && closed < home)
        assertTrue(closedOnce)

        // The main screen fetched the backend's config, stored it and reloaded the placements.
        assertEquals(
            listOf("interSplash", "interConnection", "nativeMain", "nativeConnection", "interNormal", "nativeNormal"),
            AdConfigStore.load().adPlacements.map { it.placementName }
        )
        // Index 2 is nativeMain in the list above, and its first unit ID must be the stub's value.
        assertEquals("stub-native-main", AdConfigStore.load().adPlacements[2].adInfos[0].unitId)
        assertNotNull(host.find("native_ad_view"))
    }
}
