/*
 * Signs a user in against the test backend and opens the account screen. It taps log out, then
 * confirms in the dialog. It waits for the login screen to start, then checks that the stored
 * token is gone and that the server now refuses it.
 */
package com.tallelia.loan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.AccountManagementAty;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J21c: logout ends the token on the server, clears the stored login and opens LoginAty. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementAtyTest {

    @Test
    public void logoutClearsTheLoginAndOpensLoginAty() throws Exception {
        TestBackend.signIn("13800000162");
        // Read before logout, since logout removes it and the server check below still needs it.
        String token = MMKV.defaultMMKV().decodeString("TOKEN", "");
        AccountManagementAty aty = Robolectric.buildActivity(AccountManagementAty.class).setup().get();
        aty.binding.tvLogOut.performClick();
        // out_sure is the confirm button of the dialog that tvLogOut shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.out_sure).performClick();

        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        // The logout request runs off the main thread, so the started activity is polled for.
        TestBackend.waitFor(() -> (next[0] = shadowOf(aty).getNextStartedActivity()) != null);
        assertEquals("com.tallelia.loan.activity.LoginAty", next[0].getComponent().getClassName());
        assertEquals("账号管理页退出登录", next[0].getStringExtra("myFrom"));
        // The null default tells a removed key apart from an empty one.
        assertNull(MMKV.defaultMMKV().decodeString("TOKEN", null));
        // Status 11 is what the test server answers for the old token once the login has ended.
        assertEquals(11, MineApi.post("/v2/user/selectUserInfo", token).get("status").getAsInt());
    }
}
