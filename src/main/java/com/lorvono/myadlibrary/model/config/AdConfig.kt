/*
 * Holds ad settings as four placement lists, inter and native each split into normal and high,
 * plus a string-to-string click map.
 */
package com.lorvono.myadlibrary.model.config

class AdConfig {
    var adInterPlacementNormal: ArrayList<AdPlacementInfo> = arrayListOf()
    var adNativePlacementNormal: ArrayList<AdPlacementInfo> = arrayListOf()
    var adInterPlacementHigh: ArrayList<AdPlacementInfo> = arrayListOf()
    var adNativePlacementHigh: ArrayList<AdPlacementInfo> = arrayListOf()
    var clickConfig: Map<String, String> = linkedMapOf()
}
