/*
 * Logs the outcome of one HTTP string request without acting on it. Failures go under the
 * updateUserInfoError tag, and response bodies are logged at error level.
 */
package com.tallelia.loan.activity;

import android.util.Log;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class UpdateUserInfoCallback extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.tag("updateUserInfoError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log(Log.ERROR, response);
    }
}
