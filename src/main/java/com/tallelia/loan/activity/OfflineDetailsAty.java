/*
 * Drives a loan product detail page. On start it fetches the signing flag and the encrypted
 * home-page config, then user info, then platform details through queryPlatformById, and the
 * private loadProductDetailsConfig lays out the page and its agreement list. Shared fields such as
 * rejectQuantity, signFlag, protocols and currentProtocol are filled by these replies and read by
 * later steps. Submitting either runs a signing chain (verifyThreeElements, SigningProgressDialog,
 * a signing request, then submitOrderMatch or checkApplicationStatus) or goes straight to
 * submitOrderMatch or checkApplicationStatus. Leaving may first fetch one recommended product and
 * show it in a bottom dialog.
 */
package com.tallelia.loan.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebCreator;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.activity.loans.ProtocolWebChromeClient;
import com.tallelia.loan.activity.loans.ProtocolWebSettings;
import com.tallelia.loan.activity.loans.ProtocolWebViewClient;
import com.tallelia.loan.activity.rejection.ApprovalStatusAty;
import com.tallelia.loan.activity.rejection.LoanAty;
import com.tallelia.loan.activity.rejection.RefuseAty;
import com.tallelia.loan.activity.rejection.ReviewingAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApplicationStatusBean;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.ESignUrlBean;
import com.tallelia.loan.bean.HomePageRenderBean;
import com.tallelia.loan.bean.IncomingProtocolBean;
import com.tallelia.loan.bean.IsElectronicSignatureBean;
import com.tallelia.loan.bean.OnlineProductsBean;
import com.tallelia.loan.bean.ProductDetailsRenderBean;
import com.tallelia.loan.bean.ProductsAgreementsBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.SignProtocolBean;
import com.tallelia.loan.bean.UserInfoBean;
import com.tallelia.loan.bean.UserSmartMatchBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.MatchResult;
import unnamed.ApiConfig;
import unnamed.MonthItemBinding;
import unnamed.MonthPickerBinding;
import unnamed.AgreementSignBinding;
import unnamed.ProductDetailsBinding;
import unnamed.SigningProgressBinding;
import unnamed.ConfirmBinding;
import okhttp3.MediaType;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import unnamed.ToolUtils;
import unnamed.GsonHolder;
import okhttp3.Call;
import unnamed.NetworkUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.LoginHelper;
import unnamed.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import kotlin.collections.CollectionsKt;
import unnamed.ToastDialog;
import unnamed.CryptoUtils;
import unnamed.OfflineDetailsBinding;
import kotlin.text.Regex;
import unnamed.DateFormatter;

/**
 * 线下产品详情页
 */
public final class OfflineDetailsAty extends BaseAty {
    /**
     * View binding inflated in createContentView and used by nearly every step, including the
     * static getBinding accessor. It is null until createContentView has run, so no UI code here
     * may run before it.
     */
    public OfflineDetailsBinding binding;
    /**
     * Product id taken from the productId extra. It is sent as platformId or id to most endpoints
     * and passed on to the follow-up pages. A missing extra is stored as the four-letter text
     * null, because String.valueOf turns a null reference into that text.
     */
    public String productId = "";
    /**
     * Set only through setPlatformName and copied into the signFadadaAgreement request; it stays
     * empty if nothing sets it.
     */
    public String platformName = "";
    /**
     * Entry-point label read from the where extra and passed as a field of every reportEvent call
     * on this page.
     */
    public String where = "";
    /**
     * Sent as the flag field of insertOrderMatch. initData reads it from the flag extra with the
     * same fallback of 14, and the recommendation dialog reopens this page with 9.
     */
    public int myFrom = 14;
    /**
     * Comma-separated month list set through setMonthIds. The months picker splits it and does
     * nothing while it is empty or the text null.
     */
    public String monthIds = "";
    /**
     * Read from the home-page config. When it is 1 and an order is accepted while rejectQuantity
     * is non-zero, submitOrderMatch calls updateUserStrike and stores WhetherToDistribute.
     */
    public int distribute;
    /**
     * Home-page config value that splits every flow. At 0, submit goes to submitOrderMatch (with
     * signing when signFlag is 1) and leaving may show a recommendation; any other value sends
     * submit to checkApplicationStatus and leaves at once. It stays 0 until loadHomePageConfig
     * gets a status-1 reply.
     */
    public int rejectQuantity;
    /**
     * True only when the detail component's returnPopup value prints as 1; with rejectQuantity 0
     * it makes back fetch a recommended product before leaving.
     */
    public boolean returnPopup;
    /**
     * Popup name copied from the detail component config as text, so a null value is stored as the
     * text null.
     */
    public String personalPopupName = "";
    /**
     * Endless rotation of the loading icon, started in initData and cancelled and cleared in
     * onDestroy.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * Logo, amount and apply count, set through the static accessors. submitOrderMatch writes all
     * three to MMKV just before it opens a returned product link.
     */
    public String webLogo = "";
    public String webAmount = "";
    public String webApplyNum = "";
    // 以下为电子签署所需信息
    public String userName = "";
    public String idNumber = "";
    public String companyName = "";
    public String companyPhone = "";
    public String companyHeader = "";
    public String companyAddress = "";
    /**
     * Whole data object of the querySignFlag reply, stored whatever the status.
     * SigningProgressDialog reads its fadadaType to choose between the two signing requests.
     */
    public IsElectronicSignatureBean.IsElectronicSignatureModel signModel;
    // 产品类型
    public int productType;
    /**
     * When it is 6, submitOrderMatch appends the token and platformId to the link returned for a
     * new order.
     */
    public Integer productKind = 0;
    /**
     * Only read and written through getCardState and setCardState.
     */
    public Integer cardState = 0;
    /**
     * Agreements shown next to the checkbox, filled first from the detail config and then appended
     * from selectAgreementByPlatId. Their order fixes the clickable ranges in tvAgreement, the
     * order uploadUserAgreements sends, and which type 6 entry the signing requests pick first.
     */
    public final ArrayList<ProtocolBean> protocols = new ArrayList<>();
    /**
     * The type 6 agreement with its personalised name and link. When the config holds several type
     * 6 agreements, the last one processed is the one kept here, and AgreementSignDialog shows its
     * name and loads its link.
     */
    public final ProtocolBean currentProtocol = new ProtocolBean();
    /**
     * Progress dialog of the current signing run. verifyThreeElements replaces it, and both
     * signing replies dismiss it and set it back to null.
     */
    public SigningProgressDialog signDialog;
    /**
     * Name returned by querySignFlag and shown in the AgreementSignDialog notice; null when the
     * reply had no data.
     */
    public String signName = "";
    /**
     * 1 turns on electronic signing: submit runs verifyThreeElements, and ticking the checkbox or
     * tapping a type 6 link opens AgreementSignDialog. querySignFlag sets it to null when its
     * reply has no data, which is why every check compares against null first.
     */
    public Integer signFlag = 0;
    /**
     * Minimum gap in milliseconds between two accepted taps in isRapidClick.
     */
    private static final long MIN_INTERVAL = 800;
    /**
     * Time of the last tap on back, months or submit. The three buttons share it, so a submit tap
     * within 800 ms of a months tap is refused too.
     */
    public long lastClickTime;

    /**
     * 禁止快速重复点击
     */
    private boolean isRapidClick() {
        // Every tap is stamped, refused ones included, so steady tapping keeps being refused: taps
        // 500 ms apart at T, T+500 and T+1000 give accepted, refused (500 < 800) and refused again
        // (1000 - 500 = 500). The first tap is always accepted because lastClickTime starts at 0.
        long cur = System.currentTimeMillis();
        boolean invalid = cur - lastClickTime < MIN_INTERVAL;
        lastClickTime = cur;
        return invalid;
    }

