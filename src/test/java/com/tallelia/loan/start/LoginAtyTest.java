/*
 * Runs LoginAty's SMS sign-in against the test backend. Before each test, setUp starts a server,
 * points loan.base.url at it, stores channel "931" and builds LoginAty with a myFrom extra.
 * requestCode types the phone and waits until the server holds a code and the button is counting
 * down. tapLogin enters a code and taps tvMyClick then the login button. toastText reads the
 * latest toast through lastText.
 */
package com.tallelia.loan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.LoginAty;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LoanServer;

/** J3: SMS login against the server, as NotLoginAty starts it. */
@RunWith(RobolectricTestRunner.class)
public class LoginAtyTest {
    /**
     * Every request uses this phone, and server.smsCode looks up the code sent to it.
     */
    private static final String PHONE = "13800000061";
    private LoanServer server;
    private LoginAty aty;

    @Before
    public void setUp() {
        server = TestBackend.start();
        System.setProperty("loan.base.url", server.baseUrl());
        MMKV.defaultMMKV().encode("APP_CHANNEL", "931");
        aty = Robolectric.buildActivity(LoginAty.class,
                new Intent().putExtra("myFrom", "未登录首页")).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void emptyPhoneAsksForIt() {
        aty.binding.tvGetCode.performClick();

        assertEquals("请输入手机号", toastText());
        // The button stays enabled, so no countdown started for the empty phone.
        assertTrue(aty.binding.tvGetCode.isEnabled());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        requestCode();
        // Picks a six-digit code that cannot match the one sent: 000000, or 111111 when 000000 is
        // the real code.
        String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        tapLogin(wrong);

        TestBackend.waitFor(() -> "验证码错误或已过期".equals(toastText()));
        // LOGIN_STATUS stays false after the refused code.
        assertFalse(MMKV.defaultMMKV().decodeBool("LOGIN_STATUS", false));
    }

    @Test
    public void codeTheServerSentSignsInAndOpensMainActivity() throws Exception {
        // The protocol text loads asynchronously; the test waits until it shows 《注册服务协议》 before
        // requesting a code.
        TestBackend.waitFor(() -> aty.binding.tvProtocol.getText().toString().contains("《注册服务协议》"));
        requestCode();
        tapLogin(server.smsCode(PHONE));

        TestBackend.waitFor(() -> MMKV.defaultMMKV().decodeBool("LOGIN_STATUS", false));
        MMKV kv = MMKV.defaultMMKV();
        assertEquals(PHONE, kv.decodeString("USER_MOBILE", ""));
        assertFalse(kv.decodeString("TOKEN", "").isEmpty());
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals("com.tallelia.loan.MainActivity", next.getComponent().getClassName());
        // Masking the flags checks that FLAG_ACTIVITY_CLEAR_TASK is set on the intent that opens
        // MainActivity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private void requestCode() throws Exception {
        aty.binding.etPhone.setText(PHONE);
        aty.binding.tvGetCode.performClick();
        // The wait holds until the server has a code for the phone and the button is disabled with
        // countdown text ending in "s后重新获取".
        TestBackend.waitFor(() -> server.smsCode(PHONE) != null && !aty.binding.tvGetCode.isEnabled()
                && aty.binding.tvGetCode.getText().toString().endsWith("s后重新获取"));
    }

    private void tapLogin(String code) {
        aty.binding.etCode.setText(code);
        aty.binding.tvMyClick.performClick();
        // Resetting lastClickTime right before the tap makes the login tap count as a fresh click,
        // however soon it follows tvMyClick.
        aty.lastClickTime = 0;
        aty.binding.tvLogin.performClick();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown; otherwise the text taken from the toast's view.
        return toast == null ? null : lastText(toast.getView());
    }

    /**
     * A TextView gives its own text; a ViewGroup gives the last non-null text found among its
     * children, searched depth-first; any other view gives null.
     */
    private static String lastText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String text = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = lastText(((ViewGroup) view).getChildAt(i));
                text = t != null ? t : text;
            }
        }
        return text;
    }
}
