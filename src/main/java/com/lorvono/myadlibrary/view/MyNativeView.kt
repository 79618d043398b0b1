/*
 * Shows a native ad inside an inner frame, with a loading area whose height depends on the adType
 * attribute. Each constructor reads XML attributes when they are given, inflates the layout, then
 * registers an ad event listener with AdManager. When a native ad loads, the listener fetches an
 * ad for this view's place and target, shows its view and keeps it as the current ad. The
 * shouldShowNative flag allows one display until replaceNativeAd resets it, and destroy
 * unregisters the listener.
 */
package com.lorvono.myadlibrary.view

import app.adevent.AdEventListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.lorvono.myadlibrary.R
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel

class MyNativeView : FrameLayout {

    //加载loading view
    private lateinit var layoutLoading: RelativeLayout

    //广告view
    private lateinit var frameLayout: FrameLayout
    private var curNativeAd: MyAdModel? = null

    /**
     * Property initializers run before any constructor body, so defaults such as adPlace and
     * shouldShowNative are already set here.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
        initAd()
    }

    /**
     * initAttrs must run before initViews, because initViews reads adtype to size the loading
     * area.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
        initViews(context)
        initAd()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
        initViews(context)
        initAd()
    }

    private var adPlace = "native_main" //用于判断广告位置
    private var targetPlace = "nativeMain"
    private var isShowMediaContent = true
    private var adtype: Int = 0

    //广告监听
    private var nativeListener: AdEventListener? = null

    private fun initAd() {
        initListener()
        nativeListener?.let { AdManager.addListener(it) }
    }

    //是否需要展示广告，防止重复展示
    private var shouldShowNative = true

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNativeView)
        isShowMediaContent = typedArray.getBoolean(R.styleable.MyNativeView_isShowMediaContent, true)
        // Values outside 0 to 6 keep the default native_main, and unknown values for the two
        // attributes below likewise keep their defaults.
        when (typedArray.getInt(R.styleable.MyNativeView_adPlace, 0)) {
            0 -> {
                //主页
                adPlace = "native_main"

            }
            //网络页
            1 -> adPlace = "native_connection"
            //ip页
            2 -> adPlace = "native_ip"
            //server页
            3 -> adPlace = "native_server"
            //网速页
            4 -> adPlace = "native_speed"
            //加速页
            5 -> adPlace = "native_booster"
            //测试网速页
            6 -> adPlace = "native_speed_test"
            else -> {}
        }

        when (typedArray.getInt(R.styleable.MyNativeView_targetPlace, 0)) {
            0 -> targetPlace = "nativeMain"
            1 -> targetPlace = "nativeConnection"
            else -> {}
        }

        when (typedArray.getInt(R.styleable.MyNativeView_adType, 0)) {
            0 -> {
                adtype = 0
            }

            1 -> {
                adtype = 1
            }

            2 -> {
                adtype = 2
            }
        }
        typedArray.recycle()
    }

    private fun initListener() {
        nativeListener = object : AdEventListener() {
            override fun adHasLoaded(adModel: MyAdModel, placementName: String) {
                super.adHasLoaded(adModel, placementName)
                // Every loaded ad reaches this callback and only type 0 is handled; the ad shown
                // is fetched from AdManager for this place rather than taken from adModel.
                if (adModel.adInfo.adType == 0) {
                    //原生广告
                    // 展示原生广告
                    if (shouldShowNative) {
                        val nativeAdModel = AdManager.getNativeAd(
                            adPlace, targetPlace
                        )
                        nativeAdModel?.let {
                            val adView = nativeAdModel.getNativeAdView(frameLayout, adtype)
                            // If no view comes back, the flag stays true, so the next native load
                            // tries again.
                            if (adView != null) {
                                // Clearing the flag first stops later loads from swapping the ad
                                // until replaceNativeAd is called.
                                shouldShowNative = false
                                frameLayout.removeAllViews()
                                frameLayout.addView(adView)
                                frameLayout.visibility = VISIBLE

                                nativeAdModel.onNativeAdDisplayed()
                                //在展示广告之后释放前一个广告
                                curNativeAd?.destroy()
                                curNativeAd = nativeAdModel
                            }
                        }

                    }
                }
            }
        }
    }


    private fun initViews(mContext: Context) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_native_view, this)
        frameLayout = view.findViewById(R.id.root)
        layoutLoading = view.findViewById(R.id.layout_loading)
        val layoutParams = layoutLoading.layoutParams
        if (adtype == 0) {
            // Heights are raw pixels: 300 for type 0 and 200 otherwise, so adType 1 or 2 gives
            // 200.
            layoutParams.height = 300
        } else {
            layoutParams.height = 200
        }
        layoutLoading.setLayoutParams(layoutParams)
    }

    fun destroy() {
        // The listener is handed to removeListener, which defers the removal while a notification
        // is running. Then the current ad is destroyed.
        nativeListener?.let { AdManager.removeListener(it) }
        curNativeAd?.destroy()
    }

    fun replaceNativeAd() {
        // Opens the view to the next loaded native ad; the current ad stays on screen until a new
        // view replaces it.
        shouldShowNative = true
        AdManager.checkNativeAd()
    }

}
