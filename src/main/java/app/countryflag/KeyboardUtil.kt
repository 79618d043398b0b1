/*
 * Provides two independent soft-keyboard helpers: one hides the keyboard for a view's window, and
 * the other tells whether a touch lies outside an EditText's bounds.
 */
package app.countryflag

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtil {

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(context: Context, view: View?) {
        val input = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // view must not be null, because the !! throws NullPointerException before the keyboard is
        // touched.
        input.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun isTouchOutsideEditText(view: View?, ev: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val leftTop = intArrayOf(0, 0)
            view.getLocationInWindow(leftTop)
            val top = leftTop[1]
            val bottom = top + view.getHeight()
            val left = leftTop[0]
            val right = left + view.getWidth()

            // The bounds are strict, so an edge counts as outside; for example, left 100 and width
            // 200 count only 100 < x < 300 as inside.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)
        }

        // A null view or a view that is not an EditText is reported as not outside.
        return false
    }
}
