/*
 * Shows the result page for a submitted loan application, with its order details, the agreements,
 * a download link for a signed file and a button that leads to one matched product. `initData`
 * starts a spinner and sends two requests side by side: `downloadESignFile`, and
 * `loadCheckingOrder`. The order response fills the labels and stores `orderId` and
 * `platformType`, then calls `loadAgreements`, which then calls `renderPageComponents` to choose
 * the result image from `platformType`. Clicks pass through `onClick`: revoke opens
 * `RevokeDialog`, which ends in `cancelApplication`, and view runs `loadUserSmartMatch`, then
 * `loadSmartMatchProducts`, then a detail screen or `openProductDetails`. Every method reads
 * `binding`, so `createContentView` must run first.
 */
package com.tallelia.loan.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CheckingOrderBean;
import com.tallelia.loan.bean.OfflineProductAgreementsBean;
import com.tallelia.loan.bean.OnlineProductsBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.ProductDetailsRenderBean;
import com.tallelia.loan.bean.ProductIdBean;
import com.tallelia.loan.bean.UserSmartMatchBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.AgreementItemBinding;
import androidx.annotation.Nullable;
import kotlin.text.StringsKt;
import unnamed.ToolUtils;
import unnamed.DialogRevokeBinding;
import unnamed.GsonHolder;
import okhttp3.Call;
import unnamed.NetworkUtils;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.LoginHelper;
import unnamed.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import kotlin.collections.CollectionsKt;
import unnamed.ToastDialog;
import unnamed.CryptoUtils;
import unnamed.SuccessfulApplicationBinding;

/**
 * In every handler that checks login, response statuses 11, 12 and 13 are treated as an invalid
 * login. The session is logged out through `LoginHelper` and the app restarts at `LoginAty`, so
 * each new status code of that kind must be added to all three switch statements.
 */
public final class SuccessfulApplicationAty extends BaseAty {
    //订单id
    @NonNull
    public String orderId = "";
    //产品id
    @NonNull
    public String platformId = "";
    //电子签下载链接
    @NonNull
    public String downloadUrl = "";
    //平台类型
    @Nullable
    public Integer platformType = 0;

    /**
     * Millisecond timestamp of the most recent click seen by `isRapidClick`. `onClick` and the
     * agreement rows share it, so a tap on one throttles the others. It starts at 0, so the first
     * click always passes.
     */
    public long lastClickTime;
    /**
     * Set only in `createContentView`. The explicit null checks throw an uninitialized-property
     * exception instead of a plain NullPointerException. Several callbacks read it directly,
     * without that check.
     */
    public SuccessfulApplicationBinding binding;
    /**
     * Created in initData and cancelled and cleared in onDestroy; null before the first and after
     * the second.
     */
    @Nullable
    public ObjectAnimator rotationAnimator;

    /**
     * Runs after the content view exists, because it reads `binding` to find `ivRotate`. The
     * product id comes from the "productId" extra. If that extra is missing, `String.valueOf`
     * turns the null into the text "null`", and that text is what gets sent as `platformId`.
     */
    @Override
    public void initData() {
        // Sets up the status bar: white background, dark icons and text, and content fitted below
        // it.
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();
        if (getIntent() != null) {
            this.platformId = String.valueOf(getIntent().getStringExtra("productId"));
        }
        // binding is assigned only in createContentView, so this throws unless createContentView has
        // already run.
        SuccessfulApplicationBinding successfulApplicationBinding = this.binding;
        if (successfulApplicationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            successfulApplicationBinding = null;
        }
        // Animates the rotation property to 360 degrees. With INFINITE repeats and a decelerate
        // interpolator, each one-second turn slows toward its end and then starts again.
        // `onDestroy` must cancel it, or it keeps running.
        rotationAnimator = ObjectAnimator.ofFloat(successfulApplicationBinding.ivRotate, "rotation", 360);
        Intrinsics.checkNotNull(rotationAnimator);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();
        // The two requests run independently and may finish in either order. The download row
        // depends only on the first. The labels, agreements and result image depend only on the
        // chain started by the second.
        downloadESignFile();
        loadCheckingOrder();
    }

    @NonNull
    @Override
    public View createContentView() {
        // This is the only place `binding` is assigned. Every other method relies on this having
        // run before it.
        this.binding = SuccessfulApplicationBinding.inflate(getLayoutInflater());
        SuccessfulApplicationBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ConstraintLayout constraintLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    /**
     * The four clickable views all share this activity as their listener. `onClick` tells them
     * apart by view id, so a new clickable view needs both a line here and a branch there.
     */
    @Override
    public void initListener() {
        SuccessfulApplicationBinding binding = this.binding;
        SuccessfulApplicationBinding successfulApplicationBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.llBack.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.tvRevoke.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.llDownload.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            successfulApplicationBinding = binding;
        }
        successfulApplicationBinding.tvView.setOnClickListener(this);
    }

