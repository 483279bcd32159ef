/*
 * Handles the user smart-match response. With status 1, the data field is decrypted with a key
 * from CryptoUtils and parsed into UserSmartMatchBean, and its showAttributes and ruleType are
 * passed to the adapter's requestEngineMatch. Any other status only hides the loading view, and
 * exceptions thrown anywhere in onResponse end in onError.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.UserSmartMatchBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class ProgressQuery2UserSmartMatchCallback extends StringCallback {
  public final ProgressQueryFragment2 fragment;
  public final ProgressQueryFragment2.ProgressAdapter adapter;

  public ProgressQuery2UserSmartMatchCallback(ProgressQueryFragment2 fragment, ProgressQueryFragment2.ProgressAdapter progressAdapter) {
    this.fragment = fragment;
    adapter = progressAdapter;
  }

  @Override
  public void onError(Call call, Exception exc, int i) {
    try {
      ProgressHolder binding = ProgressQueryFragment2.getBinding(fragment);
      // Errors while hiding the loader are printed, so the request error is still logged
      // afterwards.
      if (!(binding == null || binding.loadingView == null)) {
        binding.loadingView.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.tag("userSmartMatchError").e(String.valueOf(exc));
  }

  @Override
  public void onResponse(String str, int i) {
    try {
      Logger.log(Log.DEBUG, str);
      BaseBean baseBean = GsonHolder.getGson().fromJson(str, BaseBean.class);
      if (baseBean.getStatus() == 1) {
        String decrypted = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
        Logger.log(Log.ERROR, decrypted);
        UserSmartMatchBean userSmartMatchBean = GsonHolder.getGson().fromJson(decrypted, UserSmartMatchBean.class);
        ProgressQueryFragment2.ProgressAdapter progressAdapter = adapter;
        String showAttributes = userSmartMatchBean.getShowAttributes();
        // On this path the loader is left as it is.
        ProgressQueryFragment2.ProgressAdapter.requestEngineMatch(progressAdapter, showAttributes, userSmartMatchBean.getRuleType());
        return;
      }
      // Failures while hiding the loader are printed and swallowed. Decryption and parse failures
      // go to onError, which hides the loader.
      try {
        ProgressHolder binding = ProgressQueryFragment2.getBinding(fragment);
        if (!(binding == null || binding.loadingView == null)) {
          binding.loadingView.setVisibility(View.GONE);
          return;
        }
        return;
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
    } catch (Exception e) {
      // The Call is passed as null; onError does not use it.
      onError(null, e, i);
    }
  }
}
