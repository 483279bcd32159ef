// Stand-in for the face-liveness SDK (com.dtf.face, a binary vendor library with camera and vendor server): makes the facade and keeps the network proxy.
package com.dtf.face.api;

import android.content.Context;

import com.dtf.face.network.BaseDTNetWokProxy;

public final class DTFacadeBuilder {
    private static BaseDTNetWokProxy sNetworkProxy;

    private DTFacadeBuilder() {
    }

    public static void setNetworkProxy(BaseDTNetWokProxy proxy) {
        sNetworkProxy = proxy;
    }

    public static BaseDTNetWokProxy getNetworkProxy() {
        return sNetworkProxy;
    }

    public static DTFacade create(Context context) {
        return new DTFacade(context);
    }
}
