/*
 * Drives the third form screen under Robolectric by typing two names and two phone numbers and
 * picking two relations from the sheets that tv10 and tv13 open. Input filters are checked first:
 * Latin letters are dropped, and Chinese input is cut to four characters. tvNext stays unclickable
 * until the last phone is typed. Its click then finishes with result 900 and the six values under
 * keys tv9 to tv14.
 */
package com.tallelia.loan.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.activity.loans.RecordThreeAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J15: the form's third part takes Chinese names of at most four characters and hands back its six fields with result 900. */
@RunWith(RobolectricTestRunner.class)
public class RecordThreeTest {

    /** Taps the field, then the row at position in the relation sheet it opens. */
    private static void pick(View field, int position) throws InterruptedException {
        Thread.sleep(850);   // the screen drops a tap within 800 ms of the last one
        field.performClick();
        // Runs the posted work so the sheet the click builds exists before getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Takes the first child of the sheet's content view as its list; another layout there
        // makes this cast fail.
        RecyclerView list = (RecyclerView) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        // Dialog views are not laid out here, so the list is measured and laid out by hand;
        // without it no rows are bound and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0).performClick();
    }

    @Test
    public void namesAreChineseOnlyAndTheSixFieldsComeBackWith900() throws Exception {
        // setup() takes the screen through create, start and resume so the binding's views are
        // live.
        RecordThreeAty aty = Robolectric.buildActivity(RecordThreeAty.class).setup().get();
        aty.binding.et9.setText("Tom");
        // "Tom" is rejected whole, leaving the field empty.
        assertEquals("", aty.binding.et9.getText().toString());
        aty.binding.et9.setText("欧阳娜娜娜");
        // Five characters in, four kept: the last "娜" is cut.
        assertEquals("欧阳娜娜", aty.binding.et9.getText().toString());

        aty.binding.et11.setText("13900000001");
        pick(aty.binding.tv10, 4);
        aty.binding.et12.setText("李四");
        pick(aty.binding.tv13, 0);
        // Five of six fields are filled, so tvNext is still off.
        assertFalse(aty.binding.tvNext.isClickable());
        aty.binding.et14.setText("13900000002");
        assertTrue(aty.binding.tvNext.isClickable());

        // tvNext's tap would fall inside the 800 ms window of the last pick.
        Thread.sleep(850);
        aty.binding.tvNext.performClick();
        // The result intent and code are the ones set before the screen finished.
        Intent result = shadowOf(aty).getResultIntent();
        assertEquals(900, shadowOf(aty).getResultCode());
        assertEquals("欧阳娜娜", result.getStringExtra("tv9"));
        // Row 4 of the relation sheet yields "朋友", row 0 "父子".
        assertEquals("朋友", result.getStringExtra("tv10"));
        assertEquals("13900000001", result.getStringExtra("tv11"));
        assertEquals("李四", result.getStringExtra("tv12"));
        assertEquals("父子", result.getStringExtra("tv13"));
        assertEquals("13900000002", result.getStringExtra("tv14"));
    }
}
