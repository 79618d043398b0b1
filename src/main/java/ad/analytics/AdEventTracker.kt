/*
 * Turns ad lifecycle callbacks from AdManager into analytics events and local log lines, and
 * forwards paid-ad revenue records. One listener object does the work once registerAdListener has
 * added it. Most event names are built the same way: a type prefix from adTypePrefix, an action
 * word, the placement and a Y/N proxy flag. Each event copies the shared device bundle into a
 * fresh Bundle and then adds ad details. Native display and click callbacks reuse the interstitial
 * handlers, so both ad kinds report under one naming scheme. Revenue callbacks add VPN server
 * fields when a connection is up, then push the record as JSON.
 */
package ad.analytics

import android.os.Bundle
import app.adevent.AdEventListener
import app.countryflag.AnalyticsLogger
import app.countryflag.DeviceInfo
import app.countryflag.Logger
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.PushAdValueModel
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.google.gson.Gson
import com.elneren.quickvpn.utils.PushUtil
import common.QuickApp
import ma.VpnManager

object AdEventTracker {
    /**
     * Built once, when the object is first touched, from the application context, so
     * QuickApp.context must be ready by then. Every event copies it into a new Bundle with putAll,
     * so per-event keys never end up in this shared bundle.
     */
    private val bundle = DeviceInfo.buildBundle(QuickApp.context.applicationContext)

