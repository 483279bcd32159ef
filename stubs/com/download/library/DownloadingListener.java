// Replacement for the Justson downloader (com.download.library, not served by Maven): progress of a download.
package com.download.library;

public interface DownloadingListener {
    void onProgress(String url, long downloaded, long length, long usedTime);
}
