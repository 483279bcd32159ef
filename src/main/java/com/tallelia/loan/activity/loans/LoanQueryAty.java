/*
 * Shows the signed-in user's loan repayment plan and decides where the user goes on leaving the
 * screen. On creation, initData starts a spinning loading icon and calls loadLoanPlan, which
 * fetches the plan and fills the amount, term, first installment, repayment day, bank card and
 * repayment type. The fields it sets (months, firstAmount, loanStartTime, repaymentDay,
 * repaymentMode) are later read by the bottom-sheet RepaymentPlanDialog to list one row per month.
 * When whereFrom is 0, leaving through the back button or back key first calls syncModuleConfig,
 * which sends an encrypted request and stores flags for other screens before finishing; otherwise
 * it sets a refresh flag and finishes at once.
 */
package com.tallelia.loan.activity.loans;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.HomePageRenderBean;
import com.tallelia.loan.bean.LoanRepaymentPlanBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import unnamed.ActivityLoanQueryBinding;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.DateFormatter;
import unnamed.DialogRepaymentPlanBinding;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.ItemRepaymentPlanBinding;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;

public final class LoanQueryAty extends BaseAty {
    /**
     * Set in createContentView; every other method reads it, so that method must run before
     * initData or initListener.
     */
    public ActivityLoanQueryBinding binding;
    @Nullable
    public ObjectAnimator rotationAnimator;
    /**
     * Read from the launching intent; 0 when the extra is absent, which selects the module-config
     * path on exit.
     */
    public int whereFrom;
    @NonNull
    public String months = "12";
    @NonNull
    public String firstAmount = "0";
    /**
     * Base for the dialog's monthly dates; keeps the object-creation time unless a stored loan
     * date replaces it.
     */
    public long loanStartTime = System.currentTimeMillis();
    @NonNull
    public String repaymentDay = "";
    // 1 when the repayment day is taken from the server's plan instead of a stored loan date
    public int repaymentMode;
    /**
     * Time of the last click seen by isDoubleClick; 0 at start, so the first click is never
     * treated as a double click.
     */
    public long lastClickTime;

    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();

        if (getIntent() != null) {
            whereFrom = getIntent().getIntExtra("whereFrom", 0);
        }

        // Rotates the loading icon to 360 degrees once per second without end; onDestroy cancels
        // it.
        rotationAnimator = ObjectAnimator.ofFloat(binding.loadingIcon, "rotation", 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();

        // Loads the bold font from the app assets for the loan amount figure.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "DINPro_Bold.otf");
        binding.tvLoanAmount.setTypeface(typeface);

        loadLoanPlan();
    }

    @NonNull
    @Override
    public View createContentView() {
        binding = ActivityLoanQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvPlan.setOnClickListener(this);
    }

    /**
     * Skips the request entirely when checkProxy reports true; otherwise shows the loading view
     * and posts with the stored token as a bearer header.
     */
    public void loadLoanPlan() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;

