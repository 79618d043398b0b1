/*
 * Builds and posts the server-list request and starts ping jobs, exposing each result through its
 * own LiveData for ServerActivity to observe. configNew receives the fetched config. The two ping
 * methods feed separate LiveData, so the activity can treat the high-list result alone as the end
 * of loading.
 */
package com.elneren.quickvpn.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.google.gson.Gson
import com.elneren.quickvpn.model.ServerConfig
import com.elneren.quickvpn.model.VpnModel
import app.countryflag.AnalyticsLogger
import app.countryflag.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

class ServerViewModel : BaseViewModel() {

    var configNew = MutableLiveData<ServerConfig>()

    var highListSortedByPing = MutableLiveData<List<VpnModel>>()
    var normalListSortedByPing = MutableLiveData<List<VpnModel>>()

    /**
     * Posts appCode, countryCode and versionName as a JSON body. The 88 passed to launch is the
     * apiIndex that ServerActivity.errorResult handles.
     */
    fun getServerListNew() {
        Logger.logAdError("getServerList  MainViewModel")

        val params = HashMap<String, CharSequence>()
        params["appCode"] = "14"
        var countryCode= AnalyticsLogger.getCommonParams()["country_code"].toString()
        // An empty country code falls back to "US" and "GB" is sent as "UK", while every other
        // code passes through unchanged.
        if (countryCode.isEmpty()) {
            //国家码为空
            countryCode = "US"
        }else if (countryCode == "GB") {
            countryCode = "UK"
        }
        params["countryCode"] = countryCode
        params["versionName"] = "1.2.9"
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(params)
        )
        launch({ httpUtilNew.postServerList(body) }, configNew, false, false, 88)
    }

    /**
     * launchPing comes from BaseViewModel and posts the sorted list to the LiveData passed in.
     */
    fun startPingHighList(list: ArrayList<VpnModel>) {
        launchPing(list, highListSortedByPing)
    }

    fun startPingNormalList(list: ArrayList<VpnModel>) {
        launchPing(list, normalListSortedByPing)
    }

}
