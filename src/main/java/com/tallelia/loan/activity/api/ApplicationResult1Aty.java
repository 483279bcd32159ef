/*
 * Shows a waiting screen with a spinning loader while a product application is reviewed. It loads
 * the application details once and polls the review result every five seconds until the page is
 * destroyed. Each poll reads status and data.extraStatus and then does one of three things: opens
 * a follow-up page and finishes, logs the user out, or waits for the next poll. For extraStatus 2
 * or 15, openPlatform asks for the platform's configuration and hands the reply to
 * ProductDetailCallback, which reads this activity's public fields and storage to navigate. All
 * three requests send the stored TOKEN as a bearer header and post their JSON as the form
 * parameter data.
 */
package com.tallelia.loan.activity.api;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApiApplyInfoBean;
import com.tallelia.loan.bean.ApiStateBean;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApplicationResult1Binding;
import okhttp3.Call;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.LoginHelper;
import unnamed.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;

/**
 * API 产品审核页 Activity（处理审核结果与状态判断）
 * 功能：展示审核页并定时轮询结果；根据 status/extraStatus 决策跳转；跳转三方链接需先查询平台信息。
 */
public final class ApplicationResult1Aty extends BaseAty {
    /**
     * Endless rotation of the loading view; it is created in initData and cancelled and cleared in
     * onDestroy.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Background timer that drives queryApplyResult; it keeps firing until onDestroy cancels it.
     */
    public Timer refreshTimer;
    /**
     * Sent as id in every request and forwarded to the next page; ProductDetailCallback reads it
     * directly.
     */
    public String productId = "";
    @Nullable
    public String orderId = "";
    /**
     * Forwarded unchanged to CardVerificationAty and, through ProductDetailCallback, to
     * ApplicationResult4Aty.
     */
    public int bankShow;
    /**
     * Defaults to 14 when the launching Intent has no flag extra; forwarded to the next pages,
     * including ApplicationResult2Aty.
     */
    public int flag = 14;
    /**
     * Assigned in createContentView; initData and initListener read views from it, so it must be
     * set before they run.
     */
    public ApplicationResult1Binding binding;

