/*
 * Signs in a user and opens the form guide with its title and button text passed as extras. Once
 * loading ends, it taps the button and checks the FormUrlAty intent: the URL holds the channel and
 * token stored in MMKV, the "where" extra is set, the "goToFormUrlAty" marker is stored, and the
 * guide finishes.
 */
package com.tallelia.loan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.activity.withdraw.LeadToFormAty;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeadToFormAtyTest {

    /** J10, form guide: after the homePage config arrives, the button opens the H5 form with the user's channel and token. */
    @Test
    public void buttonOpensTheFormWithTheUsersToken() throws Exception {
        TestBackend.signIn("13800000901");
        Intent start = new Intent().putExtra("formTitle", "完善资料").putExtra("formButton", "去填写");
        LeadToFormAty aty = Robolectric.buildActivity(LeadToFormAty.class, start).setup().get();
        // The loading view is hidden once the homePage config has arrived, so the tap below acts
        // on the loaded state.
        TestBackend.waitFor(() -> aty.binding.llLoading.getVisibility() == View.GONE);
        assertEquals("去填写", aty.binding.tvGo.getText().toString());

        aty.binding.tvGo.performClick();

        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(FormUrlAty.class.getName(), next.getComponent().getClassName());
        MMKV kv = MMKV.defaultMMKV();
        String url = next.getStringExtra("url");
        // The expected values are read from MMKV rather than written out, so the check follows
        // whatever token the sign-in stored.
        assertTrue(url, url.contains("/landplatform/#/appform?channelId=" + kv.decodeString("USER_CHANNEL")
                + "&token=" + kv.decodeString("TOKEN") + "&type=0"));
        assertEquals("表单引导页", next.getStringExtra("where"));
        assertEquals("HomeFragment", kv.decodeString("goToFormUrlAty"));
        // isFinishing is true once finish() has been called, so the guide closes itself after
        // opening the form.
        assertTrue(aty.isFinishing());
    }
}
