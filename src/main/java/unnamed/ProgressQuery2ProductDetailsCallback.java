/*
 * Acts on a product-details response for a progress-query fragment; the constructor's type, url,
 * productId and orderId decide where the user goes. The loading view is hidden before parsing, and
 * the callback goes on only when the fragment is attached and the status is 1. Type 1 with a URL
 * stores the logo, amount range and apply count in the fragment and in the store from getMmkv,
 * then opens ProductsUrlAty with that URL. Type 1 without a URL opens ApplicationResult4Aty, and
 * any other type opens a details screen chosen by interactionType. Request failures only log and
 * hide the loader.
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

public final class ProgressQuery2ProductDetailsCallback extends StringCallback {
  public final ProgressQueryFragment2 fragment;
  public final String orderId;
  public final String productId;
  public final int type;
  public final String url;

  /**
   * The arguments map in order to type, url, productId and orderId, not in field order.
   */
  public ProgressQuery2ProductDetailsCallback(ProgressQueryFragment2 fragment, int i, String str, String str2, String str3) {
    this.fragment = fragment;
    this.type = i;
    this.url = str;
    this.productId = str2;
    this.orderId = str3;
  }

  @Override
  public void onError(Call call, Exception exc, int i) {
    Logger.tag("productDetailsError").e(String.valueOf(exc));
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
    Logger.log(Log.DEBUG, str);
    // The loader is hidden before parsing, so it is gone even if the response cannot be parsed.
    ProgressHolder binding = ProgressQueryFragment2.getBinding(fragment);
    if (binding != null) {
      View loadingView = binding.loadingView;
      if (loadingView != null) {
        loadingView.setVisibility(View.GONE);
      }
    }
    ProductDetailsBean detailsBean = GsonHolder.getGson().fromJson(str, ProductDetailsBean.class);
    if (fragment.isAdded() && detailsBean.getStatus() == 1) {
      if (this.type == 1) {
        String str2 = this.url;
        if (str2 != null && str2.length() != 0) {
          ProgressQueryFragment2 progressQueryFragment = this.fragment;
          StringBuilder StringBuilder = new StringBuilder();
          // The logo URL is the base URL plus the logo path, and a missing config appends the text
          // null; the result is stored with setSelectedOrderId.
          StringBuilder.append(ApiConfig.getBaseUrl());
          ProductDetailsBean.ProductDetailsModel data = detailsBean.getData();
          ProductDetailsBean.AttributesOne attributesOne = null;
          ProductDetailsBean.AttributesOne nPlatViewCfgBO = data != null ? data.getNPlatViewCfgBO() : null;
          StringBuilder.append(nPlatViewCfgBO != null ? nPlatViewCfgBO.getLogo() : null);
          ProgressQueryFragment2.setSelectedOrderId(progressQueryFragment, StringBuilder.toString());
          ProgressQueryFragment2 progressQueryFragment2 = this.fragment;
          StringBuilder StringBuilder2 = new StringBuilder();
          ProductDetailsBean.ProductDetailsModel data2 = detailsBean.getData();
          ProductDetailsBean.AttributesOne nPlatViewCfgBO2 = data2 != null ? data2.getNPlatViewCfgBO() : null;
          // The amount text is quotaMin-quotaMax followed by 万; for example, 1 and 5 give 1-5万,
          // and missing values appear as null.
          StringBuilder2.append(nPlatViewCfgBO2 != null ? nPlatViewCfgBO2.getQuotaMin() : null);
          StringBuilder2.append("-");
          ProductDetailsBean.ProductDetailsModel data3 = detailsBean.getData();
          ProductDetailsBean.AttributesOne nPlatViewCfgBO3 = data3 != null ? data3.getNPlatViewCfgBO() : null;
          StringBuilder2.append(nPlatViewCfgBO3 != null ? nPlatViewCfgBO3.getQuotaMax() : null);
          StringBuilder2.append("万");
          ProgressQueryFragment2.setSelectedPlatformId(progressQueryFragment2, StringBuilder2.toString());
          ProgressQueryFragment2 progressQueryFragment3 = this.fragment;
          ProductDetailsBean.ProductDetailsModel data4 = detailsBean.getData();
          if (data4 != null) {
            attributesOne = data4.getNPlatViewCfgBO();
          }
          // The apply count is stored as text via setSelectedProductName; String.valueOf turns a
          // missing value into the string null.
          ProgressQueryFragment2.setSelectedProductName(progressQueryFragment3, String.valueOf(attributesOne != null ? attributesOne.getApplyNum() : null));
          // The three values are read back through the getters and saved under WEB_LOGO,
          // WEB_AMOUNT and WEB_APPLY_NUM before the web page opens.
          ProgressQueryFragment2.getMmkv(this.fragment).encode("WEB_LOGO", ProgressQueryFragment2.getSelectedOrderId(this.fragment));
          ProgressQueryFragment2.getMmkv(this.fragment).encode("WEB_AMOUNT", ProgressQueryFragment2.getSelectedPlatformId(this.fragment));
          ProgressQueryFragment2.getMmkv(this.fragment).encode("WEB_APPLY_NUM", ProgressQueryFragment2.getSelectedProductName(this.fragment));
          Intent intent = new Intent(this.fragment.requireActivity(), ProductsUrlAty.class);
          intent.putExtra("title", "");
          intent.putExtra("url", this.url);
          intent.putExtra("productId", this.productId);
          intent.putExtra("module1", "");
          this.fragment.startActivity(intent);
          return;
        }
        Intent intent2 = new Intent(this.fragment.requireActivity(), ApplicationResult4Aty.class);
        intent2.putExtra("productId", this.productId);
        String str4 = this.orderId;
        // A null or empty orderId is sent as an empty string.
        intent2.putExtra("orderId", str4 == null || str4.length() == 0 ? "" : this.orderId);
        ProductDetailsBean.ProductDetailsModel data5 = detailsBean.getData();
        ProductDetailsBean.AttributesTwo nPlatApiCfgBO = data5 != null ? data5.getNPlatApiCfgBO() : null;
        // bankShow is 0 only when the API config exists and isBank returns 0; a missing config
        // gives 1.
        intent2.putExtra("bankShow", (nPlatApiCfgBO != null && nPlatApiCfgBO.isBank() == 0) ? 0 : 1);
        intent2.putExtra("flag", 11);
        intent2.putExtra("myFrom", "进度查询-申请进度");
        this.fragment.startActivity(intent2);
        return;
      }
      // Any type other than 1 lands here.
      Intent intent3 = new Intent();
      intent3.putExtra("productId", this.productId);
      intent3.putExtra("flag", 11);
      intent3.putExtra("where", "进度查询-已完成");
      ProductDetailsBean.ProductDetailsModel data6 = detailsBean.getData();
      ProductDetailsBean.AttributesOne nPlatViewCfgBO4 = data6 != null ? data6.getNPlatViewCfgBO() : null;
      Integer interactionType = nPlatViewCfgBO4 != null ? nPlatViewCfgBO4.getInteractionType() : null;
      // interactionType 2 opens PreSieveWholeProcessDetailsAty, and null or any other value opens
      // OfflineDetailsAty, both with the same extras.
      if (interactionType != null && interactionType.intValue() == 2) {
        intent3.setClass(this.fragment.requireActivity(), PreSieveWholeProcessDetailsAty.class);
      } else {
        intent3.setClass(this.fragment.requireActivity(), OfflineDetailsAty.class);
      }
      this.fragment.startActivity(intent3);
    }
  }
}
