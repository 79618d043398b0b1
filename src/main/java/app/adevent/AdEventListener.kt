/*
 * Provides a base for ad event callbacks in which every method does nothing except five that
 * forward to another hook. onInterAdShowFailed, onInterAdClosed, onAdUnLoaded and onAdLimited each
 * call onInterAdDisplayFinished, giving subclasses one place to react when an inter attempt ends
 * for any of these reasons. onAdLoaded forwards to adHasLoaded.
 */
package app.adevent

import com.lorvono.myadlibrary.model.PushAdValueModel
import com.lorvono.myadlibrary.model.ad.MyAdModel

/**
 * 广告事件回调基类，子类按需覆写。
 */
open class AdEventListener {
    open fun onNativeAdDisplayed(curAdModel: MyAdModel, curNativePlacementName: String) {}
    open fun onNativeAdOnPaid(curAdModel: MyAdModel, adValue: PushAdValueModel, curNativePlacementName: String) {}
    open fun onNativeAdClicked(curAdModel: MyAdModel, curNativePlacementName: String) {}

    open fun onInterAdDisplayed(curAdModel: MyAdModel, curInterPlacementName: String) {}
    open fun onInterAdOnPaid(curAdModel: MyAdModel, adValue: PushAdValueModel, curInterPlacementName: String) {}
    /**
     * A subclass overriding this without calling super stops onInterAdDisplayFinished from running
     * for show failures.
     */
    open fun onInterAdShowFailed(curAdModel: MyAdModel, curInterPlacementName: String) {
        onInterAdDisplayFinished()
    }
    open fun onInterAdClicked(curAdModel: MyAdModel, curInterPlacementName: String) {}
    open fun onInterAdClosed(curAdModel: MyAdModel, curInterPlacementName: String) {
        onInterAdDisplayFinished()
    }
    /**
     * Empty shared end hook, reached from four callbacks.
     */
    open fun onInterAdDisplayFinished() {}

    open fun onUserEarnedReward(curAdModel: MyAdModel, curInterPlacementName: String) {}

    open fun onAdRequest(adModel: MyAdModel, placementName: String) {}
    open fun adHasLoaded(adModel: MyAdModel, placementName: String) {}
    open fun onAdLoadFailed(adModel: MyAdModel, placementName: String) {}
    /**
     * Overriding adHasLoaded keeps this forwarding intact; overriding this method without super
     * drops it.
     */
    open fun onAdLoaded(adModel: MyAdModel, placementName: String) {
        adHasLoaded(adModel, placementName)
    }
    open fun onAdOverdue(adModel: MyAdModel, placementName: String) {}
    /**
     * Receives a place name and type int rather than a model, yet still ends through
     * onInterAdDisplayFinished.
     */
    open fun onAdUnLoaded(adPlace: String, adType: Int) {
        onInterAdDisplayFinished()
    }
    open fun onAdLimited(adPlace: String, adType: Int) {
        onInterAdDisplayFinished()
    }
    open fun onAdTryShow(adPlace: String, adType: Int) {}
    open fun onAdTryShowNormal(adPlace: String, adType: Int) {}
}
