// Replacement for a missing part of the Chuanglan face SDK (com.chuanglan.sdk.face, vendor library; the rest is in src/main/java):
// the outcome of one request of NetClient.
package com.chuanglan.sdk.face.net;

public interface NetListener {
    void onSuccess(int statusCode, String body);

    void onFailure(int statusCode, String msg);
}
