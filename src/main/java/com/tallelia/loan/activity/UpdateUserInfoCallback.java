package com.tallelia.loan.activity;

import unnamed.BuryPointRequest;
import unnamed.Logger;
import unnamed.ResultCallback;

/**
 * Only logs the outcome; the response body is logged whole and never parsed.
 */
public final class UpdateUserInfoCallback extends ResultCallback<String> {
    @Override
    public void onError(BuryPointRequest call, Exception e, int id) {
        Logger.tag("updateUserInfoError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log(6, response);
    }
}
