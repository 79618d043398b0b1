/*
 * Screen whose every exit relaunches MainActivity and then finishes itself: the header's left
 * button and the back key both send action "show ad", while the open button sends "reconnect", so
 * MainActivity can tell the two paths apart by action.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import base.BaseActivity
import base.BaseViewModel
import com.lorvono.myadlibrary.manager.AdManager
import com.elneren.quickvpn.databinding.ActivityPermissionCancelBinding

class PermissionCancelActivity : BaseActivity<BaseViewModel, ActivityPermissionCancelBinding>() {

    override fun initView() {
        // Called before any listener is set.
        AdManager.checkNativeAd()
        v.headView.setOnLeftClick {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.action = "show ad"
            startActivity(intent)
            finish()
        }
    }

    /**
     * super.onBackPressed is not called, so the default back handling is skipped and only this
     * relaunch runs.
     */
    override fun onBackPressed() {
        val intent = Intent(mContext, MainActivity::class.java)
        intent.action = "show ad"
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Releases the native ad view before the base class tears down.
        v.myNativeView.destroy()
        super.onDestroy()
    }

    override fun start() {
        v.btnOpen.setOnClickListener {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.action = "reconnect"
            startActivity(intent)
            finish()
        }
    }

}
