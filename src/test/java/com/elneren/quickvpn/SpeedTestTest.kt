package com.elneren.quickvpn

import android.widget.TextView
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.ui.MainActivity
import com.elneren.quickvpn.ui.RepairActivity
import com.elneren.quickvpn.ui.SpeedFinishActivity
import com.elneren.quickvpn.ui.SpeedTestActivity
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    @Before
    fun backend() = StubBackend.start()

    /** Asserts the result screen's three values: ping in ms, download in [downUnit], upload in kb/s. */
    private fun AppHost.assertResults(ping: IntRange, down: ClosedRange<Double>, downUnit: String, up: IntRange) {
        assertTrue(top is SpeedFinishActivity)
        val t = listOf("tv_delay", "tv_download", "tv_upload").map { (find(it) as TextView).text.toString() }
        // For example, "120ms" is read as 120 and checked against the range.
        assertTrue(t.toString(), t[0].endsWith("ms") && t[0].removeSuffix("ms").toInt() in ping)
        assertTrue(t.toString(), t[1].endsWith(downUnit) && t[1].removeSuffix(downUnit).toDouble() in down)
        assertTrue(t.toString(), t[2].endsWith("kb/s") && t[2].removeSuffix("kb/s").toInt() in up)
    }

    @Test
    fun speedTestDisconnectedThenConnected() {
        val host = AppHost().launch(SplashActivity::class.java).tap("btn_agree").until { top is MainActivity }
        // Disconnected, the main screen hides its test button; the screen is started as the button does.
        host.launch(SpeedTestActivity::class.java).until { top is SpeedFinishActivity }
        // Disconnected, download is reported in kb/s.
        host.assertResults(100..149, 100.0..399.0, "kb/s", 100..199)

        // The boost button, disconnected, asks the main screen to connect.
        host.tap("btn_game").until { top is ConnectionActivity }
        assertTrue(host.top is ConnectionActivity)
        host.tap("btn_speed").until { top is SpeedFinishActivity }
        // Connected, ping is lower and download is reported in mb/s.
        host.assertResults(30..79, 1.0..4.0, "mb/s", 500..899)
        // While connected, the boost button opens repair instead of connecting.
        host.tap("btn_game").until { top is RepairActivity }
        assertTrue(host.top is RepairActivity)
    }
}
