package com.tallelia.loan.activity

import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings

/** The in-page agreement pages' settings (OfflineDetailsAty): every page loads from the network, never the cache. */
class AgreementWebSettings : AbsAgentWebSettings() {
    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
    }

    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
        val settings = super.toSetting(webView)
        settings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        return settings
    }
}
