/*
 * Shows a failed-review screen with four steps (real name, basic info, supplementary info, bank
 * card), each opening its own edit screen, plus a submit button. initData reads myFrom, productId
 * and flag from the intent, starts a spinner and fetches the product config, which hides the steps
 * the product does not need and marks them completed. onResume then fetches the user's completion
 * list and restyles each row, so it refreshes after every return from an edit screen. Submit posts
 * productId and flag, and the reply decides between a web page and ApplicationResult1Aty. The bank
 * row's visibility, set by the config, decides the bankShow extra.
 */
package com.tallelia.loan.activity.api;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.tallelia.loan.R2;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.VerifiedAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApiApplyBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.UserInfoApiBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApplicationResult2Binding;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.LoginHelper;
import unnamed.Logger;
import androidx.annotation.NonNull;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * 申请流程：审核失败页面
 */
public final class ApplicationResult2Aty extends BaseAty {

    /**
     * Created in createContentView; initData, the listeners and every network callback reach views
     * through it, so it must be set before they run.
     */
    public ApplicationResult2Binding binding;
    /**
     * Passed into every reportEvent call as the previous page.
     */
    public String myFrom = "";//上一页
    /**
     * Sent as "id" or "conditionId" in every request here and forwarded to each screen opened from
     * here.
     */
    public String productId = "";
    /**
     * Sent with the apply request and passed on to ApplicationResult1Aty; stays 14 when the intent
     * has no "flag" extra.
     */
    public int flag = 14;//默认值是14
    /**
     * Set to true when the product config makes a step unneeded, or when the user info reports it
     * done; no code here sets them back to false.
     */
    public boolean ocrCompleted, baseCompleted, otherCompleted, bankCompleted;//true代表完成情况
    /**
     * Time in milliseconds of the last submit tap, kept by isDoubleClick; it starts at 0, so the
     * first tap always passes.
     */
    public long lastClickTime;//上次点击时间
    /**
     * Endless spinner on ivLoading; cancelled and cleared in onDestroy.
     */
    public ObjectAnimator loadingAnimator;

    @Override
    public void initData() {
        // The height of binding.viewStatus is set to the value this call returns, at full width.
        int bar = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bar);
        binding.viewStatus.setLayoutParams(layoutParams);

