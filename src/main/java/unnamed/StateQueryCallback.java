/*
 * Handles the API-state reply for a platform. If the status is not 1, it hides the loader and, if
 * the fragment is attached, shows the server message in a ToastDialog. If the status is 1, it
 * forwards the platform id and product name to the adapter's platform fetch in mode 1. The extra
 * mall URL is passed only when loanIgnore is 1 and the URL is non-empty; otherwise an empty string
 * is passed. Request errors are logged and hide the loader.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.tallelia.loan.bean.ApiStateBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class StateQueryCallback extends StringCallback {
    public final ProgressQueryFragment fragment;
    public final ProgressQueryFragment.ProgressAdapter adapter;
    public final String platformId;
    public final String productName;

    public StateQueryCallback(ProgressQueryFragment fragment, ProgressQueryFragment.ProgressAdapter adapter, String platformId, String productName) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.platformId = platformId;
        this.productName = productName;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Logger.tag("apiQueryStateError").e(String.valueOf(exc));
        ProgressHolder binding = ProgressQueryFragment.getBinding(this.fragment);
        View viewProgress;
        // The binding or its loading view may already be gone, so both are null-checked before
        // hiding the loader.
        if (binding != null && (viewProgress = binding.loadingView) != null) {
            viewProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(String response, int i) {
        Logger.log(Log.DEBUG, response);
        ApiStateBean apiStateBean = (ApiStateBean) GsonHolder.getGson().fromJson(response, ApiStateBean.class);
        // The loader is hidden here only on a non-success status.
        if (apiStateBean.getStatus() != 1) {
            ProgressHolder binding = ProgressQueryFragment.getBinding(this.fragment);
            View viewProgress;
            if (binding != null && (viewProgress = binding.loadingView) != null) {
                viewProgress.setVisibility(View.GONE);
            }
            // requireActivity would throw on a detached fragment, so the dialog is skipped then.
            if (!this.fragment.isAdded()) {
                return;
            }
            ToastDialog toastDialog = new ToastDialog(this.fragment.requireActivity());
            toastDialog.show(apiStateBean.getMsg(), -1);
            toastDialog.cancel();
            return;
        }
        ApiStateBean.ApiStateModel data = apiStateBean.getData();
        if (data != null) {
            Integer loanIgnore = data.getLoanIgnore();
            // A null loanIgnore counts as not 1.
            if (loanIgnore != null && loanIgnore.intValue() == 1) {
                CharSequence extraMallUrl;
                if (apiStateBean.getData() == null) {
                    extraMallUrl = null;
                } else {
                    extraMallUrl = apiStateBean.getData().getExtraMallUrl();
                }
                // For example, loanIgnore 1 with an empty URL fails this test and reaches the call
                // at 674 with "".
                if (extraMallUrl != null && extraMallUrl.length() != 0) {
                    ProgressQueryFragment.ProgressAdapter.forwardFetchPlatformById(adapter, this.platformId, apiStateBean.getData() == null ? null : apiStateBean.getData().getExtraMallUrl(), this.productName, 1);
                    return;
                }
            }
            ProgressQueryFragment.ProgressAdapter.forwardFetchPlatformById(adapter, this.platformId, "", this.productName, 1);
            return;
        }
        // A null data object still forwards the fetch, with an empty URL.
        ProgressQueryFragment.ProgressAdapter.forwardFetchPlatformById(adapter, this.platformId, "", this.productName, 1);
    }
}
