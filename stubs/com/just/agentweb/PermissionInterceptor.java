// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
package com.just.agentweb;

public interface PermissionInterceptor {
    /** Returns true to stop AgentWeb from going on with the action that needs the permissions. */
    boolean intercept(String url, String[] permissions, String action);
}
