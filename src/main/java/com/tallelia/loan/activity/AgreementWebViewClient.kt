package com.tallelia.loan.activity

import com.just.agentweb.WebViewClient

/** The in-page agreement pages' web client (OfflineDetailsAty): AgentWeb's own page handling, nothing added. */
class AgreementWebViewClient : WebViewClient()
