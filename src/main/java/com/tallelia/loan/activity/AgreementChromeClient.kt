package com.tallelia.loan.activity

import com.just.agentweb.WebChromeClient

/** The in-page agreement pages' chrome client (OfflineDetailsAty): AgentWeb's own progress handling. */
class AgreementChromeClient : WebChromeClient()
