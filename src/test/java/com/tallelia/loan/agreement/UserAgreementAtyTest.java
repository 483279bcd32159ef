/*
 * Follows the agreement list from the mine tab. Tapping the agreement row starts UserAgreementAty,
 * whose adapter is filled from the server, and tapping the first entry starts ProtocolAty. A view
 * holder is created and bound by hand instead of laying out the RecyclerView. The started URL is
 * then parsed with OkHttp to check its path and the user id and token that MMKV holds after
 * sign-in. Finally the test fetches that URL to show the server answers it.
 */
package com.tallelia.loan.agreement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.activity.UserAgreementAty;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementAtyTest {

    /** J8 from the mine tab: the agreement list shows the server's userAgreement entries; a tap opens ProtocolAty on
     * the entry's page with the user's id and token added to its query. */
    @Test
    public void listsTheServersAgreementsAndOpensThemSigned() throws Exception {
        MainActivity main = TestBackend.mineTab("13800000902");
        main.mineFragment.requireView().findViewById(R.id.ll_agreement).performClick();
        // The intent recorded by the mine tab is used to build the agreement screen, since
        // Robolectric does not launch it by itself.
        UserAgreementAty aty = Robolectric.buildActivity(UserAgreementAty.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The adapter is set only once the list has loaded, so its presence ends the wait.
        TestBackend.waitFor(() -> aty.binding.recyclerView.getAdapter() != null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) aty.binding.recyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());

        // Creating and binding a holder directly needs no measured layout. The FrameLayout serves
        // only as the parent for inflation, and view type 0 is used.
        RecyclerView.ViewHolder first = adapter.createViewHolder(new FrameLayout(aty), 0);
        adapter.bindViewHolder(first, 0);
        UserAgreementAty.ProtocolAdapter.ProtocolViewHolder holder = (UserAgreementAty.ProtocolAdapter.ProtocolViewHolder) first;
        assertEquals("《隐私政策》", holder.getTitleView().getText().toString());
        holder.getTitleView().performClick();

        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ProtocolAty.class.getName(), next.getComponent().getClassName());
        // mode travels as the string "3", so it is read with getStringExtra.
        assertEquals("3", next.getStringExtra("mode"));
        MMKV kv = MMKV.defaultMMKV();
        HttpUrl url = HttpUrl.get(next.getStringExtra("url"));
        assertEquals("/v2/agreement/privacy.html", url.encodedPath());
        assertEquals(kv.decodeString("USER_ID"), url.queryParameter("u"));
        assertEquals(kv.decodeString("TOKEN"), url.queryParameter("token"));
        // Fetches the signed URL to confirm that the server serves it with status 200.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
        }
    }
}
