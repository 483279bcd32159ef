/*
 * Handles the user smart-match reply. On status 1 it decrypts the data payload, parses it, and
 * passes the show attributes and rule type to the adapter's engine-match step. On any other status
 * it only hides the loader. Failures while parsing, decrypting or calling the adapter go to
 * onError with a null call.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.UserSmartMatchBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class UserSmartMatchCallback extends StringCallback {
    public final ProgressQueryFragment fragment;
    public final ProgressQueryFragment.ProgressAdapter adapter;

    public UserSmartMatchCallback(ProgressQueryFragment fragment, ProgressQueryFragment.ProgressAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        // The loader lookup is guarded so that logging still happens if it fails.
        try {
            ProgressHolder binding = ProgressQueryFragment.getBinding(this.fragment);
            View viewProgress;
            if (binding != null && (viewProgress = binding.loadingView) != null) {
                viewProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.tag("userSmartMatchError").e(String.valueOf(exc));
    }

    @Override
    public void onResponse(String response, int i) {
        try {
            Logger.log(Log.DEBUG, response);
            BaseBean baseBean = (BaseBean) GsonHolder.getGson().fromJson(response, BaseBean.class);
            // A non-success status ends handling after hiding the loader, without decrypting.
            if (baseBean.getStatus() != 1) {
                try {
                    ProgressHolder binding = ProgressQueryFragment.getBinding(this.fragment);
                    View viewProgress;
                    if (binding != null && (viewProgress = binding.loadingView) != null) {
                        viewProgress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            String decrypted = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
            // The decrypted payload is logged at error level.
            Logger.log(Log.ERROR, decrypted);
            UserSmartMatchBean userSmartMatchBean = (UserSmartMatchBean) GsonHolder.getGson().fromJson(decrypted, UserSmartMatchBean.class);
            // This call is inside the try, so exceptions from the adapter also reach onError.
            ProgressQueryFragment.ProgressAdapter.forwardFetchEngineMatch(this.adapter, userSmartMatchBean.getShowAttributes(), userSmartMatchBean.getRuleType());
        } catch (Exception e) {
            // A decryption or parse failure is passed to onError, which hides the loader.
            onError(null, e, i);
        }
    }
}
