package com.tallelia.loan.activity.withdraw;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.R;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebCreator;
import com.just.agentweb.WebViewClient;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.activity.VerifiedAty;
import com.tallelia.loan.activity.api.AdditionalInfoAty;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.activity.api.ApiRecognitionAty;
import com.tallelia.loan.activity.api.ApplicationResult1Aty;
import com.tallelia.loan.activity.api.ApplicationResult2Aty;
import com.tallelia.loan.activity.api.ApplicationResult3Aty;
import com.tallelia.loan.activity.api.BankCardInfoAty;
import com.tallelia.loan.activity.api.BasicInfoAty;
import com.tallelia.loan.activity.api.CardVerificationAty;
import com.tallelia.loan.activity.api.MandatoryReadingAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApiApplyBean;
import com.tallelia.loan.bean.ApiProtocolBean;
import com.tallelia.loan.bean.ApiStateBean;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.ESignUrlBean;
import com.tallelia.loan.bean.IsElectronicSignatureBean;
import com.tallelia.loan.bean.MandatoryReadingBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.ProductDetailsRenderBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.SignProtocolBean;
import com.tallelia.loan.bean.UserInfoBean;
import com.tallelia.loan.bean.WhetherToApplyApiBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityRecommendedApiBinding;
import unnamed.ApiConfig;
import okhttp3.Call;
import okhttp3.MediaType;
import unnamed.CryptoUtils;
import unnamed.DateFormatter;
import unnamed.DialogConfirmBinding;
import unnamed.DialogMonthPickerBinding;
import unnamed.DialogSignAgreementBinding;
import unnamed.DialogSigningProgressBinding;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.ItemMonthBinding;
import kotlin.collections.CollectionsKt;
import unnamed.Logger;
import unnamed.LoginHelper;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * Activity holding the page binding and every piece of state the network callbacks share; its
 * dialogs and span are inner classes, so they read and write these fields directly.
 */
public final class RecommendedApiAty extends BaseAty {
    /**
     * Created in createContentView and used by initData, initListener and every network callback
     * to update the page.
     */
    public ActivityRecommendedApiBinding binding;

    /**
     * Endless rotation of the loading icon, started in initData; onDestroy cancels it and clears
     * the reference.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * Response data of querySignFlag, stored even when its status is not 1. The progress dialog
     * and the agree button read its type value to pick the message and the signing request; while
     * it is still null, the non-type-1 branches run.
     */
    public IsElectronicSignatureBean.IsElectronicSignatureModel signModel;

    /**
     * Created at the end of initData and shown by the agree button of SignAgreementDialog; the
     * signing callbacks dismiss it when they end in ConfirmDialog or applyOnline.
     */
    public SigningProgressDialog progressDialog;

    /**
     * Time in milliseconds of the previous call to isRapidClick; it starts at 0, so the first tap
     * on any control always passes.
     */
    public long lastClickTime;

    /**
     * True when queryUserInfo saw a face value of exactly 1; when set, the new-order flow skips
     * ApiRecognitionAty and goes straight to queryPlatformUserInfo(1).
     */
    public boolean faced;

    /**
     * Face setting copied from the product's API config in loadProductDetails; a value of 1 with
     * faced false sends the user to ApiRecognitionAty before submitting.
     */
    public int faceFlag;

    /**
     * These four flags start false and are set true in loadProductDetails when the matching config
     * value is 0, which also hides the matching row; onClick uses them to pick the next
     * information screen.
     */
    public boolean ocrRequired;

    public boolean baseRequired;

    public boolean otherRequired;

    public boolean bankRequired;

    /**
     * Product id from the launching intent, sent as "id" in most requests; a missing extra becomes
     * the text "null" through String.valueOf.
     */
    public String productId = "";

    public String platformName = "";

    public String title = "";

    public String recommendedImage = "";

    public String userName = "";

    public String idNumber = "";

    /** 借款期限 */
    public String monthIds = "";

    /** 借款金额 */
    public String amount = "";

    /** 借款期限 */
    public String loanTime = "";

    /**
     * Base URL plus the config's logo path; saved with quotaRange and applyNum to MMKV before
     * applyOnline opens the mall page.
     */
    public String logoUrl = "";

    /**
     * Built as "min-max万" from the view config, e.g. quotaMin "0.5" and quotaMax "2" give
     * "0.5-2万".
     */
    public String quotaRange = "";

    public String applyNum = "";

    /**
     * Agreements with a positive reading time, appended by queryApiAgreement and passed to
     * MandatoryReadingAty; when the list is non-empty, the new-order flow must go through that
     * screen first.
     */
    public ArrayList<MandatoryReadingBean> mandatoryReadings = new ArrayList<>();

    /**
     * Company and contact values are set from the view config in loadProductDetails and copied
     * into type-6 protocol links, the signing rules and the consent text; a missing value becomes
     * the text "null".
     */
    public String companyName = "";

    public String contactPhone = "";

    public String contactName = "";

    public String companyAddress = "";

    /** 当前显示的所有协议 */
    public final ArrayList<ProtocolBean> protocols = new ArrayList<>();

    /** 主要协议 */
    public final ProtocolBean mainProtocol = new ProtocolBean();

    /** 电子签章 */
    public String signName = "";

    /**
     * Sign setting from querySignFlag, set to null when that response has no data. A value of 1
     * forces the signing sheet even when no protocol has sign value 2, and lets signBatchAgreement
     * add the personal-info entry.
     */
    public Integer signFlag = 0;



    /**
     * Submits the application itself (flag 4, appType 2) and leaves the page. It opens the mall
     * page when the server returns multiple 1 with a mall URL, and ApplicationResult1Aty
     * otherwise. Every path that reaches it calls it last, after signing succeeds or when no
     * signing is needed.
     */
    private void applyOnline() {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;

        if (cffNetTool.checkProxy(this)) return;

        try {
            JSONObject json = new JSONObject();
            json.put("appType", 2);
            json.put("id", productId);
            json.put("flag", 4);

            // The payload goes as a plain JSON string in the "data" form field, not encrypted like
            // the report and config calls.
            OkHttpUtils.post().url("https://api.loanapp.example/v2/platform/applyOnline")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            // Hides the spinner that submitUserInfo leaves visible when it hands
                            // over to this method directly.
                            binding.llLoading.setVisibility(View.GONE);

                            Logger.log(Log.ERROR, response);

                            ApiApplyBean model = GsonHolder.getGson().fromJson(response, ApiApplyBean.class);
                            // The status is checked for null before it is compared. A failed
                            // response shows the server's message, if there is one, and stays on
                            // the page.
                            if (model.getStatus() != null && model.getStatus() == 1) {
                                ApiApplyBean.ApiApplyModel data = model.getData();

                                if (data != null && data.getMultiple() != null && data.getMultiple() == 1
                                        && data.getExtraMallUrl() != null && !data.getExtraMallUrl().isEmpty()) {
                                    // The logo, amount range and applicant count are stored under
                                    // WEB_ keys before the mall page starts, so they are already
                                    // saved when it opens.
                                    getMmkv().encode("WEB_LOGO", logoUrl);
                                    getMmkv().encode("WEB_AMOUNT", quotaRange);
                                    getMmkv().encode("WEB_APPLY_NUM", applyNum);

                                    Intent intent = new Intent(RecommendedApiAty.this, ProductsUrlAty.class);
                                    intent.putExtra("title", binding.tvTitle.getText().toString());
                                    intent.putExtra("url", data.getExtraMallUrl());
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("module1", "推荐-Api产品详情页");
                                    startActivity(intent);
                                    finish();

                                }
                                else {
                                    // bankShow is 1 when the bank-card row is visible, that is,
                                    // when loadProductDetails did not see a bank value of 0.
                                    int bankShow = binding.llBankCard.getVisibility() == View.VISIBLE ? 1 : 0;

                                    Intent intent = new Intent(RecommendedApiAty.this, ApplicationResult1Aty.class);
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("orderId",
                                            (data != null && data.getOrderId() != null && !data.getOrderId().isEmpty()) ?
                                                    data.getOrderId() : "");
                                    intent.putExtra("bankShow", bankShow);
                                    intent.putExtra("flag", 4);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                ToastDialog toastDialog = new ToastDialog(RecommendedApiAty.this);
                                if (model.getMsg() != null) {
                                    toastDialog.show(model.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                                }
                                toastDialog.cancel();
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            binding.llLoading.setVisibility(View.GONE);
                            Logger.tag("apiApplyError").e(String.valueOf(e));
                        }
                    });

        } catch (JSONException e) {
            // sneakyThrow rethrows the JSONException unchanged; JSONObject.put throws for a null
            // name, and all names here are literals.
            throw sneakyThrow(e);
        }
    }

