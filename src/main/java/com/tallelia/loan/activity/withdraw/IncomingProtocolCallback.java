/*
 * Only logs the outcome of an OkHttpUtils string request: a failure's exception text under a fixed
 * tag, or the raw response body at error level.
 */
package com.tallelia.loan.activity.withdraw;

import android.util.Log;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class IncomingProtocolCallback extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int i) {
        Logger.tag("incomingProtocolError").e(e + "");
    }

    @Override
    public void onResponse(String response, int i) {
        Logger.log(Log.ERROR, response);
    }
}
