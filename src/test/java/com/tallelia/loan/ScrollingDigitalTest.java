package com.tallelia.loan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.tallelia.loan.view.ScrollingDigital;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The home screens' credit line rolls up from the first number and ends on the server's value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScrollingDigitalTest {

    @Test
    public void startsFromTheFirstNumberAndEndsOnTheValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollingDigital digital = new ScrollingDigital(activity);
        activity.setContentView(digital);
        digital.setNumberString("10000", "200000");
        digital.setDuration(1500);

        assertEquals("10000", digital.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("200000", digital.getText().toString());
    }
}
