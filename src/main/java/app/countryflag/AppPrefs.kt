/*
 * Reads app settings from the default SharedPreferences, which the init block opens once; each
 * getter reads the store again, so later writes show up on the next read.
 */
package app.countryflag

import android.content.SharedPreferences
import android.graphics.Color
import android.preference.PreferenceManager
import com.elneren.quickvpn.R
import common.QuickApp

object AppPrefs {
    val prefs: SharedPreferences
    val color: Int
        get() {
            val prefColor = QuickApp.context.resources.getColor(R.color.colorPrimary)
            var color = prefs.getInt("color", prefColor)
            // A stored color is kept only if it is 0 or fully opaque. For example, 0x80FF0000
            // (alpha 128) falls back to colorPrimary.
            color = if (color == 0 || Color.alpha(color) == 255) {
                color
            } else {
                prefColor
            }

            return color
        }
    val isNightMode: Boolean
        get() = prefs.getBoolean("switch_nightMode", false)
    val isNavBarEnabled: Boolean
        get() = prefs.getBoolean("nav_bar", false)

    init {
        // Runs on first access to AppPrefs, so QuickApp.context must already be set.
        prefs = PreferenceManager.getDefaultSharedPreferences(QuickApp.context)
    }

}
