/*
 * Sets up process-wide state when the app starts. onCreate publishes the application context and
 * instance through the companion object, then initializes screen metrics and MMKV storage,
 * registers with the process lifecycle, installs activity callbacks that track foreground state,
 * creates notification channels and runs the VPN library setup. Foreground tracking keeps a count
 * of started minus stopped activities and reports changes to an optional listener. firebaseParam
 * builds a fresh bundle of device and locale fields each time it is read. Companion members are
 * usable only after onCreate has run.
 */
package common

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.elneren.quickvpn.R
import com.tencent.mmkv.MMKV
import de.blinkt.openvpn.core.StatusListener
import de.blinkt.openvpn.core.q_2
import app.countryflag.NetworkInfoHelper
import app.countryflag.ScreenInfo
import kotlin.properties.Delegates
import callback.StatusCallback
import java.util.Locale

class QuickApp : Application(), LifecycleObserver {
    companion object {
        const val TAG = "SharkVpn"
        lateinit var instance: Application
        /**
         * Delegates.notNull throws if this is read before onCreate assigns it, so getAppContext
         * and path fail when called earlier.
         */
        var context: Context by Delegates.notNull()
            private set
        /**
         * Starts true, but onCreate sets it to false as its last step, so setDebugMode only has
         * effect when called after onCreate.
         */
        var isShowLog = true
        fun getAppContext() = context
        fun setDebugMode(debug: Boolean) { isShowLog = debug }
    }

    var isAppForeground = false
    /**
     * Number of activities between onStart and onStop; zero means the app is in the background.
     */
    private var activityCount = 0
    /**
     * When null, foreground changes are only recorded in isAppForeground.
     */
    var listener: StatusCallback? = null

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Background message
        val name: CharSequence = getString(R.string.channel_name_background)
        val description = getString(R.string.channel_description_background)
        var importance = NotificationManager.IMPORTANCE_MIN
        var mChannel: NotificationChannel
        mChannel = NotificationChannel("openvpn_bg", name, importance)
        mChannel.description = description
        mChannel.enableLights(false)
        mChannel.lightColor = Color.DKGRAY
        mNotificationManager.createNotificationChannel(mChannel)


        // Connection status change messages
        val name2: CharSequence = getString(R.string.channel_name_status)
        val description2 = getString(R.string.channel_description_status)
        importance = NotificationManager.IMPORTANCE_LOW
        mChannel = NotificationChannel("openvpn_newstat", name2, importance)
        mChannel.description = description2
        mChannel.enableLights(true)
        mChannel.lightColor = Color.BLUE
        mNotificationManager.createNotificationChannel(mChannel)
        val name3: CharSequence = getString(R.string.channel_name_userreq)
        val description3 = getString(R.string.channel_description_userreq)
        importance = NotificationManager.IMPORTANCE_HIGH
        mChannel = NotificationChannel("openvpn_userreq", name3, importance)
        mChannel.description = description3
        mChannel.enableVibration(true)
        mChannel.lightColor = Color.CYAN
        mNotificationManager.createNotificationChannel(mChannel)
    }

    private fun initLife() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            // This fires on every start, not just the change from 0 to 1. When activity A opens B,
            // B starts before A stops, so the count goes 1, 2, 1 and onForegroundChanged(true) is
            // sent again with no false in between.
            override fun onActivityStarted(activity: Activity) {
                activityCount += 1
                if (activityCount > 0) {
                    isAppForeground = true
                    listener?.let {
                        it.onForegroundChanged(isAppForeground)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount -= 1
                // Only the last stop, from 1 to 0, reports false, so moving between activities
                // never signals background.
                if (activityCount == 0) {
                    isAppForeground = false
                    listener?.let {
                        it.onForegroundChanged(isAppForeground)
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun initOpenVpn() {
        // Extra notifications on vers >= 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
        q_2.a()
        StatusListener().d(this.applicationContext)
    }

    val path: String
        get() = context.filesDir.path

    val firebaseParam: Bundle
        get() {
            val params = Bundle()
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The country comes from the SIM's ISO code when that is present, otherwise from the
            // default locale. Both are uppercased with Locale.ROOT so the result does not follow
            // the device locale's case rules.
            if (TextUtils.isEmpty(telephonyManager.simCountryIso)) {
                val country: String = Locale.getDefault().country.uppercase(Locale.ROOT)
                params.putString("country_code", country)
            } else {
                params.putString("country_code", telephonyManager.simCountryIso.uppercase(Locale.ROOT))
            }
            // For example, language "en" with country "us" gives "en-US", and an empty country
            // gives "en-".
            val systemLanguage =
                Locale.getDefault().language + "-" + Locale.getDefault().country.uppercase(
                    Locale.ROOT
                )
            params.putString("system_language", systemLanguage)
            params.putString("android_version", Build.VERSION.RELEASE)
            // Brand and model are joined with no separator.
            params.putString("device", Build.BRAND + Build.MODEL)
            params.putString("network", NetworkInfoHelper.getNetworkType(this))
            params.putString("app_version", "1.2.9")
            return params
        }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the init steps below and the companion accessors can use it.
        context = applicationContext
        instance = this
        ScreenInfo.loadMetrics(this)
        MMKV.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initLife()
        initOpenVpn()
        isShowLog = false
    }
}
