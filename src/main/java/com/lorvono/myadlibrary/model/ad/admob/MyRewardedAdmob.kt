/*
 * Wraps one AdMob rewarded ad behind the MyAdModel contract. load requests an ad and keeps it when
 * the request succeeds. showAd attaches a full-screen callback and then shows the ad, and SDK
 * events become the inherited listener calls and error fields. The loaded ad in mRewardedAd is the
 * only state: it drives isReady, getNetWorkName and whether showAd does anything, so showAd has no
 * effect until a load has succeeded.
 */
package com.lorvono.myadlibrary.model.ad.admob

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.countryflag.Logger
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.lorvono.myadlibrary.model.config.AdInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class MyRewardedAdmob(adInfo: AdInfo, level: String) : MyAdModel(adInfo) {
    /**
     * Set only by a successful load and cleared by a failed load or by destroy; showing the ad
     * leaves it in place.
     */
    private var mRewardedAd: RewardedAd? = null
    /**
     * Built once and reused for every load call.
     */
    private val adRequest: AdRequest = AdRequest.Builder().build()

    init {
        this.level = level
    }

    override fun destroy() {
        mRewardedAd = null
    }

    override fun getNetWorkName(): String {
        if (mRewardedAd != null) {
            val mediationAdapterClassName = mRewardedAd!!.responseInfo.mediationAdapterClassName
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                // Drops everything up to and including the first dot, so "a.b.Adapter" becomes
                // "b.Adapter"; with no dot indexOf gives -1, so the whole name is kept.
                return mediationAdapterClassName!!.substring(
                    mediationAdapterClassName.indexOf(".") + 1,
                    mediationAdapterClassName.length
                )
            }
        }
        // Used when no ad is loaded or when the adapter class name is null or empty.
        return "admob"
    }

    override fun isReady(): Boolean {
        return mRewardedAd != null
    }

    override fun load(serverIp: String, serverName: String, countryCode: String) {
        // Signals the request before the asynchronous load starts; the outcome arrives later
        // through one of the two callbacks below.
        onAdRequest?.invoke()
        RewardedAd.load(
            AdManager.instance.appContext,
            adInfo.unitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Drops any earlier ad, so isReady turns false after a failed reload.
                    mRewardedAd = null
                    loadErrorCode = loadAdError.code.toString()
                    loadErrorMsg = loadAdError.message
                    onAdLoadFailed?.invoke()
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    super.onAdLoaded(rewardedAd)
                    mRewardedAd = rewardedAd
                    onAdLoaded?.invoke()
                }
            })
    }

    override fun showAd(activity: Activity, adPlace: String) {
        this.adPlace = adPlace
        if (mRewardedAd != null) {
            // Set before show so that click, dismiss, impression and show-failure events from this
            // display reach the inherited listeners.
            mRewardedAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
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
                    showErrorCode = adError.code.toString()
                    showErrorMsg = adError.message
                    onInterAdShowFailed?.invoke()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    onInterAdDisplayed?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            })

            if (mRewardedAd != null) {
                // The reward listener is separate from the full-screen callback, so
                // onUserEarnedReward fires only when the SDK reports the reward, not on dismissal.
                mRewardedAd!!.show(activity, OnUserEarnedRewardListener { item ->
                    val rewardAmount = item.amount
                    val rewardType = item.type
                    Logger.log("rewardAmount = $rewardAmount, rewardType = $rewardType")

                    // Handle the reward.
                    onUserEarnedReward?.invoke()
                })
            }
        }
    }

    /**
     * Rewarded ads have no inline view, so this always returns null.
     */
    override fun getNativeAdView(parentLayout: ViewGroup, adType: Int): View? {
        return null
    }
}
