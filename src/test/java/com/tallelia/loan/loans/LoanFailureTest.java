package com.tallelia.loan.loans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.loans.LoanFailureAty;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: the refused-loan page closes on 我知道了 once the server's loanPage answers, marking the own loan done. */
@RunWith(RobolectricTestRunner.class)
public class LoanFailureTest {

    @After
    public void clearBaseUrl() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void gotItMarksTheLoanCompleteWithTheServersDistributionAndCloses() throws Exception {
        TestBackend.signIn("13800013201");
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("CompleteLoan", false);
        kv.encode("GoToOnResume", false);
        LoanFailureAty aty = Robolectric.buildActivity(LoanFailureAty.class).setup().get();
        assertFalse(aty.isFinishing());

        aty.findViewById(R.id.tv_know).performClick();
        TestBackend.waitFor(aty::isFinishing);
        assertTrue(kv.decodeBool("CompleteLoan", false));
        assertTrue(kv.decodeBool("GoToOnResume", false));   // the seed's loanPage hands users on (isDistribute 1)
    }
}
