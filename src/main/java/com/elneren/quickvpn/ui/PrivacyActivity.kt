/*
 * Shows the privacy notice and returns the user's choice through the activity result. Accepting
 * stores true under is_agree_privacy and finishes with RESULT_OK, while closing finishes with
 * RESULT_CANCELED and leaves the flag as it was. The end of the notice text links to
 * PrivacyDetailActivity, and taps on tv1 and tv2 advance a counter that turns on debug mode.
 */
package com.elneren.quickvpn.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import base.BaseActivity
import base.BaseViewModel
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ActivityPrivacyBinding
import com.elneren.quickvpn.utils.Preference
import common.QuickApp

class PrivacyActivity : BaseActivity<BaseViewModel, ActivityPrivacyBinding>() {

    /**
     * Position in the tap sequence: tv1, tv2, tv1, tv1 moves it through 0, 1, 2, 4, 6, and a tv2
     * tap at 6 enables debug mode; an out-of-order tap resets it to 0.
     */
    var count: Int = 0

    private var isAgreePrivacy by Preference("is_agree_privacy", false)

    override fun initView() {
        // The link, colour and underline cover the last 14 characters of privacy_content6, so
        // every translation of that string must be at least 14 long and end with the link text.
        val text = getString(R.string.privacy_content6)
        val spannable = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#2196f3"))
        val underlineSpan = UnderlineSpan()
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(mContext, PrivacyDetailActivity::class.java))
            }

        }, text.length - 14, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(colorSpan, text.length - 14, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(underlineSpan, text.length - 14, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        v.tvContent.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        v.tvContent.movementMethod = LinkMovementMethod.getInstance()

        v.ibClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        v.btnAgree.setOnClickListener() {
            isAgreePrivacy = true
            setResult(Activity.RESULT_OK)
            finish()
            // Runs after finish so the closing transition fades instead of using the default
            // animation.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun start() {
        v.tv1.setOnClickListener {
            if (count == 0) {
                count = 1
            } else if (count == 2) {
                count = 4
            } else if (count == 4) {
                count = 6
            } else {
                count = 0
            }
        }
        v.tv2.setOnClickListener {
            if (count == 1) {
                count = 2
            } else if (count == 6) {
                // count stays 6 here, so further tv2 taps call setDebugMode(true) again.
                QuickApp.setDebugMode(true)
                showLog("change mode")
            } else {
                count = 0
            }
        }
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun enableNetworkTip(): Boolean {
        return false
    }
}
