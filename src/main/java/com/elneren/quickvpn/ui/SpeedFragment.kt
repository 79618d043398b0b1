/*
 * Hosted by MainActivity, this tab offers game and video boost buttons and a speed test button,
 * and each acts only when getHasNetwork() is true. Boost and the speed test are both refused with
 * a toast while the VPN is still connecting. A connected VPN sends boost requests to BoostActivity
 * with the chosen type, and otherwise MainActivity is asked to go home and start. The native ad
 * view is refreshed on each resume and destroyed along with the fragment.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import android.view.View

import base.BaseFragment
import base.BaseViewModel

import com.elneren.quickvpn.databinding.FragmentSpeedBinding

import app.countryflag.AnalyticsLogger

import ma.VpnManager

class SpeedFragment : BaseFragment<BaseViewModel, FragmentSpeedBinding>() {

    lateinit var mainActivity: MainActivity


    override fun initView(view: View) {
        // The cast throws ClassCastException if this fragment is ever attached to any other
        // activity.
        mainActivity = activity as MainActivity
        v.btnGame.setOnClickListener {
            if (getHasNetwork()) {
                boost(2)
                AnalyticsLogger.logEvent("click_speed_game")
            }
        }
        v.btnVideo.setOnClickListener {
            if (getHasNetwork()) {
                boost(3)
                AnalyticsLogger.logEvent("click_speed_video")
            }
        }
        v.btnSpeed.setOnClickListener {
            if (getHasNetwork()) {
                if (VpnManager.instance.isConnecting()) {
                    showToast("Connecting to VPN, please wait")
                    // Returning from the lambda only skips opening SpeedTestActivity, and the user
                    // can tap again once connecting ends.
                    return@setOnClickListener
                }
                startActivity(Intent(requireActivity(), SpeedTestActivity::class.java))
            }
        }
    }

    override fun lazyLoad() {
    }

    /**
     * Boost type: 2 game, 3 video
     */
    fun boost(type: Int) {
        // This check runs before isConnected so that a half-open connection does not fall into the
        // toHomeAndStart branch.
        if (VpnManager.instance.isConnecting()) {
            showToast("Connecting to VPN, please wait")
            return
        }
        if (VpnManager.instance.isConnected()) {

            val intent = Intent(requireActivity(), BoostActivity::class.java)
            // The button's type passes straight through, so the video button sends 3 and the game
            // button sends 2.
            intent.putExtra("type", type);
            startActivity(intent)
        } else {
            mainActivity.toHomeAndStart()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        v.myNativeView.destroy()
    }

    override fun onResume() {
        super.onResume()
        v.myNativeView.replaceNativeAd()
    }
}
