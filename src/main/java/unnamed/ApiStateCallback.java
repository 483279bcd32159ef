/*
 * Handles the reply to a state query for one product order and decides how the adapter's
 * product-details query proceeds. A failed request or a non-1 status hides the fragment's loading
 * view, and a non-1 status also shows the server message while the fragment is still attached. On
 * status 1, the mall URL from the reply goes to the adapter only when loanIgnore is 1 and the URL
 * is non-empty; otherwise an empty URL is passed.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tallelia.loan.bean.ApiStateBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class ApiStateCallback extends StringCallback {
    public final OrderProgressFragment fragment;
    public final OrderProgressFragment.ProgressAdapter adapter;
    public final String productId;
    public final String orderId;

    public ApiStateCallback(OrderProgressFragment fragment, OrderProgressFragment.ProgressAdapter adapter,
            String productId, String orderId) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.productId = productId;
        this.orderId = orderId;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        Logger.tag("apiQueryStateError").e(String.valueOf(e));
        ProgressHolder progressHolder = OrderProgressFragment.getBinding(this.fragment);
        if (progressHolder != null) {
            View loadingView = progressHolder.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log(Log.DEBUG, response);
        ApiStateBean bean = GsonHolder.getGson().fromJson(response, ApiStateBean.class);
        if (bean.getStatus() != 1) {
            ProgressHolder progressHolder = OrderProgressFragment.getBinding(this.fragment);
            if (progressHolder != null) {
                View loadingView = progressHolder.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
            // The fragment may have been detached while the request ran, and requireActivity would
            // then throw, so the message is shown only while isAdded holds.
            if (!this.fragment.isAdded()) {
                return;
            }
            ToastDialog toastDialog = new ToastDialog(this.fragment.requireActivity());
            toastDialog.show(bean.getMsg(), -1);
            toastDialog.cancel();
            return;
        }
        ApiStateBean.ApiStateModel dataOne = bean.getData();
        Integer loanIgnore = dataOne == null ? null : dataOne.getLoanIgnore();
        // A missing data object or a missing loanIgnore counts as not 1; for example, loanIgnore 0
        // sends productId with an empty URL. The loading view is left as it is in every status-1
        // branch.
        if (loanIgnore == null || loanIgnore.intValue() != 1) {
            OrderProgressFragment.ProgressAdapter.queryProductDetails(this.adapter, this.productId, "", this.orderId, 1);
            return;
        }
        ApiStateBean.ApiStateModel dataTwo = bean.getData();
        if (TextUtils.isEmpty(dataTwo == null ? null : dataTwo.getExtraMallUrl())) {
            OrderProgressFragment.ProgressAdapter.queryProductDetails(this.adapter, this.productId, "", this.orderId, 1);
            return;
        }
        OrderProgressFragment.ProgressAdapter progressAdapter = this.adapter;
        String str = this.productId;
        ApiStateBean.ApiStateModel dataThree = bean.getData();
        OrderProgressFragment.ProgressAdapter.queryProductDetails(progressAdapter, str,
                dataThree != null ? dataThree.getExtraMallUrl() : null, this.orderId, 1);
    }
}
