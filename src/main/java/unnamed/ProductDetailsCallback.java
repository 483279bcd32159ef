/*
 * Handles the product-details reply for a progress-query entry. It always hides the fragment's
 * loading view, then acts only if the fragment is attached and the status is 1. For type 1 without
 * a product URL it opens the application-result screen. For type 1 with a URL it stores logo,
 * amount range and apply count in MMKV and opens the web product page. For any other type it opens
 * a details screen chosen by interaction type. Request errors are logged and only hide the loader.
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
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsCallback extends StringCallback {
    public final ProgressQueryFragment fragment;
    public final int type;
    public final String productUrl;
    public final String productId;
    public final String orderId;

    public ProductDetailsCallback(ProgressQueryFragment fragment, int type, String productUrl, String productId, String orderId) {
        this.fragment = fragment;
        this.type = type;
        this.productUrl = productUrl;
        this.productId = productId;
        this.orderId = orderId;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Logger.tag("productDetailsError").e(String.valueOf(exc));
        ProgressHolder binding = ProgressQueryFragment.getBinding(this.fragment);
        View viewProgress;
        // The binding or its loading view may be null, so both are checked before the loader is
        // hidden.
        if (binding != null && (viewProgress = binding.loadingView) != null) {
            viewProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(String response, int i) {
        Logger.log(Log.DEBUG, response);
        ProgressHolder binding = ProgressQueryFragment.getBinding(this.fragment);
        View viewProgress;
        if (binding != null && (viewProgress = binding.loadingView) != null) {
            viewProgress.setVisibility(View.GONE);
        }
        ProductDetailsBean productDetailsBean = (ProductDetailsBean) GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
        // isAdded is checked first because requireActivity throws on a detached fragment.
        if (this.fragment.isAdded() && productDetailsBean.getStatus() == 1) {
            if (this.type == 1) {
                String url = this.productUrl;
                // A null or empty URL selects the native result screen instead of the web page.
                if (url == null || url.length() == 0) {
                    Intent intent = new Intent(this.fragment.requireActivity(), ApplicationResult4Aty.class);
                    intent.putExtra("productId", this.productId);
                    String orderIdExtra = this.orderId;
                    // A null or empty order id is replaced by "", so the extra is always a string.
                    if (orderIdExtra == null || orderIdExtra.length() == 0) {
                        orderIdExtra = "";
                    }
                    intent.putExtra("orderId", orderIdExtra);
                    boolean noBank = false;
                    if (productDetailsBean.getData() != null) {
                        ProductDetailsBean.ProductDetailsModel data = productDetailsBean.getData();
                        Intrinsics.checkNotNull(data);
                        if (data.getNPlatApiCfgBO() != null) {
                            ProductDetailsBean.ProductDetailsModel data2 = productDetailsBean.getData();
                            Intrinsics.checkNotNull(data2);
                            ProductDetailsBean.AttributesTwo nPlatApiCfgBO = data2.getNPlatApiCfgBO();
                            Intrinsics.checkNotNull(nPlatApiCfgBO);
                            // bankShow is 0 only when isBank is 0. Missing data or a missing API
                            // config gives 1.
                            if (nPlatApiCfgBO.isBank() == 0) {
                                noBank = true;
                            }
                        }
                    }
                    intent.putExtra("bankShow", noBank ? 0 : 1);
                    intent.putExtra("flag", 11);
                    intent.putExtra("myFrom", "进度查询-申请进度");
                    this.fragment.startActivity(intent);
                    return;
                }
                ProgressQueryFragment progressQueryFragment = this.fragment;
                String baseUrl = ApiConfig.getBaseUrl();
                ProductDetailsBean.ProductDetailsModel logoData = productDetailsBean.getData();
                ProductDetailsBean.AttributesOne logoConfig;
                // logo stays null when data or view config is missing. String concatenation then
                // yields the base URL followed by "null".
                String logo = null;
                if (logoData != null && (logoConfig = logoData.getNPlatViewCfgBO()) != null) {
                    logo = logoConfig.getLogo();
                }
                // The full logo URL is kept through setPendingOrderId and later saved under
                // WEB_LOGO.
                ProgressQueryFragment.setPendingOrderId(progressQueryFragment, baseUrl + logo);
                ProgressQueryFragment progressQueryFragment2 = this.fragment;
                ProductDetailsBean.ProductDetailsModel minData = productDetailsBean.getData();
                ProductDetailsBean.AttributesOne minConfig;
                String quotaMin = null;
                if (minData != null && (minConfig = minData.getNPlatViewCfgBO()) != null) {
                    quotaMin = minConfig.getQuotaMin();
                }
                ProductDetailsBean.ProductDetailsModel maxData = productDetailsBean.getData();
                ProductDetailsBean.AttributesOne maxConfig;
                String quotaMax = null;
                if (maxData != null && (maxConfig = maxData.getNPlatViewCfgBO()) != null) {
                    quotaMax = maxConfig.getQuotaMax();
                }
                // The amount range is built as min-max. For example, quotaMin "1" and quotaMax
                // "20" give "1-20万", and a missing bound becomes "null".
                ProgressQueryFragment.setPendingPlatformId(progressQueryFragment2, quotaMin + "-" + quotaMax + "万");
                ProgressQueryFragment progressQueryFragment3 = this.fragment;
                ProductDetailsBean.ProductDetailsModel applyData = productDetailsBean.getData();
                String applyNum = null;
                if (applyData != null) {
                    ProductDetailsBean.AttributesOne applyConfig = applyData.getNPlatViewCfgBO();
                    if (applyConfig != null) {
                        applyNum = applyConfig.getApplyNum();
                    }
                }
                // String.valueOf turns a missing apply count into the text "null".
                ProgressQueryFragment.setPendingProductName(progressQueryFragment3, String.valueOf(applyNum));
                // These values are read back through the getters, so the three setters above must
                // run before these writes.
                ProgressQueryFragment.getMmkv(this.fragment).encode("WEB_LOGO", ProgressQueryFragment.getPendingOrderId(this.fragment));
                ProgressQueryFragment.getMmkv(this.fragment).encode("WEB_AMOUNT", ProgressQueryFragment.getPendingPlatformId(this.fragment));
                ProgressQueryFragment.getMmkv(this.fragment).encode("WEB_APPLY_NUM", ProgressQueryFragment.getPendingProductName(this.fragment));
                // The web page receives an empty title and module1, with the product URL and id.
                Intent intent2 = new Intent(this.fragment.requireActivity(), ProductsUrlAty.class);
                intent2.putExtra("title", "");
                intent2.putExtra("url", this.productUrl);
                intent2.putExtra("productId", this.productId);
                intent2.putExtra("module1", "");
                this.fragment.startActivity(intent2);
                return;
            }
            // The target class is set below, once the interaction type is known.
            Intent intent3 = new Intent();
            intent3.putExtra("productId", this.productId);
            intent3.putExtra("flag", 11);
            intent3.putExtra("where", "进度查询-已完成");
            Integer interactionType = null;
            if (productDetailsBean.getData() != null) {
                ProductDetailsBean.ProductDetailsModel data3 = productDetailsBean.getData();
                Intrinsics.checkNotNull(data3);
                if (data3.getNPlatViewCfgBO() != null) {
                    ProductDetailsBean.ProductDetailsModel data4 = productDetailsBean.getData();
                    Intrinsics.checkNotNull(data4);
                    ProductDetailsBean.AttributesOne nPlatViewCfgBO = data4.getNPlatViewCfgBO();
                    Intrinsics.checkNotNull(nPlatViewCfgBO);
                    interactionType = nPlatViewCfgBO.getInteractionType();
                }
            }
            // Interaction type 2 opens the pre-sieve process screen; any other value, including a
            // missing one, opens the offline details screen.
            if (interactionType != null && interactionType.intValue() == 2) {
                intent3.setClass(this.fragment.requireActivity(), PreSieveWholeProcessDetailsAty.class);
            } else {
                intent3.setClass(this.fragment.requireActivity(), OfflineDetailsAty.class);
            }
            this.fragment.startActivity(intent3);
        }
    }
}
