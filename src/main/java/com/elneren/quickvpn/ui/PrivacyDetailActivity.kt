/*
 * Shows the privacy policy page in a WebView, closing on the header's left tap, and uses
 * UrlLoadingWebViewClient so followed links open in the same view.
 */
package com.elneren.quickvpn.ui

import base.BaseActivity
import base.BaseViewModel
import com.elneren.quickvpn.databinding.ActivityPrivacyDetailBinding

class PrivacyDetailActivity : BaseActivity<BaseViewModel, ActivityPrivacyDetailBinding>() {
    override fun initView() {
        v.headView.setOnLeftClick {
            finish()
        }
        v.webView.loadUrl("https://policy.example/privacy")
        v.webView.webViewClient = UrlLoadingWebViewClient()
    }

    override fun start() {

    }
}
