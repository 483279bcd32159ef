package com.tallelia.loan.activity.withdraw;

import unnamed.BuryPointRequest;
import unnamed.Logger;
import unnamed.ResultCallback;

/**
 * Callback that only logs. Errors go under their own tag and responses are logged at level 6.
 */
public final class IncomingProtocolCallback extends ResultCallback {
    @Override
    public void onError(BuryPointRequest buryPointRequest, Exception e, int i) {
        Logger.tag("incomingProtocolError").e(e + "");
    }

    @Override
    public void onResponse(String response, int i) {
        Logger.log(6, response);
    }
}
