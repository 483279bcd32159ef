/*
 * Runs a whole first launch under Robolectric against the in-process server. The launcher intent
 * starts SplashAty and the consent dialog is agreed. LoginAty then gets the phone and the SMS code
 * read back from the server, and MainActivity opens on its home tab. Each step waits through
 * TestBackend.waitFor, which drains the main looper while server replies arrive on other threads.
 * Each next screen is built by hand from the intent the previous one started.
 */
package com.tallelia.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.SplashAty;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LoanServer;

/**
 * The start (README "Start"): the replacement server, then the app from its launcher SplashAty as a new user
 * would run it: consent, SMS login with the code the server sent, MainActivity. Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String PHONE = "13800000060";

    @After
    public void tearDown() {
        // Cleared so the property does not outlive this test; TestBackend.start sets it again for
        // the next one.
        System.clearProperty("loan.base.url");
    }

    @Test
    public void newUserGoesFromSplashThroughConsentAndSmsLoginToMain() throws Exception {
        LoanServer server = TestBackend.start();
        System.setProperty("loan.base.url", server.baseUrl());
        System.out.println("Server: " + server.baseUrl());

        SplashAty splash = Robolectric.buildActivity(SplashAty.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        print("SplashAty, consent dialog", consent.getWindow().getDecorView());
        // Agreeing is what lets the splash go on; the next started activity is then expected to be
        // LoginAty.
        consent.findViewById(R.id.dialog_agree).performClick();

        Intent toLogin = next(splash);
        assertEquals(LoginAty.class.getName(), toLogin.getComponent().getClassName());
        LoginAty login = Robolectric.buildActivity(LoginAty.class, toLogin).setup().get();
        // Waits for tvProtocol to be filled before typing, so the screen's setup has run.
        TestBackend.waitFor(() -> login.binding.tvProtocol.length() > 0);
        login.binding.etPhone.setText(PHONE);
        login.binding.tvGetCode.performClick();
        // The server keeps the code it sent for each number. This stays null until the get-code
        // request has reached it.
        TestBackend.waitFor(() -> server.smsCode(PHONE) != null);
        login.binding.etCode.setText(server.smsCode(PHONE));
        login.binding.cbSelected.setChecked(true);
        print("LoginAty", login.getWindow().getDecorView());
        login.lastClickTime = 0;
        login.binding.tvLogin.performClick();

        Intent toMain = next(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The login stored the number under USER_MOBILE in MMKV. The empty-string default means
        // nothing was stored, so the assert would fail.
        assertEquals(PHONE, MMKV.defaultMMKV().decodeString("USER_MOBILE", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        TestBackend.waitFor(() -> main.homeFragment != null && main.homeFragment.getView() != null);
        TestBackend.waitFor(() -> {   // a new user's intro GIF plays its frames, then the card shows
            // idle() alone runs only tasks already due. Advancing the paused looper by 100 ms on
            // each poll lets delayed posts run, so the frames can finish within the 10 s limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((TextView) main.homeFragment.getView().findViewById(R.id.tv_amount3)).length() > 0;
        });
        print("MainActivity, home tab", main.getWindow().getDecorView());
        assertTrue(main.binding.llHome.isSelected());
    }

    private static Intent next(Activity from) throws InterruptedException {
        // peek leaves the intent in place while waiting. The get call then removes it, so a later
        // call sees the next one.
        TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void print(String screen, View root) {
        System.out.println("\n== " + screen + "\n" + texts(root, new StringBuilder()));
    }

    /** The texts of the shown text views under view, one a line (an empty field shows its hint in brackets). */
    private static StringBuilder texts(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.length() > 0) {
                out.append("  ").append(tv.getText()).append('\n');
            } else if (view instanceof EditText && tv.getHint() != null) {
                out.append("  [").append(tv.getHint()).append("]\n");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
