/*
 * Shows the VPN server list and refreshes it through ServerViewModel, keeping ServerCache as the
 * source that the shown list is rebuilt from. At startup the list is filled from the cache, and a
 * network fetch runs only when that leaves it empty or the user taps refresh. A fetched config is
 * split into a high list and a normal list by country code, and each is pinged. Each sorted result
 * is saved to ServerCache, and then updateList reloads the list from the cache. The
 * isGettingServerList flag, together with the refresh button's clickable and animation state,
 * marks a fetch in progress. While connected, a refresh first stops the VPN, and the fetch runs
 * once the DISCONNECTED state arrives.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.lorvono.myadlibrary.manager.AdManager
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ActivityServerBinding
import com.elneren.quickvpn.model.VpnModel
import app.countryflag.AnalyticsLogger
import app.countryflag.ServerCache
import app.countryflag.ServerManager
import app.network.ErrorInfo
import ma.VpnManager
import ui.adapter.ServerListAdapter
import view.ChooseDialog

class ServerActivity : BaseActivity<ServerViewModel, ActivityServerBinding>() {
    /**
     * Set when the user confirms the disconnect in the refresh dialog, so repeated taps call
     * stopVpn only once. It is cleared when the marked DISCONNECTED state starts the reload.
     */
    var isDisconnecting = false
    private var adapter: ServerListAdapter? = null
    /**
     * Passed to ServerListAdapter in initView and item clicks index into it, so every update
     * clears and refills this instance instead of reassigning it.
     */
    private var list: ArrayList<VpnModel> = ArrayList()
    private var vpnModel: VpnModel? = null

    /**
     * True from the start of a fetch until the high-list ping result or the errorResult fallback
     * clears it. The normal-list result leaves it unchanged.
     */
    private var isGettingServerList = false
    private var countryCodes: String = ""//国家代码，即使为空字符串也不可为null
    /**
     * Copies the cached list and sets isConnected on each entry whose serverId matches the
     * connected server. With no connected server the cached flags are kept, and a null cache
     * leaves the list as it was. Callers must notify the adapter themselves.
     */
    private fun getVpnList() {
        vpnModel = VpnManager.connectedServer
        val cacheList = ServerCache.getCachedList()
        if (cacheList != null) {
            vpnModel?.let {
                for (model in cacheList) {
                    model.isConnected = model.serverId==it.serverId
                }
            }
            list.clear()
            list.addAll(cacheList)
        }
    }

    /**
     * Handles a failed server-list request. 88 is the API index that
     * ServerViewModel.getServerListNew passes to launch, so only that request reaches the fallback
     * below.
     */
    override fun errorResult(error: ErrorInfo) {
        // When disconnected, the last server kept in ServerCache is used, so the fallback list can
        // still show it.
        val connectedModel = if (VpnManager.isConnected()) {
            VpnManager.connectedServer
        } else {
            ServerCache.currentVpn
        }
        if (error.apiIndex == 88) {
            // A list with more than one entry is still usable, so the refresh just fails quietly
            // and only the loading state is cleared.
            if (list.size > 1) {
                isGettingServerList = false
                v.ibRight.isClickable = true
                v.ibRight.cancelAnimation()
                return
            }
            // Example: connected to a server whose IP differs from the default gives the list
            // [connected, default]. With the same IP or no server, it gives [default]. Matching on
            // serverIp keeps the default from being listed twice.
            list.clear()
            val defaultServer = ServerManager.getDefaultServer()
            if (connectedModel != null && connectedModel.serverIp != defaultServer.serverIp) {
                list.add(0, connectedModel)
            }
            list.add(defaultServer)
            ServerCache.saveHighList(list)
            ServerManager.reset()
            isGettingServerList = false
            v.ibRight.isClickable = true
            v.ibRight.cancelAnimation()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {
        getVpnList()
        AnalyticsLogger.logEvent("view_select_server")
    }

    override fun initObserve() {
        super.initObserve()
        // A null config is ignored, so the loading state stays on until a ping result or an error
        // clears it.
        vm.configNew.observe(this) {
            if (it != null) {
                countryCodes = it.countryCodes
                if (it.serverList.isNotEmpty()) {
                    showLog("UI start ping")
                    // Matching is exact against the comma-split codes. For example, "US,UK" puts
                    // servers with countryCode "UK" in highList and "DE" in normalList.
                    if (countryCodes.isNotEmpty()) {
                        val highList = ArrayList<VpnModel>()
                        val normalList = ArrayList<VpnModel>()
                        val highCountryCodes = countryCodes.split(",")
                        for (model in it.serverList) {
                            if (highCountryCodes.contains(model.countryCode)) {
                                highList.add(model)
                            } else {
                                normalList.add(model)
                            }
                        }
                        vm.startPingHighList(highList)
                        vm.startPingNormalList(normalList)
                    } else {
                        // Without country codes every server goes through the high-list ping, so
                        // its result still ends the loading state.
                        vm.startPingHighList(it.serverList)
                    }
                }

                // The packages are collected into a set, which drops duplicates, and the set is
                // saved even when it is empty.
                val set = HashSet<String>()
                if (it.configPackages.isNotEmpty()) {
                    for (configPackage in it.configPackages) {
                        set.add(configPackage)
                    }
                }
                ServerCache.saveConfigPackages(set)
            }
        }

        vm.highListSortedByPing.observe(this) {
            showLog("UI end ping")
            if (!it.isNullOrEmpty()) {
                ServerCache.saveHighList(it)
                // The shown list is rebuilt from ServerCache rather than from this result
                // directly.
                updateList()
            }
            // Any high-list result, even an empty one, ends the loading state and frees the
            // refresh button.
            isGettingServerList = false
            v.ibRight.isClickable = true
            v.ibRight.cancelAnimation()
        }

        // Normal-list results update the cache and the list but leave the loading state alone.
        vm.normalListSortedByPing.observe(this) {
            if (!it.isNullOrEmpty()) {
                ServerCache.saveNormalList(it)
                updateList()
            }
        }

        vm.vpnState.observe(this) {
            when (it){
                VpnManager.State.DISCONNECTED -> {
                    showVpnLog("server State.DISCONNECTED")
                    // This marker is set by stopVpn from the refresh dialog below. Clearing it
                    // first makes the reload run once instead of on every later DISCONNECTED state.
                    if (VpnManager.stopType == "click_ping_disconnect_confirm") {
                        VpnManager.stopType = ""
                        isGettingServerList = true
                        vm.getServerListNew()

                        v.ibRight.isClickable = false
                        v.ibRight.playAnimation()
                        isDisconnecting=false
                    } else {
                        // Any other disconnect only re-syncs the connected flags on the current
                        // cached list.
                        getVpnList()
                        adapter?.notifyDataSetChanged()
                    }
                }
                VpnManager.State.CONNECTED -> {
                    showVpnLog("server State.CONNECTED")
                    getVpnList()
                    adapter?.notifyDataSetChanged()
                }
                else ->{}
            }
        }
    }

    override fun initView() {
        // Same as onBackPressed: returns to MainActivity with the "show ad" action and closes this
        // screen.
        v.ibLeft.setOnClickListener {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.action = "show ad"
            startActivity(intent)
            finish()
        }
        v.ibRight.setOnClickListener {
            // Taps during a fetch are ignored, in addition to the button being made unclickable.
            if (isGettingServerList) {
                return@setOnClickListener
            }
            if (!VpnManager.isConnected()) {
                isGettingServerList = true
                vm.getServerListNew()
                v.ibRight.isClickable = false
                v.ibRight.playAnimation()
            } else {
                // Connected case: the fetch is not started here. It waits for the DISCONNECTED
                // observer to see the stop marker passed to stopVpn.
                ChooseDialog(
                    mContext,
                    R.string.dialog_refresh_title,
                    R.string.web_title_tips,
                    R.string.server_change_tip,
                    { }, {
                        if(!isDisconnecting) {
                            isDisconnecting=true
                            stopVpn("click_ping_disconnect_confirm")
                        }
                    }).show()
            }
        }
        adapter = ServerListAdapter(mContext, list)
        v.recycler.layoutManager = LinearLayoutManager(mContext)
        v.recycler.adapter = adapter
        // The chosen VpnModel goes to MainActivity as the "data" extra under the "change server"
        // action.
        adapter?.setOnItemClickListener { position ->
            val model = list[position]
            val intent = Intent(mContext, MainActivity::class.java)
            intent.action = "change server"
            intent.putExtra("data", model)
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {
        val intent = Intent(mContext, MainActivity::class.java)
        intent.action = "show ad"
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopVpnConnection()
        v.myNativeView.destroy()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, while stopVpnConnection is called only in onDestroy, not in
        // onPause.
        startVpnConnection()
    }

    override fun start() {
        // The list is empty when getVpnList found no cache, so a fetch is needed before anything
        // can be shown.
        if (list.isEmpty()) {
            showLog("mmkv list isEmpty, getServerList")
            isGettingServerList = true
            vm.getServerListNew()
            v.ibRight.isClickable = false
            v.ibRight.playAnimation()
        }
        AdManager.checkNativeAd()
    }

    /**
     * A null cache leaves the current list and adapter untouched.
     */
    fun updateList() {
        val cacheList = ServerCache.getCachedList()
        if (cacheList != null) {
            list.clear()
            list.addAll(cacheList)
            adapter?.notifyDataSetChanged()
        }
    }
}
