/*
 * Settings screen that wires each menu row to an action. Proxy app, privacy and about each open
 * their own activity, and share, feedback and rate are handed to RateAppHelper with the activity
 * context. start is empty, so the screen loads no data.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import base.BaseActivity
import base.BaseViewModel
import com.elneren.quickvpn.databinding.ActivitySettingBinding
import app.countryflag.RateAppHelper

class SettingActivity : BaseActivity<BaseViewModel, ActivitySettingBinding>() {
    override fun start() {
    }

    override fun initView() {
        // The header's left button closes this screen.
        v.headView.setOnLeftClick { finish() }
        //Proxy App
        v.navProxy.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    ProxyAppActivity::class.java
                )
            )
        }
        // Share
        v.navShare.setOnClickListener {
            RateAppHelper.share(mContext)
        }

        // Feedback
        v.navFeedback.setOnClickListener {
            // Feedback here uses getFirebaseParam from BaseActivity, while SettingFragment builds
            // its bundle with DeviceInfo.buildBundle.
            RateAppHelper.feedback(
                mContext,
                getFirebaseParam()
            )
        }

        // Rate
        v.navRate.setOnClickListener {
            RateAppHelper.rate(mContext)
        }
        // Privacy
        v.navMenuPrivacy.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    PrivacyDetailActivity::class.java
                )
            )
        }
        // About
        v.navMenuAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }

}
