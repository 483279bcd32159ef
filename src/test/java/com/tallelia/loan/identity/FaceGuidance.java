package com.tallelia.loan.identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.chuanglan.sdk.face.view.GuidanceActivity;
import com.tallelia.loan.TestBackend;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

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
}
