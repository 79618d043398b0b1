/*
 * Shows the three test results passed in by the speed test screen and offers a follow-up action.
 * initView shows an interstitial ad, reads the "delay", "download" and "upload" extras into fields
 * and writes them to the text views. initEvent wires the game button to boost and the header's
 * left button to finish. boost opens RepairActivity when the VPN is connected, otherwise opens
 * MainActivity with the "start_connect" action, and closes this screen in both cases.
 */
package com.elneren.quickvpn.ui

import android.content.Intent

import base.BaseActivity
import base.BaseViewModel

import com.lorvono.myadlibrary.manager.AdManager
import com.elneren.quickvpn.databinding.ActivitySpeedFinishBinding

import app.countryflag.AnalyticsLogger

import ma.VpnManager

class SpeedFinishActivity : BaseActivity<BaseViewModel, ActivitySpeedFinishBinding>() {
    var delay = ""

    var download = ""

    var upload = ""

    override fun initView() {
        AdManager.instance.showAdOfType1("inter_Speed", this, "interConnection")
        AdManager.instance.checkNativeAd()
        // If an extra is absent, calling toString on the null String? gives the text "null", so
        // that word is what the view would show.
        delay = intent.getStringExtra("delay").toString()
        download = intent.getStringExtra("download").toString()
        upload = intent.getStringExtra("upload").toString()
        v.tvDelay.text = delay
        v.tvDownload.text = download
        v.tvUpload.text = upload
    }

    override fun initEvent() {
        super.initEvent()
        v.btnGame.setOnClickListener {
            boost(2)
            // The event is logged after boost has already started the next activity and called
            // finish.
            AnalyticsLogger.logEvent("click_speed_game")
        }
        v.headView.setOnLeftClick {
            finish()
        }

    }

    override fun start() {
    }

    /**
     * Boost type: 2 game, 3 video
     */
    fun boost(type: Int) {
        if (VpnManager.instance.isConnected()) {
            startActivity(Intent(getMContext(), RepairActivity::class.java))
        } else {
            val intent = Intent(getMContext(), MainActivity::class.java)
            intent.action = "start_connect"
            startActivity(intent)
        }
        // finish runs after either startActivity, so this screen leaves the back stack and back
        // does not return to it.
        finish()
    }
}
