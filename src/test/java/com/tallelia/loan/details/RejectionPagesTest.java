package com.tallelia.loan.details;

import static org.junit.Assert.assertTrue;

import com.tallelia.loan.R;
import com.tallelia.loan.activity.rejection.RefuseAty;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RejectionPagesTest {

    /** J20, refused route: leaving the refusal page marks FromRefuseAty, which the home tab consumes. */
    @Test
    public void leavingTheRefusalMarksFromRefuseAty() {
        RefuseAty aty = Robolectric.buildActivity(RefuseAty.class).setup().get();
        aty.findViewById(R.id.tv_home).performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("FromRefuseAty", false));
        assertTrue(aty.isFinishing());
    }
}
