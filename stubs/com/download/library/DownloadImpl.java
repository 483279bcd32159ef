// Replacement for the Justson downloader (com.download.library, not served by Maven): entry point that makes requests.
package com.download.library;

import android.content.Context;

public final class DownloadImpl {
    private static volatile DownloadImpl sInstance;
    private final Context mContext;

    private DownloadImpl(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DownloadImpl getInstance(Context context) {
        // The instance is rebuilt whenever the application context differs; the library creates
        // its single instance once.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            synchronized (DownloadImpl.class) {
                sInstance = new DownloadImpl(context);
            }
        }
        return sInstance;
    }

    public ResourceRequest<DownloadTask> with(String url) {
        return new ResourceRequest<>(new DownloadTask(mContext)).url(url);
    }
}
