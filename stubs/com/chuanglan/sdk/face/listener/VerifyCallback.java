// Replacement for a missing part of the Chuanglan face SDK (com.chuanglan.sdk.face, vendor library; the rest is in src/main/java):
// receives the outcome of a face check.
package com.chuanglan.sdk.face.listener;

import com.chuanglan.sdk.face.entity.VerifyResponse;

public interface VerifyCallback {
    void onResponse(VerifyResponse response);
}
