/*
 * Handles a product-details reply and opens the matching detail screen from the fragment. The
 * loading view is hidden whether the request fails or succeeds, and a reply is acted on only when
 * the fragment is still attached and the status is 1. The type field then picks the route. A type
 * other than 1 opens one of two detail screens, chosen by interactionType. Type 1 with an empty
 * URL opens the application-result screen. Type 1 with a URL stores the logo, amount range and
 * apply count on the fragment and in the store returned by getMmkv, then opens the URL screen.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.api.ApplicationResult4Aty;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class OrderProgressProductDetailsCallback extends StringCallback {
    public final OrderProgressFragment fragment;
    public final int type;
    public final String url;
    public final String productId;
    public final String orderId;

    public OrderProgressProductDetailsCallback(OrderProgressFragment fragment, int type, String url, String productId, String orderId) {
        this.fragment = fragment;
        this.type = type;
        this.url = url;
        this.productId = productId;
        this.orderId = orderId;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        Logger.tag("productDetailsError").e(String.valueOf(e));
        ProgressHolder progressHolder = OrderProgressFragment.getBinding(this.fragment);
        if (progressHolder != null) {
            View loadingView = progressHolder.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log(Log.DEBUG, response);
        ProgressHolder progressHolder = OrderProgressFragment.getBinding(this.fragment);
        if (progressHolder != null) {
            View loadingView = progressHolder.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
        ProductDetailsBean detailsBean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
        // isAdded is checked before requireActivity and startActivity, which need an attached
        // fragment. The loading view is hidden earlier, so it clears even when the reply is
        // ignored.
        if (this.fragment.isAdded() && detailsBean.getStatus() == 1) {
            if (this.type != 1) {
                Intent intent = new Intent();
                intent.putExtra("productId", this.productId);
                intent.putExtra("flag", 11);
                intent.putExtra("where", "进度查询-已完成");
                ProductDetailsBean.ProductDetailsModel data = detailsBean.getData();
                ProductDetailsBean.AttributesOne nPlatViewCfgBO = data == null ? null : data.getNPlatViewCfgBO();
                Integer interactionType = nPlatViewCfgBO == null ? null : nPlatViewCfgBO.getInteractionType();
                // Only interactionType 2 selects PreSieveWholeProcessDetailsAty; a null data,
                // config or interactionType falls back to OfflineDetailsAty.
                if (interactionType != null && interactionType.intValue() == 2) {
                    intent.setClass(this.fragment.requireActivity(), PreSieveWholeProcessDetailsAty.class);
                } else {
                    intent.setClass(this.fragment.requireActivity(), OfflineDetailsAty.class);
                }
                this.fragment.startActivity(intent);
            } else if (TextUtils.isEmpty(this.url)) {
                Intent intent2 = new Intent(this.fragment.requireActivity(), ApplicationResult4Aty.class);
                intent2.putExtra("productId", this.productId);
                // The extra is never null: a null or empty orderId becomes an empty string.
                intent2.putExtra("orderId", TextUtils.isEmpty(this.orderId) ? "" : this.orderId);
                ProductDetailsBean.ProductDetailsModel data = detailsBean.getData();
                ProductDetailsBean.AttributesTwo nPlatApiCfgBO2 = data == null ? null : data.getNPlatApiCfgBO();
                // bankShow is the inverse of bankHidden: isBank() 0 gives bankHidden 1 and
                // bankShow 0, while any other isBank value or a missing config gives bankShow 1.
                int bankHidden = nPlatApiCfgBO2 != null && nPlatApiCfgBO2.isBank() == 0 ? 1 : 0;
                intent2.putExtra("bankShow", bankHidden ^ 1);
                intent2.putExtra("flag", 11);
                intent2.putExtra("myFrom", "进度查询-申请进度");
                this.fragment.startActivity(intent2);
            } else {
                String imageUrl = ApiConfig.getBaseUrl();
                ProductDetailsBean.ProductDetailsModel dataOne = detailsBean.getData();
                ProductDetailsBean.AttributesOne viewCfgOne = dataOne == null ? null : dataOne.getNPlatViewCfgBO();
                // String concatenation turns a missing logo into the text null, so the stored
                // value then ends in null rather than being null itself.
                OrderProgressFragment.setSelectedOrderId(this.fragment,
                        imageUrl + (viewCfgOne == null ? null : viewCfgOne.getLogo()));
                ProductDetailsBean.ProductDetailsModel dataTwo = detailsBean.getData();
                ProductDetailsBean.AttributesOne viewCfgTwo = dataTwo == null ? null : dataTwo.getNPlatViewCfgBO();
                String quotaMin = viewCfgTwo == null ? null : viewCfgTwo.getQuotaMin();
                ProductDetailsBean.ProductDetailsModel dataThree = detailsBean.getData();
                ProductDetailsBean.AttributesOne viewCfgThree = dataThree == null ? null : dataThree.getNPlatViewCfgBO();
                String quotaMax = viewCfgThree == null ? null : viewCfgThree.getQuotaMax();
                // The amount label joins the two quota strings; for example, quotaMin 1 and
                // quotaMax 5 give 1-5万. A missing quota appears as the text null.
                OrderProgressFragment.setSelectedPlatformId(this.fragment, quotaMin + "-" + quotaMax + "万");
                ProductDetailsBean.ProductDetailsModel dataFour = detailsBean.getData();
                ProductDetailsBean.AttributesOne viewCfgFour = dataFour == null ? null : dataFour.getNPlatViewCfgBO();
                String applyNum = viewCfgFour == null ? null : viewCfgFour.getApplyNum();
                // String.valueOf stores a missing apply count as the text null.
                OrderProgressFragment.setSelectedProductName(this.fragment, String.valueOf(applyNum));
                // These three writes come after the setters above because each putString reads
                // back the value just set on the fragment.
                OrderProgressFragment.getMmkv(this.fragment)
                        .putString("WEB_LOGO", OrderProgressFragment.getSelectedOrderId(this.fragment));
                OrderProgressFragment.getMmkv(this.fragment)
                        .putString("WEB_AMOUNT", OrderProgressFragment.getSelectedPlatformId(this.fragment));
                OrderProgressFragment.getMmkv(this.fragment)
                        .putString("WEB_APPLY_NUM", OrderProgressFragment.getSelectedProductName(this.fragment));
                Intent intent3 = new Intent(this.fragment.requireActivity(), ProductsUrlAty.class);
                // The URL screen receives an empty title and an empty module1 along with the URL
                // and productId.
                intent3.putExtra("title", "");
                intent3.putExtra("url", this.url);
                intent3.putExtra("productId", this.productId);
                intent3.putExtra("module1", "");
                this.fragment.startActivity(intent3);
            }
        }
    }
}
