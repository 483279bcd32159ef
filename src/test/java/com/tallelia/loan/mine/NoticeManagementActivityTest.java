/*
 * Opens the notice settings screen for a signed-in user and waits for the switch to show the
 * server's value. It toggles the switch, then polls the server until it stores "0" and checks the
 * switch reads off.
 */
package com.tallelia.loan.mine;

import static org.junit.Assert.assertFalse;

import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.NoticeManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21e: the switch shows the server's setting, and a toggle is kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class NoticeManagementActivityTest {

    @Test
    public void noticeSwitchRoundTripsThroughTheServer() throws Exception {
        TestBackend.signIn("13800000164");
        NoticeManagementActivity aty = Robolectric.buildActivity(NoticeManagementActivity.class).setup().get();
        // The switch turns on only after the server's setting arrives, so it is polled.
        TestBackend.waitFor(() -> aty.binding.noticeSwitch.isChecked());

        aty.binding.noticeSwitch.performClick();
        // MineApi.data gives null on a refused call, so polling keeps going until the server holds
        // "0".
        TestBackend.waitFor(() -> "0".equals(MineApi.data("/v2/user/applicationSett/queryNoticeSwitch")));
        assertFalse(aty.binding.noticeSwitch.isChecked());
    }
}
