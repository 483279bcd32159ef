// Replacement for the Justson downloader (com.download.library, not served by Maven): what a download task carries.
package com.download.library;

public class Extra {
    protected String mUrl;
    protected String mUserAgent = "";
    protected String mContentDisposition = "";
    protected String mMimetype = "";
    protected long mContentLength;
    /**
     * This stub never reads the icon or indicator flags, so no progress notification appears,
     * unlike the library with its indicator on.
     */
    protected int mDownloadIcon;
    protected boolean mEnableIndicator = true;
    protected boolean mIsForceDownload;
    protected boolean mUniquePath = true;
    protected boolean mAutoOpen = true;
    protected boolean mIsParallelDownload = true;
    protected boolean mQuickProgress;
    protected int mRetry = 3;
    protected long mConnectTimeOut = 10_000L;
    protected long mBlockMaxTime = 10 * 60_000L;
    protected long mDownloadTimeOut = Long.MAX_VALUE;

    public String getUrl() {
        return mUrl;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public String getContentDisposition() {
        return mContentDisposition;
    }

    public String getMimetype() {
        return mMimetype;
    }

    public long getContentLength() {
        return mContentLength;
    }

    public boolean isAutoOpen() {
        return mAutoOpen;
    }
}
