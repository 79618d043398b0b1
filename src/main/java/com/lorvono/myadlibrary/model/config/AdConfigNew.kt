/*
 * Holds one flat list of ad placements plus a string-to-string click map.
 */
package com.lorvono.myadlibrary.model.config

class AdConfigNew {
    var adPlacements: ArrayList<AdPlacementInfo> = arrayListOf()
    var clickConfig: Map<String, String> = linkedMapOf()
}
