// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;
    private boolean isReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!isReady) {
            mAgentWeb.ready();
            isReady = true;
        }
        return this;
    }

    public AgentWeb get() {
        ready();
        return mAgentWeb;
    }

    public AgentWeb go(String url) {
        ready();
        return mAgentWeb.go(url);
    }
}