    /**
     * Posts `platformId`, wrapped as a JSON string in the "data" form field, with a bearer token
     * read from MMKV key "TOKEN". A missing token gives the header "Bearer " with nothing after
     * it. If `checkProxy` returns true, nothing is sent and the loading view is not shown.
     */
    public final void loadCheckingOrder() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            SuccessfulApplicationBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // The loading view is shown here and hidden in both `onResponse` and `onError`, so
            // every finished request clears it.
            binding.loading.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platformId", this.platformId);
            OkHttpUtils.post()
                    .url("https://api.app.example/v2/user/selectOrderInfoByPlatId")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jsonObject.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            SuccessfulApplicationBinding binding = SuccessfulApplicationAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.loading.setVisibility(View.GONE);
                            Logger.log(Log.ERROR, json);
                            CheckingOrderBean bean = GsonHolder.getGson()
                                    .fromJson(json, CheckingOrderBean.class);
                            // Status 1 fills the page and continues the chain. Statuses 11 to 13
                            // force a new login. Any other status shows the server message with an
                            // error icon, and the page keeps its default content.
                            switch (bean.getStatus()) {
                                case 1: {
                                    if (!ToolUtils.INSTANCE.isActivityDestroyed(SuccessfulApplicationAty.this)) {
                                        // Glide is called only while the activity is alive. The
                                        // logo path from the server is appended to the base URL.
                                        // If the image fails to load, a placeholder is shown, and
                                        // the result is clipped to corners of 5 dp, converted to
                                        // pixels.
                                        Glide.with(SuccessfulApplicationAty.this)
                                                .load(ApiConfig.getBaseUrl() + (bean.getData() != null ? bean.getData().getViewLogo() : null))
                                                .error(R.drawable.iv_placeholder)
                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.INSTANCE.dpToPxInt(SuccessfulApplicationAty.this, 5))))
                                                .into(binding.ivLogo);
                                    }
                                    // `String.valueOf` turns a null field into the text "null", so
                                    // a response without data shows "null" in these labels instead
                                    // of leaving them empty.
                                    binding.tvPlatformName.setText(String.valueOf(bean.getData() != null ? bean.getData().getPlatformName() : null));
                                    binding.tvOrderTime.setText(String.valueOf(bean.getData() != null ? bean.getData().getOrderCreateTime() : null));
                                    // Joins the two quota values with a dash and appends "万". For
                                    // example, a minimum of 1 and a maximum of 5 become "1-5万".
                                    binding.tvQuota.setText((bean.getData() != null ? bean.getData().getViewQuotaMin() : null) + "-" + (bean.getData() != null ? bean.getData().getViewQuotaMax() : null) + "万");
                                    // Each yearly rate bound gets its own percent sign. For
                                    // example, 7.2 and 24 become "7.2%-24%".
                                    binding.tvRate.setText((bean.getData() != null ? bean.getData().getViewYearRateLow() : null) + "%" + "-" + (bean.getData() != null ? bean.getData().getViewYearRateHigh() : null) + "%");
                                    String stringMonth = String.valueOf(bean.getData() != null ? bean.getData().getViewMonthIds() : null);
                                    // A null month list has already become the text "null", so it
                                    // is compared to that text. In that case the label falls back
                                    // to "12月".
                                    if (!Intrinsics.areEqual(stringMonth, "null")) {
                                        // A single entry is shown unchanged, so "12" becomes
                                        // "12月", and an empty string gives just "月". With several
                                        // entries, each must be a plain integer for
                                        // `Integer.parseInt`, or a NumberFormatException is
                                        // thrown.
                                        List<String> termList = StringsKt.split(stringMonth, new String[]{","}, false, 0);
                                        String termText;
                                        if (termList.size() == 1) {
                                            termText = termList.get(0) + "月";
                                        } else {
                                            ArrayList<Integer> terms = new ArrayList<>();
                                            for (int i = 0; i < termList.size(); i++) {
                                                terms.add(Integer.parseInt(termList.get(i)));
                                            }
                                            // Sorting as integers rather than strings keeps "12"
                                            // after "3". For example, "12,3,6" becomes [3, 6, 12],
                                            // which is shown as "3-12月".
                                            List<Integer> sortedTerms = CollectionsKt.sorted(terms);
                                            termText = CollectionsKt.first(sortedTerms) + "-" + CollectionsKt.last(sortedTerms) + "月";
                                        }
                                        binding.tvTerm.setText(termText);
                                    } else {
                                        binding.tvTerm.setText("12月");
                                    }
                                    // Commas become line breaks and every space is removed. For
                                    // example, "A, B" is shown as "A" and "B" on two lines.
                                    binding.tvCompanyInfo.setText(StringsKt.replace(StringsKt.replace(String.valueOf(bean.getData() != null ? bean.getData().getViewCompanyInfo() : null), ",", "\n", false), " ", "", false));
                                    binding.tvCertification.setText(StringsKt.replace(StringsKt.replace(String.valueOf(bean.getData() != null ? bean.getData().getViewCertification() : null), ",", "\n", false), " ", "", false));
                                    CharSequence viewNeedInfo = bean.getData() != null ? bean.getData().getViewNeedInfo() : null;
                                    // With null or empty info, the row is made INVISIBLE, not
                                    // GONE, so it still takes up its space in the layout.
                                    if (viewNeedInfo != null && viewNeedInfo.length() != 0) {
                                        binding.llNeedInfo.setVisibility(View.VISIBLE);
                                        // Spaces are removed before splitting on commas. One or
                                        // two tags show that many views. Three or more show the
                                        // first three, and any tags after those are dropped. Split
                                        // always returns at least one element, so there is no zero
                                        // case.
                                        List<String> needTagList = StringsKt.split(StringsKt.replace(String.valueOf(bean.getData() != null ? bean.getData().getViewNeedInfo() : null), " ", "", false), new String[]{","}, false, 0);
                                        switch (needTagList.size()) {
                                            case 1: {
                                                binding.tvNeedInfo1.setVisibility(View.VISIBLE);
                                                binding.tvNeedInfo2.setVisibility(View.GONE);
                                                binding.tvNeedInfo3.setVisibility(View.GONE);
                                                binding.tvNeedInfo1.setText(needTagList.get(0));
                                                break;
                                            }
                                            case 2: {
                                                binding.tvNeedInfo1.setVisibility(View.VISIBLE);
                                                binding.tvNeedInfo2.setVisibility(View.VISIBLE);
                                                binding.tvNeedInfo3.setVisibility(View.GONE);
                                                binding.tvNeedInfo1.setText(needTagList.get(0));
                                                binding.tvNeedInfo2.setText(needTagList.get(1));
                                                break;
                                            }
                                            default: {
                                                binding.tvNeedInfo1.setVisibility(View.VISIBLE);
                                                binding.tvNeedInfo2.setVisibility(View.VISIBLE);
                                                binding.tvNeedInfo3.setVisibility(View.VISIBLE);
                                                binding.tvNeedInfo1.setText(needTagList.get(0));
                                                binding.tvNeedInfo2.setText(needTagList.get(1));
                                                binding.tvNeedInfo3.setText(needTagList.get(2));
                                                break;
                                            }
                                        }
                                    } else {
                                        binding.llNeedInfo.setVisibility(View.INVISIBLE);
                                    }
                                    // `cancelApplication` sends this value. A response without
                                    // data stores the text "null".
                                    SuccessfulApplicationAty.this.orderId = String.valueOf(bean.getData() != null ? bean.getData().getOrderId() : null);
                                    // Platform types 5 and 11 hide the revoke button whatever the
                                    // order status is.
                                    if ((bean.getData() != null ? bean.getData().getPlatformType() : null) != null && ((bean.getData() != null ? bean.getData().getPlatformType() : null).intValue() == 5 || (bean.getData() != null ? bean.getData().getPlatformType() : null).intValue() == 11)) {
                                        binding.tvRevoke.setVisibility(View.GONE);
                                        binding.tvRevoke.setClickable(false);
                                    } else {
                                        Integer orderStatus = bean.getData() != null ? bean.getData().getOrderStatus() : null;
                                        // Order status 2 shows an active "撤销申请" button. Status 4
                                        // shows "已撤销" and cannot be clicked. Any other status
                                        // hides the button and disables it.
                                        if (orderStatus != null && orderStatus.intValue() == 2) {
                                            binding.tvRevoke.setVisibility(View.VISIBLE);
                                            binding.tvRevoke.setText("撤销申请");
                                            binding.tvRevoke.setClickable(true);
                                        } else if (orderStatus != null && orderStatus.intValue() == 4) {
                                            binding.tvRevoke.setVisibility(View.VISIBLE);
                                            binding.tvRevoke.setText("已撤销");
                                            binding.tvRevoke.setClickable(false);
                                        } else {
                                            binding.tvRevoke.setVisibility(View.GONE);
                                            binding.tvRevoke.setClickable(false);
                                        }
                                    }
                                    // This must be set before `loadAgreements`, because
                                    // `renderPageComponents`, which runs after the agreements
                                    // return, reads it to choose the image component.
                                    SuccessfulApplicationAty.this.platformType = bean.getData() != null ? bean.getData().getPlatformType() : null;
                                    SuccessfulApplicationAty.this.loadAgreements();
                                    return;
                                }
                                case 11:
                                case 12:
                                case 13: {
                                    // Clears the stored session through `LoginHelper`. Starting
                                    // `LoginAty` with CLEAR_TASK together with NEW_TASK removes
                                    // this activity and everything else in the task, so Back does
                                    // not return here.
                                    LoginHelper loginHelper = LoginHelper.INSTANCE;
                                    MMKV mmkv = SuccessfulApplicationAty.this.getMmkv();
                                    loginHelper.logout(mmkv);
                                    Intent intentLogin = new Intent(SuccessfulApplicationAty.this, LoginAty.class);
                                    intentLogin.putExtra("myFrom", "线下申请成功详情页token认证失效");
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    SuccessfulApplicationAty.this.startActivity(intentLogin);
                                    break;
                                }
                                default: {
                                    // Shows the server message next to an error icon.
                                    ToastDialog toastDialog = new ToastDialog(SuccessfulApplicationAty.this);
                                    toastDialog.show(bean.getMsg(), R.mipmap.iv_error);
                                    toastDialog.cancel();
                                    break;
                                }
                            }
                        }

                        // Only the loading view is cleared. The fields keep their defaults, so
                        // `orderId` stays empty and the agreements and result-image requests never
                        // start.
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            SuccessfulApplicationBinding binding = SuccessfulApplicationAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.loading.setVisibility(View.GONE);
                            Logger.tag("checkingOrderError").e(String.valueOf(e));
                        }
                    });
        } catch (JSONException e) {
            // Rethrows the JSONException from `put` without declaring or wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends `platformId` in the "data" field, as Gson-serialized JSON of a `ProductIdBean`. The
     * download row is shown only when the status is 1 and the data is a non-empty string, so
     * `onClick` opens `downloadUrl` only after it has been set. On any other answer the row is
     * hidden and the URL cleared. `onError` changes neither.
     */
    public final void downloadESignFile() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        ProductIdBean productIdBean = new ProductIdBean();
        productIdBean.setPlatformId(this.platformId);
        OkHttpUtils.post()
                .url("https://api.app.example/v2/user/bestSign/signDown")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", new Gson().toJson(productIdBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int id) {
                        Logger.log(Log.DEBUG, json);
                        BaseBean bean = GsonHolder.getGson().fromJson(json, BaseBean.class);
                        if (bean.getStatus() == 1 && bean.getData() != null && !bean.getData().isEmpty()) {
                            // This reads `binding` directly, without the usual check, so it relies
                            // on `createContentView` having run before `initData` sent this
                            // request.
                            SuccessfulApplicationAty.this.binding.llDownload.setVisibility(View.VISIBLE);
                            SuccessfulApplicationAty.this.downloadUrl = bean.getData();
                        } else {
                            SuccessfulApplicationAty.this.binding.llDownload.setVisibility(View.GONE);
                            SuccessfulApplicationAty.this.downloadUrl = "";
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        Logger.tag("eSignFileDownloadError").e(String.valueOf(e));
                    }
                });
    }

    /**
     * An INFINITE animator keeps running until it is cancelled. Setting the field to null drops
     * the reference to the rotating view held by the animator.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.rotationAnimator != null) {
            Intrinsics.checkNotNull(this.rotationAnimator);
            this.rotationAnimator.cancel();
            this.rotationAnimator = null;
        }
    }

    /**
     * The view id chooses the action. Back finishes with no throttle. The other three buttons go
     * through `isRapidClick` first, and revoke also requires a live activity before it builds a
     * dialog on it.
     */
    @Override
    public void onClick(@NonNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_revoke) {
            // `isRapidClick` is checked first and records the time on every call, so even a
            // rejected click starts a new 800 ms window.
            if (isRapidClick() || ToolUtils.INSTANCE.isActivityDestroyed(this)) return;
            RevokeDialog revokeDialog = new RevokeDialog(this);
            revokeDialog.show();
        } else if (id == R.id.ll_download) {
            if (isRapidClick()) return;
            Intent intent_download = new Intent(Intent.ACTION_VIEW);
            // The link goes to whatever app handles ACTION_VIEW for this URI.
            intent_download.setData(Uri.parse(this.downloadUrl));
            startActivity(intent_download);
        } else if (id == R.id.tv_view) {
            if (isRapidClick()) return;
            // Starts the two-step match: an encrypted rule lookup, then a product match that
            // decides which detail screen opens.
            loadUserSmartMatch();
        }
    }

    /**
     * Reports whether this click came less than 800 ms after the previous recorded one, and
     * records the current time in either case. For example, clicks at 1000 and 1500 ms give a
     * difference of 500, which counts as rapid. A click at 2400 after 1500 gives 900, which does
     * not. Tapping steadily every 500 ms is rejected each time, because each rejected tap moves
     * the timestamp.
     */
    private final boolean isRapidClick() {
        long current = System.currentTimeMillis();
        boolean isRapid = current - this.lastClickTime < 800L;
        this.lastClickTime = current;
        return isRapid;
    }

    /**
     * Posts the `orderId` stored by `loadCheckingOrder`, with the bearer token. It is reached only
     * from the dialog's confirm button. The revoke button is clickable only when it shows "撤销申请",
     * so the order response has already arrived by then.
     */
    public final void cancelApplication() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            SuccessfulApplicationBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.loading.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", this.orderId);
            OkHttpUtils.post()
                    .url("https://api.app.example/v2/user/applicationCanceled")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jsonObject.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(@NonNull String response, int id) {
                            Intrinsics.checkNotNullParameter(response, "response");
                            SuccessfulApplicationBinding binding = SuccessfulApplicationAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.loading.setVisibility(View.GONE);
                            Logger.log(Log.ERROR, response);
                            BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // Only status 1 changes the button, to the disabled "已撤销" state that
                            // `loadCheckingOrder` shows for order status 4. Other statuses hide
                            // the loading view and do nothing else.
                            if (bean.getStatus() == 1) {
                                SuccessfulApplicationAty.this.binding.tvRevoke.setText("已撤销");
                                SuccessfulApplicationAty.this.binding.tvRevoke.setClickable(false);
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            SuccessfulApplicationBinding binding = SuccessfulApplicationAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.loading.setVisibility(View.GONE);
                            Logger.tag("applicationCanceledError").e(String.valueOf(e));
                        }
                    });
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the request JSON from the client, the user id from MMKV key "USER_ID" and
     * `showPosition` 10, then encrypts it with the key from `CryptoUtils.ENCRYPT_KEY`. No
     * Authorization header is sent. The loading view stays visible on the success path until
     * `loadSmartMatchProducts` hides it.
     */
    private final void loadUserSmartMatch() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            SuccessfulApplicationBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.loading.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", "android");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("showPosition", 10);
            // Every backslash is removed from the JSON text before encryption, so the escapes that
            // `JSONObject.toString` adds are removed too.
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            // The request payload is sent encrypted
            String keys = CryptoUtils.encrypt(StringsKt.replace(json, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post()
                    .url("https://api.app.example/v2/user/engine/matchingUserRule")
                    .addParams("data", keys)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            try {
                                Logger.log(Log.ERROR, json);
                                BaseBean bean = GsonHolder.getGson().fromJson(json, BaseBean.class);
                                switch (bean.getStatus()) {
                                    case 1: {
                                        // On success the "data" string is itself encrypted. It is
                                        // decrypted with the key from `DECRYPT_KEY`, then parsed
                                        // as a `UserSmartMatchBean`.
                                        String responseJsonStr = CryptoUtils.decrypt(bean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                        Logger.log(Log.ERROR, responseJsonStr);
                                        UserSmartMatchBean responseBean = GsonHolder.getGson()
                                                .fromJson(responseJsonStr, UserSmartMatchBean.class);
                                        // The decrypted rule's `showAttributes` and `ruleType` are
                                        // passed to the product match.
                                        loadSmartMatchProducts(responseBean.getShowAttributes(), responseBean.getRuleType());
                                        break;
                                    }
                                    case 11:
                                    case 12:
                                    case 13: {
                                        // Unlike `loadCheckingOrder`, this handler hides the
                                        // loading view itself before the logout and the toast.
                                        SuccessfulApplicationAty.this.binding.loading.setVisibility(View.GONE);
                                        LoginHelper loginHelper = LoginHelper.INSTANCE;
                                        MMKV mmkv = SuccessfulApplicationAty.this.getMmkv();
                                        loginHelper.logout(mmkv);
                                        Intent intentLogin = new Intent(SuccessfulApplicationAty.this, LoginAty.class);
                                        intentLogin.putExtra("myFrom", "线下申请成功详情页token认证失效");
                                        intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        SuccessfulApplicationAty.this.startActivity(intentLogin);
                                        break;
                                    }
                                    default: {
                                        SuccessfulApplicationAty.this.binding.loading.setVisibility(View.GONE);
                                        ToastDialog toastDialog = new ToastDialog(SuccessfulApplicationAty.this);
                                        toastDialog.show(bean.getMsg(), R.mipmap.iv_error);
                                        toastDialog.cancel();
                                        break;
                                    }
                                }
                            } catch (Throwable throwable) {
                                // Rethrows anything thrown while parsing or decrypting without
                                // wrapping it, so a malformed or undecryptable response ends in an
                                // exception rather than a silent stop.
                                throw sneakyThrow(throwable);
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int i) {
                            SuccessfulApplicationAty.this.binding.loading.setVisibility(View.GONE);
                            Logger.tag("userSmartMatchError").e(String.valueOf(e));
                        }
                    });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends fixed request fields: `appType` 2, `retNum` 1, `flagType` 0 and `showType` 1. It adds
     * the rule values, the province and city from `ToolUtils` and the device IP, with the bearer
     * token. Only the first match is used.
     */
    private final void loadSmartMatchProducts(String showAttributes, int ruleType) throws JSONException {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appType", 2);
        jsonObject.put("showAttributes", showAttributes);
        jsonObject.put("retNum", 1);
        jsonObject.put("flagType", 0);
        jsonObject.put("province", ToolUtils.INSTANCE.getProvince(this));
        jsonObject.put("city", ToolUtils.INSTANCE.getCity(this));
        jsonObject.put("ip", NetworkUtils.getIpAddress(this));
        jsonObject.put("ruleType", ruleType);
        jsonObject.put("showType", 1);
        OkHttpUtils.post()
                .url("https://api.app.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int id) {
                        // The loading view shown by `loadUserSmartMatch` is hidden here, whatever
                        // the status.
                        SuccessfulApplicationAty.this.binding.loading.setVisibility(View.GONE);
                        Logger.log(Log.ERROR, json);
                        OnlineProductsBean bean = GsonHolder.getGson()
                                .fromJson(json, OnlineProductsBean.class);
                        if (bean.getStatus() == 1) {
                            // An empty or missing match list does nothing more, and the user stays
                            // on this page.
                            if (bean.getData() != null && (bean.getData()).getMatchList() != null && (bean.getData()).getMatchList().size() > 0) {
                                // The match's platform type chooses the screen. Types 1 and 2 open
                                // `OfflineDetailsAty`, 3, 8 and 11 open `OnlineDetailsAty`, and 4
                                // and 9 open `ApiDetailsAty`. Type 5 goes through
                                // `openProductDetails`. Any other type does nothing. Each direct
                                // route passes flag 17 and finishes this activity.
                                switch ((bean.getData()).getMatchList().get(0).getPlatformType()) {
                                    case 1:
                                    case 2: {
                                        Intent intent = new Intent(SuccessfulApplicationAty.this, OfflineDetailsAty.class);
                                        intent.putExtra("productId", (bean.getData()).getMatchList().get(0).getId());
                                        intent.putExtra("flag", 17);
                                        intent.putExtra("where", "线下产品申请成功页");
                                        SuccessfulApplicationAty.this.startActivity(intent);
                                        SuccessfulApplicationAty.this.finish();
                                        break;
                                    }
                                    case 3:
                                    case 8:
                                    case 11: {
                                        Intent intent_platform = new Intent(SuccessfulApplicationAty.this, OnlineDetailsAty.class);
                                        intent_platform.putExtra("productId", (bean.getData()).getMatchList().get(0).getId());
                                        intent_platform.putExtra("flag", 17);
                                        intent_platform.putExtra("where", "线下产品申请成功页");
                                        SuccessfulApplicationAty.this.startActivity(intent_platform);
                                        SuccessfulApplicationAty.this.finish();
                                        break;
                                    }
                                    case 4:
                                    case 9: {
                                        Intent intent_standard = new Intent(SuccessfulApplicationAty.this, ApiDetailsAty.class);
                                        intent_standard.putExtra("productId", (bean.getData()).getMatchList().get(0).getId());
                                        intent_standard.putExtra("flag", 17);
                                        // `ApiDetailsAty` is given the source under the "myFrom"
                                        // key, while the other two screens receive it as "where".
                                        intent_standard.putExtra("myFrom", "线下产品申请成功页");
                                        SuccessfulApplicationAty.this.startActivity(intent_standard);
                                        SuccessfulApplicationAty.this.finish();
                                        break;
                                    }
                                    case 5: {
                                        // Type 5 first fetches the product configuration to choose
                                        // its screen. This activity finishes only if that lookup
                                        // succeeds with a configuration.
                                        SuccessfulApplicationAty.this.openProductDetails((bean.getData()).getMatchList().get(0).getId());
                                        break;
                                    }
                                }
                            }
                        } else {
                            ToastDialog toastDialog = new ToastDialog(SuccessfulApplicationAty.this);
                            toastDialog.show(bean.getMsg(), R.mipmap.iv_error);
                            toastDialog.cancel();
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        SuccessfulApplicationAty.this.binding.loading.setVisibility(View.GONE);
                        Logger.tag("smartMatchBackProductsError").e(String.valueOf(e));
                    }
                });
    }

    /**
     * Posts the product id and, on status 1 with a view configuration present, opens a detail
     * screen chosen by its interaction type, then finishes this activity. Status 1 without a
     * configuration falls through the inner block to a plain break, so nothing happens.
     */
    public final void openProductDetails(String productId) {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            SuccessfulApplicationBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.loading.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", productId);
            OkHttpUtils.post()
                    .url("https://api.app.example/v2/user/selectPlatformById")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", jsonObject.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            Logger.log(Log.DEBUG, json);
                            SuccessfulApplicationAty.this.binding.loading.setVisibility(View.GONE);
                            ProductDetailsBean bean = GsonHolder.getGson().fromJson(json, ProductDetailsBean.class);
                            switch (bean.getStatus()) {
                                case 1: {
                                    if ((bean.getData() != null ? bean.getData().getNPlatViewCfgBO() : null) != null) {
                                        Intent intent = new Intent();
                                        intent.putExtra("productId", productId);
                                        intent.putExtra("flag", 17);
                                        intent.putExtra("where", "线下产品申请成功页");
                                        // Interaction type 2 opens
                                        // `PreSieveWholeProcessDetailsAty`. A null type, or any
                                        // other value, opens `OfflineDetailsAty`. The null check
                                        // comes before the comparison, which unboxes the value.
                                        if (bean.getData() != null && (bean.getData() != null ? bean.getData().getNPlatViewCfgBO() : null).getInteractionType() != null && (bean.getData() != null ? bean.getData().getNPlatViewCfgBO() : null).getInteractionType() == 2) {
                                            intent.setClass(SuccessfulApplicationAty.this, PreSieveWholeProcessDetailsAty.class);
                                        } else {
                                            intent.setClass(SuccessfulApplicationAty.this, OfflineDetailsAty.class);
                                        }
                                        SuccessfulApplicationAty.this.startActivity(intent);
                                        SuccessfulApplicationAty.this.finish();
                                        break;
                                    }
                                    break;
                                }
                                case 11:
                                case 12:
                                case 13: {
                                    LoginHelper loginHelper = LoginHelper.INSTANCE;
                                    MMKV mmkv = SuccessfulApplicationAty.this.getMmkv();
                                    loginHelper.logout(mmkv);
                                    Intent intentLogin = new Intent(SuccessfulApplicationAty.this, LoginAty.class);
                                    // The source text passed to the login screen here differs from
                                    // the one used in this activity's other logout branches.
                                    intentLogin.putExtra("myFrom", "线下产品详情页token认证失效");
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    SuccessfulApplicationAty.this.startActivity(intentLogin);
                                    break;
                                }
                                default: {
                                    ToastDialog toastDialog = new ToastDialog(SuccessfulApplicationAty.this);
                                    toastDialog.show(bean.getMsg(), R.mipmap.iv_error);
                                    toastDialog.cancel();
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            Logger.tag("productDetailsError").e(String.valueOf(e));
                            SuccessfulApplicationAty.this.binding.loading.setVisibility(View.GONE);
                        }
                    });
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Fetches the agreement list for `platformId` with the bearer token, shows it in
     * `rvAgreements` when there is any, then continues to `renderPageComponents` whatever the list
     * held. Only `loadCheckingOrder` calls it, after it has stored `platformType`.
     */
    public final void loadAgreements() {
        try {
            SuccessfulApplicationBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.loading.setVisibility(View.VISIBLE);
            JSONObject json = new JSONObject();
            json.put("productId", this.platformId);
            OkHttpUtils.post()
                    .url("https://api.app.example/v2/user/getUserAgreementList")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            SuccessfulApplicationBinding binding = SuccessfulApplicationAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.loading.setVisibility(View.GONE);
                            Logger.log(Log.ERROR, json);
                            OfflineProductAgreementsBean bean = GsonHolder.getGson().fromJson(json, OfflineProductAgreementsBean.class);
                            // The title and the list are shown only when the status is 1 and at
                            // least one agreement came back. Otherwise both are hidden together,
                            // so no title appears without a list.
                            if (bean.getStatus() == 1 && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                SuccessfulApplicationAty.this.binding.rvAgreements.setVisibility(View.VISIBLE);
                                SuccessfulApplicationAty.this.binding.tvAgreementsTitle.setVisibility(View.VISIBLE);
                                // A new layout manager and adapter are set on each response, and
                                // they replace any earlier ones.
                                SuccessfulApplicationAty.this.binding.rvAgreements.setLayoutManager(new LinearLayoutManager(SuccessfulApplicationAty.this));
                                SuccessfulApplicationAty.this.binding.rvAgreements.setAdapter(SuccessfulApplicationAty.this.new AgreementAdapter(SuccessfulApplicationAty.this, bean.getData().getList()));
                            } else {
                                SuccessfulApplicationAty.this.binding.rvAgreements.setVisibility(View.GONE);
                                SuccessfulApplicationAty.this.binding.tvAgreementsTitle.setVisibility(View.GONE);
                            }
                            // This call is the only trigger for the result image. `onError` skips
                            // it, so a failed agreements request leaves the default image in
                            // place.
                            SuccessfulApplicationAty.this.renderPageComponents();
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            SuccessfulApplicationBinding binding = SuccessfulApplicationAty.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            binding.loading.setVisibility(View.GONE);
                            Logger.tag("offlineProductAgreementsError").e(String.valueOf(e));
                        }
                    });
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends an encrypted request for the "productDetails" module config, with the user id and the
     * channel from MMKV keys "USER_ID" and "USER_CHANNEL". No Authorization header is sent. On
     * status 1 the data is decrypted and parsed, and matching components load their result image
     * into `ivResult`.
     */
    private final void renderPageComponents() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "productDetails");
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            String keys = CryptoUtils.encrypt(StringsKt.replace(json, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post()
                    .url("https://api.app.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", keys)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            try {
                                Logger.log(Log.ERROR, json);
                                BaseBean bean = GsonHolder.getGson().fromJson(json, BaseBean.class);
                                if (bean.getStatus() == 1) {
                                    String keys = CryptoUtils.decrypt(bean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                    Logger.log(Log.ERROR, keys);
                                    ProductDetailsRenderBean productDetailsRenderBean = GsonHolder.getGson()
                                            .fromJson(keys, ProductDetailsRenderBean.class);
                                    if (productDetailsRenderBean.getComponents() != null && productDetailsRenderBean.getComponents().size() > 0) {
                                        // Each component is checked in order. Every one that
                                        // matches starts a Glide load into the same `ivResult`.
                                        for (int i = 0; i < productDetailsRenderBean.getComponents().size(); i++) {
                                            // Platform types 1 and 2 use the offline product image, all others the pre-product image
                                            if (SuccessfulApplicationAty.this.platformType != null && (SuccessfulApplicationAty.this.platformType == 1 || SuccessfulApplicationAty.this.platformType == 2)) {
                                                // A component is used only when its key matches and
                                                // its first attribute exists. A null `platformType`
                                                // is not 1 or 2, so it takes the "preProduct"
                                                // branch. The image path is appended to the base
                                                // URL, and a failed load falls back to
                                                // `iv_process_finish`.
                                                if (Intrinsics.areEqual(productDetailsRenderBean.getComponents().get(i).getComponentKey(), "offlineProduct") && productDetailsRenderBean.getComponents().get(i).getComponentAttributes() != null && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().size() > 0 && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0) != null && !ToolUtils.INSTANCE.isActivityDestroyed(SuccessfulApplicationAty.this)) {
                                                    Glide.with(SuccessfulApplicationAty.this).load(ApiConfig.getBaseUrl() + productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getResultPageImage()).error(R.mipmap.iv_process_finish).into(SuccessfulApplicationAty.this.binding.ivResult);
                                                }
                                            } else if (Intrinsics.areEqual(productDetailsRenderBean.getComponents().get(i).getComponentKey(), "preProduct") && productDetailsRenderBean.getComponents().get(i).getComponentAttributes() != null && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().size() > 0 && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0) != null && !ToolUtils.INSTANCE.isActivityDestroyed(SuccessfulApplicationAty.this)) {
                                                Glide.with(SuccessfulApplicationAty.this).load(ApiConfig.getBaseUrl() + productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).getResultPageImage()).error(R.mipmap.iv_process_finish).into(SuccessfulApplicationAty.this.binding.ivResult);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                // Rethrows any failure to decrypt or parse the module config,
                                // without wrapping it.
                                throw sneakyThrow(throwable);
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            Logger.tag("renderPageError").e(String.valueOf(e));
                        }
                    });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // and nothing is ever returned. Callers write `throw sneakyThrow(e)` only so the compiler
        // sees the path end.
        throw (T) throwable;
    }

    /**
     * A confirmation dialog for revoking the application. It is an inner class so that confirm can
     * call the activity's `cancelApplication`. `onClick` creates it fresh on each accepted tap.
     */
    public final class RevokeDialog extends Dialog {
        public DialogRevokeBinding dialogBinding;

        public RevokeDialog(@NonNull Context context) {
            super(context, R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.dialogBinding = DialogRevokeBinding.inflate(getLayoutInflater());
            // `inflate` returns a binding, so this check does not throw in practice. It only
            // mirrors the checks used for `binding`.
            if (this.dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            }
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Sets the width to 80% of the screen's pixel width, truncated to an int. For example,
            // 1080 px gives 864 px. The height keeps its layout value.
            layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            this.dialogBinding.tvCancel.setOnClickListener(v -> {
                dismiss();
            });
            // The dialog is dismissed before the request starts. The request shows the activity's
            // loading view, and its result updates the revoke button.
            this.dialogBinding.tvConfirm.setOnClickListener(v -> {
                dismiss();
                cancelApplication();
            });
        }
    }

    /**
     * Lists agreement titles. Tapping a row opens `ProtocolAty`, with that agreement's content
     * passed under the "url" extra.
     */
    public final class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.AgreementViewHolder> {
        @NonNull
        public final Context context;
        @NonNull
        public final ArrayList<OfflineProductAgreementsBean.Agreements> agreements;

        /**
         * Keeps the context used to inflate rows and the agreement list that `loadAgreements`
         * received from the response.
         */
        public AgreementAdapter(@NonNull Context context, @NonNull ArrayList<OfflineProductAgreementsBean.Agreements> agreements) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(agreements, "list");
            this.context = context;
            this.agreements = agreements;
        }

        @NonNull
        @Override
        public AgreementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflating with the parent but without attaching lets the RecyclerView add the row
            // itself, while the row's layout parameters still come from the parent.
            AgreementItemBinding agreementItemBinding = AgreementItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
            Intrinsics.checkNotNullExpressionValue(agreementItemBinding, "inflate(...)");
            return new AgreementViewHolder(agreementItemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull AgreementViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.getTextView().setText(this.agreements.get(position).getTitle());
            // A new listener is set on each bind, and it captures the position at bind time. It
            // uses the activity's `isRapidClick`, so a row tap and a button tap within 800 ms
            // throttle each other.
            holder.getTextView().setOnClickListener(v -> {
                if (!SuccessfulApplicationAty.this.isRapidClick()) {
                    Intent intent = new Intent(SuccessfulApplicationAty.this, ProtocolAty.class);
                    intent.putExtra("url", AgreementAdapter.this.agreements.get(position).getContent());
                    SuccessfulApplicationAty.this.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list passed in. The adapter changes nothing after
            // construction.
            return this.agreements.size();
        }

        /**
         * Holds the row's TextView so that each bind reaches it directly.
         */
        public final class AgreementViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final TextView textView;

            public AgreementViewHolder(@NonNull AgreementItemBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "itemBinding");
                TextView tv = binding.tv;
                Intrinsics.checkNotNullExpressionValue(tv, "tv");
                this.textView = tv;
            }

            @NonNull
            public final TextView getTextView() {
                return this.textView;
            }
        }
    }
}
