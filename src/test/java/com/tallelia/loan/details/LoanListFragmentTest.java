/*
 * Checks the loan-list tab on its own. A new LoanListFragment is added to MainActivity's content
 * view, and its fast and large RecyclerViews fill from the stub server. Each row's apply tap is
 * then judged by the class and extras of the activity it starts. Rows are measured and laid out by
 * hand so that getChildAt returns real row views, and the screens map ties each large-list product
 * name to the details screen it must open.
 */
package com.tallelia.loan.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.api.ApiDetailsAty;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoanListFragment;

@RunWith(RobolectricTestRunner.class)
public class LoanListFragmentTest {

    /** J6: the loan-list tab shows the server's fast and large products; a tap opens the details screen of the row's platformType. */
    @Test
    public void listShowsServerProductsAndOpensDetailsByType() throws Exception {
        TestBackend.signIn("13800000801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoanListFragment fragment = new LoanListFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView fast = fragment.getView().findViewById(R.id.rv_fast);
        TestBackend.waitFor(() -> fast.getAdapter().getItemCount() > 0);
        fast.measure(0, 0);
        // Without this measure and layout the RecyclerView has no children, and getChildAt(0)
        // would return null.
        fast.layout(0, 0, 1000, 3000);
        View row = fast.getChildAt(0);
        assertEquals("闪电花", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("0.1-3万", ((TextView) row.findViewById(R.id.onlineQuota)).getText().toString());

        row.findViewById(R.id.apply).performClick();

        // The fragment starts the activity through its host, so the Intent is read from main's
        // shadow.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlineDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("productId"));
        assertEquals("极速贷", next.getStringExtra("where"));

        // the large list: offline products (platformType 1, 2) and the API product (4) open their own details screens
        RecyclerView large = fragment.getView().findViewById(R.id.rv_large);
        TestBackend.waitFor(() -> large.getAdapter().getItemCount() > 0);
        large.measure(0, 0);
        large.layout(0, 0, 1000, 3000);
        Map<String, Class<?>> screens = Map.of("安心借", OfflineDetailsAty.class, "优选贷", OfflineDetailsAty.class, "智选钱包", ApiDetailsAty.class);
        // One child per map entry ensures every large product is tapped. A name missing from
        // screens would fail on a null lookup.
        assertEquals(screens.size(), large.getChildCount());
        for (int i = 0; i < large.getChildCount(); i++) {
            Thread.sleep(850);   // the tab drops a tap that comes within 800 ms of the last
            View product = large.getChildAt(i);
            product.findViewById(R.id.apply).performClick();
            String name = ((TextView) product.findViewById(R.id.name)).getText().toString();
            // The product name is the assertion message, so a failure names the row.
            assertEquals(name, screens.get(name).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
