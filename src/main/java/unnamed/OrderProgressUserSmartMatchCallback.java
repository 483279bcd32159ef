/*
 * Handles the smart-match reply. On status 1 it decrypts the data field with the key derived from
 * DECRYPT_KEY, parses the plain text into a UserSmartMatchBean and passes its show attributes and
 * rule type to the adapter. A non-1 status or a failed request hides the fragment's loading view,
 * and onError also logs the exception.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.UserSmartMatchBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class OrderProgressUserSmartMatchCallback extends StringCallback {
    public final OrderProgressFragment fragment;
    public final OrderProgressFragment.ProgressAdapter adapter;

    public OrderProgressUserSmartMatchCallback(OrderProgressFragment fragment, OrderProgressFragment.ProgressAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        // Hiding the loader is wrapped so that a failure there cannot stop the error from being
        // logged below.
        try {
            ProgressHolder progressHolder = OrderProgressFragment.getBinding(this.fragment);
            if (progressHolder != null) {
                View loadingView = progressHolder.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Logger.tag("userSmartMatchError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            Logger.log(Log.DEBUG, response);
            BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
            if (baseBean.getStatus() == 1) {
                String decrypted = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                Logger.log(Log.ERROR, decrypted);
                UserSmartMatchBean userSmartMatchBean = GsonHolder.getGson().fromJson(decrypted, UserSmartMatchBean.class);
                // The loading view is not hidden on this path; the return skips the hiding block
                // below, so a loader that was shown stays visible.
                OrderProgressFragment.ProgressAdapter.applySmartMatch(this.adapter, userSmartMatchBean.getShowAttributes(),
                        userSmartMatchBean.getRuleType());
                return;
            }
            // The inner catch keeps a failure while hiding the loader from reaching the outer
            // catch, which would call onError and try the same hiding again.
            try {
                ProgressHolder progressHolder = OrderProgressFragment.getBinding(this.fragment);
                if (progressHolder != null) {
                    View loadingView = progressHolder.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Parsing or decryption failures go to onError, which hides the loader.
            onError(null, e, id);
        }
    }
}
