/*
 * Adapts an AppLovin MAX interstitial to MyAdModel. The SDK object is created once at
 * construction, tied to the activity that is current at that moment. load installs a listener that
 * maps SDK events onto the inherited callbacks and error fields and then starts the request, and
 * showAd displays whatever the SDK holds. Readiness comes from the SDK itself, while mAd only
 * records the last loaded ad for the network name.
 */
package com.lorvono.myadlibrary.model.ad.max

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.lorvono.myadlibrary.model.config.AdInfo

class MyInterMax(adInfo: AdInfo, level: String) : MyAdModel(adInfo) {
    private var maxInterstitialAd: MaxInterstitialAd =
        MaxInterstitialAd(adInfo.unitId, AdManager.instance.currentActivity)
    /**
     * Never cleared, so after a display or a failed reload it still names the last successfully
     * loaded ad.
     */
    private var mAd: MaxAd? = null

    init {
        this.level = level
    }

    override fun destroy() {
        maxInterstitialAd.destroy()
    }

    override fun getNetWorkName(): String {
        var networkName = mAd?.networkName
        // For example "APPLOVIN_EXCHANGE", or any name containing it, is reported as "EXCHANGE";
        // other names pass through unchanged.
        if (networkName != null && networkName.contains("APPLOVIN_EXCHANGE")) {
            networkName = "EXCHANGE"
        }
        // Covers both the case where no ad has loaded yet and an empty name from the SDK.
        if (networkName.isNullOrEmpty()) {
            networkName = "APPLOVIN"
        }
        return networkName
    }

    override fun isReady(): Boolean {
        // Delegates to the SDK, so the result can differ from whether mAd is set.
        return maxInterstitialAd.isReady
    }

    override fun load(serverIp: String, serverName: String, countryCode: String) {
        // Each load replaces the listener, and it is set before loadAd so that this request's load
        // and display events are delivered.
        maxInterstitialAd.setListener(object : MaxAdListener {
            override fun onAdClicked(ad: MaxAd) {
                onInterAdClicked?.invoke()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                showErrorCode = error.code.toString()
                showErrorMsg = error.message
                onInterAdShowFailed?.invoke()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                onInterAdDisplayed?.invoke()
            }

            override fun onAdHidden(ad: MaxAd) {
                onInterAdClosed?.invoke()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                loadErrorCode = error.code.toString()
                loadErrorMsg = error.message
                onAdLoadFailed?.invoke()
            }

            override fun onAdLoaded(ad: MaxAd) {
                mAd = ad
                onAdLoaded?.invoke()
            }
        })
        onAdRequest?.invoke()
        maxInterstitialAd.loadAd()
    }

    override fun showAd(activity: Activity, adPlace: String) {
        // The activity argument is ignored; the ad shows on the activity given at construction.
        this.adPlace = adPlace
        maxInterstitialAd.showAd()
    }

    override fun getNativeAdView(parentLayout: ViewGroup, adType: Int): View? {
        return null
    }
}
