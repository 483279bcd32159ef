/*
 * Listener told by a DownloadTask when a download starts, with its request details, and when it
 * ends.
 */
package unnamed;

import android.net.Uri;

public interface DownloadListener {
    @ThreadSafe
    void onStart(String url, String contentDisposition, String mimetype, String userAgent, long contentSize, DownloadTask worker);

    @ThreadSafe
    boolean onResult(Throwable throwable, Uri path, String url, DownloadTask worker);
}
