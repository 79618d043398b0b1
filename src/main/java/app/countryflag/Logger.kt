/*
 * Wraps android.util.Log so that output appears only when QuickApp.isShowLog is true, and null
 * messages are skipped. Tags keep general, ad, Firebase and network output apart. logFirebaseEvent
 * formats only an event's own parameters and leaves out the common device fields.
 */
package app.countryflag

import android.os.Bundle
import android.util.Log
import common.QuickApp

object Logger {

    /**
     * Routes to the ad tag, not to logError.
     */
    fun log(msg: String?) = logAdError(msg)

    fun logError(log: String?) {
        if (!QuickApp.isShowLog) {
            return
        }

        log?.let { Log.e("QuickVpn", it) }
    }

    fun logAdError(log: String?) {
        if (!QuickApp.isShowLog) {
            return
        }

        log?.let { Log.e("QuickVpnAd", it) }
    }

    fun logErrorWithPrefix(log: String?) {
        // The template turns a null log into "ERROR:  null", which is non-null and therefore
        // printed.
        logError("ERROR:  $log")
    }

    fun logVpnState(log: String?) {
        logError("VpnState:  $log")
    }

    fun logFirebase(log: String?) {
        if (!QuickApp.isShowLog) {
            return
        }

        log?.let { Log.e("Firebase", it) }
    }

    // 将 eventParams 中的 key-value 拼接到 eventKey 后面
    fun logFirebaseEvent(eventKey: String?, eventParams: Bundle) {

        // The string is built before the isShowLog check. For example, "connect" with
        // {server:"US", country_code:"US"} gives "connect(server:US, )", keeping the trailing
        // separator.
        val stringBuilder = StringBuilder()
        stringBuilder.append(eventKey)
        stringBuilder.append("(")
        for (key in eventParams.keySet()) {
            if (key == "country_code" ||
                key == "network" ||
                key == "app_version" ||
                key == "system_language" ||
                key == "android_version" ||
                key == "device")
            {
                continue
            }
            stringBuilder.append(key)
            stringBuilder.append(":")
            stringBuilder.append(eventParams.get(key))
            stringBuilder.append(", ")
        }
        stringBuilder.append(")")

        if (!QuickApp.isShowLog) {
            return
        }

        // A null eventKey prints nothing, even though the builder would hold "null(...)".
        eventKey?.let {
            Log.e("Firebase", stringBuilder.toString())
        }
    }

    fun logWarning(log: String?) {
        if (!QuickApp.isShowLog) {
            return
        }

        log?.let { Log.w("vpn_net", it) }
    }

    fun logDebug(log: String?) {
        if (!QuickApp.isShowLog) {
            return
        }

        log?.let { Log.d("vpn_net", it) }
    }

    fun logInfo(log: String?) {
        if (!QuickApp.isShowLog) {
            return
        }

        log?.let { Log.i("vpn_net", it) }
    }
}
