/*
 * Chrome client that passes progress updates straight to AgentWeb's base handler.
 */
package com.tallelia.loan.fragment

import android.webkit.WebView
import com.just.agentweb.WebChromeClient

class ProtocolsChromeClient : WebChromeClient() {
    override fun onProgressChanged(webView: WebView?, i: Int) {
        super.onProgressChanged(webView, i)
    }
}
