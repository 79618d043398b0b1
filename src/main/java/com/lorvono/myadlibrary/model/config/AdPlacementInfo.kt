/*
 * Describes one placement: its ad type, the ad units listed under it, its cache and fail counts,
 * and a level.
 */
package com.lorvono.myadlibrary.model.config

class AdPlacementInfo {
    var adType: Int = 0

    //是否创建过广告
    var isCreated: Boolean = false
    var cacheCount: Int = 1

    var placementName: String = ""
    var adInfos: ArrayList<AdInfo> = arrayListOf()
    var level: String = ""

    var failCount: Int = 1

}
