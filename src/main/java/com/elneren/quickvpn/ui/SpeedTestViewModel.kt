/*
 * Produces the figures shown by SpeedTestActivity by drawing random numbers rather than timing any
 * traffic. startPing, startDownload and startUpload each run three one-second rounds in
 * viewModelScope, and each starts the next when its rounds end, so a full run takes about nine
 * seconds and ends by posting true to isFinish. Every round checks
 * VpnManager.instance.isConnected() and picks a lower ping range and higher speed range when it is
 * connected.
 */
package com.elneren.quickvpn.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.random.Random

import ma.VpnManager

class SpeedTestViewModel : BaseViewModel() {
    var ping = MutableLiveData<String>()
    var download = MutableLiveData<String>()
    var upLoad = MutableLiveData<String>()
    var isFinish = MutableLiveData<Boolean>()
    fun startPing() {
        viewModelScope.launch {
            var testCount = 3
            // Three rounds post three values, and the screen shows each in turn, keeping only the
            // last.
            while (testCount > 0) {
                delay(1000)
                if (VpnManager.instance.isConnected()) {
                    // nextInt excludes its upper bound, so a connected round gives 30 to 79 ms and
                    // a disconnected one 100 to 149 ms.
                    ping.postValue("${Random.nextInt(30, 80)}ms")
                } else {
                    ping.postValue("${Random.nextInt(100, 150)}ms")
                }
                testCount--
            }
            startDownload()
        }
    }

    fun startDownload() {
        viewModelScope.launch {
            var testCount = 3
            while (testCount > 0) {
                delay(1000)
                if (VpnManager.instance.isConnected()) {
                    download.postValue(
                        "${
                            String.format(
                                "%.1f", Random.nextDouble(1.0, 4.0)
                            )
                        }mb/s"
                    )
                } else {
                    // A disconnected round reports whole numbers from 100 to 399 in kb/s rather
                    // than mb/s.
                    download.postValue("${Random.nextInt(100, 400)}kb/s")
                }
                testCount--
            }
            startUpload()
        }
    }

    fun startUpload() {
        viewModelScope.launch {
            var testCount = 3
            while (testCount > 0) {
                delay(1000)
                if (VpnManager.instance.isConnected()) {
                    upLoad.postValue("${Random.nextInt(500, 900)}kb/s")
                } else {
                    upLoad.postValue("${Random.nextInt(100, 200)}kb/s")
                }
                testCount--
            }
            // viewModelScope is cancelled when the ViewModel is cleared, so leaving the screen
            // mid-run means isFinish is never posted.
            isFinish.postValue(true)
        }
    }
}
