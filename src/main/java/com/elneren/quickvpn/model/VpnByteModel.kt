/*
 * Holds four Long counters, all starting at zero: in and out totals and in and out speeds.
 */
package com.elneren.quickvpn.model

class VpnByteModel {
    var totalIn: Long = 0
    var totalOut: Long = 0
    var inSpeed: Long = 0
    var outSpeed: Long = 0
}
