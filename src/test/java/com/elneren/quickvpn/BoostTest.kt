/*
 * Drives the boost screens with StubBackend behind the app. A type-3 entry runs from the splash
 * through the boost to the finish screen, and back leads to main. A type-2 launch of BoostActivity
 * then runs to the finish screen again, and it relies on the server that the first pass left
 * chosen. Every check reads a TextView by its id name.
 */
package com.elneren.quickvpn

import android.content.Intent
import android.widget.TextView
import com.elneren.quickvpn.ui.BoostActivity
import com.elneren.quickvpn.ui.FinishActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.SplashActivity
import ma.VpnManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BoostTest {
    @Before
    fun backend() = StubBackend.start()

    /**
     * The cast has no check, so a missing id or a view that is not a TextView fails with an
     * exception, not with an assertion message.
     */
    private fun AppHost.text(id: String) = (find(id) as TextView).text.toString()

    @Test
    fun boostOpensTheFinishScreenForItsType() {
        val app = RuntimeEnvironment.getApplication()
        // Notification type 3: the splash opens the boost, which runs to the finish screen (type 1).
        val host = AppHost().launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("type", 3)).until { top is FinishActivity }
        assertTrue(host.top is FinishActivity)
        assertTrue(host.text("tv_content").startsWith("Your network speed exceeds"))
        host.tap("back").until { top is MainActivity }
        assertTrue(host.top is MainActivity)
        // Kept so it can be compared with the country that the boost screen shows after the second
        // launch.
        val server = host.text("tv_country")

        // With a server chosen, a game boost (type 2) as its starters send it.
        host.launch(BoostActivity::class.java, Intent(app, BoostActivity::class.java).putExtra("type", 2))
        // Read straight after setup, before any run moves the app's clock forward.
        assertEquals(listOf("100%", server), listOf(host.text("tv_progress"), host.text("tv_country")))
        host.until { top is FinishActivity }
        assertTrue(host.top is FinishActivity)
        assertTrue(host.text("tv_content").startsWith("The acceleration is completed, and the current delay is reduced by"))
        assertEquals(VpnManager.getCurrentVpnModel()!!.serverIp, host.text("tv_server"))
        host.tap("back").run(300)
        assertTrue(host.top is MainActivity)
    }
}
