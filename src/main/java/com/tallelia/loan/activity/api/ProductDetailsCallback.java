/*
 * Handles the product-details reply started by queryPlatformAndOpen on ApplicationResult4Aty. On
 * status 1 with no URL it opens a fresh ApplicationResult4Aty for the same product, with bankShow
 * taken from the product's API settings. With a URL it fills the activity's logo, amount and
 * apply-count fields, saves them to MMKV and opens the web page. Any other status shows the server
 * message in a toast dialog.
 */
package com.tallelia.loan.activity.api;

import android.content.Intent;
import android.util.Log;

import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.bean.ProductDetailsBean;

import unnamed.ApiConfig;
import unnamed.GsonHolder;
import unnamed.Logger;
import unnamed.ToastDialog;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

//产品详情回调
public final class ProductDetailsCallback extends StringCallback {
    /**
     * An empty or null url selects the reopen path; orderId is forwarded as "" when null or empty.
     */
    private final String url, orderId;
    private final ApplicationResult4Aty aty;

    public ProductDetailsCallback(String url, ApplicationResult4Aty aty, String orderId) {
        this.url = url;
        this.aty = aty;
        this.orderId = orderId;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.tag("productDetailsError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log(Log.DEBUG, response);
        ProductDetailsBean bean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
        if (bean.getStatus() == 1) {
            if (url == null || url.length() == 0) {
                Intent intent = new Intent(aty, ApplicationResult4Aty.class);
                intent.putExtra("productId", aty.productId);
                intent.putExtra("orderId", ((orderId == null || orderId.length() == 0) ? "" : orderId));
                // bankShow is 0 only when the API settings exist and report 0; missing data or
                // settings give 1.
                intent.putExtra("bankShow", (bean.getData() != null && bean.getData().getNPlatApiCfgBO() != null && bean.getData().getNPlatApiCfgBO().isBank() == 0) ? 0 : 1);
                intent.putExtra("flag", aty.flag);
                intent.putExtra("myFrom", "Api产品审核成功页");
                // The current page stays open below the new one.
                aty.startActivity(intent);
            } else {
                aty.logoUrl = ApiConfig.getBaseUrl() + (bean.getData() != null ? (bean.getData().getNPlatViewCfgBO() != null ? bean.getData().getNPlatViewCfgBO().getLogo() : null) : null);//logo
                aty.amountText = ((bean.getData() != null ? (bean.getData().getNPlatViewCfgBO() != null ? bean.getData().getNPlatViewCfgBO().getQuotaMin() : null) : null)) + "-" + ((bean.getData() != null ? (bean.getData().getNPlatViewCfgBO() != null ? bean.getData().getNPlatViewCfgBO().getQuotaMax() : null) : null)) + "万";//额度最小值~额度最大值
                aty.applyNumText = String.valueOf((bean.getData() != null ? (bean.getData().getNPlatViewCfgBO() != null ? bean.getData().getNPlatViewCfgBO().getApplyNum() : null) : null));//申请人数

                // The web page reads these MMKV keys, the same ones written in submitApplyResult.
                aty.getMmkv().encode("WEB_LOGO", aty.logoUrl);
                aty.getMmkv().encode("WEB_AMOUNT", aty.amountText);
                aty.getMmkv().encode("WEB_APPLY_NUM", aty.applyNumText);

                Intent intent = new Intent(aty, ProductsUrlAty.class);
                intent.putExtra("title", "");
                intent.putExtra("url", url);
                intent.putExtra("productId", aty.productId);
                intent.putExtra("module1", "Api产品详情");
                aty.startActivity(intent);
            }
        } else {
            ToastDialog toast = new ToastDialog(aty);
            toast.show(bean.getMsg(), -1);
            toast.cancel();
        }
    }
}
