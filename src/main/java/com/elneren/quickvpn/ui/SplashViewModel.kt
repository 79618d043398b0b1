/*
 * Backs the splash screen with three LiveData fields that SplashActivity observes: the server
 * config and the two ping-sorted server lists. getServerListNew posts the request result to
 * configNew, and each ping method hands its list to launchPing with the matching LiveData as
 * target.
 */
package com.elneren.quickvpn.ui

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import app.countryflag.AnalyticsLogger

import com.google.gson.Gson
import com.elneren.quickvpn.model.ServerConfig
import com.elneren.quickvpn.model.VpnModel

import okhttp3.MediaType
import okhttp3.RequestBody

class SplashViewModel : BaseViewModel() {
    var highListSortedByPing = MutableLiveData<List<VpnModel>>()
    var normalListSortedByPing = MutableLiveData<List<VpnModel>>()
    var configNew = MutableLiveData<ServerConfig?>()


    /**
     * Sends a JSON body with fixed app fields and the user's country code, where empty becomes
     * "US" and "GB" becomes "UK".
     */
    fun getServerListNew() {
        val hashMap = HashMap<String, String>()
        hashMap["appCode"] = "14"
        var country = AnalyticsLogger.getCommonParams()["country_code"].toString()
        if (country.isEmpty()) country = "US"
        if (country == "GB") country = "UK"
        hashMap["countryCode"] = country
        hashMap["versionName"] = "1.2.9"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(hashMap))
        // 88 is the apiIndex that errorResult reads when the request fails; the result is posted
        // to configNew.
        launch({ httpUtilNew.requestServerList(body) }, configNew, false, false, 88)
    }

    /**
     * The high-list result is what makes SplashActivity set isListLoaded.
     */
    fun startPingHighList(list: ArrayList<VpnModel>) {
        launchPing(list, highListSortedByPing)
    }

    fun startPingNormalList(list: ArrayList<VpnModel>) {
        launchPing(list, normalListSortedByPing)
    }
}
