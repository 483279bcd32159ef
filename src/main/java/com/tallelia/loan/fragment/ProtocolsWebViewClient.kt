/*
 * WebView client whose page-start, page-finish and URL-loading hooks each defer unchanged to
 * AgentWeb's WebViewClient.
 */
package com.tallelia.loan.fragment

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.WebViewClient

class ProtocolsWebViewClient : WebViewClient() {
    override fun onPageStarted(webView: WebView?, str: String?, bitmap: Bitmap?) {
        super.onPageStarted(webView, str, bitmap)
    }

    override fun onPageFinished(webView: WebView?, str: String?) {
        super.onPageFinished(webView, str)
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?
    ): Boolean {
        // Returning the base result leaves the choice of intercepting navigation to AgentWeb.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
    }
}
