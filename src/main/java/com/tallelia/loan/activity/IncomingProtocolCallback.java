package com.tallelia.loan.activity;

import unnamed.BuryPointRequest;
import unnamed.Intrinsics;
import unnamed.Logger;
import unnamed.ResultCallback;

/**
 * Only logs the outcome: errors go under the "incomingProtocolError" tag, and responses are logged
 * whole.
 */
public final class IncomingProtocolCallback extends ResultCallback<String> {
    @Override
    public void onError(BuryPointRequest call, Exception e, int id) {
        Logger.tag("incomingProtocolError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        Intrinsics.checkNotNullParameter(response, "response");
        Logger.log(6, response);
    }
}
