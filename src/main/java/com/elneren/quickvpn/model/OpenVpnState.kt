/*
 * Mutable snapshot of an OpenVPN status event; every field is nullable and starts as null.
 */
package com.elneren.quickvpn.model

import android.content.Intent
import de.blinkt.openvpn.core.ConnectionStatus

class OpenVpnState {
    var state: String? = null
    var logMessage:String? = null
    var level:ConnectionStatus? = null
    var localizedResId: Int? = null
    var intent:Intent? = null
}
