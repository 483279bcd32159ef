package com.tallelia.loan.identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.loans.LivingBodyAty;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J13: face liveness in the own-loan chain; the liveness stand-in answers from loan.face.result. */
@RunWith(RobolectricTestRunner.class)
public class LivingBodyAtyTest {
    private LivingBodyAty aty;

    @Before
    public void setUp() {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.face.result");
    }

    @Test
    public void passedLivenessIsComparedAndSavedThenTheLoanAgreementsShow() throws Exception {
        open("13800000131", "pass");
        aty.binding.startButton.performClick();
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());

        start();

        TestBackend.waitFor(() -> TestBackend.call("/v2/user/selectUserInfo", null).get("isFaced").getAsInt() == 1);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LivingBodyAty.BottomProtocolDialog);
    }

    @Test
    public void failedLivenessShowsTheSdkCodeAndSavesNothingThenCanBeRetried() throws Exception {
        open("13800000132", "fail");

        start();

        TestBackend.waitFor(() -> toastText() != null);
        assertEquals("认证失败([10001]刷脸失败", toastText());
        assertEquals(0, TestBackend.call("/v2/user/selectUserInfo", null).get("isFaced").getAsInt());

        // the SDK frees itself after a failed check, so the user can start again on the same page
        System.setProperty("loan.face.result", "pass");
        aty.binding.blankText.performClick(); // unticked here, start() ticks it again
        start();
        TestBackend.waitFor(() -> TestBackend.call("/v2/user/selectUserInfo", null).get("isFaced").getAsInt() == 1);
    }

    /** A signed-in user whose identity is on file, the stand-in set to result, the screen open. */
    private void open(String phone, String result) throws Exception {
        TestBackend.signIn(phone);
        TestBackend.call("/v2/user/addFacedAndOcr", "{\"isOcr\":\"1\",\"name\":\"李四\",\"idCard\":\"110101198506150012\"}");
        System.setProperty("loan.face.result", result);
        aty = Robolectric.buildActivity(LivingBodyAty.class).setup().get();
        TestBackend.waitFor(() -> aty.binding.loadingLayout.getVisibility() == View.GONE);
    }

    /** Ticks the agreement, taps start and allows the camera in the screen's dialog. */
    private void start() throws Exception {
        aty.binding.blankText.performClick();
        aty.lastClickTime = 0;
        aty.binding.startButton.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_location).performClick();
        // the screen waits 1.5 s before it opens the liveness check
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return aty.binding.loadingLayout.getVisibility() == View.GONE;
        });
        FaceGuidance.pass();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || !(toast.getView() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup box = (ViewGroup) toast.getView();
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }
}
