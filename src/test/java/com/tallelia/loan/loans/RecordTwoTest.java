/*
 * Exercises the first two form screens. They fill their fields from option sheets and, for part
 * one, a two-wheel region picker. pick taps a field, lays out the sheet's list, taps a row and
 * checks that the sheet closes. pickProvince turns the province wheel and confirms. Each screen is
 * checked for its result code and the values it returns.
 */
package com.tallelia.loan.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.R;
import com.tallelia.loan.activity.loans.RecordOneAty;
import com.tallelia.loan.activity.loans.RecordTwoAty;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J15: the form's parts hand back what the user picked, and only once every field holds a choice. */
@RunWith(RobolectricTestRunner.class)
public class RecordTwoTest {

    /** Taps the field, then the row at position in the option sheet it opens. */
    private static void pick(View field, int position) throws InterruptedException {
        Thread.sleep(850);   // the screen drops a tap within 800 ms of the last one
        field.performClick();
        // Lets the click's posted work build the sheet before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        // Without this manual layout the list binds no rows and the lookup below gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        ((ViewGroup) row.itemView).getChildAt(0).performClick();
        // A row tap must dismiss the sheet; the next pick then finds a fresh dialog.
        assertFalse(sheet.isShowing());
    }

    /** Turns the region picker's first wheel to province (as a swipe does: the city wheel follows) and confirms. */
    private static void pickProvince(String province) {
        // The picker's root has a header at child 0 and the wheels' row at child 1; the province
        // wheel is that row's first child.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker wheel = (NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0);
        int old = wheel.getValue();
        // The province must be among the wheel's displayed values, or indexOf gives -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(province));
        // NumberPicker.setValue does not call the change listener, so it is called by hand to make
        // the city wheel refresh as a real swipe would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void partOneTakesARegionFromAnyProvince() throws Exception {
        RecordOneAty aty = Robolectric.buildActivity(RecordOneAty.class).setup().get();
        // tv1, tv2, tv3 and tv5 take rows 4, 0, 2 and 1 of their own sheets.
        pick(aty.findViewById(R.id.tv1), 4);
        pick(aty.findViewById(R.id.tv2), 0);
        pick(aty.findViewById(R.id.tv3), 2);
        pick(aty.findViewById(R.id.tv5), 1);
        // The tv5 pick tapped within the last 800 ms, so tv4's tap would be dropped.
        Thread.sleep(850);
        aty.findViewById(R.id.tv4).performClick();
        // Shows the region picker that tv4 opens before pickProvince reads it.
        shadowOf(Looper.getMainLooper()).idle();
        pickProvince("四川省");
        // The field joins the chosen province and the city the wheel lands on.
        assertEquals("四川省成都市", ((TextView) aty.findViewById(R.id.tv4)).getText().toString());

        Thread.sleep(850);
        aty.findViewById(R.id.tv_next).performClick();
        // Part one finishes with 700; tv4 and tv1 carry the region and the row-4 value "本科".
        assertEquals(700, shadowOf(aty).getResultCode());
        assertEquals("四川省成都市", shadowOf(aty).getResultIntent().getStringExtra("tv4"));
        assertEquals("本科", shadowOf(aty).getResultIntent().getStringExtra("tv1"));
    }

    @Test
    public void picksComeBackWithResult800OnceAllThreeAreChosen() throws Exception {
        RecordTwoAty aty = Robolectric.buildActivity(RecordTwoAty.class).setup().get();
        pick(aty.binding.tv6, 2);
        pick(aty.binding.tv7, 0);
        assertEquals("租房", aty.binding.tv6.getText().toString());
        // Two of three picks leave tvNext unclickable.
        assertFalse(aty.binding.tvNext.isClickable());

        pick(aty.binding.tv8, 1);
        assertTrue(aty.binding.tvNext.isClickable());
        Thread.sleep(850);
        aty.binding.tvNext.performClick();
        // isFinishing shows that the click called finish, not just setResult.
        assertTrue(aty.isFinishing());
        // Part two's code is 800, against 700 for part one and 900 for part three.
        assertEquals(800, shadowOf(aty).getResultCode());
        assertEquals("租房", shadowOf(aty).getResultIntent().getStringExtra("tv6"));
        assertEquals("有车", shadowOf(aty).getResultIntent().getStringExtra("tv7"));
        assertEquals("黄金", shadowOf(aty).getResultIntent().getStringExtra("tv8"));
    }
}
