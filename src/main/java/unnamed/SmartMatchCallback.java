/*
 * Handles the smart-match reply from a progress query. It hides the loader, then acts only when
 * the status is 1, the fragment is attached and the match list is non-empty. Routing uses the
 * platform type of the first match: 1 and 2 open offline details, 3, 8 and 11 open online details,
 * 4 and 9 open API details, and 5 hands the product id to the adapter's platform fetch. Any other
 * type does nothing. Request errors hide the loader and are logged.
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

public final class SmartMatchCallback extends StringCallback {
    public final ProgressQueryFragment fragment;
    public final ProgressQueryFragment.ProgressAdapter adapter;

    public SmartMatchCallback(ProgressQueryFragment fragment, ProgressQueryFragment.ProgressAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        // The loader lookup is wrapped so that a failure there still lets the error be logged.
        try {
            ProgressHolder binding = ProgressQueryFragment.getBinding(this.fragment);
            View viewProgress;
            if (binding != null && (viewProgress = binding.loadingView) != null) {
                viewProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.tag("smartMatchBackProductsError").e(String.valueOf(exc));
    }

    @Override
    public void onResponse(String response, int i) {
        try {
            ProgressHolder binding = ProgressQueryFragment.getBinding(this.fragment);
            View viewProgress;
            if (binding != null && (viewProgress = binding.loadingView) != null) {
                viewProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log(Log.DEBUG, response);
        OnlineProductsBean onlineProductsBean = (OnlineProductsBean) GsonHolder.getGson().fromJson(response, OnlineProductsBean.class);
        // isAdded is required because every branch below calls requireActivity or starts an
        // activity.
        if (onlineProductsBean.getStatus() == 1 && this.fragment.isAdded() && onlineProductsBean.getData() != null) {
            OnlineProductsBean.TypesModel data = onlineProductsBean.getData();
            Intrinsics.checkNotNull(data);
            if (data.getMatchList() != null) {
                OnlineProductsBean.TypesModel data2 = onlineProductsBean.getData();
                Intrinsics.checkNotNull(data2);
                ArrayList<OnlineProductsBean.DetailsModel> matchList = data2.getMatchList();
                Intrinsics.checkNotNull(matchList);
                // An empty match list ends handling with no navigation.
                if (matchList.size() > 0) {
                    OnlineProductsBean.TypesModel data3 = onlineProductsBean.getData();
                    Intrinsics.checkNotNull(data3);
                    ArrayList<OnlineProductsBean.DetailsModel> matchList2 = data3.getMatchList();
                    Intrinsics.checkNotNull(matchList2);
                    // Platform type of the first match picks the details page
                    int platformType = matchList2.get(0).getPlatformType();
                    // Each opened screen gets the first match's id and flag 11.
                    if (platformType == 1) {
                        Intent intent = new Intent(this.fragment.requireActivity(), OfflineDetailsAty.class);
                        OnlineProductsBean.TypesModel data4 = onlineProductsBean.getData();
                        Intrinsics.checkNotNull(data4);
                        ArrayList<OnlineProductsBean.DetailsModel> matchList3 = data4.getMatchList();
                        Intrinsics.checkNotNull(matchList3);
                        intent.putExtra("productId", matchList3.get(0).getId());
                        intent.putExtra("flag", 11);
                        intent.putExtra("where", "进度查询-已完成");
                        this.fragment.startActivity(intent);
                    } else if (platformType != 2) {
                        // Types 3, 8 and 11 fail this test and reach the else at 580. For example,
                        // type 8 opens OnlineDetailsAty.
                        if (platformType != 3 && platformType != 8 && platformType != 11) {
                            if (platformType == 4 || platformType == 9) {
                                Intent intent2 = new Intent(this.fragment.requireActivity(), ApiDetailsAty.class);
                                OnlineProductsBean.TypesModel data5 = onlineProductsBean.getData();
                                Intrinsics.checkNotNull(data5);
                                ArrayList<OnlineProductsBean.DetailsModel> matchList4 = data5.getMatchList();
                                Intrinsics.checkNotNull(matchList4);
                                intent2.putExtra("productId", matchList4.get(0).getId());
                                intent2.putExtra("flag", 11);
                                // The API details screen takes its origin under "myFrom", while
                                // the other screens use "where".
                                intent2.putExtra("myFrom", "进度查询-已完成");
                                this.fragment.startActivity(intent2);
                            } else if (platformType == 5) {
                                ProgressQueryFragment.ProgressAdapter progressAdapter = this.adapter;
                                OnlineProductsBean.TypesModel data6 = onlineProductsBean.getData();
                                Intrinsics.checkNotNull(data6);
                                ArrayList<OnlineProductsBean.DetailsModel> matchList5 = data6.getMatchList();
                                Intrinsics.checkNotNull(matchList5);
                                // Passes empty strings for URL and product name with mode 2;
                                // StateQueryCallback uses mode 1.
                                ProgressQueryFragment.ProgressAdapter.forwardFetchPlatformById(progressAdapter, matchList5.get(0).getId(), "", "", 2);
                            }
                        } else {
                            Intent intent3 = new Intent(this.fragment.requireActivity(), OnlineDetailsAty.class);
                            OnlineProductsBean.TypesModel data7 = onlineProductsBean.getData();
                            Intrinsics.checkNotNull(data7);
                            ArrayList<OnlineProductsBean.DetailsModel> matchList6 = data7.getMatchList();
                            Intrinsics.checkNotNull(matchList6);
                            intent3.putExtra("productId", matchList6.get(0).getId());
                            intent3.putExtra("flag", 11);
                            intent3.putExtra("where", "进度查询-已完成");
                            this.fragment.startActivity(intent3);
                        }
                    } else {
                        // Type 2 builds the same intent as type 1.
                        Intent intent4 = new Intent(this.fragment.requireActivity(), OfflineDetailsAty.class);
                        OnlineProductsBean.TypesModel data8 = onlineProductsBean.getData();
                        Intrinsics.checkNotNull(data8);
                        ArrayList<OnlineProductsBean.DetailsModel> matchList7 = data8.getMatchList();
                        Intrinsics.checkNotNull(matchList7);
                        intent4.putExtra("productId", matchList7.get(0).getId());
                        intent4.putExtra("flag", 11);
                        intent4.putExtra("where", "进度查询-已完成");
                        this.fragment.startActivity(intent4);
                    }
                }
            }
        }
    }
}
