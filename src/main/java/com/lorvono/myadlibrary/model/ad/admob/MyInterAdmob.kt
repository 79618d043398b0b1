/*
 * Wraps an AdMob interstitial behind MyAdModel. load fires onAdRequest, asks the SDK for an ad
 * with adInfo.unitId, and then fires onAdLoaded or onAdLoadFailed; a loaded ad is kept in
 * mInterstitialAd, which isReady checks. showAd attaches a paid listener that fills a
 * PushAdValueModel for onAdPaid and a full-screen callback that maps SDK events to the onInter
 * lambdas, then shows the ad and releases it. load must succeed before showAd can display
 * anything.
 */
package com.lorvono.myadlibrary.model.ad.admob

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.PushAdValueModel
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.lorvono.myadlibrary.model.config.AdInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MyInterAdmob(adInfo: AdInfo, level: String) : MyAdModel(adInfo) {


    /**
     * Built once and reused for every load call.
     */
    private val adRequest: AdRequest = AdRequest.Builder().build()
    private var mInterstitialAd: InterstitialAd? = null


    init {
        this.level = level
    }

    override fun getNetWorkName(): String {
        // Returns the part after the first dot of the mediation adapter class name, so "x.y.Z"
        // becomes "y.Z"; a name without a dot gives indexOf -1, so the whole name is returned, and
        // "admob" is the fallback when no ad is held or the name is empty.
        if (mInterstitialAd != null) {
            val responseInfo = mInterstitialAd!!.responseInfo
            val mediationAdapterClassName = responseInfo.mediationAdapterClassName
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                return mediationAdapterClassName!!.substring(
                    mediationAdapterClassName.indexOf(".") + 1,
                    mediationAdapterClassName.length
                )
            }
        }
        return "admob"
    }

    override fun destroy() {
        // Clearing the reference is enough to make isReady return false.
        mInterstitialAd = null
    }


    override fun isReady(): Boolean {
        return mInterstitialAd != null
    }


    /**
     * Connection details are stored before the request so paid events raised later can report
     * them; isProxyAd follows whether server info is set at this load.
     */
    override fun load(serverIp: String, serverName: String, countryCode: String) {
        this.serverIp = serverIp
        this.serverName = serverName
        this.countryCode = countryCode
        val adManager = AdManager.instance
        if (adManager.isServerInfoSet()) {
            isProxyAd = true
        } else {
            isProxyAd = false
        }
        // Invoked before the asynchronous request, so it also fires for loads that later fail.
        onAdRequest?.invoke()
        InterstitialAd.load(
            adManager.appContext,
            adInfo.unitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // A failed load also discards any ad kept from an earlier load, so isReady
                    // becomes false.
                    mInterstitialAd = null
                    // The code and message are stored first, so onAdLoadFailed handlers can read
                    // them.
                    loadErrorCode = loadAdError.code.toString()
                    loadErrorMsg = loadAdError.message
                    onAdLoadFailed?.invoke()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    // Replaces any ad held from an earlier load.
                    mInterstitialAd = interstitialAd
                    onAdLoaded?.invoke()
                }
            })
    }

    override fun showAd(activity: Activity, adPlace: String) {
        this.adPlace = adPlace
        // With no ad held, only adPlace is recorded; nothing is shown and no callback fires, not
        // even onInterAdShowFailed.
        if (mInterstitialAd != null) {
            // The lambda captures the adPlace passed to this showAd call.
            mInterstitialAd!!.setOnPaidEventListener { adValue ->
                val currencyCode = adValue.currencyCode
                val precisionType = adValue.precisionType
                val valueMicros = adValue.valueMicros
                val adValueModel = PushAdValueModel()
                adValueModel.adPlace = adPlace
                adValueModel.precisionType = precisionType
                adValueModel.valueMicros = valueMicros
                adValueModel.currencyCode = currencyCode
                adValueModel.unitId = adInfo.unitId
                adValueModel.adType = adInfo.adType
                adValueModel.isNet = isProxyAd
                // When isProxyAd is false, the server fields are reported empty even if load
                // stored values.
                if (isProxyAd) {
                    adValueModel.serverIp = serverIp
                    adValueModel.serverName = serverName
                    adValueModel.countryCode = countryCode
                } else {
                    adValueModel.serverIp = ""
                    adValueModel.serverName = ""
                    adValueModel.countryCode = ""
                }
                onAdPaid?.invoke(adValueModel)
            }
            // Set before show so that no event from this display is missed.
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    onInterAdClicked?.invoke()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    onInterAdClosed?.invoke()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // Stored before the callback so handlers can read the show error.
                    showErrorCode = adError.code.toString()
                    showErrorMsg = adError.message
                    onInterAdShowFailed?.invoke()
                }

                // Display is reported at impression time; the override for content shown below
                // does nothing.
                override fun onAdImpression() {
                    super.onAdImpression()

                    onInterAdDisplayed?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()

                }

            }
            // An interstitial shows once, so it is dropped after showing and isReady turns false.
            mInterstitialAd!!.show(activity)
            // The listeners stay attached to the shown ad, so paid and close events can still
            // arrive after this reference is cleared.
            mInterstitialAd = null
        }
    }

    /**
     * An interstitial has no native view, so this always returns null.
     */
    override fun getNativeAdView(parentLayout: ViewGroup, adType: Int): View? {
        return null
    }
}
