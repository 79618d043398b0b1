/*
 * Drives the home screen of the VPN client. It picks a server, starts and stops connections, and
 * redraws itself as the connection state changes. lazyLoad picks the current server: the connected
 * one, then the cached one, then a cached list, then a default. Outside a restricted region it
 * then requests the IP, server list, config map and ad config; the observers in initObserve split,
 * ping and cache those results. Connecting and disconnecting go through startVpn and stopVpn,
 * which hand off to MainActivity. A protocol change made while connected is held in nextProtocol
 * and disConnectType until the disconnect arrives, and showDisConnectedUI then reconnects with the
 * new protocol.
 */
package com.elneren.quickvpn.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View

import adutil.AdConfigStore

import base.BaseFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.config.AdConfigNew
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.FragmentHomeBinding
import com.elneren.quickvpn.model.VpnModel

import app.network.ErrorInfo

import common.QuickApp

import app.countryflag.DeviceInfo
import app.countryflag.ServerManager
import app.countryflag.AnalyticsLogger
import app.countryflag.CountryFlags
import app.countryflag.Logger
import app.countryflag.ServerCache
import app.countryflag.TimeFormatter
import app.countryflag.ToastHelper

import ui.adapter.IntConstants

import notification.NotificationBuilder
import notification.NotificationHelper

import ma.VpnManager

import events.NetworkChangedEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import view.ChooseDialog

class MainFragment : BaseFragment<MainViewModel, FragmentHomeBinding>() {
    /**
     * Reason given to the most recent stopVpn call, also preset by the protocol picker.
     * showDisConnectedUI branches on VpnManager's disconnect type, not on this field.
     */
    private var disConnectType = ""
    /**
     * Last state the vpnState observer acted on. It starts as DISCONNECTED, so a first
     * DISCONNECTED emission is skipped and the disconnected UI is not redrawn for it.
     */
    private var curState = VpnManager.State.DISCONNECTED
    /**
     * Trigger label of the latest startVpn call with a server set; sent as "connection_type" when
     * a connecting attempt is abandoned in changeServer.
     */
    private var connectType = "click_turn_on"
    /**
     * Assigned in initView and again in startVpn. lazyLoad, onResume and stopVpn read it, so
     * initView must have run before any of them.
     */
    lateinit var mainActivity: MainActivity
    /**
     * Wall-clock start of the latest ping round; "serverList_ping_end" reports whole seconds since
     * this value.
     */
    private var pingStartTime = 0L
    /**
     * Wall-clock time of the server list request; "serverList_result" reports whole seconds since
     * this value.
     */
    var startTime = 0L
    /**
     * Server shown on screen and handed to VpnManager. While it is null, the power button and
     * startVpn call lazyLoad instead of connecting, and the server picker refuses to open.
     */
    private var curVpnModel: VpnModel? = null
    /**
     * Protocol chosen while connected. It waits here until the disconnect finishes, then
     * showDisConnectedUI applies it and reconnects.
     */
    private var nextProtocol: String? = null
    /**
     * Comma-separated country codes from the latest config; servers whose countryCode matches one
     * of them go to the high list.
     */
    private var countryCodes = ""
    /**
     * Replaced on every sendNotification call, so channel deletion goes through the helper built
     * for the most recent notification.
     */
    private var notificationUtils: NotificationHelper? = null
    private var isAutoChanged = false
    /**
     * True between onPause and onResume.
     */
    private var isOnPause = false
    private val requestCodeChooseServer = 17

