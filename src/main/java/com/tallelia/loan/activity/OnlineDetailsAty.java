/*
 * Shows one online loan product, loads its page configuration and agreements, and submits an
 * application for it, signing electronically first when the server asks for it. Loading is a chain
 * of requests: initData starts loadHomeConfig, whose reply sets rejectQuantity and distribute and
 * calls queryPlatformById. loadProductDetails, reached through callLoadProductDetails, then leads
 * to queryProductInfo and queryProductAgreements, and each step appends to the shared agreements
 * list in that order. Submitting runs submitOrder directly, through queryApplicationStatus, or
 * through checkThreeElements and SignProgressDialog, whose signing reply calls submitOrder.
 * Leaving may first offer a matched product in ProductInfoDialog.
 */
package com.tallelia.loan.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tallelia.loan.MyApp;
import com.tallelia.loan.R2;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.activity.rejection.ApprovalStatusAty;
import com.tallelia.loan.activity.rejection.LoanAty;
import com.tallelia.loan.activity.rejection.RefuseAty;
import com.tallelia.loan.activity.rejection.ReviewingAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApplicationStatusBean;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.ESignUrlBean;
import com.tallelia.loan.bean.HomePageRenderBean;
import com.tallelia.loan.bean.IncomingProtocolBean;
import com.tallelia.loan.bean.IsElectronicSignatureBean;
import com.tallelia.loan.bean.OnlineProductsBean;
import com.tallelia.loan.bean.PreSieveProductsAgreementsBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.ProductDetailsRenderBean;
import com.tallelia.loan.bean.ProductsAgreementsBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.SignProtocolBean;
import com.tallelia.loan.bean.UserSmartMatchBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OnlineDetailsBinding;
import unnamed.MonthPickerBinding;
import unnamed.ApiConfig;
import kotlin.text.MatchResult;
import androidx.annotation.Nullable;
import okhttp3.MediaType;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import unnamed.ToolUtils;
import unnamed.SignProgressBinding;
import unnamed.GsonHolder;
import unnamed.RetryBinding;
import okhttp3.Call;
import okhttp3.Request;
import unnamed.NetworkUtils;
import androidx.annotation.NonNull;
import okhttp3.FormBody;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MonthItemBinding;
import kotlin.text.Regex;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ProductInfoBinding;
import unnamed.RecordItemBinding;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import unnamed.LoginHelper;
import unnamed.Logger;
import okhttp3.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;
import unnamed.ToastDialog;
import unnamed.CryptoUtils;

/**
 * The static get, set and call helpers at the end of the class only forward to a field or private
 * method of the given instance. They add no checks, so code outside this class body that holds an
 * instance can read and change the same state the request chain uses. Fields are public for the
 * same reason. Any field changed through them takes effect on the next step that reads it, not on
 * views already drawn.
 */
public final class OnlineDetailsAty extends BaseAty {
    /**
     * Set by loadProductDetails, and true only when the chosen component's isReturnPopup reads as
     * 1. When it is true and rejectQuantity is 0, the back button and the back key run
     * checkUserRuleAndExit instead of finishing at once, so the user may first see a recommended
     * product.
     */
    public boolean returnPopup;
    /**
     * Copied from the home page config in loadHomeConfig and 0 until then. Zero is the normal
     * path. Any other value makes back always finish, makes submit go through
     * queryApplicationStatus, sends flagType 1 in matchProducts and sends a successful order to
     * the review or refusal pages instead of the product page.
     */
    public int rejectQuantity;
    public OnlineDetailsBinding binding;
    /**
     * Set by loadHomeConfig. A value of 1 matters only on the nonzero rejectQuantity path: a
     * successful order then calls updateStrikeIds and stores WhetherToDistribute as true in MMKV.
     * That flag makes every later loadHomeConfig request add isRejectQuantity 0.
     */
    public int distribute;
    /**
     * Null until setApplyStatus sets it. The value 11 together with signFlag 1 makes submit sign
     * before ordering, and makes a successful order open SuccessfulApplicationAty instead of the
     * product page. The values 3 or 8 make loadProductDetails read the onlineProduct component
     * rather than apiOverloanProduct.
     */
    @Nullable
    public Integer applyStatus;
    /**
     * Spins ivLoading from initData until onDestroy cancels it.
     */
    @Nullable
    public ObjectAnimator loadingAnimator;
    /**
     * Created in initData without being shown. A dialog's onCreate runs on its first show, and
     * SignProgressDialog starts signing there, so checkThreeElements dismisses any old instance
     * and shows a fresh one each time signing must start.
     */
    @Nullable
    public SignProgressDialog loadingDialog;
    /**
     * Replaced by querySignFlag on every reply, even one whose status is not 1. A fadadaType of 1
     * makes SignProgressDialog call signFadadaAgreement; any other value, or null, makes it call
     * signBatchAgreement.
     */
    @Nullable
    public IsElectronicSignatureBean.IsElectronicSignatureModel electronicSignature;
    /**
     * Read from the productId intent extra in initData, where a missing extra becomes the text
     * null through String.valueOf. It keys the platform, order, agreement, status and event
     * requests, and is passed on to every page opened from here.
     */
    @NonNull
    public String productId;
    /**
     * Time of the last click on any button, shared by all of them in isRapidClick. It starts at 0,
     * so the first click after opening always passes.
     */
    public long lastClickTime;
    /**
     * Sent as platformName only in the fadada signing payload.
     */
    @NonNull
    public String platformName;
    /**
     * Origin label from the where intent extra, passed into every reportEvent call so events can
     * be grouped by the page that opened this one.
     */
    @NonNull
    public String where;
    @Nullable
    public String signName;
    /**
     * companyName and the three company fields below fill the company rules in both signing
     * payloads and the query added to agreeType 6 links. They stay empty strings until set through
     * their setters, and are read at the moment each payload or link is built.
     */
    @NonNull
    public String companyName;
    @NonNull
    public String companyPhone;
    @NonNull
    public String companyHeader;
    @NonNull
    public String companyAddress;
    /**
     * Starts at 0 and changes only when querySignFlag gets status 1. A value of 1 makes submit
     * require signing when applyStatus is 11, and is needed for signBatchAgreement to include its
     * payload entry.
     */
    @Nullable
    public Integer signFlag;
    /**
     * Final and filled in place: queryProductAgreements copies the name, extended link and type of
     * the last agreeType 6 agreement into this one instance.
     */
    @NonNull
    public final ProtocolBean mainAgreement;
    /**
     * userName and idNumber are filled by queryUserInfo and go into both signing payloads and the
     * query on agreeType 6 links, so they must arrive before queryProductAgreements builds those
     * links to appear there.
     */
    @NonNull
    public String userName;
    @NonNull
    public String idNumber;
    /**
     * Sent as flag with the order. It is 14 unless the intent carries another value;
     * ProductInfoDialog opens products with 8.
     */
    public int flag;
    /**
     * Comma-separated month list set through setMonthIds. The month button splits it and does
     * nothing while it is empty or the text null.
     */
    @NonNull
    public String monthIds;
    /**
     * Fallback address for ProductsUrlAty when the order reply's data carries no address.
     */
    @NonNull
    public String productUrl;
    /**
     * Text shown in a ToastDialog before ProductsUrlAty opens. Empty means no toast.
     */
    @NonNull
    public String jumpTips;
    /**
     * logo, amount and applyNum are written to MMKV under WEB_LOGO, WEB_AMOUNT and WEB_APPLY_NUM
     * just before ProductsUrlAty opens.
     */
    @NonNull
    public String logo;
    @NonNull
    public String amount;
    @NonNull
    public String applyNum;
    /**
     * Built in load order: loadProductDetails entries first, then queryProductInfo entries with
     * agreeType -1, then queryProductAgreements entries. That order is the order of names and
     * clickable spans in the agreement line. The same list feeds both signing payloads and
     * uploadUserAgreements, so nothing should be removed or reordered between loading and
     * submitting.
     */
    @NonNull
    public final ArrayList<ProtocolBean> agreements;