        try {
            // The loading view is toggled inside try blocks so that a failure there does not stop
            // the request or the reply handling.
            binding.loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.post().url("https://api.lending.example/v2/user/queryLoanPlan")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // A failed request only hides the loading view and logs; the default field
                        // values stay in place.
                        Logger.tag("loanRepaymentPlanError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.log(Log.ERROR, response);

                        // The UI is filled only when status is 1 and data is present; any other
                        // reply leaves the screen as it was.
                        LoanRepaymentPlanBean loanRepaymentPlanBean = GsonHolder.getGson().fromJson(response, LoanRepaymentPlanBean.class);
                        if (loanRepaymentPlanBean.getStatus() == 1 && loanRepaymentPlanBean.getData() != null) {
                            binding.tvLoanAmount.setText(loanRepaymentPlanBean.getData().getLoanAmount());
                            // Stored for the dialog, which multiplies it by firstAmount and uses
                            // it as the row count.
                            months = loanRepaymentPlanBean.getData().getRepaymentStage();
                            binding.tvRepaymentStage.setText(months + "个月");
                            firstAmount = loanRepaymentPlanBean.getData().getRepaymentAmount();
                            String money = "<font color=\"#000000\">首期</font><font color=\"#FFD000\">" + firstAmount + "</font>";
                            binding.tvPlan.setText(Html.fromHtml(money));

                            // A stored loan date of 0 means none was saved, so the server's
                            // repayment text is shown and the dialog switches to mode 1.
                            if (getMmkv().decodeLong("LoanYearMonthDay", 0L) == 0L) {
                                binding.tvRepaymentTime.setText(loanRepaymentPlanBean.getData().getRepaymentTime());
                                repaymentMode = 1;
                                // Drops the first two characters and the last one, matching the
                                // prefix and suffix built in the else branch; a five-character
                                // value with 15 in the middle gives repaymentDay 15.
                                repaymentDay = loanRepaymentPlanBean.getData().getRepaymentTime().substring(2, loanRepaymentPlanBean.getData().getRepaymentTime().length() - 1);
                            } else {
                                // From here on, dialog rows count months from the stored loan date
                                // instead of the object-creation time.
                                loanStartTime = getMmkv().decodeLong("LoanYearMonthDay");

                                // Characters from index 8 of a yyyy-MM-dd string are the two-digit
                                // day, so a date ending in -05 gives 05, which is shown as 5.
                                final String day = DateFormatter.format(getMmkv().decodeLong("LoanYearMonthDay"), "yyyy-MM-dd").substring(8);
                                if (day.startsWith("0")) {
                                    binding.tvRepaymentTime.setText("每月" + day.substring(1) + "号");

                                } else {
                                    binding.tvRepaymentTime.setText("每月" + day + "号");
                                }
                            }

                            binding.tvBankCard.setText(loanRepaymentPlanBean.getData().getBankCard());
                            binding.tvRepaymentType.setText(loanRepaymentPlanBean.getData().getRepaymentType());
                        }
                    }
                });
    }

    @Override
    public void onClick(@NonNull final View v) {
        final int id = v.getId();
        if (id == R.id.ll_back) {
            // Both branches are guarded by the 800 ms check so a quick second tap cannot send a
            // second config request or finish twice.
            if (!isDoubleClick()) {
                if (whereFrom == 0) {
                    syncModuleConfig();
                } else {
                    getMmkv().encode("ProgressQueryRefresh", true);
                    finish();
                }
            }
        } else if (id == R.id.tv_plan) {
            // The activity is checked first because a dialog cannot be shown on a destroyed
            // activity's window.
            if (!isDoubleClick() && !ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                new RepaymentPlanDialog(this).show();
            }
        }
    }

    /**
     * Builds a JSON payload from stored user and channel ids, encrypts it and posts it as the data
     * parameter, then finishes only on a failed request or a status-1 reply; any other status
     * leaves the screen open.
     */
    private void syncModuleConfig() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;

        try {
            binding.loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final JSONObject object = new JSONObject();
        final String encrypt;
        try {
            object.put("client", "android");
            object.put("source", "1");
            object.put("userId", getMmkv().decodeString("USER_ID", ""));
            object.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            object.put("moduleKey", "loanPage");

            // JSONObject.toString escapes a slash as a backslash followed by a slash, so every
            // backslash is removed before encrypting; this also removes any backslash the ids
            // themselves contain.
            final String replace = object.toString().replace("\\", "");
            encrypt = CryptoUtils.encrypt(replace, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        } catch (Exception e) {
            // A failure while building or encrypting is rethrown unchecked, so no request is sent.
            throw new RuntimeException(e);
        }

        OkHttpUtils.post().url("https://api.lending.example/v2/user/engine/selectModuleConfig").addParams("data", encrypt).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Logger.tag("isDistributeError").e(String.valueOf(e));
                        // A failed request still closes the screen, with no flags written.
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            final BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            if (baseBean.getStatus() == 1) {
                                // The reply data is encrypted and is decrypted with a separate key
                                // before being parsed.
                                final String decrypt = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                Logger.log(Log.ERROR, decrypt);
                                final HomePageRenderBean homePageRenderBean = GsonHolder.getGson().fromJson(decrypt, HomePageRenderBean.class);
                                // Only an isDistribute value of exactly 1 stores true; every other
                                // value stores false.
                                if (homePageRenderBean.isDistribute() == 1) {
                                    getMmkv().encode("GoToOnResume", true);
                                } else {
                                    getMmkv().encode("GoToOnResume", false);
                                }

                                // Written on every status-1 reply, before finishing.
                                getMmkv().encode("CompleteLoan", true);
                                finish();
                            }
                        } catch (Exception e) {
                            // Any parse or decrypt failure is rethrown unchecked from the callback
                            // instead of being handled here.
                            throw new RuntimeException(e);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinite repeat from running after the activity is gone; nulling
        // prevents a second cancel.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, @Nullable final KeyEvent event) {
        // Back is always consumed. When whereFrom is 0 the screen closes after a successful
        // module-config reply or a failed request; on a proxy hit it stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (whereFrom == 0) {
                syncModuleConfig();
            } else {
                getMmkv().encode("ProgressQueryRefresh", true);

                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // True when the previous click was less than 800 ms ago.
    private boolean isDoubleClick() {
        final long now = System.currentTimeMillis();
        final boolean doubleClick = now - lastClickTime < 800L;
        // The time is stored even on a rejected click, so taps kept under 800 ms apart are all
        // rejected. Example: clicks at 0, 500 and 1000 ms give false, true and true.
        lastClickTime = now;

        return doubleClick;
    }

    /**
     * Bottom sheet that shows the total repayment and one row per installment, reading the
     * activity's plan fields at creation time.
     */
    public final class RepaymentPlanDialog extends Dialog {
        public DialogRepaymentPlanBinding dialogBinding;

        public RepaymentPlanDialog(@NonNull Context context) {
            super(context, R.style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            dialogBinding = DialogRepaymentPlanBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Stretches the dialog to the full screen width; with bottom gravity it behaves as a
            // bottom sheet.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);

            // Total equals installment count times the first amount with commas removed; months 12
            // and 1,234.50 give 14814.00. A non-numeric value throws here and the dialog fails to
            // build.
            final float totalAmount = Integer.parseInt(months) * Float.parseFloat(firstAmount.replace(",", ""));
            dialogBinding.tvTotalAmount.setText(String.valueOf(new DecimalFormat("0.00").format(totalAmount)));
            dialogBinding.rvPlan.setLayoutManager(new LinearLayoutManager(LoanQueryAty.this));
            dialogBinding.rvPlan.setAdapter(new PlanMonthAdapter(LoanQueryAty.this));
            dialogBinding.close.setOnClickListener(v -> dismiss());
        }

        /**
         * Produces one row per month, each with the same amount and a date a whole number of
         * months after loanStartTime.
         */
        public final class PlanMonthAdapter extends RecyclerView.Adapter<PlanMonthAdapter.PlanItemViewHolder> {
            @NonNull
            public final Context context;

            public PlanMonthAdapter(@NonNull Context context) {
                this.context = context;
            }

            @Override
            public void onBindViewHolder(@NonNull PlanItemViewHolder holder, int position) {
                final Calendar calendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String date;
                try {
                    calendar.setTime(new Date(loanStartTime));
                    // Row 0 is one month after the start, row 1 two months after, and so on.
                    calendar.add(Calendar.MONTH, position + 1);
                    date = String.valueOf(dateFormat.format(calendar.getTime()));
                } catch (Exception e) {
                    // On any failure the date falls back to the current time plus the same offset.
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MONTH, position + 1);
                    date = String.valueOf(dateFormat.format(calendar.getTime()));
                }

                TextView timeView = holder.getTimeView();
                if (repaymentMode == 1) {
                    // The first eight characters of the formatted date are the year and month with
                    // their markers, so mode 1 keeps them and swaps in repaymentDay as the day.
                    timeView.setText(date.substring(0, 8) + repaymentDay + "日");
                } else {
                    timeView.setText(date);
                }
                // Every row shows the first-installment amount; later installments are not fetched
                // separately.
                holder.getMoneyView().setText(firstAmount);
            }

            @NonNull
            @Override
            public PlanItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemRepaymentPlanBinding itemBinding = ItemRepaymentPlanBinding.inflate(LayoutInflater.from(context), parent, false);
                return new PlanItemViewHolder(itemBinding);
            }

            @Override
            public int getItemCount() {
                // Re-parsed on each call, so the row count follows months as it stands when the
                // list asks.
                return Integer.parseInt(months);
            }

            public final class PlanItemViewHolder extends RecyclerView.ViewHolder {
                @NonNull
                public final TextView timeView;
                @NonNull
                public final TextView moneyView;

                public PlanItemViewHolder(@NonNull ItemRepaymentPlanBinding itemBinding) {
                    super(itemBinding.getRoot());
                    timeView = itemBinding.time;
                    moneyView = itemBinding.money;
                }

                @NonNull
                public TextView getMoneyView() {
                    return moneyView;
                }

                @NonNull
                public TextView getTimeView() {
                    return timeView;
                }
            }
        }
    }
}
