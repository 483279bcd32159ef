/*
 * Handles replies to buried-point posts: onError only turns the exception into a local string, and
 * onResponse is empty.
 */
package com.tallelia.loan.activity.api;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class BuriedPointCallback extends StringCallback {
    @Override public void onError(Call request, Exception e, int id) {
        String logMsg = String.valueOf(e);
    }
    @Override public void onResponse(String response, int id) {
    }
}
