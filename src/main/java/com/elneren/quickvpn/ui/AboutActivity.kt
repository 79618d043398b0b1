/*
 * Shows a fixed About screen with a version label and a contact line, and closes when the header's
 * left button is tapped; the event bus and the network tip are both turned off.
 */
package com.elneren.quickvpn.ui

import android.annotation.SuppressLint
import base.BaseActivity
import base.BaseViewModel
import com.elneren.quickvpn.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<BaseViewModel,ActivityAboutBinding>() {
    override fun start() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun enableNetworkTip(): Boolean {
        return false

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        v.tvVersion.text = "Version 1.2.9"
        v.headView.setOnLeftClick {
            finish()
        }
        v.tvContact.text = "Contact us: support@mail.example"

    }
}
