/*
 * Reports app and VPN connection events to a backend as JSON POST requests. Each push method takes
 * a snapshot of device, locale and network fields from buildPushParams. It then sets its own
 * numeric eventType and connection details and hands a request-building block to pushData, which
 * runs it on GlobalScope with retries. initUuid must run first: it loads or creates the stored
 * user id that every snapshot carries, sends the install or open event, and starts the
 * advertising-id lookup. pushSuccess sets successReported and starts the per-minute heartbeat
 * loop, which resetSuccessReported stops.
 */
package com.elneren.quickvpn.utils

import android.os.Build
import android.webkit.WebSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import common.QuickApp
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.network.ApiClient
import app.network.ApiService
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.countryflag.AnalyticsLogger
import app.countryflag.Logger
import app.countryflag.ServerCache

object PushUtil {

    /**
     * Empty until initUuid runs; buildPushParams copies the current value, so events built before
     * then carry an empty userId.
     */
    private var uuid = ""
    /**
     * Written by the background thread in requestGaid; it stays empty if the lookup fails or has
     * not finished when a snapshot is taken.
     */
    var gaid = ""
    var successReported = false
        private set

    /**
     * Reset to 0 by any successful pushData request and raised by each failure, both under the
     * PushUtil lock.
     */
    var failCount = 0
    /**
     * Raised on every pushHeart call and sent as timeLength: the first heartbeat after pushSuccess
     * posts 1 at the one-minute mark, the next posts 2, unless earlier calls already raised it.
     */
    private var heartCount = 0
    /**
     * Holds only the most recently launched heartbeat job, which is the one resetSuccessReported
     * cancels.
     */
    private var heartJob: Job? = null

    /**
     * The API client is fetched on the first access to api, not when the object is initialised.
     */
    private val apiLazy = lazy { ApiClient.getInstance().getApi() }

    val api: ApiService
        get() = apiLazy.value

    fun requestGaid() {
        // The advertising-id lookup blocks, so it runs on a plain thread; any exception leaves
        // gaid empty.
        thread {
            var realGaid = ""
            try {
                realGaid =
                    AdvertisingIdClient.getAdvertisingIdInfo(QuickApp.getAppContext()).id.toString()
            } catch (e: Exception) {
            }

            gaid = realGaid
        }
    }

