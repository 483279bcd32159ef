/*
 * Handles the response to an online-products request for a progress-query fragment. Both outcomes
 * first hide the fragment's loading view. A response is then parsed as OnlineProductsBean, and the
 * platformType of the first matchList entry decides what happens: one of three detail activities
 * is started with that entry's id, or, for type 5, the id goes to the adapter's selectPlatform. A
 * parse failure, a status other than 1, a detached fragment, missing data or an empty matchList
 * all end without any action.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.bean.OnlineProductsBean;

import java.util.ArrayList;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineProductsCallback extends StringCallback {
  public final ProgressQueryFragment2 fragment;
  public final ProgressQueryFragment2.ProgressAdapter adapter;

  public OnlineProductsCallback(ProgressQueryFragment2 fragment, ProgressQueryFragment2.ProgressAdapter progressAdapter) {
    this.fragment = fragment;
    adapter = progressAdapter;
  }

  @Override
  public void onError(Call call, Exception exc, int i) {
    try {
      // The binding or its loading view may be null; any exception while hiding it is printed and
      // ignored, so the rest of the callback still runs.
      ProgressHolder binding = ProgressQueryFragment2.getBinding(fragment);
      if (binding != null && binding.loadingView != null) {
        binding.loadingView.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.tag("smartMatchBackProductsError").e(String.valueOf(exc));
  }

  @Override
  public void onResponse(String str, int i) {
    try {
      ProgressHolder binding = ProgressQueryFragment2.getBinding(fragment);
      if (binding != null && binding.loadingView != null) {
        binding.loadingView.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.log(Log.DEBUG, str);
    OnlineProductsBean onlineProductsBean;
    try {
      // A parse failure is printed and ends the callback; the loader is already hidden by then.
      onlineProductsBean = GsonHolder.getGson().fromJson(str, OnlineProductsBean.class);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    // isAdded is checked because requireActivity below throws once the fragment is detached.
    if (onlineProductsBean != null && onlineProductsBean.getStatus() == 1 && fragment.isAdded() && onlineProductsBean.getData() != null) {
      OnlineProductsBean.TypesModel data = onlineProductsBean.getData();
      // Each repeated getData and getMatchList result is asserted non-null with Kotlin's
      // checkNotNull before use.
      Intrinsics.checkNotNull(data);
      if (data.getMatchList() != null) {
        OnlineProductsBean.TypesModel data2 = onlineProductsBean.getData();
        Intrinsics.checkNotNull(data2);
        ArrayList<OnlineProductsBean.DetailsModel> matchList = data2.getMatchList();
        Intrinsics.checkNotNull(matchList);
        if (matchList.size() > 0) {
          OnlineProductsBean.TypesModel data3 = onlineProductsBean.getData();
          Intrinsics.checkNotNull(data3);
          ArrayList<OnlineProductsBean.DetailsModel> matchList2 = data3.getMatchList();
          Intrinsics.checkNotNull(matchList2);
          // Only the first match decides. For example, platformType 8 falls into the 3/8/11 branch
          // and opens OnlineDetailsAty, while a type outside 1, 2, 3, 4, 5, 8, 9 and 11 does
          // nothing.
          int platformType = matchList2.get(0).getPlatformType();
          String str3 = "进度查询-已完成";
          if (platformType == 1 || platformType == 2) {
            Intent intent = new Intent(fragment.requireActivity(), OfflineDetailsAty.class);
            OnlineProductsBean.TypesModel data5 = onlineProductsBean.getData();
            Intrinsics.checkNotNull(data5);
            ArrayList<OnlineProductsBean.DetailsModel> matchList4 = data5.getMatchList();
            Intrinsics.checkNotNull(matchList4);
            String id2 = matchList4.get(0).getId();
            intent.putExtra("productId", id2);
            intent.putExtra("flag", 11);
            intent.putExtra("where", str3);
            fragment.startActivity(intent);
            return;
          }
          if (platformType == 3 || platformType == 8 || platformType == 11) {
            Intent intent2 = new Intent(fragment.requireActivity(), OnlineDetailsAty.class);
            OnlineProductsBean.TypesModel data6 = onlineProductsBean.getData();
            Intrinsics.checkNotNull(data6);
            ArrayList<OnlineProductsBean.DetailsModel> matchList5 = data6.getMatchList();
            Intrinsics.checkNotNull(matchList5);
            String id3 = matchList5.get(0).getId();
            intent2.putExtra("productId", id3);
            intent2.putExtra("flag", 11);
            intent2.putExtra("where", "进度查询-已完成");
            fragment.startActivity(intent2);
            return;
          }
          if (platformType == 4 || platformType == 9) {
            Intent intent3 = new Intent(fragment.requireActivity(), ApiDetailsAty.class);
            OnlineProductsBean.TypesModel data7 = onlineProductsBean.getData();
            Intrinsics.checkNotNull(data7);
            ArrayList<OnlineProductsBean.DetailsModel> matchList6 = data7.getMatchList();
            Intrinsics.checkNotNull(matchList6);
            intent3.putExtra("productId", matchList6.get(0).getId());
            intent3.putExtra("flag", 11);
            // The API details screen takes the same label under the key myFrom instead of where.
            intent3.putExtra("myFrom", "进度查询-已完成");
            fragment.startActivity(intent3);
            return;
          }
          // Type 5 opens no screen; the id is passed to selectPlatform with empty second and third
          // arguments and a last argument of 2.
          if (platformType == 5) {
            ProgressQueryFragment2.ProgressAdapter progressAdapter = adapter;
            OnlineProductsBean.TypesModel data4 = onlineProductsBean.getData();
            Intrinsics.checkNotNull(data4);
            ArrayList<OnlineProductsBean.DetailsModel> matchList3 = data4.getMatchList();
            Intrinsics.checkNotNull(matchList3);
            String id = matchList3.get(0).getId();
            ProgressQueryFragment2.ProgressAdapter.selectPlatform(progressAdapter, id, "", "", 2);
          }
        }
      }
    }
  }
}
