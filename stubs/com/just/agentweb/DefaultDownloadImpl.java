// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
// The WebView download hook: asks the PermissionInterceptor, then hands the file to the downloader (com.download.library).
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.ResourceRequest;

public class DefaultDownloadImpl implements DownloadListener {
    protected final Activity mActivity;
    protected final WebView mWebView;
    protected final PermissionInterceptor mPermissionInterceptor;

    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        mActivity = activity;
        mWebView = webView;
        mPermissionInterceptor = permissionInterceptor;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        if (mPermissionInterceptor != null && mPermissionInterceptor.intercept(url,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                "download")) {
            return;
        }
        // This stub enqueues straight away after the interceptor, whereas AgentWeb first checks
        // the storage permissions and requests any that are missing.
        ResourceRequest<?> request = createResourceRequest(url);
        taskEnqueue(request);
    }

    protected ResourceRequest<?> createResourceRequest(String url) {
        return DownloadImpl.getInstance(mActivity).with(url).setEnableIndicator(true);
    }

    protected void taskEnqueue(ResourceRequest<?> resourceRequest) {
        resourceRequest.enqueue(new DownloadListenerAdapter());
    }
}
