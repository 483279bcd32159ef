/*
 * Posts productId as platformId to selectAudit once, from initData, and fills the application date
 * and amount from the reply; a network error or a status other than 1 shows a toast instead. Both
 * buttons only close the screen.
 */
package com.tallelia.loan.activity.rejection;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApplicationStatusBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import unnamed.GsonHolder;
import unnamed.Logger;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * In-review result for productId: shows the application date and amount that selectAudit reports.
 */
public final class ReviewingAty extends BaseAty {
    public String productId = "";

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.aty_reviewing, null);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        if (getIntent() != null) {
            // A missing extra becomes the text "null", which is then sent as platformId.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
        }
        loadAudit();
    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void loadAudit() {
        // When checkProxy reports a proxy the request is skipped and the fields keep their layout
        // text.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("platformId", productId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The body is one form field "data" holding the JSON, with the saved TOKEN as a bearer
        // header.
        OkHttpUtils.post().url("https://api.example/v2/user/selectAudit")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", json.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.tag("reviewingError").e(String.valueOf(e));
                        ToastDialog toast = new ToastDialog(ReviewingAty.this);
                        toast.show("请连接网络再尝试", R.mipmap.iv_error);
                        toast.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        ApplicationStatusBean bean = GsonHolder.getGson().fromJson(response, ApplicationStatusBean.class);
                        if (bean.getStatus() == 1 && bean.getData() != null) {
                            ApplicationStatusBean.OrderData order = bean.getData().getOrderData();
                            // Only the first 10 characters of createTime are shown, so anything
                            // after them is dropped; a shorter or missing value leaves the date
                            // unset.
                            if (order != null && order.getCreateTime() != null && order.getCreateTime().length() >= 10) {
                                ((TextView) findViewById(R.id.tv_apply_date)).setText(order.getCreateTime().substring(0, 10));
                            }
                            // The amount is shown as it comes, prefixed with ¥; a missing cardInfo
                            // leaves that view unchanged.
                            if (bean.getData().getCardInfo() != null) {
                                ((TextView) findViewById(R.id.tv_amount)).setText("¥" + bean.getData().getCardInfo().getAmount());
                            }
                        } else {
                            // Every status other than 1, token statuses included, only shows the
                            // reply's message here.
                            ToastDialog toast = new ToastDialog(ReviewingAty.this);
                            toast.show(bean.getMsg(), R.mipmap.iv_error);
                            toast.cancel();
                        }
                    }
                });
    }
}
