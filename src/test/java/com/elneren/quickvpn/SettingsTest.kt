/*
 * Opens the settings tab and checks each row. Share, feedback and rate send intents to the system,
 * read back as the last entry in the host's recorded intents, while privacy and about open the
 * app's own screens. The rate row also checks that the dialog's submit button opens the store
 * listing and closes the dialog.
 */
package com.elneren.quickvpn

import android.content.Intent
import android.net.Uri
import com.elneren.quickvpn.ui.AboutActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.PrivacyDetailActivity
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun backend() = StubBackend.start()

    @Test
    fun eachSettingsRowSendsItsIntentOrOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }
        // Gives the tab switch time to finish before any row is tapped.
        host.tap("navigation_setting").run(300)

        host.tap("nav_share")
        val share = host.systemIntents.last()
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(share.action, share.type))
        // The shared text must end with the store details path built from this package's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))

        host.tap("nav_feedback")
        val mail = host.systemIntents.last()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto data is percent-encoded, so it is decoded first; the expected subject joins
        // app name, version 1.2.9 and Feedback with no spaces between them.
        val uri = Uri.decode(mail.dataString)
        assertTrue(uri, uri.startsWith("mailto:feedback@mail.example?subject=Quick VPN1.2.9Feedback&body="))
        // The body carries device fields, and none of them may be printed as null.
        assertTrue(uri, uri.contains("androidVersion: ") && !uri.contains("null"))

        // Rate us: the rate dialog, whose Submit opens the store listing and closes it.
        host.tap("nav_rate")
        assertTrue(host.texts().containsAll(listOf(app.getString(R.string.dialog_rate_title), "Enjoying Quick VPN? Please rate us.")))
        host.tap("text:" + app.getString(R.string.commit))
        val store = host.systemIntents.last()
        assertEquals(
            listOf(Intent.ACTION_VIEW, "market://details?id=${app.packageName}", "com.android.vending"),
            listOf(store.action, store.dataString, store.`package`)
        )
        assertNull(host.dialog())

        host.tap("nav_menu_privacy")
        assertTrue(host.top is PrivacyDetailActivity && "Privacy Policy" in host.texts())
        // The back tap returns to the main screen before the about row is tapped.
        host.tap("back").tap("nav_menu_about")
        assertTrue(host.top is AboutActivity)
        assertTrue(host.texts().containsAll(listOf("About", "Version 1.2.9", "Contact us: support@mail.example")))
    }
}
