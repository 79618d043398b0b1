/*
 * Keeps followed links inside the WebView by loading each one there and reporting it handled.
 */
package com.elneren.quickvpn.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class UrlLoadingWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        view?.loadUrl(url)
        return true
    }


}
