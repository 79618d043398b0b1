/*
 * Serializable bundle of VpnModel servers, one country-code string and a list of package names.
 */
package com.elneren.quickvpn.model

import java.io.Serializable

class ServerConfig : Serializable {
    var serverList = ArrayList<VpnModel>()
    var countryCodes = ""
    var configPackages = ArrayList<String>()
}