    /**
     * 查询电子签署所需的用户信息
     */
    private void queryUserInfo() {
        // checkProxy returning true skips the request, and with it the rest of the start-up chain
        // that would follow from its reply.
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // No body is sent; the bearer token read from MMKV is the only thing that identifies the
        // user.
        OkHttpUtils.post()
                .url("https://api.example/v2/user/selectUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        Logger.tag("queryUserInfoError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        // A status other than 1 ends the start-up chain here, since
                        // queryPlatformById is called only on success.
                        QueryUserInfoBean bean = GsonHolder.getGson().fromJson(result, QueryUserInfoBean.class);
                        Logger.log(Log.ERROR, "selectUserInfo status: " + bean.getStatus());
                        if (bean.getStatus() == 1) {
                            UserInfoBean data = bean.getData();
                            // String.valueOf keeps the fields non-null: a missing data object or
                            // name becomes the text null, and that text then flows into the
                            // signing rules and the personalised agreement links.
                            userName = String.valueOf(data != null ? data.getCnName() : null);
                            UserInfoBean data1 = bean.getData();
                            idNumber = String.valueOf(data1 != null ? data1.getIdNumberFull() : null);
                            // Platform details are requested only after the name and id number
                            // arrive, and ProductDetailsCallback receives flag 1 for this start-up
                            // call.
                            queryPlatformById(productId, 1);
                        }
                    }
                });
    }

    /**
     * 批量签订协议接口
     */
    public final void signBatchAgreement() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // Looks for the first agreement of type 6; its name becomes the title of the signing
        // request.
        String protocolName = "";
        boolean isExist = false;
        for (int i = 0; i < protocols.size(); i++) {
            if (protocols.get(i)
                    .getAgreeType() == 6) {
                isExist = true;
                protocolName = protocols.get(i)
                        .getName();
                break;
            }
        }
        // The request always carries exactly one element. Without a type 6 agreement that element
        // is an empty ESignUrlBean with no rules, platform id or title.
        ArrayList<ESignUrlBean> list = new ArrayList<>();
        ESignUrlBean bean = new ESignUrlBean();
        if (isExist) {
            // Eight key and value rules in a fixed order: name, userId, mobilePhone, company,
            // companyPhone, companyheader, companyAddress, idNumber. The keys are sent exactly as
            // written, the lower-case companyheader included; the user id and mobile come from
            // MMKV, the rest from fields of this page.
            ArrayList<ESignUrlBean.Rules> newList = new ArrayList<>();
            ESignUrlBean.Rules first = new ESignUrlBean.Rules();
            first.setKey("name");
            first.setValue(userName);
            ESignUrlBean.Rules two = new ESignUrlBean.Rules();
            two.setKey("userId");
            two.setValue(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            ESignUrlBean.Rules three = new ESignUrlBean.Rules();
            three.setKey("mobilePhone");
            three.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", "")));
            ESignUrlBean.Rules four = new ESignUrlBean.Rules();
            four.setKey("company");
            four.setValue(companyName);
            ESignUrlBean.Rules five = new ESignUrlBean.Rules();
            five.setKey("companyPhone");
            five.setValue(companyPhone);
            ESignUrlBean.Rules six = new ESignUrlBean.Rules();
            six.setKey("companyheader");
            six.setValue(companyHeader);
            ESignUrlBean.Rules seven = new ESignUrlBean.Rules();
            seven.setKey("companyAddress");
            seven.setValue(companyAddress);
            ESignUrlBean.Rules eight = new ESignUrlBean.Rules();
            eight.setKey("idNumber");
            eight.setValue(idNumber);
            newList.add(first);
            newList.add(two);
            newList.add(three);
            newList.add(four);
            newList.add(five);
            newList.add(six);
            newList.add(seven);
            newList.add(eight);
            bean.setRules(newList);
            bean.setPlatformId(productId);
            bean.setTitle(protocolName);
        }
        list.add(bean);
        Logger.log(Log.DEBUG, new Gson().toJson(list));
        // Sent as a raw JSON body with an explicit UTF-8 JSON media type, like
        // uploadUserAgreements, rather than as a data form field.
        OkHttpUtils.postString()
                .url("https://api.example/v2/user/bestSign/batchSignAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .content(new Gson().toJson(list))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        // On a network failure the progress dialog is dismissed but the reference
                        // is kept, and the failure dialog is shown.
                        Logger.tag("signElectronicContractError")
                                .e(String.valueOf(e));
                        if (signDialog != null)
                            signDialog.dismiss();
                        new ConfirmDialog(OfflineDetailsAty.this).show();
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        Logger.log(Log.DEBUG, result);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                        // The progress dialog is closed and the reference dropped before
                        // branching, so the next verifyThreeElements run starts from a null
                        // signDialog.
                        if (signDialog != null && signDialog.isShowing()) {
                            signDialog.dismiss();
                        }
                        if (signDialog != null)
                            signDialog = null;
                        // Success resumes the submit flow that waited for signing: with
                        // rejectQuantity 0 the order is placed through submitOrderMatch, otherwise
                        // checkApplicationStatus picks the next page.
                        if (baseBean.getStatus() == 1) {
                            if (rejectQuantity == 0) {
                                submitOrderMatch();
                            } else {
                                checkApplicationStatus();
                            }
                        } else {
                            // The failure dialog is only built while the activity is alive, since
                            // a Dialog needs a live window to attach to.
                            if (!ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this))
                                new ConfirmDialog(OfflineDetailsAty.this).show();
                        }
                    }
                });
    }

    /**
     * 法大大签订电子签署
     */
    public final void signFadadaAgreement() {
        // Unlike signBatchAgreement, the list stays empty when no type 6 agreement exists, so the
        // request body is then an empty JSON array.
        ArrayList<ESignUrlBean> list = new ArrayList<>();
        ArrayList<SignProtocolBean> agreements = new ArrayList<>();
        boolean isExist = false;
        for (int i = 0; i < protocols.size(); i++) {
            if (protocols.get(i)
                    .getAgreeType() == 6) {
                // Only the first type 6 agreement is sent, its name stripped of book-title marks
                // by stripBookTitleMarks: 《借款协议》 is sent as 借款协议. Its link and type go along
                // unchanged.
                SignProtocolBean pro = new SignProtocolBean();
                pro.setName(stripBookTitleMarks(protocols.get(i)
                        .getName()));
                pro.setUrl(protocols.get(i)
                        .getLink());
                pro.setType(protocols.get(i)
                        .getAgreeType());
                agreements.add(pro);
                isExist = true;
                break;
            }
        }
        // Same eight rules in the same order as signBatchAgreement, plus the platform name and the
        // one-element agreement list.
        ESignUrlBean bean = new ESignUrlBean();
        if (isExist) {
            ArrayList<ESignUrlBean.Rules> newList = new ArrayList<>();
            ESignUrlBean.Rules first = new ESignUrlBean.Rules();
            first.setKey("name");
            first.setValue(userName);
            ESignUrlBean.Rules two = new ESignUrlBean.Rules();
            two.setKey("userId");
            two.setValue(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            ESignUrlBean.Rules three = new ESignUrlBean.Rules();
            three.setKey("mobilePhone");
            three.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", "")));
            ESignUrlBean.Rules four = new ESignUrlBean.Rules();
            four.setKey("company");
            four.setValue(companyName);
            ESignUrlBean.Rules five = new ESignUrlBean.Rules();
            five.setKey("companyPhone");
            five.setValue(companyPhone);
            ESignUrlBean.Rules six = new ESignUrlBean.Rules();
            six.setKey("companyheader");
            six.setValue(companyHeader);
            ESignUrlBean.Rules seven = new ESignUrlBean.Rules();
            seven.setKey("companyAddress");
            seven.setValue(companyAddress);
            ESignUrlBean.Rules eight = new ESignUrlBean.Rules();
            eight.setKey("idNumber");
            eight.setValue(idNumber);
            newList.add(first);
            newList.add(two);
            newList.add(three);
            newList.add(four);
            newList.add(five);
            newList.add(six);
            newList.add(seven);
            newList.add(eight);
            bean.setRules(newList);
            bean.setPlatformId(productId);
            bean.setPlatformName(platformName);
            bean.setAgreements(agreements);
            list.add(bean);
        }
        Logger.log(Log.DEBUG, new Gson().toJson(list));
        OkHttpUtils.postString()
                .url("https://api.example/v2/user/fadada/signAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .content(new Gson().toJson(list))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        Logger.tag("signElectronicContractError")
                                .e(String.valueOf(e));
                        if (signDialog != null)
                            signDialog.dismiss();
                        new ConfirmDialog(OfflineDetailsAty.this).show();
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        // Reply handling matches signBatchAgreement: close and drop the progress
                        // dialog, then on status 1 continue with submitOrderMatch or
                        // checkApplicationStatus, and otherwise show the failure dialog.
                        Logger.log(Log.DEBUG, result);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                        if (signDialog != null && signDialog.isShowing()) {
                            signDialog.dismiss();
                        }
                        if (signDialog != null)
                            signDialog = null;
                        if (baseBean.getStatus() == 1) {
                            if (rejectQuantity == 0) {
                                submitOrderMatch();
                            } else {
                                checkApplicationStatus();
                            }
                        } else {
                            if (!ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this))
                                new ConfirmDialog(OfflineDetailsAty.this).show();
                        }
                    }
                });
    }

    /**
     * 验证三要素是否通过
     */
    public final void verifyThreeElements() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // Posts with only the bearer token; the reply's status and data alone decide whether
        // signing may start.
        OkHttpUtils.post()
                .url("https://api.example/v2/user/bestSign/threeElements")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        Logger.tag("queryThreeElementsError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        Logger.log(Log.DEBUG, result);
                        BaseBean bean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                        // The liveness check comes after parsing but before any dialog is built,
                        // so a reply that arrives after the page closed shows nothing.
                        if (ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this))
                            return;
                        // Signing starts only when the status is 1 and data is the text 1. Any
                        // other pair, for example status 1 with data 0, shows the failure dialog
                        // instead.
                        if (bean.getStatus() == 1 && Objects.equals(bean.getData(), "1")) {
                            // 开始签署
                            if (signDialog != null) {
                                if (signDialog.isShowing()) {
                                    signDialog.dismiss();
                                }
                                // A dialog left over from an earlier run is closed and dropped
                                // first, so only one progress dialog exists at a time.
                                signDialog = null;
                            }
                            // Showing this dialog is what starts signing: its onCreate chooses and
                            // calls signFadadaAgreement or signBatchAgreement.
                            signDialog = new SigningProgressDialog(OfflineDetailsAty.this);
                            if (signDialog != null) {
                                signDialog.show();
                            }
                        } else {
                            // 三要素认证失败，弹出失败提示
                            new ConfirmDialog(OfflineDetailsAty.this).show();
                        }
                    }
                });
    }

    /**
     * 查询自己是否需要走电子签章
     */
    public final void queryElectronicSignatureFlag() {
        // Sent from initData alongside loadHomePageConfig, and the two replies arrive
        // independently. Until this one arrives signFlag is 0, so a submit in that window skips
        // signing.
        OkHttpUtils.post()
                .url("https://api.example/v2/user/bestSign/querySignFlag")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        Logger.tag("isElectronicSignatureError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        Logger.log(Log.DEBUG, result);
                        IsElectronicSignatureBean bean = GsonHolder.getGson().fromJson(result, IsElectronicSignatureBean.class);
                        // signModel is replaced by the data object whatever the status, while
                        // signName and signFlag change only when the status is 1.
                        signModel = bean.getData();
                        if (bean.getStatus() != null && bean.getStatus() == 1) {
                            // A status-1 reply without data sets both fields to null rather than
                            // keeping their earlier values.
                            signName = bean.getData() != null ? bean.getData()
                                    .getSignName() : null;
                            signFlag = bean.getData() != null ? bean.getData()
                                    .getSignFlag() : null;
                        }
                    }
                });
    }

    /**
     * 提交订单
     */
    public final void submitOrderMatch() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // The loading overlay stays up until the reply or the error arrives; both callbacks hide
        // it first.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // appType 2, the product id as platformId and myFrom as flag go into one JSON string sent
        // as the data form field.
        JSONObject object = new JSONObject();
        try {
            object.put("appType", 2);
            object.put("platformId", productId);
            object.put("flag", myFrom);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        OkHttpUtils.post()
                .url("https://api.example/v2/user/insertOrderMatch")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.tag("offlineProductApplicationError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.log(Log.ERROR, result);
                        BaseBean bean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                        // Status 1 accepts the order; 11, 12 and 13 log the user out and restart
                        // at the login page; any other status shows the server message.
                        switch (bean.getStatus()) {
                            case 1:
                                // Agreements are uploaded for every accepted order before routing.
                                // The upload's reply goes to UploadAgreementCallback and does not
                                // hold up the navigation below.
                                uploadUserAgreements();
                                Intent intent = new Intent();
                                if (rejectQuantity == 0) {
                                    // Stores RefreshHomeProducts as true in MMKV; this class never
                                    // reads it back.
                                    getMmkv().encode("RefreshHomeProducts", true);
                                    // 返回数据为空时进入申请成功页，否则打开返回的链接
                                    if (bean.getData() == null || bean.getData()
                                            .length() == 0 || Objects.equals(bean.getData(), "\"\"") || Objects.equals(bean.getData(), "null")) {
                                        // Data counts as no link in four forms: null, zero length,
                                        // a quoted empty string, or the text null. Any of them
                                        // opens SuccessfulApplicationAty with the product id.
                                        intent.putExtra("productId", productId);
                                        intent.setClass(OfflineDetailsAty.this, SuccessfulApplicationAty.class);
                                    } else {
                                        // Stored under WEB_LOGO, WEB_AMOUNT and WEB_APPLY_NUM
                                        // right before ProductsUrlAty opens with the page title,
                                        // link, product id and module name.
                                        getMmkv().encode("WEB_LOGO", webLogo);
                                        getMmkv().encode("WEB_AMOUNT", webAmount);
                                        getMmkv().encode("WEB_APPLY_NUM", webApplyNum);
                                        intent.putExtra("title", binding.tvTitle.getText()
                                                .toString());
                                        // For product kind 6 the token and platformId are appended
                                        // with & when the link already has a query and with ?
                                        // otherwise: a link ending in p?a=1 becomes
                                        // p?a=1&token=…&platformId=…, and one ending in p becomes
                                        // p?token=…&platformId=…. Other kinds pass the link
                                        // unchanged.
                                        if (productKind != null && productKind == 6) {
                                            if (bean.getData()
                                                    .contains("?")) {
                                                intent.putExtra("url", bean.getData() + "&token=" + getMmkv().decodeString("TOKEN", "") + "&platformId=" + productId);
                                            } else {
                                                intent.putExtra("url", bean.getData() + "?token=" + getMmkv().decodeString("TOKEN", "") + "&platformId=" + productId);
                                            }
                                        } else {
                                            intent.putExtra("url", bean.getData());
                                        }
                                        intent.putExtra("productId", productId);
                                        intent.putExtra("module1", "线下产品详情");
                                        intent.setClass(OfflineDetailsAty.this, ProductsUrlAty.class);
                                    }
                                } else {
                                    // With a non-zero rejectQuantity, the ten listed mobile
                                    // numbers open ReviewingAty and return early; a null mobile is
                                    // switched on as empty and takes the default branch to
                                    // RefuseAty.
                                    String mobile = getMmkv().decodeString("USER_MOBILE", "");
                                    switch (mobile != null ? mobile : "") {
                                        case "10000000010":
                                        case "10000000011":
                                        case "10000000012":
                                        case "10000000013":
                                        case "10000000014":
                                        case "10000000015":
                                        case "10000000016":
                                        case "10000000017":
                                        case "10000000018":
                                        case "10000000019":
                                            intent.putExtra("productId", productId);
                                            intent.setClass(OfflineDetailsAty.this, ReviewingAty.class);
                                            startActivity(intent);
                                            finish();
                                            return;
                                        default:
                                            // distribute 1 calls updateUserStrike and stores
                                            // WhetherToDistribute as true, which makes every later
                                            // loadHomePageConfig request add isRejectQuantity 0.
                                            if (distribute == 1) {
                                                updateUserStrike();
                                                getMmkv().encode("WhetherToDistribute", true);
                                            }
                                            intent.setClass(OfflineDetailsAty.this, RefuseAty.class);
                                            break;
                                    }
                                }
                                // Both accepted branches that reach here close this page after
                                // opening the next one.
                                startActivity(intent);
                                finish();
                                break;
                            case 11:
                            case 12:
                            case 13:
                                // Calls LoginHelper.logout on MMKV, then starts LoginAty with
                                // CLEAR_TASK and NEW_TASK, which clears the existing task and this
                                // page with it.
                                LoginHelper.logout(getMmkv());
                                Intent tent = new Intent(OfflineDetailsAty.this, LoginAty.class);
                                tent.putExtra("myFrom", "线下产品详情页token认证失效");
                                tent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                tent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(tent);
                                break;
                            default:
                                // The toast dialog is given the server message and an error icon,
                                // then cancel is called on it straight away.
                                ToastDialog dialog = new ToastDialog(OfflineDetailsAty.this);
                                dialog.show(bean.getMsg(), R.mipmap.iv_error);
                                dialog.cancel();
                                break;
                        }
                    }
                });
    }

    /**
     * 更新用户身份标识
     */
    public final void updateUserStrike() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // Sends strikeIds 2 as the data form field; the reply goes to UpdateUserInfoCallback, and
        // submitOrderMatch opens RefuseAty without waiting for it.
        JSONObject object = new JSONObject();
        try {
            object.put("strikeIds", "2");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        OkHttpUtils.post()
                .url("https://api.example/v2/user/updateUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(new UpdateUserInfoCallback());
    }

    /**
     * 检查申请状态,判定跳转哪个界面
     */
    public final void checkApplicationStatus() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // Only the product id is sent; the result is read from data.cardInfo.state in the reply.
        JSONObject object = new JSONObject();
        try {
            object.put("platformId", productId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        OkHttpUtils.post()
                .url("https://api.example/v2/user/selectAudit")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        Logger.tag("applicationStatusError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        Logger.log(Log.ERROR, result);
                        ApplicationStatusBean bean = GsonHolder.getGson().fromJson(result, ApplicationStatusBean.class);
                        // A non-1 status shows the server message and keeps the user on this page.
                        if (bean.getStatus() == 1) {
                            // 审核通过时提交订单
                            // 测试账号
                            String mobile = getMmkv().decodeString("USER_MOBILE", "");
                            // The ten listed mobile numbers get routing by five card states; every
                            // other account only tells state 2 apart from the rest.
                            switch (mobile != null ? mobile : "") {
                                case "10000000010":
                                case "10000000011":
                                case "10000000012":
                                case "10000000013":
                                case "10000000014":
                                case "10000000015":
                                case "10000000016":
                                case "10000000017":
                                case "10000000018":
                                case "10000000019":
                                    Intent intent = new Intent();
                                    // The nested checks turn a missing data or cardInfo into a
                                    // null state, which matches no branch below, so nothing opens
                                    // for those numbers.
                                    Integer state = bean.getData() != null ? bean.getData()
                                            .getCardInfo() != null ? bean.getData()
                                            .getCardInfo()
                                            .getState() : null : null;
                                    // State 2 re-enters submitOrderMatch. Every caller of this
                                    // method has a non-zero rejectQuantity, so an accepted order
                                    // then goes to ReviewingAty or RefuseAty rather than a product
                                    // link.
                                    if (state != null && state == 2) {
                                        submitOrderMatch();
                                    } else if (state != null && state == 3) {
                                        intent.putExtra("productId", productId);
                                        intent.setClass(OfflineDetailsAty.this, ReviewingAty.class);
                                        startActivity(intent);
                                    } else if (state != null && state == 5) {
                                        // LoanAty receives where as the int 1, while this page
                                        // reads its own where extra as a string.
                                        intent.putExtra("where", 1);
                                        intent.putExtra("productId", productId);
                                        intent.setClass(OfflineDetailsAty.this, LoanAty.class);
                                        startActivity(intent);
                                    } else if (state != null && state == 7) {
                                        intent.putExtra("productId", productId);
                                        intent.setClass(OfflineDetailsAty.this, ApprovalStatusAty.class);
                                        startActivity(intent);
                                    } else if (state != null && state == 9) {
                                        intent.setClass(OfflineDetailsAty.this, RefuseAty.class);
                                        startActivity(intent);
                                    }
                                    // None of these branches finishes this page, so the user can
                                    // come back to it from the opened page; states other than 2,
                                    // 3, 5, 7 and 9 open nothing.
                                    break;
                                default:
                                    Integer state2 = bean.getData() != null ? bean.getData()
                                            .getCardInfo() != null ? bean.getData()
                                            .getCardInfo()
                                            .getState() : null : null;
                                    // A null state counts as not 2 and opens RefuseAty, again
                                    // without finishing this page.
                                    if (state2 != null && state2 == 2) {
                                        submitOrderMatch();
                                    } else {
                                        // 去拒绝界面
                                        startActivity(new Intent(OfflineDetailsAty.this, RefuseAty.class));
                                    }
                                    break;
                            }
                        } else {
                            ToastDialog dialog = new ToastDialog(OfflineDetailsAty.this);
                            dialog.show(bean.getMsg(), R.mipmap.iv_error);
                            dialog.cancel();
                        }
                    }
                });
    }

    /**
     * 申请成功后，上传协议内容
     */
    public final void uploadUserAgreements() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // One entry per agreement in protocols order, each carrying the user id from MMKV, the
        // link as content, the name as title, the agree type as text and the product id. With no
        // agreements an empty voList is sent.
        IncomingProtocolBean datas = new IncomingProtocolBean();
        ArrayList<IncomingProtocolBean.IncomingProtocolModel> list = new ArrayList<>();
        for (int i = 0; i < protocols.size(); i++) {
            IncomingProtocolBean.IncomingProtocolModel model = new IncomingProtocolBean.IncomingProtocolModel();
            model.setUserId(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            model.setContent(protocols.get(i)
                    .getLink());
            model.setTitle(protocols.get(i)
                    .getName());
            model.setType(String.valueOf(protocols.get(i)
                    .getAgreeType()));
            model.setProductId(productId);
            list.add(model);
        }
        datas.setVoList(list);
        OkHttpUtils.postString()
                .url("https://api.example/v2/user/App/add/userAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .content(new Gson().toJson(datas))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UploadAgreementCallback());
    }

    /**
     * 协议签署弹窗
     */
    public final class AgreementSignDialog extends Dialog {
        /**
         * Inflated in onCreate; before the dialog is shown it is null.
         */
        public AgreementSignBinding binding;
        /**
         * Wrapper around the web view that loads currentProtocol's link; created in onCreate and
         * null until then.
         */
        public AgentWeb agentWeb;
        /**
         * The page's agreement checkbox, unticked again when the user refuses.
         */
        public final CheckBox checkBox;
        /**
         * Web clients are created with the dialog and handed to AgentWeb in onCreate, so each
         * dialog instance has its own pair.
         */
        public final ProtocolWebViewClient webViewClient;
        public final ProtocolWebChromeClient webChromeClient;

        /**
         * Keeps the checkbox to untick on refusal and uses the transparent dialog style.
         */
        public AgreementSignDialog(Context context, CheckBox myCb) {
            super(context, R.style.DialogTransparent);
            this.checkBox = myCb;
            this.webViewClient = new ProtocolWebViewClient();
            this.webChromeClient = new ProtocolWebChromeClient();
        }

        /**
         * Builds a full-width bottom sheet that ignores back and outside taps because
         * setCancelable is false, so the user must choose agree or refuse.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = AgreementSignBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            setCancelable(false);
            // The title is the agreement name with every 《 and 》 removed, unlike
            // stripBookTitleMarks which keeps only the text between the marks: 《X借款协议》 shows as
            // X借款协议.
            binding.tvTitle
                    .setText(StringsKt.replace(StringsKt.replace(currentProtocol.getName(), "《", "", false), "》", "", false));
            // The web disk cache is cleared before each load, so the personalised link is fetched
            // again instead of being served from an earlier cached copy.
            AgentWebConfig.clearDiskCache(OfflineDetailsAty.this);
            // Transparent progress bar of height 0, strict security checks, opening another app
            // only after asking, and interception of unknown URLs; go starts loading
            // currentProtocol's link.
            this.agentWeb = AgentWeb.with(OfflineDetailsAty.this) // 传入Activity or Fragment
                    .setAgentWebParent(binding.flWeb, -1, new LinearLayout.LayoutParams(-1, -1)) // 传入AgentWeb 的父控件

                    .useDefaultIndicator(Color.parseColor("#00000000"), 0) // 设置进度条颜色与高度

                    .setWebViewClient(webViewClient).setWebChromeClient(webChromeClient)

                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)

                    .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)

                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)// 打开其他应用时，弹窗咨询用户是否前往其他应用

                    .interceptUnkownUrl()// 拦截找不到相关页面的Url

                    .setAgentWebWebSettings(new ProtocolWebSettings())

                    .createAgentWeb()

                    .ready()

                    .go(currentProtocol.getLink());
            currentProtocol.getLink();
            // Hides the vertical scroll bar of the web view, reached through a null-checked chain
            // of creator and view.
            if (agentWeb != null) {
                WebCreator webCreator = agentWeb.getWebCreator();
                if (webCreator != null) {
                    View webView = webCreator.getWebView();
                    if (webView != null) {
                        webView.setVerticalScrollBarEnabled(false);
                    }
                }
            }
            // JavaScript is enabled after go has already started the load; the next two blocks
            // likewise set the wide viewport and overview mode afterwards.
            if (agentWeb != null) {
                IAgentWebSettings agentWebSettings = agentWeb.getAgentWebSettings();
                if (agentWebSettings != null) {
                    WebSettings webSettings = agentWebSettings.getWebSettings();
                    if (webSettings != null) {
                        webSettings.setJavaScriptEnabled(true);
                    }
                }
            }
            // 设置自适应屏幕，两者合用
            if (agentWeb != null) {
                IAgentWebSettings agentWebSettings = agentWeb.getAgentWebSettings();
                if (agentWebSettings != null) {
                    WebSettings webSettings = agentWebSettings.getWebSettings();
                    if (webSettings != null) {
                        webSettings.setUseWideViewPort(true);
                    }
                }
            }
            if (agentWeb != null) {
                IAgentWebSettings agentWebSettings = agentWeb.getAgentWebSettings();
                if (agentWebSettings != null) {
                    WebSettings webSettings = agentWebSettings.getWebSettings();
                    if (webSettings != null) {
                        webSettings.setLoadWithOverviewMode(true);
                    }
                }
            }
            // 拦截webview长按事件，不弹出系统菜单
            if (agentWeb != null) {
                WebCreator webCreator = agentWeb.getWebCreator();
                if (webCreator != null) {
                    View webView = webCreator.getWebView();
                    if (webView != null) {
                        webView.setOnLongClickListener(view -> true);
                    }
                }
            }

            // The notice names companyName and signName as they are when the dialog is created; a
            // null signName is printed as the text null inside the quotes.
            binding.tvNotice.setText("您授权本平台把您的信息传递给\"" + companyName + "\",为您提供金融咨询服务。\n\n您授权本平台将您的信息传递给\"" + signName + "\"，以便平台对您的签约行为进行电子存证或电子签章等第三方数字认证服务。 ");
            // Agree reports e_agrt_agree, closes this dialog and starts verifyThreeElements; the
            // checkbox keeps its ticked state.
            binding.tvAgree
                    .setOnClickListener(v -> {
                        ToolUtils.INSTANCE.reportEvent(OfflineDetailsAty.this,
                                OfflineDetailsAty.this.getMmkv(),
                                1,
                                "线下产品详情页",
                                "签署协议弹框",
                                2,
                                where,
                                "e_o_plat",
                                "e_agrt_agree",
                                "plat_name",
                                productId,
                                "btn_name",
                                "同意签署并咨询");
                        dismiss();
                        verifyThreeElements();
                    });
            // Refuse reports e_agrt_quit, closes the dialog and unticks the checkbox, so a later
            // submit asks the user to agree again.
            binding.tvRefuse
                    .setOnClickListener(v -> {
                        ToolUtils.INSTANCE.reportEvent(OfflineDetailsAty.this,
                                OfflineDetailsAty.this.getMmkv(),
                                1,
                                "线下产品详情页",
                                "签署协议弹框",
                                2,
                                where,
                                "e_o_plat",
                                "e_agrt_quit",
                                "plat_name",
                                productId,
                                "btn_name",
                                "暂不提交");
                        dismiss();
                        checkBox.setChecked(false);
                    });

        }
    }

    /**
     * 加载产品协议并生成协议文字
     */
    public final void loadPlatformAgreements() throws JSONException {
        // Called only from loadProductDetailsConfig after it has added the agreements from the
        // detail config.
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // Posts the product id; the agreements in the reply are appended after those already in
        // protocols, and then the whole list is rendered into tvAgreement.
        JSONObject object = new JSONObject();
        object.put("platformId", productId);
        OkHttpUtils.post()
                .url("https://api.example/v2/user/selectAgreementByPlatId")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        Logger.tag("productsAgreementsError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        Logger.log(Log.DEBUG, result);
                        ProductsAgreementsBean bean = GsonHolder.getGson().fromJson(result, ProductsAgreementsBean.class);
                        // On status 1 the text is rebuilt even when no new agreements arrived; any
                        // other status leaves tvAgreement untouched.
                        if (bean.getStatus() == 1) {
                            if (bean.getData() != null && bean.getData()
                                    .size() > 0) {
                                for (int i = 0; i < bean.getData()
                                        .size(); i++) {
                                    ProtocolBean protocolBean = new ProtocolBean();
                                    protocolBean.setName(bean.getData()
                                            .get(i)
                                            .getTitle());
                                    protocolBean.setLink(bean.getData()
                                            .get(i)
                                            .getLink());
                                    protocolBean.setAgreeType(bean.getData()
                                            .get(i)
                                            .getAgreeType());
                                    protocols.add(protocolBean);
                                }
                            }
                            // 协议设置字体颜色
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            // The prefix 我已阅读并同意 is exactly seven characters long, which is why
                            // the black span covers 0 to 7 and every clickable range starts at
                            // offset 7.
                            builder.append("我已阅读并同意");
                            // Names are joined with no separator, so each range starts at 7 plus
                            // the lengths of all earlier names: with names 《A》 and 《BC》 the first
                            // span covers 7 to 10 and the second 10 to 14.
                            for (int i = 0; i < protocols.size(); i++) {
                                builder.append(protocols.get(i)
                                        .getName());
                            }
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // Each case marks the first n names with an AgreementSpan carrying
                            // that agreement's link and type. The default branch marks the first
                            // six names, so any name past the sixth stays plain text.
                            switch (protocols.size()) {
                                case 1:
                                    builder.setSpan(new AgreementSpan(protocols.get(0)
                                            .getLink(), protocols.get(0)
                                            .getAgreeType()), 7, 7 + protocols.get(0)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    break;
                                case 2:
                                    builder.setSpan(new AgreementSpan(protocols.get(0)
                                            .getLink(), protocols.get(0)
                                            .getAgreeType()), 7, 7 + protocols.get(0)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(1)
                                            .getLink(), protocols.get(1)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    break;
                                case 3:
                                    builder.setSpan(new AgreementSpan(protocols.get(0)
                                            .getLink(), protocols.get(0)
                                            .getAgreeType()), 7, 7 + protocols.get(0)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(1)
                                            .getLink(), protocols.get(1)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(2)
                                            .getLink(), protocols.get(2)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    break;
                                case 4:
                                    builder.setSpan(new AgreementSpan(protocols.get(0)
                                            .getLink(), protocols.get(0)
                                            .getAgreeType()), 7, 7 + protocols.get(0)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(1)
                                            .getLink(), protocols.get(1)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(2)
                                            .getLink(), protocols.get(2)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(3)
                                            .getLink(), protocols.get(3)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    break;
                                case 5:
                                    builder.setSpan(new AgreementSpan(protocols.get(0)
                                            .getLink(), protocols.get(0)
                                            .getAgreeType()), 7, 7 + protocols.get(0)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(1)
                                            .getLink(), protocols.get(1)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(2)
                                            .getLink(), protocols.get(2)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(3)
                                            .getLink(), protocols.get(3)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(4)
                                            .getLink(), protocols.get(4)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length() + protocols.get(4)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    break;
                                default:
                                    builder.setSpan(new AgreementSpan(protocols.get(0)
                                            .getLink(), protocols.get(0)
                                            .getAgreeType()), 7, 7 + protocols.get(0)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(1)
                                            .getLink(), protocols.get(1)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(2)
                                            .getLink(), protocols.get(2)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(3)
                                            .getLink(), protocols.get(3)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(4)
                                            .getLink(), protocols.get(4)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length() + protocols.get(4)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new AgreementSpan(protocols.get(5)
                                            .getLink(), protocols.get(5)
                                            .getAgreeType()), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length() + protocols.get(4)
                                            .getName()
                                            .length(), 7 + protocols.get(0)
                                            .getName()
                                            .length() + protocols.get(1)
                                            .getName()
                                            .length() + protocols.get(2)
                                            .getName()
                                            .length() + protocols.get(3)
                                            .getName()
                                            .length() + protocols.get(4)
                                            .getName()
                                            .length() + protocols.get(5)
                                            .getName()
                                            .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    break;
                            }
                            // LinkMovementMethod makes the spans react to taps, and the
                            // transparent highlight stops a coloured block from flashing over a
                            // tapped name.
                            binding.tvAgreement
                                    .setMovementMethod(LinkMovementMethod.getInstance());
                            binding.tvAgreement
                                    .setHighlightColor(getResources().getColor(android.R.color.transparent));
                            binding.tvAgreement
                                    .setText(builder);
                        }
                    }
                });
    }

    /**
     * 协议跳转
     */
    public final class AgreementSpan extends ClickableSpan {
        /**
         * Link opened by this span, also reported as agrt_name in the click event.
         */
        public final String url;
        /**
         * Agreement type; 6 may open the signing dialog instead of the plain viewer.
         */
        public final int type;

        public AgreementSpan(String myUrl, int agreeType) {
            this.url = myUrl;
            this.type = agreeType;
        }

        @Override
        public void onClick(View widget) {
            ToolUtils.INSTANCE.reportEvent(OfflineDetailsAty.this,
                    OfflineDetailsAty.this.getMmkv(),
                    1,
                    "线下产品详情页",
                    "产品详情",
                    2,
                    where,
                    "e_o_plat",
                    "e_agrt",
                    "plat_name",
                    productId,
                    "agrt_name",
                    url);
            // Type 6 with signFlag 1 opens AgreementSignDialog and ticks the checkbox at once; its
            // refuse button unticks it again. Every other case opens ProtocolAty with this span's
            // link.
            if (type == 6) {
                // A type 6 tap while the activity is being destroyed does nothing beyond the
                // reported event.
                if (!ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this)) {
                    if (signFlag != null && signFlag == 1) {
                        new AgreementSignDialog(OfflineDetailsAty.this, binding.cbSelected).show();
                        binding.cbSelected
                                .setChecked(true);
                    } else {
                        Intent intent = new Intent(OfflineDetailsAty.this, ProtocolAty.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            } else {
                Intent intent = new Intent(OfflineDetailsAty.this, ProtocolAty.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }

        /**
         * Draws each agreement name in a fixed yellow with no underline, replacing the link colour
         * and underline applied by the superclass.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 取出书名号《》中的内容，没有书名号时返回原文字
     */
    public final String stripBookTitleMarks(String source) {
        // A null source is treated as empty, so the result is then an empty string.
        String tmp = source != null ? source : "";
        // The group is greedy, so it spans from the first 《 to the last 》: 《A》和《B》 gives A》和《B,
        // and text without both marks is returned unchanged.
        Regex p = new Regex("《(.*)》");
        if (p.containsMatchIn(tmp)) {
            MatchResult m = p.find(tmp, 0);
            if (m != null) {
                List<String> groups = m.getGroupValues();
                // groupValues holds the whole match at index 0 and the captured text at index 1.
                String content = groups != null ? (String) groups.get(1) : null;
                if (content != null) {
                    tmp = content;
                }
            }
        }
        return tmp;
    }

    /**
     * 签订电子合同进度条
     */
    public final class SigningProgressDialog extends Dialog {
        public SigningProgressBinding binding;

        public SigningProgressDialog(Context context) {
            super(context, R.style.DialogTransparent);
        }

        /**
         * Centred, full-width and not cancellable; it starts signing as soon as it is created, so
         * showing it is the only trigger for a signing request.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = SigningProgressBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            setCancelable(false);
            // fadadaType 1 in the querySignFlag data picks signFadadaAgreement; a null model, a
            // null type or any other value picks signBatchAgreement.
            if (signModel != null && signModel.getFadadaType() != null && signModel.getFadadaType() == 1) {
                binding.tvStatus.setText("电子存证进行中...");
                signFadadaAgreement();
            } else {
                binding.tvStatus.setText("电子合同签署中...");
                signBatchAgreement();
            }
        }
    }

    /**
     * 签署失败Dialog
     */
    public final class ConfirmDialog extends Dialog {
        public ConfirmBinding binding;

        public ConfirmDialog(Context context) {
            super(context, R.style.DialogTransparent);
        }

        /**
         * Centred and not cancellable; the confirm button is its only exit and just dismisses it,
         * leaving the page as it was.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = ConfirmBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            setCancelable(false);
            binding.tvConfirm
                    .setOnClickListener(v -> dismiss());
        }
    }

    /**
     * 智能匹配规则产品推荐接口
     */
    public final void loadMatchingUserRule() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // The overlay is hidden here on error or a non-1 status, and otherwise only when
        // matchEngineProducts gets its reply.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // Parameters are client android, the stored user id and showPosition 8.
        JSONObject params = new JSONObject();
        try {
            params.put("client", "android");
            params.put("userId", getMmkv().decodeString("USER_ID", ""));
            params.put("showPosition", 8);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String param = params.toString();
        // org.json escapes a forward slash as backslash-slash in toString, so stripping
        // backslashes sends a value like a/b as a/b; every other backslash in the text is removed
        // as well.
        String psp = StringsKt.replace(param, "\\", "", false);
        // Encrypted with the key built from ENCRYPT_KEY and sent as the data form field without a
        // bearer token.
        byte[] key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
        String sss = CryptoUtils.encrypt(psp, key);
        OkHttpUtils.post()
                .url("https://api.example/v2/user/engine/matchingUserRule")
                .addParams("data", sss)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.tag("userSmartMatchError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        Logger.log(Log.ERROR, result);
                        BaseBean bean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                        // On status 1 the data field is decrypted with the DECRYPT_KEY key and
                        // parsed for showAttributes and ruleType, which feed matchEngineProducts.
                        if (bean.getStatus() == 1) {
                            String decode = CryptoUtils.decrypt(bean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, decode);
                            UserSmartMatchBean matchBean = GsonHolder.getGson().fromJson(decode, UserSmartMatchBean.class);
                            try {
                                matchEngineProducts(matchBean.getShowAttributes(), matchBean.getRuleType());
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            // Any other status closes the page, so leaving still completes when no
                            // rule comes back.
                            binding.loadingLayout.setVisibility(View.GONE);
                            finish();
                        }
                    }
                });
    }

    /**
     * 匹配产品接口
     */
    public final void matchEngineProducts(String retAttributes, int ruleType) throws JSONException {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // Asks for one product (retNum 1) with flagType 0 when rejectQuantity is 0 and 1
        // otherwise, plus the province, city and IP supplied by ToolUtils and NetworkUtils and the
        // rule type from the previous reply.
        JSONObject params = new JSONObject();
        params.put("appType", 2);
        params.put("showAttributes", retAttributes);
        params.put("retNum", 1);
        params.put("flagType", rejectQuantity == 0 ? 0 : 1);
        params.put("province", ToolUtils.INSTANCE.getProvince(OfflineDetailsAty.this));
        params.put("city", ToolUtils.INSTANCE.getCity(OfflineDetailsAty.this));
        params.put("ip", NetworkUtils.getIpAddress(OfflineDetailsAty.this));
        params.put("ruleType", ruleType);
        params.put("showType", 1);
        OkHttpUtils.post()
                .url("https://api.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.tag("smartMatchBackProductsError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.log(Log.ERROR, result);
                        OnlineProductsBean bean = GsonHolder.getGson().fromJson(result, OnlineProductsBean.class);
                        // Only the first match is shown; an empty list or a failed status closes
                        // the page, since the user was already leaving.
                        if (bean.getStatus() == 1) {
                            if (bean.getData() != null && bean.getData()
                                    .getMatchList() != null && bean.getData()
                                    .getMatchList()
                                    .size() > 0) {
                                if (!ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this)) {
                                    new ProductDetailsDialog(OfflineDetailsAty.this, bean.getData()
                                            .getMatchList()
                                            .get(0)).show();
                                }
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * 产品推荐弹窗
     */
    public final class ProductDetailsDialog extends Dialog {
        public ProductDetailsBinding binding;
        /**
         * The recommended product shown by this dialog.
         */
        public final OnlineProductsBean.DetailsModel details;

        public ProductDetailsDialog(Context context, OnlineProductsBean.DetailsModel model) {
            super(context, R.style.DialogTransparent);
            this.details = model;
        }

        /**
         * Full-width bottom sheet for the recommended product; unlike the other dialogs here it
         * does not call setCancelable(false).
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = ProductDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            // quotaMin is parsed as a float, multiplied by 10000 and truncated to an int: 0.5
            // shows as 5000 and 2 as 20000. A null or non-numeric quotaMin makes parseFloat throw.
            binding.tvQuota
                    .setText(String.valueOf((int) (Float.parseFloat(details.getQuotaMin()) * 10000)));
            // Term text: a single month is shown as given, several show the largest, none shows
            // 12期. For example 6 gives 6期 and 3,12,6 gives 12期.
            if (details.getMonthIds() != null && details.getMonthIds()
                    .length() != 0) {
                List<String> months = StringsKt.split(details.getMonthIds(), new String[]{","}, false, 0);
                String str;
                if (months.size() == 1) {
                    str = months.get(0) + "期";
                } else {
                    ArrayList<Integer> integers = new ArrayList<>();
                    for (int j = 0; j < months.size(); j++) {
                        integers.add(Integer.parseInt(months.get(j)));
                    }
                    Collections.sort(integers);
                    str = CollectionsKt.maxOrNull(integers) + "期";
                }
                binding.tvTerm.setText(str);
            } else {
                binding.tvTerm
                        .setText("12期");
            }
            // pageType 1, 2 or 3 titles the rate 年化综合融资成本; a null or any other pageType uses 年化利率.
            binding.tvRateTitle
                    .setText(details.getPageType() != null && details.getPageType() == 1 ? "年化综合融资成本" : details.getPageType() != null && details.getPageType() == 2 ? "年化综合融资成本" : details.getPageType() != null && details.getPageType() == 3 ? "年化综合融资成本" : "年化利率");
            // Low and high yearly rates are joined as low%-high%, so 7.2 and 24 show as 7.2%-24%.
            binding.tvRate
                    .setText(details.getYearRateLow() + "%-" + details.getYearRateHigh() + "%");
            // Apply and details route identically by platformType: 1 and 2 reopen this page, 3, 8
            // and 11 open OnlineDetailsAty, 4 and 9 open ApiDetailsAty, each with flag 9 and then
            // finish. Type 5 calls queryPlatformById with flag 2 and keeps this page; any other
            // type only closes the dialog.
            binding.tvApply
                    .setOnClickListener(v -> {
                        dismiss();
                        switch (details.getPlatformType()) {
                            case 1:
                            case 2:
                                Intent intent = new Intent(OfflineDetailsAty.this, OfflineDetailsAty.class);
                                intent.putExtra("productId", details.getId());
                                // flag 9 becomes myFrom on the reopened page, which sends it as
                                // the flag of its order.
                                intent.putExtra("flag", 9);
                                intent.putExtra("where", "线下产品详情页返回弹窗");
                                startActivity(intent);
                                finish();
                                break;
                            case 3:
                            case 8:
                            case 11:
                                Intent intent1 = new Intent(OfflineDetailsAty.this, OnlineDetailsAty.class);
                                intent1.putExtra("productId", details.getId());
                                intent1.putExtra("flag", 9);
                                intent1.putExtra("where", "线下产品详情页返回弹窗");
                                startActivity(intent1);
                                finish();
                                break;
                            case 4:
                            case 9:
                                Intent intent2 = new Intent(OfflineDetailsAty.this, ApiDetailsAty.class);
                                intent2.putExtra("productId", details.getId());
                                intent2.putExtra("flag", 9);
                                // ApiDetailsAty receives the source label under myFrom instead of
                                // where.
                                intent2.putExtra("myFrom", "线下产品详情页返回弹窗");
                                startActivity(intent2);
                                finish();
                                break;
                            case 5:
                                // Type 5 passes the recommended id and flag 2 to
                                // queryPlatformById; this page is not finished.
                                queryPlatformById(details.getId(), 2);
                                break;
                        }
                    });
            binding.tvDetails
                    .setOnClickListener(v -> {
                        dismiss();
                        switch (details.getPlatformType()) {
                            case 1:
                            case 2:
                                Intent intent = new Intent(OfflineDetailsAty.this, OfflineDetailsAty.class);
                                intent.putExtra("productId", details.getId());
                                intent.putExtra("flag", 9);
                                intent.putExtra("where", "线下产品详情页返回弹窗");
                                startActivity(intent);
                                finish();
                                break;
                            case 3:
                            case 8:
                            case 11:
                                Intent intent1 = new Intent(OfflineDetailsAty.this, OnlineDetailsAty.class);
                                intent1.putExtra("productId", details.getId());
                                intent1.putExtra("flag", 9);
                                intent1.putExtra("where", "线下产品详情页返回弹窗");
                                startActivity(intent1);
                                finish();
                                break;
                            case 4:
                            case 9:
                                Intent intent2 = new Intent(OfflineDetailsAty.this, ApiDetailsAty.class);
                                intent2.putExtra("productId", details.getId());
                                intent2.putExtra("flag", 9);
                                intent2.putExtra("myFrom", "线下产品详情页返回弹窗");
                                startActivity(intent2);
                                finish();
                                break;
                            case 5:
                                queryPlatformById(details.getId(), 2);
                                break;
                        }
                    });
            // Closing the recommendation also closes the page, since the dialog only appears on
            // the way out.
            binding.ivClose
                    .setOnClickListener(v -> {
                        dismiss();
                        finish();
                    });
        }
    }

    /**
     * 根据platformId 获取网贷平台信息
     */
    public final void queryPlatformById(String platformId, int flag) {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // Only the id goes into the data field. Flag 1 comes from the start-up chain and flag 2
        // from the recommendation dialog, and ProductDetailsCallback receives the flag, this
        // activity and the id.
        JSONObject object = new JSONObject();
        try {
            object.put("id", platformId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        OkHttpUtils.post()
                .url("https://api.example/v2/user/selectPlatformById")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(new ProductDetailsCallback(flag, OfflineDetailsAty.this, platformId));
    }

    /**
     * 加载产品详情页配置
     */
    private void loadProductDetailsConfig() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        // Requests the productDetails module for the stored user and channel, encrypted the same
        // way as the other module requests and sent without a bearer token.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        try {
            params.put("client", "android");
            params.put("source", "1");
            params.put("userId", getMmkv().decodeString("USER_ID", ""));
            params.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            params.put("moduleKey", "productDetails");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String param = params.toString();
        String psp = StringsKt.replace(param, "\\", "", false);
        byte[] key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
        String sss = CryptoUtils.encrypt(psp, key);
        OkHttpUtils.post()
                .url("https://api.example/v2/user/engine/selectModuleConfig")
                .addParams("data", sss)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.tag("renderPageError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.log(Log.ERROR, result);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                        // Only status 1 is handled; any other status leaves the page as it is with
                        // the overlay hidden.
                        if (baseBean.getStatus() == 1) {
                            String res = baseBean.getData();
                            byte[] key1 = CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY);
                            String jmStr = CryptoUtils.decrypt(res, key1);
                            Logger.log(Log.ERROR, jmStr);
                            ProductDetailsRenderBean bean = GsonHolder.getGson().fromJson(jmStr, ProductDetailsRenderBean.class);
                            // Every component is visited, but only one key is used per product
                            // type: offlineProduct for types 1 and 2 and preProduct for type 5.
                            // Both branches run the same steps.
                            if (null != bean.getComponents() && bean.getComponents().size() > 0) {
                                for (int i = 0; i < bean.getComponents().size(); i++) {
                                    if (productType == 1 || productType == 2) {
                                        if (Objects.equals(bean.getComponents()
                                                .get(i)
                                                .getComponentKey(), "offlineProduct")) {
                                            // Only the first attribute set of the matching
                                            // component is read.
                                            if (bean.getComponents()
                                                    .get(i)
                                                    .getComponentAttributes() != null && bean.getComponents()
                                                    .get(i)
                                                    .getComponentAttributes()
                                                    .size() > 0 && bean.getComponents()
                                                    .get(i)
                                                    .getComponentAttributes()
                                                    .get(0) != null) {
                                                // No agreements means nothing to accept: the
                                                // agreement row is made invisible, keeping its
                                                // space, and the checkbox is pre-ticked so submit is
                                                // not blocked.
                                                if (bean.getComponents()
                                                        .get(i)
                                                        .getComponentAttributes()
                                                        .get(0)
                                                        .getAgreements() != null && bean.getComponents()
                                                        .get(i)
                                                        .getComponentAttributes()
                                                        .get(0)
                                                        .getAgreements()
                                                        .size() > 0) {
                                                    // Copies the agreements into ProtocolBeans;
                                                    // String.valueOf turns a null name or link into the
                                                    // text null.
                                                    ArrayList<ProtocolBean> jumpProtocol = new ArrayList<>();
                                                    for (int j = 0; j < bean.getComponents()
                                                            .get(i)
                                                            .getComponentAttributes()
                                                            .get(0)
                                                            .getAgreements()
                                                            .size(); j++) {
                                                        ProtocolBean protocolBean = new ProtocolBean();
                                                        protocolBean.setName(String.valueOf(bean.getComponents()
                                                                .get(i)
                                                                .getComponentAttributes()
                                                                .get(0)
                                                                .getAgreements()
                                                                .get(j)
                                                                .getAgreementName()));
                                                        protocolBean.setLink(String.valueOf(bean.getComponents()
                                                                .get(i)
                                                                .getComponentAttributes()
                                                                .get(0)
                                                                .getAgreements()
                                                                .get(j)
                                                                .getAgreementLink()));
                                                        protocolBean.setAgreeType(bean.getComponents()
                                                                .get(i)
                                                                .getComponentAttributes()
                                                                .get(0)
                                                                .getAgreements()
                                                                .get(j)
                                                                .getAgreeType());
                                                        jumpProtocol.add(protocolBean);
                                                    }
                                                    if (jumpProtocol.size() > 0) {
                                                        try {
                                                            // Showing the row sits in a try block that only
                                                            // prints a stack trace on failure.
                                                            binding.agreementLayout.setVisibility(View.VISIBLE);
                                                        } catch (Exception exception) {
                                                            exception.printStackTrace();
                                                        }
                                                        // Second pass that personalises names and links by
                                                        // type before adding each entry to protocols.
                                                        for (int j = 0; j < jumpProtocol.size(); j++) {
                                                            ProtocolBean protocolBean = new ProtocolBean();
                                                            protocolBean.setAgreeType(jumpProtocol.get(j)
                                                                    .getAgreeType());
                                                            switch (jumpProtocol.get(j)
                                                                    .getAgreeType()) {
                                                                // Type 6 inserts companyName after the first
                                                                // character, so 《借款协议》 with company X becomes
                                                                // 《X借款协议》, and appends the user and company values
                                                                // and applyTime with ? or &, depending on whether
                                                                // the link already has a query. currentProtocol
                                                                // receives the same name and link.
                                                                case 6:
                                                                    StringBuilder stringBuilder = new StringBuilder(jumpProtocol.get(j)
                                                                            .getName());
                                                                    stringBuilder.insert(1, companyName);
                                                                    protocolBean.setName(stringBuilder.toString());
                                                                    if (jumpProtocol.get(j)
                                                                            .getLink()
                                                                            .contains("?")) {
                                                                        // applyTime is the current time formatted by
                                                                        // DateFormatter when this reply is handled, not when
                                                                        // the user later signs.
                                                                        protocolBean.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    } else {
                                                                        protocolBean.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    }
                                                                    currentProtocol.setName(stringBuilder.toString());
                                                                    if (jumpProtocol.get(j)
                                                                            .getLink()
                                                                            .contains("?")) {
                                                                        currentProtocol.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    } else {
                                                                        currentProtocol.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    }
                                                                    currentProtocol.setAgreeType(6);
                                                                    break;
                                                                // Type 8 keeps its name and appends only name,
                                                                // userId, mobilePhone, idNumber and a date.
                                                                case 8:
                                                                    protocolBean.setName(jumpProtocol.get(j)
                                                                            .getName());
                                                                    if (jumpProtocol.get(j)
                                                                            .getLink()
                                                                            .contains("?")) {
                                                                        protocolBean.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&date=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    } else {
                                                                        protocolBean.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&date=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    }
                                                                    break;
                                                                // Any other type is copied unchanged.
                                                                default:
                                                                    protocolBean.setName(jumpProtocol.get(j)
                                                                            .getName());
                                                                    protocolBean.setLink(jumpProtocol.get(j)
                                                                            .getLink());
                                                                    break;
                                                            }
                                                            protocols.add(protocolBean);
                                                        }
                                                        // Fetches the platform agreements, which are
                                                        // appended after these and trigger the rendering of
                                                        // tvAgreement. When the config has no agreements
                                                        // this call is not made, so tvAgreement is never
                                                        // filled.
                                                        try {
                                                            loadPlatformAgreements();
                                                        } catch (JSONException e) {
                                                            throw new RuntimeException(e);
                                                        }
                                                    } else {
                                                        try {
                                                            binding.agreementLayout.setVisibility(View.INVISIBLE);
                                                        } catch (Exception exception) {
                                                            exception.printStackTrace();
                                                        }
                                                        binding.cbSelected
                                                                .setChecked(true);
                                                    }
                                                } else {
                                                    try {
                                                        binding.agreementLayout.setVisibility(View.INVISIBLE);
                                                    } catch (Exception exception) {
                                                        exception.printStackTrace();
                                                    }
                                                    binding.cbSelected
                                                            .setChecked(true);
                                                }
                                                // 加载大图
                                                if (!ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this))
                                                    Glide.with(OfflineDetailsAty.this)
                                                            .load(ApiConfig.getBaseUrl() + bean.getComponents()
                                                                    .get(i)
                                                                    .getComponentAttributes()
                                                                    .get(0)
                                                                    .getDetailPageImage())
                                                            .error(R.mipmap.iv_application_process)
                                                            .into(binding.ivDetail);
                                                // returnPopup becomes true only if the value's text
                                                // form is 1; null or any other value counts as
                                                // false.
                                                returnPopup = Objects.equals(String.valueOf(bean.getComponents()
                                                        .get(i)
                                                        .getComponentAttributes()
                                                        .get(0)
                                                        .isReturnPopup()), "1");
                                                personalPopupName = String.valueOf(bean.getComponents()
                                                        .get(i)
                                                        .getComponentAttributes()
                                                        .get(0)
                                                        .getPersonalPopupName());
                                            } else {
                                                // A matching component without attributes also hides
                                                // the row and pre-ticks the checkbox, and neither
                                                // loads the image nor changes the popup settings.
                                                try {
                                                    binding.agreementLayout.setVisibility(View.INVISIBLE);
                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                }
                                                binding.cbSelected
                                                        .setChecked(true);
                                            }
                                        }
                                    } else if (productType == 5) {
                                        // Same steps as the offlineProduct branch, except that
                                        // hiding the agreement row is not wrapped in try blocks.
                                        if (Objects.equals(bean.getComponents()
                                                .get(i)
                                                .getComponentKey(), "preProduct")) {
                                            if (bean.getComponents()
                                                    .get(i)
                                                    .getComponentAttributes() != null && bean.getComponents()
                                                    .get(i)
                                                    .getComponentAttributes()
                                                    .size() > 0 && bean.getComponents()
                                                    .get(i)
                                                    .getComponentAttributes()
                                                    .get(0) != null) {
                                                if (bean.getComponents()
                                                        .get(i)
                                                        .getComponentAttributes()
                                                        .get(0)
                                                        .getAgreements() != null && bean.getComponents()
                                                        .get(i)
                                                        .getComponentAttributes()
                                                        .get(0)
                                                        .getAgreements()
                                                        .size() > 0) {
                                                    ArrayList<ProtocolBean> jumpProtocol = new ArrayList<>();
                                                    for (int j = 0; j < bean.getComponents()
                                                            .get(i)
                                                            .getComponentAttributes()
                                                            .get(0)
                                                            .getAgreements()
                                                            .size(); j++) {
                                                        ProtocolBean protocolBean = new ProtocolBean();
                                                        protocolBean.setName(String.valueOf(bean.getComponents()
                                                                .get(i)
                                                                .getComponentAttributes()
                                                                .get(0)
                                                                .getAgreements()
                                                                .get(j)
                                                                .getAgreementName()));
                                                        protocolBean.setLink(String.valueOf(bean.getComponents()
                                                                .get(i)
                                                                .getComponentAttributes()
                                                                .get(0)
                                                                .getAgreements()
                                                                .get(j)
                                                                .getAgreementLink()));
                                                        protocolBean.setAgreeType(bean.getComponents()
                                                                .get(i)
                                                                .getComponentAttributes()
                                                                .get(0)
                                                                .getAgreements()
                                                                .get(j)
                                                                .getAgreeType());
                                                        jumpProtocol.add(protocolBean);
                                                    }
                                                    if (jumpProtocol.size() > 0) {
                                                        try {
                                                            binding.agreementLayout.setVisibility(View.VISIBLE);
                                                        } catch (Exception exception) {
                                                            exception.printStackTrace();
                                                        }
                                                        for (int j = 0; j < jumpProtocol.size(); j++) {
                                                            ProtocolBean protocolBean = new ProtocolBean();
                                                            protocolBean.setAgreeType(jumpProtocol.get(j)
                                                                    .getAgreeType());
                                                            switch (jumpProtocol.get(j)
                                                                    .getAgreeType()) {
                                                                case 6:
                                                                    StringBuilder stringBuilder = new StringBuilder(jumpProtocol.get(j)
                                                                            .getName());
                                                                    stringBuilder.insert(1, companyName);
                                                                    protocolBean.setName(stringBuilder.toString());
                                                                    if (jumpProtocol.get(j)
                                                                            .getLink()
                                                                            .contains("?")) {
                                                                        protocolBean.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    } else {
                                                                        protocolBean.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    }
                                                                    currentProtocol.setName(stringBuilder.toString());
                                                                    if (jumpProtocol.get(j)
                                                                            .getLink()
                                                                            .contains("?")) {
                                                                        currentProtocol.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    } else {
                                                                        currentProtocol.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    }
                                                                    currentProtocol.setAgreeType(6);
                                                                    break;
                                                                case 8:
                                                                    protocolBean.setName(jumpProtocol.get(j)
                                                                            .getName());
                                                                    if (jumpProtocol.get(j)
                                                                            .getLink()
                                                                            .contains("?")) {
                                                                        protocolBean.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&date=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    } else {
                                                                        protocolBean.setLink(jumpProtocol.get(j)
                                                                                .getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&date=" + DateFormatter.format(System.currentTimeMillis()));
                                                                    }
                                                                    break;
                                                                default:
                                                                    protocolBean.setName(jumpProtocol.get(j)
                                                                            .getName());
                                                                    protocolBean.setLink(jumpProtocol.get(j)
                                                                            .getLink());
                                                                    break;
                                                            }
                                                            protocols.add(protocolBean);
                                                        }
                                                        try {
                                                            loadPlatformAgreements();
                                                        } catch (JSONException e) {
                                                            throw new RuntimeException(e);
                                                        }
                                                    } else {
                                                        binding.agreementLayout.setVisibility(View.INVISIBLE);
                                                        binding.cbSelected
                                                                .setChecked(true);
                                                    }
                                                } else {
                                                    binding.agreementLayout.setVisibility(View.INVISIBLE);
                                                    binding.cbSelected
                                                            .setChecked(true);
                                                }
                                                // 加载大图
                                                if (!ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this))
                                                    Glide.with(OfflineDetailsAty.this)
                                                            .load(ApiConfig.getBaseUrl() + bean.getComponents()
                                                                    .get(i)
                                                                    .getComponentAttributes()
                                                                    .get(0)
                                                                    .getDetailPageImage())
                                                            .error(R.mipmap.iv_application_process)
                                                            .into(binding.ivDetail);
                                                returnPopup = Objects.equals(String.valueOf(bean.getComponents()
                                                        .get(i)
                                                        .getComponentAttributes()
                                                        .get(0)
                                                        .isReturnPopup()), "1");
                                                personalPopupName = String.valueOf(bean.getComponents()
                                                        .get(i)
                                                        .getComponentAttributes()
                                                        .get(0)
                                                        .getPersonalPopupName());
                                            } else {
                                                binding.agreementLayout.setVisibility(View.INVISIBLE);
                                                binding.cbSelected
                                                        .setChecked(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sets up the status bar, reads the intent, starts the spinner, then sends the two start-up
     * requests and reports the page view with e_stay and empty extra key and value.
     */
    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();
        // fitsSystemWindows is off, so a spacer view is sized to the status bar height to keep
        // content below the bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this));
        binding.statusBar
                .setLayoutParams(params);
        if (getIntent() != null) {
            // getStringExtra returns null for a missing extra, and String.valueOf turns that into
            // the text null.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            where = String.valueOf(getIntent().getStringExtra("where"));
            myFrom = getIntent().getIntExtra("flag", 14);
        }
        // 加载图标旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f);
        // One turn per second, repeated until cancelled, each turn slowing towards its end.
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        rotateAnimator.start();
        queryElectronicSignatureFlag();
        // loadHomePageConfig leads to queryUserInfo and then queryPlatformById, so the platform
        // details depend on that chain succeeding step by step.
        loadHomePageConfig();
        ToolUtils.INSTANCE.reportEvent(OfflineDetailsAty.this,
                getMmkv(),
                1,
                "线下产品详情页",
                "产品详情",
                1,
                where,
                "e_o_plat",
                "e_stay",
                "plat_name",
                productId,
                "",
                "");
    }

    @Override
    public View createContentView() {
        // Inflates the binding that initData, initListener and every reply handler use.
        binding = OfflineDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Back, months and submit share onClick; the checkbox has its own listener.
     */
    @Override
    public void initListener() {
        binding.llBack
                .setOnClickListener(this);
        binding.tvMonths
                .setOnClickListener(this);
        binding.tvSubmit
                .setOnClickListener(this);
        binding.cbSelected
                .setOnClickListener(v -> {
                    // Unticking does nothing; only a tick can lead to the signing dialog.
                    if (!binding.cbSelected
                            .isChecked())
                        return;
                    // With agreements loaded, a tick reports e_apply and, when signFlag is 1,
                    // opens AgreementSignDialog while the box stays ticked.
                    if (protocols != null && protocols.size() > 0) {
                        if (ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this))
                            return;
                        ToolUtils.INSTANCE.reportEvent(OfflineDetailsAty.this,
                                OfflineDetailsAty.this.getMmkv(),
                                1,
                                "线下产品详情页",
                                "产品详情",
                                2,
                                where,
                                "e_o_plat",
                                "e_apply",
                                "plat_name",
                                productId,
                                "btn_name",
                                "同意并提交");
                        if (signFlag != null && signFlag == 1) {
                            CheckBox cb = binding.cbSelected;
                            new AgreementSignDialog(OfflineDetailsAty.this, cb).show();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each of the three buttons is first passed through isRapidClick, which shares one
        // timestamp between them.
        if (v.getId() == R.id.ll_back) {
            // 禁止快速重复点击
            if (isRapidClick())
                return;
            // With rejectQuantity 0 the returnPopup setting decides; any other value leaves at
            // once.
            if (rejectQuantity == 0) {
                // 按配置决定离开时是否弹出推荐产品
                if (returnPopup) {
                    loadMatchingUserRule();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (v.getId() == R.id.tv_months) {
            // 禁止快速重复点击
            if (isRapidClick())
                return;
            // Nothing to pick while monthIds is empty or the text null.
            if (monthIds == null || monthIds.length() == 0 || Objects.equals(monthIds, "null"))
                return;
            // The split keeps empty entries, so 3,,6 gives an empty string, which Integer.parseInt
            // in the picker rejects with a NumberFormatException.
            List<String> months = StringsKt.split(monthIds, new String[]{","}, false, 0);
            if (ToolUtils.INSTANCE.isActivityDestroyed(OfflineDetailsAty.this))
                return;
            new MonthPickerDialog(OfflineDetailsAty.this, months, binding.tvMonths).show();
        } else if (v.getId() == R.id.tv_submit) {
            // 禁止快速重复点击
            if (isRapidClick())
                return;
            // 协议未勾选时，提示勾选
            if (!binding.cbSelected
                    .isChecked()) {
                ToolUtils.INSTANCE.showToast(OfflineDetailsAty.this, "请阅读并同意协议");
                return;
            }
            ToolUtils.INSTANCE.reportEvent(OfflineDetailsAty.this,
                    OfflineDetailsAty.this.getMmkv(),
                    1,
                    "线下产品详情页",
                    "产品详情",
                    2,
                    where,
                    "e_o_plat",
                    "e_apply",
                    "plat_name",
                    productId,
                    "btn_name",
                    "同意并提交");
            // rejectQuantity 0 places the order, with signing first when signFlag is 1; any other
            // value goes to checkApplicationStatus and ignores signFlag.
            if (rejectQuantity == 0) {
                // 电子合同签章
                if (signFlag != null && signFlag == 1) {
                    verifyThreeElements();
                } else {
                    submitOrderMatch();
                }
            } else {
                checkApplicationStatus();
            }
        }
    }

    /**
     * 加载首页配置信息
     */
    private void loadHomePageConfig() {
        if (ToolUtils.INSTANCE.checkProxy(this))
            return;
        JSONObject params = new JSONObject();
        try {
            params.put("client", "android");
            params.put("source", "1");
            params.put("userId", getMmkv().decodeString("USER_ID", ""));
            params.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            params.put("moduleKey", "homePage");
            // Once WhetherToDistribute has been stored, every later request adds isRejectQuantity
            // 0.
            if (getMmkv().decodeBool("WhetherToDistribute", false)) {
                params.put("isRejectQuantity", 0);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String param = params.toString();
        String psp = StringsKt.replace(param, "\\", "", false);
        byte[] key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
        String sss = CryptoUtils.encrypt(psp, key);
        OkHttpUtils.post()
                .url("https://api.example/v2/user/engine/selectModuleConfig")
                .addParams("data", sss)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int mmm) {
                        Logger.tag("whatProcessError")
                                .e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String result, int hhh) {
                        Logger.log(Log.ERROR, result);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                        // Status 1 carries the encrypted config; 11, 12 and 13 log the user out
                        // and restart at the login page; any other status shows the server
                        // message.
                        switch (baseBean.getStatus()) {
                            case 1:
                                String res = baseBean.getData();
                                byte[] key1 = CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY);
                                String jmStr = CryptoUtils.decrypt(res, key1);
                                Logger.log(Log.ERROR, jmStr);
                                HomePageRenderBean bean = GsonHolder.getGson().fromJson(jmStr, HomePageRenderBean.class);
                                // rejectQuantity and distribute are set here before queryUserInfo
                                // runs; a submit or back press before this reply sees 0 for both.
                                rejectQuantity = bean.isRejectQuantity();
                                distribute = bean.isDistribute();
                                // Continues the start-up chain only on success; the other branches
                                // stop it.
                                queryUserInfo();
                                break;
                            case 11:
                            case 12:
                            case 13:
                                LoginHelper.logout(getMmkv());
                                Intent intent = new Intent(OfflineDetailsAty.this, LoginAty.class);
                                intent.putExtra("myFrom", "线下产品详情页token认证失效");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            default:
                                ToastDialog dialog = new ToastDialog(OfflineDetailsAty.this);
                                dialog.show(baseBean.getMsg(), R.mipmap.iv_error);
                                dialog.cancel();
                                break;
                        }
                    }
                });
    }

    /**
     * 月份选择窗口
     */
    public final class MonthPickerDialog extends Dialog {
        public MonthPickerBinding binding;
        /**
         * Raw month strings split from monthIds.
         */
        public final List<String> months;
        /**
         * Text view that receives the picked month.
         */
        public final TextView monthView;

        public MonthPickerDialog(Context context, List<String> sss, TextView tv) {
            super(context, R.style.DialogTransparent);
            this.months = sss;
            this.monthView = tv;
        }

        /**
         * Full-width bottom sheet listing the months as numbers sorted ascending, so 12,3,6 is
         * shown as 3, 6, 12.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = MonthPickerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            binding.rvMonths
                    .setLayoutManager(new LinearLayoutManager(OfflineDetailsAty.this));
            ArrayList<Integer> integers = new ArrayList<>();
            for (int j = 0; j < months.size(); j++) {
                // parseInt also drops leading zeros, so 06 is listed as 6.
                integers.add(Integer.parseInt(months.get(j)));
            }
            Collections.sort(integers);
            binding.rvMonths
                    .setAdapter(new MonthAdapter(OfflineDetailsAty.this, integers, monthView));
        }

        /**
         * Adapter over the sorted months; tapping a row copies its number into targetView and
         * closes the enclosing picker.
         */
        public final class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
            public final Context context;
            public final List<Integer> months;
            public final TextView targetView;

            public MonthAdapter(Context context, List<Integer> xxx, TextView ttt) {
                this.context = context;
                this.months = xxx;
                this.targetView = ttt;
            }

            @Override
            public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MonthItemBinding binding = MonthItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new MonthViewHolder(binding);
            }

            @Override
            public void onBindViewHolder(MonthViewHolder holder, int pos) {
                holder.getTermView()
                        .setText(String.valueOf(months.get(pos)));
                // dismiss here resolves to the enclosing MonthPickerDialog, so one tap both sets
                // the text and closes the picker; the number is copied without 期.
                holder.getTermView()
                        .setOnClickListener(v -> {
                            targetView.setText(holder.getTermView()
                                    .getText()
                                    .toString());
                            dismiss();
                        });
            }

            @Override
            public int getItemCount() {
                return months.size();
            }

            /**
             * Holds the single text view of a month row.
             */
            public final class MonthViewHolder extends RecyclerView.ViewHolder {
                public final TextView termView;

                public MonthViewHolder(MonthItemBinding itemBinding) {
                    super(itemBinding.getRoot());
                    termView = itemBinding.term;
                }

                public final TextView getTermView() {
                    return termView;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An INFINITE animator keeps running until cancelled, so it is stopped and dropped when
        // the page is destroyed.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * 点击返回按钮后
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same decision as the back button but without isRapidClick; returning true consumes the
        // key, so the system never finishes the page on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rejectQuantity == 0) {
                // 按配置决定离开时是否弹出推荐产品
                if (returnPopup) {
                    loadMatchingUserRule();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            // Consuming the key here means the page only closes through the finish calls above or
            // through the recommendation flow.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Accessors that ProductDetailsCallback, the reply handler of selectPlatformById, reads and writes through.
    static OfflineDetailsBinding getBinding(OfflineDetailsAty a) { return a.binding; }
    /**
     * getMmkv is an instance method, so the accessor takes the activity and calls it on that
     * instance.
     */
    static com.tencent.mmkv.MMKV getMmkv(OfflineDetailsAty a) { return a.getMmkv(); }
    /**
     * Lets code outside this class start the private loadProductDetailsConfig.
     */
    static void invokeLoadProductDetailsConfig(OfflineDetailsAty a) { a.loadProductDetailsConfig(); }
    /**
     * cardState is only read and written through this pair of accessors.
     */
    static Integer getCardState(OfflineDetailsAty a) { return a.cardState; }
    static String getCompanyName(OfflineDetailsAty a) { return a.companyName; }
    static String getCompanyAddress(OfflineDetailsAty a) { return a.companyAddress; }
    static String getWebLogo(OfflineDetailsAty a) { return a.webLogo; }
    static void setCardState(OfflineDetailsAty a, Integer v) { a.cardState = v; }
    static void setProductKind(OfflineDetailsAty a, Integer v) { a.productKind = v; }
    /**
     * productType is read when the detail config reply is handled, so it must be set before then
     * to pick a component.
     */
    static void setProductType(OfflineDetailsAty a, int v) { a.productType = v; }
    /**
     * Company values written here feed the type 6 names and links, the signing rules and the
     * AgreementSignDialog notice.
     */
    static void setCompanyName(OfflineDetailsAty a, String v) { a.companyName = v; }
    static void setCompanyPhone(OfflineDetailsAty a, String v) { a.companyPhone = v; }
    static void setCompanyHeader(OfflineDetailsAty a, String v) { a.companyHeader = v; }
    static void setCompanyAddress(OfflineDetailsAty a, String v) { a.companyAddress = v; }
    /**
     * Supplies the comma-separated list that the months picker splits.
     */
    static void setMonthIds(OfflineDetailsAty a, String v) { a.monthIds = v; }
    static void setPlatformName(OfflineDetailsAty a, String v) { a.platformName = v; }
    /**
     * The logo, amount and apply count set here are copied to MMKV when an accepted order opens a
     * product link.
     */
    static void setWebLogo(OfflineDetailsAty a, String v) { a.webLogo = v; }
    static void setWebAmount(OfflineDetailsAty a, String v) { a.webAmount = v; }
    static void setWebApplyNum(OfflineDetailsAty a, String v) { a.webApplyNum = v; }
}