    /**
     * Most overrides log first and call the super handler last. The native, reward and paid
     * callbacks call super first instead.
     */
    private val adListener = object : AdEventListener() {
        override fun onAdRequest(adModel: MyAdModel, placementName: String) {
            // Example: adType 1, placement "home" and a proxy ad give "adI_request_home_Y". An
            // unknown type gives "request_home_Y", because the prefix is empty.
            val eventName = adTypePrefix(adModel.adInfo.adType) + "request_" + placementName + '_' + if (adModel.isProxyAd) "Y" else "N"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_unit_id", adModel.adInfo.unitId)
                putString("inter_platform_type", adModel.adInfo.platformType)
                putString("isProxy", adModel.isProxyAd.toString())
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("onAdRequest placement: $placementName isProxyAd: ${adModel.isProxyAd}")
            super.onAdRequest(adModel, placementName)
        }

        // Only logged locally; this callback sends no analytics event.
        override fun adHasLoaded(adModel: MyAdModel, placementName: String) {
            Logger.log("adHasLoaded placement: $placementName isProxyAd: ${adModel.isProxyAd}")
            super.adHasLoaded(adModel, placementName)
        }

        override fun onAdOverdue(adModel: MyAdModel, placementName: String) {
            // Unlike the request and load events, this name has no proxy suffix, and the event
            // carries no parameters.
            val eventName = adTypePrefix(adModel.adInfo.adType) + "overdue_" + placementName
            AnalyticsLogger.logEvent(eventName)
            Logger.log("onAdOverdue placement: $placementName")
            super.onAdOverdue(adModel, placementName)
        }

        override fun onAdLoaded(adModel: MyAdModel, placementName: String) {
            val eventName = adTypePrefix(adModel.adInfo.adType) + "Loaded_" + placementName + '_' + if (adModel.isProxyAd) "Y" else "N"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_unit_id", adModel.adInfo.unitId)
                putString("inter_platform_type", adModel.adInfo.platformType)
                putString("isProxy", adModel.isProxyAd.toString())
                // loadedTime is divided by 1000 and cut to a whole number, so 2500 becomes "2".
                // The log line below repeats the same calculation.
                val loadTime = (adModel.loadedTime / 1000).toInt().toString()
                putString("inter_load_suc_time", loadTime)
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("onAdLoaded placement: $placementName loadTime: ${(adModel.loadedTime / 1000).toInt()} isProxyAd: ${adModel.isProxyAd}")
            super.onAdLoaded(adModel, placementName)
        }

        override fun onAdLoadFailed(adModel: MyAdModel, placementName: String) {
            val eventName = adTypePrefix(adModel.adInfo.adType) + "loadFail_" + placementName + '_' + if (adModel.isProxyAd) "Y" else "N"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_unit_id", adModel.adInfo.unitId)
                putString("inter_platform_type", adModel.adInfo.platformType)
                // Uses the model's load-error fields, which are separate from the show-error
                // fields reported in onInterAdShowFailed.
                putString("inter_error_code", adModel.loadErrorCode)
                putString("inter_error_msg", adModel.loadErrorMsg)
                putString("isProxy", adModel.isProxyAd.toString())
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("onAdLoadFailed placement: $placementName ErrorCode: ${adModel.loadErrorCode} ErrorMsg: ${adModel.loadErrorMsg} isProxyAd: ${adModel.isProxyAd}")
            super.onAdLoadFailed(adModel, placementName)
        }

        override fun onInterAdShowFailed(adModel: MyAdModel, curInterPlacementName: String) {
            val eventName = adTypePrefix(adModel.adInfo.adType) + "showFail_" + curInterPlacementName + '_' + if (adModel.isProxyAd) "Y" else "N"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_unit_id", adModel.adInfo.unitId)
                putString("inter_platform_type", adModel.adInfo.platformType)
                // inter_function carries adPlace, which is a separate value from the placement
                // name used in the event name.
                putString("inter_function", adModel.adPlace)
                putString("isProxy", adModel.isProxyAd.toString())
                putString("inter_error_code", adModel.showErrorCode)
                putString("inter_error_msg", adModel.showErrorMsg)
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("onAdShowFailed placement: ${curInterPlacementName} ErrorCode: ${adModel.showErrorCode} ErrorMsg: ${adModel.showErrorMsg} isProxyAd: ${adModel.isProxyAd}")
            super.onInterAdShowFailed(adModel, curInterPlacementName)
        }

        override fun onInterAdDisplayed(adModel: MyAdModel, curInterPlacementName: String) {
            val eventName = adTypePrefix(adModel.adInfo.adType) + "show_" + curInterPlacementName + '_' + if (adModel.isProxyAd) "Y" else "N"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_unit_id", adModel.adInfo.unitId)
                putString("inter_platform_type", adModel.adInfo.platformType)
                putString("inter_function", adModel.adPlace)
                putString("isProxy", adModel.isProxyAd.toString())
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("onAdDisplayed adPlace: ${adModel.adPlace} placement: ${curInterPlacementName} isProxyAd: ${adModel.isProxyAd}")
            super.onInterAdDisplayed(adModel, curInterPlacementName)
        }

        override fun onInterAdClicked(adModel: MyAdModel, curInterPlacementName: String) {
            // Unlike the other events, the click name uses the platform type instead of the
            // placement, e.g. "adI_click_<platformType>_N". The placement shows up only in the log
            // line.
            val eventName = adTypePrefix(adModel.adInfo.adType) + "click_" + adModel.adInfo.platformType + '_' + if (adModel.isProxyAd) "Y" else "N"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_unit_id", adModel.adInfo.unitId)
                putString("inter_platform_type", adModel.adInfo.platformType)
                putString("inter_function", adModel.adPlace)
                putString("isProxy", adModel.isProxyAd.toString())
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("onAdClicked adPlace: ${adModel.adPlace} placement: ${curInterPlacementName} isProxyAd: ${adModel.isProxyAd}")
            super.onInterAdClicked(adModel, curInterPlacementName)
        }

        override fun onNativeAdClicked(curAdModel: MyAdModel, curNativePlacementName: String) {
            // Passing the click on to onInterAdClicked gives native clicks the same event name and
            // parameters as interstitial clicks. It also means super.onInterAdClicked runs after
            // super.onNativeAdClicked.
            super.onNativeAdClicked(curAdModel, curNativePlacementName)
            onInterAdClicked(curAdModel, curNativePlacementName)
        }

        override fun onNativeAdDisplayed(curAdModel: MyAdModel, curNativePlacementName: String) {
            // Same delegation as native clicks: the native super handler runs first, then the
            // interstitial display event, and then super.onInterAdDisplayed.
            super.onNativeAdDisplayed(curAdModel, curNativePlacementName)
            onInterAdDisplayed(curAdModel, curNativePlacementName)
        }

        override fun onInterAdClosed(curAdModel: MyAdModel, curInterPlacementName: String) {
            // A closed ad is only logged; no analytics event is sent.
            Logger.log("onInterAdClosed adPlace: ${curAdModel.adPlace} placement: ${curInterPlacementName}")
            super.onInterAdClosed(curAdModel, curInterPlacementName)
        }

        override fun onUserEarnedReward(adModel: MyAdModel, curInterPlacementName: String) {
            super.onUserEarnedReward(adModel, curInterPlacementName)
            // 激励广告奖励
            val eventName = "ad_user_earned_reward"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_unit_id", adModel.adInfo.unitId)
                putString("inter_platform_type", adModel.adInfo.platformType)
                putString("inter_function", adModel.adPlace)
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("onUserEarnedReward adPlace: ${adModel.adPlace} placement: ${curInterPlacementName}")
        }

        override fun onAdUnLoaded(adPlace: String, adType: Int) {
            // These four callbacks get only adPlace and a type code. Their names are just prefix
            // plus action (type 2 gives "adO_unLoaded"), and inter_function is the only parameter
            // added to the device bundle.
            val eventName = adTypePrefix(adType) + "unLoaded"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_function", adPlace)
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("$eventName adPlace: $adPlace")
            super.onAdUnLoaded(adPlace, adType)
        }

        override fun onAdTryShow(adPlace: String, adType: Int) {
            // Same pattern as onAdUnLoaded, with the action word "try_show".
            val eventName = adTypePrefix(adType) + "try_show"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_function", adPlace)
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("$eventName adPlace: $adPlace")

            super.onAdTryShow(adPlace, adType)
        }

        override fun onAdLimited(adPlace: String, adType: Int) {
            // Same pattern, with the action word "limited".
            val eventName = adTypePrefix(adType) + "limited"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_function", adPlace)
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("$eventName adPlace: $adPlace")
            super.onAdLimited(adPlace, adType)
        }

        override fun onAdTryShowNormal(adPlace: String, adType: Int) {
            // Same pattern, with the action word "try_show_normal", kept as its own event name
            // apart from "try_show".
            val eventName = adTypePrefix(adType) + "try_show_normal"
            val params = Bundle().apply {
                putAll(bundle)
                putString("inter_function", adPlace)
            }
            AnalyticsLogger.logEventWithParams(eventName, params)
            Logger.log("$eventName adPlace: $adPlace")
            super.onAdTryShowNormal(adPlace, adType)
        }

        private fun pushAdValue(adModel: MyAdModel, adRevenue: PushAdValueModel, curInterPlacementName: String) {
            // The server IP, name and country code are filled in only when VpnManager returns a
            // model and isConnected() is true. Otherwise the record is sent exactly as it came in.
            VpnManager.getModel()?.apply {
                if (VpnManager.isConnected()) {
                    adRevenue.serverIp = this.serverIp
                    adRevenue.serverName = this.serverName
                    adRevenue.countryCode = this.countryCode
                }
            }
            // adRevenue is changed in place before it is serialized, so the caller's object keeps
            // the server fields afterwards. A new Gson instance is created for each push.
            PushUtil.pushAdValue(Gson().toJson(adRevenue))
            Logger.logInfo("onInterAdOnPaid $curInterPlacementName")
        }

        override fun onInterAdOnPaid(curAdModel: MyAdModel, adValue: PushAdValueModel, curInterPlacementName: String) {
            super.onInterAdOnPaid(curAdModel, adValue, curInterPlacementName)
            // Interstitial and native paid callbacks go through the same pushAdValue path, so
            // their revenue records are built the same way.
            pushAdValue(curAdModel, adValue, curInterPlacementName)
        }

        override fun onNativeAdOnPaid(curAdModel: MyAdModel, adValue: PushAdValueModel, curNativePlacementName: String) {
            super.onNativeAdOnPaid(curAdModel, adValue, curNativePlacementName)
            pushAdValue(curAdModel, adValue, curNativePlacementName)
        }
    }


    /**
     * Nothing is tracked until this runs. Calling it more than once passes the same listener
     * object to addListener again.
     */
    fun registerAdListener() {
        AdManager.addListener(adListener)
    }

    /**
     * Maps the codes 0 to 4 to fixed prefixes and returns an empty string for any other value.
     * Event names for unknown types therefore begin straight with the action word.
     */
    fun adTypePrefix(adType: Int): String {
        return when (adType) {
            1 -> {
                "adI_"
            }

            2 -> {
                "adO_"
            }

            0 -> {
                "adN_"
            }

            4 -> {
                "adR_"
            }

            3 -> {
                "adB_"
            }

            else -> {
                ""
            }
        }
    }
}
