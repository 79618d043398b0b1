/*
 * Holds mutable numeric settings with preset defaults; implementing Serializable lets an instance
 * pass through Java serialization.
 */
package com.elneren.quickvpn.model

import java.io.Serializable

class SwitchModel : Serializable {

    /**
     * The Long and Int types of these fields are part of that serialized form.
     */
    var delay_time: Long = 8000
    var total_time: Int = 8
    var re_time: Long = 8000
    var re_count: Int = 3

    var splash: Int = 1
    var bbCount = 5
    var aaCount = 5

    var speed_end: Int = 1
    var repair_end: Int = 1

    var speed_start: Int = 0
    var repair_start: Int = 0


    var nMain: Int = 1
    var nConnection: Int = 1
    var nSpeed: Int = 1
    var nReport: Int = 1
    var nIp: Int = 0
    var nServer: Int = 0
    var back: Int = 0
}
