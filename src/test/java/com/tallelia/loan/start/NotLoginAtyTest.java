package com.tallelia.loan.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.NotLoginAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: the guest home shows the server's homePage config, and a tap asks for login. */
@RunWith(RobolectricTestRunner.class)
public class NotLoginAtyTest {

    @Before
    public void setUp() {
        System.setProperty("loan.base.url", TestBackend.start().baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void showsTheCreditLineAndLoginTapOpensLogin() throws Exception {
        NotLoginAty aty = Robolectric.buildActivity(NotLoginAty.class).setup().get();
        TextView title = aty.findViewById(R.id.tv_amount1);
        TestBackend.waitFor(() -> title.getText().toString().equals("您的预估额度（元）："));

        aty.findViewById(R.id.tv_bottomLogin).performClick();

        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
        assertEquals("未登录首页", next.getStringExtra("myFrom"));
    }
}
