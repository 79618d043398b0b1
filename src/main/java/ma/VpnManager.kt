/*
 * Keeps the state of a single VPN connection in one shared object. OpenVPN status callbacks enter
 * through updateState, which maps them to State and passes them to applyState; applyState drives
 * the connecting and connected flags, the timeout, analytics events, push reports and listener
 * calls. setModel must run before setConnectionType, which throws without a model. setStopInfo
 * must run before a stop so the disconnect branch logs the matching event. When the ad proxy is
 * on, a connect that follows START is reported through onConnectSuccess only after a proxy ad
 * loads or an animator runs for the configured delay, whichever comes first; a connect with no
 * START before it is handled as a restored connection.
 */
package ma

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.adevent.AdEventListener
import app.countryflag.AnalyticsLogger
import app.countryflag.Logger
import app.countryflag.NetworkInfoHelper
import app.countryflag.ServerCache
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.elneren.quickvpn.model.VpnModel
import com.elneren.quickvpn.ui.ConnectionActivity
import com.elneren.quickvpn.utils.PushUtil
import common.QuickApp
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import java.util.Locale
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VpnManager : VpnStatus.StateListener {
    /**
     * Listeners receive the State after each handled state change, and once more when they
     * register.
     */
    interface StateListener { fun stateChanged(state: State) }

    /**
     * START, CONNECTED and DISCONNECTED each get their own handling in applyState; TIMEOUT comes
     * from TimeoutTask, and nothing in this object applies TOTAL_TIME_OUT.
     */
    enum class State { START, CONNECTED, DISCONNECTED, TIMEOUT, TOTAL_TIME_OUT }

    /** 正在连接：进入 START 态置 true，连接成功或断开后置 false */
    var connecting = false
    /**
     * Set true on a connect success or a restored connect; START and a handled disconnect set it
     * false. For a connect without START, it picks between the two auto connection types.
     */
    var connected = false
    /** 当前生效协议 */
    var connectionProtocol = "4"
    /** 协议是否处于切换中；状态变化时自动复位为 false */
    private var protocolSwitching = false

    /**
     * Wall-clock millis taken at START; the connection_success and connection_cancel durations are
     * measured from it.
     */
    var startTime = 0L
    /**
     * Start of the current connection on the SystemClock.elapsedRealtime scale; copied into the
     * model's connSuccessTime and reused from there on a restored connect.
     */
    var connectedAt = 0L
    /**
     * Times the ad wait after a proxied connect; onConnectSuccess and DISCONNECTED both cancel it.
     */
    var delayAnimator: ValueAnimator? = null
    var state: State = State.DISCONNECTED
    /**
     * Latest animator value, from 0 to 1000; 1000 means the full configured delay has passed.
     */
    var progress = 0
    /**
     * Used as an analytics event name at START; empty until setConnectionType or a restored
     * connect sets it.
     */
    private var connectionType = ""
    private var model: VpnModel? = null
    /**
     * Set by setStopInfo and never cleared in this object, so the last value given picks the
     * DISCONNECTED branch, including for later disconnects.
     */
    var stopType = ""
    var stopReason = ""
    /**
     * Target protocol, read only by the click_change_protocol_confirm event.
     */
    var changedProtocol: String? = null

    /**
     * A plain list, so a listener added twice is notified twice.
     */
    private val listeners = ArrayList<StateListener>()
    /**
     * At most one timeout is pending: startTimeoutTimer replaces it and cancelTimeout drops it.
     */
    private var timeoutTask: TimerTask? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        Logger.logError("VpnManager Initialized")
        VpnStatus.d(this)
    }

    /**
     * Extends TimerTask but runs as a Runnable posted to mainHandler by startTimeoutTimer.
     */
    class TimeoutTask() : TimerTask() {
        override fun run() {
            // Posted on the main thread's handler, so it runs there like the status callbacks.
            // TIMEOUT falls into the else branch of applyState, which only notifies listeners.
            VpnManager.applyState(VpnManager.State.TIMEOUT)
        }
    }

    /**
     * Sends the current state at once, so a new listener does not have to wait for the next
     * change.
     */
    fun addStateListener(listener: StateListener) {
        listeners.add(listener)
        listener.stateChanged(state)
    }

    /**
     * Removes one registration; a listener added twice stays registered once.
     */
    fun removeStateListener(listener: StateListener) {
        listeners.remove(listener)
    }

    fun isConnected(): Boolean = connected
    fun isConnecting(): Boolean = connecting
    fun isProtocolSwitching(): Boolean = protocolSwitching

    fun setProtocolSwitching(switching: Boolean) {
        protocolSwitching = switching
    }

    /**
     * Needs setModel first; otherwise it throws and connectionType stays unchanged.
     */
    fun setConnectionType(startType: String) {
        if (model == null) {
            throw java.lang.Exception("VpnModel is not Initialized")
        }
        connectionType = startType
    }

    /**
     * Writes both the field and the model, so the protocol that is logged and pushed matches the
     * model that gets saved.
     */
    fun setProtocolType(type: String) {
        connectionProtocol = type
        model?.protocolType = type
    }

    public fun getConnectionType(): String = connectionType

    /**
     * Call before stopping the VPN: the DISCONNECTED branch reads these three values to choose and
     * fill its event.
     */
    fun setStopInfo(stopType: String, stopReason: String, changedProtocol: String?) {
        this.stopType = stopType
        this.stopReason = stopReason
        this.changedProtocol = changedProtocol
    }

    /** 切换协议模式："1"/"0" 切到 "2"，其余切到 "1" */
    fun toggleProtocolMode() {
        // Needs a model set through setModel; otherwise model!! throws.
        val mode = model?.protocolMode
        if (mode != "1" && mode != "0") {
            model!!.protocolMode = "1"
        } else {
            model!!.protocolMode = "2"
        }
    }

    /**
     * removeCallbacks is what stops the pending run, since the task is posted to mainHandler;
     * cancel only marks the TimerTask.
     */
    fun cancelTimeout() {
        timeoutTask?.let { mainHandler.removeCallbacks(it) }
        timeoutTask?.cancel()
        timeoutTask = null
    }

    fun startTimeoutTimer() {
        // Drops any earlier pending timeout, so a repeated START leaves only one.
        timeoutTask?.let { mainHandler.removeCallbacks(it); it.cancel(); timeoutTask = null }
        var connTimeOut: Long = ServerCache.getLong("MMKV_KEY_CONN_TIME")
        // A stored value of 0 selects the default, so the timeout fires 10,000 ms after START.
        if ((0L == connTimeOut)) { connTimeOut = 10_000L }
        timeoutTask = VpnManager.TimeoutTask()
        mainHandler.postDelayed(timeoutTask!!, connTimeOut)
    }

    /** 连接成功：上报埋点、记录连接信息并打开连接页 */
    private fun onConnectSuccess() {
        // Cancelling the animator and removing the ad listener first keeps the other success path
        // from calling this method again.
        delayAnimator?.cancel()
        AdManager.removeListener(adListener)
        val connectTime = System.currentTimeMillis() - startTime
        // Seconds with one decimal; for example, 4,260 ms gives 4.3.
        val strConnectTime = String.format("%.1f", connectTime / 1000f)
        val bundle = buildAnalyticsBundle()
        bundle.putString("server_name", model?.serverName)
        bundle.putString("connection_protocol", connectionProtocol)
        bundle.putString("connection_type", connectionType)
        bundle.putString("connection_time", strConnectTime)
        AnalyticsLogger.logEventWithParams("connection_success", bundle)
        // Uses the elapsedRealtime scale, so the recorded start does not move when the wall clock
        // is changed.
        connectedAt = SystemClock.elapsedRealtime()
        connected = true
        model?.let { AdManager.setServerInfo(it.serverIp, it.serverName, it.countryCode) }
        model?.protocolType = connectionProtocol
        model?.connSuccessTime = connectedAt
        if (model != null) {
            // connectionProtocol must be numeric text for toInt, and the model's port must be
            // non-null, or this line throws.
            PushUtil.pushSuccess(connectionProtocol.toInt(), model!!.serverIp, model!!.port!!, strConnectTime)
        }
        openConnectionPage()
        // Without a model the method returns here, after the page has opened; connecting stays
        // true and listeners are not told.
        val vm = model ?: return
        ServerCache.saveCurrentVpn(vm)
        connecting = false
        for (listener in listeners) {
            listener.stateChanged(state)
        }
    }

    /** 埋点公共参数 */
    private fun buildAnalyticsBundle(): Bundle {
        // Common parameters shared by every event this object logs.
        val bundle = Bundle()
        val tm = QuickApp.getAppContext()
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The SIM country comes first, so "us" becomes "US"; without one, the default locale's
        // country is used.
        if (TextUtils.isEmpty(tm.simCountryIso)) {
            bundle.putString("country_code", Locale.getDefault().country.uppercase(Locale.ROOT))
        } else {
            bundle.putString("country_code", tm.simCountryIso.uppercase(Locale.ROOT))
        }
        // For example, en-US.
        val systemLanguage = Locale.getDefault().language + "-" + Locale.getDefault().country.uppercase()
        bundle.putString("system_language", systemLanguage)
        bundle.putString("android_version", Build.VERSION.RELEASE)
        // Joins brand and model with no separator.
        bundle.putString("device", Build.BRAND + Build.MODEL)
        bundle.putString("network", NetworkInfoHelper.getNetworkType(QuickApp.getAppContext()))
        bundle.putString("app_version", "1.2.9")
        return bundle
    }

    private fun applyState(viewState: State) {
        // Only a real change of state clears the switching flag; a repeated state keeps it.
        if (state != viewState) {
            protocolSwitching = false
        }
        state = viewState
        when (viewState) {
            State.START -> {
                connecting = true
                connected = false
                AdManager.resetServerInfo()
                startTime = System.currentTimeMillis()
                // Each START restarts the timeout, counted from this call.
                startTimeoutTimer()
                val bundle = buildAnalyticsBundle()
                bundle.putString("server_name", model?.serverName)
                bundle.putString("connection_protocol", connectionProtocol)
                // connectionType itself is the event name; it is logged with the same bundle as
                // connection_start.
                AnalyticsLogger.logEventWithParams(connectionType, bundle)
                AnalyticsLogger.logEventWithParams("connection_start", bundle)
                if (model != null) {
                    PushUtil.pushStart(connectionProtocol.toInt(), model!!.serverIp, model!!.port!!)
                }
                for (listener in listeners) {
                    listener.stateChanged(state)
                }
            }
            State.CONNECTED -> {
                // Every connect ends the timeout, whether or not a START came before it.
                cancelTimeout()
                // True means this connect follows a START handled here; false means a connection
                // that was already up, for example after the app restarts.
                if (connecting) {
                    // 配置延时 + 启动加载 + 进度监听
                    val showAdDelay = ServerCache.getLong("MMKV_KEY_AD_DELAY_TIME")
                    // Without the proxy there is no ad wait, so success is reported at once.
                    if (!AdManager.isProxyEnabled()) {
                        Logger.logAdError("不走代理，直接跳转页面")
                        onConnectSuccess()
                        return
                    }
                    Logger.logAdError("走代理，设置监听开始请求广告，延时跳转时间 = $showAdDelay")
                    model?.let { AdManager.setServerInfo(it.serverIp, it.serverName, it.countryCode) }
                    // The ad listener and the animator are set up on the main dispatcher; the
                    // return below leaves success to whichever path finishes first.
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            AdManager.addListener(adListener)
                            // Counts from 0 to 1000 over showAdDelay ms; the update listener sees
                            // 1000 only on the final frame.
                            delayAnimator = ValueAnimator.ofInt(0, 1000).setDuration(showAdDelay)
                            delayAnimator?.addUpdateListener { animation ->
                                progress = animation.animatedValue as Int
                                if (progress >= 1000) {
                                    Logger.logAdError("超出延时时间，跳转页面")
                                    onConnectSuccess()
                                }
                            }
                            delayAnimator?.start()
                            // After the animator exists, so a proxy ad already cached (reported
                            // at once) cancels it in onConnectSuccess.
                            AdManager.startLoadHighAd()
                        }
                    }
                    return
                } else {
                    // 未经 START 的连接：自动回连或应用重开
                    if (model == null) {
                        // Restores the last saved server when none is set; if none is saved, the
                        // next line returns without telling listeners.
                        model = ServerCache.currentVpn
                    }
                    val vm = model ?: return
                    // Chosen by the connected flag as it stood before this connect: true gives
                    // auto_kill_app_reopen and false gives auto_reconnect.
                    connectionType = if (connected) "auto_kill_app_reopen" else "auto_reconnect"
                    connectionProtocol = vm.protocolType.toString()
                    val successTime = model?.connSuccessTime
                    // A stored success time above 0 is kept, so the connection duration continues
                    // from the first connect instead of restarting.
                    connectedAt = if ((null != successTime) && successTime > 0L) successTime else SystemClock.elapsedRealtime()
                    connected = true
                    if (model != null) {
                        AdManager.setServerInfo(vm.serverIp, vm.serverName, vm.countryCode)
                    }
                    model?.connSuccessTime = connectedAt
                    ServerCache.saveCurrentVpn(vm)
                    connecting = false
                    for (listener in listeners) {
                        listener.stateChanged(state)
                    }
                    return
                }
            }
            State.DISCONNECTED -> {
                // These steps run even when no connection is known, so any disconnect clears
                // pending timeout and ad work.
                cancelTimeout()
                // A disconnect during the ad delay ends it and its ad listener, so neither can
                // report success.
                delayAnimator?.cancel()
                AdManager.removeListener(adListener)
                // A disconnect with neither flag set sends no analytics, but listeners are still
                // notified below.
                if (!connected && !connecting) {
                    Logger.logVpnState("当前未连接，不响应断开连接状态")
                } else {
                    connecting = false
                    connected = false
                    AdManager.resetServerInfo()
                    if (model != null) {
                        PushUtil.resetSuccessReported()
                    }
                    val bundle = buildAnalyticsBundle()
                    bundle.putString("server_name", model?.serverName)
                    bundle.putString("connection_protocol", connectionProtocol)
                    // Each stop reason passed to setStopInfo has its own event; unknown or empty
                    // values fall to the else branch, which only writes a log line.
                    when (stopType) {
                        "click_proxy_disconnect_confirm" -> {
                            openConnectionPage()
                            AnalyticsLogger.logEventWithParams("click_proxy_disconnect_confirm", bundle)
                        }
                        "connection_cancel" -> {
                            // Milliseconds since START; a cancel 4,200 ms after START sends 4200
                            // in the event and "4200" in the push.
                            val costTime = System.currentTimeMillis() - startTime
                            bundle.putString("connection_type", connectionType)
                            bundle.putLong("connection_time", costTime)
                            AnalyticsLogger.logEventWithParams("connection_cancel", bundle)
                            if (model != null) {
                                PushUtil.pushCancel(connectionProtocol.toInt(), model!!.serverIp, model!!.port!!, costTime.toString())
                            }
                        }
                        "connection_failed" -> {
                            bundle.putString("connection_type", connectionType)
                            bundle.putString("connection_failed_reason", stopReason)
                            AnalyticsLogger.logEventWithParams("connection_failed", bundle)
                            if (model != null) {
                                PushUtil.pushFailed(connectionProtocol.toInt(), model!!.serverIp, model!!.port!!)
                            }
                        }
                        "click_turn_off" -> {
                            openConnectionPage()
                            AnalyticsLogger.logEventWithParams("click_turn_off", bundle)
                        }
                        "connection_total_time_out" -> {
                            bundle.putString("connection_type", connectionType)
                            AnalyticsLogger.logEventWithParams("connection_total_time_out", bundle)
                        }
                        "click_ping_disconnect_confirm" -> {
                            AnalyticsLogger.logEventWithParams("click_ping_disconnect_confirm", bundle)
                            if (model != null) {
                                // connected is already false at this point, so the saved model is
                                // marked as disconnected.
                                model!!.isConnected = connected
                            }
                            if (model != null) {
                                ServerCache.saveCurrentVpn(model!!)
                            }
                            openConnectionPage()
                        }
                        "click_change_protocol_auto_stop" -> {
                            AnalyticsLogger.logEventWithParams("click_change_protocol_auto_stop", bundle)
                        }
                        "click_change_protocol_confirm" -> {
                            // Logged as old to new, for example "1 to 2".
                            bundle.putString("connection_protocol", connectionProtocol + " to " + changedProtocol)
                            AnalyticsLogger.logEventWithParams("click_change_protocol_confirm", bundle)
                        }
                        else -> {
                            Logger.logError("server has disconnect vpn")
                        }
                    }
                }
                for (listener in listeners) {
                    listener.stateChanged(state)
                }
            }
            else -> {
                // TIMEOUT and TOTAL_TIME_OUT only change state and notify; the connecting and
                // connected flags keep their values.
                for (listener in listeners) {
                    listener.stateChanged(state)
                }
            }
        }
    }

    /**
     * These accessors all return the same model; getDisConnectType and getLastClickAction both
     * return stopType.
     */
    fun getModel(): VpnModel? = model
    val instance get() = this
    val currentProfile get() = model
    val connectedServer get() = model
    fun getCurrentVpnModel() = model
    fun currentModel() = model
    fun setVpnModel(vm: VpnModel) = setModel(vm)
    fun getConnectType() = connectionType
    fun getDisConnectType() = stopType
    fun getLastClickAction() = stopType

    fun setModel(vm: VpnModel) {
        model = vm
        val protocolType = vm.protocolType
        // A null protocolType leaves connectionProtocol as it was.
        if (protocolType != null) {
            setProtocolType(protocolType)
        }
    }

    /** VPN 状态回调入口 */
    override fun updateState(stateName: String?, logMessage: String?, localizedResId: Int, status: ConnectionStatus?, intent: Intent?) {
        Logger.logError("VpnManager:  openVPN state $status")
        // Only three OpenVPN levels are handled; all other levels are logged and otherwise
        // ignored.
        if (status == ConnectionStatus.LEVEL_START) {
            applyState(State.START)
        } else if (status == ConnectionStatus.LEVEL_CONNECTED) {
            applyState(State.CONNECTED)
        } else if (status == ConnectionStatus.LEVEL_NOTCONNECTED) {
            // A not-connected level whose stateName is EXITING is skipped, so no DISCONNECTED is
            // applied for it.
            if (!stateName.equals("EXITING")) {
                applyState(State.DISCONNECTED)
            }
        }
    }

    override fun setConnectedVPN(uuid: String?) {}

    private val adListener: AdEventListener = object : AdEventListener() {
        override fun adHasLoaded(adModel: MyAdModel, placementName: String) {
            super.adHasLoaded(adModel, placementName)
            Logger.logAdError("下载成功，placementName = ${placementName} isProxyAd = ${adModel.isProxyAd}")
            // Only a proxy ad with adType 1 ends the wait; other loads are only logged.
            if (adModel.adInfo.adType == 1) {
                if (adModel.isProxyAd) {
                    Logger.logAdError("下载成功，跳转页面")
                    onConnectSuccess()
                }
            }
        }

        // Passes through to the base class with no extra handling.
        override fun onAdRequest(adModel: MyAdModel, placementName: String) {
            super.onAdRequest(adModel, placementName)
        }
    }

    fun openConnectionPage() {
        val intent = Intent(QuickApp.getAppContext(), ConnectionActivity::class.java)
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        QuickApp.getAppContext().startActivity(intent)
    }
}
