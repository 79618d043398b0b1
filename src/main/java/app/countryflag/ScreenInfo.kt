/*
 * Caches display width, height and density from a Context's resources. These fields stay null
 * until loadMetrics runs, and the DESIGN constants give a fixed reference size.
 */
package app.countryflag

import android.content.Context
import android.util.DisplayMetrics

object ScreenInfo {
    var displayMetrics: DisplayMetrics? = null

    var screenWidth: Int? = null

    var screenHeight: Int? = null

    var screenDensity: Int? = null

    const val DESIGN_WIDTH = 1080
    const val DESIGN_HEIGHT = 1920

    fun loadMetrics(context: Context) {
        displayMetrics = context.resources.displayMetrics
        screenWidth = displayMetrics?.widthPixels
        screenHeight = displayMetrics?.heightPixels
        screenDensity = displayMetrics?.densityDpi
    }
}
