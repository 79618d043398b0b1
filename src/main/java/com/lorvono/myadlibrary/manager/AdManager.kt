/*
 * Keeps one process-wide registry of ad placements built from a stored config. It picks a ready ad
 * when a show is requested and relays ad lifecycle events to registered listeners. init must run
 * first: it records the activity and context, loads the config and starts the Mobile Ads SDK, and
 * placements are only created once the SDK's initialization callback fires. getNativeAd and
 * showAdInternal ask AdTracker for a show level, then search the placements in a fixed fallback
 * order, and the chosen model's callbacks route back into the notify methods. Guarded notify loops
 * set the notifying flag, so listener removals requested during them are deferred and flushed
 * afterwards.
 */
package com.lorvono.myadlibrary.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.adevent.AdEventListener
import adutil.AdConfigStore
import app.countryflag.Logger
import com.lorvono.myadlibrary.model.PlacementInfo
import com.lorvono.myadlibrary.model.PushAdValueModel
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.lorvono.myadlibrary.model.config.AdConfigNew
import com.lorvono.myadlibrary.model.config.AdPlacementInfo
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.gson.Gson
import adtracker.AdTracker
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object AdManager {
    /**
     * Returns the object itself, so code using instance and code using AdManager directly share
     * the same state.
     */
    val instance get() = this
    fun isServerInfoSet() = hasServerInfo
    fun isProxyEnabled() = proxyEnabled
    fun removeAdStateListener(listener: AdEventListener) = removeListener(listener)
    /**
     * init treats a non-null value as "already initialized". attachActivity also overwrites it.
     */
    var currentActivity: Activity? = null
        private set
    /**
     * init stores the application context here, but attachActivity stores the activity itself.
     * Reading it before either call throws, because it is lateinit.
     */
    lateinit var appContext: Context
    /**
     * Set by init and refreshAdConfig. syncPlacementWithConfig and onAdMobInitialized read it, so
     * they throw if called before init has loaded the config.
     */
    private lateinit var adConfig: AdConfigNew
    /**
     * The model most recently picked for a full-screen show, or for a level 2 native request. The
     * inter callbacks report it, and notifyInterAdClosed destroys and clears it.
     */
    private var currentAdModel: MyAdModel? = null
    var hasServerInfo = false
        private set
    var proxyEnabled = false
    /**
     * True while a guarded notify loop runs. removeListener checks it to decide whether to remove
     * now or leave the listener queued.
     */
    private var notifying = false
    private val listeners = ArrayList<AdEventListener>()
    /**
     * The name of the placement that supplied the last picked full-screen ad. Each successful pick
     * overwrites it, so callbacks from an earlier ad report the newer name.
     */
    private var interPlacement = ""
    /**
     * Same role as interPlacement for native ads, overwritten by every successful getNativeAd
     * pick.
     */
    private var nativePlacement = ""
    /**
     * Empty until the SDK initialization callback runs. refreshAdConfig later reconciles it
     * against a reloaded config.
     */
    private val placements = ArrayList<PlacementInfo>()
    var serverIp = ""
        private set
    var serverName = ""
        private set
    var countryCode = ""
        private set
    /**
     * With values 1 and 2, startLoadHighAd and checkNativeAd depend on hasServerInfo. With any
     * other value they always refresh the high-level placements.
     */
    var adMode = 1

    // Listeners queued for removal; they are removed once no notification is running.
    private var pendingRemoveListeners = ArrayList<AdEventListener>()

    // --- Placement management ---

    fun syncPlacementWithConfig(placement: PlacementInfo): Boolean {
        // Matches on placementName and stops at the first config entry with that name.
        val configs = adConfig.adPlacements
        for (info in configs) {
            if (info.placementName == placement.adPlacementInfo.placementName) {
                Logger.log("placement has been created in new ad config, update placementInfo. name = ${info.placementName}")
                // Marking the entry as created stops refreshAdConfig's second loop from building a
                // duplicate placement for it. When nothing matches, this returns false and the
                // caller destroys the placement.
                info.isCreated = true
                placement.updatePlacementInfo(info)
                return true
            }
        }
        return false
    }

    /**
     * Wraps each config entry one-to-one, in config order. Unlike refreshAdConfig, it does not
     * mark the entries as created.
     */
    private fun createPlacements(placementInfos: ArrayList<AdPlacementInfo>): ArrayList<PlacementInfo> {
        val result = ArrayList<PlacementInfo>()
        for (info in placementInfos) {
            val placement = PlacementInfo(info)
            Logger.log("create placement name = ${info.placementName}")
            result.add(placement)
        }
        return result
    }

    fun notifyAdHasLoaded(adModel: MyAdModel, placementName: String) {
        // Guarded pattern: if a listener throws, the loop ends early, the exception is swallowed
        // and later listeners miss the event. The flag is then cleared and queued removals are
        // flushed.
        notifying = true
        try {
            for (listener in listeners) {
                listener.adHasLoaded(adModel, placementName)
            }
        } catch (_: Exception) {
        }
        notifying = false
        flushPendingListeners()
    }

    /**
     * Unguarded: notifying is not set, no removal is flushed, and a listener exception reaches the
     * caller.
     */
    fun notifyAdRequest(adModel: MyAdModel, placementName: String) {
        for (listener in listeners) {
            listener.onAdRequest(adModel, placementName)
        }
    }

    fun notifyAdLoaded(adModel: MyAdModel, placementName: String) {
        notifying = true
        try {
            for (listener in listeners) {
                listener.onAdLoaded(adModel, placementName)
            }
        } catch (_: Exception) {
        }
        notifying = false
        flushPendingListeners()
    }

    fun notifyAdLoadFailed(adModel: MyAdModel, placementName: String) {
        notifying = true
        try {
            for (listener in listeners) {
                listener.onAdLoadFailed(adModel, placementName)
            }
        } catch (_: Exception) {
        }
        notifying = false
        flushPendingListeners()
    }

    fun notifyAdOverdue(adModel: MyAdModel, placementName: String) {
        notifying = true
        try {
            for (listener in listeners) {
                listener.onAdOverdue(adModel, placementName)
            }
        } catch (_: Exception) {
        }
        notifying = false
        flushPendingListeners()
    }

    private fun notifyInterAdDisplayed() {
        // When currentAdModel is null, the loop still runs but no listener is called. Exceptions
        // are not caught here.
        notifying = true
        for (listener in listeners) {
            currentAdModel?.let { listener.onInterAdDisplayed(it, interPlacement) }
        }
        notifying = false
        flushPendingListeners()
    }

    private fun notifyUserEarnedReward() {
        notifying = true
        for (listener in listeners) {
            currentAdModel?.let { listener.onUserEarnedReward(it, interPlacement) }
        }
        notifying = false
        flushPendingListeners()
    }

    /**
     * Listeners see the model before it is destroyed. Afterwards currentAdModel is null, so
     * further inter callbacks reach no listener until another show picks a model.
     */
    private fun notifyInterAdClosed() {
        notifying = true
        for (listener in listeners) {
            currentAdModel?.let { listener.onInterAdClosed(it, interPlacement) }
        }
        notifying = false
        flushPendingListeners()
        currentAdModel?.destroy()
        currentAdModel = null
    }

    /**
     * Unguarded. Reached through the onAdPaid callback that showAdInternal installs on the shown
     * model.
     */
    private fun notifyInterAdPaid(adValue: PushAdValueModel) {
        for (listener in listeners) {
            currentAdModel?.let { listener.onInterAdOnPaid(it, adValue, interPlacement) }
        }
    }

    private fun notifyInterAdShowFailed() {
        notifying = true
        try {
            for (listener in listeners) {
                currentAdModel?.let { listener.onInterAdShowFailed(it, interPlacement) }
            }
        } catch (_: Exception) {
        }
        notifying = false
        flushPendingListeners()
    }

    private fun notifyInterAdClicked() {
        // The click is recorded with AdTracker under the model's adPlace before any listener runs.
        // That adPlace was set to the requested place when the ad was picked.
        val model = currentAdModel
        if (model != null) {
            AdTracker.recordClick(model.adPlace)
        }
        notifying = true
        for (listener in listeners) {
            currentAdModel?.let { listener.onInterAdClicked(it, interPlacement) }
        }
        notifying = false
        flushPendingListeners()
    }

    fun notifyNativeAdClicked(adModel: MyAdModel) {
        // Records the click for the model passed in, which may differ from currentAdModel.
        AdTracker.recordClick(adModel.adPlace)
        notifying = true
        for (listener in listeners) {
            listener.onNativeAdClicked(adModel, nativePlacement)
        }
        notifying = false
        flushPendingListeners()
    }

    fun notifyNativeAdDisplayed(myAdModel: MyAdModel) {
        notifying = true
        for (listener in listeners) {
            listener.onNativeAdDisplayed(myAdModel, nativePlacement)
        }
        notifying = false
        flushPendingListeners()
    }

    /**
     * Receives the model captured by getNativeAd's closure rather than currentAdModel, so each
     * native ad reports itself.
     */
    private fun notifyNativeAdPaid(adModel: MyAdModel?, adValue: PushAdValueModel) {
        for (listener in listeners) {
            adModel?.let { listener.onNativeAdOnPaid(it, adValue, nativePlacement) }
        }
    }

    /**
     * Unguarded, like notifyAdTryShowNormal below: notifying is not set and exceptions propagate.
     */
    private fun notifyAdTryShow(adPlace: String, adType: Int) {
        for (listener in listeners) {
            listener.onAdTryShow(adPlace, adType)
        }
    }

    private fun notifyAdTryShowNormal(adPlace: String, adType: Int) {
        for (listener in listeners) {
            listener.onAdTryShowNormal(adPlace, adType)
        }
    }

    /**
     * Sent when a show request finds no ready ad in any fallback step.
     */
    private fun notifyAdUnLoaded(adPlace: String, adType: Int) {
        notifying = true
        try {
            for (listener in listeners) {
                listener.onAdUnLoaded(adPlace, adType)
            }
        } catch (_: Exception) {
        }
        notifying = false
        flushPendingListeners()
    }

    /**
     * Sent for show level 1, where no placement is searched at all.
     */
    private fun notifyAdLimited(adPlace: String, adType: Int) {
        notifying = true
        try {
            for (listener in listeners) {
                listener.onAdLimited(adPlace, adType)
            }
        } catch (_: Exception) {
        }
        notifying = false
        flushPendingListeners()
    }

    private fun flushPendingListeners() {
        if (pendingRemoveListeners.isNotEmpty()) {
            // removeAll drops every occurrence of each queued listener. The queue is emptied after
            // every flush.
            listeners.removeAll(pendingRemoveListeners.toSet())
            pendingRemoveListeners.clear()
        }
    }

    /**
     * Queues the listener for removal. It is removed now if no guarded notification is running,
     * otherwise when that loop finishes.
     */
    fun removeListener(listener: AdEventListener) {
        // Adding the same listener twice before a flush still removes it only once from listeners,
        // since the queue is turned into a set.
        pendingRemoveListeners.add(listener)
        if (!notifying) {
            flushPendingListeners()
        }
    }

    /**
     * Reloads the config, then reconciles. Existing placements whose name matches a new entry take
     * that entry and mark it created; unmatched ones are destroyed and dropped. Then every entry still not
     * created gets a new placement.
     */
    fun refreshAdConfig() {
        // The config is replaced wholesale before reconciling, so syncPlacementWithConfig compares
        // against the new entries.
        adConfig = AdConfigStore.load()
        AdTracker.reset()
        // Iterates over a copy because placements.remove runs inside the loop.
        for (placement in ArrayList(placements)) {
            if (!syncPlacementWithConfig(placement)) {
                placement.destroy()
                placements.remove(placement)
            }
        }
        // Only entries that no surviving placement claimed are still not created. These get fresh
        // placements here.
        for (info in adConfig.adPlacements) {
            if (!info.isCreated) {
                Logger.log("create unCreated placement witch in new ad config. name = ${info.placementName}")
                info.isCreated = true
                placements.add(PlacementInfo(info))
            }
        }
        // Loading starts for the reconciled set under the current adMode and server-info rules.
        startLoadHighAd()
    }

    fun attachActivity(activity: Activity) {
        // Stores the activity, not its application context, as appContext. The config and
        // placements are left untouched.
        currentActivity = activity
        appContext = activity
    }

    fun setServerInfo(serverIp: String, serverName: String, countryCode: String) {
        // With adMode 1 or 2, this flag switches startLoadHighAd and checkNativeAd from the two
        // named placements to every high-level placement.
        hasServerInfo = true
        this.serverIp = serverIp
        this.serverName = serverName
        this.countryCode = countryCode
    }

    /**
     * Native ads are adType 0. At level 0 the search order is: if proxyEnabled, a proxy levelH
     * placement named targetPlacement with cached ads, then any proxy levelH placement with cached
     * ads; then the levelH placement named targetPlacement; then any levelH placement; then any
     * levelN placement. For each candidate, takeFirstAd is called and the search stops at the
     * first model that isReady.
     */
    fun getNativeAd(adPlace: String, targetPlacement: String): MyAdModel? {
        // adModel may still hold a non-ready model from a rejected candidate. The found flag, not
        // adModel, decides success.
        var adModel: MyAdModel? = null
        var found = false
        // 0: high-level ads may be shown, 1: showing is limited, 2: only normal-level ads
        val level = AdTracker.showLevelOf(adPlace)
        when (level) {
            0 -> {
                notifyAdTryShow(adPlace, 0)
                if (proxyEnabled) {
                    for (item in placements) {
                        if (item.adPlacementInfo.level == "levelH" &&
                            item.adPlacementInfo.adType == 0 &&
                            item.adPlacementInfo.placementName == targetPlacement &&
                            item.ads.size > 0 &&
                            item.proxyAd
                        ) {
                            adModel = item.takeFirstAd()
                            if (adModel != null && adModel.isReady()) {
                                nativePlacement = item.adPlacementInfo.placementName
                                found = true
                                break
                            }
                        }
                    }
                    if (!found) {
                        for (item in placements) {
                            if (item.adPlacementInfo.level == "levelH" &&
                                item.adPlacementInfo.adType == 0 &&
                                item.ads.size > 0 &&
                                item.proxyAd
                            ) {
                                adModel = item.takeFirstAd()
                                if (adModel != null && adModel.isReady()) {
                                    nativePlacement = item.adPlacementInfo.placementName
                                    found = true
                                    break
                                }
                            }
                        }
                    }
                }
                // With an empty targetPlacement, the exact-name step is skipped and the search
                // goes straight to any levelH placement.
                if (!found && targetPlacement.length > 0) {
                    for (item in placements) {
                        if (item.adPlacementInfo.level == "levelH" &&
                            item.adPlacementInfo.adType == 0 &&
                            item.adPlacementInfo.placementName == targetPlacement
                        ) {
                            adModel = item.takeFirstAd()
                            if (adModel != null && adModel.isReady()) {
                                nativePlacement = item.adPlacementInfo.placementName
                                found = true
                                break
                            }
                        }
                    }
                }
                // Example: target "nativeMain" has no ready ad, and the next levelH adType 0
                // placement in list order has one. Its ad is returned and nativePlacement takes
                // that placement's name.
                if (!found) {
                    for (item in placements) {
                        if (item.adPlacementInfo.level == "levelH" &&
                            item.adPlacementInfo.adType == 0
                        ) {
                            adModel = item.takeFirstAd()
                            if (adModel != null && adModel.isReady()) {
                                nativePlacement = item.adPlacementInfo.placementName
                                found = true
                                break
                            }
                        }
                    }
                }
                if (!found) {
                    for (item in placements) {
                        if (item.adPlacementInfo.level == "levelN" &&
                            item.adPlacementInfo.adType == 0
                        ) {
                            adModel = item.takeFirstAd()
                            if (adModel != null && adModel.isReady()) {
                                nativePlacement = item.adPlacementInfo.placementName
                                found = true
                                break
                            }
                        }
                    }
                }
                if (found && adModel != null) {
                    // The requested place is stamped on the model, so later click tracking counts
                    // it under this place.
                    adModel.adPlace = adPlace
                    // The paid callback reports this model; only the level 2 branch below also
                    // makes it currentAdModel.
                    adModel.onAdPaid = { notifyNativeAdPaid(adModel, it) }
                    return adModel
                } else {
                    notifyAdUnLoaded(adPlace, 0)
                    return null
                }
            }
            1 -> {
                // No placement is searched and nothing is loaded. Only listeners hear about the
                // limit.
                notifyAdLimited(adPlace, 0)
                return null
            }
            2 -> {
                // Normal native placements are refreshed first, then the first ready levelN model
                // found is taken.
                notifyAdTryShowNormal(adPlace, 0)
                createAndLoadNormalAds(0)
                var foundNative = false
                for (item in placements) {
                    if (item.adPlacementInfo.level == "levelN" &&
                        item.adPlacementInfo.adType == 0
                    ) {
                        adModel = item.takeFirstAd()
                        if (adModel != null && adModel.isReady()) {
                            currentAdModel = adModel
                            nativePlacement = item.adPlacementInfo.placementName
                            foundNative = true
                            break
                        }
                    }
                }
                if (foundNative && adModel != null) {
                    adModel.adPlace = adPlace
                    adModel.onAdPaid = { notifyNativeAdPaid(adModel, it) }
                    return adModel
                } else {
                    notifyAdUnLoaded(adPlace, 0)
                    return null
                }
            }
        }
        // Reached only for show levels other than 0, 1 and 2, which return null without notifying
        // anyone.
        return null
    }

    /**
     * Refreshes every placement with this exact name, or none when no name matches. That includes
     * the time before the SDK callback has created any placements.
     */
    fun loadPlacementByName(placementName: String) {
        for (item in placements) {
            if (item.adPlacementInfo.placementName == placementName) {
                item.refreshCache()
            }
        }
    }

    /**
     * Refreshes the levelN placements of the given adType. getNativeAd and showAdInternal call it
     * at show level 2 before searching.
     */
    fun createAndLoadNormalAds(adType: Int) {
        Logger.log("create normal ads and load adType = $adType")
        for (item in placements) {
            if (item.adPlacementInfo.adType == adType &&
                item.adPlacementInfo.level == "levelN"
            ) {
                item.refreshCache()
            }
        }
    }

    fun startLoadHighAd() {
        // Example: with adMode 3, every levelH placement except adType 4 is refreshed whatever the
        // server info. With adMode 1 and no server info, only "interSplash" and "nativeMain" are
        // refreshed.
        if (adMode != 2 && adMode != 1) {
            Logger.log("startLoadHighAd 2+2")
            for (item in placements) {
                if (item.adPlacementInfo.level == "levelH" &&
                    item.adPlacementInfo.adType != 4
                ) {
                    item.refreshCache()
                }
            }
        } else if (hasServerInfo) {
            Logger.log("startLoadHighAd 2+2")
            for (item in placements) {
                if (item.adPlacementInfo.level == "levelH" &&
                    item.adPlacementInfo.adType != 4
                ) {
                    item.refreshCache()
                }
            }
        } else {
            Logger.log("startLoadHighAd 1+1")
            loadPlacementByName("interSplash")
            loadPlacementByName("nativeMain")
        }
    }

    /**
     * Fixes the requested adType at 2. showAdOfType1 below does the same with 1.
     */
    fun showAdOfType2(adPlace: String, activity: Activity, targetPlacement: String) =
        showAdInternal(adPlace, 2, activity, targetPlacement)

    fun showAdOfType1(adPlace: String, activity: Activity, targetPlacement: String) =
        showAdInternal(adPlace, 1, activity, targetPlacement)

    /**
     * Follows the same fallback order as getNativeAd, but for requestedAdType. Every pick becomes
     * currentAdModel and sets interPlacement, and the chosen model is shown at once on the given
     * activity.
     */
    private fun showAdInternal(adPlace: String, requestedAdType: Int, activity: Activity, targetPlacement: String) {
        var found = false
        var adModel: MyAdModel? = null
        // 0: high-level ads may be shown, 1: showing is limited, 2: only normal-level ads
        val level = AdTracker.showLevelOf(adPlace)

        when (level) {
            0 -> {
                notifyAdTryShow(adPlace, requestedAdType)
                if (proxyEnabled) {
                    for (item in placements) {
                        if (item.adPlacementInfo.level == "levelH" &&
                            item.adPlacementInfo.adType == requestedAdType &&
                            item.adPlacementInfo.placementName == targetPlacement &&
                            item.ads.size > 0 &&
                            item.proxyAd
                        ) {
                            adModel = item.takeFirstAd()
                            if (adModel != null && adModel.isReady()) {
                                currentAdModel = adModel
                                interPlacement = item.adPlacementInfo.placementName
                                found = true
                                Logger.log("has proxy model")
                                break
                            }
                        }
                    }
                    if (!found) {
                        for (item in placements) {
                            if (item.adPlacementInfo.level == "levelH" &&
                                item.adPlacementInfo.adType == requestedAdType &&
                                item.ads.size > 0 &&
                                item.proxyAd
                            ) {
                                adModel = item.takeFirstAd()
                                if (adModel != null && adModel.isReady()) {
                                    currentAdModel = adModel
                                    interPlacement = item.adPlacementInfo.placementName
                                    found = true
                                    Logger.log("has proxy model")
                                    break
                                }
                            }
                        }
                    }
                }
                // In this step the adType check applies only when requestedAdType is 4. Example:
                // showAdOfType1 with a levelH target whose adType is 2 can still take that
                // target's ad.
                if (!found && targetPlacement.isNotEmpty()) {
                    for (item in placements) {
                        if (item.adPlacementInfo.level == "levelH" &&
                            (requestedAdType != 4 || item.adPlacementInfo.adType == requestedAdType) &&
                            item.adPlacementInfo.placementName == targetPlacement
                        ) {
                            adModel = item.takeFirstAd()
                            if (adModel != null && adModel.isReady()) {
                                currentAdModel = adModel
                                interPlacement = item.adPlacementInfo.placementName
                                found = true
                                break
                            }
                        }
                    }
                }
                if (!found) {
                    for (item in placements) {
                        if (item.adPlacementInfo.level == "levelH" &&
                            item.adPlacementInfo.adType == requestedAdType
                        ) {
                            adModel = item.takeFirstAd()
                            if (adModel != null && adModel.isReady()) {
                                currentAdModel = adModel
                                interPlacement = item.adPlacementInfo.placementName
                                found = true
                                break
                            }
                        }
                    }
                }
                if (!found) {
                    for (item in placements) {
                        if (item.adPlacementInfo.level == "levelN" &&
                            item.adPlacementInfo.adType == requestedAdType
                        ) {
                            adModel = item.takeFirstAd()
                            if (adModel != null && adModel.isReady()) {
                                currentAdModel = adModel
                                interPlacement = item.adPlacementInfo.placementName
                                found = true
                                break
                            }
                        }
                    }
                }
                // The installed callbacks do not capture the model. They report whatever
                // currentAdModel is when they fire, and close also destroys it.
                if (found && currentAdModel != null) {
                    currentAdModel?.adPlace = adPlace
                    currentAdModel?.onInterAdDisplayed = { notifyInterAdDisplayed() }
                    currentAdModel?.onAdPaid = { notifyInterAdPaid(it) }
                    currentAdModel?.onInterAdShowFailed = { notifyInterAdShowFailed() }
                    currentAdModel?.onInterAdClosed = { notifyInterAdClosed() }
                    currentAdModel?.onUserEarnedReward = { notifyUserEarnedReward() }
                    currentAdModel?.onInterAdClicked = { notifyInterAdClicked() }
                    currentAdModel?.showAd(activity, adPlace)
                } else {
                    // Nothing is shown, and currentAdModel keeps its previous value.
                    notifyAdUnLoaded(adPlace, requestedAdType)
                }
            }
            1 -> {
                notifyAdLimited(adPlace, requestedAdType)
            }
            2 -> {
                notifyAdTryShowNormal(adPlace, requestedAdType)
                // Normal placements of the requested type are refreshed before the first ready
                // levelN model is picked.
                createAndLoadNormalAds(requestedAdType)
                for (item in placements) {
                    if (item.adPlacementInfo.level == "levelN" &&
                        item.adPlacementInfo.adType == requestedAdType
                    ) {
                        adModel = item.takeFirstAd()
                        if (adModel != null && adModel.isReady()) {
                            currentAdModel = adModel
                            interPlacement = item.adPlacementInfo.placementName
                            found = true
                            break
                        }
                    }
                }
                if (found && currentAdModel != null) {
                    currentAdModel?.adPlace = adPlace
                    currentAdModel?.onInterAdDisplayed = { notifyInterAdDisplayed() }
                    currentAdModel?.onInterAdShowFailed = { notifyInterAdShowFailed() }
                    currentAdModel?.onAdPaid = { notifyInterAdPaid(it) }
                    currentAdModel?.onInterAdClosed = { notifyInterAdClosed() }
                    currentAdModel?.onUserEarnedReward = { notifyUserEarnedReward() }
                    currentAdModel?.onInterAdClicked = { notifyInterAdClicked() }
                    currentAdModel?.showAd(activity, adPlace)
                } else {
                    notifyAdUnLoaded(adPlace, requestedAdType)
                }
            }
        }
    }

    fun addListener(listener: AdEventListener) {
        // Duplicates are detected with contains, so an equal listener is never added twice.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun init(activity: Activity, listener: AdEventListener) {
        // The listener is added on every call. Only the first call, while currentActivity is null,
        // sets up the manager. Later calls just reload "interSplash".
        if (!listeners.contains(listener)) listeners.add(listener)
        if (currentActivity != null) {
            Logger.log("AdManager already initialized")
            loadPlacementByName("interSplash")
        } else {
            Logger.log("initialize AdManager")
            currentActivity = activity
            // The application context is stored here, while attachActivity stores the activity.
            appContext = activity.applicationContext
            val telephonyManager =
                currentActivity!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = if (TextUtils.isEmpty(telephonyManager.simCountryIso)) {
                Locale.getDefault().country.uppercase(Locale.ROOT)
            } else {
                telephonyManager.simCountryIso.uppercase(Locale.ROOT)
            }
            // The config must load before MobileAds.initialize, because the initialization
            // callback reads adConfig to build the placements.
            adConfig = AdConfigStore.load()
            MobileAds.initialize(currentActivity!!) { initStatus ->
                onAdMobInitialized(initStatus)
            }
        }
    }

    /**
     * Runs from the SDK callback. It appends placements for every config entry, then loads only
     * "interSplash".
     */
    private fun onAdMobInitialized(initStatus: InitializationStatus) {
        Logger.log("admob SDK is initialized ${Gson().toJson(initStatus)}")
        placements.addAll(createPlacements(adConfig.adPlacements))
        loadPlacementByName("interSplash")
    }

    fun checkNativeAd() {
        // The same branching as startLoadHighAd, limited to levelH placements of adType 0. Without
        // server info in adMode 1 or 2, only "nativeMain" is refreshed.
        if (adMode != 2 && adMode != 1) {
            Logger.log("checkNativeAdAndNotify 2")
            for (item in placements) {
                if (item.adPlacementInfo.adType == 0 &&
                    item.adPlacementInfo.level == "levelH"
                ) {
                    item.refreshCache()
                }
            }
        } else if (hasServerInfo) {
            Logger.log("checkNativeAdAndNotify 2")
            for (item in placements) {
                if (item.adPlacementInfo.adType == 0 &&
                    item.adPlacementInfo.level == "levelH"
                ) {
                    item.refreshCache()
                }
            }
        } else {
            Logger.log("checkNativeAdAndNotify 1")
            loadPlacementByName("nativeMain")
        }
    }

    fun resetServerInfo() {
        // After this, startLoadHighAd and checkNativeAd in adMode 1 or 2 fall back to refreshing
        // only the named placements.
        hasServerInfo = false
        serverIp = ""
        serverName = ""
        countryCode = ""
    }
}
