/*
 * AgentWeb settings that keep the default setup but turn off the web view cache, so pages load
 * from the network.
 */
package com.tallelia.loan.activity.loans

import android.webkit.WebSettings
import android.webkit.WebView

import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings

class ProtocolWebSettings : AbsAgentWebSettings() {
    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
        val webSetting = super.toSetting(webView)
        webSetting.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        return webSetting
    }

    /**
     * Intentionally adds no extra binding to the AgentWeb instance.
     */
    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
    }
}
