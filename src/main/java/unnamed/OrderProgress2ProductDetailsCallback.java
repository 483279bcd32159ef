/*
 * HTTP string callback that opens the screen matching the order's state after a product details
 * request. onResponse always hides the fragment's loading view first, then does nothing unless the
 * fragment is added and the status is 1. A type other than 1 opens a details screen. Type 1 opens
 * the application result screen when url is empty; otherwise it stores the product's logo, amount
 * range and apply count in the fragment's mmkv store and opens the URL in ProductsUrlAty. onError
 * logs and hides the loader.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.api.ApplicationResult4Aty;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class OrderProgress2ProductDetailsCallback extends StringCallback {
    public final OrderProgressFragment2 fragment;
    public final int type;
    public final String url;
    public final String productId;
    public final String orderId;
    public OrderProgress2ProductDetailsCallback(OrderProgressFragment2 fragment, int type, String url, String productId, String orderId) {
        this.fragment = fragment;
        this.type = type;
        this.url = url;
        this.productId = productId;
        this.orderId = orderId;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Logger.tag("productDetailsError").e(String.valueOf(exc));
        // Only the loader is reset on failure; no screen is opened.
        ProgressHolder binding = OrderProgressFragment2.getBinding(this.fragment);
        if (binding != null) {
            View view = binding.loadingView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(String s, int i) {
        Logger.log(Log.DEBUG, s);
        // The loader is hidden before parsing, so it goes away even when the status check below
        // ends the call.
        ProgressHolder binding = OrderProgressFragment2.getBinding(this.fragment);
        if (binding != null) {
            View view = binding.loadingView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        ProductDetailsBean productDetailsData = GsonHolder.getGson().fromJson(s, ProductDetailsBean.class);
        // startActivity and requireActivity need an attached fragment, which is why isAdded is
        // checked before any navigation.
        if (!this.fragment.isAdded() || productDetailsData.getStatus() != 1) {
            return;
        }
        if (this.type != 1) {
            Intent intent = new Intent();
            intent.putExtra("productId", this.productId);
            intent.putExtra("flag", 11);
            intent.putExtra("where", "进度查询-已完成");
            ProductDetailsBean.ProductDetailsModel data = productDetailsData.getData();
            if (data != null) {
                ProductDetailsBean.AttributesOne nPlatViewCfgBO = data.getNPlatViewCfgBO();
                Integer interactionType = nPlatViewCfgBO != null ? nPlatViewCfgBO.getInteractionType() : null;
                // Only interaction type 2 picks PreSieveWholeProcessDetailsAty; missing data,
                // config or type, or any other value, lands on OfflineDetailsAty with the same
                // extras.
                if (interactionType != null && interactionType.intValue() == 2) {
                    intent.setClass(this.fragment.requireActivity(), PreSieveWholeProcessDetailsAty.class);
                    this.fragment.startActivity(intent);
                    return;
                }
            }
            intent.setClass(this.fragment.requireActivity(), OfflineDetailsAty.class);
            this.fragment.startActivity(intent);
            return;
        }
        CharSequence urlValue = this.url;
        if (urlValue == null || urlValue.length() == 0) {
            Intent applyIntent = new Intent(this.fragment.requireActivity(), ApplicationResult4Aty.class);
            applyIntent.putExtra("productId", this.productId);
            CharSequence orderIdValue = this.orderId;
            // A null or empty orderId is sent as "" so the extra is always a non-null string.
            applyIntent.putExtra("orderId", orderIdValue != null && orderIdValue.length() != 0 ? this.orderId : "");
            ProductDetailsBean.ProductDetailsModel data = productDetailsData.getData();
            int bankHidden = 0;
            if (data != null) {
                ProductDetailsBean.AttributesTwo nPlatApiCfgBO = data.getNPlatApiCfgBO();
                // An isBank() of 0 sets bankHidden to 1, so the XOR below sends bankShow 0; any
                // other value, or missing config, sends bankShow 1.
                if (nPlatApiCfgBO != null && nPlatApiCfgBO.isBank() == 0) {
                    bankHidden = 1;
                }
            }
            applyIntent.putExtra("bankShow", bankHidden ^ 1);
            applyIntent.putExtra("flag", 11);
            applyIntent.putExtra("myFrom", "进度查询-申请进度");
            this.fragment.startActivity(applyIntent);
            return;
        }

        OrderProgressFragment2 fragmentVal = this.fragment;
        String imgBaseUrl = ApiConfig.getBaseUrl();
        ProductDetailsBean.ProductDetailsModel data1 = productDetailsData.getData();
        ProductDetailsBean.AttributesOne attrs1 = data1 != null ? data1.getNPlatViewCfgBO() : null;
        String logoUrl = null;
        if (attrs1 != null) {

            logoUrl = attrs1.getLogo();
        }
        // With a null logo, the stored string is the base URL followed by the literal text "null".
        OrderProgressFragment2.setPlatformId(fragmentVal, imgBaseUrl + logoUrl);

        OrderProgressFragment2 fragmentVal1 = this.fragment;
        ProductDetailsBean.ProductDetailsModel data2 = productDetailsData.getData();
        ProductDetailsBean.AttributesOne attrs2 = data2 != null ? data2.getNPlatViewCfgBO() : null;
        String quotaMinVal = null;
        if (attrs2 != null) {
            quotaMinVal = attrs2.getQuotaMin();
        }

        ProductDetailsBean.ProductDetailsModel data3 = productDetailsData.getData();
        ProductDetailsBean.AttributesOne attrs3 = data3 != null ? data3.getNPlatViewCfgBO() : null;
        String quotaMaxVal = null;
        if (attrs3 != null) {
            quotaMaxVal = attrs3.getQuotaMax();
        }

        // Builds the amount label as min-max plus 万, so quotas 1 and 20 give "1-20万"; a missing
        // bound appears as "null".
        OrderProgressFragment2.setPageSource(fragmentVal1, quotaMinVal + "-" + quotaMaxVal + "万");

        OrderProgressFragment2 fragmentVal2 = this.fragment;
        ProductDetailsBean.ProductDetailsModel data4 = productDetailsData.getData();
        ProductDetailsBean.AttributesOne attrs4 = data4 != null ? data4.getNPlatViewCfgBO() : null;
        String applyNumVal = null;
        if (attrs4 != null) {
            applyNumVal = attrs4.getApplyNum();
        }
        // String.valueOf turns a missing apply count into "null" rather than a null value.
        OrderProgressFragment2.setPageTarget(fragmentVal2, String.valueOf(applyNumVal));

        // These reads go through the getters just set above, so the three setter calls must come
        // first.
        OrderProgressFragment2.getMmkv(this.fragment).encode("WEB_LOGO", OrderProgressFragment2.getPlatformId(this.fragment));
        OrderProgressFragment2.getMmkv(this.fragment).encode("WEB_AMOUNT", OrderProgressFragment2.getPageSource(this.fragment));
        OrderProgressFragment2.getMmkv(this.fragment).encode("WEB_APPLY_NUM", OrderProgressFragment2.getPageTarget(this.fragment));

        Intent webIntent = new Intent(this.fragment.requireActivity(), ProductsUrlAty.class);
        webIntent.putExtra("title", "");
        // The web screen loads the same url that was checked as non-empty above, with an empty
        // title and module1.
        webIntent.putExtra("url", this.url);
        webIntent.putExtra("productId", this.productId);
        webIntent.putExtra("module1", "");
        this.fragment.startActivity(webIntent);
    }
}
