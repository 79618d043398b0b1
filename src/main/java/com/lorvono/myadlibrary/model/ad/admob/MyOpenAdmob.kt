/*
 * Loads an AdMob app-open ad in portrait and keeps it in appOpenAd, or records the load error,
 * reporting both through the base class callbacks. showAd attaches a full-screen callback that
 * forwards clicks, dismissal, show failure and impression to the interstitial callbacks. It then
 * shows the ad and drops it, so every loaded ad is shown at most once. destroy only drops the
 * reference, and getNativeAdView always returns null.
 */
package com.lorvono.myadlibrary.model.ad.admob

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.lorvono.myadlibrary.model.config.AdInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class MyOpenAdmob(
    adInfo: AdInfo,
    level: String
) : MyAdModel(adInfo) {
    private var appOpenAd: AppOpenAd? = null
    /**
     * Built once and reused for every load.
     */
    private val adRequest: AdRequest = AdRequest.Builder().build()

    init {
        this.level = level
    }

    override fun destroy() {
        appOpenAd = null
    }

    override fun isReady(): Boolean {
        return appOpenAd != null
    }

    override fun load(
        serverIp: String,
        serverName: String,
        countryCode: String
    ) {
        // Fires before the request is sent, so it precedes the loaded or failed callback.
        onAdRequest?.invoke()
        AppOpenAd.load(
            AdManager.instance.appContext, adInfo.unitId, adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    appOpenAd = ad
                    onAdLoaded?.invoke()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // After a failed load, isReady() is false until a later load succeeds.
                    appOpenAd = null
                    loadErrorCode = adError.code.toString()
                    loadErrorMsg = adError.message
                    onAdLoadFailed?.invoke()
                }
            }
        )
    }

    /**
     * Same rule as the native ad: "admob" by default, otherwise the adapter class name after its
     * first dot.
     */
    override fun getNetWorkName(): String {
        var netName = "admob"
        appOpenAd?.let { mAd ->
            val responseInfo = mAd.responseInfo
            val adapterClass = responseInfo.mediationAdapterClassName
            if (!TextUtils.isEmpty(adapterClass)) {
                adapterClass?.let {
                    netName = adapterClass.substring(
                        adapterClass.indexOf(".") + 1,
                        adapterClass.length
                    )
                }
            }
        }
        return netName
    }

    override fun showAd(activity: Activity, adPlace: String) {
        // The place is recorded even when no ad is held; in that case nothing is shown and no
        // callback fires.
        this.adPlace = adPlace
        appOpenAd?.let { mAd ->
            mAd.fullScreenContentCallback = object : FullScreenContentCallback() {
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
                    // The error is stored before the callback runs, so the handler can read
                    // showErrorCode and showErrorMsg.
                    showErrorCode = adError.code.toString()
                    showErrorMsg = adError.message
                    onInterAdShowFailed?.invoke()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // The displayed callback follows the impression event, not
                    // onAdShowedFullScreenContent, which only calls super.
                    onInterAdDisplayed?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }
            // An open ad shows once, so the reference is cleared after showing and isReady() turns
            // false.
            mAd.show(activity)
            appOpenAd = null
        }
    }

    override fun getNativeAdView(parentLayout: ViewGroup, adType: Int): View? {
        return null
    }
}
