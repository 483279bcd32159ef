/*
 * A chrome client whose progress callback only forwards to the default behavior.
 */
package com.tallelia.loan.activity.loans

import android.webkit.WebView

import com.just.agentweb.WebChromeClient

class ProtocolWebChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}
