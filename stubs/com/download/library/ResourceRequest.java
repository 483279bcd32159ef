// Replacement for the Justson downloader (com.download.library, not served by Maven): the download builder.
package com.download.library;

public class ResourceRequest<T extends DownloadTask> {
    private final T mDownloadTask;

    ResourceRequest(T task) {
        mDownloadTask = task;
    }

    public ResourceRequest<T> url(String url) {
        mDownloadTask.mUrl = url;
        return this;
    }

    /**
     * The indicator flag, like the icon below, is only stored: no download code here reads it, so
     * no notification appears, unlike the library, which shows one while the indicator is on.
     */
    public ResourceRequest<T> setEnableIndicator(boolean enableIndicator) {
        mDownloadTask.mEnableIndicator = enableIndicator;
        return this;
    }

    public ResourceRequest<T> setIcon(int icon) {
        mDownloadTask.mDownloadIcon = icon;
        return this;
    }

    public ResourceRequest<T> setConnectTimeOut(long connectTimeOut) {
        mDownloadTask.mConnectTimeOut = connectTimeOut;
        return this;
    }

    public ResourceRequest<T> setBlockMaxTime(long blockMaxTime) {
        mDownloadTask.mBlockMaxTime = blockMaxTime;
        return this;
    }

    public ResourceRequest<T> setDownloadTimeOut(long downloadTimeOut) {
        mDownloadTask.mDownloadTimeOut = downloadTimeOut;
        return this;
    }

    public ResourceRequest<T> setUniquePath(boolean uniquePath) {
        mDownloadTask.mUniquePath = uniquePath;
        return this;
    }

    public ResourceRequest<T> setForceDownload(boolean force) {
        mDownloadTask.mIsForceDownload = force;
        return this;
    }

    public ResourceRequest<T> closeAutoOpen() {
        mDownloadTask.mAutoOpen = false;
        return this;
    }

    public ResourceRequest<T> setParallelDownload(boolean parallelDownload) {
        mDownloadTask.mIsParallelDownload = parallelDownload;
        return this;
    }

    public ResourceRequest<T> setRetry(int retry) {
        mDownloadTask.mRetry = Math.max(0, retry);
        return this;
    }

    public ResourceRequest<T> quickProgress() {
        mDownloadTask.mQuickProgress = true;
        return this;
    }

    public T getDownloadTask() {
        return mDownloadTask;
    }

    public void enqueue(DownloadListener listener) {
        mDownloadTask.start(listener);
    }
}
