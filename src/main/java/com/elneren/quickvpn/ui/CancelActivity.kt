/*
 * Shows the result of a connection attempt that was cancelled or failed, and offers ways back into
 * the connect flow. initView reads the type, sets the title and description, logs a view event
 * with the server name and protocol, and requests an interstitial for the matching placement.
 * start wires the switch-server and reconnect buttons. Back and the header button open
 * MainActivity with the "show ad" action, while reconnect sends the "reconnect" action. The ad
 * listener is kept in a field so that onDestroy can unregister it.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import app.adevent.AdEventListener
import app.countryflag.AnalyticsLogger
import base.BaseActivity
import base.BaseViewModel
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ActivityCancelBinding
import com.elneren.quickvpn.model.VpnModel
import ma.VpnManager
import ui.adapter.IntConstants

class CancelActivity : BaseActivity<BaseViewModel,ActivityCancelBinding>() {
    /**
     * Starts as the cancel type and is then overwritten from the intent extra, which also falls
     * back to the cancel type when the extra is absent.
     */
    var type=IntConstants.getCancelType()
    private var vpnModel: VpnModel?=null
    private var adListener: AdEventListener? = null

    override fun start() {
        v.btnSwitch.setOnClickListener {
            val intent=Intent(mContext, ServerActivity::class.java)
            startActivity(intent)
            finish()
        }
        v.btnReconnect.setOnClickListener {

            val intent=Intent(mContext, MainActivity::class.java)
            intent.action = "reconnect"
            startActivity(intent)
            finish()
        }
    }

    override fun initView() {
        vpnModel = VpnManager.getCurrentVpnModel()
        type=intent.getIntExtra("type",IntConstants.getCancelType())
        val param = firebaseParam
        param.putString("server_name", vpnModel?.serverName)
        param.putString("connection_protocol", vpnModel?.protocolType)
        // A type that matches neither the cancel nor the failed constant leaves the header and
        // description as laid out, logs no view event and shows no interstitial.
        if (type==IntConstants.getCancelType()){
            v.headView.setTitle(getString(R.string.connection_cancelled))
            v.tvDesc.text=getString(R.string.connection_cancelled_content)
            AnalyticsLogger.logEventWithParams("view_cancelled", param)
            AdManager.showAdOfType1("inter_Cancel", this, "interConnection")
        }
        else if (type==IntConstants.TYPE_FAILED){
            v.headView.setTitle(getString(R.string.connection_failed))
            v.tvDesc.text=getString(R.string.connection_failed_content)
            AnalyticsLogger.logEventWithParams("view_failed", param)
            AdManager.showAdOfType1("inter_Failed", this, "interConnection")
        }
        AdManager.checkNativeAd()
        v.headView.setOnLeftClick {
            val intent=Intent(mContext, MainActivity::class.java)
            intent.action="show ad"
            startActivity(intent)
            finish()
        }
        // The callbacks ignore the placement name, so any interstitial that closes or displays
        // while this listener is registered is logged under the cancelled event names.
        AdManager.addListener(object : AdEventListener() {
            override fun onInterAdClosed( curAdModel: MyAdModel, curInterPlacementName: String) {
                // Inter 广告被关闭
                AnalyticsLogger.logEventWithParams("inter_cancelled_closed", firebaseParam)
                super.onInterAdClosed(curAdModel, curInterPlacementName)
            }

            override fun onInterAdDisplayed( curAdModel: MyAdModel, curInterPlacementName: String) {
                // Inter 广告显示成功
                super.onInterAdDisplayed(curAdModel, curInterPlacementName)
                AnalyticsLogger.logEventWithParams("inter_show_cancelled", firebaseParam)
            }
        }.also { adListener = it })

    }

    override fun onBackPressed() {
        val intent=Intent(mContext, MainActivity::class.java)
        intent.action = "show ad"
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        v.myNativeView.destroy()
        // Unregistering here stops the ad manager from calling back into a destroyed activity.
        adListener?.let { AdManager.removeAdStateListener(it) }
        super.onDestroy()
    }
}
