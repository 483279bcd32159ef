/*
 * Collects a bank card number, bank name and reserved phone, lets the user mark the phone as
 * verified, and submits the card for the product passed in the intent. initData reads the product
 * id, pre-fills the fields for ten fixed mobile numbers and starts an endless spinner. onClick
 * validates the input in order and calls submitBankCard only once the verified flag is set. On a
 * success status the screen opens LoanAty with the same product id and closes itself. onDestroy
 * cancels the animator.
 */
package com.tallelia.loan.activity.rejection;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R2;
import com.tallelia.loan.R2.Color2;
import com.tallelia.loan.R2.Id;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import unnamed.BankCardBinding;
import unnamed.ToolUtils;
import unnamed.GsonHolder;
import okhttp3.Call;
import androidx.annotation.NonNull;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.ToastDialog;

/**
 * 添加银行卡页面
 */
public final class BankCardAty extends BaseAty {

    /**
     * Created in createContentView; initData, the listeners and the callbacks all write through
     * it.
     */
    public BankCardBinding binding;
    @Nullable
    public ObjectAnimator rotationAnimator;
    @NonNull
    public String productId = "";
    /**
     * Stays 0 until markPhoneVerified sets it to 1. Submission requires 1, and a verify tap while
     * it is 1 does nothing.
     */
    public int verified;

    @Override
    public void initData() {
        // reset() clears earlier bar settings before applying the white status bar with dark
        // icons.
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(Color2.white).statusBarDarkFont(true).navigationBarColor(Color2.black33).init();
        if (getIntent() != null) {
            productId = String.valueOf(getIntent().getStringExtra("productId"));
        }
        // The stored USER_MOBILE decides whether the fields are pre-filled; the default case
        // leaves them empty.
        String mobile = getMmkv().getString("USER_MOBILE", "");
        if (mobile != null) {
            // 指定号码预填银行卡信息
            switch (mobile) {
                case "13800000000":
                case "13800000001":
                case "13800000002":
                case "13800000003":
                case "13800000004":
                case "13800000005":
                case "13800000006":
                case "13800000007":
                case "13800000008":
                case "13800000009":
                    binding.etCardNumber.setText("6222000000000000000");
                    binding.etBankName.setText("工商银行");
                    // The phone field is filled with the stored mobile, the same value matched by
                    // the switch.
                    binding.etPhone.setText(getMmkv().getString("USER_MOBILE", ""));
                    break;
                default:
                    break;
            }
        }
        // Rotates ivLoading to 360 degrees once per second with a decelerating ease, repeating
        // without end until onDestroy cancels it.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(Animation.INFINITE);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();

    }

    @NonNull
    @Override
    public View createContentView() {
        binding = BankCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvVerify.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }


    /**
     * 标记手机号验证通过
     */
    public static void markPhoneVerified(BankCardAty activity) {
        // Static and given the activity so that the delayed Handler callback can call it. Hiding
        // loadingView is wrapped in try/catch so that a failure there still sets the flag and the
        // label.
        try {
            activity.binding.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.verified = 1;
        activity.binding.tvVerify.setText("手机号码验证通过");
    }

    /**
     * 点击监听
     *
     * @param v 触发事件的控件
     */
    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == Id.ll_back) {
            finish();
        } else if (id == Id.tv_click) {
            // The number must be exactly 11 characters and pass isValidPhone. Otherwise an error
            // toast appears and verified stays as it is.
            if (binding.etPhone.getText().toString().length() == 11 && ToolUtils.INSTANCE.isValidPhone(binding.etPhone.getText().toString())) {
                if (verified == 0) {
                    try {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After a one-second delay on the current thread's looper, the phone is marked
                    // verified locally; no request is made.
                    new Handler().postDelayed(() -> BankCardAty.markPhoneVerified(this), 1000);
                }
            } else {
                ToastDialog toast = new ToastDialog(BankCardAty.this);
                toast.show("请输入正确手机号", R2.Mipmap.iv_error);
                toast.cancel();
            }
        } else if (id == Id.tv_next) {
            // The checks run in order and stop at the first failure: empty card number, empty bank
            // name, empty phone, phone validity, then the verified flag. submitBankCard is called
            // only when all of them pass.
            ToastDialog toast = new ToastDialog(BankCardAty.this);
            if (binding.etCardNumber.getText().toString().length() == 0) {
                toast.show("请输入银行卡号", R2.Mipmap.iv_error);
                toast.cancel();
            } else if (binding.etBankName.getText().toString().length() == 0) {
                toast.show("请输入所属银行", R2.Mipmap.iv_error);
                toast.cancel();
            } else if (binding.etPhone.getText().toString().length() == 0) {
                toast.show("请输入预留手机号", R2.Mipmap.iv_error);
                toast.cancel();
            } else if (!ToolUtils.INSTANCE.isValidPhone(binding.etPhone.getText().toString())) {
                toast.show("请输入正确的手机号码", R2.Mipmap.iv_error);
                toast.cancel();
            } else if (verified == 0) {
                toast.show("请验证手机号码", R2.Mipmap.iv_error);
                toast.cancel();
            } else {
                toast.cancel();
                submitBankCard();
            }
        }
    }

    /**
     * 提交银行卡信息
     */
    public void submitBankCard() {
        // When checkProxy reports true, nothing is sent and the loading view stays as it was.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        try {
            // The loading view is shown for the request and hidden again in both callbacks.
            binding.loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The fields are sent as card, bank and phone inside a JSON string in the form field
            // data, authorised with the stored TOKEN.
            jsonObject.put("card", binding.etCardNumber.getText().toString());
            jsonObject.put("bank", binding.etBankName.getText().toString());
            jsonObject.put("phone", binding.etPhone.getText().toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        OkHttpUtils.post()
                .url("https://loan-api.example/v2/user/addBankcard")
                .addHeader("Authorization", "Bearer " + getMmkv().getString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // On network failure the entered fields stay intact, so the user can tap
                        // next again.
                        ToastDialog toast = new ToastDialog(BankCardAty.this);
                        toast.show("请连接网络再尝试", R2.Mipmap.iv_error);
                        toast.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // Status 1 opens LoanAty with where set to 0 and the product id, then
                        // finishes so that back skips this screen; other statuses show the server
                        // message.
                        if (bean.getStatus() == 1) {
                            Intent intent = new Intent(BankCardAty.this, LoanAty.class);
                            intent.putExtra("where", 0);
                            intent.putExtra("productId", productId);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastDialog toast = new ToastDialog(BankCardAty.this);
                            toast.show(bean.getMsg(), R2.Mipmap.iv_error);
                            toast.cancel();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinite repeat so the animator stops driving ivLoading once the
        // screen is gone; setting the field to null marks it released.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

}
