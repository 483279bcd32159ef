package com.tallelia.loan.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import unnamed.FragmentHomeBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.PersonalCenterFragment;
import unnamed.UpdateDialog;

/** J22: the home and mine tabs check the server's version (2.0.0 in the seed) part by part. On the home tab a
 * newer one shows UpdateDialog, whose download writes the APK the server serves and opens the installer; an equal
 * version shows none. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("loan.base.url", TestBackend.start().baseUrl());
        Field cache = FileProvider.class.getDeclaredField("sCache");   // roots cached from an earlier test's files dir
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void newerVersionShowsTheDialogOnTheHomeTabAndTheDownloadWritesTheServedApk() throws Exception {
        installedVersion("1.10.0");   // older part by part, though its digits read as a larger number than 2.0.0's
        TestBackend.signIn("13900001003");
        MainActivity aty = homeTabAfterTheIntro();
        aty.homeFragment.onRefresh();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        TestBackend.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新").performClick();
        File apk = new File(aty.getExternalCacheDir() != null ? aty.getExternalCacheDir() : aty.getCacheDir(), "download/app.apk");
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent installer = shadowOf(aty).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(TestBackend.server.baseUrl() + "/app.apk").build()).execute()) {
            // the server builds the package per request (entry times differ): compare what it holds
            assertEquals(entries(served.body().bytes()), entries(Files.readAllBytes(apk.toPath())));
        }
    }

    @Test
    public void equalVersionShowsNoDialog() throws Exception {
        installedVersion("2.0.0");
        TestBackend.signIn("13900001004");
        MainActivity aty = homeTabAfterTheIntro();
        FragmentHomeBinding home = (FragmentHomeBinding) aty.homeFragment.getBinding();
        View.OnClickListener introCard = shadowOf(home.amount3Text).getOnClickListener();
        aty.homeFragment.onRefresh();
        TestBackend.waitFor(() -> shadowOf(home.amount3Text).getOnClickListener() != introCard);   // the pull's render binds the card anew

        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals("", aty.getMmkv().decodeString("backstageVersion", ""));
    }

    /** The mine tab's update row downloads the served package through the app's client once the user allows
     * installs; the first commit's signature check refuses the server's unsigned package: 更新失败. */
    @Test
    public void mineTabDownloadsTheNewerVersionFromTheServer() throws Exception {
        installedVersion("1.10.0");
        MainActivity aty = TestBackend.mineTab("13900001005");
        PersonalCenterFragment mine = aty.mineFragment;
        TestBackend.waitFor(() -> mine.hasNewVersion);

        mine.requireView().findViewById(R.id.ll_update).performClick();
        PersonalCenterFragment.UpdateDialog update = (PersonalCenterFragment.UpdateDialog) ShadowDialog.getLatestDialog();
        update.binding.updateButton.performClick();
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(aty.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(aty).receiveResult(settings, Activity.RESULT_OK, null);
        assertFalse(update.binding.updateButton.isShown());   // no second tap during the download

        TestBackend.waitFor(() -> "更新失败".equals(TestBackend.toastText()));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(TestBackend.server.baseUrl() + "/app.apk").build()).execute()) {
            assertEquals(served.body().bytes().length, update.binding.progressBar.getMax());
        }
        assertEquals("100%", update.binding.progressText.getText().toString());
    }

    private static void installedVersion(String version) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = version;
    }

    /** Opens the home tab for a user who has never seen it: the intro GIF plays its loop (the tab records it seen), then
     * the card; the tab offers the update from its next load on, as a pull to refresh. While the tab animates, one idle of
     * Robolectric's looper moves its clock frame by frame until the animations end, past the intro's 400 ms: with the
     * frames paused, the test moves the clock a frame at a time and looks at each. */
    private static MainActivity homeTabAfterTheIntro() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return aty.homeFragment != null && aty.homeFragment.getBinding() != null
                    && ((FragmentHomeBinding) aty.homeFragment.getBinding()).gifImage.getDrawable() instanceof Animatable;
        });
        FragmentHomeBinding home = (FragmentHomeBinding) aty.homeFragment.getBinding();
        assertEquals(View.GONE, home.creditLineLayout.getVisibility());
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the GIF's frames
            return home.creditLineLayout.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, home.gifImage.getVisibility());
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());   // the frame held while paused
        return aty;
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
}
