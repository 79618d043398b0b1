/*
 * Builds a new Bundle on each call, with the same keys and the same fallback rules as
 * AnalyticsLogger's cached parameters. Unlike that cache, it uses the given Context for the
 * network type, so the values reflect the moment of the call.
 */
package app.countryflag

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.Locale

object DeviceInfo {
    fun buildBundle(context: Context): Bundle {
        val bundle = Bundle()

        // 国家代码
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // TextUtils.isEmpty is true for both null and empty ISO values, so a missing SIM falls
        // back to the default locale's region.
        if (TextUtils.isEmpty(telephonyManager.simCountryIso)) {
            bundle.putString("country_code", Locale.getDefault().country.uppercase())
        } else {
            bundle.putString("country_code", telephonyManager.simCountryIso.uppercase())
        }

        // 默认系统语言
        val language = Locale.getDefault().language
        val country = Locale.getDefault().country.uppercase()
        // Language and region are joined with a hyphen; for example, "en" and "US" give "en-US",
        // and an empty region gives "en-".
        bundle.putString("system_language", "$language-$country")

        // Android 版本
        bundle.putString("android_version", Build.VERSION.RELEASE)

        // 手机设备（品牌 + 型号）
        bundle.putString("device", "${Build.BRAND}${Build.MODEL}")

        // 网络状态
        bundle.putString("network", NetworkInfoHelper.getNetworkType(context))

        // 应用版本
        bundle.putString("app_version", "1.2.9")

        return bundle
    }
}
