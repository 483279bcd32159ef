/*
 * Tests the consent dialog SplashAty shows on first start. setUp launches the splash as the
 * launcher would, waits for the dialog, and keeps it for each test to answer. Skip is expected to
 * open the guest home, agree to open login, and refuse to exit the process. The MMKV flag
 * AGREE_AGREEMENT is the stored consent: only agreeing sets it. The agree test also starts
 * LoginAty from the intent the splash sent, and reads the entry event the backend kept for that
 * start.
 */
package com.tallelia.loan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.NotLoginAty;
import com.tallelia.loan.activity.SplashAty;
import com.tencent.mmkv.MMKV;

import java.security.Permission;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J1: the consent dialog on first start and where each answer leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashAtyTest {
    /**
     * Both fields are filled anew in setUp before each test.
     */
    private SplashAty aty;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        System.setProperty("loan.base.url", TestBackend.start().baseUrl());
        aty = Robolectric.buildActivity(SplashAty.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The dialog is not necessarily there as soon as setup() returns, so the test polls until
        // Robolectric records one.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        dialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void consentShowsTheServersAgreementNames() {
        String text = ((TextView) dialog.findViewById(R.id.dialog_des)).getText().toString();

        assertTrue(text, text.contains("《隐私政策》、《注册服务协议》及《个人信息共享授权书》"));
        // A non-cancelable dialog cannot be dismissed with back, so the user has to choose one of
        // its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void skipGoesToTheGuestHomeWithoutStoringConsent() throws Exception {
        dialog.findViewById(R.id.dialog_click).performClick();

        // peek leaves the intent queued, so the get on the next line still returns it.
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        assertEquals(NotLoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MMKV.defaultMMKV().decodeBool("AGREE_AGREEMENT", false));
    }

    @Test
    public void agreeStoresConsentAndGoesToLogin() throws Exception {
        dialog.findViewById(R.id.dialog_agree).performClick();

        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent login = shadowOf(aty).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
        assertTrue(MMKV.defaultMMKV().decodeBool("AGREE_AGREEMENT", false));

        // started without a "myFrom", the login page reports its entry as from no page (not "null")
        int before = TestBackend.server.kept("events").size();
        Robolectric.buildActivity(LoginAty.class, login).setup();
        TestBackend.waitFor(() -> entered(before) != null);
        assertEquals("", entered(before).get("event_from").getAsString());
    }

    /**
     * Scans only the events from index after onward and returns the first whose module2 names the
     * code-login page, or null. The caller polls this because the event reaches the server
     * asynchronously.
     */
    private static JsonObject entered(int after) {
        List<JsonObject> events = TestBackend.server.kept("events");
        for (JsonObject e : events.subList(after, events.size())) {
            // The has check skips events that carry no module2, where get would return null.
            if (e.has("module2") && "进入验证码登录页".equals(e.get("module2").getAsString())) return e;
        }
        return null;
    }

    @Test
    @SuppressWarnings("removal")
    public void refuseExitsTheApp() {
        SecurityManager before = System.getSecurityManager();
        // The manager's empty checkPermission lets every other check pass, including the later
        // call that restores the previous manager. checkExit throws instead, so System.exit
        // unwinds the click rather than stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status is put in the message so the catch can check that the exit code is 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.dialog_refuse).performClick();
            // Only reached if the click returns normally, meaning exit was never called.
            fail("Refuse did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Runs even when an assertion fails, so later tests get the original security manager
            // back.
            System.setSecurityManager(before);
        }
        assertFalse(MMKV.defaultMMKV().decodeBool("AGREE_AGREEMENT", false));
    }
}
