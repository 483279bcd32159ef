// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
// Base of the callers' chrome clients: the base onProgressChanged drives the progress indicator.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb mAgentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mAgentWeb != null) {
            mAgentWeb.creator().setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
