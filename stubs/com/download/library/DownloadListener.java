// Replacement for the Justson downloader (com.download.library, not served by Maven): start and result of a download.
package com.download.library;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    /** Returns true when the listener has handled the result itself (no auto open). */
    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