    /**
     * Switches to another server while keeping the current protocol. When connected, the user must
     * first confirm in a dialog. When connecting, the abandoned attempt is logged and a new start
     * is issued at once. When disconnected, the new server is started directly.
     */
    private fun changeServer(vpnModel: VpnModel) {
        when {
            VpnManager.instance.isConnected() -> {
                showDisConnectToReConnectDialog(vpnModel, "click_switch_server_connected")
            }

            VpnManager.instance.isConnecting() -> {
                // The bundle is built before curVpnModel is replaced, so it describes the attempt
                // being abandoned, not the new server.
                val analyticsBundle = DeviceInfo.buildBundle(QuickApp.getAppContext())
                analyticsBundle.putString("server_name", curVpnModel?.serverName)
                analyticsBundle.putString("connection_protocol", curVpnModel?.protocolType)
                analyticsBundle.putString("connection_type", connectType)
                AnalyticsLogger.logEventWithParams("connection_cancel", analyticsBundle)
                vpnModel.protocolType = curVpnModel?.protocolType
                curVpnModel = vpnModel
                VpnManager.instance.setVpnModel(vpnModel)
                showVpnInfo()
                startVpn("click_switch_server_connecting")
            }
            else -> {
                vpnModel.protocolType = curVpnModel?.protocolType
                curVpnModel = vpnModel
                VpnManager.instance.setVpnModel(vpnModel)
                showVpnInfo()
                startVpn("click_switch_server_disconnected")
            }
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun errorResult(error: ErrorInfo) {
        // Only errors tagged with apiIndex 88 are handled; every other error passes through
        // without action.
        if (error.apiIndex == 88) {
            val analyticsBundle = DeviceInfo.buildBundle(QuickApp.getAppContext())
            analyticsBundle.putString("serverList_error_msg", error.message)
            AnalyticsLogger.logEventWithParams("serverList_error", analyticsBundle)
            //默认服务器列表
            val defaultList =
                ServerCache.getHighServerList() ?: arrayListOf()

            if (defaultList.isEmpty()) {
                // With no cache at all, the single default server is pinged as the whole high
                // list. Its ping result then reaches highListSortedByPing like a normal list.
                defaultList.add(ServerManager.getDefaultServer())
                pingStartTime = System.currentTimeMillis()
                vm.startPingHighList(defaultList)
                ServerManager.reset()
            }
        }

    }

    override fun initObserve() {
        super.initObserve()
        // Observers are tied to this fragment's lifecycle; LiveData hands the latest value to an
        // observer when it is registered.
        vm.vpnState.observe(this) {
            // Skips a state equal to the last one handled, so a re-delivered value does not redraw
            // the UI or rerun the disconnect actions. Any other state changes curState but no UI.
            if (curState == it) {
                showVpnLog("curState has be handled")
                return@observe
            }
            curState = it
            when (it) {
                VpnManager.State.START -> {
                    showStartingUI()
                }

                VpnManager.State.CONNECTED -> {
                    showConnectedUI()
                }

                VpnManager.State.DISCONNECTED -> {
                    showDisConnectedUI()
                }

                else -> {}
            }


        }
        vm.changeServer.observe(this) {
            changeServer(it)
        }
        vm.ipString.observe(this) {
            showLog("my ip = $it")
            // The reported IP is looked up for location details, which arrive in ipInfoNew.
            vm.getIpInfo(it)
        }
        vm.ipInfoNew.observe(this) {
            showLog("my ipInfo = $it")
            ServerCache.saveLocalInfo(it)
            // A restricted SIM country code shows the blocking policy dialog, even after the
            // lazyLoad region check has passed.
            if (CountryFlags.instance.isRestrictedSimCode(it.countryCode)) {
                showPolicyDialog()
            }
        }
        vm.configNew.observe(this) { config ->
            val analyticsBundle = DeviceInfo.buildBundle(QuickApp.getAppContext())
            analyticsBundle.putInt(
                "time",
                ((System.currentTimeMillis() - startTime) / 1000).toInt()
            )
            AnalyticsLogger.logEventWithParams("serverList_result", analyticsBundle)

            // A null config only logs the timing event above; server lists and ad settings stay as
            // they were.
            config?.let {
                countryCodes = config.countryCodes
                if (config.serverList.isNotEmpty()) {
                    if (countryCodes.isNotEmpty()) {
                        val highList = arrayListOf<VpnModel>()
                        val normalList = arrayListOf<VpnModel>()
                        // The match is exact against split tokens. For example, "US,JP" gives
                        // ["US","JP"]: a server with code "JP" goes to highList and one with "DE"
                        // goes to normalList. A token with a space, such as " JP", matches
                        // nothing.
                        val highCountryCodes = countryCodes.split(",")
                        config.serverList.forEach { vpnModel ->
                            if (highCountryCodes.contains(vpnModel.countryCode)) highList.add(
                                vpnModel
                            )
                            else {
                                normalList.add(vpnModel)
                            }
                        }
                        //优质服务器列表
                        pingStartTime = System.currentTimeMillis()
                        // Only the high list's ping result can choose a server; the normal list is
                        // only cached once sorted.
                        vm.startPingHighList(highList)
                        //普通服务器列表
                        vm.startPingNormalList(normalList)
                    } else {
                        //优质服务器列表
                        pingStartTime = System.currentTimeMillis()
                        // With no high-tier codes, every server is pinged as the high list and
                        // nothing goes to the normal list.
                        vm.startPingHighList(config.serverList)
                    }
                }
                // Copying into a hash set drops duplicate package names before they are saved.
                val configPackages = hashSetOf<String>()
                if (it.configPackages.isNotEmpty()) {
                    it.configPackages.forEach { pkg ->
                        configPackages.add(pkg)
                    }
                }
                // An empty package set turns on the ad proxy with mode 2; any packages turn it off
                // with mode 3. The set is saved in both cases.
                if (configPackages.isEmpty()) {
                    Logger.logAdError("走代理")
                    AdManager.instance.proxyEnabled = true
                    AdManager.instance.adMode = 2
                } else {
                    Logger.logAdError("不走代理")
                    AdManager.instance.proxyEnabled = false
                    AdManager.instance.adMode = 3
                }
                ServerCache.saveConfigPackages(configPackages)
            }
        }
        // Receives the high list after it has been sorted by ping. It logs the ping duration,
        // caches a non-empty list and picks a server only if none is set yet. This keeps a server
        // chosen by the user or from the cache.
        vm.highListSortedByPing.observe(this) {
            val analyticsBundle = DeviceInfo.buildBundle(QuickApp.getAppContext())
            analyticsBundle.putInt(
                "time",
                ((System.currentTimeMillis() - pingStartTime) / 1000).toInt()
            )
            AnalyticsLogger.logEventWithParams("serverList_ping_end", analyticsBundle)

            it?.let {
                if (it.isNotEmpty()) {
                    ServerCache.saveServerList(it)
                    if (curVpnModel == null) {
                        curVpnModel = ServerManager.getHotServer(it)
                        // A server picked automatically always starts on protocol "1", and the
                        // picker is set to match.
                        curVpnModel?.protocolType = "1"
                        v.protocolView.setChecked("1")
                        VpnManager.instance.setVpnModel(curVpnModel!!)
                        showVpnInfo()
                    }
                }
            }
        }

        vm.normalListSortedByPing.observe(this) {
            it?.let {
                // An empty sorted normal list leaves the previously cached normal list in place.
                if (it.isNotEmpty()) {
                    ServerCache.saveNormalServerList(it)
                }
            }
        }
        vm.configMap.observe(this) {
            showLog("configMap ==> $it")
            // Each present value is stored as a Long. For example, "delay_time" = "30" is saved as
            // 30 under MMKV_KEY_AD_DELAY_TIME. A value that is not a number throws
            // NumberFormatException.
            if (it.isNotEmpty() && it.containsKey("delay_time")) {
                it["delay_time"]?.let { value -> ServerCache.saveLong("MMKV_KEY_AD_DELAY_TIME", value.toLong()) }
            }

            if (it.isNotEmpty() && it.containsKey("connection_time")) {
                it["connection_time"]?.let { value -> ServerCache.saveLong("MMKV_KEY_CONN_TIME", value.toLong()) }
            }
        }
        // Flattens the four placement groups into one list in a fixed order: interstitial high,
        // native high, interstitial normal, native normal. Each placement takes the adType of its
        // first adInfo, so a placement with an empty adInfos list throws
        // IndexOutOfBoundsException.
        vm.adConfig.observe(this) {
            val adConfigNew = AdConfigNew()
            val interHigh = it.adInterPlacementHigh
            val nativeHigh = it.adNativePlacementHigh
            val interNormal = it.adInterPlacementNormal
            val nativeNormal = it.adNativePlacementNormal

            if (interHigh.size > 0) {
                interHigh.forEach { placement ->
                    placement.adType = placement.adInfos[0].adType
                    adConfigNew.adPlacements.add(placement)
                }
            }

            if (nativeHigh.size > 0) {
                nativeHigh.forEach { placement ->
                    placement.adType = placement.adInfos[0].adType
                    adConfigNew.adPlacements.add(placement)
                }

            }

            if (interNormal.size > 0) {
                interNormal.forEach { placement ->
                    placement.adType = placement.adInfos[0].adType
                    adConfigNew.adPlacements.add(placement)
                }
            }

            if (nativeNormal.size > 0) {
                nativeNormal.forEach { placement ->
                    placement.adType = placement.adInfos[0].adType
                    adConfigNew.adPlacements.add(placement)
                }
            }

            adConfigNew.clickConfig = it.clickConfig

            // The merged config is stored before AdManager is asked to refresh.
            AdConfigStore.saveConfig(adConfigNew)
            AdManager.instance.refreshAdConfig()
        }

    }

    override fun initView(view: View) {
        // Posts the "OFF" notification before any connection state is known; showConnectedUI
        // removes its channels once connected.
        initNotification()
        mainActivity = activity as MainActivity
        v.chronometer.format = "%s%s"
        // Opening the IP page is blocked while a connection is starting.
        v.headView.setOnRightClick {
            if (VpnManager.instance.isConnecting()) {
                ToastHelper.showInfo("Connecting, please wait")
                return@setOnRightClick
            }

            val intent = Intent(requireActivity(), IpSituationActivity::class.java)
            startActivity(intent)
        }
        // The power button follows an order of checks. With no server, it shows a toast or calls
        // lazyLoad. With no network, it shows a toast. When connected, it stops. When connecting,
        // it opens the cancel screen and stops with "connection_cancel". Otherwise it starts.
        v.rlVpn.setOnClickListener {
            if (curVpnModel == null) {
                if (!hasNetwork) {
                    showToast(R.string.no_net)
                } else {
                    lazyLoad()
                }
            } else if (!hasNetwork) {
                showToast(R.string.no_net)
            } else {
                if (VpnManager.instance.isConnected()) {
                    stopVpn("click_turn_off")
                } else if (VpnManager.instance.isConnecting()) {
                    val intent = Intent(mContext, CancelActivity::class.java)
                    intent.putExtra("type", IntConstants.TYPE_CANCELLED)
                    startActivity(intent)
                    stopVpn("connection_cancel")
                } else
                    startVpn("click_turn_on")
            }

        }
        // The checks run in order: network, connecting, then whether a server is loaded yet; the
        // first one that fails shows its message and returns.
        v.llChangeServer.setOnClickListener {
            if (!hasNetwork) {
                showToast(R.string.no_net)
                return@setOnClickListener
            }
            if (VpnManager.instance.isConnecting()) {
                ToastHelper.showInfo("Connecting, please wait")
                return@setOnClickListener
            }
            if (curVpnModel == null) {
                ToastHelper.showShortToast("Server list is loading, please wait")
                return@setOnClickListener
            }

            val intent = Intent(activity, ServerActivity::class.java)
            startActivity(intent)


        }

        // Clicks are ignored while connecting. When connected, the change needs the reconnect
        // dialog. When disconnected, the new protocol is applied to the model, VpnManager and the
        // picker at once.
        v.protocolView.setOnProtocolClicked { itemProtocol ->
            if (VpnManager.instance.isConnecting()) return@setOnProtocolClicked

            if (VpnManager.instance.isConnected()) {
                // Preset so the pending protocol change is recorded as the disconnect reason even
                // before the dialog is confirmed.
                disConnectType = "click_change_protocol_confirm"
                showDisConnectToReConnectDialog(
                    curVpnModel!!,
                    "click_change_protocol_connected",
                    itemProtocol
                )
            } else {
                curVpnModel?.protocolType = itemProtocol
                VpnManager.instance.setProtocolType(itemProtocol)
                v.protocolView.setChecked(itemProtocol)
            }
        }

        // Shows the time since the chronometer base. showConnectedUI sets that base to
        // connSuccessTime, so the count runs from the moment the connection succeeded, measured on
        // the elapsedRealtime clock.
        v.chronometer.setOnChronometerTickListener { chrono ->
            chrono.text = TimeFormatter.formatElapsed(SystemClock.elapsedRealtime() - chrono.base)
        }

        v.test.setOnClickListener {
            val intent = Intent(mContext, SpeedTestActivity::class.java)
            startActivity(intent)
        }
        v.detect.setOnClickListener {
            val intent = Intent(mContext, RepairActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Chooses the current server and then, outside a restricted region, starts the remote
     * requests. If connected, it uses VpnManager's server; otherwise it uses the cached one.
     * Failing both, it tries a cached list, then falls back to the default server. A cached model
     * with no protocol gets "1".
     */
    override fun lazyLoad() {
        val analyticsBundle = DeviceInfo.buildBundle(QuickApp.getAppContext())
        AnalyticsLogger.logEventWithParams("lazyLoadStart", analyticsBundle)
        curVpnModel = if (VpnManager.instance.isConnected()) {
            VpnManager.instance.getCurrentVpnModel()
        } else {
            ServerCache.currentVpn
        }

        if (curVpnModel != null) {
            if (curVpnModel!!.protocolType == null) {
                curVpnModel?.protocolType = "1"
            }

            showVpnInfo()

            VpnManager.instance.setVpnModel(curVpnModel!!)
            curVpnModel!!.protocolType?.let { v.protocolView.setChecked(it) }

        } else {

            //缓存服务器列表
            var cacheList: List<VpnModel>? = ServerCache.getHighServerList()

            // A missing or empty high list falls back to the cached normal list.
            if (cacheList == null || cacheList.isEmpty()) {
                cacheList = ServerCache.getNormalServerList()
            }

            if (!cacheList.isNullOrEmpty()) {
                curVpnModel = ServerManager.getHotServer(cacheList)
                curVpnModel?.protocolType = "1"
                v.protocolView.setChecked("1")
                VpnManager.instance.setVpnModel(curVpnModel!!)
                showVpnInfo()
            } else {
                //默认服务器列表
                val defaultVpnModel = ServerManager.getDefaultServer()
                val defaultList = arrayListOf<VpnModel>()
                defaultList.add(defaultVpnModel)
                // The default server is pinged and also saved as the server list right away, so
                // later calls find a non-empty cache.
                vm.startPingHighList(defaultList)
                ServerCache.saveServerList(defaultList)
                curVpnModel = defaultVpnModel
                curVpnModel?.protocolType = "1"
                v.protocolView.setChecked("1")
                VpnManager.instance.setVpnModel(curVpnModel!!)
                showVpnInfo()
            }
        }

        // A true "isListLoaded" extra on the activity's intent skips the server list request
        // below; the IP, config map and ad config are still fetched.
        val listLoaded = mainActivity.intent.getBooleanExtra("isListLoaded", false)

        //判断地址，给予不同的策略
        if (CountryFlags.instance.isInRestrictedRegion()) {
            showPolicyDialog()
        } else {
            vm.getIp()
            if (!listLoaded) {
                //获取服务器列表
                AnalyticsLogger.logEventWithParams("serverList_request", analyticsBundle)
                startTime = System.currentTimeMillis()
                vm.getServerListNew()
            }
            vm.fetchConfigMap()
            vm.fetchAdConfig()
        }


    }


    /**
     * Offers two actions after a failure: retry with "click_retry" or open the server list.
     */
    private fun showReTryDialog() {
        ChooseDialog(
            mContext,
            R.string.dialog_retry_title,
            R.string.dialog_retry_retry,
            R.string.dialog_retry_change,
            {
                //去重试
                startVpn("click_retry")
            },
            {
                val intent = Intent(activity, ServerActivity::class.java)
                startActivity(intent)
            }
        ).show()
    }

    private fun showConnectedUI() {
        showLog("UI  showConnectedUI")
        v.rlVpn.isClickable = true

        // Reloads the model from VpnManager so the screen and the timer reflect the server that
        // actually connected.
        curVpnModel = VpnManager.instance.getCurrentVpnModel()

        val connectReason = VpnManager.instance.getConnectType()

        // Only automatic reconnects are logged here, and the connect type itself is used as the
        // event name.
        if (connectReason == "auto_kill_app_reopen") {
            val analyticsBundle = DeviceInfo.buildBundle(QuickApp.getAppContext())
            analyticsBundle.putString("server_name", curVpnModel?.serverName)
            analyticsBundle.putString("connection_protocol", curVpnModel?.protocolType)
            AnalyticsLogger.logEventWithParams(
                VpnManager.instance.getConnectType(),
                analyticsBundle
            )
        } else if (connectReason == "auto_reconnect") {
            val analyticsBundle = DeviceInfo.buildBundle(QuickApp.getAppContext())
            analyticsBundle.putString("server_name", curVpnModel?.serverName)
            analyticsBundle.putString("connection_protocol", curVpnModel?.protocolType)
            AnalyticsLogger.logEventWithParams(
                VpnManager.instance.getConnectType(),
                analyticsBundle
            )
        }
        v.protocolView.showEnableUI()
        v.tvState.visibility = View.INVISIBLE
        v.ivState.visibility = View.INVISIBLE
        v.vpnLoading.cancelAnimation()//取消动画
        v.vpnLoading.progress = 0f
        v.chronometer.visibility = View.VISIBLE
        // The base must be an elapsedRealtime value for the tick listener's difference to be a
        // duration.
        v.chronometer.base = curVpnModel!!.connSuccessTime
        v.chronometer.start()

        v.rlVpnAction.visibility = View.VISIBLE
        v.lottieGuide.visibility = View.GONE

        // Deletes both status channels while connected; showDisConnectedUI posts the "OFF"
        // notification again through initNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationUtils?.deleteChannel("quick_Channel_id1")
            notificationUtils?.deleteChannel("quick_Channel_id2")
        }
    }

    private fun initNotification() {
        sendNotification(
            getString(R.string.app_name) + " is OFF",
            "Network connection is at risk",
            "quick_Channel_id1",
            2
        )
    }

    /**
     * Posts a status notification that opens SplashActivity. pendingIntentId is used three ways:
     * as the PendingIntent request code, as the "type" extra and as the notification id. Id 3
     * selects the boost icon. Nothing is posted in a restricted region.
     */
    private fun sendNotification(
        title: String,
        content: String,
        channelId: String,
        pendingIntentId: Int
    ) {
        if (CountryFlags.instance.isInRestrictedRegion()) return

        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.setClass(requireContext(), SplashActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("onlineFlag", true)
        bundle.putInt("type", pendingIntentId)
        intent.putExtras(bundle)
        // Below API 23 only FLAG_UPDATE_CURRENT is used. API 31 and up require an explicit
        // mutability flag and get FLAG_MUTABLE. API 23 to 30 get FLAG_IMMUTABLE.
        val pendingIntent = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> PendingIntent.getActivity(
                requireContext(),
                pendingIntentId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.getActivity(
                requireContext(),
                pendingIntentId,
                intent,
                PendingIntent.FLAG_MUTABLE
            )

            else -> PendingIntent.getActivity(
                requireContext(),
                pendingIntentId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

        val icon = if (pendingIntentId == 3) R.drawable.ic_notic_boost else R.mipmap.ic_launcher

        // A new helper is built for every notification and replaces the field, which later channel
        // deletion goes through.
        notificationUtils = NotificationHelper(
            requireContext(),
            channelId
        )
        val notificationBuilder = NotificationBuilder()
            .setClearable(true)//设置状态栏的通知图标是否可以被清除。
            .setAutoCancel(false)//点击通知后自动清除通知栏上的对应通知
            .setPendingIntent(pendingIntent)//设置 PendingIntent
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)//设置通知提示音
            .setImportance(NotificationManager.IMPORTANCE_NONE)//在 8.0 以上，需要设置 NotificationChannel 的重要等级
            .setTime(1L)
            .setFlags(4096)
        notificationUtils!!.setBuilder(notificationBuilder).sendNotification(
            pendingIntentId,
            title,
            content,
            icon
        )
    }


    /**
     * While connecting, the protocol picker is disabled and the action row and guide are hidden,
     * so the protocol cannot change in the middle of a connection.
     */
    private fun showStartingUI() {
        showLog("UI  showStartingUI")
        v.vpnLoading.playAnimation()//开启动画
        v.ivState.visibility = View.INVISIBLE
        v.tvState.visibility = View.VISIBLE

        v.chronometer.visibility = View.INVISIBLE
        v.protocolView.showDisableUI()

        v.rlVpnAction.visibility = View.INVISIBLE
        v.lottieGuide.visibility = View.GONE

    }


    private fun showDisConnectedUI() {
        showLog("UI  showDisConnectedUI disConnectType=${VpnManager.instance.getDisConnectType()}")
        v.rlVpn.isClickable = true
        // Branches on the reason VpnManager gives for the disconnect. A failure opens the failure
        // screen, or shows a toast when offline. A confirmed protocol change applies nextProtocol
        // and reconnects. An auto stop does nothing further.
        when (VpnManager.instance.getDisConnectType()) {
            "connection_failed" -> {
                if (hasNetwork) {
                    val intent = Intent(mContext, CancelActivity::class.java)
                    intent.putExtra("type", IntConstants.TYPE_FAILED)
                    startActivity(intent)
                } else {
                    showToast(R.string.no_net)
                }
            }

            "click_change_protocol_confirm" -> {
                //断开连接-》更新协议-》重新连接
                curVpnModel?.protocolType = nextProtocol
                //存储最新的协议信息
                nextProtocol?.let {
                    VpnManager.instance.setProtocolType(it)
                    v.protocolView.setChecked(it)
                }

                // The reconnect starts before the reset lines below run; the START state that
                // follows then redraws the starting UI.
                startVpn("click_change_protocol_connected")
            }

            "click_change_protocol_auto_stop" -> {//auto stop
            }

        }

        v.protocolView.showEnableUI()
        v.ivState.visibility = View.VISIBLE
        v.tvState.visibility = View.INVISIBLE
        v.vpnLoading.cancelAnimation()//取消动画
        v.vpnLoading.progress = 0f
        v.chronometer.stop()
        v.chronometer.visibility = View.INVISIBLE
        v.rlVpnAction.visibility = View.INVISIBLE
        v.lottieGuide.visibility = View.VISIBLE

        // Puts the "OFF" notification back after showConnectedUI removed its channel.
        initNotification()

    }


    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        // Replaces the native ad and starts loading high ads on every resume.
        v.myNativeView.replaceNativeAd()
        AdManager.instance.startLoadHighAd()

        // When the activity's type is 1 or 2, a connection starts on resume, but only if a server
        // is already chosen.
        if (mainActivity.type == 1 || mainActivity.type == 2) {
            if (curVpnModel == null) return
            startVpn("click_turn_on")
        }
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    /**
     * With no server set, this call only loads one through lazyLoad (or shows a toast when
     * offline) and does not connect; the caller must trigger startVpn again. Otherwise it records
     * the trigger label and asks MainActivity to build the VPN file.
     */
    fun startVpn(type: String) {
        if (curVpnModel == null) {
            if (!hasNetwork) {
                showToast(R.string.no_net)
            } else {
                lazyLoad()
            }
        } else {
            this.connectType = type
            mainActivity = activity as MainActivity
            mainActivity.buildVpnFile(type)
        }

    }


    /**
     * Confirms a disconnect while connected. The first action does nothing. For a protocol change,
     * the second action stores nextProtocol and stops the connection, and showDisConnectedUI
     * finishes the change. For a server change, it swaps the model, keeps the current protocol and
     * calls startVpn directly.
     */
    private fun showDisConnectToReConnectDialog(
        vpnModel: VpnModel,
        reconnectType: String,
        itemProtocol: String = ""
    ) {
        ChooseDialog(
            mContext,
            R.string.reconnect_info,
            R.string.cancel,
            R.string.exit,
            {

            },
            {

                if (reconnectType == "click_change_protocol_connected") {
                    //确认更新协议
                    nextProtocol = itemProtocol
                    stopVpn(
                        disConnectType = "click_change_protocol_confirm",
                        protocol = nextProtocol
                    )
                } else {
                    vpnModel.protocolType = curVpnModel?.protocolType
                    curVpnModel = vpnModel
                    showVpnInfo()
                    VpnManager.instance.setVpnModel(curVpnModel!!)
                    startVpn(reconnectType)
                }
            }
        ).show()
    }


    /**
     * Builds a dialog with the launcher icon, restriction title and content, and an exit label;
     * its callback finishes the host activity.
     */
    private fun showPolicyDialog() {
        MaterialDialog.Builder(mContext).icon(resources.getDrawable(R.mipmap.ic_launcher)).v(72)
            .e(false).b(resources.getColor(R.color.bluepurple))
            .M(R.string.restrictTitle).O(resources.getColor(R.color.white))
            .g(R.string.restrictContent).j(resources.getColor(R.color.white))
            .G(R.string.exit).E(resources.getColor(R.color.white))
            .D { dialog, which ->
                requireActivity().finish()
            }.J()
    }

    /**
     * Delivered on the main thread. Only a loss of network during connecting stops the attempt, as
     * "connection_failed" with error "nointernet"; a loss while connected or disconnected is
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangedEvent(event: NetworkChangedEvent) {
        if (!event.isAvailable) {
            if (VpnManager.instance.isConnecting()) {
                stopVpn(
                    disConnectType = "connection_failed", error = "nointernet"
                )
            }
        }
    }


    override fun onDestroyView() {
        // The native ad view is destroyed before super.onDestroyView tears the views down.
        v.myNativeView.destroy()
        super.onDestroyView()
        showLog("onDestroyView")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationUtils?.deleteChannel("quick_Channel_id1")
            notificationUtils?.deleteChannel("quick_Channel_id2")
        }
    }


    /**
     * Plays the start animation with repeatCount 1, so it runs twice, then chains to showBoostEnd
     * when it ends. The timer is hidden during playback.
     */
    private fun showBoostStart() {
        v.vpnBoost.setAnimation("lottie_boost_start.json")
        v.vpnBoost.repeatCount = 1
        v.vpnBoost.visibility = View.VISIBLE
        v.chronometer.visibility = View.INVISIBLE
        v.vpnBoost.playAnimation()// 开始播放
        v.vpnBoost.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                showBoostEnd()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }


    private fun showBoostEnd() {
        v.vpnBoost.setAnimation("lottie_boost_end.json")
        v.vpnBoost.repeatCount = 0
        v.vpnBoost.visibility = View.VISIBLE
        v.chronometer.visibility = View.INVISIBLE
        v.vpnBoost.playAnimation()// 开始播放
        v.vpnBoost.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                v.vpnBoost.visibility = View.GONE

                v.vpnBoost.cancelAnimation()
            }

            // On cancel, the success time is stamped with elapsedRealtime and stored in VpnManager
            // and the cache. The timer is rebased to it and shown again, so it counts from this
            // moment.
            override fun onAnimationCancel(animation: Animator?) {
                curVpnModel?.connSuccessTime = SystemClock.elapsedRealtime()
                VpnManager.instance.setVpnModel(curVpnModel!!)
                ServerCache.saveCurrentVpn(curVpnModel!!)
                v.chronometer.base = curVpnModel!!.connSuccessTime

                v.chronometer.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }


    /**
     * A null model passes a null name and a null country code to the views.
     */
    private fun showVpnInfo() {
        v.tvCountry.text = curVpnModel?.serverName
        v.ivCountry.setImageResource(CountryFlags.instance.getFlagResource(curVpnModel?.countryCode))
    }

    /**
     * Records the reason before handing off, so this field matches what MainActivity received.
     */
    private fun stopVpn(disConnectType: String, error: String = "", protocol: String? = null) {
        this.disConnectType = disConnectType
        mainActivity.stopVpn(disConnectType, error, protocol)
    }
}
