package com.tallelia.loan.activity;

import unnamed.BuryPointRequest;
import unnamed.Intrinsics;
import unnamed.ResultCallback;

/**
 * Both the response and any error are dropped; only the non-null check on the response runs.
 */
public final class IgnoringResponseCallback extends ResultCallback {
    public IgnoringResponseCallback() {
    }

    @Override
    public void onError(BuryPointRequest request, Exception e, int id) {
        String.valueOf(e);

    }

    @Override
    public void onResponse(String response, int id) {
        Intrinsics.checkNotNullParameter(response, "response");

    }
}
