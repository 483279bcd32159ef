// Stand-in for the face-liveness SDK (com.dtf.face, a binary vendor library with camera and vendor server): the answer of a network proxy call.
package com.dtf.face.network;

public interface APICallback<T> {
    void onSuccess(T result);

    void onError(String code, String subCode, String message);
}
