/*
 * Serializable per-app record; only id and status are non-null, and both start at zero.
 */
package com.elneren.quickvpn.model

import java.io.Serializable

class UnProxyModel : Serializable {
    var id = 0
    var appCode: String? = null
    var status = 0
    var appCountry: String? = null
    var appName: String? = null
    var appPackageName: String? = null
    var remark: String? = null
}
