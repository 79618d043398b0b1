/*
 * Shows location details for the current connection: the VPN server's country, region, city,
 * address and coordinates when connected, and the device's cached IP info otherwise. initData
 * picks the source once and logs a view event with the server name and protocol. initObserve then
 * keeps the display current as the state moves to CONNECTED or DISCONNECTED. Both display methods
 * write the same six views, so whichever runs last decides what is shown. Back and the header's
 * left button return to MainActivity with the "show ad" action.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import android.os.Looper
import androidx.core.os.HandlerCompat
import app.countryflag.AnalyticsLogger
import app.countryflag.ServerCache
import base.BaseActivity
import base.BaseViewModel
import com.lorvono.myadlibrary.manager.AdManager
import com.elneren.quickvpn.databinding.ActivityIpSituationBinding
import com.elneren.quickvpn.model.IpInfo
import com.elneren.quickvpn.model.VpnModel
import ma.VpnManager

class IpSituationActivity : BaseActivity<BaseViewModel, ActivityIpSituationBinding>() {

    /**
     * This is an asynchronous handler on the main looper, so the state-change updates below run on
     * the UI thread as asynchronous messages.
     */
    private val mMainHandler = HandlerCompat.createAsync(Looper.getMainLooper())

    private var vpnModel: VpnModel? = null


    /**
     * Every field is read null-safely. A null ipInfo sets all six views to null text, which a
     * TextView shows as empty.
     */
    private fun showLocalInfo(
        ipInfo: IpInfo?,
    ) {
        v.latitude.text = ipInfo?.lat
        v.longitude.text = ipInfo?.lon
        v.tvCountry.text = ipInfo?.country
        v.tvRegion.text = ipInfo?.region
        v.tvCity.text = ipInfo?.city
        v.tvAddress.text = ipInfo?.query

    }

    /**
     * Reads the vpnModel field, so it must be assigned first. initData and the CONNECTED branch
     * both assign it before calling this.
     */
    private fun showServerInfo() {
        v.tvCountry.text = vpnModel?.countryName
        v.tvRegion.text = vpnModel?.regionName
        v.tvCity.text = vpnModel?.city
        v.tvAddress.text = vpnModel?.serverIp
        v.latitude.text = vpnModel?.latitude
        v.longitude.text = vpnModel?.longitude
    }

    override fun initView() {
        v.headView.setOnLeftClick {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.action = "show ad"
            startActivity(intent)
            finish()
        }
    }

    /**
     * super is not called, so the default back handling never runs; the activity launches
     * MainActivity and finishes itself.
     */
    override fun onBackPressed() {
        val intent = Intent(mContext, MainActivity::class.java)
        intent.action = "show ad"
        startActivity(intent)
        finish()
    }

    override fun enableNetworkTip(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initData() {
        vpnModel = VpnManager.instance.currentModel()
        // The connection state at startup decides between server data and the cached local IP
        // info.
        if (VpnManager.instance.isConnected()) {
            showServerInfo()
        } else {
            showLocalInfo(ServerCache.getIpInfo())
        }
        val firebaseParam = firebaseParam
        firebaseParam.putString("server_name", vpnModel?.serverName)
        firebaseParam.putString("connection_protocol", vpnModel?.protocolType)
        AnalyticsLogger.logEventWithParams("view_ip_situation", firebaseParam)
    }

    override fun initObserve() {
        super.initObserve()
        vm.vpnState.observe(this) {
            showLog("IpSituationActivity stateChanged")
            when (it) {
                VpnManager.State.CONNECTED -> {
                    mMainHandler.post {
                        // The model is fetched again because the current server may have changed
                        // since initData ran.
                        vpnModel = VpnManager.instance.currentModel()
                        showServerInfo()
                    }
                }

                VpnManager.State.DISCONNECTED -> {
                    mMainHandler.post {
                        showLocalInfo(ServerCache.getIpInfo())
                    }
                }

                else -> {}
            }
        }
    }


    override fun onResume() {
        super.onResume()
        startVpnConnection()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The native view is destroyed before super.onDestroy, while the view references are still
        // in place.
        v.myNativeView.destroy()
        super.onDestroy()
        stopVpnConnection()
    }

    override fun start() {
        AdManager.instance.checkNativeAd()

    }

}
