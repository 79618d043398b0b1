/*
 * Classifies the active connection as "noInternet", "WiFi", "2G", "3G" or "4G", and separately
 * reports whether any network is connected. getNetworkInfo only forwards to getNetworkType. Mobile
 * links are sorted by their NetworkInfo subtype together with TelephonyManager's roaming flag.
 */
package app.countryflag

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager

object NetworkInfoHelper {
    fun getNetworkInfo(context: Context) = getNetworkType(context)
    fun getNetworkType(context: Context): String {
        // This stays "noInternet" for an active network that is neither WiFi nor mobile, because
        // only those two branches change it.
        var networkType = "noInternet"
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || connectivityManager.activeNetworkInfo == null) null else connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null) {
            return "noInternet"
        }
        var netType = activeNetworkInfo.type
        if (netType == ConnectivityManager.TYPE_WIFI) {
            return "WiFi"
        }
        if (netType == ConnectivityManager.TYPE_MOBILE) {
            val subtype = activeNetworkInfo.subtype
            val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // LTE gives "4G" only when not roaming. LTE while roaming enters the when, matches no
            // listed subtype and ends at "2G".
            if (subtype != TelephonyManager.NETWORK_TYPE_LTE || mTelephonyManager.isNetworkRoaming) {
                // When roaming, CDMA and EVDO_0 return "2G" early. When not roaming, UMTS, HSDPA
                // and EVDO_0 give "3G", while CDMA and every unlisted subtype give "2G".
                when (subtype) {
                    TelephonyManager.NETWORK_TYPE_CDMA -> {
                        if (mTelephonyManager.isNetworkRoaming) {
                            return "2G"
                        }
                        networkType = "2G"
                    }
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA -> {
                        networkType = "3G"
                    }
                    TelephonyManager.NETWORK_TYPE_EVDO_0 -> {
                        // EVDO_0 only counts as 3G when not roaming
                        if (mTelephonyManager.isNetworkRoaming) {
                            return "2G"
                        }
                        networkType = "3G"
                    }
                    else -> {
                        networkType = "2G"
                    }
                }
            } else {
                networkType = "4G"
            }
        }
        return networkType
    }

    fun isNetworkConnected(context: Context): Boolean {
        // Uses the application context's ConnectivityManager. It is true only when an active
        // network exists and reports itself connected; no active network means false.
        val activeNetworkInfo = (context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