        // Without an intent the three fields keep their defaults: empty strings and flag 14.
        if (getIntent() != null) {
            // String.valueOf yields the text "null" when the extra is absent, so myFrom and
            // productId are then non-empty and that text goes into requests and events.
            myFrom = String.valueOf(getIntent().getStringExtra("myFrom"));
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            flag = getIntent().getIntExtra("flag", 14);
        }
        //进页面：启动旋转动画
        loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f);
        // With a single target value the rotation runs from its current angle to 360, one turn per
        // second, repeated forever; the interpolator slows each turn toward its end.
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.setInterpolator(new DecelerateInterpolator());
        loadingAnimator.start();

        // Only decides which rows show; their completed styling comes separately from
        // queryUserInfo in onResume.
        loadProductDetails();
    }

    @Override
    public View createContentView() {
        // Its root becomes the activity's content view, and binding is the only handle to the
        // views afterwards.
        binding = ApplicationResult2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // All five views share onClick below, which tells them apart by view id.
        binding.llBack.setOnClickListener(this);
        binding.llRealName.setOnClickListener(this);//实名信息
        binding.llBase.setOnClickListener(this);//基本信息
        binding.llReplenish.setOnClickListener(this);//补充信息
        binding.llBankCard.setOnClickListener(this);//银行卡
        binding.tvSubmit.setOnClickListener(this);//提交
    }

    @Override
    public void onClick(@NonNull View v) {
        int viewId = v.getId();
        if (viewId == R2.Id.ll_back) {//返回
            // Back only finishes; no event is reported.
            finish();
        } else if (viewId == R2.Id.ll_realName) {//实名信息
            // Each of the four rows sends buried point type "17", then an analytics event naming
            // that row, and opens its screen with productId; only the extras differ.
            reportBuriedPoint("17");
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "审核失败页面", "进入实名信息页面", 2, myFrom, "e_o_api", "e_btn", "plat_name", productId, "btn_name", "实名信息按钮");
            Intent intent = new Intent(this, VerifiedAty.class);
            intent.putExtra("productId", productId);
            // VerifiedAty is told where it was opened from through "where", not "myFrom".
            intent.putExtra("where", "ApplicationResult2Aty");
            startActivity(intent);
        } else if (viewId == R2.Id.ll_base) {//基本信息
            reportBuriedPoint("17");
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "审核失败页面", "进入基本信息页面", 2, myFrom, "e_o_api", "e_btn", "plat_name", productId, "btn_name", "基本信息按钮");
            Intent intent = new Intent(this, BasicInfoAty.class);
            intent.putExtra("myFrom", "审核失败页面");
            intent.putExtra("productId", productId);
            startActivity(intent);
        } else if (viewId == R2.Id.ll_replenish) {//补充信息
            reportBuriedPoint("17");
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "审核失败页面", "进入补充信息页面", 2, myFrom, "e_o_api", "e_btn", "plat_name", productId, "btn_name", "补充信息按钮");
            Intent intent = new Intent(this, AdditionalInfoAty.class);
            intent.putExtra("productId", productId);
            intent.putExtra("myFrom", "审核失败页面");
            startActivity(intent);
        } else if (viewId == R2.Id.ll_bankCard) {//银行卡信息
            reportBuriedPoint("17");
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "审核失败页面", "进入银行卡信息页面", 2, myFrom, "e_o_api", "e_btn", "plat_name", productId, "btn_name", "银行卡信息按钮");
            Intent intent = new Intent(this, BankCardInfoAty.class);
            intent.putExtra("productId", productId);
            startActivity(intent);
        } else if (viewId == R2.Id.tv_submit) {//提交
            // Taps within 800 ms of the previous one are dropped, so a quick burst of taps sends
            // one apply request.
            if (!isDoubleClick()) {
                // The buried point and event go out before submitApply, which may still send
                // nothing when its proxy check returns true.
                reportBuriedPoint("18");
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_btn", "plat_name", productId, "btn_name", "提交后即可放款按钮");
                submitApply();
            }
        }
    }

    //双击判断
    private boolean isDoubleClick() {
        // Example: last tap at 10000 ms and this tap at 10500 ms gives 500 < 800, so true; a tap
        // at 11400 ms gives 900, so false.
        boolean flag = false;
        long curTime = System.currentTimeMillis();
        if (curTime - this.lastClickTime < 800L) {
            flag = true;
        }
        // Updated on every call, even a rejected one, so taps kept under 800 ms apart stay
        // rejected until the user pauses.
        this.lastClickTime = curTime;
        return flag;
    }

    //提交申请
    private void submitApply() {
        // When the proxy check is true, nothing happens at all: binding.llLoading is not shown and no
        // request is sent.
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        binding.llLoading.setVisibility(View.VISIBLE);

        // The body is plain JSON, not encrypted as in reportBuriedPoint: appType 2, the product id
        // and flag.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appType", 2);
            jsonObject.put("id", productId);
            jsonObject.put("flag", flag);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, which would end the tap handling
            // with a crash rather than a silent skip.
            throw new RuntimeException(e);
        }
        String data = jsonObject.toString();

        // The token is read from MMKV key "TOKEN" at each request, so a newly stored token is used
        // on the next call.
        OkHttpUtils.post()
                .url("https://api.service.example/v2/platform/applyOnline")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data",data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        // binding.llLoading, shown at submit, is hidden again on both the error and the
                        // response path.
                        binding.llLoading.setVisibility(View.GONE);
                        // The failure is logged under tag apiApplyError; the screen stays as it
                        // was, so submit can be tapped again.
                        Logger.tag("apiApplyError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        binding.llLoading.setVisibility(View.GONE);
                        Logger.log(Log.DEBUG, response);
                        // Status 1 is success; any other value shows the server's msg instead of
                        // leaving the screen.
                        ApiApplyBean applyBean = GsonHolder.getGson().fromJson(response, ApiApplyBean.class);
                        if (applyBean.getStatus() != null && applyBean.getStatus() == 1) {
                            //判断是否有多个产品
                            if (applyBean.getData() != null && applyBean.getData().getMultiple() != null && applyBean.getData().getMultiple() == 1 && applyBean.getData() != null && applyBean.getData().getExtraMallUrl() != null && !applyBean.getData().getExtraMallUrl().isEmpty()) {
                                //清除缓存
                                getMmkv().encode("WEB_LOGO", "");
                                getMmkv().encode("WEB_AMOUNT", "");
                                getMmkv().encode("WEB_APPLY_NUM", "");
                                //进webUrl页面
                                Intent intent = new Intent(ApplicationResult2Aty.this, ProductsUrlAty.class);
                                intent.putExtra("title", "");
                                intent.putExtra("url", applyBean.getData() != null ? applyBean.getData().getExtraMallUrl() : null);
                                intent.putExtra("productId", productId);
                                intent.putExtra("module1", "Api产品详情页");
                                startActivity(intent);
                                // finish removes this screen, so going back from the web page does
                                // not return here.
                                finish();
                            } else {
                                // This reads binding.llBankCard as it is at submit time. It was set from
                                // the product config's isBank, and if that response has not
                                // arrived yet, binding.llBankCard keeps its layout visibility.
                                boolean bankShow = binding.llBankCard.getVisibility() == View.VISIBLE;//审批结果页是否显示银行卡标识
                                // Taken for status 1 when multiple is not 1 or there is no mall
                                // URL, including when data is null.
                                Intent intent = new Intent(ApplicationResult2Aty.this, ApplicationResult1Aty.class);
                                intent.putExtra("productId", productId);
                                // Falls back to an empty string when data or orderId is null or
                                // empty, so the extra is always a non-null string.
                                intent.putExtra("orderId", (applyBean.getData() != null && applyBean.getData().getOrderId() != null && !applyBean.getData().getOrderId().isEmpty()) ? applyBean.getData().getOrderId() : "");
                                intent.putExtra("bankShow", bankShow ? 1 : 0);//是否显示银行卡标识（0不显示，1显示）
                                intent.putExtra("flag", flag);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            //提示文案
                            ToastDialog toastDialog = new ToastDialog(ApplicationResult2Aty.this);
                            // The dialog is shown only when msg is non-null, and cancel is called
                            // either way.
                            if (applyBean.getMsg() != null){
                                toastDialog.show(applyBean.getMsg(), R2.Mipmap.iv_error);
                            }
                            toastDialog.cancel();
                        }
                    }
                });
    }

    //埋点
    private void reportBuriedPoint(String type) {
        // When checkProxy returns true the event is skipped entirely, as are the requests in
        // submitApply, loadProductDetails and queryUserInfo.
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("conditionId", productId);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonStr = jsonObject.toString();
        // Removes every backslash from the JSON text, including escapes that the values'
        // characters brought in, before encryption.
        jsonStr = jsonStr.replace("\\", "");
        // Unlike the other requests here, this body is encrypted with the key CryptoUtils builds
        // from ENCRYPT_KEY.
        jsonStr = CryptoUtils.encrypt(jsonStr, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

        // BuriedPointCallback ignores both result paths, so a failed event is neither retried nor
        // shown.
        OkHttpUtils.post()
                .url("https://api.service.example/v2/user/buriedPoint")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data",jsonStr)
                .build()
                .execute(new BuriedPointCallback());
    }

    //查询产品信息
    private void loadProductDetails() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        // Setting visibility on binding.llLoading is guarded, so a failure here does not stop the details
        // request.
        try {
            binding.llLoading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Only the product id is sent; the reply carries the NPlatApiCfgBO values that decide
            // which rows show.
            jsonObject.put("id", productId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String data = jsonObject.toString();

        OkHttpUtils.post()
                .url("https://api.service.example/v2/user/selectPlatformById")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data",data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        try {
                            // Hiding is guarded like the show step, so a failure here still lets
                            // the error be logged.
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        Logger.tag("productDetailsError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.log(Log.ERROR, response);
                        ProductDetailsBean productDetailsBean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
                        // Any other status leaves the rows and completed flags unchanged.
                        if (productDetailsBean.getStatus() == 1) {

                            //产品显示
                            binding.llRealName.setVisibility((productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatApiCfgBO() != null && productDetailsBean.getData().getNPlatApiCfgBO().isOcr() == 0) ? View.GONE : View.VISIBLE);//实名信息
                            if (productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatApiCfgBO() != null && productDetailsBean.getData().getNPlatApiCfgBO().isOcr() == 0) {
                                ocrCompleted = true;
                            }

                            binding.llBase.setVisibility((productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatApiCfgBO() != null && productDetailsBean.getData().getNPlatApiCfgBO().isBase() == 0) ? View.GONE : View.VISIBLE);//基本信息
                            if (productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatApiCfgBO() != null && productDetailsBean.getData().getNPlatApiCfgBO().isBase() == 0) {
                                baseCompleted = true;
                            }

                            binding.llReplenish.setVisibility((productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatApiCfgBO() != null && productDetailsBean.getData().getNPlatApiCfgBO().isOther() == 0) ? View.GONE : View.VISIBLE);//补充信息
                            if (productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatApiCfgBO() != null && productDetailsBean.getData().getNPlatApiCfgBO().isOther() == 0) {
                                otherCompleted = true;
                            }

                            binding.llBankCard.setVisibility((productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatApiCfgBO() != null && productDetailsBean.getData().getNPlatApiCfgBO().isBank() == 0) ? View.GONE : View.VISIBLE);//银行卡信息
                            if (productDetailsBean.getData() != null && productDetailsBean.getData().getNPlatApiCfgBO() != null && productDetailsBean.getData().getNPlatApiCfgBO().isBank() == 0) {
                                bankCompleted = true;
                            }
                        }
                    }
                });
    }

    //实名、基本信息、补充信息、开户行信息查询
    private void queryUserInfo() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", productId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String data = jsonObject.toString();

        OkHttpUtils.post()
                .url("https://api.service.example/v2/platform/selectPlatformUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data",data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        // Errors are only logged; the rows keep whatever style they had.
                        Logger.tag("getUserInfoApiError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.log(Log.ERROR, response);
                        UserInfoApiBean userInfoApiBean = GsonHolder.getGson().fromJson(response, UserInfoApiBean.class);

                        // Status 1 applies the completion list; 11, 12 and 13 end the session; any
                        // other status shows msg.
                        switch (userInfoApiBean.getStatus()) {
                            case 1-> {
                                // Only the keys isOcr, isBase, isOther and isBank are used and
                                // other keys are skipped; value "1" gives the completed style with
                                // the row's icon shown, and anything else, null included, gives
                                // the pending style.
                                if (userInfoApiBean.getData() != null && userInfoApiBean.getData().size() > 0) {
                                    // Entries are applied in order, so when a key appears twice
                                    // the later entry decides the style, but a completed flag that
                                    // was set to true stays true.
                                    for (int index = 0; index < userInfoApiBean.getData().size(); index++) {

                                        if ("isOcr".equals(userInfoApiBean.getData().get(index).getKey())) {
                                            if ("1".equals(userInfoApiBean.getData().get(index).getValue())) {//已完成
                                                binding.llRealName.setBackground(getResources().getDrawable(R2.Color2.white));
                                                binding.tvRealName.setText("已完成");
                                                binding.tvRealName.setTextColor(getResources().getColor(R2.Color2.black));
                                                binding.ivRealName.setVisibility(View.VISIBLE);
                                                ocrCompleted = true;
                                            } else {//未完成
                                                binding.llRealName.setBackground(getResources().getDrawable(R2.Drawable2.shape_gray_f9_bac3));
                                                binding.tvRealName.setText("待补充 >>");
                                                binding.tvRealName.setTextColor(getResources().getColor(R2.Color2.gray9B));
                                                binding.ivRealName.setVisibility(View.GONE);
                                            }
                                        } else if ("isBase".equals(userInfoApiBean.getData().get(index).getKey())) {
                                            if ("1".equals(userInfoApiBean.getData().get(index).getValue())) {//已完成
                                                binding.llBase.setBackground(getResources().getDrawable(R2.Color2.white));
                                                binding.tvBase.setText("已完成");
                                                binding.tvBase.setTextColor(getResources().getColor(R2.Color2.black));
                                                binding.ivBase.setVisibility(View.VISIBLE);
                                                baseCompleted = true;
                                            } else {//未完成
                                                binding.llBase.setBackground(getResources().getDrawable(R2.Drawable2.shape_gray_f9_bac3));
                                                binding.tvBase.setText("待补充 >>");
                                                binding.tvBase.setTextColor(getResources().getColor(R2.Color2.gray9B));
                                                binding.ivBase.setVisibility(View.GONE);
                                            }
                                        } else if ("isOther".equals(userInfoApiBean.getData().get(index).getKey())) {
                                            if ("1".equals(userInfoApiBean.getData().get(index).getValue())) {//已完成
                                                binding.llReplenish.setBackground(getResources().getDrawable(R2.Color2.white));
                                                binding.tvReplenish.setText("已完成");
                                                binding.tvReplenish.setTextColor(getResources().getColor(R2.Color2.black));
                                                binding.ivReplenish.setVisibility(View.VISIBLE);
                                                otherCompleted = true;
                                            } else {//未完成
                                                binding.llReplenish.setBackground(getResources().getDrawable(R2.Drawable2.shape_gray_f9_bac3));
                                                binding.tvReplenish.setText("待补充 >>");
                                                binding.tvReplenish.setTextColor(getResources().getColor(R2.Color2.gray9B));
                                                binding.ivReplenish.setVisibility(View.GONE);
                                            }
                                        } else if ("isBank".equals(userInfoApiBean.getData().get(index).getKey())) {
                                            if ("1".equals(userInfoApiBean.getData().get(index).getValue())) {//已完成
                                                binding.llBankCard.setBackground(getResources().getDrawable(R2.Color2.white));
                                                binding.tvBankCard.setText("已完成");
                                                binding.tvBankCard.setTextColor(getResources().getColor(R2.Color2.black));
                                                binding.ivBankCard.setVisibility(View.VISIBLE);
                                                bankCompleted = true;
                                            } else {//未完成
                                                binding.llBankCard.setBackground(getResources().getDrawable(R2.Drawable2.shape_gray_f9_bac3));
                                                binding.tvBankCard.setText("待补充 >>");
                                                binding.tvBankCard.setTextColor(getResources().getColor(R2.Color2.gray9B));
                                                binding.ivBankCard.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    //未完成
                                    binding.llRealName.setBackground(getResources().getDrawable(R2.Drawable2.shape_gray_f9_bac3));
                                    binding.tvRealName.setText("待补充 >>");
                                    binding.tvRealName.setTextColor(getResources().getColor(R2.Color2.gray9B));
                                    binding.ivRealName.setVisibility(View.GONE);

                                    binding.llBase.setBackground(getResources().getDrawable(R2.Drawable2.shape_gray_f9_bac3));
                                    binding.tvBase.setText("待补充 >>");
                                    binding.tvBase.setTextColor(getResources().getColor(R2.Color2.gray9B));
                                    binding.ivBase.setVisibility(View.GONE);

                                    binding.llReplenish.setBackground(getResources().getDrawable(R2.Drawable2.shape_gray_f9_bac3));
                                    binding.tvReplenish.setText("待补充 >>");
                                    binding.tvReplenish.setTextColor(getResources().getColor(R2.Color2.gray9B));
                                    binding.ivReplenish.setVisibility(View.GONE);

                                    binding.llBankCard.setBackground(getResources().getDrawable(R2.Drawable2.shape_gray_f9_bac3));
                                    binding.tvBankCard.setText("待补充 >>");
                                    binding.tvBankCard.setTextColor(getResources().getColor(R2.Color2.gray9B));
                                    binding.ivBankCard.setVisibility(View.GONE);

                                }
                            }
                            case 11, 12, 13 -> {
                                // The stored login is cleared first; CLEAR_TASK with NEW_TASK then
                                // starts LoginAty in a fresh task, which removes this screen
                                // without a finish call.
                                LoginHelper.logout(getMmkv());
                                Intent intent = new Intent(ApplicationResult2Aty.this, LoginAty.class);
                                intent.putExtra("myFrom", "Api审核失败页token认证失效");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            default -> {
                                ToastDialog toastDialog = new ToastDialog(ApplicationResult2Aty.this);
                                toastDialog.show(userInfoApiBean.getMsg(), R2.Mipmap.iv_error);
                                toastDialog.cancel();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinite repeat; the null check covers a destroy that comes before
        // initData created the animator.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
    }

    @Override
    public void onResume() {
        // onResume runs whenever this screen comes back to the front, so returning from any edit
        // screen fetches the completion state again.
        super.onResume();
        //查询用户补充信息完成情况
        queryUserInfo();
    }
}
