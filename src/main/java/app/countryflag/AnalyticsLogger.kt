/*
 * Sends Firebase Analytics events and mirrors each one to the debug log through Logger. A bundle
 * of device, locale, network and app-version fields is built once, when the object is first used,
 * and logEvent reuses it. logEventWithParams sends only the caller's bundle. Because the bundle is
 * built at initialization, its network type and locale describe the moment of first access and are
 * never refreshed.
 */
package app.countryflag

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.QuickApp
import java.util.Locale

object AnalyticsLogger {

    var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    /**
     * Initialized after firebaseAnalytics in declaration order. buildCommonParams reads
     * QuickApp.instance and QuickApp.context, so both must be usable when this object first loads.
     */
    private val commonParams: Bundle = buildCommonParams()

    /**
     * Returns the same Bundle instance on every call, so keys a caller adds to it are also sent by
     * later logEvent calls.
     */
    fun getCommonParams(): Bundle {
        return commonParams
    }

    private fun buildCommonParams(): Bundle {

        val bundle = Bundle()
        val appContext = QuickApp.instance

        // 国家代码
        val telephonyManager =
            appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The SIM country wins, and the locale region is the fallback when the ISO is null or
        // empty; for example, a SIM reporting "us" becomes "US".
        if (TextUtils.isEmpty(telephonyManager.simCountryIso)) {
            bundle.putString("country_code", Locale.getDefault().country.uppercase())
        } else {
            bundle.putString("country_code", telephonyManager.simCountryIso.uppercase())
        }

        // 默认系统语言
        val language = Locale.getDefault().language
        val country = Locale.getDefault().country.uppercase()
        bundle.putString("system_language", "$language-$country")

        // Android 版本
        bundle.putString("android_version", Build.VERSION.RELEASE)

        // 手机设备（品牌 + 型号）
        bundle.putString("device", "${Build.BRAND}${Build.MODEL}")

        // 网络状态
        bundle.putString("network", NetworkInfoHelper.getNetworkType(QuickApp.context))

        // 应用版本
        bundle.putString("app_version", "1.2.9")

        return bundle
    }

    fun logEvent(eventKey: String) {
        firebaseAnalytics.logEvent(eventKey, commonParams)

        Logger.logFirebase(eventKey)
    }

    /**
     * The common fields are not merged into params, so the event carries only what the caller put
     * in the bundle.
     */
    fun logEventWithParams(eventKey: String, params: Bundle) {
        firebaseAnalytics.logEvent(eventKey, params)

        Logger.logFirebaseEvent(eventKey, params)
    }
}