    /**
     * Returns a fresh map on each call, so callers can overwrite eventType, connection fields,
     * remark and timeLength without affecting other events; those fields hold empty strings or 0
     * until a caller sets them.
     */
    fun buildPushParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["userId"] = uuid
        params["appid"] = "14"
        params["eventType"] = ""
        params["connectionProtocol"] = ""
        params["vpsIp"] = ""
        params["port"] = ""
        params["country"] = AnalyticsLogger.getCommonParams()["country_code"].toString()
        params["networkType"] = AnalyticsLogger.getCommonParams()["network"].toString()
        // Holds the locale's region rather than its language, so a default of en_US gives US.
        params["deviceLanguage"] = Locale.getDefault().getCountry().uppercase()
        params["version"] = "1.2.9"
        params["androidVersion"] = Build.VERSION.RELEASE
        params["sdkVersion"] = Build.VERSION.SDK_INT
        params["product"] = Build.PRODUCT
        params["brand"] = Build.BRAND
        params["manufacture"] = Build.MANUFACTURER
        params["display"] = Build.DISPLAY
        params["hardware"] = Build.HARDWARE
        params["appRelease"] = Build.VERSION.RELEASE
        params["mnc"] = QuickApp.getAppContext().getResources().getConfiguration().mnc
        params["mcc"] = QuickApp.getAppContext().getResources().getConfiguration().mcc
        params["gaid"] = gaid
        params["webuseragent"] = getWebUserAgent()
        params["useragent"] = System.getProperty("http.agent")
        params["remark"] = ""
        params["timeLength"] = 0
        return params
    }

    /**
     * Serialises the map with Gson into a JSON body; Int values such as eventType and sdkVersion
     * become JSON numbers.
     */
    fun buildRequestBody(params: HashMap<String, Any>): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(params)
        )
    }

    /**
     * Falls back to an empty string if the WebView settings lookup throws.
     */
    fun getWebUserAgent(): String {
        return try {
            WebSettings.getDefaultUserAgent(QuickApp.getAppContext())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A missing id, an empty one or the literal text null counts as a first launch: a new random
     * UUID is stored and the install event is sent; otherwise the open event is sent. Both events
     * are built before requestGaid starts, so they carry whatever gaid was already set.
     */
    fun initUuid() {
        uuid = ServerCache.getString("MMKV_KEY_UUID") ?: ""
        if (uuid.length == 0 || uuid == "null") {
            uuid = UUID.randomUUID().toString()
            ServerCache.putString("MMKV_KEY_UUID", uuid)
            pushInstall()
        } else {
            pushOpen()
        }
        requestGaid()
    }

    /**
     * The caller's JSON text is sent as a plain string in remark, nested inside the outer JSON
     * rather than merged into it.
     */
    fun pushAdValue(json: String) {
        Logger.logInfo("http start==>pushAdValue")
        val params = buildPushParams()
        params["eventType"] = 9
        params["remark"] = json
        // params is captured once, so every retry in pushData re-serialises the same snapshot.
        pushData({
            val body = buildRequestBody(params)
            api.postRequest(body)
        }, 9)
    }

    fun pushCancel(connectionProtocol: Int, vpsIp: String, port: String, remark: String) {
        Logger.logInfo("http start==>pushCancel")
        val params = buildPushParams()
        params["eventType"] = 4
        params["connectionProtocol"] = connectionProtocol
        params["vpsIp"] = vpsIp
        params["port"] = port
        params["remark"] = remark
        pushData({
            val body = buildRequestBody(params)
            api.postRequest(body)
        }, 4)
    }

    // Runs the request; on failure retries while the shared failure counter stays at or below 3.
    fun pushData(block: suspend CoroutineScope.() -> ResponseBody, type: Int) {
        GlobalScope.launch {
            try {
                block()
                // Any success clears the counter, so later failures get their full retry allowance
                // again.
                synchronized(this@PushUtil) { failCount = 0 }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                Logger.logInfo("error==>" + throwable.localizedMessage + ", eventType = " + type)
                // With no other traffic, an event is tried at most four times: failures raise the
                // counter to 1, 2 and 3 with an immediate retry each, and the fourth failure makes
                // it 4 and stops.
                if (synchronized(this@PushUtil) { ++failCount } <= 3) {
                    pushData(block, type)
                }
            }
        }
    }

    fun pushFailed(connectionProtocol: Int, vpsIp: String, port: String) {
        Logger.logInfo("http start==>pushFailed")
        val params = buildPushParams()
        params["eventType"] = 6
        params["connectionProtocol"] = connectionProtocol
        params["vpsIp"] = vpsIp
        params["port"] = port
        pushData({
            val body = buildRequestBody(params)
            api.postRequest(body)
        }, 6)
    }

    // Sends a heartbeat every minute for as long as the connection stays reported as successful.
    fun pushHeart(connectionProtocol: Int, vpsIp: String, port: String) {
        Logger.logInfo("http start==>pushHeart")
        heartCount++
        val params = buildPushParams()
        params["eventType"] = 7
        params["timeLength"] = heartCount
        params["connectionProtocol"] = connectionProtocol
        params["vpsIp"] = vpsIp
        params["port"] = port
        // The params snapshot is built before the wait, so each heartbeat carries the count taken
        // when it was scheduled.
        heartJob = GlobalScope.launch {
            withContext(Dispatchers.IO) {
                delay(60000)
                // resetSuccessReported cancels this wait, so a loop from an earlier connection
                // ends there and never posts alongside a newer one.
                if (successReported) {
                    // A failed heartbeat post is logged, not retried, and the loop still schedules
                    // the next round.
                    try {
                        val body = buildRequestBody(params)
                        api.postRequest(body)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Logger.logInfo("error==>" + throwable.localizedMessage)
                    }
                    // Each round launches a new job and replaces heartJob, so cancellation targets
                    // the wait that is pending.
                    pushHeart(connectionProtocol, vpsIp, port)
                }
            }
        }
    }

    fun pushInstall() {
        Logger.logInfo("http start==>pushInstall")
        val params = buildPushParams()
        params["eventType"] = 1
        pushData({
            val body = buildRequestBody(params)
            api.postRequest(body)
        }, 1)
    }

    fun pushOpen() {
        Logger.logInfo("http start==>pushOpen")
        val params = buildPushParams()
        params["eventType"] = 2
        pushData({
            val body = buildRequestBody(params)
            api.postRequest(body)
        }, 2)
    }

    fun pushStart(connectionProtocol: Int, vpsIp: String, port: String) {
        Logger.logInfo("http start==>pushStart")
        val params = buildPushParams()
        params["eventType"] = 3
        params["connectionProtocol"] = connectionProtocol
        params["vpsIp"] = vpsIp
        params["port"] = port
        pushData({
            val body = buildRequestBody(params)
            api.postRequest(body)
        }, 3)
    }

    fun pushSuccess(connectionProtocol: Int, vpsIp: String, port: String, time: String) {
        Logger.logInfo("http start==>pushSuccess")
        val params = buildPushParams()
        params["eventType"] = 5
        params["connectionProtocol"] = connectionProtocol
        params["vpsIp"] = vpsIp
        params["port"] = port
        params["remark"] = time
        pushData({
            val body = buildRequestBody(params)
            api.postRequest(body)
        }, 5)
        // Set before pushHeart so the first heartbeat finds it true after its minute; it does not
        // wait for the success event's own request to finish.
        successReported = true
        pushHeart(connectionProtocol, vpsIp, port)
    }

    /**
     * Cancelling the pending job ends the wait at once, and any round that starts later sees the
     * flag false and posts nothing.
     */
    fun resetSuccessReported() {
        successReported = false
        heartJob?.cancel()
    }
}
