/*
 * Shows a loan disbursement status page, then offers a link to the repayment schedule. initData
 * reads where and productId from the intent and sets up a spinning icon. When where is 0 it shows
 * an in-progress state and switches to the success state after 1500 ms; for any other value it
 * shows success at once. In both cases it then posts productId to the audit endpoint. Status 1
 * fills the order, amount, interest, rate, instalment, term and bank fields. Statuses 11–13 log
 * out and restart at the login screen, and other statuses show the server message. Tapping the
 * result text once it reads "查看账单" forwards totalRepay and the shown term, instalment and bank
 * text to BillAty.
 */
package com.tallelia.loan.activity.rejection;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApplicationStatusBean;

import java.text.DecimalFormat;

import org.json.JSONObject;

import unnamed.AtyLoanBinding;
import okhttp3.Call;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.LoginHelper;
import unnamed.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

public final class LoanAty extends BaseAty {
    public AtyLoanBinding binding;

    /**
     * Created in initData and cancelled in showRepaySuccess, so showRepaySuccess depends on
     * initData having built it first.
     */
    @Nullable
    public ObjectAnimator animator;

    /**
     * Intent extra defaulting to 0; 0 selects the animated in-progress phase, any other value goes
     * straight to the success state.
     */
    public int where;

    @NonNull
    public String productId = "";

    /**
     * Amount plus interest as text, filled only when a status-1 response carries card info; until
     * then it stays empty and is forwarded empty.
     */
    @NonNull
    public String totalRepay = "";

