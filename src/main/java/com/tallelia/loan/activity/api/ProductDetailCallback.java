/*
 * Handles the platform lookup requested by ApplicationResult1Aty.openPlatform and decides where
 * the user goes next. With status 1 and a null or empty landing url, it opens
 * ApplicationResult4Aty with the activity's product id, order id, bankShow and flag. With a url,
 * it stores the platform's logo, quota range and applicant count under WEB_* keys in the
 * activity's MMKV and opens ProductsUrlAty on that url. Both paths finish the activity; any other
 * status, and any request error, only log.
 */
package com.tallelia.loan.activity.api;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.bean.ProductDetailsBean;

import unnamed.ApiConfig;
import unnamed.GsonHolder;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * API 产品详情回调
 * 功能：解析产品详情，有落地页时缓存 WEB_* 字段后打开产品链接页，否则进入审核结果页。
 */
public final class ProductDetailCallback extends StringCallback {
    /**
     * Null or empty selects ApplicationResult4Aty; otherwise it is the url handed to
     * ProductsUrlAty.
     */
    private String url;
    /**
     * Supplies productId, bankShow, flag and storage, and is the activity finished after
     * navigation.
     */
    private ApplicationResult1Aty activity;
    private String orderId;

    /**
     * 构造函数
     *
     * @param url 落地页
     * @param applicationResultAty2To4 当前页面
     * @param orderId 订单号
     */
    public ProductDetailCallback(String url, ApplicationResult1Aty applicationResultAty2To4, String orderId) {
        this.url = url;
        this.activity = applicationResultAty2To4;
        this.orderId = orderId;
    }

    /**
     * 失败埋点
     *
     * @param call Call
     * @param e    异常
     * @param i    请求标识
     */
    @Override
    public void onError(Call call, Exception e, int i) {
        Logger.tag("productDetailsError").e(String.valueOf(e));
    }

    /**
     * 成功回调，拼装展示与打开页
     *
     * @param response 接口返回
     * @param i        请求标识
     */
    @Override
    public void onResponse(String response, int i) {
        Logger.log(Log.DEBUG, response);
        ProductDetailsBean productDetailsBean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);

        if (productDetailsBean.getStatus() == 1) {
            if (url == null || TextUtils.isEmpty(url)) {
                Intent intent = new Intent(activity, ApplicationResult4Aty.class);
                intent.putExtra("productId", activity.productId);
                // A null or empty order id is forwarded as an empty string.
                intent.putExtra("orderId", !TextUtils.isEmpty(orderId) ? orderId : "");
                intent.putExtra("bankShow", activity.bankShow);
                intent.putExtra("flag", activity.flag);
                intent.putExtra("myFrom", "Api产品审核页");
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                activity.finish();
            } else {
                // The logo path is appended to the base URL; missing data or view config yields
                // the base URL followed by the text null.
                String logo = ApiConfig.getBaseUrl() + (productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatViewCfgBO() != null
                        ? productDetailsBean.getData().getNPlatViewCfgBO().getLogo() : null);
                // Example: quotaMin 1 and quotaMax 5 give "1-5万"; missing config gives
                // "null-null万".
                String amount = (productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatViewCfgBO() != null
                        ? productDetailsBean.getData().getNPlatViewCfgBO().getQuotaMin() : null)
                        + "-" + (productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatViewCfgBO() != null
                        ? productDetailsBean.getData().getNPlatViewCfgBO().getQuotaMax() : null) + "万";
                // A missing applicant count becomes the string "null".
                String numberOfApplicants = String.valueOf(
                        productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatViewCfgBO() != null
                        ? productDetailsBean.getData().getNPlatViewCfgBO().getApplyNum() : null);

                // All three values are written before ProductsUrlAty is started.
                activity.getMmkv().encode("WEB_LOGO", logo);
                activity.getMmkv().encode("WEB_AMOUNT", amount);
                activity.getMmkv().encode("WEB_APPLY_NUM", numberOfApplicants);
                Intent intent = new Intent(activity, ProductsUrlAty.class);
                intent.putExtra("title", "");
                intent.putExtra("url", url);
                intent.putExtra("productId", activity.productId);
                intent.putExtra("module1", "");
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
