// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
// Adds JS objects to the WebView; with STRICT_CHECK an object without a @JavascriptInterface method is refused.
package com.just.agentweb;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Map;

final class JsInterfaceHolderImpl implements JsInterfaceHolder {
    private final WebView mWebView;
    private final AgentWeb.SecurityType mSecurityType;

    JsInterfaceHolderImpl(WebView webView, AgentWeb.SecurityType securityType) {
        mWebView = webView;
        mSecurityType = securityType;
    }

    @Override
    public JsInterfaceHolder addJavaObjects(Map<String, Object> maps) {
        for (Map.Entry<String, Object> e : maps.entrySet()) {
            addJavaObject(e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    public JsInterfaceHolder addJavaObject(String k, Object v) {
        if (mSecurityType == AgentWeb.SecurityType.STRICT_CHECK && !hasJavascriptMethod(v)) {
            throw new IllegalArgumentException("This object has not offer method javascript to call ,"
                    + "please check addJavascriptInterface annotation was be added");
        }
        mWebView.addJavascriptInterface(v, k);
        return this;
    }

    private static boolean hasJavascriptMethod(Object v) {
        for (Method m : v.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }
}
