/*
 * Runs a fifteen-second assessment screen. A Timer ticks every 40 ms on a background thread and
 * posts updates to the UI thread: the progress bar moves on every tick, and on each whole second
 * the countdown label and check-mark images change. The elapsed count and the timer field are
 * shared between the timer thread and those UI callbacks. Order status is queried with ten seconds
 * left and again at zero, when the timer stops and the screen closes. Back presses are swallowed,
 * and destroying the activity cancels the timer.
 */
package com.tallelia.loan.activity.loans;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AssessmentBinding;
import okhttp3.Call;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;

/**
 * 立即评估 AssessmentAty
 */
public final class AssessmentAty extends BaseAty {

    private AssessmentBinding binding;
    /**
     * Milliseconds since the timer started, advanced only on the timer thread in 40 ms steps, so
     * it lands exactly on a multiple of 1000 every 25 ticks.
     */
    private int elapsed = 0;
    private @Nullable Timer timer;

    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init();
        timer = new Timer();
        // The schedule has no initial delay, so the first tick runs at once with elapsed becoming
        // 40.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                elapsed += 40;
                // This tick's value is copied into a final local so the UI-thread lambda still
                // sees it after later ticks advance elapsed.
                final int now = elapsed;
                // Percent of the 15000 ms total, truncated: at 3000 ms this gives 20, and at 15000
                // ms it reaches 100.
                int val = (int) ((elapsed / 15000f) * 100);
                AssessmentAty.this.runOnUiThread(() -> {
                    binding.progressBar.setProgress(val);
                    if (now % 1000 == 0) {
                        // Seconds remaining: at 5000 ms this is 15 - 5 = 10, which sends the first
                        // order query.
                        int cd = 15 - now / 1000;
                        if (cd == 0) {
                            // The timer is stopped before finishing so no later tick posts more
                            // updates, and the return skips the label update for the last second.
                            timer.cancel();
                            requestOrderNode();
                            finish();
                            return;
                        } else if (cd == 5) {
                            binding.hookImage5.setImageResource(R2.Mipmap.iv_hook);
                        } else if (cd == 10) {
                            requestOrderNode();
                        } else if (cd == 12) {
                            binding.hookImage12.setImageResource(R2.Mipmap.iv_hook);
                        }
                        binding.countdownText.setText(cd + "s");
                    }
                });
            }
        }, 0, 40);

    }

    @Override
    public @NonNull View createContentView() {
        binding = AssessmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(@NonNull View v) {

    }

    //查询订单状态
    public final void requestOrderNode() {
        // The request is skipped entirely when the proxy check reports true.
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        OkHttpUtils.post()
                .url("https://api.example/v2/user/queryOrderNode").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int id) {
                        Logger.log(Log.ERROR, json);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(json, BaseBean.class);
                        if (baseBean.getStatus() == 1) {
                            // Data code 1 opens the failure screen, 2 the quota screen and 3 the
                            // loan-query screen, and each of these closes this one. Any other
                            // code, or a status other than 1, leaves the screen as it is.
                            switch (baseBean.getData()) {
                                case "1":
                                    startActivity(new Intent(AssessmentAty.this, LoanFailureAty.class));
                                    finish();
                                    break;
                                case "2":
                                    Intent intentApplyResult = new Intent(AssessmentAty.this, ObtainQuotaAty.class);
                                    intentApplyResult.putExtra("whereFrom", 0);
                                    startActivity(intentApplyResult);
                                    finish();
                                    break;
                                case "3":
                                    //放款查询
                                    Intent intentLoanQuery = new Intent(AssessmentAty.this, LoanQueryAty.class);
                                    intentLoanQuery.putExtra("whereFrom", 0);
                                    startActivity(intentLoanQuery);
                                    finish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        // Errors are only logged, with no retry or navigation.
                        Logger.tag("loanApplyResultError").e(String.valueOf(e));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling here stops ticks that would otherwise touch the binding after the
            // activity is gone.
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // The back key is consumed, so only the countdown or a status reply can leave this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

}
