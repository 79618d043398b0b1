/*
 * Receives VPN byte-count callbacks and republishes inBytes and outBytes as LiveData, leaving the
 * diff values unused.
 */
package com.elneren.quickvpn.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import de.blinkt.openvpn.core.VpnStatus

class ConnectionViewModel : BaseViewModel() , VpnStatus.ByteCountListener {
    var inValue = MutableLiveData<Long>()
    var outValue = MutableLiveData<Long>()

    override fun updateByteCount(
        inBytes: Long,
        outBytes: Long,
        diffIn: Long,
        diffOut: Long
    ) {
        // postValue works from any thread, and when several posts arrive before the main thread
        // runs, only the latest is kept.
        inValue.postValue(inBytes)
        outValue.postValue(outBytes)
    }
}
