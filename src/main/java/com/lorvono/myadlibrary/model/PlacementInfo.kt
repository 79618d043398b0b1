/*
 * Keeps a cache of loaded ads for one placement, filling it one request at a time by walking the
 * placement's ad configs in order. loadAd builds a model for the config at loadIndex and hooks its
 * callbacks: onAdRequest marks a request in flight, onAdLoaded adds the ad to the cache and keeps
 * loading until cacheCount is reached, and onAdLoadFailed moves on to the next config. Each wrap
 * past the last config raises loadRound, and loading stops once it exceeds 1; refreshCache and
 * takeFirstAd reset it. currentAd and requesting are shared by loadAd and the callbacks, and
 * AdManager is notified at each step.
 */
package com.lorvono.myadlibrary.model

import app.countryflag.Logger

import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.lorvono.myadlibrary.model.ad.admob.MyInterAdmob
import com.lorvono.myadlibrary.model.ad.admob.MyNativeAdmob
import com.lorvono.myadlibrary.model.ad.admob.MyOpenAdmob
import com.lorvono.myadlibrary.model.ad.admob.MyRewardedAdmob
import com.lorvono.myadlibrary.model.ad.max.MyInterMax
import com.lorvono.myadlibrary.model.ad.max.MyNativeMax
import com.lorvono.myadlibrary.model.config.AdInfo
import com.lorvono.myadlibrary.model.config.AdPlacementInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlacementInfo(adPlacementInfo: AdPlacementInfo) {
    var adPlacementInfo: AdPlacementInfo = adPlacementInfo
        private set
    var ads: ArrayList<MyAdModel> = ArrayList()
        private set
    var proxyAd = false
        private set
    private var loadRound = 0
    private var loadIndex = 0
    private var requesting = false
    private var currentAd: MyAdModel? = null
    private var destroyed = false

    fun refreshCache() {
        if (destroyed) {
            return
        }
        val expiredAds = ArrayList<MyAdModel>()
        // Iterates a snapshot of ads, so the list can change without disturbing the loop.
        for (ad in ArrayList(ads)) {
            // 检查是否可以使用
            if (ad.isReady()) {
                // 检查广告是否过期
                val currentTimeMillis = System.currentTimeMillis()
                // A zero loadedTimeStamp means no load time was recorded (onAdRequest and
                // onAdLoadFailed reset it to 0), so such ads skip the expiry check.
                if (ad.loadedTimeStamp != 0L) {
                    // 45 * 60 * 1000 = 2,700,000 ms; ads loaded longer ago are reported overdue,
                    // removed and destroyed below.
                    if (currentTimeMillis - ad.loadedTimeStamp > 45 * 60 * 1000) {
                        AdManager.instance.notifyAdOverdue(ad, adPlacementInfo.placementName)
                        expiredAds.add(ad)
                        continue
                    }
                }
                AdManager.instance.notifyAdHasLoaded(ad, adPlacementInfo.placementName)
            }
        }
        if (expiredAds.isNotEmpty()) {
            ads.removeAll(expiredAds)
            for (ad in expiredAds) {
                ad.destroy()
            }
        }
        // Resetting loadRound allows two fresh passes over the configs when the cache is short.
        if (ads.size < adPlacementInfo.cacheCount) {
            loadRound = 0
            loadAd()
        }
    }

    /**
     * Maps adType and platformType to a model. It returns null for unsupported pairs, for example
     * adType 2 with "max", and loadAd then skips to the next config.
     */
    fun createAdModel(adInfo: AdInfo): MyAdModel? {
        return when (adInfo.adType) {
            0 -> {
                if (adInfo.platformType == "admob") {
                    MyNativeAdmob(adInfo, adPlacementInfo.level)
                } else if (adInfo.platformType == "max") {
                    MyNativeMax(adInfo, adPlacementInfo.level)
                } else {
                    null
                }
            }

            1 -> {
                if (adInfo.platformType == "admob") {
                    MyInterAdmob(adInfo, adPlacementInfo.level)
                } else if (adInfo.platformType == "max") {
                    MyInterMax(adInfo, adPlacementInfo.level)
                } else {
                    null
                }
            }

            2 -> {
                if (adInfo.platformType == "admob") {
                    MyOpenAdmob(adInfo, adPlacementInfo.level)
                } else {
                    null
                }
            }

            4 -> {
                if (adInfo.platformType == "admob") {
                    MyRewardedAdmob(adInfo, adPlacementInfo.level)
                } else {
                    null
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Only sets the flag; afterwards refreshCache and loadAd return at once, and cached ads stay
     * in ads.
     */
    fun destroy() {
        Logger.log("Destroy placement: ${adPlacementInfo.placementName} witch not found in new ad config")
        destroyed = true
    }

    /**
     * Ads are appended on load, so index 0 is the oldest cached ad. Taking it resets proxyAd and
     * loadRound and starts a refill; on an empty cache it only starts loading and returns null.
     */
    fun takeFirstAd(): MyAdModel? {
        if (ads.isNotEmpty()) {
            val ad = ads[0]
            ads.remove(ad)
            proxyAd = false
            loadRound = 0
            when (ad.adInfo.adType) {
                0 -> { Logger.log("${adPlacementInfo.placementName} native ad has been removed, load next") }
                1 -> { Logger.log("${adPlacementInfo.placementName} inter ad has been removed, load next") }
                2 -> { Logger.log("${adPlacementInfo.placementName} open ad has been removed, load next") }
                4 -> { Logger.log("${adPlacementInfo.placementName} rewarded ad has been removed, load next") }
                // Per these log messages, 0 is native, 1 inter, 2 open, 3 banner and 4 rewarded;
                // createAdModel builds nothing for 3.
                3 -> { Logger.log("${adPlacementInfo.placementName} banner ad has been removed, load next") }
            }
            loadAd()
            return ad
        } else {
            Logger.log("${adPlacementInfo.placementName} ads is empty, start load")
            loadAd()
            return null
        }
    }

    fun loadAd() {
        if (destroyed) {
            return
        }
        if (ads.size >= adPlacementInfo.cacheCount) {
            Logger.log("already has loaded ad. placement: ${adPlacementInfo.placementName}")
            return
        }
        if (adPlacementInfo.adInfos.isEmpty()) {
            Logger.log("adInfo is empty. placement: ${adPlacementInfo.placementName}")
            return
        }
        // loadRound starts at 0 and rises on each wrap past the last config, so at most two full
        // passes are tried. With 3 configs that all fail: indices 0,1,2 make round 1, then 0,1,2
        // make round 2, and the next call stops here.
        if (loadRound > 1) {
            Logger.log("too many request! placement: ${adPlacementInfo.placementName}")
            return
        }
        // requesting is set by onAdRequest and cleared by both load callbacks, so only one request
        // runs at a time.
        if (requesting) {
            Logger.log("ad is requesting placement: ${adPlacementInfo.placementName}")
            return
        }
        // For these two placements, with the proxy enabled, loading waits until server info is
        // set.
        if (adPlacementInfo.placementName == "interConnection" || adPlacementInfo.placementName == "nativeConnection") {

            if (AdManager.instance.isProxyEnabled() && !AdManager.instance.isServerInfoSet()) {
                Logger.log("走代理，未连接，停止请求 ${adPlacementInfo.placementName}")
                return
            } else if (AdManager.instance.isProxyEnabled() && AdManager.instance.isServerInfoSet()) {
                Logger.log("走代理，已连接，开始请求 ${adPlacementInfo.placementName}")
            }
        }
        currentAd = null

        currentAd = createAdModel(adPlacementInfo.adInfos[loadIndex])
        if (currentAd != null) {
            // The callbacks route back to this placement's handlers, which all work on currentAd.
            currentAd?.onAdRequest = {
                onAdRequest()
            }
            currentAd?.onAdLoaded = {
                onAdLoaded()
            }
            currentAd?.onAdLoadFailed = {
                onAdLoadFailed()
            }
            currentAd?.load(
                AdManager.instance.serverIp,
                AdManager.instance.serverName,
                AdManager.instance.countryCode,
            )
        } else {
            // Skips a config that has no model: it moves to the next index, or wraps to 0 and
            // counts a round, then recurses until a model loads or the round guard stops it.
            if (loadIndex == adPlacementInfo.adInfos.size - 1) {
                loadRound++
                loadIndex = 0
            } else {
                loadIndex++
            }
            loadAd()
        }
    }

    private fun onAdLoadFailed() {
        requesting = false
        // Clears the timing fields, so a failed ad is treated as never loaded.
        currentAd!!.requestTimeStamp = 0
        currentAd!!.loadedTimeStamp = 0
        currentAd!!.loadedTime = 0f
        currentAd!!.isLoading = false
        AdManager.instance.notifyAdLoadFailed(currentAd!!, adPlacementInfo.placementName)
        // 重试
        if (currentAd!!.adInfo.platformType == "admob") {
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    delay(3000)
                }
                withContext(Dispatchers.Main) {
                    if (loadIndex == adPlacementInfo.adInfos.size - 1) {
                        loadRound++
                        loadIndex = 0
                    } else {
                        loadIndex++
                    }
                    loadAd()
                }
            }
        } else {
            if (loadIndex == adPlacementInfo.adInfos.size - 1) {
                loadRound++
                loadIndex = 0
            } else {
                loadIndex++
            }
            loadAd()
        }
    }

    private fun onAdLoaded() {
        requesting = false
        // 广告加载完成
        val currentTimeMillis = System.currentTimeMillis()
        // Load duration in ms, for example a request at 1000 and completion at 1800 gives 800f.
        val loadedTime = (currentTimeMillis - currentAd!!.requestTimeStamp).toFloat()
        currentAd!!.loadedTimeStamp = currentTimeMillis
        currentAd!!.loadedTime = loadedTime
        currentAd!!.isLoading = false
        // proxyAd reflects the most recently loaded ad.
        proxyAd = currentAd!!.isProxyAd
        ads.add(currentAd!!)
        // Captured before loadAd can replace currentAd, so the notification below names the ad
        // that just loaded.
        val loadedAd = currentAd!!
        // 没达到缓存上限，继续缓存
        if (ads.size < adPlacementInfo.cacheCount) {
            Logger.log("ads.size < adPlacementInfo.cacheCount")
            loadAd()
        }
        AdManager.instance.notifyAdLoaded(loadedAd, adPlacementInfo.placementName)
    }

    private fun onAdRequest() {
        requesting = true
        currentAd!!.requestTimeStamp = System.currentTimeMillis()
        currentAd!!.loadedTimeStamp = 0
        currentAd!!.loadedTime = 0f
        currentAd!!.isLoading = true
        AdManager.instance.notifyAdRequest(currentAd!!, adPlacementInfo.placementName)
    }

    /**
     * Restarts the walk at the first config of the new list; loadRound and the cached ads are
     * kept.
     */
    fun updatePlacementInfo(adPlacementInfo: AdPlacementInfo) {
        this.adPlacementInfo = adPlacementInfo
        loadIndex = 0
    }
}
