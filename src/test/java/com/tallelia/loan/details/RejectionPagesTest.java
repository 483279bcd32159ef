package com.tallelia.loan.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.rejection.RefuseAty;
import com.tallelia.loan.activity.rejection.ReviewingAty;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RejectionPagesTest {

    /** J20, review route: the in-review page shows the amount that selectAudit reports for the product. */
    @Test
    public void reviewingShowsTheAuditedAmount() throws Exception {
        TestBackend.signIn("10000000013");
        ReviewingAty aty = Robolectric.buildActivity(ReviewingAty.class, new Intent().putExtra("productId", "101")).setup().get();
        TextView amount = aty.findViewById(R.id.tv_amount);
        TestBackend.waitFor(() -> amount.getText().length() > 0);
        assertEquals("¥50000", amount.getText().toString());
    }

    /** J20, refused route: leaving the refusal page marks FromRefuseAty, which the home tab consumes. */
    @Test
    public void leavingTheRefusalMarksFromRefuseAty() {
        RefuseAty aty = Robolectric.buildActivity(RefuseAty.class).setup().get();
        aty.findViewById(R.id.tv_home).performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("FromRefuseAty", false));
        assertTrue(aty.isFinishing());
    }
}
