/*
 * Lets the user choose which installed apps go through the VPN. Excluded package names are kept in
 * uncheckedSet and saved through ServerCache when the user commits. The view model supplies the
 * app list and the saved exclusions. Row taps, the row switch and the select-all box each update
 * both the models' isProxy flags and uncheckedSet, and cbAll is recomputed as checked only when
 * the set is empty. Committing while the VPN is connecting or connected first asks to stop it. The
 * save and finish then run only when the vpnState observer sees DISCONNECTED while isDisconnecting
 * is set.
 */
package com.elneren.quickvpn.ui

import ui.adapter.ProxyAppAdapter
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ActivityProxyAppBinding
import com.elneren.quickvpn.model.ProxyAppModel
import com.elneren.quickvpn.model.VpnModel
import ma.VpnManager
import ma.VpnManager.State
import app.countryflag.AnalyticsLogger
import app.countryflag.ServerCache
import view.ChooseDialog

class ProxyAppActivity : BaseActivity<ProxyAppViewModel, ActivityProxyAppBinding>() {
    private var vpnModel: VpnModel? = null
    override fun dismissLoading() {
        v.loading.cancelAnimation()
        v.loading.visibility = View.GONE
    }

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val list: ArrayList<ProxyAppModel> = ArrayList()

    // Package names of the apps that are excluded from the proxy
    private val uncheckedSet = HashSet<String>()
    private var adapter: ProxyAppAdapter? = null
    override fun enableNetworkTip(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initData() {
        vpnModel = VpnManager.currentProfile
        AnalyticsLogger.logEvent("view_select_proxy")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserve() {
        super.initObserve()
        vm.getAppList().observe(this) { list: List<ProxyAppModel> ->
            this.list.clear()
            this.list.addAll(list)
            adapter?.notifyDataSetChanged()
        }
        // Saved exclusions are merged into uncheckedSet, and the box reflects the result: a saved
        // set of two packages leaves cbAll unchecked.
        vm.getUnCheckedList().observe(this) { hashSet: java.util.HashSet<String> ->
            uncheckedSet.addAll(
                hashSet
            )
            v.cbAll.isChecked = uncheckedSet.size <= 0
        }
        vm.vpnState.observe(this) { state: State? ->
            if (state === State.DISCONNECTED) {
                showVpnLog("proxy State.DISCONNECTED")
                // The check runs in a posted task on the main handler. isDisconnecting limits the
                // save and finish to a disconnect that the commit dialog started, so any other
                // disconnect leaves the screen open.
                mMainHandler.post {
                    if (isDisconnecting) {
                        ServerCache.saveUncheckedSet(uncheckedSet)
                        isDisconnecting = false
                        AnalyticsLogger.logEvent("commit_select_proxy")
                        finish()
                    }
                }
            }
        }
    }

    override fun showLoading() {
        v.loading.visibility = View.VISIBLE
        v.loading.playAnimation()
    }

    override fun start() {
        vm.getAllList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        v.headView.setOnLeftClick {
            finish()
        }
        adapter = ProxyAppAdapter(mContext, list)
        v.recycler.layoutManager = LinearLayoutManager(mContext)
        v.recycler.adapter = adapter
        // A tap on a row's switch is handled as a tap on the row.
        adapter?.onProxyToggle = { position, check ->
            if (list[position].isProxy != check) v.recycler.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
        }
        // Toggling a row keeps uncheckedSet in step: turning the proxy on removes the package from
        // the set, and turning it off adds it.
        adapter?.setOnItemClickListener { position ->
            list[position].isProxy = !list[position].isProxy
            adapter?.notifyItemChanged(position)
            if (list[position].isProxy) {
                addChecked(list[position])
            } else {
                removeChecked(list[position])
            }
        }
        // The box's new checked state drives a bulk update: checked clears every exclusion, while
        // unchecked excludes every listed package. The last line re-derives the box from the set,
        // so with an empty list unchecking leaves the set empty and the box snaps back to checked.
        v.cbAll.setOnClickListener {
            uncheckedSet.clear()
            if (v.cbAll.isChecked) {
                for (i in list.indices) {
                    list[i].isProxy = true
                }
            } else {
                for (i in list.indices) {
                    list[i].isProxy = false
                    uncheckedSet.add(list[i].appPackageName)
                }
            }
            adapter?.notifyDataSetChanged()

            v.cbAll.isChecked = uncheckedSet.size <= 0
        }

        v.btnCommit.setOnClickListener {

            if (
                VpnManager.isConnecting() ||
                VpnManager.isConnected()
            ) {
                // The VPN has to be stopped before the new proxy selection is saved
                ChooseDialog(
                    mContext,
                    R.string.dialog_proxy_title,
                    R.string.cancel,
                    R.string.confirm,
                    {
                    }
                ) {
                    // The flag keeps a second confirm from calling stopVpn again; the vpnState
                    // observer completes the commit once the state reaches DISCONNECTED.
                    if (!isDisconnecting) {
                        isDisconnecting = true
                        stopVpn("click_proxy_disconnect_confirm")
                    }
                }.show()
            } else {
                AnalyticsLogger.logEventWithParams("commit_select_proxy", firebaseParam)
                ServerCache.saveUncheckedSet(uncheckedSet)
                finish()
            }
        }

    }

    /**
     * Set when the disconnect is confirmed and cleared by the DISCONNECTED handler after it saves.
     */
    internal var isDisconnecting = false

    private val mMainHandler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

    /**
     * Both helpers recompute cbAll after each single-row change. Excluding one app unchecks the
     * box, and re-including the last excluded app checks it again.
     */
    private fun addChecked(model: ProxyAppModel) {
        if (uncheckedSet.contains(model.appPackageName)) {
            uncheckedSet.remove(model.appPackageName)
        }
        v.cbAll.isChecked = uncheckedSet.size <= 0
    }

    private fun removeChecked(model: ProxyAppModel) {
        if (!uncheckedSet.contains(model.appPackageName)) {
            uncheckedSet.add(model.appPackageName)
        }
        v.cbAll.isChecked = uncheckedSet.size <= 0
    }

    override fun onDestroy() {
        super.onDestroy()
        stopVpnConnection()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        startVpnConnection()
    }

}