    /**
     * 初始化界面与参数，启动轮询审核结果
     */
    @Override
    public void initData() {
        // Sizes the placeholder view to the status bar height so the content starts below the bar.
        binding.statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(this)));
        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the text "null" instead of a null
            // reference, so productId is never null.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            // May be null here; each later use replaces a null or empty orderId with "".
            orderId = getIntent().getStringExtra("orderId");
            bankShow = getIntent().getIntExtra("bankShow", 0);
            flag = getIntent().getIntExtra("flag", 14);
        }

        // Spins the loading view one full turn per second, forever; the decelerate interpolator
        // slows each turn before it restarts.
        rotateAnimator = ObjectAnimator.ofFloat(binding.loadingView, "rotation", 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        rotateAnimator.start();

        // Application details are fetched once here, while the review result is polled repeatedly
        // below.
        loadApplyInfo();

        // 轮询审核结果
        refreshTimer = new Timer();
        // The first poll fires at once (delay 0), then every 5000 ms on the timer's own thread; a
        // status that causes no navigation simply waits for the next tick.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                queryApplyResult();
            }
        }, 0, 5000);
    }

    /**
     * 绑定布局
     * @return 根视图
     */
    @Override
    @NonNull
    public View createContentView() {
        binding = ApplicationResult1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化监听（返回）
     */
    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this);
    }

    /**
     * 供产品详情回调读取本地存储
     */
    public MMKV getMmkv() {
        // Public so ProductDetailCallback can write its WEB_* values through this activity.
        return super.getMmkv();
    }

    /**
     * 轮询查询审核结果并按状态跳转
     */
    public final void queryApplyResult() {
        // When checkProxy returns true, this tick sends no request, and the timer calls again five
        // seconds later.
        if (ToolUtils.INSTANCE.checkProxy(this)) return;

        // 查询审批状态接口
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", productId);
            // A null or empty orderId is sent as an empty string.
            jsonObject.put("orderId", TextUtils.isEmpty(orderId) ? "" : orderId);

            OkHttpUtils.post().url("https://api.example/v2/platform/applyResult")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString(
                            "TOKEN", ""))
                    .addParams("data", jsonObject.toString())
                    .build()
                    .execute(new StringCallback() {

                        /**
                         * 失败埋点
                         */
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Logger.tag("apiQueryStateError").e(String.valueOf(e));
                        }

                        /**
                         * 根据审核结果跳转不同页面
                         * @param response 接口返回
                         * @param i 请求标识
                         */
                        @Override
                        public void onResponse(String response, int i) {
                            // 状态判断
                            Logger.log(Log.ERROR, response);
                            // status picks the branch: 1 inspects data.extraStatus, 11 to 13 force
                            // a logout, and any other value is ignored until the next poll.
                            ApiStateBean apiStateBean = GsonHolder.getGson().fromJson(response, ApiStateBean.class);

                            switch (apiStateBean.getStatus()) {
                                case 1: {
                                    Intent intent = new Intent();
                                    // extraStatus is null when data is missing; null fails every
                                    // check below and reaches the break, so no page opens.
                                    Integer extraStatus = apiStateBean.getData() != null ? apiStateBean.getData().getExtraStatus() : null;
                                    // Checks run by extraStatus: 2 or 15 opens the platform, 3
                                    // goes to ApplicationResult3Aty, 4 to ApplicationResult2Aty
                                    // and 5 to CardVerificationAty. Any other value, for example
                                    // 1, leaves the page waiting.
                                    if (extraStatus == null || (extraStatus != 2 && extraStatus != 15)) {
                                        if (extraStatus == null || extraStatus != 3) {
                                            if (extraStatus == null || extraStatus != 4) {
                                                if (extraStatus == null || extraStatus != 5) break;
                                                intent.putExtra("productId", productId);
                                                intent.putExtra("orderId", !TextUtils.isEmpty(orderId) ? orderId : "");
                                                intent.putExtra("bankShow", bankShow);
                                                intent.putExtra("flag", flag);
                                                intent.setClass(ApplicationResult1Aty.this, CardVerificationAty.class);
                                                startActivity(intent);
                                                // Finishing leads to onDestroy, which cancels the
                                                // timer so no further polls start.
                                                finish();
                                                break;
                                            } else {
                                                intent.putExtra("myFrom", "Api产品审核页");
                                                intent.putExtra("productId", productId);
                                                intent.putExtra("flag", flag);
                                                intent.setClass(ApplicationResult1Aty.this, ApplicationResult2Aty.class);
                                                startActivity(intent);
                                                // Zero animation ids suppress the transition, so the
                                                // next page replaces this one without visible
                                                // movement.
                                                overridePendingTransition(0, 0);
                                                finish();
                                                break;
                                            }
                                        } else {
                                            intent.putExtra("myFrom", "Api产品审核页");
                                            intent.setClass(ApplicationResult1Aty.this, ApplicationResult3Aty.class);
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                            finish();
                                            break;
                                        }
                                    } else {
                                        // extraStatus 为 2 或 15 时打开平台
                                        if (apiStateBean.getData() != null && apiStateBean.getData().getLoanIgnore() != null && apiStateBean.getData().getLoanIgnore() == 1
                                                && apiStateBean.getData() != null
                                                && apiStateBean.getData().getExtraMallUrl() != null
                                                && !TextUtils.isEmpty(apiStateBean.getData().getExtraMallUrl())) {
                                            // 先查询平台信息
                                            openPlatform(apiStateBean.getData() != null ? apiStateBean.getData().getExtraMallUrl() : null, orderId);
                                        } else {
                                            // An empty url is passed unless loanIgnore is 1 and
                                            // extraMallUrl is non-empty; for example, loanIgnore 0
                                            // with a URL still makes ProductDetailCallback open
                                            // ApplicationResult4Aty.
                                            openPlatform("", orderId);
                                        }
                                    }
                                    // This page is not finished on the extraStatus 2 or 15 path;
                                    // only ProductDetailCallback finishes it, after a successful
                                    // lookup, so polling continues until then.
                                    break;
                                }
                                case 11:
                                case 12:
                                case 13:
                                    // Clears the stored login before sending the user to LoginAty.
                                    LoginHelper.logout(getMmkv());
                                    Intent intent = new Intent(ApplicationResult1Aty.this, LoginAty.class);
                                    intent.putExtra("myFrom", "Api审核页token认证失效");
                                    // CLEAR_TASK together with NEW_TASK empties the task, so the
                                    // login page becomes its only activity and Back cannot return
                                    // here.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 拉取审核申请信息
     */
    public final void loadApplyInfo() {
        // Same checkProxy gate as the poll; when it returns true, the loading layout is never
        // shown and no details are loaded.
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        try {
            binding.loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 查询申请信息
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", productId);

            OkHttpUtils.post().url("https://api.example/v2/platform/applyInfo")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString(
                            "TOKEN", ""))
                    .addParams("data", jsonObject.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // The loading layout is hidden on both failure and success, so it does
                            // not stay on screen once the single request ends.
                            try {
                                binding.loadingLayout.setVisibility(View.GONE);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            Logger.tag("generalDetailsError").e(String.valueOf(e));
                        }

                        /**
                         * 解析申请信息并更新 UI
                         */
                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                binding.loadingLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Logger.log(Log.ERROR, response);
                            // 初始化赋值：
                            ApiApplyInfoBean apiApplyInfoBean = GsonHolder.getGson().fromJson(response, ApiApplyInfoBean.class);
                            // Only status 1 fills the views; any other status leaves them as laid
                            // out.
                            if (apiApplyInfoBean.getStatus() == 1) {
                                binding.platformName.setText(apiApplyInfoBean.getData() != null ? apiApplyInfoBean.getData().getPlatformName() : null);
                                // 判断贷款用途
                                try {
                                    // The loan purpose row and its label appear only for a
                                    // non-empty data.loanFor; otherwise both are hidden.
                                    if (apiApplyInfoBean.getData() != null
                                            && apiApplyInfoBean.getData().getLoanFor() != null
                                            && !TextUtils.isEmpty(apiApplyInfoBean.getData().getLoanFor())) {
                                        binding.loanForLayout.setVisibility(View.VISIBLE);
                                        binding.loanForLabel.setVisibility(View.VISIBLE);
                                        binding.loanForText.setText(apiApplyInfoBean.getData() != null ? apiApplyInfoBean.getData().getLoanFor() : null);
                                    } else {
                                        binding.loanForLayout.setVisibility(View.GONE);
                                        binding.loanForLabel.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                binding.createTimeText.setText(apiApplyInfoBean.getData() != null ? apiApplyInfoBean.getData().getCreateTime() : null);
                            }
                        }
                    });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 触发跳转三方平台逻辑，先查询平台配置
     * @param url 落地页地址（可为空）
     * @param orderId 订单号
     */
    public final void openPlatform(String url, String orderId) {
        try {
            // 调用跳转产品接口
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", productId);

            // Only the product id is sent; url and the orderId parameter, which shadows the field
            // of the same name, are carried into ProductDetailCallback to choose the destination.
            OkHttpUtils.post().url("https://api.example/v2/user/selectPlatformById")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString(
                            "TOKEN", ""))
                    .addParams("data", jsonObject.toString())
                    .build()
                    .execute(new ProductDetailCallback(url, this, orderId));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 返回点击处理
     * @param v 事件视图
     */
    @Override
    public void onClick(@NonNull View v) {
        int i = v.getId();
        // Only a view with id ll_back finishes the page. The back button registered in initListener is
        // routed here.
        if (i == R.id.ll_back) {
            finish();
        }
    }

    /**
     * 释放动画与定时器
     */
    @Override
    public void onDestroy() {
        // The null checks below let cleanup run even if initData never created the animator or
        // timer.
        super.onDestroy();

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        if (refreshTimer != null) {
            // Cancelling the timer stops future polls; it does not cancel a request already sent,
            // whose callback can still arrive.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }
}
