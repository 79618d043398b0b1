/*
 * Colors an activity's status bar with the requested color after applyAlpha darkens it.
 */
package app.countryflag

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.elneren.quickvpn.R

object StatusBarHelper {

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int) {
        // statusBarColor takes effect only when the window draws system bar backgrounds and the
        // status bar is not translucent, so both flags are changed first.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = applyAlpha(color, alpha)
    }

    // Darkens each channel by alpha / 255 and returns an opaque color
    fun applyAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
        if (alpha == 0) {
            return color
        }
        // For example, channel 128 with alpha 51 gives factor 0.8, and 128 × 0.8 + 0.5 = 102.9
        // truncates to 102. Alpha 255 gives black, while alpha 0 returns color untouched,
        // including its own alpha.
        val factor = 1 - alpha / 255.0f
        val red = color shr 16 and 0xff
        val green = color shr 8 and 0xff
        val blue = color and 0xff

        var red2 = red * factor + 0.5
        var green2 = green * factor + 0.5
        var blue2 = blue * factor + 0.5
        return 0xff shl 24 or (red2.toInt() shl 16) or (green2.toInt() shl 8) or blue2.toInt()
    }

    val FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view
    const val CODE_E = -123
    val FAKE_TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view
    const val CODE_B = 112
}
