/*
 * Handles the API-state response for one platform chosen in a progress-query fragment. With status
 * 1, the request is handed on to the adapter's selectPlatform with a last argument of 1. It passes
 * extraMallUrl only when loanIgnore is 1 and that URL is non-empty, and an empty string otherwise.
 * Any other status hides the loading view and, if the fragment is still attached, shows the server
 * message in a ToastDialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.tallelia.loan.bean.ApiStateBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressQuery2ApiStateCallback extends StringCallback {
  public final ProgressQueryFragment2 fragment;
  public final String productName;
  public final String platformId;
  public final ProgressQueryFragment2.ProgressAdapter adapter;

  public ProgressQuery2ApiStateCallback(ProgressQueryFragment2 fragment, ProgressQueryFragment2.ProgressAdapter adapter,
      String str, String productName) {
    this.fragment = fragment;
    this.adapter = adapter;
    // The third constructor argument is the platform id passed on to selectPlatform.
    this.platformId = str;
    this.productName = productName;
  }

  /**
   * A failed request only hides the loading view; nothing is shown to the user.
   */
  @Override
  public void onError(Call call, Exception exc, int i) {
    Logger.tag("apiQueryStateError").e(String.valueOf(exc));
    ProgressHolder binding = ProgressQueryFragment2.getBinding(fragment);
    if (binding != null) {
      View loadingView = binding.loadingView;
      if (loadingView != null) {
        loadingView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onResponse(String str, int i) {
    // Throws at once when the response string is null.
    Intrinsics.checkNotNullParameter(str, "response");
    Logger.log(Log.DEBUG, str);
    ApiStateBean apiStateBean = GsonHolder.getGson().fromJson(str, ApiStateBean.class);
    CharSequence charSequence = null;
    if (apiStateBean.getStatus() == 1) {
      ApiStateBean.ApiStateModel data = apiStateBean.getData();
      if (data != null) {
        Integer loanIgnore = data.getLoanIgnore();
        // Example: loanIgnore 1 with a non-empty extraMallUrl calls selectPlatform with that URL;
        // loanIgnore 0 or null, or an empty URL, falls through to the call with an empty string.
        if (loanIgnore != null && loanIgnore.intValue() == 1) {
          ApiStateBean.ApiStateModel data2 = apiStateBean.getData();
          if (data2 != null) {
            charSequence = data2.getExtraMallUrl();
          }
          if (charSequence != null && charSequence.length() != 0) {
            ProgressQueryFragment2.ProgressAdapter.selectPlatform(adapter, platformId,
                apiStateBean.getData() != null ? apiStateBean.getData().getExtraMallUrl()
                    : null, productName, 1);
            return;
          }
        }
      }
      ProgressQueryFragment2.ProgressAdapter.selectPlatform(adapter, platformId, "", productName, 1);
      return;
    }
    ProgressHolder binding = ProgressQueryFragment2.getBinding(fragment);
    if (binding != null) {
      View loadingView = binding.loadingView;
      if (loadingView != null) {
        loadingView.setVisibility(View.GONE);
      }
    }
    // The toast needs requireActivity, which throws once the fragment is detached, so a detached
    // fragment only gets the loader hidden.
    if (!fragment.isAdded()) {
      return;
    }
    ToastDialog toastDialog = new ToastDialog(fragment.requireActivity());
    toastDialog.show(apiStateBean.getMsg(), -1);
    toastDialog.cancel();
  }
}
