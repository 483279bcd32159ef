/*
 * Handles the reply to a product-match request for the progress fragment. Both callbacks first
 * hide the fragment's loading view; onError then logs the failure, while onResponse parses the
 * body into OnlineProductsBean. When the reply qualifies, the first match's platformType either
 * opens one of three details screens or hands the product to the adapter's platform call. Each
 * screen is started from the fragment with the product id, flag 11 and a source label. The intents
 * are built with requireActivity, so navigation depends on the fragment being attached.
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

import unnamed.OrderProgressFragment2.ProgressAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

/**
 * After the smart-match lookup, opens the screen that matches the first matched product's
 * platformType.
 */
public final class OrderProgress2OnlineProductsCallback extends StringCallback {
    /**
     * Supplies the loading view, the activity used to build intents and the startActivity call.
     */
    public final OrderProgressFragment2 fragment;
    /**
     * Receives only the type 5 hand-off through ProgressAdapter.callPlatformById.
     */
    public final ProgressAdapter adapter;
    /**
     * Both references are stored exactly as given, and neither is checked for null here.
     */
    public OrderProgress2OnlineProductsCallback(OrderProgressFragment2 fragment, ProgressAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
    @Override
    public void onError(Call call, Exception exc, int i) {
        try {
            // Hiding the loader is guarded so that a failure there is printed and the error is
            // still logged.
            ProgressHolder bindingHolder = OrderProgressFragment2.getBinding(this.fragment);
            if (bindingHolder != null) {
                View view = bindingHolder.loadingView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String.valueOf logs the exception's toString, or the text null when exc is null, under
        // the tag smartMatchBackProductsError.
        Logger.tag("smartMatchBackProductsError").e(String.valueOf(exc));
    }
    @Override
    public void onResponse(String s, int i) {
        try {
            // A failure while hiding the loader is printed and never stops response handling.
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
        // The raw body is logged at debug level before parsing, so it is recorded even when
        // parsing or a later step fails.
        Logger.log(Log.DEBUG, s);
        OnlineProductsBean productSearchResult = GsonHolder.getGson().fromJson(s, OnlineProductsBean.class);
        // Requires status 1, an attached fragment and non-null data; otherwise nothing happens.
        if (productSearchResult.getStatus() == 1 && this.fragment.isAdded() && productSearchResult.getData() != null) {
            OnlineProductsBean.TypesModel typesModel = productSearchResult.getData();
            // checkNotNull throws NullPointerException on null. The condition above already
            // required getData to be non-null.
            Intrinsics.checkNotNull(typesModel);
            if (typesModel.getMatchList() != null) {
                // Each later step reads getData and getMatchList again from the parsed bean
                // instead of keeping a local, and checks each read with checkNotNull.
                OnlineProductsBean.TypesModel typesModel1 = productSearchResult.getData();
                Intrinsics.checkNotNull(typesModel1);
                ArrayList<OnlineProductsBean.DetailsModel> detailList = typesModel1.getMatchList();
                Intrinsics.checkNotNull(detailList);
                // An empty match list does nothing. Only the entry at index 0 is ever used.
                if (detailList.size() > 0) {
                    OnlineProductsBean.TypesModel typesModel2 = productSearchResult.getData();
                    Intrinsics.checkNotNull(typesModel2);
                    ArrayList<OnlineProductsBean.DetailsModel> matchedList = typesModel2.getMatchList();
                    Intrinsics.checkNotNull(matchedList);
                    // Types 1 and 2 open offline details, and 3, 8 and 11 open online details.
                    // Types 4 and 9 open API details with myFrom instead of where, and 5 hands off
                    // to the adapter. Types 6, 7, 10 and unknown values do nothing.
                    switch (matchedList.get(0).getPlatformType()) {
                        case 1:
                        case 2:
                            // The offline screen gets productId, flag and where, the same keys as
                            // the online branches below.
                            Intent offlineIntent = new Intent(this.fragment.requireActivity(), OfflineDetailsAty.class);
                            OnlineProductsBean.TypesModel typesModel3 = productSearchResult.getData();
                            Intrinsics.checkNotNull(typesModel3);
                            ArrayList<OnlineProductsBean.DetailsModel> matchedList3 = typesModel3.getMatchList();
                            Intrinsics.checkNotNull(matchedList3);
                            // getId of the first match is the only product data forwarded to the
                            // screen.
                            offlineIntent.putExtra("productId", matchedList3.get(0).getId());
                            // Flag 11 is the same in every branch that starts a screen.
                            offlineIntent.putExtra("flag", 11);
                            offlineIntent.putExtra("where", "进度查询-已完成");
                            // return follows startActivity, so each response opens at most one
                            // screen.
                            this.fragment.startActivity(offlineIntent);
                            return;
                        case 3:
                            // Type 3 and types 8 and 11 build identical online-details intents, so
                            // a change to one of these branches needs the other as well.
                            Intent onlineIntent = new Intent(this.fragment.requireActivity(), OnlineDetailsAty.class);
                            OnlineProductsBean.TypesModel typesModel4 = productSearchResult.getData();
                            Intrinsics.checkNotNull(typesModel4);
                            ArrayList<OnlineProductsBean.DetailsModel> matchedList2 = typesModel4.getMatchList();
                            Intrinsics.checkNotNull(matchedList2);
                            onlineIntent.putExtra("productId", matchedList2.get(0).getId());
                            onlineIntent.putExtra("flag", 11);
                            onlineIntent.putExtra("where", "进度查询-已完成");
                            this.fragment.startActivity(onlineIntent);
                            return;
                        case 4:
                        case 9:
                            // The API details screen gets the same productId and flag as the other
                            // screens.
                            Intent apiIntent = new Intent(this.fragment.requireActivity(), ApiDetailsAty.class);
                            OnlineProductsBean.TypesModel typesModel5 = productSearchResult.getData();
                            Intrinsics.checkNotNull(typesModel5);
                            ArrayList<OnlineProductsBean.DetailsModel> matchedList5 = typesModel5.getMatchList();
                            Intrinsics.checkNotNull(matchedList5);
                            apiIntent.putExtra("productId", matchedList5.get(0).getId());
                            apiIntent.putExtra("flag", 11);
                            // The source text matches the other branches but goes under the key
                            // myFrom instead of where.
                            apiIntent.putExtra("myFrom", "进度查询-已完成");
                            this.fragment.startActivity(apiIntent);
                            return;
                        case 5:
                            // Type 5 passes an empty url and order id with mode 2, while the
                            // loan-state path passes mode 1.
                            ProgressAdapter.callPlatformById(this.adapter, productSearchResult.getData().getMatchList().get(0).getId(), "", "", 2);
                            return;
                        case 6:
                        case 7:
                        case 10:
                        default:
                            return;
                        case 8:
                        case 11:
                            // Same extras and target as the type 3 branch, kept as a separate
                            // case.
                            Intent modeIntent = new Intent(this.fragment.requireActivity(), OnlineDetailsAty.class);
                            OnlineProductsBean.TypesModel typesModel6 = productSearchResult.getData();
                            Intrinsics.checkNotNull(typesModel6);
                            ArrayList<OnlineProductsBean.DetailsModel> matchedList4 = typesModel6.getMatchList();
                            Intrinsics.checkNotNull(matchedList4);
                            modeIntent.putExtra("productId", matchedList4.get(0).getId());
                            modeIntent.putExtra("flag", 11);
                            modeIntent.putExtra("where", "进度查询-已完成");
                            this.fragment.startActivity(modeIntent);
                            return;
                    }
                }
            }
        }
    }
}
