/*
 * Serializable holder for one ad value report: micros amount, currency and precision type, with
 * unit, placement, ad type, server and country details.
 */
package com.lorvono.myadlibrary.model

import java.io.Serializable

class PushAdValueModel : Serializable {
    var countryCode: String? = null
    var currencyCode: String? = null
    var adPlace: String? = null
    var serverName: String? = null
    var precisionType: Int = 0
    var isNet = false
    var adType :Int = 0
    var valueMicros: Long = 0
    var unitId : String? = null
    var serverIp: String = ""
}
