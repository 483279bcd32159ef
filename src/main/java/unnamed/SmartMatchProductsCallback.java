/*
 * Handles the reply that lists matched products and opens a screen for the first match only. The
 * loading view is hidden before parsing, so it clears whatever the reply holds. Nothing further
 * happens unless the status is 1, the fragment is attached and the match list exists and is
 * non-empty. The first entry's platformType then selects a detail screen or, for type 5, a
 * product-details query through the adapter.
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

public final class SmartMatchProductsCallback extends StringCallback {
    public final OrderProgressFragment fragment;
    public final OrderProgressFragment.ProgressAdapter adapter;

    public SmartMatchProductsCallback(OrderProgressFragment fragment, OrderProgressFragment.ProgressAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        // The hiding step is wrapped so an exception there does not prevent the error from being
        // logged.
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
        Logger.tag("smartMatchBackProductsError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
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
        Logger.log(Log.DEBUG, response);
        OnlineProductsBean onlineProductsBean = GsonHolder.getGson().fromJson(response, OnlineProductsBean.class);
        // isAdded is tested before any branch calls requireActivity or startActivity, both of
        // which need an attached fragment.
        if (onlineProductsBean.getStatus() != 1 || !this.fragment.isAdded() || onlineProductsBean.getData() == null) {
            return;
        }
        OnlineProductsBean.TypesModel typesModel = onlineProductsBean.getData();
        if (typesModel.getMatchList() == null) {
            return;
        }
        OnlineProductsBean.TypesModel typesModel2 = onlineProductsBean.getData();
        ArrayList<OnlineProductsBean.DetailsModel> matchList = typesModel2.getMatchList();
        // An empty list stops here; otherwise get(0) below would throw IndexOutOfBoundsException.
        if (matchList.size() <= 0) {
            return;
        }
        OnlineProductsBean.TypesModel typesModel3 = onlineProductsBean.getData();
        // Only the first entry decides. For example, a list whose first platformType is 9 opens
        // ApiDetailsAty even if later entries have other types, and an unlisted type such as 6
        // does nothing.
        switch (typesModel3.getMatchList().get(0).getPlatformType()) {
            case 1:
            case 2:
                Intent data = new Intent(this.fragment.requireActivity(), OfflineDetailsAty.class);
                OnlineProductsBean.TypesModel dataOne = onlineProductsBean.getData();
                data.putExtra("productId", dataOne.getMatchList().get(0).getId());
                data.putExtra("flag", 11);
                data.putExtra("where", "进度查询-已完成");
                this.fragment.startActivity(data);
                return;
            // Types 3, 8 and 11 open OnlineDetailsAty with the same extras that types 1 and 2 pass
            // to OfflineDetailsAty.
            case 3:
            case 8:
            case 11:
                Intent data2 = new Intent(this.fragment.requireActivity(), OnlineDetailsAty.class);
                OnlineProductsBean.TypesModel dataTwo = onlineProductsBean.getData();
                data2.putExtra("productId", dataTwo.getMatchList().get(0).getId());
                data2.putExtra("flag", 11);
                data2.putExtra("where", "进度查询-已完成");
                this.fragment.startActivity(data2);
                return;
            // Type 5 opens no screen here. It asks the adapter for product details with an empty
            // URL, an empty order id and a last argument of 2, unlike the 1 that ApiStateCallback
            // passes.
            case 5:
                OrderProgressFragment.ProgressAdapter progressAdapter = this.adapter;
                OnlineProductsBean.TypesModel dataThree = onlineProductsBean.getData();
                OrderProgressFragment.ProgressAdapter.queryProductDetails(progressAdapter,
                        dataThree.getMatchList().get(0).getId(), "", "", 2);
                return;
            case 4:
            case 9:
                // This screen receives its source label under myFrom instead of where.
                Intent data3 = new Intent(this.fragment.requireActivity(), ApiDetailsAty.class);
                OnlineProductsBean.TypesModel dataFour = onlineProductsBean.getData();
                data3.putExtra("productId", dataFour.getMatchList().get(0).getId());
                data3.putExtra("flag", 11);
                data3.putExtra("myFrom", "进度查询-已完成");
                this.fragment.startActivity(data3);
                return;
            default:
                return;
        }
    }
}
