/*
 * Serializable holder pairing an app code and name with lists of servers and package
 * configurations.
 */
package com.elneren.quickvpn.model

import java.io.Serializable

class Config : Serializable {
    var appCode: String? = null
    var appName: String? = null
    var serverList: ArrayList<VpnModel> = ArrayList()
    var appPackageConfigurationList: ArrayList<UnProxyModel> = ArrayList()
}
