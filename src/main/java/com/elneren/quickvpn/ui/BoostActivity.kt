/*
 * Plays a timed boost screen for the current server, then hands off to FinishActivity. initView
 * reads the boost type from the intent, shows the server name and flag, and picks a Lottie asset
 * for that type. start runs a three-second counter that drives the percentage label; when the
 * counter reaches its end, it opens FinishActivity with the same type and closes this screen.
 */
package com.elneren.quickvpn.ui

import android.animation.ValueAnimator
import android.content.Intent
import app.countryflag.CountryFlags
import base.BaseActivity
import base.BaseViewModel
import com.elneren.quickvpn.databinding.ActivityBoostBinding
import com.elneren.quickvpn.model.VpnModel
import ma.VpnManager

class BoostActivity : BaseActivity<BaseViewModel,ActivityBoostBinding>() {
    private var valueAnimator:ValueAnimator?=null
    var type=1
    private var curPosition=0
    private var curVpnModel: VpnModel?=null
    private val firstDuration=3000
    override fun start() {
        // Counting to 10000 instead of 100 gives finer steps, and the label divides by 100, so an
        // animated value of 4567 shows as 45%.
        valueAnimator = ValueAnimator.ofInt(0,10000).setDuration(firstDuration.toLong())
        valueAnimator?.addUpdateListener {
            curPosition=it.animatedValue as Int
            v.tvProgress.text="${curPosition/100}%"
            if (curPosition>=10000){
                val intent=Intent(mContext, FinishActivity::class.java)
                intent.putExtra("type",type)
                startActivity(intent)
                finish()
            }
        }
        valueAnimator?.start()
    }

    override fun initView() {
        type=intent.getIntExtra("type",1)
        v.headView.setOnLeftClick {
            finish()
        }
        curVpnModel = VpnManager.getCurrentVpnModel()
        v.tvCountry.text = curVpnModel?.serverName
        v.ivCountry.setImageResource(
            CountryFlags.getFlagResource(
                curVpnModel?.countryCode
            )
        )
        when(type){
            1->{
                v.lottieBoost.setAnimation("lottie_boost.json")
            }
            2->{
                v.lottieBoost.setAnimation("lottie_boost_game.json")
            }
            3->{
                v.lottieBoost.setAnimation("lottie_boost_video.json")
            }
        }
        // start the selected boost animation
        v.lottieBoost.playAnimation()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Cancelling stops further updates, so the listener cannot open FinishActivity after the
        // user has left.
        valueAnimator?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        valueAnimator?.cancel()
    }
}
