/*
 * Shows a withdrawal result screen that displays one recommended product and sends the user on to
 * a details screen. initData starts an endless spinner, fetches the product named by the
 * "productId" extra to fill the product card, and separately fetches a module configuration whose
 * "offlineProduct" component supplies the result image. The view button chains two calls: an
 * encrypted rule-matching request whose decrypted attributes and rule type feed a product-matching
 * request, and the first match picks the screen to open. Platform type 5 loops back into the
 * product lookup in navigation mode. Token-expiry statuses send the user to login, and onDestroy
 * stops the spinner.
 */
package com.tallelia.loan.activity.withdraw;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty;
import com.tallelia.loan.activity.SuccessfulApplicationAty;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.OnlineProductsBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.ProductDetailsRenderBean;
import com.tallelia.loan.bean.UserSmartMatchBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.CryptoUtils;
import okhttp3.Call;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.ToastDialog;
import unnamed.LoginHelper;
import unnamed.Logger;
import unnamed.GsonHolder;
import unnamed.NetworkUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;
import unnamed.WithdrawalResultBinding;

/**
 * Screen activity whose layout comes from a view binding; the request methods below run one after
 * another, driven by their network callbacks.
 */
public final class WithdrawalResultAty extends BaseAty {

    /**
     * Time in milliseconds of the last click on either action button; isFastClick reads and
     * updates it, so both buttons share one debounce window.
     */
    public long lastClickTime;
    /**
     * Endless spinner started in initData; onDestroy cancels it and sets it to null.
     */
    public ObjectAnimator rotationAnimator;
    /**
     * Product id shared by the first details request, both analytics events and the details button
     * intent; it stays empty until initData reads the intent.
     */
    public String productId="";
    /**
     * Assigned in createContentView; initData, initListener and every callback dereference it, so
     * the content view must be created before any of them run.
     */
    public WithdrawalResultBinding binding;

    @Override
    public void initData() {
        // Resets the system bars to a white status bar with dark icons and keeps content out from
        // under them.
        ImmersionBar
                .with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();

        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the text "null", so productId is never a
            // null reference after this line.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
        }

        // With only an end value, the animator starts from the view's current rotation and turns
        // to 360 degrees, one turn per second, repeating with a deceleration on each cycle until
        // onDestroy cancels it.
        rotationAnimator = ObjectAnimator.ofFloat(binding.rotateIcon, "rotation", 360f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();

        // Show type 1 fills the on-screen card; the same method with type 2 is reused later for
        // navigation.
        loadProductDetails(productId, 1);
        // Runs alongside the product request; the two callbacks touch different views, so either
        // may finish first.
        loadModuleConfig();
    }

    @Override
    public View createContentView(){
        binding = WithdrawalResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // All three views route to onClick, which tells them apart by view id.
        binding.backLayout.setOnClickListener(this);
        binding.detailsButton.setOnClickListener(this);
        binding.viewButton.setOnClickListener(this);
    }

