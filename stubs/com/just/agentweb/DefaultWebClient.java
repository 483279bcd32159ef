// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
// The default handling of links the WebView can't load itself (other apps' schemes).
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    /** Returns true when the url was taken away from the WebView. */
    static boolean handleUrl(AgentWeb agentWeb, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("about:")
                || url.startsWith("file:") || url.startsWith("javascript:") || url.startsWith("data:")) {
            return false;
        }
        Activity activity = agentWeb.getActivity();
        Intent intent;
        try {
            intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return agentWeb.mInterceptUnkownUrl;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            return agentWeb.mInterceptUnkownUrl;
        }
        switch (agentWeb.mOpenOtherPageWays) {
            case DERECT:
                activity.startActivity(intent);
                break;
            case ASK:
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("您需要离开当前应用，前往其他应用吗？")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(intent))
                        .show();
                break;
            default:
                break;
        }
        return true;
    }
}
