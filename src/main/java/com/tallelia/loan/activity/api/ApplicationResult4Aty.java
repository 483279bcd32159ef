/*
 * Runs the loan amount and term page for an API product. On start it reads the product and order
 * ids from the intent, starts a spinning icon, and fires two requests in parallel: one for the
 * user's name and ID number, one for the account quota. The quota response fills the amount, the
 * term list and the button labels, then chains into the product-details request, which chains into
 * the agreement request that builds clickable agreement links. Confirming posts the apply result
 * and routes by the returned extra status to a web page, another result page, card verification,
 * or a product lookup handled by ProductDetailsCallback. Statuses 11 to 13 from either quota or
 * apply result log out and restart at login.
 */
package com.tallelia.loan.activity.api;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApiProtocolBean;
import com.tallelia.loan.bean.ApiStateBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.QueryUserInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityApplicationResult4Binding;
import unnamed.ApiConfig;
import unnamed.CryptoUtils;
import unnamed.DialogTermPickerBinding;
import unnamed.GsonHolder;
import unnamed.ItemTermBinding;
import unnamed.LoginHelper;
import unnamed.Logger;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import okhttp3.Call;
import org.jetbrains.annotations.NotNull;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 借款额度页
 */
public final class ApplicationResult4Aty extends BaseAty {
    /**
     * Inflated in createContentView; initData, the click handler and every response callback read
     * views from it.
     */
    public ActivityApplicationResult4Binding binding;
    /**
     * String.valueOf turns a missing extra into the text "null", not a null reference.
     */
    public String productId = "";
    /**
     * Can be null when the extra is missing; every request and intent built here sends "" for a
     * null or empty value.
     */
    public String orderId = "";
    /**
     * bankShow 0 hides the authentication row and any other value shows it; flag defaults to 14
     * and is only forwarded to the pages opened from here.
     */
    public int bankShow, flag = 14;
    /**
     * Passed to ToolUtils.reportEvent when confirming.
     */
    public String myFrom = "";

    /**
     * Infinite rotation started in initData and cancelled in onDestroy.
     */
    public ObjectAnimator animator;
    /**
     * cnName and idNumber are set by queryUserInfo and masked in AgreementSpan; quotaAmount is set
     * by queryAccount.
     */
    public String cnName = "", idNumber = "", quotaAmount = "";
    /**
     * Appended to by queryAccount and handed by reference to TermPickerDialog, so a dialog opened
     * before the quota response has no rows.
     */
    public final ArrayList<String> loanTerms = new ArrayList<>();
    /**
     * Filled by loadProductDetails or ProductDetailsCallback and saved to MMKV before a web page
     * opens; they stay "" until one of those responses arrives.
     */
    public String logoUrl = "", amountText = "", applyNumText = "";

    @Override
    public void initData() {
        // White status bar with dark icons, and the content is fitted below the system bars.
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();

        if (getIntent() != null) {
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            orderId = getIntent().getStringExtra("orderId");
            bankShow = getIntent().getIntExtra("bankShow", 0);
            flag = getIntent().getIntExtra("flag", 14);
            myFrom = String.valueOf(getIntent().getStringExtra("myFrom"));
        }


        // Hides the authentication row unless the caller passed a non-zero bankShow.
        binding.slAuthenticate.setVisibility(bankShow == 0 ? View.GONE : View.VISIBLE);
        // One full turn per second, repeated forever; the decelerate interpolator slows each turn
        // toward its end.
        animator = ObjectAnimator.ofFloat(binding.ivRotate, "rotation", 360F);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        // The two replies can arrive in either order; only queryAccount leads on to the
        // product-details and agreement requests.
        queryUserInfo();//查询用户信息
        queryAccount();//查询账户信息
    }

