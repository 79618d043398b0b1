/*
 * Shows toasts through the app-wide context. Short toasts reuse one cached Toast, while custom
 * toasts build a new one from R.layout.layout_toast each time.
 */
package app.countryflag

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.elneren.quickvpn.R
import common.QuickApp

class ToastHelper {
    companion object {
        fun showInfo(msg: String?) = showShortToast(msg)
        private var shortToast: Toast? = null
        var customToast: Toast? = null
        fun showCustomToast(msg: String?) {
            // Creates a new long toast on every call, shown 200 px above the bottom, and does not
            // cancel an earlier custom toast.
            customToast = Toast(QuickApp.context)
            customToast?.setGravity(Gravity.BOTTOM, 0, 200)
            val customView = LayoutInflater.from(QuickApp.context).inflate(R.layout.layout_toast, null)
            customView.findViewById<TextView>(R.id.tv_content).text = msg
            customToast?.view = customView
            customToast?.duration = Toast.LENGTH_LONG
            customToast?.show()
        }

        /**
         * show short toast
         */
        fun showShortToast(msg: String?) {
            // Cancelling first lets a new message replace the one on screen. makeText runs only on
            // the first call; later calls just swap the text.
            shortToast?.cancel()
            if (shortToast == null) {
                shortToast = Toast.makeText(QuickApp.context, msg, Toast.LENGTH_SHORT)
            }
            shortToast?.setText(msg)
            shortToast?.duration = Toast.LENGTH_SHORT
            shortToast?.show()
        }
    }
}
