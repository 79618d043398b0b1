/*
 * Wraps one AdMob native ad: load builds an AdLoader with muted video, keeps the delivered ad in
 * nativeAd on success and records the error code and message on failure, reporting each outcome
 * through the base class callbacks. getNativeAdView needs a finished load. It inflates a layout
 * picked by adType, fills and binds the asset views, and hooks a paid-event listener that reports
 * revenue. Until an ad arrives, isReady is false and getNativeAdView returns null. destroy
 * releases the held ad.
 */
package com.lorvono.myadlibrary.model.ad.admob

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lorvono.myadlibrary.R
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.PushAdValueModel
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.lorvono.myadlibrary.model.config.AdInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class MyNativeAdmob(
    adInfo: AdInfo,
    level: String
) : MyAdModel(adInfo) {

    /**
     * Set only by the forNativeAd callback and cleared on load failure; isReady, getNetWorkName
     * and getNativeAdView all read it.
     */
    private var nativeAd: NativeAd? = null
    private var adLoader: AdLoader? = null

    /**
     * Assigned on each getNativeAdView call that has an ad; it is the card handed back to the
     * caller.
     */
    private lateinit var root: CardView

    init {
        this.level = level
    }

    override fun destroy() {
        nativeAd?.destroy()
    }

    override fun isReady(): Boolean {
        return nativeAd != null
    }

    override fun load(
        serverIp: String,
        serverName: String,
        countryCode: String
    ) {

        // Kept so the paid-event listener set up later in getNativeAdView can copy them into
        // revenue reports.
        this.serverIp = serverIp
        this.serverName = serverName
        this.countryCode = countryCode

        val instance = AdManager.instance
        // isProxyAd later decides whether the server fields are reported or sent as empty strings.
        if (instance.isServerInfoSet()) {
            this.isProxyAd = true
        } else {
            this.isProxyAd = false
        }

        // Fires before the loader is built, so the request callback always comes before the loaded
        // or failed callback.
        onAdRequest?.invoke()
        val builder = AdLoader.Builder(instance.appContext, adInfo.unitId)

        val videoOptions =
            VideoOptions.Builder()
                .setStartMuted(true)
                .build()

        // With image URLs not requested, the SDK supplies drawables, which getNativeAdView reads
        // through icon.drawable.
        val adOptions =
            NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setReturnUrlsForImageAssets(false)
                .build()
        builder.withNativeAdOptions(adOptions)

        builder.forNativeAd { ad ->
            // An ad still held from an earlier load is released before it is replaced.
            this.nativeAd?.destroy()
            this.nativeAd = ad
            onAdLoaded?.invoke()
        }

        val adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                // Code to be executed when the user clicks on an ad.
                onNativeAdClicked()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // Clearing the reference makes isReady() false after a failed load, even if an
                // earlier load had succeeded.
                nativeAd = null
                loadErrorCode = loadAdError.code.toString()
                loadErrorMsg = loadAdError.message
                onAdLoadFailed?.invoke()
            }
        }
        builder.withAdListener(adListener)
        adLoader = builder.build()
        adLoader?.loadAd(AdRequest.Builder().build())

    }

    /**
     * Returns "admob" when no ad is held or no mediation adapter is named; otherwise it returns
     * everything after the first dot, e.g. "a.b.Foo" gives "b.Foo". A name without a dot gives
     * index -1 + 1 = 0, so the whole name is kept.
     */
    override fun getNetWorkName(): String {
        var netName = "admob"
        nativeAd?.let { ad ->
            val responseInfo = ad.responseInfo
            val adapterClass = responseInfo?.mediationAdapterClassName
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

    /**
     * Each call registers the paid listener again and inflates a fresh view; parentLayout supplies
     * only the inflation context, and the view is not attached to it.
     */
    override fun getNativeAdView(parentLayout: ViewGroup, adType: Int): View? {
        nativeAd?.let { mAd ->
            mAd.setOnPaidEventListener { value ->
                val currencyCode = value.currencyCode
                val precisionType = value.precisionType
                val valueMicros = value.valueMicros
                val pushAdValueModel = PushAdValueModel()
                pushAdValueModel.apply {
                    adPlace = this@MyNativeAdmob.adPlace
                    this.precisionType = precisionType
                    this.valueMicros = valueMicros
                    this.currencyCode = currencyCode
                    unitId = adInfo.unitId
                    this.adType = this@MyNativeAdmob.adInfo.adType
                    isNet = isProxyAd
                    // Server details are sent only for proxy ads; otherwise the three fields are
                    // blanked.
                    if (isProxyAd) {
                        this.serverIp = this@MyNativeAdmob.serverIp
                        this.serverName = this@MyNativeAdmob.serverName
                        this.countryCode = this@MyNativeAdmob.countryCode
                    } else {
                        this.serverIp = ""
                        this.serverName = ""
                        this.countryCode = ""
                    }

                }
                onAdPaid?.invoke(pushAdValueModel)
            }

            var view: View? = null
            // adType must be 0, 1 or 2. Types 0 and 2 share the standard layout and 1 uses the _m
            // layout; for any other value view stays null and the non-null assertion below throws.
            when (adType) {
                0, 2 ->
                    view = LayoutInflater.from(parentLayout.context)
                        .inflate(R.layout.layout_native_admob, null)
                1 ->
                    view = LayoutInflater.from(parentLayout.context)
                        .inflate(R.layout.layout_native_admob_m, null)
            }

            view!!.let { adView ->
                root = adView.findViewById(R.id.root)
                val nativeAdView = root.findViewById<NativeAdView>(R.id.native_ad_view)
                val iconView = root.findViewById<ImageView>(R.id.iv_icon)
                val title = root.findViewById<TextView>(R.id.tv_title)
                val content = root.findViewById<TextView>(R.id.tv_content)
                val advertisers = root.findViewById<TextView>(R.id.advertiser_textView)
                val mediaView = root.findViewById<MediaView>(R.id.media_view)
                val actionButton = root.findViewById<TextView>(R.id.btn_action)

                title.text = mAd.headline
                content.text = mAd.body
                advertisers.text = mAd.advertiser

                val icon = mAd.icon
                // INVISIBLE instead of GONE keeps the icon's space, so the layout does not shift.
                if (icon == null) {
                    iconView.visibility = View.INVISIBLE
                } else {
                    iconView.setImageDrawable(icon.drawable)
                    iconView.visibility = View.VISIBLE
                }

                actionButton.text = mAd.callToAction
                mAd.mediaContent?.let{
                    mediaView.mediaContent = it
                }


                // Set other ad assets.
                nativeAdView.headlineView = title
                // Every asset view is registered before setNativeAd so the SDK knows them when the
                // ad is bound.
                nativeAdView.bodyView = content
                nativeAdView.advertiserView = advertisers
                nativeAdView.iconView = iconView
                nativeAdView.callToActionView = actionButton
                nativeAdView.mediaView = mediaView
                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                nativeAdView.setNativeAd(mAd)

                // adType 2 is the standard layout with the media area hidden.
                if (adType == 2) {
                    mediaView.visibility = View.GONE
                } else {
                    mediaView.visibility = View.VISIBLE
                }
                // The CardView found by R.id.root is returned rather than the inflated top view.
                return root
            }
        }
        return null
    }

    /**
     * Native ads are shown through getNativeAdView, so this does nothing.
     */
    override fun showAd(activity: Activity, adPlace: String) {}
}