    /**
     * Every String field starts as "" so the concatenations, length checks and payloads below
     * never see null before server data arrives. The default flag of 14 is the same default
     * initData uses for the intent extra.
     */
    public OnlineDetailsAty() {
        this.productId = "";
        this.platformName = "";
        this.where = "";
        this.signName = "";
        this.companyName = "";
        this.companyPhone = "";
        this.companyHeader = "";
        this.companyAddress = "";
        this.signFlag = 0;
        this.mainAgreement = new ProtocolBean();
        this.userName = "";
        this.idNumber = "";
        this.flag = 14;
        this.monthIds = "";
        this.productUrl = "";
        this.jumpTips = "";
        this.logo = "";
        this.amount = "";
        this.applyNum = "";
        this.agreements = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Draws content under the status bar with dark status icons. The placeholder view at the
        // top is then sized to the real status bar height, so the page content starts below the
        // icons on every device.
        com.gyf.immersionbar.ImmersionBar.with(this).reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33)
                .init();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this));
        OnlineDetailsBinding binding = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs. Every read of binding in this class repeats this guard, and each one fails
        // fast if createContentView has not run.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.viewStatusBar.setLayoutParams(layoutParams);

        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the text null rather than null, so later
            // requests send that text.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            where = String.valueOf(getIntent().getStringExtra("where"));
            // 14 is the default when the caller passes no flag; it is later sent with the order.
            flag = getIntent().getIntExtra("flag", 14);
        }
        // Rotates ivLoading a full turn every 1000 ms. A repeat count of -1 is
        // ValueAnimator.INFINITE, so it spins until onDestroy cancels it.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360.0F);
        this.loadingAnimator = ofFloat;
        Intrinsics.checkNotNull(ofFloat);
        ofFloat.setDuration(1000L);
        ofFloat.setRepeatCount(-1);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.start();
        // Only constructed here; signing does not start until a SignProgressDialog is shown, which
        // checkThreeElements does with a new instance.
        loadingDialog = new SignProgressDialog(this);
        // Starts the load chain. Every later load step depends on this request returning status 1.
        loadHomeConfig();
        // Logs the page-stay event with the origin and product id. Tab taps, apply, agreement taps
        // and the third-page jump use the same argument shape with step 2 and a different event
        // key.
        ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "线上产品详情", "产品详情", 1, where, "e_o_plat", "e_stay", "plat_name", productId, "", "");
    }

    /**
     * Inflates the layout and stores binding. Every other method reads binding, so this must run
     * before initData and initListener.
     */
    @Override
    @NonNull
    public View createContentView() {
        OnlineDetailsBinding inflate = OnlineDetailsBinding.inflate(getLayoutInflater());
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void initListener() {
        OnlineDetailsBinding binding = this.binding;
        OnlineDetailsBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Every clickable view routes to onClick, which tells them apart by view id, so a new
        // button needs both a listener here and a branch there.
        binding.llBack.setOnClickListener(this);
        OnlineDetailsBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.tvMonths.setOnClickListener(this);
        OnlineDetailsBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.tvProductDetails.setOnClickListener(this);
        OnlineDetailsBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.tvRecord.setOnClickListener(this);
        OnlineDetailsBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding6;
        }
        binding2.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // Back button. It is ignored within 800 ms of any click. With rejectQuantity 0 and
        // returnPopup set, leaving waits for checkUserRuleAndExit, which either shows a
        // recommended product or finishes the page itself.
        if (id == R2.Id.ll_back) {
            if (!isRapidClick()) {
                if (rejectQuantity == 0) {
                    if (returnPopup) {
                        checkUserRuleAndExit();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        } else if (id == R2.Id.tv_months) {
            if (isRapidClick()) {
                return;
            }
            // There is nothing to choose until the platform data has filled monthIds, nor when it
            // had no month list, which String.valueOf made the text "null".
            if (monthIds == null || monthIds.length() == 0 || Intrinsics.areEqual(monthIds, "null")) {
                return;
            }
            // Splitting with limit 0 keeps every piece in order, so 3,6,12 gives three items.
            // MonthPickerDialog parses each one with Integer.parseInt.
            List months = StringsKt.split(monthIds, new String[]{","}, false, 0);
            // No dialog is built once the activity is finishing or destroyed, because a dialog
            // needs a live window.
            if (ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                return;
            }
            OnlineDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            TextView tvMonths = binding.tvMonths;
            Intrinsics.checkNotNullExpressionValue(tvMonths, "tvMonths");
            // The dialog writes the picked month number straight into tvMonths.
            MonthPickerDialog monthPickerDialog = new MonthPickerDialog(this, months, tvMonths);
            monthPickerDialog.show();
        } else if (id == R2.Id.tv_productDetails) {
            if (!isRapidClick()) {
                OnlineDetailsBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                // Product details tab: it enlarges and darkens its own title, shrinks and greys
                // the record title, shows its indicator and details layout, and hides the record
                // layout. The record branch below does the mirror image.
                binding2.tvProductDetails.setTextSize(18.0f);
                OnlineDetailsBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                binding3.tvProductDetails.setTextColor(getResources().getColor(R2.Color2.black));
                OnlineDetailsBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding4 = null;
                }
                binding4.tvRecord.setTextSize(15.0f);
                OnlineDetailsBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding5 = null;
                }
                binding5.tvRecord.setTextColor(getResources().getColor(R2.Color2.grayB8));
                try {
                    OnlineDetailsBinding binding6 = this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding6 = null;
                    }
                    binding6.productDetailsIndicator.setVisibility(View.VISIBLE);
                    OnlineDetailsBinding binding7 = this.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding7 = null;
                    }
                    binding7.recordIndicator.setVisibility(View.INVISIBLE);
                    OnlineDetailsBinding binding8 = this.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding8 = null;
                    }
                    binding8.llProductDetails.setVisibility(View.VISIBLE);
                    OnlineDetailsBinding binding9 = this.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding9 = null;
                    }
                    binding9.llRecord.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logged after the switch, so the tab event is counted even if a view change
                // failed inside the try.
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "线上产品详情", "产品详情", 2, where, "e_o_plat", "e_tab", "plat_name", productId, "", "");
            }
        } else if (id == R2.Id.tv_record) {
            if (!isRapidClick()) {
                OnlineDetailsBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding10 = null;
                }
                // Record tab: the mirror of the details tab, with the record indicator and list
                // visible and the details layout gone.
                binding10.tvProductDetails.setTextSize(15.0f);
                OnlineDetailsBinding binding11 = this.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding11 = null;
                }
                binding11.tvProductDetails.setTextColor(getResources().getColor(R2.Color2.grayB8));
                OnlineDetailsBinding binding12 = this.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding12 = null;
                }
                binding12.tvRecord.setTextSize(18.0f);
                OnlineDetailsBinding binding13 = this.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding13 = null;
                }
                binding13.tvRecord.setTextColor(getResources().getColor(R2.Color2.black));
                try {
                    OnlineDetailsBinding binding14 = this.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding14 = null;
                    }
                    binding14.productDetailsIndicator.setVisibility(View.INVISIBLE);
                    OnlineDetailsBinding binding15 = this.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding15 = null;
                    }
                    binding15.recordIndicator.setVisibility(View.VISIBLE);
                    OnlineDetailsBinding binding16 = this.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding16 = null;
                    }
                    binding16.llProductDetails.setVisibility(View.GONE);
                    OnlineDetailsBinding binding17 = this.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding17 = null;
                    }
                    binding17.llRecord.setVisibility(View.VISIBLE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "线上产品详情", "产品详情", 2, where, "e_o_plat", "e_tab", "plat_name", productId, "", "");
            }
        } else if (id == R2.Id.tv_submit) {
            if (!isRapidClick()) {
                // Logged before the checkbox test, so taps made without consent are counted too.
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "线上产品详情", "产品详情", 2, where, "e_o_plat", "e_apply", "plat_name", productId, "btn_name", "同意并提交");
                OnlineDetailsBinding binding18 = this.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding18 = null;
                }
                // Submitting needs the agreement box checked. queryProductAgreements ticks it
                // itself when there are no agreements to read.
                if (!binding18.cbAgreement.isChecked()) {
                    Toast.makeText(this, "请阅读并勾选页面协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With rejectQuantity 0, applyStatus 11 together with signFlag 1 requires signing
                // first: checkThreeElements, then SignProgressDialog, whose successful signing
                // reply calls submitOrder. Every other state orders at once. A nonzero
                // rejectQuantity lets the server's card state decide in queryApplicationStatus.
                if (rejectQuantity == 0) {
                    if (applyStatus != null && applyStatus == 11 && signFlag != null && signFlag == 1) {
                        checkThreeElements();
                    } else {
                        submitOrder();
                    }
                } else {
                    queryApplicationStatus();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Same exit rules as the back button, but without the rapid-click check. Returning true
        // consumes the key, so the default back handling does not also finish the page while
        // checkUserRuleAndExit is still waiting on the network.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rejectQuantity == 0) {
                if (returnPopup) {
                    checkUserRuleAndExit();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the endless rotation started in initData. Without this the infinite animator
        // would keep running after the page closes; the field is cleared so a second destroy call
        // skips it.
        if (loadingAnimator != null) {
            Intrinsics.checkNotNull(loadingAnimator);
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
    }

    private void loadHomeConfig() {
        // Returns before any request when ToolUtils.checkProxy reports true, so nothing on the
        // page loads. The other network methods start with the same check, except querySignFlag,
        // signFadadaAgreement and queryProductInfo.
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("client", "android");
            jSONObject.put("source", "1");
            jSONObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jSONObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jSONObject.put("moduleKey", "homePage");
            // Set to true after a distributed refusal in submitOrder. It adds isRejectQuantity 0
            // to this request.
            if (getMmkv().decodeBool("WhetherToDistribute", false)) {
                jSONObject.put("isRejectQuantity", 0);
            }
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");

            // The JSON loses its backslashes first: Android's org.json writes / as \/, and the
            // replace turns those back into plain slashes. The result is encrypted with the
            // encrypt key and sent as the single data form field. The config request in
            // loadProductDetails uses the same scheme.
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", CryptoUtils.encrypt(StringsKt.replace(jSONObject2, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                            Logger.tag("whatProcessError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(@NonNull String response, int id) {
                            Logger.log(Log.ERROR, response);
                            BaseBean status = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // Only status 1 continues. Any other status, or a network error, ends
                            // the chain here, and later steps never run.
                            if (status.getStatus() == 1) {
                                // The data field of the reply is itself encrypted, so it is
                                // decrypted with the decrypt key before being parsed into
                                // HomePageRenderBean.
                                String decrypt = CryptoUtils.decrypt(status.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                Logger.log(Log.ERROR, decrypt);
                                HomePageRenderBean homePageRenderBean = GsonHolder.getGson().fromJson(decrypt, HomePageRenderBean.class);
                                rejectQuantity = homePageRenderBean.isRejectQuantity();
                                distribute = homePageRenderBean.isDistribute();
                                // nextProcess is 1 here; ProductInfoDialog passes 2 when it
                                // reopens a platform type 5 product through the same method.
                                queryPlatformById(productId, 1);
                            }
                        }
                    });
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    private void checkUserRuleAndExit() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        try {
            try {
                // The loading layer covers the page while the rule and match requests run. Each
                // later outcome hides it again, either here or in matchProducts.
                OnlineDetailsBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.llLoading.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("client", "android");
            jSONObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jSONObject.put("showPosition", 8);
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");

            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/engine/matchingUserRule")
                    .addParams("data", CryptoUtils.encrypt(StringsKt.replace(jSONObject2, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                            try {
                                OnlineDetailsBinding binding = OnlineDetailsAty.this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding = null;
                                }
                                binding.llLoading.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            Logger.tag("userSmartMatchError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(@NonNull String response, int id) {
                            Logger.log(Log.ERROR, response);
                            BaseBean status = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // Status 1 hands the decrypted showAttributes and ruleType to
                            // matchProducts, which keeps the loading layer up until its own reply.
                            // Any other status hides the layer and closes the page.
                            if (status.getStatus() == 1) {
                                String decrypt = CryptoUtils.decrypt(status.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                Logger.log(Log.ERROR, decrypt);
                                UserSmartMatchBean userSmartMatchBean = GsonHolder.getGson().fromJson(decrypt, UserSmartMatchBean.class);
                                try {
                                    matchProducts(userSmartMatchBean.getShowAttributes(), userSmartMatchBean.getRuleType());
                                } catch (JSONException jSONException) {
                                    throw new RuntimeException(jSONException);
                                }
                            } else {
                                try {
                                    OnlineDetailsBinding binding = OnlineDetailsAty.this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        binding = null;
                                    }
                                    binding.llLoading.setVisibility(View.GONE);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                finish();
                            }
                        }
                    });
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    private void matchProducts(String showAttributes, int ruleType) throws JSONException {
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        if (toolUtils.checkProxy(this)) return;
        JSONObject jSONObject = new JSONObject();
        // flagType mirrors rejectQuantity: 0 when it is 0, otherwise 1. Only the first match in
        // the reply is used. Province, city and ip come from the device at the moment of the call.
        jSONObject.put("appType", 2);
        jSONObject.put("showAttributes", showAttributes);
        jSONObject.put("retNum", 1);
        jSONObject.put("flagType", rejectQuantity == 0 ? 0 : 1);
        jSONObject.put("province", toolUtils.getProvince(this));
        jSONObject.put("city", toolUtils.getCity(this));
        jSONObject.put("ip", NetworkUtils.getIpAddress(this));
        jSONObject.put("ruleType", ruleType);
        jSONObject.put("showType", 1);
        String jSONObject2 = jSONObject.toString();
        // Unlike the config requests, this one sends its JSON unencrypted in the data field, with
        // the stored token as a bearer header.
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", jSONObject2)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        try {
                            OnlineDetailsBinding binding = OnlineDetailsAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Logger.tag("smartMatchBackProductsError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(@NonNull String response, int id) {
                        // The loading layer is hidden on every reply, before the body is parsed.
                        try {
                            OnlineDetailsBinding binding = OnlineDetailsAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.log(Log.ERROR, response);
                        OnlineProductsBean onlineProductsBean = GsonHolder.getGson().fromJson(response, OnlineProductsBean.class);
                        // A status 1 reply with at least one match shows ProductInfoDialog for the
                        // first match and keeps the page open. Status 1 with a missing data
                        // object, a missing match list or an empty one closes the page, and so
                        // does any other status.
                        if (onlineProductsBean.getStatus() == 1) {
                            if (onlineProductsBean.getData() != null) {
                                OnlineProductsBean.TypesModel data1 = onlineProductsBean.getData();
                                Intrinsics.checkNotNull(data1);
                                if (data1.getMatchList() != null) {
                                    OnlineProductsBean.TypesModel data2 = onlineProductsBean.getData();
                                    Intrinsics.checkNotNull(data2);
                                    ArrayList<OnlineProductsBean.DetailsModel> matchList = data2.getMatchList();
                                    Intrinsics.checkNotNull(matchList);
                                    if (matchList.size() > 0) {
                                        // If the activity is already being destroyed no dialog is
                                        // shown. The return still skips finish.
                                        if (!ToolUtils.INSTANCE.isActivityDestroyed(OnlineDetailsAty.this)) {
                                            OnlineDetailsAty onlineDetailsAty = OnlineDetailsAty.this;
                                            OnlineProductsBean.TypesModel data = onlineProductsBean.getData();
                                            Intrinsics.checkNotNull(data);
                                            ArrayList<OnlineProductsBean.DetailsModel> matchList2 = data.getMatchList();
                                            Intrinsics.checkNotNull(matchList2);
                                            Object obj = matchList2.get(0);
                                            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                                            ProductInfoDialog productInfoDialog = new ProductInfoDialog(onlineDetailsAty, (OnlineProductsBean.DetailsModel) obj);
                                            productInfoDialog.show();
                                        }
                                        return;
                                    }
                                }
                            }
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
    }

    public final void submitOrder() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        try {
            try {
                // The loading layer stays up until either callback hides it.
                OnlineDetailsBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.llLoading.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject jSONObject = new JSONObject();
            // The order carries appType 2, the product id and the flag from the intent. It is sent
            // unencrypted with the bearer token.
            jSONObject.put("appType", 2);
            jSONObject.put("platformId", productId);
            jSONObject.put("flag", flag);
            String jSONObject2 = jSONObject.toString();

            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/insertOrderPlatform")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jSONObject2)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                            try {
                                OnlineDetailsBinding binding = OnlineDetailsAty.this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding = null;
                                }
                                binding.llLoading.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            Logger.tag("onlineProductApplicationError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(@NonNull String response, int id) {
                            try {
                                OnlineDetailsBinding binding = OnlineDetailsAty.this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding = null;
                                }
                                binding.llLoading.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger.log(Log.ERROR, response);
                            BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // Status 1 is success. Statuses 11 to 13 log the user out and restart
                            // at LoginAty. Every other status shows the server message in a
                            // ToastDialog and keeps the page open.
                            switch (baseBean.getStatus()) {
                                case 1: {
                                    // The agreement upload is started but not awaited; navigation
                                    // continues at once. The upload runs only when at least one
                                    // agreement was loaded.
                                    if (agreements != null && agreements.size() > 0) {
                                        callUploadUserAgreements(OnlineDetailsAty.this);
                                    }
                                    Intent intent = new Intent();
                                    if (rejectQuantity == 0) {
                                        // On the normal path, any applyStatus other than 11,
                                        // including null, opens the product's web page. The value
                                        // 11 opens SuccessfulApplicationAty with the product id
                                        // instead.
                                        if (applyStatus == null || applyStatus != 11) {
                                            if (jumpTips != null && jumpTips.length() != 0) {
                                                ToastDialog toastDialog = new ToastDialog(OnlineDetailsAty.this);
                                                toastDialog.show(jumpTips, -1);
                                                toastDialog.cancel();
                                            }

                                            // RefreshHomeProducts and the three WEB_ values are
                                            // stored in MMKV before leaving for the web page.
                                            getMmkv().encode("RefreshHomeProducts", true);
                                            getMmkv().encode("WEB_LOGO", logo);
                                            getMmkv().encode("WEB_AMOUNT", amount);
                                            getMmkv().encode("WEB_APPLY_NUM", applyNum);
                                            intent.setClass(OnlineDetailsAty.this, ProductsUrlAty.class);
                                            OnlineDetailsBinding binding2 = binding;
                                            if (binding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                binding2 = null;
                                            }
                                            // The page title passed on is whatever tvTitle shows
                                            // at this moment.
                                            intent.putExtra("title", binding2.tvTitle.getText().toString());
                                            intent.putExtra("productId", productId);
                                            intent.putExtra("module1", "线上产品详情");
                                            // The reply's data may carry the page address as a
                                            // quoted JSON string. A null value, an empty one, two
                                            // quote marks alone or the text null all fall back to
                                            // productUrl. Otherwise every double quote is removed,
                                            // so data written as "abc" with quotes becomes abc,
                                            // and the event logs the same address.
                                            if (baseBean.getData() == null || baseBean.getData().length() == 0 || Intrinsics.areEqual(baseBean.getData(), "\"\"") || Intrinsics.areEqual(baseBean.getData(), "null")) {
                                                ToolUtils.INSTANCE.reportEvent(OnlineDetailsAty.this, getMmkv(), 1, "线上产品详情", "产品详情", 2, where, "e_o_plat", "e_third_page", "plat_name", productId, "url", productUrl);
                                                intent.putExtra("url", productUrl);
                                            } else {
                                                ToolUtils.INSTANCE.reportEvent(OnlineDetailsAty.this, getMmkv(), 1, "线上产品详情", "产品详情", 2, where, "e_o_plat", "e_third_page", "plat_name", productId, "url", StringsKt.replace(baseBean.getData(), "\"", "", false));
                                                intent.putExtra("url", StringsKt.replace(baseBean.getData(), "\"", "", false));
                                            }
                                        } else {
                                            intent.putExtra("productId", productId);
                                            intent.setClass(OnlineDetailsAty.this, SuccessfulApplicationAty.class);
                                        }
                                    } else {
                                        // The mobile number comes from MMKV and is empty when none
                                        // was stored, so such a user takes the refusal branch.
                                        String mobile = getMmkv().decodeString("USER_MOBILE", "");
                                        // These accounts are sent to the review page
                                        if (mobile != null && (mobile.equals("10000000010") || mobile.equals("10000000011") || mobile.equals("10000000012") || mobile.equals("10000000013") || mobile.equals("10000000014") || mobile.equals("10000000015") || mobile.equals("10000000016") || mobile.equals("10000000017") || mobile.equals("10000000018") || mobile.equals("10000000019"))) {
                                            intent.putExtra("productId", productId);
                                            intent.setClass(OnlineDetailsAty.this, ReviewingAty.class);
                                        } else {
                                            // distribute 1 also records the strike ids and sets
                                            // WhetherToDistribute, which changes the next home
                                            // config request.
                                            if (distribute == 1) {
                                                callUpdateStrikeIds(OnlineDetailsAty.this);
                                                getMmkv().encode("WhetherToDistribute", true);
                                            }
                                            intent.setClass(OnlineDetailsAty.this, RefuseAty.class);
                                        }
                                    }
                                    // Every success branch starts the chosen page and then closes
                                    // this one.
                                    startActivity(intent);
                                    finish();
                                    break;
                                }

                                case 11:
                                case 12:
                                case 13: {
                                    // Clears the stored login, then restarts at LoginAty.
                                    // CLEAR_TASK together with NEW_TASK clears the current task,
                                    // which also removes this page.
                                    LoginHelper.logout(getMmkv());
                                    Intent intent = new Intent(OnlineDetailsAty.this, LoginAty.class);
                                    intent.putExtra("myFrom", "线下产品详情页token认证失效");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                                }

                                default: {
                                    ToastDialog toastDialog = new ToastDialog(OnlineDetailsAty.this);
                                    // Shows the server message with the error icon.
                                    toastDialog.show(baseBean.getMsg(), R2.Mipmap.iv_error);
                                    toastDialog.cancel();
                                    break;
                                }
                            }
                        }
                    });
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    private void loadProductDetails() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        try {
            OnlineDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // Both callbacks hide the loading layer again before anything else.
            binding.llLoading.setVisibility(View.VISIBLE);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("client", "android");
            jSONObject.put("source", "1");
            jSONObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jSONObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            // The same encrypted config request as loadHomeConfig, but for the productDetails
            // module.
            jSONObject.put("moduleKey", "productDetails");
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");

            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", CryptoUtils.encrypt(StringsKt.replace(jSONObject2, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                            OnlineDetailsBinding binding = OnlineDetailsAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.llLoading.setVisibility(View.GONE);
                            Logger.tag("renderPageError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(@NonNull String response, int id) {
                            OnlineDetailsBinding binding = OnlineDetailsAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.llLoading.setVisibility(View.GONE);
                            Logger.log(Log.ERROR, response);
                            BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            if (baseBean.getStatus() == 1) {
                                String decrypt = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                Logger.log(Log.ERROR, decrypt);
                                ProductDetailsRenderBean productDetailsRenderBean = GsonHolder.getGson().fromJson(decrypt, ProductDetailsRenderBean.class);
                                if (productDetailsRenderBean.getComponents() != null && productDetailsRenderBean.getComponents().size() > 0) {
                                    for (int i = 0; i < productDetailsRenderBean.getComponents().size(); i++) {
                                        // applyStatus 3 or 8 reads only the onlineProduct
                                        // component. Any other value, including null, reads only
                                        // apiOverloanProduct. Only the first attribute entry of a
                                        // matching component is used, and it must be non-null.
                                        if (applyStatus != null && applyStatus == 3 || applyStatus != null && applyStatus == 8) {
                                            if (Intrinsics.areEqual(productDetailsRenderBean.getComponents().get(i).getComponentKey(), "onlineProduct") && productDetailsRenderBean.getComponents().get(i).getComponentAttributes() != null && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().size() > 0 && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                                // An empty or missing image path hides the detail
                                                // image. Otherwise the relative path is appended to
                                                // ApiConfig's base address and loaded with a
                                                // placeholder on error. The load is skipped once the
                                                // activity is being destroyed, since Glide refuses
                                                // loads for a destroyed activity.
                                                if (productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getDetailPageImage() == null || productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getDetailPageImage().length() == 0) {
                                                    binding.ivDetailImage.setVisibility(View.GONE);
                                                } else if (!ToolUtils.INSTANCE.isActivityDestroyed(OnlineDetailsAty.this)) {
                                                    binding.ivDetailImage.setVisibility(View.VISIBLE);
                                                    Glide.with(OnlineDetailsAty.this)
                                                            .load(ApiConfig.getBaseUrl() + productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getDetailPageImage())
                                                            .error(R2.Drawable2.iv_placeholder)
                                                            .into(binding.ivDetailImage);
                                                }
                                                binding.tvBottomTips.setText(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getBottomTips()));
                                                // The checkbox starts checked only when
                                                // isCheckedAgreement reads as 1.
                                                binding.cbAgreement.setChecked(Intrinsics.areEqual(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).isCheckedAgreement()), "1"));
                                                // Agreements are appended and never replace earlier
                                                // ones, so these entries lead the agreements list
                                                // and come first in the agreement line.
                                                if (productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements() != null && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().size() > 0) {
                                                    for (int j = 0; j < productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().size(); j++) {
                                                        ProtocolBean protocolBean = new ProtocolBean();
                                                        protocolBean.setName(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementName()));
                                                        protocolBean.setLink(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementLink()));
                                                        protocolBean.setAgreeType(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreeType());
                                                        agreements.add(protocolBean);
                                                    }
                                                }
                                                // A missing or empty jumpTips becomes an empty
                                                // string, so submitOrder shows no toast. returnPopup
                                                // is true only for 1. When several components match,
                                                // the last one's values remain.
                                                jumpTips = (productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getJumpTips() == null || productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getJumpTips().length() == 0) ? "" : String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getJumpTips());
                                                returnPopup = Intrinsics.areEqual(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).isReturnPopup()), "1");
                                            }
                                        } else if (Intrinsics.areEqual(productDetailsRenderBean.getComponents().get(i).getComponentKey(), "apiOverloanProduct") && productDetailsRenderBean.getComponents().get(i).getComponentAttributes() != null && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().size() > 0 && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                            if (productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getDetailPageImage() == null || productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getDetailPageImage().length() == 0) {
                                                binding.ivDetailImage.setVisibility(View.GONE);
                                            } else if (!ToolUtils.INSTANCE.isActivityDestroyed(OnlineDetailsAty.this)) {
                                                binding.ivDetailImage.setVisibility(View.VISIBLE);
                                                Glide.with(OnlineDetailsAty.this)
                                                        .load(ApiConfig.getBaseUrl() + productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getDetailPageImage())
                                                        .error(R2.Drawable2.iv_placeholder)
                                                        .into(binding.ivDetailImage);
                                            }
                                            binding.tvBottomTips.setText(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getBottomTips()));
                                            binding.cbAgreement.setChecked(Intrinsics.areEqual(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).isCheckedAgreement()), "1"));
                                            if (productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements() != null && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().size() > 0) {
                                                for (int j = 0; j < productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().size(); j++) {
                                                    ProtocolBean protocolBean = new ProtocolBean();
                                                    protocolBean.setName(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementName()));
                                                    protocolBean.setLink(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementLink()));
                                                    protocolBean.setAgreeType(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreeType());
                                                    agreements.add(protocolBean);
                                                }
                                            }
                                            jumpTips = (productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getJumpTips() == null || productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getJumpTips().length() == 0) ? "" : String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getJumpTips());
                                            returnPopup = Intrinsics.areEqual(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).isReturnPopup()), "1");
                                        }
                                    }
                                }
                                // The next step runs after any status 1 reply, even when no
                                // component matched. A non-1 status or a network error ends the
                                // chain.
                                callQueryProductInfo(OnlineDetailsAty.this);
                            }
                        }
                    });
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    private void checkThreeElements() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        // The request has no body; the bearer token alone identifies the user.
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/bestSign/threeElements")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        Logger.tag("queryThreeElementsError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(@NonNull String response, int id) {
                        Logger.log(Log.DEBUG, response);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // Only status 1 with data exactly 1 goes on to signing. Any other status
                        // or data shows RetryDialog. A network error only logs, so no dialog
                        // appears and nothing happens.
                        if (baseBean.getStatus() == 1 && Intrinsics.areEqual(baseBean.getData(), "1")) {
                            // Any old progress dialog is dismissed and replaced, because signing
                            // starts in onCreate, which runs only on a dialog's first show.
                            // Showing the new instance starts signing exactly once.
                            if (loadingDialog != null) {
                                Dialog localDialog = loadingDialog;
                                if (localDialog != null && localDialog.isShowing()) {
                                    Dialog localDialog2 = loadingDialog;
                                    if (localDialog2 != null) {
                                        localDialog2.dismiss();
                                    }
                                }
                                loadingDialog = null;
                            }
                            loadingDialog = new SignProgressDialog(OnlineDetailsAty.this);
                            Dialog localDialog = loadingDialog;
                            if (localDialog != null) {
                                localDialog.show();
                            }
                        } else {
                            RetryDialog localDialog = new RetryDialog(OnlineDetailsAty.this);
                            localDialog.show();
                        }
                    }
                });
    }

    private void queryUserInfo() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/selectUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        Logger.tag("queryUserInfoError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(@NonNull String response, int id) {
                        // userName and idNumber change only on status 1. A missing data object or
                        // field becomes the text null through String.valueOf. Both values feed
                        // signing and agreement links, so they must arrive before those are built.
                        QueryUserInfoBean queryUserInfoBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
                        if (queryUserInfoBean.getStatus() == 1) {
                            userName = String.valueOf(queryUserInfoBean.getData() != null ? queryUserInfoBean.getData().getCnName() : null);
                            idNumber = String.valueOf(queryUserInfoBean.getData() != null ? queryUserInfoBean.getData().getIdNumberFull() : null);
                        }
                    }
                });
    }

    private void queryApplicationStatus() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            JSONObject jSONObject = new JSONObject();
            // Asks for the audit state of this product. The reply decides whether an order is
            // placed at all on the nonzero rejectQuantity path.
            jSONObject.put("platformId", productId);
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/selectAudit")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jSONObject.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                            Logger.tag("applicationStatusError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(@NonNull String response, int id) {
                            Logger.log(Log.ERROR, response);
                            ApplicationStatusBean applicationStatusBean = GsonHolder.getGson().fromJson(response, ApplicationStatusBean.class);
                            if (applicationStatusBean.getStatus() == 1) {
                                String mobile = getMmkv().decodeString("USER_MOBILE", "");
                                // These accounts follow the card state; others only pass on state 2
                                if (mobile != null && (mobile.equals("10000000010") || mobile.equals("10000000011") || mobile.equals("10000000012") || mobile.equals("10000000013") || mobile.equals("10000000014") || mobile.equals("10000000015") || mobile.equals("10000000016") || mobile.equals("10000000017") || mobile.equals("10000000018") || mobile.equals("10000000019"))) {
                                    // The state is read from data.cardInfo. A missing data or
                                    // cardInfo gives null, and then nothing happens for the listed
                                    // accounts.
                                    Integer state = applicationStatusBean.getData() != null ? (applicationStatusBean.getData().getCardInfo() != null ? applicationStatusBean.getData().getCardInfo().getState() : null) : null;
                                    // State 2 orders through submitOrder, 3 opens ReviewingAty, 5
                                    // opens LoanAty with where 1, 7 opens ApprovalStatusAty and 9
                                    // opens RefuseAty. Other states do nothing. This page stays
                                    // open under any page opened.
                                    if (state != null) {
                                        if (state != 2) {
                                            if (state != 3) {
                                                if (state != 5) {
                                                    if (state != 7) {
                                                        if (state == 9) {
                                                            startActivity(new Intent(OnlineDetailsAty.this, RefuseAty.class));
                                                        }
                                                    } else {
                                                        Intent intent = new Intent(OnlineDetailsAty.this, ApprovalStatusAty.class);
                                                        intent.putExtra("productId", productId);
                                                        startActivity(intent);
                                                    }
                                                } else {
                                                    Intent intent = new Intent(OnlineDetailsAty.this, LoanAty.class);
                                                    intent.putExtra("where", 1);
                                                    intent.putExtra("productId", productId);
                                                    startActivity(intent);
                                                }
                                            } else {
                                                Intent intent = new Intent(OnlineDetailsAty.this, ReviewingAty.class);
                                                intent.putExtra("productId", productId);
                                                startActivity(intent);
                                            }
                                        } else {
                                            submitOrder();
                                        }
                                    }
                                } else {
                                    // For every other account only state 2 orders. Null or any
                                    // other state opens RefuseAty.
                                    Integer state = applicationStatusBean.getData() != null ? (applicationStatusBean.getData().getCardInfo() != null ? applicationStatusBean.getData().getCardInfo().getState() : null) : null;
                                    if (state != null && state == 2) {
                                        submitOrder();
                                    } else {
                                        startActivity(new Intent(OnlineDetailsAty.this, RefuseAty.class));
                                    }
                                }
                            } else {
                                // A non-1 status shows the server message with the error icon and
                                // places no order.
                                ToastDialog toast = new ToastDialog(OnlineDetailsAty.this);
                                toast.show(applicationStatusBean.getMsg(), R2.Mipmap.iv_error);
                                toast.cancel();
                            }
                        }
                    });
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    private void queryPlatformById(String id, int nextProcess) {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", id);
            // The reply goes to OnlineDetailsProductDetailsCallback with nextProcess and the id.
            // The id can differ from productId when ProductInfoDialog reopens a type 5 product.
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/selectPlatformById")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jSONObject.toString())
                    .build()
                    .execute(new OnlineDetailsProductDetailsCallback(nextProcess, this, id));
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    private void signBatchAgreement() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        List<ESignUrlBean> eSignUrlBean = new ArrayList<>();
        String protocolName = "";
        boolean processContract = false;
        // protocolName becomes the name of the first agreeType 6 agreement; processContract
        // records that one was found, and later type 6 entries are ignored.
        for (int i = 0; i < agreements.size(); i++) {
            if (agreements.get(i).getAgreeType() == 6 && !processContract) {
                protocolName = agreements.get(i).getName();
                processContract = true;
            }
        }
        ESignUrlBean esignatureBean = new ESignUrlBean();
        esignatureBean.setBelong(null);
        // Eight key/value rules carry the user's and the company's details. Each holds whatever
        // the field contains at this moment, so values not yet loaded go as empty strings.
        ArrayList<ESignUrlBean.Rules> rulesList = new ArrayList<>();
        ESignUrlBean.Rules name = new ESignUrlBean.Rules();
        name.setKey("name");
        name.setValue(userName);
        ESignUrlBean.Rules userId = new ESignUrlBean.Rules();
        userId.setKey("userId");
        userId.setValue(String.valueOf(getMmkv().decodeString("USER_ID", "")));
        ESignUrlBean.Rules mobilePhone = new ESignUrlBean.Rules();
        mobilePhone.setKey("mobilePhone");
        mobilePhone.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", "")));
        ESignUrlBean.Rules company = new ESignUrlBean.Rules();
        company.setKey("company");
        company.setValue(companyName);
        ESignUrlBean.Rules companyPhone = new ESignUrlBean.Rules();
        companyPhone.setKey("companyPhone");
        companyPhone.setValue(this.companyPhone);
        ESignUrlBean.Rules companyHeader = new ESignUrlBean.Rules();
        companyHeader.setKey("companyheader");
        companyHeader.setValue(this.companyHeader);
        ESignUrlBean.Rules companyAddress = new ESignUrlBean.Rules();
        companyAddress.setKey("companyAddress");
        companyAddress.setValue(this.companyAddress);
        ESignUrlBean.Rules idNumber = new ESignUrlBean.Rules();
        idNumber.setKey("idNumber");
        idNumber.setValue(this.idNumber);
        rulesList.add(name);
        rulesList.add(userId);
        rulesList.add(mobilePhone);
        rulesList.add(company);
        rulesList.add(companyPhone);
        rulesList.add(companyHeader);
        rulesList.add(companyAddress);
        rulesList.add(idNumber);
        // The single entry is added only when signFlag is 1 and an agreeType 6 agreement exists.
        // Otherwise the posted body is an empty JSON array.
        if (signFlag != null && signFlag == 1 && processContract) {
            esignatureBean.setRules(rulesList);
            esignatureBean.setPlatformId(productId);
            esignatureBean.setTitle(protocolName);
            eSignUrlBean.add(esignatureBean);
        }
        // The list is serialized twice, once for the log and once for the body, with the same
        // content.
        Logger.log(Log.DEBUG, new Gson().toJson(eSignUrlBean));
        // Posted as a raw JSON body with an explicit UTF-8 JSON media type.
        OkHttpUtils.postString()
                .url("https://api.lender.example/v2/user/bestSign/batchSignAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .content(new Gson().toJson(eSignUrlBean))
                .mediaType(MediaType.Companion.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        // A network error dismisses the progress dialog and shows RetryDialog. No
                        // order is submitted.
                        Logger.tag("signElectronicContractError").e(String.valueOf(e));
                        if (loadingDialog != null) {
                            Dialog localDialog = loadingDialog;
                            if (localDialog != null && localDialog.isShowing()) {
                                Dialog localDialog2 = loadingDialog;
                                if (localDialog2 != null) {
                                    localDialog2.dismiss();
                                }
                            }
                        }
                        RetryDialog retryDialog = new RetryDialog(OnlineDetailsAty.this);
                        retryDialog.show();
                    }

                    @Override
                    public void onResponse(@NonNull String response, int id) {
                        Logger.log(Log.DEBUG, response);
                        BaseBean signBatchBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (loadingDialog != null) {
                            Dialog localDialog = loadingDialog;
                            if (localDialog != null && localDialog.isShowing()) {
                                Dialog localDialog2 = loadingDialog;
                                if (localDialog2 != null) {
                                    localDialog2.dismiss();
                                }
                            }
                        }
                        // The progress dialog is dismissed on every reply. Only status 1 goes on
                        // to submitOrder; any other status shows RetryDialog.
                        if (signBatchBean.getStatus() == 1) {
                            callSubmitOrder(OnlineDetailsAty.this);
                        } else {
                            RetryDialog retryDialog = new RetryDialog(OnlineDetailsAty.this);
                            retryDialog.show();
                        }
                    }
                });
    }

    private void signFadadaAgreement() {
        List<ESignUrlBean> eSignUrlBean = new ArrayList<>();
        SignProtocolBean agreement;
        ArrayList<SignProtocolBean> agreementList = new ArrayList<>();
        boolean processContract = false;
        // The agreement list takes the first agreeType 6 agreement and every agreement whose
        // agreementSign is 2, in list order. Names are cut to their 《》 part by
        // extractProtocolName.
        for (int i = 0; i < agreements.size(); i++) {
            if (agreements.get(i).getAgreeType() == 6 && !processContract) {
                agreement = new SignProtocolBean();
                agreement.setName(extractProtocolName(agreements.get(i).getName()));
                agreement.setUrl(agreements.get(i).getLink());
                agreement.setType(agreements.get(i).getAgreeType());
                agreementList.add(agreement);
                processContract = true;
            }
            if (agreements.get(i).getAgreementSign() == 2) {
                agreement = new SignProtocolBean();
                agreement.setName(extractProtocolName(agreements.get(i).getName()));
                agreement.setUrl(agreements.get(i).getLink());
                agreement.setType(agreements.get(i).getAgreeType());
                agreementList.add(agreement);
            }
        }
        ESignUrlBean eSignUrlBean1 = new ESignUrlBean();
        // Without an agreeType 6 agreement no entry is built, and an empty JSON array is posted.
        // platformName and the agreement list go only into this payload, not the batch one.
        if (processContract) {
            ArrayList<ESignUrlBean.Rules> rulesList = new ArrayList<>();
            ESignUrlBean.Rules name = new ESignUrlBean.Rules();
            name.setKey("name");
            name.setValue(userName);
            ESignUrlBean.Rules userId = new ESignUrlBean.Rules();
            userId.setKey("userId");
            userId.setValue(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            ESignUrlBean.Rules mobilePhone = new ESignUrlBean.Rules();
            mobilePhone.setKey("mobilePhone");
            mobilePhone.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", "")));
            ESignUrlBean.Rules company = new ESignUrlBean.Rules();
            company.setKey("company");
            company.setValue(companyName);
            ESignUrlBean.Rules companyPhone = new ESignUrlBean.Rules();
            companyPhone.setKey("companyPhone");
            companyPhone.setValue(this.companyPhone);
            ESignUrlBean.Rules companyHeader = new ESignUrlBean.Rules();
            companyHeader.setKey("companyheader");
            companyHeader.setValue(this.companyHeader);
            ESignUrlBean.Rules companyAddress = new ESignUrlBean.Rules();
            companyAddress.setKey("companyAddress");
            companyAddress.setValue(this.companyAddress);
            ESignUrlBean.Rules idNumber = new ESignUrlBean.Rules();
            idNumber.setKey("idNumber");
            idNumber.setValue(this.idNumber);
            rulesList.add(name);
            rulesList.add(userId);
            rulesList.add(mobilePhone);
            rulesList.add(company);
            rulesList.add(companyPhone);
            rulesList.add(companyHeader);
            rulesList.add(companyAddress);
            rulesList.add(idNumber);
            eSignUrlBean1.setRules(rulesList);
            eSignUrlBean1.setPlatformId(productId);
            eSignUrlBean1.setPlatformName(platformName);
            eSignUrlBean1.setAgreements(agreementList);
            eSignUrlBean.add(eSignUrlBean1);
        }
        Logger.log(Log.DEBUG, new Gson().toJson(eSignUrlBean));
        OkHttpUtils.postString()
                .url("https://api.lender.example/v2/user/fadada/signAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .content(new Gson().toJson(eSignUrlBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        Logger.tag("signElectronicContractError").e(String.valueOf(e));
                        // A network error dismisses the progress dialog and shows RetryDialog
                        // without ordering.
                        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                        RetryDialog retryDialog = new RetryDialog(OnlineDetailsAty.this);
                        retryDialog.show();
                    }

                    @Override
                    public void onResponse(@NonNull String response, int id) {
                        Logger.log(Log.DEBUG, response);
                        BaseBean signBatchBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (loadingDialog != null) {
                            Dialog localDialog = loadingDialog;
                            if (localDialog != null && localDialog.isShowing()) {
                                Dialog localDialog2 = loadingDialog;
                                if (localDialog2 != null) {
                                    localDialog2.dismiss();
                                }
                            }
                        }
                        // Status 1 orders through submitOrder. Otherwise RetryDialog appears,
                        // unless the activity is being destroyed.
                        if (signBatchBean.getStatus() == 1) {
                            callSubmitOrder(OnlineDetailsAty.this);
                        } else if (!ToolUtils.INSTANCE.isActivityDestroyed(OnlineDetailsAty.this)) {
                            RetryDialog retryDialog = new RetryDialog(OnlineDetailsAty.this);
                            retryDialog.show();
                        }
                    }
                });
    }

    private void uploadUserAgreements() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        IncomingProtocolBean incomingProtocolBean = new IncomingProtocolBean();
        ArrayList<IncomingProtocolBean.IncomingProtocolModel> agreementLists = new ArrayList<>();
        // One record per agreement, in list order: user id, link as content, name as title,
        // agreeType as text, and the product id. agreeType 6 links already carry the query added
        // by queryProductAgreements, so that query is uploaded too.
        for (int i = 0; i < agreements.size(); i++) {
            IncomingProtocolBean.IncomingProtocolModel agreementList = new IncomingProtocolBean.IncomingProtocolModel();
            agreementList.setUserId(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            agreementList.setContent(agreements.get(i).getLink());
            agreementList.setTitle(agreements.get(i).getName());
            agreementList.setType(String.valueOf(agreements.get(i).getAgreeType()));
            agreementList.setProductId(productId);
            agreementLists.add(agreementList);
        }
        incomingProtocolBean.setVoList(agreementLists);

        OkHttpUtils.postString()
                .url("https://api.lender.example/v2/user/App/add/userAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .content(new Gson().toJson(incomingProtocolBean))
                .mediaType(MediaType.Companion.parse("application/json; charset=utf-8"))
                .build()
                .execute(new IncomingProtocolCallback());
    }

    /**
     * Third step of the load chain. It uses the shared client from MyApp with a form body instead
     * of OkHttpUtils. A network failure also moves on to queryProductAgreements, so the agreement
     * row still loads. A reply whose status is not 1 stops the chain.
     */
    public final void queryProductInfo() {
        // The product id goes as a plain form field, unencrypted.
        FormBody.Builder builder = new FormBody.Builder();
        FormBody formBody = builder
                .add("productId", productId)
                .build();

        Request httpRequestBuilder = new Request.Builder()
                .url("https://api.lender.example/v2/user/preAll/queryDownProductInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .post(formBody)
                .build();

        OkHttpClient client = MyApp.Companion.getClient();
        Intrinsics.checkNotNull(client);
        // OkHttp runs these callbacks on its own worker thread, not the main thread. This callback
        // therefore only appends to agreements and starts the next request, and touches no views.
        client.newCall(httpRequestBuilder).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody body = response.body();
                // body.string() reads the whole body once and closes it.
                String responseBody = body != null ? body.string() : null;
                Logger.log(Log.DEBUG, responseBody);
                PreSieveProductsAgreementsBean preSieveProductsAgreementsBean = GsonHolder.getGson().fromJson(responseBody, PreSieveProductsAgreementsBean.class);
                // Status is an Integer here. A null value or any value other than 1 ends the
                // chain.
                if (preSieveProductsAgreementsBean.getStatus() != null && preSieveProductsAgreementsBean.getStatus() == 1) {
                    if (preSieveProductsAgreementsBean.getData() != null && preSieveProductsAgreementsBean.getData().getAgreementList() != null && preSieveProductsAgreementsBean.getData().getAgreementList().size() > 0) {
                        for (int i = 0; i < preSieveProductsAgreementsBean.getData().getAgreementList().size(); i++) {
                            // Entries without a name are skipped. The rest get agreeType -1, so
                            // they never count as the main contract and are never signed.
                            if (preSieveProductsAgreementsBean.getData().getAgreementList().get(i).getAgreementName() != null && preSieveProductsAgreementsBean.getData().getAgreementList().get(i).getAgreementName().length() != 0) {
                                ProtocolBean protocolBean = new ProtocolBean();
                                protocolBean.setName(String.valueOf(preSieveProductsAgreementsBean.getData().getAgreementList().get(i).getAgreementName()));
                                protocolBean.setLink(String.valueOf(preSieveProductsAgreementsBean.getData().getAgreementList().get(i).getAgreementUrl()));
                                protocolBean.setAgreeType(-1);
                                agreements.add(protocolBean);
                            }
                        }
                    }
                    callQueryProductAgreements(OnlineDetailsAty.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Logger.tag("preSieveProductsAgreementsError").e(e.toString());
                callQueryProductAgreements(OnlineDetailsAty.this);
            }
        });
    }

    private void queryProductAgreements() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("platformId", productId);
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/selectAgreementByPlatId")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jSONObject.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                            Logger.tag("productsAgreementsError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(@NonNull String response, int id) {
                            Logger.log(Log.ERROR, response);
                            ProductsAgreementsBean productsAgreementsBean = GsonHolder.getGson().fromJson(response, ProductsAgreementsBean.class);
                            // Only status 1 does anything. Other statuses and network errors leave
                            // the agreement row and the checkbox as they were.
                            if (productsAgreementsBean.getStatus() == 1) {
                                if (productsAgreementsBean.getData() != null && productsAgreementsBean.getData().size() > 0) {
                                    for (int i = 0; i < productsAgreementsBean.getData().size(); i++) {
                                        ProtocolBean protocolBean = new ProtocolBean();
                                        // Server entries keep their own agreeType and are appended
                                        // after the earlier load steps' entries.
                                        protocolBean.setName(productsAgreementsBean.getData().get(i).getTitle());
                                        protocolBean.setLink(productsAgreementsBean.getData().get(i).getLink());
                                        protocolBean.setAgreeType(productsAgreementsBean.getData().get(i).getAgreeType());
                                        agreements.add(protocolBean);
                                    }
                                }
                                // With at least one agreement the agreement line is built. With
                                // none, the row is hidden and the box is ticked so that submit is
                                // not blocked.
                                if (agreements.size() > 0) {
                                    try {
                                        binding.llAgreement.setVisibility(View.VISIBLE);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                    // The prefix is seven characters long, which is why the grey
                                    // span covers 0 to 7 and the first name starts at offset 7.
                                    spannableStringBuilder.append("我已阅读并同意");
                                    for (int i = 0; i < agreements.size(); i++) {
                                        spannableStringBuilder.append(agreements.get(i).getName());
                                        // agreeType 6 links get the user's name, user id, mobile,
                                        // id number, company fields, and today's date as both
                                        // applyTime and date. The separator is & when the link
                                        // already has a ?, else ?. The new link is stored back
                                        // into the list, so spans, mainAgreement, signing and
                                        // upload all see the longer link.
                                        if (agreements.get(i).getAgreeType() == 6) {
                                            if (agreements.get(i).getLink().toString().contains("?")) {
                                                agreements.get(i).setLink(agreements.get(i).getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + ToolUtils.INSTANCE.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "&date=" + ToolUtils.INSTANCE.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
                                            } else {
                                                agreements.get(i).setLink(agreements.get(i).getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + ToolUtils.INSTANCE.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "&date=" + ToolUtils.INSTANCE.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
                                            }
                                        }
                                    }
                                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, used for every
                                    // span here.
                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, 7, 17);
                                    // One clickable span per agreement name, at most six
                                    switch (agreements.size()) {
                                        // Span k starts at 7 plus the lengths of names 0 to k-1
                                        // and lasts for the length of name k. With names of 3 and
                                        // 4 characters, the first covers 7 to 10 and the second 10
                                        // to 14. From a seventh agreement on, names are still
                                        // appended to the text but get no span.
                                        case 1:
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(0).getLink()), 7, agreements.get(0).getName().length() + 7, 17);
                                            break;
                                        case 2:
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(0).getLink()), 7, agreements.get(0).getName().length() + 7, 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(1).getLink()), agreements.get(0).getName().length() + 7, agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), 17);
                                            break;
                                        case 3:
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(0).getLink()), 7, agreements.get(0).getName().length() + 7, 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(1).getLink()), agreements.get(0).getName().length() + 7, agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(2).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length(), 17);
                                            break;
                                        case 4:
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(0).getLink()), 7, agreements.get(0).getName().length() + 7, 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(1).getLink()), agreements.get(0).getName().length() + 7, agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(2).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(3).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length(), 17);
                                            break;
                                        case 5:
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(0).getLink()), 7, agreements.get(0).getName().length() + 7, 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(1).getLink()), agreements.get(0).getName().length() + 7, agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(2).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(3).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(4).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length() + agreements.get(4).getName().length(), 17);
                                            break;
                                        default:
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(0).getLink()), 7, agreements.get(0).getName().length() + 7, 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(1).getLink()), agreements.get(0).getName().length() + 7, agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(2).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(3).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(4).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length() + agreements.get(4).getName().length(), 17);
                                            spannableStringBuilder.setSpan(new ProtocolSpan(agreements.get(5).getLink()), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length() + agreements.get(4).getName().length(), agreements.get(0).getName().length() + 7 + agreements.get(1).getName().length() + agreements.get(2).getName().length() + agreements.get(3).getName().length() + agreements.get(4).getName().length() + agreements.get(5).getName().length(), 17);
                                            break;
                                    }
                                    // LinkMovementMethod lets the spans receive taps, and the
                                    // transparent highlight hides the tap flash.
                                    binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                                    binding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
                                    binding.tvAgreement.setText(spannableStringBuilder);

                                    // The loop keeps overwriting, so mainAgreement ends up holding
                                    // the last agreeType 6 agreement with its extended link.
                                    for (int i = 0; i < agreements.size(); i++) {
                                        if (agreements.get(i).getAgreeType() == 6) {
                                            mainAgreement.setName(agreements.get(i).getName());
                                            mainAgreement.setLink(agreements.get(i).getLink());
                                            mainAgreement.setAgreeType(6);
                                        }
                                    }
                                } else {
                                    try {
                                        binding.llAgreement.setVisibility(View.INVISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    binding.cbAgreement.setChecked(true);
                                }
                            }
                        }
                    });
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    // Returns the text inside 《》 if present, else the whole name
    private String extractProtocolName(String protocolName) {
        if (protocolName == null) return "";
        // The group is greedy, so it runs from the first 《 to the last 》. With one pair, as in
        // Read 《Loan》 now, the result is Loan.
        Regex regex = new Regex("《(.*)》");
        if (regex.containsMatchIn(protocolName)) {
            MatchResult matchResult = regex.find(protocolName, 0);
            if (matchResult != null) {
                List groupValues = matchResult.getGroupValues();
                if (groupValues != null) {
                    String value = (String) groupValues.get(1);
                    if (value != null) {
                        return value;
                    }
                }
            }
        }
        return protocolName;
    }

    // True when clicked again within 800 ms
    private boolean isRapidClick() {
        // lastClickTime is updated even for ignored clicks, so steady tapping stays blocked. Taps
        // at 1000, 1500 and 2000 ms give gaps of 500, so the last two are dropped. Because the
        // time is shared, a tab tap within 800 ms of back is ignored as well.
        long currentClickTime = System.currentTimeMillis();
        boolean shouldIgnore = (currentClickTime - lastClickTime) < 800;
        lastClickTime = currentClickTime;
        return shouldIgnore;
    }

    private void querySignFlag() {
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/bestSign/querySignFlag")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        Logger.tag("isElectronicSignatureError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(@NonNull String response, int id) {
                        Logger.log(Log.DEBUG, response);
                        IsElectronicSignatureBean isElectronicSignatureBean = GsonHolder.getGson().fromJson(response, IsElectronicSignatureBean.class);
                        // electronicSignature is replaced on every reply before the status check.
                        // signName and signFlag change only on status 1.
                        setElectronicSignature(OnlineDetailsAty.this, isElectronicSignatureBean.getData());
                        Integer status = isElectronicSignatureBean.getStatus();
                        if (status != null && status == 1) {
                            setSignName(OnlineDetailsAty.this, isElectronicSignatureBean.getData() != null ? isElectronicSignatureBean.getData().getSignName() : null);
                            setSignFlag(OnlineDetailsAty.this, isElectronicSignatureBean.getData() != null ? isElectronicSignatureBean.getData().getSignFlag() : null);
                        }
                    }
                });
    }

    private void updateStrikeIds() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            JSONObject jSONObject = new JSONObject();
            // Sends strikeIds as the text 2. The reply goes to UpdateUserInfoCallback.
            jSONObject.put("strikeIds", "2");
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/updateUserInfo")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jSONObject.toString())
                    .build()
                    .execute(new UpdateUserInfoCallback());
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    public static final void setPlatformName(OnlineDetailsAty aty, String value) {
        aty.platformName = value;
    }

    public static final void setApplyStatus(OnlineDetailsAty aty, Integer value) {
        aty.applyStatus = value;
    }

    public static final void setReturnPopup(OnlineDetailsAty aty, boolean value) {
        aty.returnPopup = value;
    }

    public static final void setSignFlag(OnlineDetailsAty aty, Integer value) {
        aty.signFlag = value;
    }

    public static final void setElectronicSignature(OnlineDetailsAty aty, IsElectronicSignatureBean.IsElectronicSignatureModel value) {
        aty.electronicSignature = value;
    }

    public static final void setIdNumber(OnlineDetailsAty aty, String value) {
        aty.idNumber = value;
    }

    public static final void setUserName(OnlineDetailsAty aty, String value) {
        aty.userName = value;
    }

    public static final void setAmount(OnlineDetailsAty aty, String value) {
        aty.amount = value;
    }

    public static final void setApplyNum(OnlineDetailsAty aty, String value) {
        aty.applyNum = value;
    }

    public static final void setLogo(OnlineDetailsAty aty, String value) {
        aty.logo = value;
    }

    public static final void setRejectQuantity(OnlineDetailsAty aty, int value) {
        aty.rejectQuantity = value;
    }

    /**
     * Used by SignProgressDialog.onCreate unless fadadaType is 1.
     */
    public static final void callSignBatch(OnlineDetailsAty aty) {
        aty.signBatchAgreement();
    }

    public static final OnlineDetailsBinding getBinding(OnlineDetailsAty aty) {
        return aty.binding;
    }

    /**
     * Used by SignProgressDialog.onCreate when fadadaType is 1.
     */
    public static final void callSignFadada(OnlineDetailsAty aty) {
        aty.signFadadaAgreement();
    }

    public static final String getProductUrl(OnlineDetailsAty aty) {
        return aty.productUrl;
    }

    /**
     * Declares JSONException because matchProducts builds its request with org.json.
     */
    public static final void callMatchProducts(OnlineDetailsAty aty, String showAttributes, int ruleType) throws JSONException {
        aty.matchProducts(showAttributes, ruleType);
    }

    public static final String getJumpTips(OnlineDetailsAty aty) {
        return aty.jumpTips;
    }

    /**
     * Used by submitOrder when distribute is 1 on the refusal path.
     */
    public static final void callUpdateStrikeIds(OnlineDetailsAty aty) {
        aty.updateStrikeIds();
    }

    public static final MMKV getMmkv(OnlineDetailsAty aty) {
        return aty.getMmkv();
    }

    public static final String getCompanyAddress(OnlineDetailsAty aty) {
        return aty.companyAddress;
    }

    public static final String getCompanyHeader(OnlineDetailsAty aty) {
        return aty.companyHeader;
    }

    public static final String getCompanyName(OnlineDetailsAty aty) {
        return aty.companyName;
    }

    public static final String getCompanyPhone(OnlineDetailsAty aty) {
        return aty.companyPhone;
    }

    public static final SignProgressDialog getLoadingDialog(OnlineDetailsAty aty) {
        return aty.loadingDialog;
    }

    public static final String getProductId(OnlineDetailsAty aty) {
        return aty.productId;
    }

    public static final Integer getApplyStatus(OnlineDetailsAty aty) {
        return aty.applyStatus;
    }

    /**
     * Returns the live list, not a copy, so any change made through it reaches signing and upload.
     */
    public static final ArrayList getAgreements(OnlineDetailsAty aty) {
        return aty.agreements;
    }

    public static final IsElectronicSignatureBean.IsElectronicSignatureModel getElectronicSignature(OnlineDetailsAty aty) {
        return aty.electronicSignature;
    }

    /**
     * Returns the single mainAgreement instance that queryProductAgreements fills in place.
     */
    public static final ProtocolBean getMainAgreement(OnlineDetailsAty aty) {
        return aty.mainAgreement;
    }

    public static final String getIdNumber(OnlineDetailsAty aty) {
        return aty.idNumber;
    }

    public static final String getUserName(OnlineDetailsAty aty) {
        return aty.userName;
    }

    public static final String getAmount(OnlineDetailsAty aty) {
        return aty.amount;
    }

    public static final String getApplyNum(OnlineDetailsAty aty) {
        return aty.applyNum;
    }

    public static final String getLogo(OnlineDetailsAty aty) {
        return aty.logo;
    }

    public static final int getRejectQuantity(OnlineDetailsAty aty) {
        return aty.rejectQuantity;
    }

    public static final String getWhere(OnlineDetailsAty aty) {
        return aty.where;
    }

    /**
     * Used by submitOrder after a successful order when agreements is not empty.
     */
    public static final void callUploadUserAgreements(OnlineDetailsAty aty) {
        aty.uploadUserAgreements();
    }

    public static final int getDistribute(OnlineDetailsAty aty) {
        return aty.distribute;
    }

    public static final void callQuerySignFlag(OnlineDetailsAty aty) {
        aty.querySignFlag();
    }

    /**
     * Used by both signing replies after status 1.
     */
    public static final void callSubmitOrder(OnlineDetailsAty aty) {
        aty.submitOrder();
    }

    /**
     * Used by loadProductDetails after a status 1 reply.
     */
    public static final void callQueryProductInfo(OnlineDetailsAty aty) {
        aty.queryProductInfo();
    }

    /**
     * Used by ProductInfoDialog for platform type 5, with nextProcess 2.
     */
    public static final void callQueryPlatformById(OnlineDetailsAty aty, String id, int nextProcess) {
        aty.queryPlatformById(id, nextProcess);
    }

    /**
     * Used by queryProductInfo on both its success and its failure path.
     */
    public static final void callQueryProductAgreements(OnlineDetailsAty aty) {
        aty.queryProductAgreements();
    }

    public static final void callQueryUserInfo(OnlineDetailsAty aty) {
        aty.queryUserInfo();
    }

    public static final void callLoadProductDetails(OnlineDetailsAty aty) {
        aty.loadProductDetails();
    }

    public static final void setDistribute(OnlineDetailsAty aty, int value) {
        aty.distribute = value;
    }

    public static final void setSignName(OnlineDetailsAty aty, String value) {
        aty.signName = value;
    }

    public static final void setProductUrl(OnlineDetailsAty aty, String value) {
        aty.productUrl = value;
    }

    public static final void setJumpTips(OnlineDetailsAty aty, String value) {
        aty.jumpTips = value;
    }

    public static final void setMonthIds(OnlineDetailsAty aty, String value) {
        aty.monthIds = value;
    }

    public static final void setCompanyAddress(OnlineDetailsAty aty, String value) {
        aty.companyAddress = value;
    }

    public static final void setCompanyHeader(OnlineDetailsAty aty, String value) {
        aty.companyHeader = value;
    }

    public static final void setCompanyName(OnlineDetailsAty aty, String value) {
        aty.companyName = value;
    }

    public static final void setCompanyPhone(OnlineDetailsAty aty, String value) {
        aty.companyPhone = value;
    }

    public static final void setLoadingDialog(OnlineDetailsAty aty, SignProgressDialog value) {
        aty.loadingDialog = value;
    }

    /**
     * Clickable span for one agreement name. It keeps the link as it was when the span was
     * created.
     */
    public final class ProtocolSpan extends ClickableSpan {
        @NonNull
        public final String url;

        public ProtocolSpan(@NonNull String myUrl) {
            Intrinsics.checkNotNullParameter(myUrl, "myUrl");
            this.url = myUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            ToolUtils toolUtils = ToolUtils.INSTANCE;
            // The agreement event logs the link itself under agrt_name.
            toolUtils.reportEvent(OnlineDetailsAty.this, OnlineDetailsAty.this.getMmkv(), 1, "线上产品详情", "产品详情", 2, OnlineDetailsAty.this.where, "e_o_plat", "e_agrt", "plat_name", OnlineDetailsAty.this.productId, "agrt_name", this.url);
            Intent intent = new Intent(OnlineDetailsAty.this, ProtocolAty.class);
            intent.putExtra("url", this.url);
            OnlineDetailsAty.this.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            super.updateDrawState(ds);
            // Draws the name in a fixed yellow without an underline, replacing the default link
            // look.
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Bottom sheet offering the first product matched by matchProducts when the user tries to
     * leave.
     */
    public final class ProductInfoDialog extends Dialog {
        public ProductInfoBinding dialogBinding;
        @NonNull
        public final OnlineProductsBean.DetailsModel model;

        public ProductInfoDialog(@NonNull Context context, @NonNull OnlineProductsBean.DetailsModel model) {
            super(context, R2.Style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ProductInfoBinding inflate = ProductInfoBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width, anchored to the bottom, with the BottomDialog window animation.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R2.Style.BottomDialog);

            ProductInfoBinding b = this.dialogBinding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                b = null;
            }
            String quotaMin = model.getQuotaMin();
            Intrinsics.checkNotNull(quotaMin);
            // quotaMin is multiplied by 10000 and cut to an int, so 0.5 shows 5000 and 3 shows
            // 30000. A null quotaMin throws at checkNotNull.
            b.tvQuota.setText(String.valueOf((int) (Float.parseFloat(quotaMin) * 10000)));
            if (model.getMonthIds() != null && model.getMonthIds().length() != 0) {
                List months = StringsKt.split(model.getMonthIds(), new String[]{","}, false, 0);
                ProductInfoBinding e = this.dialogBinding;
                CharSequence charSequence;
                if (e == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    e = null;
                }

                // One month shows that month plus 期. Several show the last entry after parsing,
                // not the largest, so 3,6,12 shows 12期 and 12,6 shows 6期. Missing or empty
                // monthIds show 12期.
                if (months.size() == 1) {
                    charSequence = months.get(0) + "期";
                } else {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < months.size(); i++) {
                        arrayList.add(Integer.parseInt((String) months.get(i)));
                    }
                    Object last = CollectionsKt.last(CollectionsKt.toList(arrayList));
                    charSequence = String.valueOf(last) + "期";
                }
                e.tvTerm.setText(charSequence);
            } else {
                ProductInfoBinding ef = this.dialogBinding;
                if (ef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    ef = null;
                }
                ef.tvTerm.setText("12期");
            }
            ProductInfoBinding db = this.dialogBinding;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                db = null;
            }
            TextView tvYearRateTitle = db.tvRateTitle;
            String str = "年化利率";
            // pageType 1, 2 or 3 switches the title to the second text. A null pageType or any
            // other value keeps the first.
            Integer pageType = model.getPageType();
            if (pageType != null) {
                switch (pageType) {
                    case 1:
                    case 2:
                        str = "年化综合融资成本";
                        break;
                    case 3:
                        str = "年化综合融资成本";
                        break;
                }
            }
            tvYearRateTitle.setText(str);

            ProductInfoBinding de = this.dialogBinding;
            if (de == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                de = null;
            }
            // Shown as low%-high%, so 7.2 and 24 give 7.2%-24%.
            de.tvRate.setText(model.getYearRateLow() + "%-" + model.getYearRateHigh() + "%");
            ProductInfoBinding dt = this.dialogBinding;
            if (dt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dt = null;
            }
            OnlineDetailsAty outerClass = OnlineDetailsAty.this;
            ProductInfoDialog dialog = this;
            // Detail and apply taps route the same way. Close dismisses the dialog and finishes
            // the page.
            dt.detailView.setOnClickListener(view -> onDetailClick(dialog, outerClass, view));
            ProductInfoBinding dh = this.dialogBinding;
            if (dh == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dh = null;
            }
            dh.applyButton.setOnClickListener(view -> onApplyClick(dialog, outerClass, view));
            ProductInfoBinding dc = this.dialogBinding;
            if (dc == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dc = null;
            }
            dc.closeButton.setOnClickListener(view -> onCloseClick(dialog, outerClass, view));
        }

        /**
         * Dismisses, then routes by platformType. Types 4 and 9 open ApiDetailsAty with myFrom; 5
         * reloads through queryPlatformById with nextProcess 2 and keeps this page; 3, 8 and 11
         * open a new OnlineDetailsAty; 1 and 2 open OfflineDetailsAty. Opened pages get flag 8,
         * and this page closes. Other types only dismiss, leaving the page open.
         */
        public static final void onDetailClick(ProductInfoDialog dialog, OnlineDetailsAty outerClass, View view) {
            dialog.dismiss();
            switch (dialog.model.getPlatformType()) {
                case 9:
                case 4: {
                    Intent intent = new Intent(outerClass, ApiDetailsAty.class);
                    intent.putExtra("productId", dialog.model.getId());
                    intent.putExtra("flag", 8);
                    intent.putExtra("myFrom", "线上产品详情页返回弹窗");
                    outerClass.startActivity(intent);
                    outerClass.finish();
                    break;
                }
                case 5: {
                    callQueryPlatformById(outerClass, dialog.model.getId(), 2);
                    break;
                }
                case 3:
                case 8:
                case 11: {
                    Intent intent = new Intent(outerClass, OnlineDetailsAty.class);
                    intent.putExtra("productId", dialog.model.getId());
                    intent.putExtra("flag", 8);
                    intent.putExtra("where", "线上产品详情页返回弹窗");
                    outerClass.startActivity(intent);
                    outerClass.finish();
                    break;
                }
                case 1:
                case 2: {
                    Intent intent = new Intent(outerClass, OfflineDetailsAty.class);
                    intent.putExtra("productId", dialog.model.getId());
                    intent.putExtra("flag", 8);
                    intent.putExtra("where", "线上产品详情页返回弹窗");
                    outerClass.startActivity(intent);
                    outerClass.finish();
                    break;
                }
            }
        }

        /**
         * The same routing as onDetailClick; a change to one must be made to both.
         */
        public static final void onApplyClick(ProductInfoDialog dialog, OnlineDetailsAty outerClass, View view) {
            dialog.dismiss();
            switch (dialog.model.getPlatformType()) {
                case 9:
                case 4: {
                    Intent intent = new Intent(outerClass, ApiDetailsAty.class);
                    intent.putExtra("productId", dialog.model.getId());
                    intent.putExtra("flag", 8);
                    intent.putExtra("myFrom", "线上产品详情页返回弹窗");
                    outerClass.startActivity(intent);
                    outerClass.finish();
                    break;
                }
                case 5: {
                    callQueryPlatformById(outerClass, dialog.model.getId(), 2);
                    break;
                }
                case 3:
                case 8:
                case 11: {
                    Intent intent = new Intent(outerClass, OnlineDetailsAty.class);
                    intent.putExtra("productId", dialog.model.getId());
                    intent.putExtra("flag", 8);
                    intent.putExtra("where", "线上产品详情页返回弹窗");
                    outerClass.startActivity(intent);
                    outerClass.finish();
                    break;
                }
                case 1:
                case 2: {
                    Intent intent = new Intent(outerClass, OfflineDetailsAty.class);
                    intent.putExtra("productId", dialog.model.getId());
                    intent.putExtra("flag", 8);
                    intent.putExtra("where", "线上产品详情页返回弹窗");
                    outerClass.startActivity(intent);
                    outerClass.finish();
                    break;
                }
            }
        }

        /**
         * Closing the offer also leaves the page, which ends the exit flow.
         */
        public static final void onCloseClick(ProductInfoDialog dialog, OnlineDetailsAty outerClass, View view) {
            dialog.dismiss();
            outerClass.finish();
        }
    }

    /**
     * Binds each ApplicationRecord to one row: mobile, apply date, money, and loan term followed
     * by 期.
     */
    public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {
        @NonNull
        public final Context context;

        @NonNull
        public final ArrayList<ProductDetailsBean.ApplicationRecord> records;

        public RecordAdapter(@NonNull Context context, @NonNull ArrayList<ProductDetailsBean.ApplicationRecord> list) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "list");
            this.context = context;
            this.records = list;
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Object obj = records.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            ProductDetailsBean.ApplicationRecord record = (ProductDetailsBean.ApplicationRecord) obj;
            holder.getPhone().setText(String.valueOf(record.getMobile()));
            holder.getTime().setText(String.valueOf(record.getApplyDate()));
            holder.getWithdraw().setText(String.valueOf(record.getMoney()));
            holder.getTerm().setText(record.getLoanTime() + "期");
        }

        @Override
        @NonNull
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            RecordItemBinding binding = RecordItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new RecordViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * Holds the four row TextViews so that binding does no view lookups.
         */
        public final class RecordViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final TextView phoneView;

            @NonNull
            public final TextView timeView;

            @NonNull
            public final TextView withdrawView;

            @NonNull
            public final TextView termView;

            public RecordViewHolder(@NonNull RecordItemBinding itemBinding) {
                super(itemBinding.getRoot());
                Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
                TextView phone = itemBinding.phone;
                Intrinsics.checkNotNullExpressionValue(phone, "phone");
                phoneView = phone;
                TextView time = itemBinding.time;
                Intrinsics.checkNotNullExpressionValue(time, "time");
                timeView = time;
                TextView withdraw = itemBinding.withdraw;
                Intrinsics.checkNotNullExpressionValue(withdraw, "withdraw");
                withdrawView = withdraw;
                TextView term = itemBinding.term;
                Intrinsics.checkNotNullExpressionValue(term, "term");
                termView = term;
            }

            @NonNull
            public TextView getPhone() {
                return phoneView;
            }

            @NonNull
            public TextView getTerm() {
                return termView;
            }

            @NonNull
            public TextView getTime() {
                return timeView;
            }

            @NonNull
            public TextView getWithdraw() {
                return withdrawView;
            }
        }
    }

    /**
     * Bottom sheet listing month numbers. Tapping one writes it into the given TextView and closes
     * the sheet.
     */
    public final class MonthPickerDialog extends Dialog {
        public MonthPickerBinding dialogBinding;

        @NonNull
        public final List<String> months;

        @NonNull
        public final TextView monthView;

        public MonthPickerDialog(@NonNull Context context, @NonNull List<String> months, @NonNull TextView monthView) {
            super(context, R2.Style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(months, "sss");
            Intrinsics.checkNotNullParameter(monthView, "tv");
            this.months = months;
            this.monthView = monthView;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            MonthPickerBinding inflate = MonthPickerBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());

            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R2.Style.BottomDialog);
            MonthPickerBinding b = this.dialogBinding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                b = null;
            }
            b.rvMonths.setLayoutManager(new LinearLayoutManager(OnlineDetailsAty.this));

            // Each piece is parsed with Integer.parseInt, so an empty or non-numeric piece throws
            // here. 3,6,12 gives rows 3, 6 and 12 in that order.
            ArrayList integers = new ArrayList();
            for (int i = 0; i < this.months.size(); i++) {
                String s = this.months.get(i);
                int a = Integer.parseInt(s);
                integers.add(a);
            }
            List myList = CollectionsKt.toList(integers);

            MonthPickerBinding c = this.dialogBinding;
            if (c == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                c = null;
            }
            c.rvMonths.setAdapter(new MonthAdapter(OnlineDetailsAty.this, myList, this.monthView));
        }

        public final class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
            @NonNull
            public final Context context;

            @NonNull
            public final List<Integer> items;

            @NonNull
            public final TextView target;

            public MonthAdapter(@NonNull Context context, @NonNull List<Integer> items, @NonNull TextView target) {
                super();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "xxx");
                Intrinsics.checkNotNullParameter(target, "ttt");
                this.context = context;
                this.items = items;
                this.target = target;
            }

            /**
             * Copies the row's text, the month number, to the target and dismisses the picker.
             */
            public static final void onItemClick(MonthAdapter monthAdapter, MonthViewHolder holder, MonthPickerDialog dialog, View view) {
                monthAdapter.target.setText(holder.getText().getText().toString());
                dialog.dismiss();
            }

            @Override
            public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                holder.getText().setText(String.valueOf(((Number) items.get(position)).intValue()));
                // The listener is set again on every bind, so a recycled row always refers to its
                // current holder.
                holder.getText().setOnClickListener(view -> onItemClick(MonthAdapter.this, holder, MonthPickerDialog.this, view));
            }

            @Override
            @NonNull
            public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                MonthItemBinding binding = MonthItemBinding.inflate(LayoutInflater.from(context), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new MonthViewHolder(binding);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            public final class MonthViewHolder extends RecyclerView.ViewHolder {
                @NonNull
                public final TextView text;

                public MonthViewHolder(@NonNull MonthItemBinding itemBinding) {
                    super(itemBinding.getRoot());
                    Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
                    TextView term = itemBinding.term;
                    Intrinsics.checkNotNullExpressionValue(term, "term");
                    text = term;
                }

                @NonNull
                public final TextView getText() {
                    return text;
                }
            }
        }
    }

    /**
     * Centered, non-cancelable notice after a failed signing check or signing request. Only its
     * confirm button closes it, and closing it starts no retry by itself.
     */
    public final class RetryDialog extends Dialog {
        public RetryBinding dialogBinding;

        public RetryDialog(@NonNull Context context) {
            super(context, R2.Style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        public static final void onConfirmClick(RetryDialog dialog, View view) {
            dialog.dismiss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            RetryBinding inflate = RetryBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
            setCancelable(false);

            RetryBinding b = this.dialogBinding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                b = null;
            }
            b.btnConfirm.setOnClickListener(view -> onConfirmClick(RetryDialog.this, view));
        }
    }

    /**
     * Progress dialog that also starts signing. It is not cancelable, so it stays until a signing
     * reply or a failed request dismisses it.
     */
    public final class SignProgressDialog extends Dialog {
        public SignProgressBinding dialogBinding;

        public SignProgressDialog(@NonNull Context context) {
            super(context, R2.Style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SignProgressBinding inflate = SignProgressBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
            setCancelable(false);

            // fadadaType 1 runs signFadadaAgreement under the first message. Anything else,
            // including no signature data yet, runs signBatchAgreement under the second. Every
            // path of either signing request that reaches its reply handler dismisses this dialog.
            if (electronicSignature != null && electronicSignature.getFadadaType() != null && electronicSignature.getFadadaType() == 1) {
                SignProgressBinding b = this.dialogBinding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    b = null;
                }
                b.tvMessage.setText("电子存证进行中");
                callSignFadada(OnlineDetailsAty.this);
            } else {
                SignProgressBinding c = this.dialogBinding;
                if (c == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    c = null;
                }
                c.tvMessage.setText("电子合同签署中");
                callSignBatch(OnlineDetailsAty.this);
            }
        }
    }
}