    /**
     * Fire-and-forget visit report for this product. The payload is encrypted and both callbacks
     * are empty, so neither success nor failure changes the page.
     */
    private void reportBuriedPoint() {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        try {
            JSONObject json = new JSONObject();
            json.put("conditionId", productId);
            json.put("type","1");

            // JSONObject.toString escapes "/" as "\/". Removing every backslash turns these back
            // into plain slashes before encryption, and would also remove any backslash inside a
            // value.
            String encryptedData = CryptoUtils.encrypt(json.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            OkHttpUtils.post().url("https://api.loanapp.example/v2/user/buriedPoint")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", encryptedData).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                        }
                    });


        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Fetches the product's own agreements and turns them into type-8 protocols carrying the
     * server's sign value. It collects any agreement that needs a timed read, then hands the list
     * to renderAgreements with the page-config agreements. On a non-1 status it hides the protocol
     * row and renders nothing.
     */
    private void queryApiAgreement(ProductDetailsRenderBean.Attributes attributes) {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        try {
            JSONObject json = new JSONObject();
            json.put("id", productId);
            OkHttpUtils.post().url("https://api.loanapp.example/v2/platform/queryApiAgreement")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.ERROR, response);

                            ApiProtocolBean model = GsonHolder.getGson().fromJson(response, ApiProtocolBean.class);
                            if (model.getStatus() == 1) {
                                ArrayList<ProtocolBean> agreements = new ArrayList<>();
                                ApiProtocolBean.ApiProtocolModel data = model.getData();

                                // When either comma list is missing or empty, only the page-config
                                // agreements are rendered and the timed-read list is left
                                // untouched.
                                if (data.getDetailedAgreementName() == null || data.getDetailedAgreementName().isEmpty()) {
                                    renderAgreements(attributes, agreements);
                                    return;
                                }

                                if (data.getDetailedAgreementUrl() == null || data.getDetailedAgreementUrl().isEmpty()) {
                                    renderAgreements(attributes, agreements);
                                    return;
                                }

                                // Names and links are paired by index, so both comma lists must
                                // line up. A limit of -1 keeps trailing empty entries, e.g. "A,B,"
                                // splits into three items with the last one empty.
                                List<String> agreeName = Arrays.asList(data.getDetailedAgreementName().split(",", -1));
                                List<String> agreeLink = Arrays.asList(data.getDetailedAgreementUrl().split(",", -1));
                                int size = agreeName.size();
                                for (int i = 0; i < size; i++) {
                                    ProtocolBean agreementsBean = new ProtocolBean();
                                    agreementsBean.setName(agreeName.get(i));
                                    agreementsBean.setLink(agreeLink.get(i));
                                    agreementsBean.setAgreeType(8);

                                    // Every API agreement shares the response's single sign value.
                                    // A value of 2 later marks the protocol for signing in
                                    // submitUserInfo, onActivityResult and both signing requests.
                                    agreementsBean.setAgreementSign(data.getAgreementSign());

                                    agreements.add(agreementsBean);
                                }

                                // Only entries with a reading time above zero are kept. The list
                                // is appended to and never cleared, so a second response adds its
                                // entries again.
                                if (model.getData() != null && model.getData().getAgreements() != null &&
                                        model.getData().getAgreements().size() > 0) {
                                    int size1 = model.getData().getAgreements().size();
                                    for (int i = 0; i < size1; i++) {
                                        if (model.getData().getAgreements().get(i).getReadSecond() != null && model.getData().getAgreements().get(i).getReadSecond() > 0) {
                                            MandatoryReadingBean mandatoryReadingBean = new MandatoryReadingBean();
                                            mandatoryReadingBean.setName(model.getData().getAgreements().get(i).getDetailedAgreementName());
                                            mandatoryReadingBean.setUrl(model.getData().getAgreements().get(i).getDetailedAgreementUrl());
                                            mandatoryReadingBean.setReadSecond(model.getData().getAgreements().get(i).getReadSecond());
                                            mandatoryReadings.add(mandatoryReadingBean);
                                        }
                                    }
                                }

                                renderAgreements(attributes, agreements);
                            } else {
                                binding.llProtocol.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            Logger.tag("apiProtocolError").e(String.valueOf(e));
                        }
                    });

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private void renderAgreements(ProductDetailsRenderBean.Attributes attributes, ArrayList<ProtocolBean> protocols) {
        if (attributes.getAgreements() != null && attributes.getAgreements().size() > 0) {
            int size0 = attributes.getAgreements().size();
            for (int i = 0; i < size0; i++) {
                ProtocolBean bean = new ProtocolBean();
                bean.setName(String.valueOf(attributes.getAgreements().get(i).getAgreementName()));
                bean.setLink(String.valueOf(attributes.getAgreements().get(i).getAgreementLink()));
                bean.setAgreeType(attributes.getAgreements().get(i).getAgreeType());
                protocols.add(bean);
            }
        }

        // An empty merged list hides the agreement row, which makes the withdraw button skip the
        // checkbox check in onClick.
        if (protocols.size() > 0) {
            binding.llProtocol.setVisibility(View.VISIBLE);

            int size1 = protocols.size();
            for (int i = 0; i < size1; i++) {
                ProtocolBean bean = new ProtocolBean();
                bean.setAgreeType(protocols.get(i).getAgreeType());
                bean.setAgreementSign(protocols.get(i).getAgreementSign());

                // Type 6 is the protocol personalised with company and user data; all other types
                // keep their name and link unchanged.
                if (protocols.get(i).getAgreeType() == 6)
                {
                    // Inserting at index 1 puts the company name right after the opening mark,
                    // e.g. "《授权书》" with company "X" becomes "《X授权书》".
                    StringBuilder sb = new StringBuilder(protocols.get(i).getName());
                    sb.insert(1, companyName);
                    bean.setName(sb.toString());

                    // Appends the user and company values as query parameters. They are joined
                    // with "&" when the link already has a "?" and with "?" otherwise. Values are
                    // added as plain text, and the apply time is the moment of rendering.
                    bean.setLink(protocols.get(i).getLink().contains("?") ?
                            protocols.get(i).getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") +
                                    "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber +
                                    "&company=" + companyName + "&companyPhone=" + contactPhone +
                                    "&companyheader=" + contactName + "&companyAddress=" + companyAddress +
                                    "&applyTime=" + DateFormatter.format(System.currentTimeMillis()) :
                            protocols.get(i).getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") +
                                    "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber +
                                    "&company=" + companyName + "&companyPhone=" + contactPhone +
                                    "&companyheader=" + contactName + "&companyAddress=" + companyAddress +
                                    "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                }
                else
                {
                    bean.setName(protocols.get(i).getName());
                    bean.setLink(protocols.get(i).getLink());
                }
                this.protocols.add(bean);
            }

            // The loop does not stop at the first match, so the last type-6 entry wins. Its name
            // decides whether signing is offered, and its link is what SignAgreementDialog loads.
            int size2 = this.protocols.size();
            for (int i = 0; i < size2; i++) {
                if (this.protocols.get(i).getAgreeType() == 6) {
                    mainProtocol.setName(this.protocols.get(i).getName());
                    mainProtocol.setLink(this.protocols.get(i).getLink());
                    mainProtocol.setAgreeType(6);
                }
            }

            // Names are concatenated with no separators after the seven-character prefix, so every
            // span offset is a running sum of name lengths.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("我已阅读并同意");
            int size3 = this.protocols.size();
            for (int i = 0; i < size3; i++) {
                builder.append(this.protocols.get(i).getName());
            }

            // The first seven characters are the prefix and stay black; the ranges after it are
            // coloured by ProtocolSpan.updateDrawState.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Only the first six protocols get clickable spans
            switch (this.protocols.size()) {
                case 1:
                    // Each span starts at 7 plus the lengths of all earlier names, e.g. names of
                    // length 3 and 4 give ranges 7 to 10 and 10 to 14.
                    builder.setSpan(new ProtocolSpan(this.protocols.get(0).getName(), this.protocols.get(0).getLink()), 7, 7 + this.protocols.get(0).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 2:
                    builder.setSpan(new ProtocolSpan(this.protocols.get(0).getName(), this.protocols.get(0).getLink()), 7, 7 + this.protocols.get(0).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(1).getName(),this.protocols.get(1).getLink()), 7 + this.protocols.get(0).getName().length(), 7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 3:
                    builder.setSpan(new ProtocolSpan(this.protocols.get(0).getName(), this.protocols.get(0).getLink()), 7, 7 + this.protocols.get(0).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(1).getName(), this.protocols.get(1).getLink()), 7 + this.protocols.get(0).getName().length(), 7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(2).getName(), this.protocols.get(2).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 4:
                    builder.setSpan(new ProtocolSpan(this.protocols.get(0).getName(), this.protocols.get(0).getLink()), 7, 7 + this.protocols.get(0).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(1).getName(), this.protocols.get(1).getLink()), 7 + this.protocols.get(0).getName().length(), 7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(2).getName(), this.protocols.get(2).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(3).getName(), this.protocols.get(3).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 5:
                    builder.setSpan(new ProtocolSpan(this.protocols.get(0).getName(), this.protocols.get(0).getLink()), 7, 7 + this.protocols.get(0).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(1).getName(), this.protocols.get(1).getLink()), 7 + this.protocols.get(0).getName().length(), 7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(2).getName(), this.protocols.get(2).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(3).getName(), this.protocols.get(3).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(4).getName(), this.protocols.get(4).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length() + this.protocols.get(4).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    builder.setSpan(new ProtocolSpan(this.protocols.get(0).getName(), this.protocols.get(0).getLink()), 7, 7 + this.protocols.get(0).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(1).getName(), this.protocols.get(1).getLink()), 7 + this.protocols.get(0).getName().length(), 7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(2).getName(), this.protocols.get(2).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(3).getName(), this.protocols.get(3).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(4).getName(), this.protocols.get(4).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length() + this.protocols.get(4).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ProtocolSpan(this.protocols.get(5).getName(), this.protocols.get(5).getLink()),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length() + this.protocols.get(4).getName().length(),
                            7 + this.protocols.get(0).getName().length() + this.protocols.get(1).getName().length() + this.protocols.get(2).getName().length() + this.protocols.get(3).getName().length() + this.protocols.get(4).getName().length() + this.protocols.get(5).getName().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
            }

            // ClickableSpan.onClick fires only with LinkMovementMethod set; the transparent
            // highlight hides the tap background.
            binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
            binding.tvProtocol.setText(builder);

        } else {
            binding.llProtocol.setVisibility(View.GONE);
        }
    }

    /**
     * Reopens an order that already exists for this product and routes by its extra status: 1 to
     * ApplicationResult1Aty, 2 or 15 to requestLoanOnline, 3 to ApplicationResult3Aty, 4 to
     * ApplicationResult2Aty, 5 to CardVerificationAty. Other values, a null value or a non-1
     * response leave the page as it is. Routes 4 and 5 keep this activity on the back stack.
     */
    private void queryApplyResult(String orderId) {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        try {
            JSONObject json = new JSONObject();
            json.put("id", productId);
            json.put("orderId",
                    (orderId != null && !orderId.isEmpty()) ? orderId : "");

            OkHttpUtils.post().url("https://api.loanapp.example/v2/platform/applyResult")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.ERROR, response);

                            ApiStateBean model = GsonHolder.getGson().fromJson(response, ApiStateBean.class);
                            if (model.getStatus() == 1) {
                                int bankShow = binding.llBankCard.getVisibility() == View.VISIBLE ? 1 : 0;

                                Intent intent = new Intent();
                                ApiStateBean.ApiStateModel data = model.getData();
                                Integer extraStatus = data != null ? data.getExtraStatus() : null;
                                // data is non-null in every branch below, because a non-null
                                // extraStatus can only come from it.
                                if (extraStatus != null && extraStatus == 1) {
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("orderId",
                                            (data.getOrderId() != null && !data.getOrderId().isEmpty()) ?
                                                    data.getOrderId() : "");
                                    intent.putExtra("bankShow", bankShow);
                                    intent.putExtra("flag", 4);

                                    intent.setClass(RecommendedApiAty.this, ApplicationResult1Aty.class);
                                    startActivity(intent);
                                    finish();
                                }
                                else if (extraStatus != null && (extraStatus == 2 || extraStatus == 15)) {
                                    // The mall URL is used only when loanIgnore is 1 and the URL
                                    // is non-empty. Otherwise an empty string makes
                                    // requestLoanOnline open ApplicationResult1Aty.
                                    if (data.getLoanIgnore() != null && data.getLoanIgnore() == 1
                                            && data.getExtraMallUrl() != null && !data.getExtraMallUrl().isEmpty()) {
                                        // The orderId argument of this method is passed on, not
                                        // the order id in this response.
                                        requestLoanOnline(data.getExtraMallUrl(), orderId);
                                    } else {
                                        requestLoanOnline("", orderId);
                                    }
                                }
                                else if (extraStatus != null && extraStatus == 3) {
                                    intent.putExtra("myFrom", "推荐-Api产品详情页");
                                    intent.setClass(RecommendedApiAty.this, ApplicationResult3Aty.class);
                                    startActivity(intent);
                                    finish();
                                }
                                else if (extraStatus != null && extraStatus == 4) {
                                    intent.putExtra("myFrom", "推荐-Api产品详情页");
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("flag", 4);
                                    intent.setClass(RecommendedApiAty.this, ApplicationResult2Aty.class);
                                    startActivity(intent);
                                }
                                else if (extraStatus != null && extraStatus == 5) {
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("orderId",
                                            (data.getOrderId() != null && !data.getOrderId().isEmpty()) ?
                                                    data.getOrderId() : "");
                                    intent.putExtra("bankShow", bankShow);
                                    intent.putExtra("flag", 4);
                                    intent.setClass(RecommendedApiAty.this, CardVerificationAty.class);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            Logger.tag("apiQueryStateError").e(String.valueOf(e));
                        }
                    });

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Requests the product record again and, once any response arrives, leaves for the next
     * screen. It opens ApplicationResult1Aty when mallUrl is null or empty and the mall page
     * otherwise. The response body is only logged, a failed request does nothing, and this method
     * makes no proxy check.
     */
    private void requestLoanOnline(String mallUrl, String orderId) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", productId);

            OkHttpUtils.post().url("https://api.loanapp.example/v2/user/selectPlatformById")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.ERROR, response);
                            int bankShow = binding.llBankCard.getVisibility() == View.VISIBLE ? 1 : 0;

                            if (mallUrl == null || mallUrl.isEmpty()) {
                                Intent intent = new Intent(RecommendedApiAty.this, ApplicationResult1Aty.class);
                                intent.putExtra("productId", productId);
                                intent.putExtra("orderId", (orderId != null && !orderId.isEmpty()) ? orderId : "");
                                intent.putExtra("bankShow", bankShow);
                                intent.putExtra("flag", 4);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                Intent intent = new Intent(RecommendedApiAty.this, ProductsUrlAty.class);
                                intent.putExtra("title", binding.tvTitle.getText().toString());
                                intent.putExtra("url", mallUrl);
                                intent.putExtra("productId", productId);
                                intent.putExtra("orderId", (orderId != null && !orderId.isEmpty()) ? orderId : "");
                                intent.putExtra("bankShow", bankShow);
                                intent.putExtra("flag", 4);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                        }
                    });

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Loads the user's saved info for this product. With type 1, used by the new-order flow, a
     * status-1 response continues to submitUserInfo; with type 0, used by onResume, the response
     * is only logged.
     */
    private void queryPlatformUserInfo(int type) {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        try {
            JSONObject json = new JSONObject();
            json.put("id", productId);

            OkHttpUtils.post().url("https://api.loanapp.example/v2/platform/selectPlatformUserInfo")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.ERROR, response);
                            com.tallelia.loan.bean.UserInfoApiBean model = GsonHolder.getGson().fromJson(response, com.tallelia.loan.bean.UserInfoApiBean.class);
                            if (model.getStatus() == 1 && type == 1) {
                                submitUserInfo();
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            // Hides the spinner on failure; the success path leaves it to
                            // submitUserInfo.
                            binding.llLoading.setVisibility(View.GONE);
                            Logger.tag("queryPlatformUserInfoError").e(String.valueOf(e));
                        }
                    });

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /** 查询电子签标识和服务商名称 */
    private void querySignFlag() {

        // Reads the sign settings with a GET that has no body; there is no proxy check, and
        // initData starts it first.
        OkHttpUtils.get().url("https://api.loanapp.example/v2/user/bestSign/querySignFlag")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);

                IsElectronicSignatureBean model = GsonHolder.getGson().fromJson(response, IsElectronicSignatureBean.class);
                // signModel is replaced even for a non-1 status, while signName and signFlag
                // change only on success.
                signModel = model.getData();
                if (model.getStatus() != null && model.getStatus() == 1) {
                    signName = model.getData() != null ? model.getData().getSignName() : null;
                    signFlag = model.getData() != null ? model.getData().getSignFlag() : null;
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                Logger.tag("isElectronicSignatureError").e(String.valueOf(e));
            }
        });

    }

    /**
     * Fills userName, idNumber and faced for the signing and masking steps, and sets the greeting.
     * A missing data object or name stores the text "null", because String.valueOf of a null
     * reference gives "null".
     */
    private void queryUserInfo() {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        {
            OkHttpUtils.post().url("https://api.loanapp.example/v2/user/selectUserInfo")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int aw) {
                            QueryUserInfoBean queryUserInfoBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
                            if (queryUserInfoBean.getStatus() == 1) {
                                UserInfoBean data = queryUserInfoBean.getData();
                                userName = String.valueOf(data != null ? data.getCnName() : null);
                                idNumber = String.valueOf(data != null ? data.getIdNumberFull() : null);

                                // The name is put in front of the greeting only when the server
                                // returned a non-empty name; otherwise the generic text stays.
                                binding.tvGreeting.setText(data != null && data.getCnName() != null && !data.getCnName().isEmpty() ?
                                        userName + "恭喜您初审通过" : "恭喜您初审通过");
                                // faced is true only for a value of exactly 1; a missing data
                                // object leaves it false.
                                faced = data != null && data.isFaced() == 1;
                            } else {
                                binding.tvGreeting.setText("恭喜您初审通过");
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int i) {
                            Logger.tag("queryUserInfoError").e(String.valueOf(e));
                        }
                    });
        }
    }

    /**
     * Checks the user's identity elements before batch signing. Success needs status 1 and data
     * "1" and goes on to signBatchAgreement with the progress dialog still showing. Anything else,
     * including a failed request, closes the progress dialog and shows ConfirmDialog.
     */
    private void checkThreeElements() {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        {
            OkHttpUtils.post().url("https://api.loanapp.example/v2/user/bestSign/threeElements")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int aw) {
                            Logger.log(Log.DEBUG, response);
                            BaseBean model = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            if (model.getStatus() != 1 || !Objects.equals(model.getData(), "1")) {
                                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                                new ConfirmDialog(RecommendedApiAty.this).show();
                            } else {
                                signBatchAgreement();
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int i) {
                            Logger.tag("queryThreeElementsError").e(String.valueOf(e));
                            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                            new ConfirmDialog(RecommendedApiAty.this).show();
                        }
                    });
        }
    }

    /**
     * Builds the batch signing payload from the protocols field and posts it as JSON. It holds up
     * to two entries. A personal-info entry with eight key-value rules, titled with the first
     * type-6 protocol's name, is added only when signFlag is 1 and such a protocol exists. A bank
     * entry with sign type 2 is titled with the name of the last protocol whose sign value is 2.
     * With neither, an empty JSON array is sent.
     */
    private void signBatchAgreement() {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        ArrayList<ESignUrlBean> eSignUrlBeans = new ArrayList<>();  // 模型列表

        ArrayList<ESignUrlBean.Rules> rulesList = new ArrayList<>();    // 自填参数
        String platformName = "";
        int hasName = 0;
        String bankName = "";
        int hasBank = 0;

        // hasName keeps the first type-6 match, while bankName is overwritten on each match of
        // sign value 2, so the last such protocol wins.
        int size = protocols.size();
        for (int i = 0; i < size; i++) {
            if (protocols.get(i).getAgreeType() == 6 && hasName == 0) {
                platformName = protocols.get(i).getName();
                hasName = 1;
            }

            if (protocols.get(i).getAgreementSign() == 2) {
                bankName = protocols.get(i).getName();
                hasBank = 1;
            }
        }

        // The eight rules carry the same values renderAgreements appended to the type-6 link, read
        // again here from the fields and MMKV.
        ESignUrlBean nameBean = new ESignUrlBean();
        ESignUrlBean.Rules name = new ESignUrlBean.Rules();
        name.setKey("name"); // Key
        name.setValue(userName); // 值
        ESignUrlBean.Rules userid = new ESignUrlBean.Rules();
        userid.setKey("userId"); // Key
        userid.setValue(String.valueOf(getMmkv().decodeString("USER_ID", ""))); // 值
        ESignUrlBean.Rules mobile = new ESignUrlBean.Rules();
        mobile.setKey("mobilePhone"); // Key
        mobile.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", ""))); // 值
        ESignUrlBean.Rules company = new ESignUrlBean.Rules();
        company.setKey("company"); // Key
        company.setValue(companyName); // 值
        ESignUrlBean.Rules companyphone = new ESignUrlBean.Rules();
        companyphone.setKey("companyPhone"); // Key
        companyphone.setValue(contactPhone); // 值
        ESignUrlBean.Rules companyheader = new ESignUrlBean.Rules();
        companyheader.setKey("companyheader"); // Key
        companyheader.setValue(contactName); // 值
        ESignUrlBean.Rules companyaddress = new ESignUrlBean.Rules();
        companyaddress.setKey("companyAddress"); // Key
        companyaddress.setValue(companyAddress); // 值
        ESignUrlBean.Rules idnumber = new ESignUrlBean.Rules();
        idnumber.setKey("idNumber"); // Key
        idnumber.setValue(idNumber); // 值

        rulesList.add(name);
        rulesList.add(userid);
        rulesList.add(mobile);
        rulesList.add(company);
        rulesList.add(companyphone);
        rulesList.add(companyheader);
        rulesList.add(companyaddress);
        rulesList.add(idnumber);

        if (signFlag != null && signFlag == 1 && hasName != 0) {
            nameBean.setRules(rulesList);
            nameBean.setPlatformId(productId);
            nameBean.setTitle(platformName);

            eSignUrlBeans.add(nameBean);
        }

        if (hasBank != 0) {
            ESignUrlBean bankBean = new ESignUrlBean();
            bankBean.setSignType(2);
            bankBean.setTitle(bankName);

            eSignUrlBeans.add(bankBean);
        }

        Logger.log(Log.DEBUG, new Gson().toJson(eSignUrlBeans));

        // The body is the Gson JSON of the list, sent with a UTF-8 JSON media type. A status of 1
        // continues to applyOnline; anything else shows ConfirmDialog.
        OkHttpUtils.postString().url("https://api.loanapp.example/v2/user/bestSign/batchSignAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .content(new Gson().toJson(eSignUrlBeans))
                .mediaType(MediaType.Companion.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.DEBUG, response);
                        BaseBean model = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // The progress dialog is dismissed before branching, so it is gone whether
                        // applyOnline or ConfirmDialog follows.
                        Dialog dialog = progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog = progressDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        if (model.getStatus() == 1) {
                            applyOnline();
                        } else {
                            new ConfirmDialog(RecommendedApiAty.this).show();
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        Logger.tag("signElectronicContractError").e(String.valueOf(e));
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                        new ConfirmDialog(RecommendedApiAty.this).show();
                    }
                });

    }

    /**
     * Signing request used when signModel's type is 1, sending at most one entry. When a type-6
     * protocol exists, the entry holds the eight rules, the product id, the platform name, and an
     * agreements list. That list contains the first type-6 protocol plus every protocol with sign
     * value 2, with names reduced to their text inside 《》. Without a type-6 protocol, an empty
     * list is sent.
     */
    private void signAgreement() {
        ArrayList<ESignUrlBean> eSignUrlBeans = new ArrayList<>();  // 模型列表

        ArrayList<SignProtocolBean> agreements = new ArrayList<>(); // 协议列表
        ArrayList<ESignUrlBean.Rules> rulesList = new ArrayList<>();    // 自填参数

        int size = protocols.size();
        boolean hasName = false;
        for (int i = 0; i < size; i++) {
            if (protocols.get(i).getAgreeType() == 6 && !hasName) {
                SignProtocolBean protocolBean = new SignProtocolBean();
                protocolBean.setName(stripBookMarks(protocols.get(i).getName()));
                protocolBean.setUrl(protocols.get(i).getLink());
                protocolBean.setType(protocols.get(i).getAgreeType());

                agreements.add(protocolBean);

                hasName = true;
            }

            // This check runs for every protocol, including one already added by the type-6 branch
            // above.
            if (protocols.get(i).getAgreementSign() == 2) {
                SignProtocolBean protocolBean = new SignProtocolBean();
                protocolBean.setName(stripBookMarks(protocols.get(i).getName()));
                protocolBean.setUrl(protocols.get(i).getLink());
                protocolBean.setType(protocols.get(i).getAgreeType());

                agreements.add(protocolBean);
            }
        }

        ESignUrlBean bean = new ESignUrlBean();

        if (hasName) {
            ESignUrlBean.Rules name = new ESignUrlBean.Rules();
            name.setKey("name"); // Key
            name.setValue(userName); // 值
            ESignUrlBean.Rules userid = new ESignUrlBean.Rules();
            userid.setKey("userId"); // Key
            userid.setValue(String.valueOf(getMmkv().decodeString("USER_ID", ""))); // 值
            ESignUrlBean.Rules mobile = new ESignUrlBean.Rules();
            mobile.setKey("mobilePhone"); // Key
            mobile.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", ""))); // 值
            ESignUrlBean.Rules company = new ESignUrlBean.Rules();
            company.setKey("company"); // Key
            company.setValue(companyName); // 值
            ESignUrlBean.Rules companyphone = new ESignUrlBean.Rules();
            companyphone.setKey("companyPhone"); // Key
            companyphone.setValue(contactPhone); // 值
            ESignUrlBean.Rules companyheader = new ESignUrlBean.Rules();
            companyheader.setKey("companyheader"); // Key
            companyheader.setValue(contactName); // 值
            ESignUrlBean.Rules companyaddress = new ESignUrlBean.Rules();
            companyaddress.setKey("companyAddress"); // Key
            companyaddress.setValue(companyAddress); // 值
            ESignUrlBean.Rules idnumber = new ESignUrlBean.Rules();
            idnumber.setKey("idNumber"); // Key
            idnumber.setValue(idNumber); // 值

            rulesList.add(name);
            rulesList.add(userid);
            rulesList.add(mobile);
            rulesList.add(company);
            rulesList.add(companyphone);
            rulesList.add(companyheader);
            rulesList.add(companyaddress);
            rulesList.add(idnumber);

            bean.setRules(rulesList);
            bean.setPlatformId(productId);
            bean.setPlatformName(platformName);
            bean.setAgreements(agreements);

            eSignUrlBeans.add(bean);
        }

        Logger.log(Log.DEBUG, new Gson().toJson(eSignUrlBeans));

        OkHttpUtils.postString().url("https://api.loanapp.example/v2/user/fadada/signAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .content(new Gson().toJson(eSignUrlBeans))
                .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.DEBUG, response);
                        BaseBean model = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        Dialog dialog = progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog = progressDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        if (model.getStatus() == 1) {
                            applyOnline();
                        } else {
                            // A failed status shows ConfirmDialog only while the activity is
                            // alive, since a dialog cannot be attached to a destroyed activity.
                            if (!ToolUtils.INSTANCE.isActivityDestroyed(RecommendedApiAty.this)) {
                                new ConfirmDialog(RecommendedApiAty.this).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        Logger.tag("signElectronicContractError").e(String.valueOf(e));
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                        new ConfirmDialog(RecommendedApiAty.this).show();
                    }
                });
    }

    /**
     * Returns true when less than 800 ms passed since the previous call, and records the current
     * time either way. E.g. taps at 1000, 1500, 2000 and 2900 ms: 1500 and 2000 are rapid, because
     * each one moves lastClickTime, while 2900 is 900 ms after 2000 and passes.
     */
    private boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = (currentTime - lastClickTime) < 800;

        lastClickTime = currentTime;
        return flag;
    }

    /** 返回《》中的文字，没有则原样返回 */
    private String stripBookMarks(String name) {
        // A null name gives "", so the signing payload never carries a null name.
        if (name == null) {
            return "";
        }
        // The greedy group runs from the first 《 to the last 》, e.g. "《A》" gives "A" and "《A》和《B》"
        // gives "A》和《B"; a name with no marks is returned as is.
        Matcher matcher = Pattern.compile("《(.*)》").matcher(name);
        if (matcher.find()) {
            String inner = matcher.group(1);
            if (inner != null) {
                return inner;
            }
        }
        return name;
    }

    /**
     * Posts location, device data, amount and loan term for this product, then decides the signing
     * step. With no main protocol it goes straight to applyOnline. Otherwise it shows
     * SignAgreementDialog when any protocol has sign value 2 or signFlag is 1, and calls
     * applyOnline when neither holds.
     */
    private void submitUserInfo() {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        // The spinner stays visible until a response arrives; on the no-signing path it stays
        // until applyOnline's own response hides it.
        binding.llLoading.setVisibility(View.VISIBLE);

        try {
            JSONObject json = new JSONObject();
            // Location values come from ToolUtils helpers, and the "imei" field is filled with the
            // OAID stored in MMKV.
            json.put("longitude", cffNetTool.getLongitude(this));
            json.put("latitude", cffNetTool.getLatitude(this));
            json.put("gpsAddress", cffNetTool.getGpsAddress(this));
            json.put("gpsProvince", cffNetTool.getProvince(this));
            json.put("gpsCity", cffNetTool.getCity(this));
            json.put("gpsDistrict", cffNetTool.getArea(this));

            json.put("deviceModel", Build.MODEL);
            json.put("osType", "Android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("imei", getMmkv().decodeString("OAID", ""));
            json.put("isDevice", "1");

            // The amount and loanTime fields win when non-empty; otherwise the text typed in the
            // amount box and the month picked in tvMonths are sent.
            json.put("amount",
                    (amount == null || amount.isEmpty()) ?
                            String.valueOf(binding.etAmount.getText()) :
                            amount);
            json.put("loanTime",
                    (loanTime == null || loanTime.isEmpty()) ?
                            (binding.tvMonths.getText()) :
                            loanTime);
            json.put("platformId", productId);

            OkHttpUtils.post().url("https://api.loanapp.example/v2/platform/insertPlatformUserInfo")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.ERROR, response);
                            BaseBean model = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            if (model.getStatus() == 1) {
                                // With no type-6 protocol, the main protocol name is empty and no
                                // signing is offered.
                                if (mainProtocol.getName().isEmpty()) {
                                    applyOnline();
                                    return;
                                }

                                binding.llLoading.setVisibility(View.GONE);

                                boolean needSign = false;

                                // Same decision as onActivityResult after face recognition: one
                                // protocol with sign value 2 is enough to show the signing sheet.
                                int size = protocols.size();
                                for (int i = 0; i < size; i++) {
                                    if (protocols.get(i).getAgreementSign() == 2) {
                                        needSign = true;
                                        break;
                                    }
                                }

                                if (needSign || (signFlag != null && signFlag == 1)) {
                                    new SignAgreementDialog(RecommendedApiAty.this).show();
                                }
                                else {
                                    applyOnline();
                                }

                            } else {
                                binding.llLoading.setVisibility(View.GONE);
                                ToastDialog toastDialog = new ToastDialog(RecommendedApiAty.this);
                                toastDialog.show(model.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                                toastDialog.cancel();
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            binding.llLoading.setVisibility(View.GONE);
                            Logger.tag("updateUserInfoApiError").e(String.valueOf(e));
                        }
                    });

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Asks the server whether the user already has an application for this product and branches on
     * the status. For status 1, a null data object or multiple equal to 1 starts the new-order
     * flow; anything else reopens the existing order by its id. Statuses 11 to 13 log out and
     * restart at LoginAty, and any other status shows the server's message.
     */
    private void queryUserApplication() {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        binding.llLoading.setVisibility(View.VISIBLE);

        {
            try {
                JSONObject json = new JSONObject();
                json.put("id", productId);
                OkHttpUtils.post().url("https://api.loanapp.example/v2/user/selectUserApplication")
                        .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", json.toString()).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                binding.llLoading.setVisibility(View.GONE);
                                Logger.log(Log.ERROR, response);
                                WhetherToApplyApiBean model = GsonHolder.getGson().fromJson(response, WhetherToApplyApiBean.class);
                                switch (model.getStatus()) {
                                    case 1: {
                                        if (model.getData() == null
                                                || (model.getData().getMultiple() != null && model.getData().getMultiple() == 1)) {
                                            // The checks run in a fixed order. The timed reading
                                            // comes first (request 600). Face recognition follows
                                            // when faced is false and faceFlag is 1 (request 700);
                                            // otherwise the flow goes straight to
                                            // queryPlatformUserInfo(1). onActivityResult resumes
                                            // the same chain after each screen.
                                            if (mandatoryReadings.size() > 0) {
                                                Intent intent = new Intent(RecommendedApiAty.this, MandatoryReadingAty.class);
                                                intent.putExtra("myProtocols", mandatoryReadings);
                                                startActivityForResult(intent, 600);
                                            } else {
                                                // 判断是否需要人脸识别
                                                if (faced) {
                                                    queryPlatformUserInfo(1);
                                                } else {
                                                    if (faceFlag == 1) {
                                                        int bankShow = binding.llBankCard.getVisibility() == View.VISIBLE ? 1 : 0;

                                                        Intent intent = new Intent(RecommendedApiAty.this, ApiRecognitionAty.class);
                                                        intent.putExtra("productId", productId);
                                                        intent.putExtra("bankShow", bankShow);
                                                        intent.putExtra("amount", String.valueOf(binding.etAmount.getText()));
                                                        intent.putExtra("loanTime", binding.tvMonths.getText().toString());
                                                        intent.putExtra("flag", 4);
                                                        startActivityForResult(intent, 700);
                                                    } else {
                                                        queryPlatformUserInfo(1);
                                                    }
                                                }
                                            }
                                        } else {
                                            queryApplyResult(model.getData().getId());
                                        }
                                    }
                                    break;
                                    case 11:
                                    case 12:
                                    case 13: {
                                        // token认证失效,跳转登录
                                        LoginHelper.logout(getMmkv());

                                        Intent intent = new Intent(RecommendedApiAty.this, LoginAty.class);
                                        intent.putExtra("myFrom", "提现Api产品详情页token认证失效");
                                        // CLEAR_TASK together with NEW_TASK removes the whole back
                                        // stack, so this page cannot be reached again without a
                                        // new login.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                    break;
                                    default: {
                                        ToastDialog toastDialog = new ToastDialog(RecommendedApiAty.this);
                                        toastDialog.show(model.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                                        toastDialog.cancel();
                                    }
                                    break;
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e, int id) {
                                binding.llLoading.setVisibility(View.GONE);
                                Logger.tag("whetherToApplyApiError").e(String.valueOf(e));
                            }
                        });

            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Loads this page's module config, encrypted both ways and sent without a bearer token. It
     * passes the first attribute set of each "applyProduct" component to loadProductDetails. A
     * non-1 status, no components or no matching component leaves only the intent's title and
     * image on the page.
     */
    private void loadPageConfig() {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        binding.llLoading.setVisibility(View.VISIBLE);

        try {
            JSONObject json = new JSONObject();
            json.put("client", "android");
            json.put("source", "1");
            json.put("userId", getMmkv().decodeString("USER_ID", ""));
            json.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            json.put("moduleKey", "productDetails");

            String encryptedData = CryptoUtils.encrypt(json.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            OkHttpUtils.post().url("https://api.loanapp.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", encryptedData).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.DEBUG, response);
                            binding.llLoading.setVisibility(View.GONE);
                            BaseBean model = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            if (model.getStatus() == 1) {
                                // The data field is itself encrypted and is decrypted with the
                                // decrypt key before being parsed as the render config.
                                String config = CryptoUtils.decrypt(model.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                Logger.log(Log.DEBUG, config);
                                ProductDetailsRenderBean renderBean = GsonHolder.getGson().fromJson(config, ProductDetailsRenderBean.class);
                                ArrayList<ProductDetailsRenderBean.RenderPageModel> components = renderBean.getComponents();
                                if (components != null && components.size() > 0) {
                                    int size = components.size();
                                    for (int i = 0; i < size; i++) {
                                        // Every matching component triggers its own product
                                        // request, not only the first one.
                                        if (Objects.equals(components.get(i).getComponentKey(), "applyProduct")
                                                && components.get(i).getComponentAttributes() != null
                                                && components.get(i).getComponentAttributes().size() > 0) {
                                            // loadProductDetails declares JSONException, so it is
                                            // rethrown unchecked from inside the callback.
                                            try {
                                                loadProductDetails(components.get(i).getComponentAttributes().get(0));
                                            } catch (JSONException e) {
                                                throw sneakyThrow(e);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            Logger.tag("renderPageError").e(String.valueOf(e));
                            binding.llLoading.setVisibility(View.GONE);
                        }
                    });

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Loads the product record and fills the page and the shared fields from its three config
     * parts; a missing part turns its text fields into "null" and leaves the four rows visible.
     * Only a status-1 response leads on to queryApiAgreement, so the company fields used in type-6
     * links are set before protocols are rendered. A failed request only logs.
     */
    public final void loadProductDetails(ProductDetailsRenderBean.Attributes attributes)
            throws JSONException {
        ToolUtils cffNetTool = ToolUtils.INSTANCE;
        if (cffNetTool.checkProxy(this)) return;

        JSONObject json = new JSONObject();
        json.put("id", productId);

        OkHttpUtils.post().url("https://api.loanapp.example/v2/user/selectPlatformById")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", json.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        Logger.tag("productDetailsError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        ProductDetailsBean model = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
                        if (model.getStatus() == 1) {
                            ProductDetailsBean.ProductDetailsModel data = model.getData();
                            ProductDetailsBean.AttributesOne viewCfg = data != null ? data.getNPlatViewCfgBO() : null;
                            ProductDetailsBean.AttributesTwo apiCfg = data != null ? data.getNPlatApiCfgBO() : null;
                            ProductDetailsBean.AttributesThree dataBO = data != null ? data.getNPlatDataBO() : null;

                            companyName = String.valueOf(viewCfg != null ? viewCfg.getCompanyName() : null);
                            contactPhone = String.valueOf(viewCfg != null ? viewCfg.getContactInfo() : null);
                            contactName = String.valueOf(viewCfg != null ? viewCfg.getContactName() : null);
                            companyAddress = String.valueOf(viewCfg != null ? viewCfg.getCompanyAddress() : null);

                            String quotaMin = viewCfg != null ? viewCfg.getQuotaMin() : null;
                            if (quotaMin != null && !quotaMin.isEmpty()) {
                                // The minimum quota is scaled by ten thousand and truncated to
                                // int, e.g. "0.5" becomes 5000 and "3" becomes 30000.
                                binding.etAmount.setText(String.valueOf((int) (Float.parseFloat(quotaMin) * 10000)));
                            }

                            // Glide is not started for a destroyed activity.
                            if (!cffNetTool.isActivityDestroyed(RecommendedApiAty.this)) {
                                String logo = viewCfg != null ? viewCfg.getLogo() : null;
                                logoUrl = ApiConfig.getBaseUrl() + logo;
                                Glide.with(RecommendedApiAty.this)
                                        .load(ApiConfig.getBaseUrl() + logo)
                                        .error(com.tallelia.loan.R.drawable.iv_placeholder)
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(cffNetTool.dpToPxInt(RecommendedApiAty.this, 3))))
                                        .into(binding.ivLogo);
                            }

                            platformName = String.valueOf(dataBO != null ? dataBO.getName() : null);
                            binding.tvName.setText(dataBO != null ? dataBO.getName() : null);

                            monthIds = String.valueOf(viewCfg != null ? viewCfg.getMonthIds() : null);
                            Integer face = apiCfg != null ? apiCfg.isFace() : null;
                            faceFlag = face;
                            quotaRange = (viewCfg != null ? viewCfg.getQuotaMin() : null) + "-" +
                                    (viewCfg != null ? viewCfg.getQuotaMax() : null) + "万";
                            applyNum = String.valueOf(viewCfg != null ? viewCfg.getApplyNum() : null);

                            // A config value of 0 hides the row and sets the matching flag. Any
                            // other value, or no API config, shows the row and leaves the flag as
                            // it was.
                            if (apiCfg != null && apiCfg.isOcr() == 0) {
                                ocrRequired = true;
                                binding.llRealName.setVisibility(View.GONE);
                            } else {
                                binding.llRealName.setVisibility(View.VISIBLE);
                            }
                            if (apiCfg != null && apiCfg.isBase() == 0) {
                                baseRequired = true;
                                binding.llBase.setVisibility(View.GONE);
                            } else {
                                binding.llBase.setVisibility(View.VISIBLE);
                            }
                            if (apiCfg != null && apiCfg.isOther() == 0) {
                                otherRequired = true;
                                binding.llReplenish.setVisibility(View.GONE);
                            } else {
                                binding.llReplenish.setVisibility(View.VISIBLE);
                            }
                            if (apiCfg != null && apiCfg.isBank() == 0) {
                                bankRequired = true;
                                binding.llBankCard.setVisibility(View.GONE);
                            } else {
                                binding.llBankCard.setVisibility(View.VISIBLE);
                            }

                            // Called last, so the agreements are built with the company and
                            // contact values just stored.
                            queryApiAgreement(attributes);
                        }
                    }
                });
    }

    /**
     * Needs the binding from createContentView. It reads the intent extras, shows the process
     * image and starts the spinner. It then fires the four initial requests and the visit event,
     * and creates the progress dialog. The requests run in parallel, and their callbacks may
     * finish in any order.
     */
    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(com.tallelia.loan.R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(com.tallelia.loan.R.color.black33)
                .init();

        // String.valueOf turns a missing extra into the text "null", which is why the image check
        // below also tests for "null".
        if (getIntent() != null) {
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            title = String.valueOf(getIntent().getStringExtra("title"));
            recommendedImage = String.valueOf(getIntent().getStringExtra("recommendedApiImage"));
        }

        binding.tvTitle.setText(title);

        // An empty or missing image shows the bundled process image; Glide falls back to the same
        // image when loading fails.
        if (recommendedImage == null || recommendedImage.isEmpty() || recommendedImage.equals("null")) {
            binding.ivProcess.setImageResource(com.tallelia.loan.R.mipmap.iv_application_process);
        } else {
            if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                Glide.with(this)
                        .load(ApiConfig.getBaseUrl() + recommendedImage)
                        .error(com.tallelia.loan.R.mipmap.iv_application_process)
                        .into(binding.ivProcess);
            }
        }

        // One full turn per second, repeated forever, gives a continuous spin; the decelerate
        // interpolator slows each turn near its end.
        rotateAnimator = ObjectAnimator.ofFloat(
                binding.ivLoading,
                "rotation",
                360f
        );
        rotateAnimator.setDuration(1000L);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);  // 无限循环
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        rotateAnimator.start();

        querySignFlag();

        queryUserInfo();

        loadPageConfig();

        reportBuriedPoint();
        ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                "多导航-提现模板", "推荐Api产品", 1,
                "App首页", "e_o_plat_sug",
                "e_stay", "plat_name", productId,
                "", "");

        // The dialog is only constructed here. Its onCreate, and with it the message chosen from
        // signModel, runs on the first show.
        progressDialog = new SigningProgressDialog(RecommendedApiAty.this);
    }



    /**
     * Inflates the binding that initData, initListener and every callback use.
     */
    @Override
    public View createContentView() {
        binding = ActivityRecommendedApiBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvMonths.setOnClickListener(this);
        binding.llDetails.setOnClickListener(this);
        binding.llRealName.setOnClickListener(this);
        binding.llBase.setOnClickListener(this);
        binding.llReplenish.setOnClickListener(this);
        binding.llBankCard.setOnClickListener(this);
        binding.tvWithdraw.setOnClickListener(this);

        // On Done, the amount is clamped to 1000 to 200000, e.g. "500" becomes "1000", "300000"
        // becomes "200000", and an empty box becomes "1000". For every editor action, the keyboard
        // is hidden and true is returned, so the action is consumed.
        binding.etAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String amountText = String.valueOf(binding.etAmount.getText());
                if (amountText.isEmpty() || Integer.parseInt(amountText) < 1000) {
                    binding.etAmount.setText("1000");
                }
                if (Integer.parseInt(String.valueOf(binding.etAmount.getText())) > 200000) {
                    binding.etAmount.setText("200000");
                }
            }

            hideSoftKeyboard();

            return true;
        });
    }

    /**
     * Resumes the new-order chain when a child screen returns the same code it was started with.
     * Code 600, after mandatory reading, continues to face recognition or
     * queryPlatformUserInfo(1). Code 700, after face recognition, goes directly to the signing
     * decision. super is called for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 600 && resultCode == 600) {
            if (faced) {
                queryPlatformUserInfo(1);
            } else if (faceFlag == 1) {
                int isBank = binding.llBankCard.getVisibility() == View.VISIBLE ? 1 : 0;
                Intent intent = new Intent(RecommendedApiAty.this, ApiRecognitionAty.class);
                intent.putExtra("productId", productId);
                intent.putExtra("bankShow", isBank);
                intent.putExtra("amount", String.valueOf(binding.etAmount.getText()));
                intent.putExtra("loanTime", binding.tvMonths.getText().toString());
                intent.putExtra("flag", 4);
                startActivityForResult(intent, 700);
            } else {
                queryPlatformUserInfo(1);
            }
        } else if (requestCode == 700 && resultCode == 700) {
            // submitUserInfo is not called here; the same main-protocol and sign-value checks as
            // in submitUserInfo choose between SignAgreementDialog and applyOnline.
            if (mainProtocol.getName().isEmpty()) {
                applyOnline();
            }
            else {
                boolean needSign = false;

                int size = protocols.size();
                for (int i = 0; i < size; i++) {
                    if (protocols.get(i).getAgreementSign() == 2) {
                        needSign = true;
                        break;
                    }
                }

                if (needSign || (signFlag != null && signFlag == 1)) {
                    new SignAgreementDialog(RecommendedApiAty.this).show();
                }
                else {
                    applyOnline();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every branch except back is debounced by isRapidClick. Each information row opens its own
     * screen when its flag is true; otherwise it opens the earliest step, in the order real-name,
     * basic, additional, whose flag is still false.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == com.tallelia.loan.R.id.ll_back) {
            finish();
        } else if (id == com.tallelia.loan.R.id.tv_months) {
            if (!isRapidClick()) {
                // monthIds may hold the text "null" from String.valueOf. Empty pieces are dropped,
                // e.g. "3,,6,12" gives 3, 6 and 12, and the picker sorts them.
                if (monthIds != null && !monthIds.isEmpty() && !Objects.equals(monthIds, "null")) {
                    List<String> myMonthIds = new ArrayList<>();
                    for (String month : monthIds.split(",")) {
                        if (month.length() != 0) {
                            myMonthIds.add(month);
                        }
                    }
                    // No picker is opened once the activity is destroyed.
                    if (ToolUtils.INSTANCE.isActivityDestroyed(this)) return;
                    new MonthPickerDialog(this, myMonthIds, binding.tvMonths).show();
                }
            }
        }
        else if (id == com.tallelia.loan.R.id.ll_details) {
            if (!isRapidClick()) {
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                        "多导航-提现模板", "推荐Api产品", 2,
                        "App首页", "e_o_plat_sug",
                        "e_page", "plat_name", productId,
                        "", "");

                Intent intent = new Intent(this, ApiDetailsAty.class);
                intent.putExtra("myFrom", "提现api详情页");
                intent.putExtra("productId", productId);
                intent.putExtra("flag", 4);
                startActivity(intent);
            }
        }
        else if (id == com.tallelia.loan.R.id.ll_realName) {
            if (!isRapidClick()) {
                Intent intent = new Intent(RecommendedApiAty.this, VerifiedAty.class);
                intent.putExtra("productId", productId);
                intent.putExtra("where", "提现api详情页");
                startActivity(intent);
            }
        }
        else if (id == com.tallelia.loan.R.id.ll_base) {
            if (!isRapidClick()) {
                Intent intent = new Intent();
                intent.putExtra("productId", productId);
                // baseRequired and ocrRequired both lead to BasicInfoAty; only when both are false
                // does the real-name screen open instead.
                if (baseRequired) {
                    intent.putExtra("myFrom", "提现api详情页");
                    intent.setClass(this, BasicInfoAty.class);
                }
                else if (ocrRequired) {
                    intent.putExtra("myFrom", "提现api详情页");
                    intent.setClass(this, BasicInfoAty.class);
                }
                else {
                    intent.putExtra("where", "提现api详情页");
                    intent.setClass(this, VerifiedAty.class);
                }

                startActivity(intent);
            }
        }
        else if (id == com.tallelia.loan.R.id.ll_replenish) {
            if (!isRapidClick()) {
                Intent intent = new Intent();
                intent.putExtra("productId", productId);
                // The real-name screen opens when ocrRequired is false, BasicInfoAty when only
                // ocrRequired is true, and AdditionalInfoAty when otherRequired is true or
                // ocrRequired and baseRequired both are.
                if (otherRequired) {
                    intent.putExtra("myFrom", "推荐-Api产品详情页");
                    intent.setClass(this, AdditionalInfoAty.class);
                }
                else if (ocrRequired) {
                    if (baseRequired) {
                        intent.putExtra("myFrom", "推荐-Api产品详情页");
                        intent.setClass(this, AdditionalInfoAty.class);
                    }
                    else {
                        intent.putExtra("myFrom", "推荐-Api产品详情页");
                        intent.setClass(this, BasicInfoAty.class);
                    }
                }
                else {
                    intent.putExtra("where", "提现api详情页");
                    intent.setClass(this, VerifiedAty.class);
                }

                startActivity(intent);
            }
        }
        else if (id == com.tallelia.loan.R.id.ll_bankCard) {
            if (!isRapidClick()) {
                Intent intent = new Intent();
                intent.putExtra("productId", productId);
                // The bank card screen opens when bankRequired is true, or when the three earlier
                // flags are all true; otherwise the earliest unfinished step opens.
                if (bankRequired) {
                    intent.setClass(this, BankCardInfoAty.class);
                } else if (ocrRequired) {
                    if (baseRequired) {
                        if (otherRequired) {
                            intent.setClass(this, BankCardInfoAty.class);
                        }
                        else {
                            intent.putExtra("myFrom", "推荐-Api产品详情页");
                            intent.setClass(this, AdditionalInfoAty.class);
                        }
                    }
                    else {
                        intent.putExtra("myFrom", "推荐-Api产品详情页");
                        intent.setClass(this, BasicInfoAty.class);
                    }
                }
                else {
                    intent.putExtra("where", "提现api详情页");
                    intent.setClass(this, VerifiedAty.class);
                }
                startActivity(intent);
            }
        } else if (id == com.tallelia.loan.R.id.tv_withdraw) {
            if (!isRapidClick()) {
                // The button text selects the mode. With the supplementary-info text, it opens the
                // earliest step whose flag is false, or the bank card screen when all three are
                // true, and returns without applying.
                if (Objects.equals(binding.tvWithdraw.getText().toString(), "补充资料")) {
                    Intent intent = new Intent();
                    intent.putExtra("productId", productId);
                    if (ocrRequired) {
                        if (baseRequired) {
                            if (otherRequired) {
                                intent.setClass(this, BankCardInfoAty.class);
                            }
                            else {
                                intent.putExtra("myFrom", "推荐-Api产品详情页");
                                intent.setClass(this, AdditionalInfoAty.class);
                            }
                        }
                        else {
                            intent.putExtra("myFrom", "推荐-Api产品详情页");
                            intent.setClass(this, BasicInfoAty.class);
                        }
                    }
                    else {
                        intent.putExtra("where", "提现api详情页");
                        intent.setClass(this, VerifiedAty.class);
                    }
                    startActivity(intent);
                    return;
                }

                // The agreement checkbox is required only while the agreement row is visible; with
                // no protocols, the application starts directly.
                if (binding.llProtocol.getVisibility() == View.VISIBLE) {
                    if (binding.cbAgree.isChecked()) {
                        queryUserApplication();
                    }
                    else {
                        ToastDialog toastDialog = new ToastDialog(this);
                        toastDialog.show("请阅读并勾选页面协议", com.tallelia.loan.R.mipmap.iv_error);
                        toastDialog.cancel();
                    }
                }
                else {
                    queryUserApplication();
                }
            }
        }
    }

    /**
     * Cancelling the endless animator stops it from running on after the page is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 0 only logs the response, so returning to this page does not resubmit the user's
        // info.
        queryPlatformUserInfo(0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // Callers write "throw sneakyThrow(e)" so the compiler sees the branch end, with T
        // inferred as RuntimeException.
        throw (T) thrown;
    }

    /**
     * Non-cancellable, full-width dialog shown while a signing request runs. Its text is fixed at
     * first show from signModel: type 1 gives the evidence-in-progress message, and anything else,
     * including a null model, gives the contract-signing message.
     */
    public final class SigningProgressDialog extends Dialog {

        public DialogSigningProgressBinding binding;

        public SigningProgressDialog(Context context) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            binding = DialogSigningProgressBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // 设置窗口属性
            Window dialogWindow = getWindow();

            assert dialogWindow != null;
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Full screen width lets the layout span the display; the DialogTransparent style
            // supplies the background.
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;

            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setGravity(Gravity.CENTER);

            // 设置是否可以通过点击外部取消对话框
            setCancelable(false);

            if (signModel != null && signModel.getFadadaType() != null && signModel.getFadadaType() == 1) {
                binding.tvMessage.setText("电子存证进行中");
            }
            else {
                binding.tvMessage.setText("电子合同签署中");
            }

        }
    }

    /**
     * Non-cancellable notice shown when an identity check or signing request fails; its confirm
     * button only closes it, leaving the user on this page.
     */
    public final class ConfirmDialog extends Dialog {

        public DialogConfirmBinding binding;

        public ConfirmDialog(Context context) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            binding = DialogConfirmBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // 设置窗口属性
            Window dialogWindow = getWindow();

            assert dialogWindow != null;
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;

            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setGravity(Gravity.CENTER);

            // 设置是否可以通过点击外部取消对话框
            setCancelable(false);

            // 设置点击事件处理
            binding.tvConfirm.setOnClickListener(this::onClick);

        }

        /**
         * Closes the notice without retrying, so the user must tap withdraw again to restart the
         * flow.
         */
        public void onClick(View view) {
            dismiss();
        }

    }

    /**
     * Bottom sheet that shows the main protocol in a web view above two buttons. Agree records an
     * event, shows the progress dialog, and starts signAgreement when signModel's type is 1 or
     * checkThreeElements otherwise. Refuse records an event and closes the sheet without applying.
     */
    public final class SignAgreementDialog extends Dialog {

        public DialogSignAgreementBinding binding;

        public AgentWeb agentWeb;

        /**
         * Empty subclasses keep AgentWeb's default page handling and give the builder client
         * instances to register.
         */
        public final WebViewClient webClient = new WebViewClient() {
        };

        public final WebChromeClient chromeClient = new WebChromeClient() {
        };

        public SignAgreementDialog(Context context) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            binding = DialogSignAgreementBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // 设置窗口属性
            Window dialogWindow = getWindow();

            assert dialogWindow != null;
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;

            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(com.tallelia.loan.R.style.BottomDialog);

            // 设置是否可以通过点击外部取消对话框
            setCancelable(false);

            // The title is the main protocol name with every 《 and 》 removed, e.g. "《X授权书》" shows
            // as "X授权书".
            binding.tvTitle.setText(mainProtocol.getName().replace("《", "").replace("》", ""));

            // Clearing AgentWeb's disk cache before loading makes the protocol page load fresh
            // each time the sheet opens.
            AgentWebConfig.clearDiskCache(RecommendedApiAty.this);

            // The indicator colour is fully transparent with height 0, so no loading bar shows;
            // the link already carries the user and company parameters added in renderAgreements.
            agentWeb = AgentWeb.with(RecommendedApiAty.this)
                    .setAgentWebParent(binding.llWeb,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(Color.parseColor("#00000000"), 0)
                    .setWebViewClient(webClient)
                    .setWebChromeClient(chromeClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) // 打开其他页面时
                    //显示的方式
                    .interceptUnkownUrl() // 拦截找不到相关页面的url
                    .setAgentWebWebSettings(new AbsAgentWebSettings() {
                        @Override
                        protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        }
                    })
                    .createAgentWeb()
                    .ready()
                    .go(mainProtocol.getLink());

            mainProtocol.getLink();

            WebCreator webCreator = agentWeb != null ? agentWeb.getWebCreator() : null;
            View webView = webCreator != null ? webCreator.getWebView() : null;
            IAgentWebSettings agentWebSettings = agentWeb != null ? agentWeb.getAgentWebSettings() : null;
            WebSettings webSettings = agentWebSettings != null ? agentWebSettings.getWebSettings() : null;

            if (webView != null) {
                webView.setVerticalScrollBarEnabled(false);//去掉滚动条
            }
            // JavaScript is enabled, and the page is laid out at the wide viewport and zoomed out
            // to fit the sheet width.
            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);//自适应屏幕
            }
            if (webView != null) {
                webView.setOnLongClickListener(view -> {
                    //禁用webview长按
                    return true;
                });
            }

            // The consent text names the company from the product config and the signing provider
            // from querySignFlag, and shows "null" if either was missing.
            binding.tvContent.setText("您授权本平台把您的信息传递给\"" + companyName + "\",为您提供金融咨询服务。\n\n" +
                    "您授权本平台将您的信息传递给\"" + signName + "\"，以便平台对您的签约行为进行电子存证或电子签章等第三方数字认证服务。 ");
            // The sheet is dismissed before the progress dialog shows, and the signing request
            // starts after it; the response callback later dismisses the progress dialog.
            binding.tvAgree.setOnClickListener(view -> {
                ToolUtils.INSTANCE.reportEvent( RecommendedApiAty.this, getMmkv(), 1,
                        "多导航-提现模板", "签署协议弹框", 2,
                        "App首页", "e_o_plat_sug",
                        "e_agrt_agree", "plat_name", RecommendedApiAty.this.productId,
                        "btn_name", "同意签署并咨询");

                dismiss();

                if (progressDialog != null) {
                    progressDialog.show();
                }

                if (signModel != null && signModel.getFadadaType() != null && signModel.getFadadaType() == 1) {
                    signAgreement();
                }
                else {
                    checkThreeElements();
                }

            });
            // Refusing leaves the page as it was, with no request sent.
            binding.tvRefuse.setOnClickListener(view -> {
                ToolUtils.INSTANCE.reportEvent( RecommendedApiAty.this, getMmkv(), 1,
                        "多导航-提现模板", "签署协议弹框", 2,
                        "App首页", "e_o_plat_sug",
                        "e_agrt_quit", "plat_name", RecommendedApiAty.this.productId,
                        "btn_name", "暂不提交");

                dismiss();
            });
        }

    }

    /**
     * Bottom sheet listing the product's loan terms in ascending order; picking one writes it into
     * the given text view and closes the sheet.
     */
    public final class MonthPickerDialog extends Dialog {

        public DialogMonthPickerBinding binding;

        public final List<String> months;

        public final TextView monthView;

        /**
         * sss holds the month strings split from monthIds, and tv receives the chosen value.
         */
        public MonthPickerDialog(Context context, List<String> sss, TextView tv) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);

            this.months = sss;
            this.monthView = tv;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            binding = DialogMonthPickerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // 设置窗口属性
            Window dialogWindow = getWindow();

            assert dialogWindow != null;
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;

            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(com.tallelia.loan.R.style.BottomDialog);

            binding.rvMonths.setLayoutManager(new LinearLayoutManager(RecommendedApiAty.this));

            // Each entry is parsed as an int so the sort is numeric, e.g. "12", "3", "6" show as
            // 3, 6, 12, where a text sort would give 12, 3, 6.
            List<Integer> data = new ArrayList<>();
            int size = months.size();
            for (int i = 0; i < size; i++) {
                data.add(Integer.parseInt(months.get(i)));
            }
            List<Integer> sortedMonths = CollectionsKt.sorted(data);

            MonthAdapter adapter = new MonthAdapter(RecommendedApiAty.this, sortedMonths, monthView);
            binding.rvMonths.setAdapter(adapter);

        }

        /**
         * Adapter over the sorted months; binding a row sets its text and a click listener that
         * writes the value into target and dismisses the enclosing picker.
         */
        public final class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

            public final Context context;
            public final List<Integer> items;
            public final TextView target;

            public MonthAdapter(Context context, List<Integer> xxx, TextView ttt) {
                this.context = context;
                this.items = xxx;
                this.target = ttt;
            }

            @Override
            public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemMonthBinding itemBinding = ItemMonthBinding.inflate(LayoutInflater.from(context), parent, false);
                return new MonthViewHolder(itemBinding);
            }

            @Override
            public void onBindViewHolder(MonthViewHolder holder, int position) {
                holder.getTextView().setText(String.valueOf(items.get(position).intValue()));
                // The listener reads the row's current text rather than its position, so a
                // recycled holder writes the value it shows.
                holder.getTextView().setOnClickListener(v -> {
                    target.setText(holder.getTextView().getText().toString());
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            public final class MonthViewHolder extends RecyclerView.ViewHolder {

                public final TextView textView;

                public MonthViewHolder(ItemMonthBinding itemBinding) {
                    super(itemBinding.getRoot());
                    textView = itemBinding.term;
                }

                public TextView getTextView() {
                    return textView;
                }
            }

        }

    }

    /**
     * Clickable range over one protocol name in the agreement text; a tap opens ProtocolAty with
     * its link, and the span draws in yellow with no underline.
     */
    public final class ProtocolSpan extends ClickableSpan {

        public final String title;

        public final String url;

        public ProtocolSpan(String myTitle, String myUrl) {
            this.title = myTitle;
            this.url = myUrl;
        }

        /**
         * 处理URL的参数拼接
         */
        public final String appendUserParams(String baseUrl) {
            // Masks the user's name by length: 2, 3 or 4 characters keep only the last one behind
            // 1, 2 or 3 stars, e.g. "AB" becomes "*B" and "ABCD" becomes "***D"; other lengths
            // stay unmasked.
            String cnName = userName;
            int length = cnName.length();

            switch (length) {
                case 2:
                    cnName = cnName.substring(1);
                    cnName = "*" + cnName;
                    break;
                case 3:
                    cnName = cnName.substring(2);
                    cnName = "**" + cnName;
                    break;
                case 4:
                    cnName = cnName.substring(3);
                    cnName = "***" + cnName;
                    break;
                default:

                    break;
            }

            // An 11-character phone keeps the first three and last two characters around six
            // stars, e.g. "12345678901" becomes "123******01"; other lengths are sent unmasked.
            String phoneNum = String.valueOf(getMmkv().decodeString("USER_MOBILE", ""));
            int length2 = phoneNum.length();
            if (length2 > 0 && length2 == 11) {
                String start = phoneNum.substring(0, 3);
                String end = phoneNum.substring(9);
                phoneNum = start + "******" + end;
            }

            // An 18-character ID keeps the first three characters and the last one around fourteen
            // stars, so the masked value is still 18 long; other lengths are sent unmasked.
            String IdNumber = idNumber;
            int length3 = IdNumber.length();
            if (length3 > 0 && length3 == 18) {
                String start = IdNumber.substring(0, 3);
                String end = IdNumber.substring(17);
                IdNumber = start + "**************" + end;
            }

            // "?" always starts the query, whatever the base URL already contains.
            return baseUrl + "?cnName=" + cnName + "&phone=" + phoneNum + "&idNumber=" + IdNumber;
        }

        @Override
        public void onClick(View widget) {
            // 获取当前点击的URL
            String finalUrl = url;

            // 检查标题是否包含特定内容
            if (title.contains("基本信息采集及使用授权书")) {
                // Only the protocol whose title names the basic-information authorization gets the
                // masked user values; every other link opens unchanged.
                finalUrl = appendUserParams(url);
            }

            // 启动协议页面
            Intent intent = new Intent(RecommendedApiAty.this, ProtocolAty.class);
            intent.putExtra("url", finalUrl);
            startActivity(intent);
        }

        /**
         * The yellow colour and no underline apply to each protocol name; the prefix keeps its
         * black ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }

    }
}
