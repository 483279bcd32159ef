// Replacement for AdvancedLuban (me.shaohui.advancedluban, not served by Maven): compresses an image file for real
// with Bitmap (downscale, EXIF rotation, JPEG quality lowered until it fits setMaxSize) on a worker thread, and
// answers on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {
    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final File mCacheDir;
    private final File mFile;
    private int mGear = THIRD_GEAR;
    private int mMaxSize;
    private int mMaxWidth;
    private int mMaxHeight;

    private Luban(File cacheDir, File file) {
        mCacheDir = cacheDir;
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(getPhotoCacheDir(context), file);
    }

    public static File getPhotoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
        dir.mkdirs();
        return dir;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    /** Largest size of the result in KB (custom gear). */
    public Luban setMaxSize(int size) {
        mMaxSize = size;
        return this;
    }

    public Luban setMaxWidth(int width) {
        mMaxWidth = width;
        return this;
    }

    public Luban setMaxHeight(int height) {
        mMaxHeight = height;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        listener.onStart();
        EXECUTOR.execute(() -> {
            try {
                File result = compressNow();
                MAIN.post(() -> listener.onSuccess(result));
            } catch (Throwable e) {
                MAIN.post(() -> listener.onError(e));
            }
        });
    }

    private File compressNow() throws IOException {
        if (mFile == null || !mFile.exists()) {
            throw new IOException("file to compress is missing: " + mFile);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("not an image: " + mFile);
        }
        int maxW;
        int maxH;
        if (mGear == CUSTOM_GEAR) {
            maxW = mMaxWidth > 0 ? mMaxWidth : width;
            maxH = mMaxHeight > 0 ? mMaxHeight : height;
        } else if (mGear == FIRST_GEAR) {
            maxW = maxH = 1280;
        } else {
            maxW = maxH = 1920;
        }
        int sample = 1;
        while (width / (sample * 2) >= maxW || height / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("image can't be decoded: " + mFile);
        }
        float scale = Math.min(1f, Math.min(maxW / (float) bitmap.getWidth(), maxH / (float) bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation());
        if (scale < 1f || !matrix.isIdentity()) {
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        int maxBytes = mMaxSize > 0 ? mMaxSize * 1024 : (mGear == FIRST_GEAR ? 60 * 1024 : 0);
        int quality = 90;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        while (maxBytes > 0 && stream.size() > maxBytes && quality > 10) {
            quality -= 6;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        bitmap.recycle();
        File out = new File(mCacheDir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            stream.writeTo(os);
        }
        return out;
    }

    private int rotation() {
        try {
            switch (new ExifInterface(mFile.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
