/*
 * Runs a loan withdrawal screen. On start it fetches the user profile and then an encrypted credit
 * configuration that supplies the borrowing limit, the selectable terms with their yearly rates,
 * and the agreement links; on every resume it refreshes the payout bank card. The user enters an
 * amount and picks a term, purpose and card, and the next button checks these before posting the
 * application and opening a result screen. The fields term, interestRate, creditCycles, interests,
 * maxLoan and bankId are written by the network callbacks and the term dialog, and read by the
 * click handlers, the bottom dialogs and the first-instalment calculation. Back goes through a
 * second configuration request, whose answer is saved to local storage before the screen closes.
 */
package com.tallelia.loan.activity.loans;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.R2;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CreditAllocationBean;
import com.tallelia.loan.bean.HomePageRenderBean;
import com.tallelia.loan.bean.LoanQueryBankBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.UserInfoBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.DateFormatter;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.PurposeDialogBinding;
import unnamed.RepaymentPlanDialogBinding;
import unnamed.RepaymentPlanItemBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.TermDialogBinding;
import unnamed.TermItemBinding;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import unnamed.WithdrawBinding;

public final class WithdrawAty extends BaseAty {
    /**
     * Assigned in createContentView and read by nearly every method and inner dialog, so anything
     * that runs before inflation would fail on it.
     */
    public WithdrawBinding binding;
    /**
     * Taken from the launching intent, 0 when absent, and only passed on to the result screen
     * after a successful submission.
     */
    public int whereFrom;
    @NonNull
    public String bankId = "";
    @NonNull
    public String maxLoan = "";
    /**
     * Time of the last click seen by isFastClick, updated on every call, including rejected ones.
     */
    public long lastClickTime;
    @NonNull
    public ArrayList<String> creditCycles = new ArrayList<>();
    @NonNull
    public String term = "";
    @NonNull
    public ArrayList<CreditAllocationBean.Interests> interests = new ArrayList<>();
    @NonNull
    public String interestRate = "";
    @Nullable
    public ObjectAnimator loadingAnimator;

    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R2.Color2.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33)
                .init();
        if (getIntent() != null)
            whereFrom = getIntent().getIntExtra("whereFrom", 0);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "DINPro_Bold.otf");
        binding.etMoney.setTypeface(typeface);

        // With a single target value, the animator rotates from the view's current rotation to 360
        // degrees, repeating each second until onDestroy cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f);
        loadingAnimator.setDuration(1000); // 动画持续时间
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE); // 循环
        loadingAnimator.setInterpolator(new DecelerateInterpolator());  // 插值器
        loadingAnimator.start();  //开始动画旋转

        // Starts the chain loadUserInfo then applyCreditAllocation; the limit, terms and rate stay
        // empty until both replies arrive.
        loadUserInfo();
    }

    @Override
    @NonNull
    public View createContentView() {
        binding = WithdrawBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.tvAll.setOnClickListener(this);
        binding.tvTerm.setOnClickListener(this);
        binding.tvPlan.setOnClickListener(this);
        binding.tvBank.setOnClickListener(this);
        binding.tvUse.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0)
                    return;

                // Recalculates only for whole multiples of 100 once a rate and term are loaded.
                // Example: 10000 at 12% over 12 months gives monthly interest 10000*12/100/12 =
                // 100 plus principal 10000/12 = 833.33, so the label shows 933.33. Other amounts
                // keep the previous label.
                if (Integer.parseInt(String.valueOf(binding.etMoney.getText())) % 100 == 0 &&
                        !TextUtils.isEmpty(interestRate) && !TextUtils.isEmpty(term)) {
                    float m1 = Float.parseFloat(String.valueOf(binding.etMoney.getText())) *
                            Float.parseFloat(interestRate) / 100 / 12;
                    float m2 = Float.parseFloat(String.valueOf(binding.etMoney.getText())) /
                            Integer.parseInt(term);
                    float m3 = m1 + m2;
                    String money = new DecimalFormat("0.00").format(m3);
                    // The label is a two-character prefix followed by the amount. The plan click
                    // and submitLoan strip exactly two characters with substring(2), so the prefix
                    // length must stay two.
                    String str = "<font color=\"#000000\">首期</font><font color=\"#FFD000\">" +
                            money + "</font>";
                    binding.tvPlan.setText(Html.fromHtml(str));
                }
            }
        });
    }

    //查询个人信息
    private void loadUserInfo() {
        // When the proxy check reports true, nothing is requested and the loading overlay is never
        // shown.
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;

        try {
            binding.llLoading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Authenticated with the stored token, or with an empty token when none is stored.
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/selectUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception error) {
                            error.printStackTrace();
                        }

                        Logger.tag("queryUserInfoError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // On status 1 the overlay is left visible and the profile goes to
                        // applyCreditAllocation, whose reply hides it, so one overlay spans both
                        // requests. Any other status hides it and shows the server message.
                        QueryUserInfoBean queryUserInfoBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
                        if (queryUserInfoBean.getStatus() == 1) {
                            applyCreditAllocation(queryUserInfoBean.getData());
                        } else {
                            try {
                                binding.llLoading.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            ToastDialog toastDialog = new ToastDialog(WithdrawAty.this);
                            toastDialog.show(queryUserInfoBean.getMsg(), R2.Mipmap.iv_error);
                            toastDialog.cancel();
                        }
                    }
                });
    }

    //查询授信配置
    public final void applyCreditAllocation(UserInfoBean userInfoBean) {
        // Same proxy guard as the other requests; when it returns early the overlay shown by
        // loadUserInfo stays visible.
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;

        // Request body identifying the client, user and channel, asking for the creditExtension
        // module configuration.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "creditExtension");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String s1 = jsonObject.toString();
        // Every backslash is stripped from the serialized JSON, which also removes escapes such as
        // an escaped slash, before the text is encrypted.
        String s2 = s1.replace("\\", "");
        // Encrypted with the encrypt key and sent as the form parameter data, without the
        // Authorization header used by the other calls.
        String s3 = CryptoUtils.encrypt(s2, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
                .addParams("data", s3)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception error) {
                            error.printStackTrace();
                        }

                        Logger.tag("creditAllocationError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The overlay is hidden whatever the status, ending the overlay that
                            // loadUserInfo showed.
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BaseBean dataBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (dataBean.getStatus() == 1) {
                            // The data field of the reply is decrypted with the separate decrypt
                            // key and then parsed as the credit configuration.
                            String s4 = CryptoUtils.decrypt(dataBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, s4);
                            CreditAllocationBean creditAllocationBean = GsonHolder.getGson()
                                    .fromJson(s4, CreditAllocationBean.class);
                            // Each component is inspected by key; only the credit-line and
                            // agreement keys are handled, and a missing or empty list leaves the
                            // screen unconfigured.
                            if (creditAllocationBean.getComponents() != null &&
                                    creditAllocationBean.getComponents().size() > 0) {
                                // Collected across all components, so the agreement sentence
                                // reflects every agreement component in the reply.
                                ArrayList<ProtocolBean> protocolList = new ArrayList<>();
                                for (int i = 0; i < creditAllocationBean.getComponents().size(); i++) {
                                    //授信信息
                                    if ("creditExtFK".equals(creditAllocationBean.getComponents().get(i)
                                            .getComponentKey()) && creditAllocationBean.getComponents()
                                            .get(i).getComponentAttributes() != null &&
                                            creditAllocationBean.getComponents().get(i).getComponentAttributes()
                                                    .size() > 0 && creditAllocationBean.getComponents()
                                            .get(i).getComponentAttributes().get(0) != null) {
                                        // Only the first attribute of the credit component
                                        // supplies the limit and the interest list.
                                        maxLoan = String.valueOf(creditAllocationBean.getComponents()
                                                .get(i).getComponentAttributes().get(0)
                                                .getCreditLine());
                                        binding.etMoney.setHint("最多可借" + maxLoan);
                                        if (creditAllocationBean.getComponents()
                                                .get(i).getComponentAttributes().get(0)
                                                .getInterests() != null && creditAllocationBean.getComponents()
                                                .get(i).getComponentAttributes().get(0)
                                                .getInterests().size() > 0) {
                                            interests = creditAllocationBean.getComponents()
                                                    .get(i).getComponentAttributes().get(0)
                                                    .getInterests();
                                            // Each entry's creditCycle is a comma-separated list.
                                            // Entries "3,6" and "12" yield creditCycles 3, 6, 12,
                                            // and the assignment below then selects 3.
                                            for (int j = 0; j < interests.size(); j++) {
                                                List<String> termList = StringsKt.split(interests.get(j).getCreditCycle(),
                                                        new String[]{","},
                                                        false,
                                                        0);
                                                for (int k = 0; k < termList.size(); k++) {
                                                    creditCycles.add(termList.get(k));
                                                }
                                            }
                                            // The assignment inside the ternary also stores the
                                            // default term: the first cycle when any exist,
                                            // otherwise "12".
                                            binding.tvTerm.setText(creditCycles.size() > 0 ?
                                                    (term = creditCycles.get(0)) + "个月" :
                                                    (term = "12") + "个月");
                                            // The default rate comes from the first interest
                                            // entry, the same entry whose list supplied the first
                                            // cycle.
                                            interestRate = interests.get(0).getYearInterest();
                                            binding.tvInterest.setText(interestRate + "%");
                                        }
                                    }

                                    //借款协议
                                    if ("creditAgreementFK".equals(creditAllocationBean.getComponents().get(i)
                                            .getComponentKey()) && creditAllocationBean.getComponents()
                                            .get(i).getComponentAttributes() != null &&
                                            creditAllocationBean.getComponents()
                                                    .get(i).getComponentAttributes().size() > 0) {
                                        // Titles and links are copied first; the user-specific
                                        // link parameters are added in the second pass below.
                                        ArrayList<ProtocolBean> tempProtocolList = new ArrayList<>();
                                        for (int j = 0; j < creditAllocationBean.getComponents().get(i)
                                                .getComponentAttributes().size(); j++) {
                                            ProtocolBean protocolBean = new ProtocolBean();
                                            protocolBean.setTitle(String.valueOf(creditAllocationBean
                                                    .getComponents().get(i)
                                                    .getComponentAttributes().get(j)
                                                    .getTitle()));
                                            protocolBean.setLink(String.valueOf(creditAllocationBean
                                                    .getComponents().get(i)
                                                    .getComponentAttributes().get(j)
                                                    .getLink()));
                                            protocolBean.setAgreeType(creditAllocationBean
                                                    .getComponents().get(i)
                                                    .getComponentAttributes().get(j)
                                                    .getAgreeType());
                                            tempProtocolList.add(protocolBean);
                                        }

                                        if (tempProtocolList.size() > 0) {
                                            for (int j = 0; j < tempProtocolList.size(); j++) {
                                                ProtocolBean protocolBean = new ProtocolBean();
                                                protocolBean.setTitle(tempProtocolList.get(j).getTitle());
                                                protocolBean.setAgreeType(tempProtocolList.get(j).getAgreeType());
                                                //若链接原来就带参，则在原链接的基础上追加即可
                                                if (tempProtocolList.get(j).getAgreeType() == 6) {
                                                    String newLink;
                                                    // The separator depends on whether the link already
                                                    // has a query: a link without a question mark gets
                                                    // "?name=...", and one with "?" gets "&name=..." so
                                                    // existing parameters are kept.
                                                    if (StringsKt.contains(tempProtocolList.get(j).getLink(),
                                                            "?",
                                                            false)) {
                                                        newLink = tempProtocolList.get(j).getLink() + "&name="
                                                                + userInfoBean.getCnName() + "&userId=" +
                                                                userInfoBean.getId() + "&mobilePhone=" +
                                                                userInfoBean.getMobilePhone() + "&applyTime="
                                                                + DateFormatter.format(System.currentTimeMillis());
                                                    } else {
                                                        newLink = tempProtocolList.get(j).getLink() + "?name="
                                                                + userInfoBean.getCnName() + "&userId=" +
                                                                userInfoBean.getId() + "&mobilePhone=" +
                                                                userInfoBean.getMobilePhone() + "&applyTime="
                                                                + DateFormatter.format(System.currentTimeMillis());
                                                    }
                                                    protocolBean.setLink(newLink);
                                                } else {
                                                    protocolBean.setLink(tempProtocolList.get(j).getLink());
                                                }
                                                protocolList.add(protocolBean);
                                            }
                                        }

                                        // The sentence is a nine-character fixed prefix followed
                                        // by every title with no separator; each title becomes its
                                        // own clickable range.
                                        if (protocolList.size() > 0) {
                                            binding.llProtocol.setVisibility(View.VISIBLE);
                                            SpannableStringBuilder ssb = new SpannableStringBuilder();
                                            ssb.append("我已阅读并同意签署");
                                            for (int j = 0; j < protocolList.size(); j++) {
                                                ssb.append(protocolList.get(j).getTitle());
                                            }
                                            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(
                                                    Color.parseColor("#9A9A9A"));
                                            // Grey colour over characters 0 to 9, which is exactly
                                            // the fixed prefix.
                                            ssb.setSpan(colorSpan1,
                                                    0, 9,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            // Link ranges are cumulative offsets from 9. With
                                            // titles of length 4 and 6, the spans cover 9 to 13
                                            // and 13 to 19.
                                            switch (protocolList.size()) {
                                                case 1:
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(0)
                                                                    .getLink()),
                                                            9,
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                                case 2:
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(0)
                                                                    .getLink()),
                                                            9,
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(1)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                                case 3:
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(0)
                                                                    .getLink()),
                                                            9,
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(1)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(2)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                                case 4:
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(0)
                                                                    .getLink()),
                                                            9,
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(1)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(2)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(3)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length() +
                                                                    protocolList.get(3).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                                // Five or more agreements: only the first five
                                                // titles get link spans, and any further titles
                                                // appear as plain text.
                                                default:
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(0)
                                                                    .getLink()),
                                                            9,
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(1)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(2)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(3)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length() +
                                                                    protocolList.get(3).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    ssb.setSpan(new ProtocolLinkSpan(protocolList.get(4)
                                                                    .getLink()),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length() +
                                                                    protocolList.get(3).getTitle().length(),
                                                            9 +
                                                                    protocolList.get(0).getTitle().length() +
                                                                    protocolList.get(1).getTitle().length() +
                                                                    protocolList.get(2).getTitle().length() +
                                                                    protocolList.get(3).getTitle().length() +
                                                                    protocolList.get(4).getTitle().length(),
                                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                            }
                                            // Without a LinkMovementMethod the ClickableSpans
                                            // would not receive taps.
                                            binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
                                            // Transparent highlight so a tapped title does not
                                            // flash a background.
                                            binding.tvProtocol.setHighlightColor(getResources()
                                                    .getColor(android.R.color.transparent));
                                            binding.tvProtocol.setText(ssb);
                                        } else {
                                            // With no agreements the row is hidden but keeps its
                                            // space, and the checkbox is pre-ticked so the
                                            // agreement check in onClick passes.
                                            binding.llProtocol.setVisibility(View.INVISIBLE);
                                            binding.cbSelected.setChecked(true);
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastDialog toastDialog = new ToastDialog(WithdrawAty.this);
                            toastDialog.show(dataBean.getMsg(), R2.Mipmap.iv_error);
                            toastDialog.cancel();
                        }
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R2.Id.tv_all) {
            // Setting the text triggers afterTextChanged, so the instalment label updates when the
            // limit is a multiple of 100.
            binding.etMoney.setText(maxLoan);
        } else if (v.getId() == R2.Id.tv_term) {
            if (isFastClick())
                return;

            if (ToolUtils.INSTANCE.isActivityDestroyed(this))
                return;

            // The term dialog opens only after the configuration has supplied cycles.
            if (creditCycles.size() <= 0)
                return;

            // The dialog receives the amount as it is now; it recomputes the instalment from that
            // value even if the field changes while the dialog is open.
            new TermDialog(this, binding.tvTerm, binding.tvInterest,
                    String.valueOf(binding.etMoney.getText()), binding.tvPlan).show();
        } else if (v.getId() == R2.Id.tv_plan) {
            if (isFastClick())
                return;

            if (ToolUtils.INSTANCE.isActivityDestroyed(this))
                return;

            if (!TextUtils.isEmpty(binding.tvPlan.getText().toString())) {
                // Drops the two-character prefix so the dialog gets only the amount, for example
                // 933.33.
                String temp = binding.tvPlan.getText().toString().substring(2);
                new RepaymentPlanDialog(this, temp).show();
            }
        } else if (v.getId() == R2.Id.tv_bank) {
            if (isFastClick())
                return;

            Intent intent = new Intent(this, BankcardInfoAty.class);
            // The card screen is opened with where set to 1; onResume reloads the card when this
            // screen comes back.
            intent.putExtra("where", 1);
            startActivity(intent);
        } else if (v.getId() == R2.Id.tv_use) {
            if (isFastClick())
                return;

            if (ToolUtils.INSTANCE.isActivityDestroyed(this))
                return;

            new PurposeDialog(this, binding.tvUse).show();
        } else if (v.getId() == R2.Id.tv_next) {
            // The checks below run in order and each stops at its first failure: empty amount, not
            // a multiple of 100, no card, no purpose, box unticked, above the limit.
            if (isFastClick())
                return;

            if (String.valueOf(binding.etMoney.getText()).length() == 0) {
                Toast.makeText(this, "请输入借款金额", Toast.LENGTH_SHORT).show();
                return;
            }
            if (Integer.parseInt(String.valueOf(binding.etMoney.getText())) % 100 != 0) {
                Toast.makeText(this, "借款金额必须为100整数倍", Toast.LENGTH_SHORT).show();
                return;
            }
            // These compare against the placeholder texts, so the placeholders set in the layout
            // and in loadBankCard must match these strings.
            if (binding.tvBank.getText().toString().equals("添加收款卡")) {
                Toast.makeText(this, "请添加收款银行卡", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.tvUse.getText().toString().equals("请选择借款用途")) {
                Toast.makeText(this, "请选择借款用途", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!binding.cbSelected.isChecked()) {
                Toast.makeText(this, "请阅读并勾选页面协议", Toast.LENGTH_SHORT).show();
                return;
            }
            // Amounts are compared as longs, for example 20000 against a limit of 15000 shows the
            // limit message.
            if (Long.parseLong(String.valueOf(binding.etMoney.getText())) > Long.parseLong(maxLoan)) {
                Toast.makeText(this, "最多可借" + maxLoan, Toast.LENGTH_SHORT).show();
                return;
            }
            submitLoan();
        }
    }

    //新借款申请
    public final void submitLoan() {
        // When the proxy check returns true, the click does nothing.
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;

        try {
            binding.llLoading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Amount, term, yearly rate, card id, purpose label and first instalment are all sent
            // as strings.
            jsonObject.put("loanAmount", String.valueOf(binding.etMoney.getText()));
            jsonObject.put("loanStage", term);
            jsonObject.put("interestRate", interestRate);
            jsonObject.put("bankId", bankId);
            jsonObject.put("purpose", binding.tvUse.getText().toString());
            // The first instalment is read back from the label without its two-character prefix,
            // so it is whatever the last recalculation displayed.
            jsonObject.put("repaymentAmount", binding.tvPlan.getText().toString().substring(2));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The body is sent as plain JSON in the data parameter, unlike the encrypted configuration
        // requests.
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/newLoanRe")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception error) {
                            error.printStackTrace();
                        }

                        Logger.tag("loanNewRecordError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.log(Log.ERROR, response);
                        BaseBean dataBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (dataBean.getStatus() == 1) {
                            // On success the submission time in milliseconds is saved before the
                            // result screen opens.
                            getMmkv().encode("LoanYearMonthDay", System.currentTimeMillis());

                            Intent intent = new Intent(WithdrawAty.this, LoanResultAty.class);
                            intent.putExtra("whereFrom", whereFrom);
                            intent.putExtra("money", String.valueOf(binding.etMoney.getText()));
                            intent.putExtra("term", term);
                            startActivity(intent);
                            // Finishing removes this screen, so back from the result screen does
                            // not return here.
                            finish();
                        } else {
                            ToastDialog toastDialog = new ToastDialog(WithdrawAty.this);
                            toastDialog.show(dataBean.getMsg(), R2.Mipmap.iv_error);
                            toastDialog.cancel();
                        }
                    }
                });
    }

    /**
     * Bottom sheet with four fixed purposes; tapping one writes its label into the given TextView
     * and closes the sheet. The next button later checks that label against the placeholder.
     */
    public final class PurposeDialog extends Dialog {
        @NonNull
        public final TextView tv;
        public PurposeDialogBinding binding;

        public PurposeDialog(@NonNull Context context, @NonNull TextView tv) {
            super(context, R2.Style.DialogTransparent);
            this.tv = tv;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = PurposeDialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Full screen width, pinned to the bottom, with the bottom-sheet animation; the other
            // two dialogs use the same window setup.
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            layoutParams.width = displayMetrics.widthPixels;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R2.Style.BottomDialog);

            binding.tvDaily.setText("日常消费");
            binding.tvTravel.setText("出行旅游");
            binding.tvTraining.setText("培训学习");
            binding.tvHome.setText("家居家装");

            binding.tvDaily.setOnClickListener(v -> {
                tv.setText(binding.tvDaily.getText().toString());
                dismiss();
            });
            binding.tvTravel.setOnClickListener(v -> {
                tv.setText(binding.tvTravel.getText().toString());
                dismiss();
            });
            binding.tvTraining.setOnClickListener(v -> {
                tv.setText(binding.tvTraining.getText().toString());
                dismiss();
            });
            binding.tvHome.setOnClickListener(v -> {
                tv.setText(binding.tvHome.getText().toString());
                dismiss();
            });
        }
    }

    /**
     * Bottom sheet listing every entry in creditCycles; choosing one updates the activity's term
     * and rate and the passed term, rate and instalment labels.
     */
    public final class TermDialog extends Dialog {
        @NonNull
        public final TextView myTv;
        @NonNull
        public final TextView myIn;
        /**
         * Amount text captured when the dialog was opened.
         */
        @NonNull
        public final String myl;
        @NonNull
        public final TextView myP;
        public TermDialogBinding binding;

        public TermDialog(@NonNull Context context, @NonNull TextView myTv, @NonNull TextView myIn,
                          @NonNull String myl, @NonNull TextView myP) {
            super(context, R2.Style.DialogTransparent);
            this.myTv = myTv;
            this.myIn = myIn;
            this.myl = myl;
            this.myP = myP;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = TermDialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            layoutParams.width = displayMetrics.widthPixels;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R2.Style.BottomDialog);

            binding.rvTerm.setLayoutManager(new LinearLayoutManager(WithdrawAty.this));
            // The list reads the outer creditCycles directly, so it shows whatever cycles exist at
            // bind time.
            binding.rvTerm.setAdapter(new TermAdapter(WithdrawAty.this, myTv, myIn, myl, myP));
        }

        /**
         * Each row writes the shared term and interestRate fields before updating the labels, so
         * later submits and plan dialogs use the chosen values.
         */
        public final class TermAdapter extends RecyclerView.Adapter<TermAdapter.TermViewHolder> {
            @NonNull
            public final Context context;
            @NonNull
            public final TextView termTv;
            @NonNull
            public final TextView interestTv;
            @NonNull
            public final String myLoan;
            @NonNull
            public final TextView myPlan;

            public TermAdapter(@NonNull Context context, @NonNull TextView termTv,
                               @NonNull TextView iTv, @NonNull String myLoan,
                               @NonNull TextView myPlan) {
                this.context = context;
                this.termTv = termTv;
                this.interestTv = iTv;
                this.myLoan = myLoan;
                this.myPlan = myPlan;
            }

            @NonNull
            @Override
            public TermViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TermItemBinding itemBinding = TermItemBinding.inflate(
                        LayoutInflater.from(context), parent, false);
                return new TermViewHolder(itemBinding);
            }

            @Override
            public void onBindViewHolder(@NonNull TermViewHolder holder, int position) {
                // Row text is the cycle plus a month suffix, and the same text is copied into the
                // term label on selection.
                holder.getTextView().setText(creditCycles.get(position) + "个月");
                holder.getTextView().setOnClickListener(view -> {
                    term = creditCycles.get(position);
                    for (int i = 0; i < interests.size(); i++) {
                        // The rate for a picked term comes from the first interest entry whose
                        // comma-separated cycle text lists that term. If no entry matches, the
                        // previous interestRate is kept.
                        if (StringsKt.split(interests.get(i).getCreditCycle(),
                                new String[]{","}, false, 0).contains(term)) {
                            interestRate = interests.get(i).getYearInterest();
                            break;
                        }
                    }
                    termTv.setText(holder.getTextView().getText().toString());
                    interestTv.setText(interestRate + "%");
                    // Same formula as the amount watcher, using the captured amount: 6000 at 12%
                    // over 6 months gives 60 + 1000 = 1060.00. An empty amount or one that is not
                    // a multiple of 100 leaves the label unchanged.
                    if (!TextUtils.isEmpty(myLoan) && Integer.parseInt(myLoan) % 100 == 0) {
                        float m1 = Float.parseFloat(myLoan) * Float.parseFloat(interestRate) / 100 / 12;
                        float m2 = Float.parseFloat(myLoan) / Integer.parseInt(term);
                        float m3 = m1 + m2;
                        String money = new DecimalFormat("0.00").format(m3);
                        String str = "<font color=\"#000000\">首期</font><font color=\"#FFD000\">" +
                                money + "</font>";
                        myPlan.setText(Html.fromHtml(str));
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                // One row per collected cycle, duplicates included.
                return creditCycles.size();
            }

            public final class TermViewHolder extends RecyclerView.ViewHolder {
                @NonNull
                public final TextView textView;

                public TermViewHolder(@NonNull TermItemBinding itemBinding) {
                    super(itemBinding.getRoot());
                    this.textView = itemBinding.term;
                }

                @NonNull
                public final TextView getTextView() {
                    return textView;
                }
            }
        }
    }


    /**
     * Bottom sheet showing the total repayment and one row per month, each with the same
     * instalment amount.
     */
    public final class RepaymentPlanDialog extends Dialog {
        @NonNull
        public final String money;
        public RepaymentPlanDialogBinding binding;

        public RepaymentPlanDialog(@NonNull Context context, @NonNull String money) {
            super(context, R2.Style.DialogTransparent);
            this.money = money;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = RepaymentPlanDialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            layoutParams.width = displayMetrics.widthPixels;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R2.Style.BottomDialog);

            // Total equals term times instalment: 12 months at 933.33 gives 11199.96, formatted to
            // two decimals.
            float f = Integer.parseInt(term) * Float.parseFloat(money);
            String string = new DecimalFormat("0.00").format(f);
            binding.tvMoney.setText(String.valueOf(string));

            binding.rvPlan.setLayoutManager(new LinearLayoutManager(WithdrawAty.this));
            binding.rvPlan.setAdapter(new RepaymentPlanAdapter(WithdrawAty.this, money));

            binding.btnConfirm.setOnClickListener(v -> dismiss());
        }

        public final class RepaymentPlanAdapter extends RecyclerView.Adapter<RepaymentPlanAdapter.RepaymentPlanViewHolder> {
            @NonNull
            public final Context context;
            @NonNull
            public final String money;

            public RepaymentPlanAdapter(@NonNull Context context, @NonNull String money) {
                this.context = context;
                this.money = money;
            }

            @NonNull
            @Override
            public RepaymentPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RepaymentPlanItemBinding itemBinding = RepaymentPlanItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false);
                return new RepaymentPlanViewHolder(itemBinding);
            }

            @Override
            public void onBindViewHolder(@NonNull RepaymentPlanViewHolder holder, int position) {
                // Row dates are today plus position + 1 months, so the first row is one month from
                // now. Calendar clamps short months, for example the 31st becoming the 30th.
                DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                Calendar calendar1 = Calendar.getInstance();
                Date date1 = new Date();
                calendar1.setTime(date1);
                calendar1.add(Calendar.MONTH, position + 1);
                String d1 = String.valueOf(dateFormat.format(calendar1.getTime()));
                holder.getTimeView().setText(d1);
                // Every row shows the same first-instalment amount.
                holder.getMoneyView().setText(money);
            }

            @Override
            public int getItemCount() {
                // Row count is the selected term parsed as an integer, so "12" gives twelve rows.
                return Integer.parseInt(term);
            }

            public final class RepaymentPlanViewHolder extends RecyclerView.ViewHolder {
                @NonNull
                public final TextView timeView;
                @NonNull
                public final TextView moneyView;

                public RepaymentPlanViewHolder(@NonNull RepaymentPlanItemBinding itemBinding) {
                    super(itemBinding.getRoot());
                    this.timeView = itemBinding.time;
                    this.moneyView = itemBinding.money;
                }

                @NonNull
                public final TextView getMoneyView() {
                    return moneyView;
                }

                @NonNull
                public final TextView getTimeView() {
                    return timeView;
                }
            }
        }
    }

    /**
     * Reloads the card on every resume, including the first one and each return from the card
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBankCard();
    }

    //查询绑定(收款)银行卡
    private void loadBankCard() {
        // When the proxy check returns true, the bank label keeps its current text.
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;

        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/queryBank")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        Logger.tag("loanQueryBankError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        LoanQueryBankBean queryBankBean = GsonHolder.getGson().fromJson(response, LoanQueryBankBean.class);
                        // Any other status leaves the label and bankId unchanged.
                        if (queryBankBean.getStatus() == 1) {
                            // A card counts as present only when data exists and its card text is
                            // non-empty; otherwise the label shows the placeholder that the next
                            // button checks for.
                            boolean isExist = (queryBankBean.getData() != null) &&
                                    (!TextUtils.isEmpty(queryBankBean.getData().getBankCard()));
                            if (isExist) {
                                bankId = queryBankBean.getData().getId();
                            }
                            binding.tvBank.setText(isExist ? queryBankBean.getData().getBankCard() : "添加收款卡");
                        }
                    }
                });
    }

    /**
     * Cancels the endlessly repeating spinner so it does not keep running after the screen is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
    }

    /**
     * Clickable agreement title that opens the agreement screen with its link, drawn in the accent
     * colour without an underline.
     */
    public final class ProtocolLinkSpan extends ClickableSpan {
        @NonNull
        public final String url;

        public ProtocolLinkSpan(@NonNull String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(WithdrawAty.this, ProtocolAty.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Back is intercepted so that leaving waits for the loan-page configuration. If the
        // request returns another status, the activity stays open; if it fails, it closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithResult();
            return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //返回按钮：查询借款页配置，记录是否需要分发后退出
    private void exitWithResult() {
        // When the proxy check returns true, back does nothing and the screen stays open.
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;

        try {
            binding.llLoading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same encrypted request as the credit configuration, but for the loanPage module.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "loanPage");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String s1 = jsonObject.toString();
        String s2 = s1.replace("\\", "");
        String s3 = CryptoUtils.encrypt(s2, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
                .addParams("data", s3)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception error) {
                            error.printStackTrace();
                        }

                        Logger.tag("isDistributeError").e(String.valueOf(e));
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BaseBean dataBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (dataBean.getStatus() == 1) {
                            String s4 = CryptoUtils.decrypt(dataBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, s4);
                            HomePageRenderBean renderBean = GsonHolder.getGson().fromJson(s4, HomePageRenderBean.class);
                            // The isDistribute flag decides the stored GoToOnResume value: 1
                            // stores true, and anything else stores false.
                            if (renderBean.isDistribute() == 1) {
                                getMmkv().encode("GoToOnResume", true);
                            } else {
                                getMmkv().encode("GoToOnResume", false);
                            }
                            // CompleteLoan is always set on this success path, whether or not the
                            // loan was submitted.
                            getMmkv().encode("CompleteLoan", true);
                            finish();
                        }
                    }
                });
    }

    /**
     * Reports a click as too fast when it comes within 800 ms of the previous call. Every call
     * records its time, so taps at 0, 500 and 1000 ms let only the first through, and a tap at
     * 2000 ms is accepted again.
     */
    private boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean flag = currentTimeMillis - lastClickTime < 800;
        lastClickTime = currentTimeMillis;
        return flag;
    }
}
