/*
 * Drives the main screen's network data: each public method starts a request through a
 * BaseViewModel launch helper and names the LiveData field meant to receive the result, which
 * screens observe. The three fetch methods send the same JSON body of app code, adjusted country
 * code and version name, and differ only in endpoint, target field and the last launch argument.
 * The ping methods route a server list to either the high or the normal sorted-list field.
 */
package com.elneren.quickvpn.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.lorvono.myadlibrary.model.config.AdConfig
import com.google.gson.Gson
import com.elneren.quickvpn.model.IpInfo
import com.elneren.quickvpn.model.ServerConfig
import com.elneren.quickvpn.model.VpnModel
import okhttp3.MediaType
import okhttp3.RequestBody
import app.countryflag.Logger
import app.countryflag.AnalyticsLogger

class MainViewModel : BaseViewModel() {

    val ipString: MutableLiveData<String> = MutableLiveData()
    val ipInfoNew: MutableLiveData<IpInfo> = MutableLiveData()
    val changeServer: MutableLiveData<VpnModel> = MutableLiveData()
    var configNew: MutableLiveData<ServerConfig> = MutableLiveData()
    var highListSortedByPing: MutableLiveData<List<VpnModel>> = MutableLiveData()
    var normalListSortedByPing: MutableLiveData<List<VpnModel>> = MutableLiveData()
    var adConfig: MutableLiveData<AdConfig> = MutableLiveData()
    var configMap: MutableLiveData<Map<String, String>> = MutableLiveData()

    fun getIp(
        showHint: Boolean = false,
    ) {
        launchString({ httpUtilIp.getIp() }, ipString, showHint)
    }

    fun getIpInfo(
        ip: String,
        showHint: Boolean = false,
    ) {
        launchIpInfo({ httpUtilIpInfo.getIpInfo(ip, "us") }, ipInfoNew, showHint)
    }

    fun getServerListNew() {
        Logger.logAdError("getServerList  MainViewModel")
        val params = HashMap<String, String>()
        params["appCode"] = "14"
        // Reads country_code from the analytics common params; an empty value becomes US and GB is
        // rewritten to UK, so a GB user sends "UK" while FR is sent unchanged.
        var countryCode = "${AnalyticsLogger.getCommonParams()["country_code"]}"
        if (countryCode.isEmpty()) {
            countryCode = "US"
        } else if (countryCode == "GB") {
            countryCode = "UK"
        }
        params["countryCode"] = countryCode
        params["versionName"] = "1.2.9"
        // Gson turns the map into a flat JSON object, e.g.
        // {"appCode":"14","countryCode":"UK","versionName":"1.2.9"}.
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        launch({ httpUtilNew.getServerList(requestBody) }, configNew, false, false, 88)
    }

    fun setChangeServer(vpnModel: VpnModel) {
        // postValue lets a server change be posted from any thread; if several are posted before
        // the main thread runs, observers see only the latest.
        changeServer.postValue(vpnModel)
    }

    fun startPingHighList(list: ArrayList<VpnModel>) {
        // Hands the list to launchPing with highListSortedByPing as the target;
        // startPingNormalList uses normalListSortedByPing, so the two lists never share a field.
        launchPing(list, highListSortedByPing)
    }

    fun startPingNormalList(list: ArrayList<VpnModel>) {
        launchPing(list, normalListSortedByPing)
    }

    fun fetchAdConfig() {
        Logger.logAdError("getAdConfig  MainViewModel")
        val params = HashMap<String, String>()
        params["appCode"] = "14"
        // Same body construction as getServerListNew and fetchConfigMap; a change to the request
        // format has to be made in all three.
        var countryCode = "${AnalyticsLogger.getCommonParams()["country_code"]}"
        if (countryCode.isEmpty()) {
            countryCode = "US"
        } else if (countryCode == "GB") {
            countryCode = "UK"
        }
        params["countryCode"] = countryCode
        params["versionName"] = "1.2.9"
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        launch({ httpUtilNew.getAdConfig(requestBody) }, adConfig, false, false, 66)
    }

    fun fetchConfigMap() {
        val params = HashMap<String, String>()
        params["appCode"] = "14"
        var countryCode = "${AnalyticsLogger.getCommonParams()["country_code"]}"
        if (countryCode.isEmpty()) {
            countryCode = "US"
        } else if (countryCode == "GB") {
            countryCode = "UK"
        }
        params["countryCode"] = countryCode
        params["versionName"] = "1.2.9"
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        // Unlike the other two fetches, this call goes through httpUtilNewNormal rather than
        // httpUtilNew.
        launch({ httpUtilNewNormal.getConfigMap(requestBody) }, configMap, false, false, 77)
    }


}