    /**
     * Returns true when less than 800 ms have passed since the previous call and always records
     * the current time, even for a blocked click. Example: taps at 0, 500 and 1200 ms pass, block
     * and block, because the third tap is measured against 500, giving 700 ms.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime) < 800L; //快速点击的判断
        lastClickTime = time;
        return flag;
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen with no debounce and no analytics event.
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_details) {
            if (!isFastClick()) {
                // Records the button tap together with the product id before leaving the screen.
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                        "多导航-提现模板", "推荐机构产品", 2,
                        "提现模板-推荐机构产品详情页", "e_o_plat_sug", "e_btn", "plat_name", productId, "btn_name", "查看详情");
                Intent intent = new Intent(this, SuccessfulApplicationAty.class);
                intent.putExtra("productId", productId);
                startActivity(intent);
                // Finishing after the start removes this screen, so Back from the next screen
                // skips it.
                finish();
            }
        } else if (v.getId() == R.id.tv_view) {
            if (!isFastClick()) {
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                        "多导航-提现模板", "推荐机构产品", 2,
                        "提现模板-推荐机构产品详情页", "e_o_plat_sug", "e_btn", "plat_name", productId, "btn_name", "立即查看");
                // Starts the two-step matching chain; navigation happens only when the second
                // request answers.
                requestUserSmartMatch();
            }
        }
    }

    /**
     * Looks up one product by id. With showType 1 it fills the product card; with any other value
     * it opens a details screen chosen by the product's interaction type and closes this one. The
     * callback's int parameter is named requestId so that id inside onResponse still means the
     * product id put into the intent.
     */
    private void loadProductDetails(String id, int showType) {
        try {
            // When this check returns true, no request is sent and the loading view is left as it
            // was.
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }

            // Shown before the request and hidden first thing in both callbacks, whatever the
            // outcome.
            binding.loadingView.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            // The request body is plain JSON in a "data" form field, authorized by the stored
            // bearer token, unlike the encrypted engine requests.
            jsonObject.put("id", id);

            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/selectPlatformById")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jsonObject.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.loadingView.setVisibility(View.GONE);
                            Logger.tag("productDetailsError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int requestId) {
                            binding.loadingView.setVisibility(View.GONE);
                            Logger.log(Log.DEBUG, response);
                            ProductDetailsBean productBean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
                            // Status 1 is success, 11 to 13 mean the login is no longer valid, and
                            // any other status shows the server message.
                            switch (productBean.getStatus()) {
                                case 1:
                                    if (showType == 1) {
                                        // Glide is skipped once the activity is destroyed, because
                                        // the response can arrive after the user has left.
                                        if (!ToolUtils.INSTANCE.isActivityDestroyed(WithdrawalResultAty.this)) {
                                            // 产品logo
                                            Glide.with(WithdrawalResultAty.this)
                                                    .load(ApiConfig.getBaseUrl() + (productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getLogo() : null))
                                                    .error(R.drawable.iv_placeholder)
                                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.INSTANCE.dpToPxInt(WithdrawalResultAty.this, 5))))
                                                    .into(binding.productLogo);
                                        }
                                        // A missing data block or name shows as the text "null",
                                        // because String.valueOf turns the null into text.
                                        binding.productName.setText(String.valueOf(productBean.getData() != null && productBean.getData().getNPlatDataBO() != null ? productBean.getData().getNPlatDataBO().getName() : null));
                                        // Builds the quota as min, a dash, max and the unit, for
                                        // example 1 and 20 become "1-20万".
                                        binding.quotaRange.setText((productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getQuotaMin() : null) + "-"
                                                + (productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getQuotaMax() : null) + "万");
                                        // Four cases on contact name and contact info: both empty
                                        // hides the whole block; name only shows the block without
                                        // divider or phone; info only shows divider and phone and
                                        // hides the name; both set fills both lines. The divider
                                        // is visible only when a phone is shown.
                                        if (TextUtils.isEmpty(productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactName() : null)
                                                && TextUtils.isEmpty(productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactInfo() : null)) {
                                            binding.contactLayout.setVisibility(View.GONE);
                                            binding.contactDivider.setVisibility(View.GONE);
                                        } else if (!TextUtils.isEmpty(productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactName() : null)
                                                && TextUtils.isEmpty(productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactInfo() : null)) {
                                            binding.contactLayout.setVisibility(View.VISIBLE);
                                            binding.contactDivider.setVisibility(View.GONE);
                                            binding.contactPhoneText.setVisibility(View.GONE); // 设置联系电话及是否显示
                                            binding.contactNameText.setText("客服姓名：" + (productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactName() : null)); // 设置联系人及是否显示
                                        } else if (TextUtils.isEmpty(productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactName() : null)
                                                && !TextUtils.isEmpty(productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactInfo() : null)) {
                                            binding.contactLayout.setVisibility(View.VISIBLE);
                                            binding.contactDivider.setVisibility(View.VISIBLE);
                                            binding.contactNameText.setVisibility(View.GONE); // 设置联系人及是否显示
                                            binding.contactPhoneText.setText("客服电话：" + (productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactInfo() : null)); // 设置联系电话及是否显示
                                        } else {
                                            binding.contactLayout.setVisibility(View.VISIBLE);
                                            binding.contactDivider.setVisibility(View.VISIBLE);
                                            binding.contactNameText.setText("客服姓名：" + (productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactName() : null)); // 设置联系人及是否显示
                                            binding.contactPhoneText.setText("客服电话：" + (productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null ? productBean.getData().getNPlatViewCfgBO().getContactInfo() : null)); // 设置联系电话及是否显示
                                        }
                                    } else {
                                        // Navigation mode, reached from platform type 5 in
                                        // requestMatchedProducts; the extras match those the other
                                        // matched-product routes send.
                                        Intent aty = new Intent();
                                        aty.putExtra("productId", id);
                                        aty.putExtra("flag", 15);
                                        aty.putExtra("where", "确认提现结果页");
                                        // The null check comes before the comparison because the
                                        // interaction type is a boxed value, and comparing a null
                                        // with 2 would throw while unboxing.
                                        if (productBean.getData() != null && productBean.getData().getNPlatViewCfgBO() != null && productBean.getData().getNPlatViewCfgBO().getInteractionType() != null && productBean.getData().getNPlatViewCfgBO().getInteractionType() == 2) {
                                            aty.setClass(WithdrawalResultAty.this, PreSieveWholeProcessDetailsAty.class);
                                        } else {
                                            aty.setClass(WithdrawalResultAty.this, OfflineDetailsAty.class);
                                        }
                                        startActivity(aty);
                                        finish();
                                    }
                                    break;
                                case 11:
                                case 12:
                                case 13:
                                    // Clears the stored login before opening the login screen.
                                    LoginHelper.logout(getMmkv());
                                    Intent intent = new Intent(WithdrawalResultAty.this, LoginAty.class);
                                    intent.putExtra("myFrom", "提现推荐线下产品页token认证失效");
                                    // CLEAR_TASK together with NEW_TASK empties the whole task, so
                                    // this screen is dropped without an explicit finish and Back
                                    // cannot return to it.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                                default:
                                    // The message comes straight from the server response.
                                    ToastDialog loadingDialog = new ToastDialog(WithdrawalResultAty.this);
                                    loadingDialog.show(productBean.getMsg(), R.mipmap.iv_error);
                                    loadingDialog.cancel();
                                    break;
                            }
                        }
                    });
        } catch (Throwable throwable) {
            // Converts any checked exception from building the JSON into an unchecked throw
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Fetches the page configuration for the "productDetails" module only to set the result image;
     * failures and non-1 statuses are just logged or ignored, and the loading view is not touched.
     */
    private void loadModuleConfig() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "productDetails");

            // JSONObject.toString escapes forward slashes as "\/"; stripping backslashes restores
            // them before encryption, but it also drops any other backslash in the values.
            String data = CryptoUtils.encrypt(jsonObject.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.tag("renderPageError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                Logger.log(Log.ERROR, response);
                                BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                                if (baseBean.getStatus() == 1) {
                                    // The data field of a successful response is itself encrypted
                                    // and is decrypted with a separate key before parsing.
                                    String temp = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                    Logger.log(Log.ERROR, temp);

                                    ProductDetailsRenderBean renderBean = GsonHolder.getGson().fromJson(temp, ProductDetailsRenderBean.class);
                                    if (renderBean.getComponents() != null && renderBean.getComponents().size() > 0) {
                                        // The loop does not stop at the first match; each
                                        // "offlineProduct" component starts a new load into the
                                        // same image view, so the last matching component wins.
                                        for (int i = 0; i < renderBean.getComponents().size(); i++) {
                                            if ("offlineProduct".equals(renderBean.getComponents().get(i).getComponentKey()) && renderBean.getComponents().get(i).getComponentAttributes() != null
                                                    && renderBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                                // Only the first attribute of the component is read
                                                // for the image path, which is appended to the base
                                                // URL.
                                                if (renderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                                    if (!ToolUtils.INSTANCE.isActivityDestroyed(WithdrawalResultAty.this)) {
                                                        Glide.with(WithdrawalResultAty.this)
                                                                .load(ApiConfig.getBaseUrl() + renderBean.getComponents().get(i).getComponentAttributes().get(0).getResultPageImage())
                                                                .error(R.mipmap.iv_process_finish)
                                                                .into(binding.resultImage);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                // Lets a parse or decrypt failure inside the callback escape as an
                                // unchecked throw.
                                throw rethrow(throwable);
                            }
                        }
                    });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Step one of the matching chain: posts encrypted user data and, on success, hands the
     * decrypted show attributes and rule type to requestMatchedProducts. On success the loading
     * view stays visible, and the second request's callbacks hide it.
     */
    private void requestUserSmartMatch() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }

            try {
                binding.loadingView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", "android");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            // Fixed position value sent to the rule engine for this screen.
            jsonObject.put("showPosition", 10);
            String data = CryptoUtils.encrypt(jsonObject.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            // 仅仅调用智能匹配接口
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/engine/matchingUserRule")
                    .addParams("data", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            Logger.tag("userSmartMatchError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                Logger.log(Log.ERROR, response);
                                BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                                if (baseBean.getStatus() == 1) {
                                    String temp = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                    Logger.log(Log.ERROR, temp);
                                    UserSmartMatchBean userSmartMatchBean = GsonHolder.getGson().fromJson(temp, UserSmartMatchBean.class);
                                    // requestMatchedProducts declares JSONException; a failure
                                    // there is rethrown by the catch around this block.
                                    requestMatchedProducts(userSmartMatchBean.getShowAttributes(), userSmartMatchBean.getRuleType()); // 智能匹配全部成功后调用匹配接口
                                } else {
                                    try {
                                        // Hidden only on failure here, because on success the
                                        // second request still has to finish.
                                        binding.loadingView.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ToastDialog loadingDialog = new ToastDialog(WithdrawalResultAty.this);
                                    loadingDialog.show(baseBean.getMsg(), R.mipmap.iv_error);
                                    loadingDialog.cancel();
                                }
                            } catch (Throwable throwable) {
                                throw rethrow(throwable);
                            }
                        }
                    });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Step two: asks the matching endpoint for one product (retNum 1) using the attributes and
     * rule type from step one, plus region and IP, then opens the details screen that fits the
     * first match's platform type. This request is plain JSON with the bearer token.
     */
    private void requestMatchedProducts(String pars, int ruleType) throws JSONException {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appType", 2);
        jsonObject.put("showAttributes", pars);
        jsonObject.put("retNum", 1);
        jsonObject.put("flagType", 0);
        jsonObject.put("province", ToolUtils.INSTANCE.getProvince(this));
        jsonObject.put("city", ToolUtils.INSTANCE.getCity(this));
        jsonObject.put("ip", NetworkUtils.getIpAddress(this));
        jsonObject.put("ruleType", ruleType);
        jsonObject.put("showType", 1);

        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        Logger.tag("smartMatchBackProductsError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Hidden on every response, so cases that navigate to nothing still
                            // clear the spinner.
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        Logger.log(Log.ERROR, response);
                        OnlineProductsBean onlineProductsBean = GsonHolder.getGson().fromJson(response, OnlineProductsBean.class);
                        // Anything but status 1 with a non-empty match list shows the server
                        // message and keeps the user here.
                        if (onlineProductsBean.getStatus() == 1 && onlineProductsBean.getData() != null
                                && onlineProductsBean.getData().getMatchList() != null
                                && onlineProductsBean.getData().getMatchList().size() > 0) {
                            // Platform types 1 and 2 open offline details, 3, 8 and 11 open online
                            // details, 4 and 9 open API details, and 5 looks the product up again
                            // in navigation mode. Any other type does nothing beyond hiding the
                            // loading view.
                            switch (onlineProductsBean.getData().getMatchList().get(0).getPlatformType()) {
                                case 1:
                                case 2: // 线下导流
                                    Intent procedureToOfflineDetails = new Intent(WithdrawalResultAty.this, OfflineDetailsAty.class);
                                    procedureToOfflineDetails.putExtra("productId", onlineProductsBean.getData().getMatchList().get(0).getId());
                                    procedureToOfflineDetails.putExtra("flag", 15);
                                    procedureToOfflineDetails.putExtra("where", "确认提现结果页");
                                    startActivity(procedureToOfflineDetails);
                                    finish();
                                    break;
                                case 3:
                                case 8:
                                case 11: // 线上产品
                                    Intent procedureToOnlineProductDetails = new Intent(WithdrawalResultAty.this, OnlineDetailsAty.class);
                                    procedureToOnlineProductDetails.putExtra("productId", onlineProductsBean.getData().getMatchList().get(0).getId());
                                    procedureToOnlineProductDetails.putExtra("flag", 15);
                                    procedureToOnlineProductDetails.putExtra("where", "确认提现结果页");
                                    startActivity(procedureToOnlineProductDetails);
                                    finish();
                                    break;
                                case 4:
                                case 9:
                                    Intent apiToDetails = new Intent(WithdrawalResultAty.this, ApiDetailsAty.class);
                                    apiToDetails.putExtra("productId", onlineProductsBean.getData().getMatchList().get(0).getId());
                                    apiToDetails.putExtra("flag", 15);
                                    // The API details screen receives its source under "myFrom",
                                    // while the other routes use "where".
                                    apiToDetails.putExtra("myFrom", "确认提现结果页");
                                    startActivity(apiToDetails);
                                    finish();
                                    break;
                                case 5:
                                    // Show type 2 makes loadProductDetails choose between the
                                    // pre-screening and offline screens by the product's
                                    // interaction type, instead of filling the card.
                                    loadProductDetails(onlineProductsBean.getData().getMatchList().get(0).getId(), 2);
                                    break;
                            }
                        } else {
                            ToastDialog loadingDialog = new ToastDialog(WithdrawalResultAty.this);
                            loadingDialog.show(onlineProductsBean.getMsg(), R.mipmap.iv_error);
                            loadingDialog.cancel();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // An infinitely repeating animator keeps running until it is cancelled, so it is stopped
        // here along with this screen.
        super.onDestroy();
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers can write throw
        // rethrow(t) without declaring checked exceptions; this method always throws, and the
        // outer throw is only there to satisfy flow analysis.
        throw (T) thrown;
    }

}
