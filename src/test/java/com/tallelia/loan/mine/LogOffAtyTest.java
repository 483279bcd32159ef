/*
 * Signs a user in and taps confirm on the cancellation screen. The confirmation dialog arrives
 * after a server reply. Its apply button is tapped only once the shared 800 ms window has passed,
 * and the server must then report the old token as cancelled.
 */
package com.tallelia.loan.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.LogOffAty;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J21d: confirming the agreements files the cancellation, and the server ends the account's login. */
@RunWith(RobolectricTestRunner.class)
public class LogOffAtyTest {

    @Test
    public void cancellationEndsTheAccountOnTheServer() throws Exception {
        TestBackend.signIn("13800000163");
        String token = MMKV.defaultMMKV().decodeString("TOKEN", "");
        LogOffAty aty = Robolectric.buildActivity(LogOffAty.class).setup().get();
        aty.findViewById(R.id.tv_confirm).performClick();
        // The dialog appears only after a reply, so its appearance is polled for.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirm = ShadowDialog.getLatestDialog();

        // the confirm button and the dialog's apply button share an 800 ms click window
        Thread.sleep(850);
        // Sleep moves the wall clock and idleFor moves the looper's clock by the same 850 ms, so
        // the window has passed on either clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        confirm.findViewById(R.id.dialog_apply).performClick();
        // A new dialog replacing confirm marks that the cancellation reply has been handled.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);

        // Status 11 for this query with the old token shows the account's login is over on the
        // server.
        assertEquals(11, MineApi.post("/v2/user/queryUserCancellation", token).get("status").getAsInt());
    }
}