    private void queryApplicationStatus() {
        // When checkProxy reports true no request is sent, so the status fields keep their layout
        // defaults.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // The product id is wrapped in a JSON object and sent as the form field "data", with
            // the stored token under key TOKEN as a Bearer header (empty if none is stored).
            json.put("platformId", productId);
            OkHttpUtils.post()
                    .url("https://api.example/v2/user/selectAudit")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString())
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception exception, int id) {
                            // A transport failure only logs and shows a network toast; the screen
                            // keeps whatever state it already had.
                            Logger.tag("applicationStatusError").e(String.valueOf(exception));
                            ToastDialog toastDialog = new ToastDialog(LoanAty.this);
                            toastDialog.show("请连接网络再尝试", R2.Mipmap.iv_error);
                            toastDialog.cancel();
                        }

                        @Override
                        public void onResponse(@NonNull String response, int id) {
                            Logger.log(Log.ERROR, response);
                            // The raw body is logged at error level and then mapped onto
                            // ApplicationStatusBean.
                            ApplicationStatusBean applicationStatusBean = GsonHolder.getGson().fromJson(response, ApplicationStatusBean.class);
                            switch (applicationStatusBean.getStatus()) {
                                case 1:
                                    // If data or card info is missing, the ternary yields null and
                                    // the label reads "订单号：null".
                                    binding.orderText.setText("订单号：" + (applicationStatusBean.getData() == null || applicationStatusBean.getData().getCardInfo() == null ? null : applicationStatusBean.getData().getCardInfo().getOrderNo()));
                                    binding.statusText1.setText(String.valueOf(applicationStatusBean.getData() == null || applicationStatusBean.getData().getCardInfo() == null ? null : applicationStatusBean.getData().getCardInfo().getAmount()));
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    // The interest, rate, instalment and totalRepay fields are set
                                    // only inside this guard, so without card info they keep their
                                    // previous values.
                                    if (applicationStatusBean.getData() != null && applicationStatusBean.getData().getCardInfo() != null) {
                                    // Simple interest over the term, e.g. amount 12000, rate "6",
                                    // month 12 gives 12000 × 0.06 / 12 × 12 = 720, shown as
                                    // "720.00"; a rate that is not numeric makes parseFloat throw.
                                    binding.statusText2.setText(df.format(applicationStatusBean.getData().getCardInfo().getAmount() * (Float.parseFloat(applicationStatusBean.getData().getCardInfo().getRate()) / 100) / 12 * applicationStatusBean.getData().getCardInfo().getMonth()));
                                    binding.statusText3.setText((applicationStatusBean.getData() == null || applicationStatusBean.getData().getCardInfo() == null ? null : applicationStatusBean.getData().getCardInfo().getRate()) + "%");
                                    // Same interest added to the principal, so the example gives
                                    // 12720, and totalRepay becomes "12720.0" via String.valueOf.
                                    float repay = applicationStatusBean.getData().getCardInfo().getAmount() + (applicationStatusBean.getData().getCardInfo().getAmount() * (Float.parseFloat(applicationStatusBean.getData().getCardInfo().getRate()) / 100) / 12 * applicationStatusBean.getData().getCardInfo().getMonth());
                                    totalRepay = String.valueOf(repay);
                                    // The total is split evenly per month, e.g. 12720 / 12 =
                                    // "1060.00"; this text is later passed to BillAty as each
                                    // row's amount.
                                    binding.statusText4.setText(df.format(repay / applicationStatusBean.getData().getCardInfo().getMonth()));
                                    }
                                    // BillAty parses this text with Integer.parseInt to size its
                                    // list, so it has to stay plain integer text.
                                    binding.statusText5.setText(String.valueOf(applicationStatusBean.getData() == null || applicationStatusBean.getData().getCardInfo() == null ? null : applicationStatusBean.getData().getCardInfo().getMonth()));
                                    // Only the last four card characters are shown, e.g. bank plus
                                    // "(1234)"; a card string shorter than four characters makes
                                    // substring throw.
                                    binding.statusText6.setText((applicationStatusBean.getData() == null || applicationStatusBean.getData().getCardInfo() == null ? null : applicationStatusBean.getData().getCardInfo().getBank()) + "(" + (applicationStatusBean.getData() == null || applicationStatusBean.getData().getCardInfo() == null || applicationStatusBean.getData().getCardInfo().getCard() == null ? null : applicationStatusBean.getData().getCardInfo().getCard().substring(applicationStatusBean.getData().getCardInfo().getCard().length() - 4)) + ")");
                                    // Same text as statusText6; this copy is the one read in
                                    // onClick and forwarded as the bill account.
                                    binding.statusText7.setText((applicationStatusBean.getData() == null || applicationStatusBean.getData().getCardInfo() == null ? null : applicationStatusBean.getData().getCardInfo().getBank()) + "(" + (applicationStatusBean.getData() == null || applicationStatusBean.getData().getCardInfo() == null || applicationStatusBean.getData().getCardInfo().getCard() == null ? null : applicationStatusBean.getData().getCardInfo().getCard().substring(applicationStatusBean.getData().getCardInfo().getCard().length() - 4)) + ")");
                                    break;
                                case 11:
                                case 12:
                                case 13:
                                    // These codes clear the stored login, and the CLEAR_TASK plus
                                    // NEW_TASK flags start login in a fresh task so that no
                                    // earlier screen remains behind it.
                                    LoginHelper.logout(getMmkv());
                                    Intent intentLog = new Intent(LoanAty.this, LoginAty.class)
                                            .putExtra("myFrom", "拒量流程token认证失效")
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intentLog);
                                    break;
                                default:
                                    // Any other status shows the server's msg text in an error
                                    // toast.
                                    ToastDialog toastDialog = new ToastDialog(LoanAty.this);
                                    toastDialog.show(applicationStatusBean.getMsg(), R2.Mipmap.iv_error);
                                    toastDialog.cancel();
                                    break;
                            }
                        }
                    });
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked JSONException; sneakyThrow rethrows it, or
            // anything else caught, without declaring or wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init();
        if (getIntent() != null) {
            where = getIntent().getIntExtra("where", 0);
            productId = String.valueOf(getIntent().getStringExtra("productId"));
        }
        // Spins the icon from its current angle to 360° over one second, with a repeat count of -1
        // so it repeats until cancelled.
        animator = ObjectAnimator.ofFloat(binding.statusIcon1, "rotation", 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new DecelerateInterpolator());
        if (where == 0) {
            binding.statusText8.setText("放款中");
            binding.statusIcon1.setVisibility(View.VISIBLE);
            binding.statusIcon2.setVisibility(View.GONE);
            animator.start();
            binding.contentText.setText("放款中");
            binding.resultText.setText("刷新放款结果");
            binding.progressText.setText("正在放款中...");
            binding.progressText.setTextColor(getResources().getColor(R2.Color2.red));
            // The Handler is created here in initData and posts to that thread's looper; after 1.5
            // s the screen moves to the success state whatever the status request returns.
            new Handler().postDelayed(() -> showRepaySuccess(), 1500);
        } else {
            showRepaySuccess();
        }
        //查询审核状态
        queryApplicationStatus();
    }

    @Override
    public @NonNull View createContentView() {
        binding = AtyLoanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.backLayout.setOnClickListener(this);
        binding.resultText.setOnClickListener(this);
    }

    /**
     * Puts the screen in the success state; only after this does the result text read "查看账单",
     * which is what onClick checks for.
     */
    public final void showRepaySuccess() {
        //显示放款成功
        binding.statusText8.setText("放款成功");
        binding.statusIcon1.setVisibility(View.GONE);
        binding.statusIcon2.setVisibility(View.VISIBLE);
        // Stops the infinite rotation; if the animator was never started this has no effect.
        animator.cancel();
        binding.contentText.setText("放款成功");
        binding.resultText.setText("查看账单");
        binding.progressText.setText("放款成功");
        binding.progressText.setTextColor(getResources().getColor(R2.Color2.green));
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R2.Id.ll_back) {
            finish();
        } else if (id == R2.Id.tv_result) {
            // Navigation is keyed on the label text, so taps during the in-progress phase
            // ("刷新放款结果") do nothing.
            if (binding.resultText.getText().toString().equals("查看账单")) {
                Intent intent = new Intent(this, BillAty.class);
                intent.putExtra("money", totalRepay);
                intent.putExtra("term", binding.statusText5.getText().toString());
                intent.putExtra("repaid", binding.statusText4.getText().toString());
                intent.putExtra("bank", binding.statusText7.getText().toString());
                startActivity(intent);
                // This page is finished after launching the bill, so going back from BillAty skips
                // it.
                finish();
            }
        }
    }

    // Rethrows any throwable unchanged, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
