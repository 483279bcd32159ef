package com.tallelia.loan.activity.api;

import unnamed.BuryPointRequest;
import unnamed.ResultCallback;

/**
 * Tracking results are discarded. Neither success nor failure changes anything.
 */
public final class BuriedPointCallback extends ResultCallback {
    @Override public void onError(BuryPointRequest request, Exception e, int id) {
        String logMsg = String.valueOf(e);
    }
    @Override public void onResponse(String response, int id) {
    }
}
