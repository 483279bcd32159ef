package com.tallelia.loan.activity;

import android.util.Log;

import unnamed.BuryPointRequest;
import unnamed.ResultCallback;
import unnamed.Logger;

public final class UploadAgreementCallback extends ResultCallback {
    @Override
    public void onError(BuryPointRequest request, Exception e, int id) {
        Logger.tag("incomingProtocolError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log(Log.ERROR, response);
    }
}
