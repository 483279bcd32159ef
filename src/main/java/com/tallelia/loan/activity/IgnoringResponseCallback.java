/*
 * Network callback that discards both outcomes: errors and response bodies are neither shown nor
 * stored, and only the non-null check on the body can throw.
 */
package com.tallelia.loan.activity;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoringResponseCallback extends StringCallback {
    public IgnoringResponseCallback() {
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        String.valueOf(e);

    }

    @Override
    public void onResponse(String response, int id) {
        Intrinsics.checkNotNullParameter(response, "response");

    }
}
