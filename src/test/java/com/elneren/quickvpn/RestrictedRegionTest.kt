/*
 * Checks the restricted-region rules. A SIM country of ir makes the main screen show the
 * restriction dialog, with no status notification, and the dialog's exit button finishes the main
 * screen; regionRules checks the locale and SIM-code rules directly.
 */
package com.elneren.quickvpn

import android.app.NotificationManager
import android.telephony.TelephonyManager
import app.countryflag.CountryFlags
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestrictedRegionTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() = StubBackend.start()

    @Test
    fun restrictedSimShowsThePolicyDialogWhoseButtonClosesTheApp() {
        // The SIM country is set on Robolectric's shadow before the splash screen launches.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("ir")
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree")
        host.until { host.top is MainActivity && host.dialog() != null }
        assertTrue(host.texts().contains(app.getString(R.string.restrictTitle)))
        // No "is OFF" notification in a restricted region.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        val main = host.top
        host.tap("text:" + app.getString(R.string.exit))
        assertTrue(main.isFinishing)
    }

    @Test
    fun regionRules() {
        assertFalse(CountryFlags.isInRestrictedRegion())
        // The mcc qualifier changes only the configuration's mobile country code, and that change
        // alone makes the check return true.
        RuntimeEnvironment.setQualifiers("mcc432")
        assertTrue(CountryFlags.isInRestrictedRegion())

        // The IP country is compared as given: upper case and never empty.
        assertTrue(CountryFlags.isRestrictedSimCode("IR"))
        assertFalse(CountryFlags.isRestrictedSimCode("ir"))
        assertFalse(CountryFlags.isRestrictedSimCode(""))
    }
}
