/*
 * Sends POST requests by passing the NetMethod name "POST" to the NetTask execution methods.
 */
package com.chuanglan.sdk.face.net;

import java.util.Map;

public class NetClient extends NetTask {

    public NetClient(String urlString) {
        super(urlString);
    }

    public void post(Map<String, Object> param, Map<String, Object> header, NetConfig netConfig,
                     NetListener listener) {
        // The asynchronous path is taken only when a config is given and it asks for it; a null
        // config falls through to synchronousExecution.
        if (netConfig != null && netConfig.isAsynchronousRequest()) {
            this.asynchronousExecution(NetMethod.POST.name(), param, header, netConfig, listener);
        } else {
            this.synchronousExecution(NetMethod.POST.name(), param, header, netConfig, listener);
        }
    }
}
