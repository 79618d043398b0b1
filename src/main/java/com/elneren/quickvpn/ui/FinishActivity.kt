/*
 * Shows the result screen after a connect or boost action. initView reads the current VpnModel and
 * the "type" extra, and start() relies on both. start() then sets the connection timer, fills in a
 * randomised percentage message, shows an interstitial ad for that type and checks the native ad.
 * When the interstitial finishes, the lottie animation plays. Leaving the screen by the header's
 * left button or by Back launches MainActivity with the "show ad" action and finishes this screen.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import android.os.SystemClock
import app.adevent.AdEventListener
import app.countryflag.TimeFormatter
import com.lorvono.myadlibrary.manager.AdManager
import com.elneren.quickvpn.databinding.ActivityFinishBinding
import com.elneren.quickvpn.model.VpnModel
import base.BaseActivity
import base.BaseViewModel
import ma.VpnManager
import java.util.Random

class FinishActivity : BaseActivity<BaseViewModel, ActivityFinishBinding>() {
    private var vpnModel: VpnModel? = null
    /**
     * Chooses both the message and the interstitial slot. It is 1 when the extra is missing; any
     * value outside 1..3 leaves tvContent unchanged and shows no interstitial.
     */
    var type = 1
    override fun initView() {
        v.headView.setOnLeftClick {
            val intent = Intent(mContext, MainActivity::class.java)
            // MainActivity.onNewIntent matches this action string and shows its own interstitial
            // unless a connection is in progress.
            intent.action = "show ad"
            startActivity(intent)
            finish()
        }
        vpnModel = VpnManager.instance.currentModel()
        type = intent.getIntExtra("type", 1)

    }

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(mContext, MainActivity::class.java)
        intent.action = "show ad"
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        v.myNativeView.destroy()
        AdManager.instance.removeListener(adStateListener)

    }

    override fun start() {
        vpnModel?.let {
            var connSuccessTime = it.connSuccessTime
            // A zero or negative success time falls back to the current time, so the timer starts
            // at zero instead of counting from device boot.
            if (connSuccessTime <= 0) {
                connSuccessTime = SystemClock.elapsedRealtime()
            }
            // The base uses the elapsedRealtime clock, and the chronometer displays now minus
            // base.
            v.chronometer.base = connSuccessTime
            if (VpnManager.instance.isConnected()) {
                v.chronometer.start()
            } else {
                v.chronometer.stop()
                // The elapsed time is frozen when disconnected. For example, a base of 10,000 ms
                // and a current time of 75,000 ms gives 65,000 ms for TimeFormatter.
                val stopTime = SystemClock.elapsedRealtime() - v.chronometer.base
                v.chronometer.text = TimeFormatter.format(stopTime)
            }
            v.tvServer.text = vpnModel!!.serverIp
        }
        val random = Random()
        // nextInt(20) yields 0..19, so percent is always in 70..89.
        val percent = random.nextInt(20) + 70
        when (type) {
            1 -> {
                v.tvContent.text = "Your network speed exceeds ${percent}% of users"
            }

            2 -> {
                v.tvContent.text = "The acceleration is completed, and the current delay is reduced by ${percent}%"
            }

            3 -> {
                v.tvContent.text = "The acceleration is completed, and the current speed is increased by ${percent}%"
            }
        }
        // The listener is registered before the interstitial is shown so that
        // onInterAdDisplayFinished reaches this screen. onDestroy unregisters it.
        AdManager.instance.addListener(adStateListener)
        when (type) {
            1 -> {
                v.tvContent.text = "Your network speed exceeds ${percent}% of users"
                AdManager.instance.showAdOfType1("inter_Boost", this, "interConnection")
            }

            2 -> {
                v.tvContent.text = "The acceleration is completed, and the current delay is reduced by ${percent}%"
                AdManager.instance.showAdOfType1("inter_Game", this, "interConnection")
            }

            3 -> {
                v.tvContent.text = "The acceleration is completed, and the current speed is increased by ${percent}%"
                AdManager.instance.showAdOfType1("inter_Video", this, "interConnection")
            }
        }
        // The native ad is checked after the interstitial request, whatever the type.
        AdManager.instance.checkNativeAd()
    }

    private val adStateListener: AdEventListener = object : AdEventListener() {

        override fun onInterAdDisplayFinished() {
            super.onInterAdDisplayFinished()
            v.lottie.playAnimation()
        }

    }
}
