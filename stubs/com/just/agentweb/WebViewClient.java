// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
// Base of the callers' clients: the base methods do AgentWeb's default work (other apps' links, the error page).
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb mAgentWeb;
    private boolean mError;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return mAgentWeb != null && DefaultWebClient.handleUrl(mAgentWeb, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return mAgentWeb != null && DefaultWebClient.handleUrl(mAgentWeb, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mError = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            onMainFrameError();
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        onMainFrameError();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    private void onMainFrameError() {
        mError = true;
        if (mAgentWeb != null) {
            mAgentWeb.creator().showErrorPage();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mAgentWeb != null) {
            mAgentWeb.creator().hideIndicator();
            if (!mError) {
                mAgentWeb.creator().hideErrorPage();
            }
        }
        super.onPageFinished(view, url);
    }
}
