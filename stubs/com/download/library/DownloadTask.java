// Replacement for the Justson downloader (com.download.library, not served by Maven): one download over OkHttp,
// written to the app's download folder, with start/progress/result delivered on the main thread.
package com.download.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask extends Extra {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private File mFile;

    DownloadTask(Context context) {
        mContext = context;
    }

    public File getFile() {
        return mFile;
    }

    void start(DownloadListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(millis(mConnectTimeOut), TimeUnit.MILLISECONDS)
                .readTimeout(millis(mBlockMaxTime), TimeUnit.MILLISECONDS)
                .callTimeout(millis(mDownloadTimeOut), TimeUnit.MILLISECONDS)
                .build();
        attempt(client, listener, 0, SystemClock.elapsedRealtime());
    }

    /** OkHttp takes at most Integer.MAX_VALUE ms; larger means no limit (0). */
    private static long millis(long value) {
        return value <= 0 || value > Integer.MAX_VALUE ? 0 : value;
    }

    /**
     * Each attempt, retries included, writes the file again from byte zero with no Range request,
     * unlike the library, which resumes an interrupted download.
     */
    private void attempt(OkHttpClient client, DownloadListener listener, int tried, long begin) {
        client.newCall(new Request.Builder().url(mUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                retryOrFail(client, listener, tried, begin, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("download failed, code " + response.code());
                    }
                    mContentLength = body.contentLength();
                    mMimetype = body.contentType() == null ? "" : body.contentType().toString();
                    String disposition = response.header("Content-Disposition");
                    mContentDisposition = disposition == null ? "" : disposition;
                    mFile = targetFile(fileName(disposition));
                    post(() -> listener.onStart(mUrl, mUserAgent, mContentDisposition, mMimetype, mContentLength,
                            DownloadTask.this));
                    write(body.byteStream(), listener, begin);
                    finish(listener, null);
                } catch (IOException e) {
                    retryOrFail(client, listener, tried, begin, e);
                }
            }
        });
    }

    private void retryOrFail(OkHttpClient client, DownloadListener listener, int tried, long begin, IOException e) {
        if (tried < mRetry) {
            attempt(client, listener, tried + 1, begin);
        } else {
            finish(listener, e);
        }
    }

    private void write(InputStream in, DownloadListener listener, long begin) throws IOException {
        long done = 0;
        long lastReport = 0;
        long interval = mQuickProgress ? 0 : 1000;
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(mFile)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.elapsedRealtime();
                if (listener instanceof DownloadingListener && now - lastReport >= interval) {
                    lastReport = now;
                    long downloaded = done;
                    post(() -> ((DownloadingListener) listener).onProgress(mUrl, downloaded, mContentLength, now - begin));
                }
            }
        }
        if (listener instanceof DownloadingListener) {
            long downloaded = done;
            long used = SystemClock.elapsedRealtime() - begin;
            post(() -> ((DownloadingListener) listener).onProgress(mUrl, downloaded, mContentLength, used));
        }
    }

    private void finish(DownloadListener listener, Throwable error) {
        post(() -> {
            Uri path = mFile == null || error != null ? null : Uri.fromFile(mFile);
            boolean handled = listener != null && listener.onResult(error, path, mUrl, DownloadTask.this);
            if (!handled && error == null && mAutoOpen && path != null) {
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(path, mMimetype)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                } catch (RuntimeException e) {
                    // No app opens this file, or file:// Uris are refused: the file stays downloaded.
                }
            }
        });
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }

    private String fileName(String disposition) {
        String name = null;
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                name = disposition.substring(i + 9).replace("\"", "").split(";")[0].trim();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(mUrl).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    private File targetFile(String name) {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(mContext.getCacheDir(), "download");
        }
        dir.mkdirs();
        File file = new File(dir, name);
        if (mUniquePath) {
            int i = 1;
            while (file.exists()) {
                file = new File(dir, i++ + "_" + name);
            }
        }
        return file;
    }
}
