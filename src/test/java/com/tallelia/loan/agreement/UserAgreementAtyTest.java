package com.tallelia.loan.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.activity.UserAgreementAty;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementAtyTest {

    /** J8: the mine tab's agreement list shows the server's userAgreement entries; a tap opens ProtocolAty with the user's id and token. */
    @Test
    public void listsTheServersAgreementsAndOpensThemSigned() throws Exception {
        TestBackend.signIn("13800000902");
        UserAgreementAty aty = Robolectric.buildActivity(UserAgreementAty.class).setup().get();
        TestBackend.waitFor(() -> aty.binding.recyclerView.getAdapter() != null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) aty.binding.recyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());

        RecyclerView.ViewHolder first = adapter.createViewHolder(new FrameLayout(aty), 0);
        adapter.bindViewHolder(first, 0);
        UserAgreementAty.ProtocolAdapter.ProtocolViewHolder holder = (UserAgreementAty.ProtocolAdapter.ProtocolViewHolder) first;
        assertEquals("《隐私政策》", holder.getTitleView().getText().toString());
        holder.getTitleView().performClick();

        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ProtocolAty.class.getName(), next.getComponent().getClassName());
        MMKV kv = MMKV.defaultMMKV();
        String url = next.getStringExtra("url");
        assertTrue(url, url.endsWith("/v2/agreement/privacy.html&u=" + kv.decodeString("USER_ID") + "&token=" + kv.decodeString("TOKEN")));
        assertEquals("3", next.getStringExtra("mode"));
    }
}
