// Stand-in for JiGuang verification (cn.jiguang.verifysdk, carrier one-click sign-in; no carrier service here): the answer to preLogin.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}
