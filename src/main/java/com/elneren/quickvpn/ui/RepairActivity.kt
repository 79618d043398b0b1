/*
 * Runs a connection check. On start, a PingThread reports a delay to pingHandler, and the result
 * moves the screen from the repeating start animation to a success or failure state. isNeedRepair
 * records the outcome and decides what the action button does: after a failure it offers, through
 * a confirm dialog, to open ServerActivity; otherwise it returns to MainActivity with the action
 * "show ad". The header back button and the system back key take that same return path.
 */
package com.elneren.quickvpn.ui

import android.animation.Animator
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import base.BaseActivity
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ActivityRepairBinding
import ma.VpnManager
import app.countryflag.NetworkInfoHelper
import app.countryflag.PingThread
import view.ConfirmDialog

class RepairActivity : BaseActivity<RepairViewModel, ActivityRepairBinding>() {
    override fun start() {
        PingThread(pingHandler).start()
    }
    override fun initView() {
        v.headView.setOnLeftClick {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.action = "show ad"
            startActivity(intent)
            finish()
        }
        showRepairStart()

        v.tvAction.setOnClickListener {
            if (isNeedRepair) {
                ConfirmDialog(mContext, R.string.dialog_retry_title, R.string.dialog_retry_change) {
                    startActivity(Intent(mContext, ServerActivity::class.java))
                    finish()
                }.show()
            } else {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.action = "show ad"
                startActivity(intent)
                finish()
            }
        }

        val vpnModel = VpnManager.currentProfile
        // The latency shown is the current profile's stored delay, not the result of this check.
        v.tvLatency.text = "${vpnModel?.delay!!}ms"
        val networkType = NetworkInfoHelper.getNetworkType(mContext)
        v.tvType.text = networkType
    }


    override fun onBackPressed() {
        val intent = Intent(mContext, MainActivity::class.java)
        intent.action = "show ad"
        startActivity(intent)
        finish()
    }


    /**
     * Only pingHandler sets this, so until a result arrives a tap on tvAction leads back to
     * MainActivity.
     */
    private var isNeedRepair: Boolean = false

    // Receives the measured delay; a non-positive value means the connection failed
    private val pingHandler = Handler { msg: Message ->
        val delay = msg.obj as Long
        if (delay > 0) {
            isNeedRepair = false
            showRepairSuccess()
        } else {
            isNeedRepair = true
            showRepairError()
        }
        // Returning false marks the message as not handled by this callback, so Handler's own
        // handleMessage still runs afterwards.
        false
    }


    /**
     * The failure state hides the animation instead of replacing it and shows the fail icon in its
     * place.
     */
    private fun showRepairError() {
        v.lottieRepair.visibility = View.GONE
        v.ivFail.visibility = View.VISIBLE
        v.tvAction.text = "Fix it"
        v.tvAction.visibility = View.VISIBLE
        v.ivWebsite.setImageResource(R.mipmap.icon_repair_error)
        v.ivWebsite.visibility = View.VISIBLE

        v.tvWebsiteGoogle.text = "failed"
        v.tvWebsiteFacebook.text = "failed"
    }

    private fun showRepairStart() {
        v.lottieRepair.setAnimation("lottie_repair_start.json")
        v.lottieRepair.repeatCount = 100
        v.lottieRepair.playAnimation()
        v.lottieRepair.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {
            }

            override fun onAnimationEnd(animator: Animator?) {
            }

            override fun onAnimationCancel(animator: Animator?) {
            }

            override fun onAnimationRepeat(animator: Animator?) {
            }

        })

        v.tvWebsiteGoogle.text = "connecting"
        v.tvWebsiteFacebook.text = "connecting"
    }

    /**
     * The end animation plays once, and the listener added at start is removed before it plays.
     */
    private fun showRepairSuccess() {
        v.lottieRepair.setAnimation("lottie_repair_end.json")
        v.lottieRepair.repeatCount = 0
        v.lottieRepair.removeAllAnimatorListeners()
        v.lottieRepair.playAnimation()
        v.tvAction.text = "OK"
        v.tvAction.visibility = View.VISIBLE
        v.ivWebsite.setImageResource(R.mipmap.icon_repair_succ)
        v.ivWebsite.visibility = View.VISIBLE
        v.tvWebsiteGoogle.text = "success"
        v.tvWebsiteFacebook.text = "success"
    }
}
