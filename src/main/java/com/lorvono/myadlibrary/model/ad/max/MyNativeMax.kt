/*
 * Wraps an AppLovin MAX native ad. The loader is built once in init with a listener that keeps the
 * latest ad and its rendered view. load hands the loader a freshly inflated template view, and
 * getNativeAdView returns that view for the caller to place. loadedNativeAd and nativeAdView are
 * set and cleared together, and an older ad is destroyed through the loader before a new one
 * replaces it.
 */
package com.lorvono.myadlibrary.model.ad.max

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.lorvono.myadlibrary.R
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.lorvono.myadlibrary.model.config.AdInfo

class MyNativeMax(adInfo: AdInfo, level: String) : MyAdModel(adInfo) {
    private var nativeAdLoader: MaxNativeAdLoader
    private var loadedNativeAd: MaxAd? = null
    /**
     * The view the loader filled for loadedNativeAd; getNativeAdView returns this same instance on
     * every call.
     */
    private var nativeAdView: MaxNativeAdView? = null

    init {
        nativeAdLoader = MaxNativeAdLoader(adInfo.unitId, AdManager.instance.appContext)
        this.level = level
        // Revenue events are not tracked here
        nativeAdLoader.setRevenueListener { }
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {

            override fun onNativeAdClicked(ad: MaxAd?) {
                super.onNativeAdClicked(ad)
                this@MyNativeMax.onNativeAdClicked()
            }

            override fun onNativeAdLoadFailed(adUnitId: String?, maxError: MaxError?) {
                super.onNativeAdLoadFailed(adUnitId, maxError)
                // A failed reload also discards the previously loaded ad and empties its view, so
                // isReady turns false after any failure.
                if (loadedNativeAd != null) {
                    nativeAdLoader.destroy(loadedNativeAd)
                    loadedNativeAd = null
                    nativeAdView!!.removeAllViews()
                    nativeAdView = null
                }
                // The error is nullable here; when it is null, the earlier code and message stay
                // as they were.
                if (maxError != null) {
                    loadErrorCode = maxError.code.toString()
                    loadErrorMsg = maxError.message
                }
                onAdLoadFailed?.invoke()
            }

            override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                super.onNativeAdLoaded(maxNativeAdView, ad)
                // The older ad is released through the loader before its reference is overwritten.
                if (loadedNativeAd != null) {
                    nativeAdLoader.destroy(loadedNativeAd)
                }
                loadedNativeAd = ad
                nativeAdView = maxNativeAdView
                onAdLoaded?.invoke()
            }
        })
    }

    /**
     * Binds the template's view ids to the title, body, advertiser, icon, media, options and
     * call-to-action slots; each load gets a new view from here.
     */
    private fun createNativeAdView(): MaxNativeAdView {
        val binder: MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(R.layout.layout_native_max)
            .setTitleTextViewId(R.id.tv_title)
            .setBodyTextViewId(R.id.tv_content)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.iv_icon)
            .setMediaContentViewGroupId(R.id.media_view)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.btn_action)
            .build()
        return MaxNativeAdView(binder, AdManager.instance.appContext)
    }

    /**
     * Frees the ad through the loader and empties its view, leaving isReady false until the next
     * successful load.
     */
    override fun destroy() {
        if (loadedNativeAd != null) {
            nativeAdLoader.destroy(loadedNativeAd)
            loadedNativeAd = null
            nativeAdView!!.removeAllViews()
            nativeAdView = null
        }
    }

    override fun getNetWorkName(): String {
        val networkName = loadedNativeAd?.networkName
        // Falls back to "max" when no ad is loaded or the SDK gives an empty name.
        return if (networkName.isNullOrEmpty()) "max" else networkName
    }

    override fun isReady(): Boolean {
        return loadedNativeAd != null
    }

    override fun load(serverIp: String, serverName: String, countryCode: String) {
        onAdRequest?.invoke()
        nativeAdLoader.loadAd(createNativeAdView())
    }

    /**
     * Native ads appear by placing the view from getNativeAdView, so this does nothing.
     */
    override fun showAd(activity: Activity, adPlace: String) {}

    override fun getNativeAdView(parentLayout: ViewGroup, adType: Int): View? {
        if (isReady()) {
            // An adType of 2 hides the view's main view and any other value makes it visible; the
            // ad view itself is returned in both cases.
            if (adType == 2) {
                nativeAdView!!.mainView.visibility = View.GONE
            } else {
                nativeAdView!!.mainView.visibility = View.VISIBLE
            }
            return nativeAdView
        }
        return null
    }
}
