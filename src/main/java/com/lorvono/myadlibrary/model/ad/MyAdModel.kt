/*
 * Abstract base for one ad unit: it holds the AdInfo, the load and show state, error texts, server
 * connection details and optional callback lambdas. Subclasses implement load, readiness, showing,
 * native view creation and destroy, and fire these lambdas as network events arrive. Native
 * display and click events are not passed to a lambda; they go to AdManager.instance together with
 * this model.
 */
package com.lorvono.myadlibrary.model.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.PushAdValueModel
import com.lorvono.myadlibrary.model.config.AdInfo

abstract class MyAdModel(val adInfo: AdInfo) {
    var requestTimeStamp: Long = 0
    var isLoading: Boolean = false
    var loadedTime: Float = 0f
    var loadedTimeStamp: Long = 0
    var isProxyAd: Boolean = false
    var adPlace: String = ""
    var level: String = ""
    var onAdLoaded: (() -> Unit)? = null //广告加载完毕
    var onAdLoadFailed: (() -> Unit)? = null //广告加载失败
    var loadErrorCode: String = ""
    var loadErrorMsg: String = ""
    var showErrorCode: String = ""
    var showErrorMsg: String = ""
    /**
     * In MyInterAdmob these three are set by load and copied into paid reports only when isProxyAd
     * is true.
     */
    var serverIp: String = ""
    var serverName: String = ""
    var countryCode: String = ""
    var onAdPaid: ((PushAdValueModel) -> Unit)? = null //广告收益回调

    /**
     * 激励/插屏专用
     */
    var onInterAdShowFailed: (() -> Unit)? = null //广告显示失败
    var onInterAdDisplayed: (() -> Unit)? = null
    var onInterAdClicked: (() -> Unit)? = null
    var onInterAdClosed: (() -> Unit)? = null //广告关闭
    var onAdRequest: (() -> Unit)? = null //广告请求开始
    var onUserEarnedReward: (() -> Unit)? = null


    abstract fun getNetWorkName(): String
    abstract fun load(serverIp: String, serverName: String, countryCode: String)
    abstract fun isReady(): Boolean
    abstract fun showAd(activity: Activity, adPlace: String)
    abstract fun getNativeAdView(parentLayout: ViewGroup, adType: Int): View?
    abstract fun destroy()

    /**
     * Passes this model itself, so the manager receives the exact ad instance that was displayed
     * or clicked.
     */
    fun onNativeAdDisplayed() {
        AdManager.instance.notifyNativeAdDisplayed(this)
    }
    fun onNativeAdClicked() {
        AdManager.instance.notifyNativeAdClicked(this)
    }
}
