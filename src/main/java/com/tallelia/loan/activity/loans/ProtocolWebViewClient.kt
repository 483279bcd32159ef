/*
 * An AgentWeb WebViewClient whose page-start, page-finish and URL-loading overrides each call the
 * superclass and add nothing.
 */
package com.tallelia.loan.activity.loans

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.just.agentweb.WebViewClient

class ProtocolWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Returning the superclass result keeps the default decision on whether the web view loads the
     * URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}
