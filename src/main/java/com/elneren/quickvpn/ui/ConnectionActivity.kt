/*
 * Shows the screen that follows a connect or disconnect: the header title, a running or frozen
 * session timer, the current server's flag and name, and live download and upload counts. The view
 * model is added as a VpnStatus byte-count listener in initView and removed in onDestroy, and
 * initObserve binds its two LiveData values to the traffic labels. initData supplies the current
 * VpnModel, which initView reads for the analytics parameters, the flag and the timer base. Back
 * and the header button share one exit rule. The game and speed buttons open repair and speed-test
 * screens on top of this one.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import android.os.SystemClock
import android.view.View
import app.countryflag.AnalyticsLogger
import app.countryflag.CountryFlags
import app.countryflag.RateAppHelper
import app.countryflag.TimeFormatter
import base.BaseActivity
import com.lorvono.myadlibrary.manager.AdManager
import com.elneren.quickvpn.databinding.ActivityConnectionBinding
import com.elneren.quickvpn.model.VpnModel
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import ma.VpnManager

class ConnectionActivity : BaseActivity<ConnectionViewModel,ActivityConnectionBinding>() {
    private var vpnModel: VpnModel? = null
    private var isConnected: Boolean = false


    override fun start() {
    }

    private fun toBoost(boostType: Int) {
        val intent = Intent(mContext, BoostActivity::class.java)
        intent.putExtra("type", boostType)
        startActivity(intent)
        finish()
    }

    override fun initView() {
        VpnStatus.addByteCountListener(vm)
        v.chronometer.setFormat("%s")
        val param = firebaseParam
        param.putString("server_name", vpnModel?.serverName)
        param.putString("connection_protocol", vpnModel?.protocolType)

        v.headView.also {
            if (VpnManager.isConnected()) {
                it.setTitle("Connected")
                AnalyticsLogger.logEventWithParams("view_connected", param)
                isConnected = true
                v.llDetect.visibility = View.VISIBLE
                v.llTest.visibility = View.VISIBLE
            } else {
                it.setTitle("DisConnected")
                AnalyticsLogger.logEventWithParams("view_disconnected", param)
                v.llDetect.visibility = View.GONE
                v.llTest.visibility = View.GONE
            }
        }.setOnLeftClick {
            // After either disconnect-confirm click, this screen just closes; any other last
            // action returns to MainActivity with the "show ad" action, the same as onBackPressed.
            if (VpnManager.getLastClickAction() == "click_ping_disconnect_confirm" ||
                VpnManager.getLastClickAction() == "click_proxy_disconnect_confirm"
            ) {
                finish()
            } else {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.action = "show ad"
                startActivity(intent)
                finish()
            }
        }

        v.llRate.setOnClickListener {
            RateAppHelper.showRateDialog(mContext)
        }

        vpnModel?.let {
            v.ivCountry.setImageResource(
                CountryFlags.getFlagResource(
                    it.countryCode
                )
            )
            v.tvCountry.text = it.countryName

            // A connSuccessTime of zero or less falls back to now, so the timer starts from zero;
            // otherwise it counts from the stored time, so a value 65000 ms before now gives 65000
            // ms elapsed.
            val baseTime: Long =
                if (it.connSuccessTime <= 0) SystemClock.elapsedRealtime() else it.connSuccessTime
            v.chronometer.base = baseTime
            if (VpnManager.isConnected()) {
                v.chronometer.start()
            } else {
                // When disconnected, the clock is stopped and shows the fixed span from its base
                // to now instead of ticking.
                v.chronometer.stop()
                val pastTime: Long = SystemClock.elapsedRealtime() - v.chronometer.getBase()
                v.chronometer.text = TimeFormatter.format(pastTime)
            }

        }


        // Each tick replaces the chronometer's default text with TimeFormatter output for the
        // elapsed milliseconds.
        v.chronometer.setOnChronometerTickListener { chrono ->
            val pastTime: Long = SystemClock.elapsedRealtime() - chrono.base
            chrono.text = TimeFormatter.format(pastTime)
        }


        AdManager.showAdOfType1("inter_connection", this, "interConnection")
        AdManager.checkNativeAd()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onBackPressed() {
        if (VpnManager.getLastClickAction() == "click_ping_disconnect_confirm" ||
            VpnManager.getLastClickAction() == "click_proxy_disconnect_confirm"
        ) {
            finish()
        } else {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.action = "show ad"
            startActivity(intent)
            finish()
        }
    }

    override fun initData() {
        vpnModel = VpnManager.getCurrentVpnModel()
    }

    override fun initEvent() {
        super.initEvent()

        v.btnGame.setOnClickListener {
            startActivity(Intent(mContext, RepairActivity::class.java))
        }

        v.btnSpeed.setOnClickListener {
            startActivity(Intent(mContext, SpeedTestActivity::class.java))
        }

    }

    override fun initObserve() {
        super.initObserve()
        vm.inValue.observe(this) {
            // The view model forwards inBytes and outBytes, not the diff values, so these labels
            // show what VpnStatus reports as the byte counts.
            v.tvDownload.text = OpenVPNService.humanReadableByteCount(it, false, resources)
        }
        vm.outValue.observe(this) {
            v.tvUpload.text = OpenVPNService.humanReadableByteCount(it, false, resources)

        }
    }

    override fun onDestroy() {
        v.myNativeView.destroy()
        super.onDestroy()
        // Removing the listener stops VpnStatus from updating a view model whose screen is gone.
        VpnStatus.removeByteCountListener(vm)
    }

}
