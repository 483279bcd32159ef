package com.tallelia.loan.identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.chuanglan.sdk.face.view.GuidanceActivity;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.api.ApiRecognitionAty;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

/** The face SDK's own guidance page, which every liveness check passes through before the capture. */
public final class FaceGuidance {
    private FaceGuidance() {
    }

    /** Once a screen has started the check (its delay runs on the clock): ticks the page's privacy box and starts. */
    public static void pass() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return app.peekNextStartedActivity() != null;
        });
        Intent page = app.getNextStartedActivity();
        assertEquals(GuidanceActivity.class.getName(), page.getComponent().getClassName());
        GuidanceActivity guidance = Robolectric.buildActivity(GuidanceActivity.class, page).setup().get();
        guidance.privacyCheckboxLayout.performClick();
        guidance.startButton.performClick();
    }

    /** The camera and the file access that the face step asks for. */
    public static void grantCameraAndFiles() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Runs the face step caller has just started for its result (loan.face.result set to pass) and hands the result back. */
    public static void passStep(Activity caller, String userName) throws InterruptedException {
        Intent faceStep = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity();
        assertEquals(ApiRecognitionAty.class.getName(), faceStep.getComponent().getClassName());
        ActivityController<ApiRecognitionAty> face = Robolectric.buildActivity(ApiRecognitionAty.class, faceStep).setup();
        TestBackend.waitFor(() -> face.get().userName.equals(userName));
        face.get().binding.tvBlank.performClick();
        face.get().binding.tvStart.performClick();
        pass();
        TestBackend.waitFor(face.get()::isFinishing);
        shadowOf(caller).receiveResult(faceStep, shadowOf(face.get()).getResultCode(), null);
        face.destroy();
    }
}
