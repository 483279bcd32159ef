/*
 * HTTP string callback for a user smart match request whose payload is encrypted. On status 1 it
 * decrypts and parses the data, then passes its show attributes and rule type to the adapter's
 * callEngineMatch, leaving the loading view as is. Any other status only hides the loading view.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.UserSmartMatchBean;

import unnamed.OrderProgressFragment2.ProgressAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class OrderProgress2UserSmartMatchCallback extends StringCallback {
    public final OrderProgressFragment2 fragment;
    public final ProgressAdapter adapter;

    public OrderProgress2UserSmartMatchCallback(OrderProgressFragment2 fragment, ProgressAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        try {
            // Hiding the loader is wrapped separately so that a failure there is printed and the
            // error log below still runs.
            ProgressHolder binding = OrderProgressFragment2.getBinding(this.fragment);
            if (binding != null) {
                View view = binding.loadingView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.tag("userSmartMatchError").e(String.valueOf(exc));
    }

    @Override
    public void onResponse(String s, int i) {
        try {
            Logger.log(Log.DEBUG, s);
            // The outer bean is parsed before decryption; only its data field holds the encrypted
            // text.
            BaseBean matchPacket = GsonHolder.getGson().fromJson(s, BaseBean.class);
            if (matchPacket.getStatus() == 1) {
                String cryptedPayload = matchPacket.getData();
                String rawPayload = CryptoUtils.decrypt(cryptedPayload, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                // The decrypted payload is logged at error level before it is parsed.
                Logger.log(Log.ERROR, rawPayload);
                UserSmartMatchBean matchBean = GsonHolder.getGson().fromJson(rawPayload, UserSmartMatchBean.class);
                ProgressAdapter.callEngineMatch(this.adapter, matchBean.getShowAttributes(), matchBean.getRuleType());
                return;
            }
            // This inner catch keeps a failure while hiding the loader from reaching the outer
            // catch and calling onError.
            try {
                ProgressHolder binding = OrderProgressFragment2.getBinding(this.fragment);
                if (binding != null) {
                    View view = binding.loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Decryption and parse failures go to onError, which hides the loader.
            onError(null, e, i);
        }
    }
}
