// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
