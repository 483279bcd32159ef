/*
 * Web settings for AgentWeb pages that turn off cache use and ignore the AgentWeb instance passed
 * to bindAgentWebSupport.
 */
package com.tallelia.loan.fragment

import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings

class ProtocolsAgentWebSettings : AbsAgentWebSettings() {
    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
    }

    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
        val provide = super.toSetting(webView)
        // LOAD_NO_CACHE makes each load fetch from the network.
        provide.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        return provide
    }
}
