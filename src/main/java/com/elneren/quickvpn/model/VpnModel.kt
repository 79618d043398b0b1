/*
 * Serializable server description with address, location, timing and credential fields, so the
 * Config and ServerConfig lists that hold it can be serialized too.
 */
package com.elneren.quickvpn.model

import java.io.Serializable

class VpnModel : Serializable {
    var serverId = 0
    var serverName = ""
    var serverIp = ""
    var countryName = ""
    var countryCode = ""
    var city: String? = null
    var regionName: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var delay: Long = 0
    var connSuccessTime: Long = 0
    var isConnected = false
    var cert: String? = null
    var ikeCert: String? = null
    var method: String? = null
    var password: String? = null
    var port: String? = null
    var protocolType: String? = null
    /**
     * Unlike the other nullable fields, this one starts as "2" rather than null.
     */
    var protocolMode:String? = "2"
    var username: String? = null
}
