/*
 * Builds one fixed ad configuration and registers it. createConfig calls createPlacement four
 * times, each time for the admob platform at level "levelH" with default priorities. Each
 * resulting placement holds exactly one AdInfo. createConfig appends the placements in a fixed
 * order, attaches a click map, and passes the finished object to AdConfigStore.setConfig before
 * returning it.
 */
package app.adconfig

import adutil.AdConfigStore
import com.lorvono.myadlibrary.model.config.AdConfigNew
import com.lorvono.myadlibrary.model.config.AdInfo
import com.lorvono.myadlibrary.model.config.AdPlacementInfo

/**
 * 广告配置工厂
 */
object AdConfigFactory {

    /**
     * 创建一个只含单个广告源的广告位配置，cacheCount 与 failCount 固定为 1。
     *
     * @param placementName     广告位名，例如 "interSplash"
     * @param level             广告位级别，例如 "levelH"
     * @param adType            广告类型整数（广告位与广告源共用）
     * @param platformType      平台名，例如 "admob"
     * @param unitId            广告单元 id
     * @param loadPriority      加载优先级
     * @param priority          展示优先级
     */
    fun createPlacement(
        placementName: String,
        level: String,
        adType: Int,
        platformType: String,
        unitId: String,
        loadPriority: Int = 6,
        priority: Int = 6,
    ): AdPlacementInfo = AdPlacementInfo().apply {
        this.placementName = placementName
        this.cacheCount = 1
        this.level = level
        // The placement and its single AdInfo receive the same adType argument, so the two always
        // agree when built here.
        this.adType = adType
        this.failCount = 1

        // Inside this nested apply, `this` is the AdInfo, while the right-hand names still resolve
        // to the function parameters, because parameters take precedence over receiver members.
        val adInfo = AdInfo().apply {
            this.adType = adType
            this.platformType = platformType
            this.unitId = unitId
            this.loadPriority = loadPriority
            this.priority = priority
        }

        // A new one-element list replaces whatever adInfos held before, so the placement ends with
        // exactly this one source.
        this.adInfos = ArrayList<AdInfo>().apply {
            add(adInfo)
        }
    }

    /**
     * 创建完整的广告配置对象（4 个广告位 + 点击配置），并交给 AdConfigStore。
     */
    fun createConfig(): AdConfigNew {
        // Each call builds a fresh AdConfigNew, and the adds below append to its adPlacements list
        // in the order interSplash, interConnection, nativeMain, nativeConnection.
        val config = AdConfigNew().apply {
            adPlacements.add(
                createPlacement(
                    placementName = "interSplash",
                    level = "levelH",
                    adType = 1,
                    platformType = "admob",
                    unitId = "YOUR_INTER_SPLASH_UNIT_ID"
                )
            )

            adPlacements.add(
                createPlacement(
                    placementName = "interConnection",
                    level = "levelH",
                    adType = 1,
                    platformType = "admob",
                    unitId = "YOUR_INTER_CONNECTION_UNIT_ID"
                )
            )

            // The two native placements pass adType 0 and the two inter placements pass 1; apart
            // from name and unit id, all four are otherwise identical.
            adPlacements.add(
                createPlacement(
                    placementName = "nativeMain",
                    level = "levelH",
                    adType = 0,
                    platformType = "admob",
                    unitId = "YOUR_NATIVE_MAIN_UNIT_ID"
                )
            )

            adPlacements.add(
                createPlacement(
                    placementName = "nativeConnection",
                    level = "levelH",
                    adType = 0,
                    platformType = "admob",
                    unitId = "YOUR_NATIVE_CONNECTION_UNIT_ID"
                )
            )

            // Assigns a read-only map of nine keys, each mapped to the string "4.0".
            clickConfig = mapOf(
                "inter_splash" to "4.0",
                "inter_connection" to "4.0",
                "inter_main" to "4.0",
                "inter_Cancel" to "4.0",
                "inter_Failed" to "4.0",
                "native_main" to "4.0",
                "native_connection" to "4.0",
                "native_ip" to "4.0",
                "native_server" to "4.0"
            )
        }

        // The store receives the same instance that is returned, so later changes a caller makes
        // to it act on that object.
        AdConfigStore.setConfig(config)
        return config
    }
}
