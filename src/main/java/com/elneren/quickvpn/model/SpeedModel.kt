/*
 * Pairs a server id and IP with a Long delay that defaults to zero.
 */
package com.elneren.quickvpn.model

class SpeedModel {
    var serverId = 0
    var serverIp =""
    var delay: Long = 0
}
