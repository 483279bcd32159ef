/*
 * Logs the outcome of one HTTP string request. A failure is logged under the incomingProtocolError
 * tag, and a response body is checked to be non-null and then logged at error level.
 */
package com.tallelia.loan.activity;

import android.util.Log;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

public final class IncomingProtocolCallback extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.tag("incomingProtocolError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        Intrinsics.checkNotNullParameter(response, "response");
        Logger.log(Log.ERROR, response);
    }
}
