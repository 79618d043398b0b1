/*
 * Describes one ad unit by its type code, unit id, priorities and platform, and prints a readable
 * summary of it.
 */
package com.lorvono.myadlibrary.model.config

class AdInfo {
    //广告类型：0：native; 1: inter; 2: open; 3:banner ;4:reward
    var adType = 0

    var unitId: String = ""
    var loadPriority: Int = 0
    var priority: Int = 0
    var platformType:String = ""

    override fun toString(): String {
        // Unknown type codes print as an empty name, and priority and platformType are left out of
        // the text.
        var type = when (adType) {
            0 -> "native"
            1 -> "inter"
            2 -> "open"
            3 -> "banner"
            4 -> "rewarded"
            else -> ""
        }

        return "AdInfo(adType=${type}, unitId='$unitId', loadPriority=$loadPriority)"
    }


}