    @NotNull
    @Override
    public View createContentView() {
        binding = ActivityApplicationResult4Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // All four views route to onClick, which tells them apart by id.
        binding.llBack.setOnClickListener(this);
        binding.tvMonths.setOnClickListener(this);
        binding.slAuthenticate.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(@NotNull View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_months) {
            // isRapidClick runs first, so a blocked tap still restarts the 800 ms window and the
            // destroyed check is skipped.
            if (!isRapidClick() && !ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                new TermPickerDialog(this, loanTerms, binding.tvMonths).show();
            }
        } else if (v.getId() == R.id.sl_authenticate) {
            if (!isRapidClick()) {
                Intent intent = new Intent(this, CardVerificationAty.class);
                intent.putExtra("productId", productId);
                // Card verification receives "" instead of a null or empty order id.
                intent.putExtra("orderId", ((orderId == null || orderId.length() == 0) ? "" : orderId));
                intent.putExtra("bankShow", bankShow);
                intent.putExtra("flag", flag);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_confirm) {//确认借款
            if (!isRapidClick()) {
                // While the agreement row is visible the checkbox must be ticked; when
                // queryProtocol hides the row it also ticks the box, so both branches submit the
                // same way.
                if (binding.llAgreement.getVisibility() == View.VISIBLE) {
                    if (binding.cbAgreement.isChecked()) {
                        submitApplyResult();
                        reportBuriedPoint();//用户埋点信息上报

                        // The tracking event carries page and button labels, the source from
                        // myFrom and the product id.
                        ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "Api产品审核成功页面", "", 2, myFrom, "e_o_api", "e_btn", "plat_name", productId, "btn_name", "确认借款按钮");
                    } else {
                        ToastDialog toast = new ToastDialog(this);
                        toast.show("请阅读并勾选页面协议", R.mipmap.iv_error);
                        toast.cancel();
                    }
                } else {
                    submitApplyResult();
                    reportBuriedPoint();//用户埋点信息上报

                    ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "Api产品审核成功页面", "", 2, myFrom, "e_o_api", "e_btn", "plat_name", productId, "btn_name", "确认借款按钮");
                }
            }
        }
    }

    /* 用户埋点信息上报 */
    public final void reportBuriedPoint() {
        // Skipped when ToolUtils.checkProxy returns true. Every request method in this class makes
        // the same check except queryPlatformAndOpen.
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        try {
            JSONObject obj = new JSONObject();
            obj.put("conditionId", productId);
            obj.put("type", "20");
            // Unlike the other requests, this body has its backslashes removed and is encrypted
            // before it is sent as the "data" parameter.
            String str = CryptoUtils.encrypt(obj.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            // The bearer token is read from MMKV under "TOKEN" and is empty when absent; the
            // response goes to BuriedPointCallback.
            OkHttpUtils.post().url("https://api.lender.example/v2/user/buriedPoint").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", str).build().execute(new BuriedPointCallback());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /* 申请结果上报接口 */
    private void submitApplyResult() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        // The loading overlay is hidden again in both onError and onResponse.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", productId);
            obj.put("orderId", (orderId == null || orderId.length() == 0) ? "" : orderId);

            OkHttpUtils.post().url("https://api.lender.example/v2/platform/applyResult").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", obj.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.loadingLayout.setVisibility(View.GONE);
                    Logger.tag("apiQueryStateError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String response, int id) {
                    binding.loadingLayout.setVisibility(View.GONE);
                    Logger.log(Log.DEBUG, response);
                    ApiStateBean bean = GsonHolder.getGson().fromJson(response, ApiStateBean.class);
                    // Only status 1 (success) and 11 to 13 (token rejected) act; any other status
                    // leaves the page as it is.
                    switch (bean.getStatus()) {
                        case 1:
                            Intent intent = new Intent();
                            // A success without data ends here, with no navigation.
                            if (bean.getData() == null) return;
                            // extraStatus 15 looks the product up again, 2, 9 and 10 open the
                            // returned mall URL, 3 and 4 open other result pages, 5 opens card
                            // verification, and any other value does nothing.
                            switch (bean.getData().getExtraStatus()) {
                                case 15:
                                    if (bean.getData() != null) {
                                        // The mall URL is forwarded only when loanIgnore is 1 and
                                        // the URL is non-empty. For example, loanIgnore 1 with a
                                        // URL makes the callback open that web page, while
                                        // loanIgnore 0 passes "" and the callback reopens this
                                        // page for the product.
                                        if (bean.getData().getLoanIgnore() != null && bean.getData().getLoanIgnore() == 1) {
                                            if (bean.getData().getExtraMallUrl() == null || bean.getData().getExtraMallUrl().length() == 0) {
                                                queryPlatformAndOpen("", orderId);
                                            } else {
                                                queryPlatformAndOpen(bean.getData().getExtraMallUrl(), orderId);
                                            }
                                        } else {
                                            queryPlatformAndOpen("", orderId);
                                        }
                                    } else {
                                        queryPlatformAndOpen("", orderId);
                                    }
                                    return;
                                case 2:
                                case 9:
                                case 10:
                                    // No web page opens without a non-empty mall URL.
                                    if (bean.getData() == null || bean.getData() != null && (bean.getData().getExtraMallUrl() == null || bean.getData().getExtraMallUrl().length() == 0)) {
                                        return;
                                    }
                                    // Uses the values from loadProductDetails; they are still ""
                                    // if that response has not arrived.
                                    getMmkv().encode("WEB_LOGO", logoUrl);
                                    getMmkv().encode("WEB_AMOUNT", amountText);
                                    getMmkv().encode("WEB_APPLY_NUM", applyNumText);

                                    intent.putExtra("title", "");
                                    intent.putExtra("url", bean.getData().getExtraMallUrl());
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("module1", "Api产品详情");

                                    intent.setClass(ApplicationResult4Aty.this, ProductsUrlAty.class);
                                    startActivity(intent);
                                    return;
                                case 3:
                                    // This page receives only the source label, no product id.
                                    intent.putExtra("myFrom", "Api产品审核成功页");
                                    intent.setClass(ApplicationResult4Aty.this, ApplicationResult3Aty.class);
                                    startActivity(intent);
                                    // Finishing after the start keeps this page out of the back
                                    // stack; the mall-URL case above leaves it open.
                                    ApplicationResult4Aty.this.finish();
                                    return;
                                case 5:
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("orderId", ((orderId == null || orderId.length() == 0) ? "" : orderId));
                                    intent.putExtra("bankShow", bankShow);
                                    intent.putExtra("flag", flag);
                                    intent.setClass(ApplicationResult4Aty.this, CardVerificationAty.class);
                                    startActivity(intent);
                                    ApplicationResult4Aty.this.finish();
                                    return;
                                case 4:
                                    intent.putExtra("myFrom", "Api产品审核成功页");
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("flag", flag);
                                    intent.setClass(ApplicationResult4Aty.this, ApplicationResult2Aty.class);
                                    startActivity(intent);
                                    ApplicationResult4Aty.this.finish();
                                    return;
                            }
                            return;
                        case 11:
                        case 12:
                        case 13:
                            // Clears the stored login, then starts login as the only task so the
                            // back button cannot return here.
                            LoginHelper.logout(getMmkv());
                            Intent intent1 = new Intent(ApplicationResult4Aty.this, LoginAty.class);
                            intent1.putExtra("myFrom", "Api审核成功页token认证失效");
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            return;
                    }
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //查询产品详情后打开对应页面
    private void queryPlatformAndOpen(String url, String orderId) {
        // Makes no proxy check and shows no overlay. The given url and orderId travel inside
        // ProductDetailsCallback, which decides where to go.
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", productId);
            OkHttpUtils.post().url("https://api.lender.example/v2/user/selectPlatformById").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", obj.toString()).build().execute(new ProductDetailsCallback(url, this, orderId));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //查询用户信息接口
    private void queryUserInfo() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        OkHttpUtils.post().url("https://api.lender.example/v2/user/selectUserInfo").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.tag("queryUserInfoError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                // Only status 1 updates the fields. String.valueOf makes a missing data object or
                // value into the four-letter text "null".
                QueryUserInfoBean bean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
                if (bean.getStatus() == 1) {
                    cnName = String.valueOf(bean.getData() != null ? bean.getData().getCnName() : null);//用户姓名
                    idNumber = String.valueOf(bean.getData() != null ? bean.getData().getIdNumber() : null);//用户身份证号
                }
            }
        });
    }

    //查询账户信息接口
    public final void queryAccount() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        // The overlay stays up until either callback runs.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", productId);
            obj.put("orderId", (orderId == null || orderId.length() == 0) ? "" : orderId);

            OkHttpUtils.post().url("https://api.lender.example/v2/platform/queryAccount").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", obj.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.loadingLayout.setVisibility(View.GONE);
                    Logger.tag("apiQueryQuotaError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String response, int id) {
                    binding.loadingLayout.setVisibility(View.GONE);
                    Logger.log(Log.DEBUG, response);
                    ApiStateBean bean = GsonHolder.getGson().fromJson(response, ApiStateBean.class);
                    switch (bean.getStatus()) {
                        case 1:
                            // The amount is fixLoanAmount when non-empty, else extraCreditAmount
                            // when non-empty, else "50000". For example, fixLoanAmount "" and
                            // extraCreditAmount "20000" gives "20000".
                            quotaAmount = (bean.getData() != null && bean.getData().getFixLoanAmount() != null && bean.getData().getFixLoanAmount().length() != 0) ? String.valueOf(bean.getData().getFixLoanAmount()) : ((bean.getData() != null && bean.getData().getExtraCreditAmount() != null && bean.getData().getExtraCreditAmount().length() != 0) ? String.valueOf(bean.getData().getExtraCreditAmount()) : "50000");//额度

                            //额度以0开头时使用默认额度
                            if (quotaAmount.startsWith("0")) quotaAmount = "50000";
                            binding.tvAmount.setText(quotaAmount);

                            if (bean.getData() != null && bean.getData().getLoanTerm() != null && bean.getData().getLoanTerm().length() != 0) {//期限
                                // The limit of -1 keeps trailing empty items, so "3,6," gives "3",
                                // "6" and "". The picker skips the empty item, and the first item
                                // is shown as the current term.
                                List<String> s = Arrays.asList(bean.getData().getLoanTerm().split(",", -1));
                                for (int i = 0; i < s.size(); i++) {
                                    loanTerms.add(s.get(i));
                                }
                                binding.tvMonths.setText(loanTerms.get(0));
                            } else {
                                // Without a term string from the server the choices are 3, 6, 9,
                                // 12 and 24, and 3 is shown.
                                loanTerms.add("3");
                                loanTerms.add("6");
                                loanTerms.add("9");
                                loanTerms.add("12");
                                loanTerms.add("24");
                                binding.tvMonths.setText("3");
                            }

                            // extraStatus 9 and 10 hide the amount row; 10 also hides the options
                            // and turns the button into a repayment button, and every other status
                            // keeps the amount editable.
                            if (bean.getData() != null && bean.getData().getExtraStatus() == 9) {
                                binding.tvAmountTitle.setText("额度");
                                binding.amountLayout.setVisibility(View.GONE);
                                binding.amountLine.setVisibility(View.GONE);

                                binding.optionLayout.setVisibility(View.VISIBLE);
                                binding.tvConfirm.setText("去借款");
                            } else if (bean.getData() != null && bean.getData().getExtraStatus() == 10) {
                                binding.tvAmountTitle.setText("借款金额");
                                binding.amountLayout.setVisibility(View.GONE);
                                binding.amountLine.setVisibility(View.GONE);

                                binding.optionLayout.setVisibility(View.GONE);
                                binding.tvConfirm.setText("去还款");
                            } else {
                                binding.tvAmountTitle.setText("借多少");
                                binding.amountLayout.setVisibility(View.VISIBLE);
                                binding.amountLine.setVisibility(View.VISIBLE);

                                binding.optionLayout.setVisibility(View.VISIBLE);
                                binding.tvConfirm.setText("确认借款");
                            }
                            // A missing data object passes null, which queryProtocol handles like
                            // any status other than 10.
                            loadProductDetails(bean.getData() != null ? bean.getData().getExtraStatus() : null);
                            return;
                        case 11: case 12: case 13:
                            LoginHelper.logout(getMmkv());
                            Intent intent1 = new Intent(ApplicationResult4Aty.this, LoginAty.class);
                            intent1.putExtra("myFrom", "Api审核成功页token认证失效");
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            return;
                        default:
                            // Other statuses set only the default amount: no terms are added and
                            // no product or agreement request follows.
                            quotaAmount = "50000";
                            binding.tvAmount.setText(quotaAmount);
                    }
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //查询产品详情
    public final void loadProductDetails(Integer extraStatus) {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", productId);

            OkHttpUtils.post().url("https://api.lender.example/v2/user/selectPlatformById").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", obj.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.tag("productDetailsError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.log(Log.ERROR, response);
                    ProductDetailsBean bean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
                    if (bean.getStatus() == 1) {
                        // The base URL is joined with the logo path; if the path is missing the
                        // result ends in the text "null".
                        logoUrl = ApiConfig.getBaseUrl() + (bean.getData() != null ? (bean.getData().getNPlatViewCfgBO() != null ? bean.getData().getNPlatViewCfgBO().getLogo() : null) : null);//logo
                        // Builds the quota range text, for example a minimum of 1 and a maximum of
                        // 20 gives "1-20万".
                        amountText = ((bean.getData() != null ? (bean.getData().getNPlatViewCfgBO() != null ? bean.getData().getNPlatViewCfgBO().getQuotaMin() : null) : null)) + "-" + ((bean.getData() != null ? (bean.getData().getNPlatViewCfgBO() != null ? bean.getData().getNPlatViewCfgBO().getQuotaMax() : null) : null)) + "万";//额度最小值~额度最大值
                        applyNumText = String.valueOf((bean.getData() != null ? (bean.getData().getNPlatViewCfgBO() != null ? bean.getData().getNPlatViewCfgBO().getApplyNum() : null) : null));//申请人数

                        // Reached only on status 1, so a failed details request also skips the
                        // agreement request and leaves the checkbox as it is.
                        queryProtocol(extraStatus);
                    }
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //查询协议接口
    public final void queryProtocol(Integer extraStatus) {
        try {
            // Status 10 needs no agreement, so the row is hidden and the box ticked, which lets
            // confirm submit directly.
            if (extraStatus != null && extraStatus == 10) {
                binding.llAgreement.setVisibility(View.GONE);
                binding.cbAgreement.setChecked(true);
                return;
            } else {
                if (ToolUtils.INSTANCE.checkProxy(this)) return;
                JSONObject obj = new JSONObject();
                obj.put("id", productId);

                OkHttpUtils.post().url("https://api.lender.example/v2/platform/queryApiAgreement").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", obj.toString()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.tag("apiProtocolError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        ApiProtocolBean bean = GsonHolder.getGson().fromJson(response, ApiProtocolBean.class);
                        if (bean.getStatus() == 1) {
                            // Names and URLs must both be non-empty; otherwise the row is hidden
                            // and the box ticked below.
                            if (bean.getData() != null && bean.getData().getAuditAgreementName() != null && bean.getData().getAuditAgreementName().length() != 0 && bean.getData().getAuditAgreementUrl() != null && bean.getData().getAuditAgreementUrl().length() != 0) {
                                binding.llAgreement.setVisibility(View.VISIBLE);

                                // Both lists are comma-separated and matched by position: the
                                // title at index i opens the URL at index i.
                                String[] titles = bean.getData().getAuditAgreementName().split(",");
                                String[] urls = bean.getData().getAuditAgreementUrl().split(",");

                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append("我已阅读并同意");
                                for (String title : titles) {
                                    builder.append(title);
                                }
                                // The fixed lead-in is seven characters long, so it is colored
                                // over 0 to 7 and every title offset below starts at 7.
                                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                // Each title is linked from the running end of the previous one.
                                // For example, titles "AB" and "CDE" get 7 to 9 and 9 to 12.
                                // Counts of one to five link that many titles, and any other count
                                // links six.
                                switch (titles.length) {
                                    case 1:
                                        builder.setSpan(new AgreementSpan(titles[0], urls[0]), 7, 7 + titles[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        break;
                                    case 2:
                                        builder.setSpan(new AgreementSpan(titles[0], urls[0]), 7, 7 + titles[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[1], urls[1]), 7 + titles[0].length(), 7 + titles[0].length() + titles[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        break;
                                    case 3:
                                        builder.setSpan(new AgreementSpan(titles[0], urls[0]), 7, 7 + titles[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[1], urls[1]), 7 + titles[0].length(), 7 + titles[0].length() + titles[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[2], urls[2]), 7 + titles[0].length() + titles[1].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        break;
                                    case 4:
                                        builder.setSpan(new AgreementSpan(titles[0], urls[0]), 7, 7 + titles[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[1], urls[1]), 7 + titles[0].length(), 7 + titles[0].length() + titles[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[2], urls[2]), 7 + titles[0].length() + titles[1].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[3], urls[3]), 7 + titles[0].length() + titles[1].length() + titles[2].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        break;
                                    case 5:
                                        builder.setSpan(new AgreementSpan(titles[0], urls[0]), 7, 7 + titles[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[1], urls[1]), 7 + titles[0].length(), 7 + titles[0].length() + titles[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[2], urls[2]), 7 + titles[0].length() + titles[1].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[3], urls[3]), 7 + titles[0].length() + titles[1].length() + titles[2].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[4], urls[4]), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length() + titles[4].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        break;
                                    default:
                                        builder.setSpan(new AgreementSpan(titles[0], urls[0]), 7, 7 + titles[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[1], urls[1]), 7 + titles[0].length(), 7 + titles[0].length() + titles[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[2], urls[2]), 7 + titles[0].length() + titles[1].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[3], urls[3]), 7 + titles[0].length() + titles[1].length() + titles[2].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[4], urls[4]), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length() + titles[4].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new AgreementSpan(titles[5], urls[5]), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length() + titles[4].length(), 7 + titles[0].length() + titles[1].length() + titles[2].length() + titles[3].length() + titles[4].length() + titles[5].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }

                                // LinkMovementMethod lets the ClickableSpans receive taps; the
                                // transparent highlight removes the pressed background.
                                binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                                binding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
                                binding.tvAgreement.setText(builder);
                            } else {
                                binding.llAgreement.setVisibility(View.GONE);
                                binding.cbAgreement.setChecked(true);
                            }
                        }
                    }
                });
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //借款期限选择弹窗
    public final class TermPickerDialog extends Dialog {
        public final List<String> terms;
        public final TextView termTv;
        public DialogTermPickerBinding binding;

        public TermPickerDialog(@NotNull Context context, @NotNull List<String> list, @NotNull TextView textView) {
            super(context, R.style.DialogTransparent);
            this.terms = list;
            this.termTv = textView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogTermPickerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            assert window != null;
            WindowManager.LayoutParams params = window.getAttributes();
            // Stretches the dialog to the full screen width before it is anchored to the bottom.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);

            binding.rvTerms.setLayoutManager(new LinearLayoutManager(ApplicationResult4Aty.this));
            List<Integer> elems = new ArrayList<>();
            // Entries must be integer text; empty ones, such as those from trailing commas, are
            // left out.
            for (int i = 0; i < terms.size(); i++) {
                if (terms.get(i).length() == 0) continue;
                elems.add(Integer.parseInt(terms.get(i)));
            }
            binding.rvTerms.setAdapter(new TermAdapter(ApplicationResult4Aty.this, elems, termTv));
        }

        /**
         * Shows one row per term; a tap copies the row's number into termView and dismisses the
         * enclosing dialog.
         */
        public final class TermAdapter extends RecyclerView.Adapter<TermAdapter.TermViewHolder> {
            public final Context context;
            public final List<Integer> terms;
            public final TextView termView;

            public TermAdapter(@NotNull Context context, @NotNull List<Integer> xxx, @NotNull TextView ttt) {
                this.context = context;
                this.terms = xxx;
                this.termView = ttt;
            }

            @NotNull
            @Override
            public TermViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
                ItemTermBinding termBinding = ItemTermBinding.inflate(LayoutInflater.from(context), parent, false);
                return new TermViewHolder(termBinding);
            }

            @Override
            public void onBindViewHolder(@NotNull TermViewHolder holder, int position) {
                holder.getTextView().setText(String.valueOf(terms.get(position)));
                holder.getTextView().setOnClickListener(v -> {
                    // Only the months label changes; no request is sent when a term is picked.
                    termView.setText(holder.getTextView().getText().toString());
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return terms.size();
            }

            /**
             * Holds the single text view from the item binding.
             */
            public final class TermViewHolder extends RecyclerView.ViewHolder {
                public final TextView textView;

                public TermViewHolder(@NotNull ItemTermBinding itemTermBinding) {
                    super(itemTermBinding.getRoot());
                    textView = itemTermBinding.term;
                }

                public final TextView getTextView() {
                    return textView;
                }
            }
        }
    }

    //协议点击跳转
    public final class AgreementSpan extends ClickableSpan {
        public final String title, url;

        public AgreementSpan(@NotNull String title, @NotNull String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(@NotNull View widget) {
            String strUrl = url;
            if (title.contains("基本信息采集及使用授权书")) {
                String newName;
                // Two-, three- and four-character names keep only the last character, for example
                // "ABC" becomes "**C"; other lengths are sent unmasked.
                switch (cnName.length()) {
                    case 2:
                        newName = "*" + cnName.substring(1);
                        break;
                    case 3:
                        newName = "**" + cnName.substring(2);
                        break;
                    case 4:
                        newName = "***" + cnName.substring(3);
                        break;
                    default:
                        newName = cnName;
                }

                String newPhone = String.valueOf(getMmkv().decodeString("USER_MOBILE", ""));
                // An 11-digit number keeps its first three and last two digits, for example
                // 13812345678 becomes 138******78; other lengths pass through unchanged.
                if (newPhone.length() > 0 && newPhone.length() == 11) {
                    newPhone = newPhone.substring(0, 3) + "******" + newPhone.substring(9);
                }

                String newId = idNumber;
                // An 18-character ID keeps its first three characters and its last one, with
                // fourteen stars between; other lengths pass through unchanged.
                if (newId.length() > 0 && newId.length() == 18) {
                    newId = newId.substring(0, 3) + "**************" + newId.substring(17);
                }

                //参数拼接
                strUrl = url + "?cnName=" + newName + "&phone=" + newPhone + "&idNumber=" + newId;
            }

            Intent intent = new Intent(ApplicationResult4Aty.this, ProtocolAty.class);
            intent.putExtra("url", strUrl);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NotNull TextPaint ds) {
            super.updateDrawState(ds);
            // Every agreement link is drawn in a fixed color instead of the default link color.
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);// 设置下划线去掉
        }
    }

    /**
     * Reports true when less than 800 ms have passed since the previous call, and each call resets
     * the timer. Taps at 0, 500 and 1100 ms let only the first through, because each gap is
     * measured from the tap just before it.
     */
    private boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isRapidClick = timeD < 800;
        lastClickTime = time;
        return isRapidClick;
    }
    /**
     * Starts at 0, so the first tap is never treated as rapid.
     */
    public long lastClickTime;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the infinite rotation so it does not keep running after the page is gone.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
