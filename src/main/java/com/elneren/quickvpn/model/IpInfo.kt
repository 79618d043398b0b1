/*
 * Plain holder for IP lookup fields; each is a non-null string that starts empty, and toString
 * prints all eleven.
 */
package com.elneren.quickvpn.model

class IpInfo {
    var status = ""
    var country = ""
    var countryCode = ""
    var region = ""
    var regionName = ""
    var city = ""
    /**
     * Coordinates are kept as text, not as numbers.
     */
    var lat = ""
    var lon = ""
    var timezone = ""
    var isp = ""
    var query = ""

    override fun toString(): String {
        return "IpInfo(status='$status', country='$country', countryCode='$countryCode', region='$region', regionName='$regionName', city='$city', lat='$lat', lon='$lon', timezone='$timezone', isp='$isp', query='$query')"
    }
}
