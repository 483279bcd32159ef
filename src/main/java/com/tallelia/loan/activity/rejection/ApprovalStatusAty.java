/*
 * Shows the approval result for one product. initData reads the product id from the launching
 * intent and posts it to the audit endpoint. The response callback then fills the date, amount,
 * term, rate and a computed monthly payment into the view binding. The binding must already exist
 * when the callback runs; createContentView creates it. The next button passes the same product id
 * on to BankCardAty and closes this screen.
 */
package com.tallelia.loan.activity.rejection;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R2;
import com.tallelia.loan.R2.Color2;
import com.tallelia.loan.R2.Id;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApplicationStatusBean;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApprovalStatusBinding;
import androidx.annotation.NonNull;
import unnamed.ToolUtils;
import unnamed.GsonHolder;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.ToastDialog;

public final class ApprovalStatusAty extends BaseAty {
    /**
     * Created in createContentView, then read by the click listeners and by the network callback.
     */
    public ApprovalStatusBinding binding;
    @NonNull
    public String productId = "";

    @Override
    public void initData() {
        // Sets up the system bars: content fits below the status bar, which is white with dark
        // icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(Color2.white).statusBarDarkFont(true).navigationBarColor(Color2.black33).init();
        if (getIntent() != null) {
            // If the intent lacks the extra, String.valueOf turns the null result into the text
            // "null" rather than leaving productId empty.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
        }
        loadApprovalStatus();
    }

    @NonNull
    @Override
    public View createContentView() {
        binding = ApprovalStatusBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }


    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == Id.ll_back) {
            finish();
        } else if (id == Id.tv_next) {
            // Forwards the product id so the bank card screen can pass it on, then finishes so
            // that back does not return here.
            Intent intent = new Intent(this, BankCardAty.class);
            intent.putExtra("productId", productId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 加载审批状态
     */
    private void loadApprovalStatus() {
        // When checkProxy reports true, no request is sent and the fields keep their layout
        // defaults.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platformId", productId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The id is posted under the key platformId inside a JSON string in the form field data,
        // with the stored TOKEN as bearer authorisation.
        OkHttpUtils.post()
                .url("https://loan-api.example/v2/user/selectAudit")
                .addHeader("Authorization", "Bearer " + getMmkv().getString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        // On network failure this logs the error and shows a connection error
                        // toast, leaving the fields unchanged.
                        Logger.tag("applicationStatusError")
                                .e(String.valueOf(e));
                        ToastDialog toast = new ToastDialog(ApprovalStatusAty.this);
                        toast.show("请连接网络再尝试", R2.Mipmap.iv_error);
                        toast.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        ApplicationStatusBean bean = GsonHolder.getGson().fromJson(response, ApplicationStatusBean.class);
                        // Status 1 means success; any other status shows the server message in an
                        // error toast.
                        if (bean.getStatus() == 1) {
                            // Keeps the first ten characters of createTime, and a shorter string
                            // would throw; if any part of the chain is missing, the text is set to
                            // null.
                            binding.tvApplyDate.setText(bean.getData() != null && bean.getData().getOrderData() != null && bean.getData().getOrderData().getCreateTime() != null ?
                                    bean.getData().getOrderData().getCreateTime().substring(0, 10) : null);
                            // When cardInfo is missing, the concatenation shows the word null
                            // after the currency sign.
                            binding.tvAmount.setText("¥" + (bean.getData() != null && bean.getData().getCardInfo() != null ? bean.getData().getCardInfo().getAmount() : null));
                            binding.tvMonths.setText((bean.getData() != null && bean.getData().getCardInfo() != null ? bean.getData().getCardInfo().getMonth() : null) + "个月");
                            binding.tvRate.setText((bean.getData() != null && bean.getData().getCardInfo() != null ? bean.getData().getCardInfo().getRate() : null) + "%");
                            DecimalFormat df = new DecimalFormat("0.00");
                            if (bean.getData() != null && bean.getData().getCardInfo() != null) {
                                // Simple interest: principal plus principal times annual
                                // rate/100/12 per month times the months. Example: amount 10000,
                                // rate "12" and 12 months give 10000 + 10000*0.12/12*12 = 11200.
                                float i = (long) bean.getData().getCardInfo().getAmount() + (long) bean.getData().getCardInfo().getAmount() * (Float.parseFloat(bean.getData().getCardInfo().getRate()) / 100) / 12 * bean.getData().getCardInfo().getMonth();
                                // Spreads the total evenly, so 11200 / 12 shows as 933.33 after
                                // the 0.00 format. The division is in float, so a month count of 0
                                // gives infinity or NaN instead of throwing.
                                float month = i / bean.getData().getCardInfo().getMonth();
                                binding.tvMonthlyPayment.setText(String.valueOf(df.format(month)));
                            }
                        } else {
                            ToastDialog toast = new ToastDialog(ApprovalStatusAty.this);
                            toast.show(bean.getMsg(), R2.Mipmap.iv_error);
                            toast.cancel();
                        }
                    }
                });
    }

}
