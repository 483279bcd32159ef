// Stand-in for the face-liveness SDK (com.dtf.face, a binary vendor library with camera and vendor server): the proxy through which the SDK would reach the vendor server.
package com.dtf.face.network;

import java.util.Map;

public abstract class BaseDTNetWokProxy {
    public abstract boolean zimInit(Map<String, Object> requestParams, APICallback<Map<String, Object>> callback);

    public abstract boolean zimValidate(Map<String, Object> requestParams, APICallback<Map<String, Object>> callback);
}
