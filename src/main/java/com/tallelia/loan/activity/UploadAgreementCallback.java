/*
 * Logs a request's outcome and nothing more: a failure under the incomingProtocolError tag, and
 * any reply body at error level.
 */
package com.tallelia.loan.activity;

import android.util.Log;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.Logger;

public final class UploadAgreementCallback extends StringCallback {
    @Override
    public void onError(Call request, Exception e, int id) {
        Logger.tag("incomingProtocolError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log(Log.ERROR, response);
    }
}
