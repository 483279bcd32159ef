/*
 * HTTP string callback that decides how an order's platform is opened once an API state query
 * returns. On status 1 it passes the extra mall URL to the adapter's callPlatformById when
 * loanIgnore is 1 and that URL is non-empty, and passes an empty string otherwise. On any other
 * status it hides the fragment's loading view and, if the fragment is still added, shows the
 * response message in a ToastDialog. Errors only log and hide the loading view.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tallelia.loan.bean.ApiStateBean;

import unnamed.OrderProgressFragment2.ProgressAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

public final class LoanStateCallback extends StringCallback {
    public final OrderProgressFragment2 fragment;
    public final ProgressAdapter adapter;
    public final String productId;
    public final String orderId;
    public LoanStateCallback(OrderProgressFragment2 fragment, ProgressAdapter adapter, String productId, String orderId) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.productId = productId;
        this.orderId = orderId;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Logger.tag("apiQueryStateError").e(String.valueOf(exc));
        ProgressHolder binding = OrderProgressFragment2.getBinding(this.fragment);
        if (binding != null) {
            View view = binding.loadingView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(String s, int i) {
        Intrinsics.checkNotNullParameter(s, "response");
        Logger.log(Log.DEBUG, s);
        ApiStateBean apiStateData = GsonHolder.getGson().fromJson(s, ApiStateBean.class);
        if (apiStateData.getStatus() == 1) {
            ApiStateBean.ApiStateModel data = apiStateData.getData();
            String str = null;
            // A missing data object gives a null loanIgnore, which falls through to the empty-URL
            // call below.
            Integer loanIgnore = data != null ? data.getLoanIgnore() : null;
            if (loanIgnore != null && loanIgnore.intValue() == 1) {
                ApiStateBean.ApiStateModel data2 = apiStateData.getData();
                CharSequence extraMallUrl = data2 != null ? data2.getExtraMallUrl() : null;
                // An empty extra mall URL is treated like a missing one, so loanIgnore 1 with ""
                // still reaches the empty-string call.
                if (extraMallUrl != null && extraMallUrl.length() != 0) {
                    ProgressAdapter progressAdapter = this.adapter;
                    String productId = this.productId;
                    ApiStateBean.ApiStateModel data3 = apiStateData.getData();
                    if (data3 != null) {
                        str = data3.getExtraMallUrl();
                    }
                    ProgressAdapter.callPlatformById(progressAdapter, productId, str, this.orderId, 1);
                    return;
                }
            }
            // Both success branches pass the same product, order and trailing 1; only the URL
            // differs.
            ProgressAdapter.callPlatformById(this.adapter, this.productId, "", this.orderId, 1);
            return;
        }
        ProgressHolder binding = OrderProgressFragment2.getBinding(this.fragment);
        if (binding != null) {
            View view = binding.loadingView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        // requireActivity needs an attached fragment, so a detached one gets no toast, though its
        // loader is already hidden.
        if (!this.fragment.isAdded()) {
            return;
        }
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        ToastDialog toastDialog = new ToastDialog(requireActivity);
        toastDialog.show(apiStateData.getMsg(), -1);
        toastDialog.cancel();
    }
}
