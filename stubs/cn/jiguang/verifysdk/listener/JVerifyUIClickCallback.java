// Stand-in for JiGuang verification (cn.jiguang.verifysdk, carrier one-click sign-in; no carrier service here): a click on a custom view of the sign-in page.
package cn.jiguang.verifysdk.listener;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
