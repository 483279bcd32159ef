package com.tallelia.loan.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.tallelia.loan.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.UpdateDialog;

/** J22: the update dialog the home tab builds downloads the APK the server serves and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    @Before
    public void setUp() {
        System.setProperty("loan.base.url", TestBackend.start().baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void updateWritesTheServedApkAndOpensTheInstaller() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the address and arguments HomeFragment.checkAppVersion passes
        UpdateDialog dialog = new UpdateDialog(activity, activity, "https://download.example/app.apk", "9.9.9", "notes");
        AtomicReference<Object> result = new AtomicReference<>();
        dialog.setListener(result::set);
        dialog.show();

        find(dialog.getWindow().getDecorView(), "立即更新").performClick();
        TestBackend.waitFor(() -> result.get() != null);

        assertEquals(1, result.get());
        File apk = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "download/app.apk");
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(TestBackend.server.baseUrl() + "/app.apk").build()).execute()) {
            // the server builds the package per request (entry times differ): compare what it holds
            assertEquals(entries(served.body().bytes()), entries(Files.readAllBytes(apk.toPath())));
        }
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    private static String entries(byte[] zip) throws Exception {
        StringBuilder out = new StringBuilder();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                out.append(e.getName()).append('=').append(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return out.toString();
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
