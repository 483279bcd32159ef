/*
 * Replaces AgentWeb's default download handling so that each WebView download becomes a request in
 * the download library with fixed options. Each request is enqueued with a
 * DownloadProgressListener. That listener drives the activity's bottom progress dialog and reports
 * the finished download.
 */
package com.tallelia.loan.activity;

import android.webkit.WebView;

import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.PermissionInterceptor;
import com.tallelia.loan.R2;

import com.download.library.ResourceRequest;

/**
 * Handed to AgentWeb by the settings object built in ProductsUrlAty.createAgentWebSettings.
 */
public final class DownloadImpl extends DefaultDownloadImpl {
    private final ProductsUrlAty aty;

    public DownloadImpl(ProductsUrlAty aty, WebView webView, PermissionInterceptor permissionInterceptor) {
        super(aty, webView, permissionInterceptor);

        this.aty = aty;
    }

    @Override
    public ResourceRequest<?> createResourceRequest(String downloadUrl) {
        // Appending "" turns a null URL into the text "null" rather than passing null. The request
        // hides the library's own notification indicator, uses a 10000 ms connect timeout and a
        // 600000 ms block limit, and has no overall download timeout. It forces the download,
        // allows parallel transfer and retries up to 5 times.
        ResourceRequest<?> resourceRequest = com.download.library.DownloadImpl.getInstance(aty).with(downloadUrl + "").setEnableIndicator(false).setIcon(R2.Drawable2.iv_logo).setConnectTimeOut(10000L).setBlockMaxTime(600000L).setDownloadTimeOut(Long.MAX_VALUE).setUniquePath(false).setForceDownload(true).closeAutoOpen().setParallelDownload(true).setRetry(5).quickProgress();

        return resourceRequest;
    }

    @Override
    public void taskEnqueue(ResourceRequest<?> request) {
        // A null request is skipped, so nothing is shown or reported for it.
        if (request != null) {
            request.enqueue(new DownloadProgressListener(aty));
        }
    }
}
