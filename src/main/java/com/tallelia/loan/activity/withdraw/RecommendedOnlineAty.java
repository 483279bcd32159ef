/*
 * Shows one recommended online loan product inside a withdraw flow, lets the user pick an amount
 * and a term, and applies for the product once the agreements are accepted. initData takes the
 * product id, title, tips and an initial agreement list from the Intent, then starts queryUserInfo
 * and queryProductDetails without waiting for either. A successful product reply fills the shared
 * product fields and calls renderPage, which sets the checkbox from server config and then loads
 * agreements (through querySignFlag and queryPreSieveAgreements first when loanType is 11). The
 * apply button either goes straight to submitOnlineApplication or first runs checkThreeElements,
 * SigningProgressDialog and a sign request. Nearly all state sits in public fields that network
 * callbacks write and later calls read, so the order of these calls matters.
 */
package com.tallelia.loan.activity.withdraw;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.MyApp;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.activity.SuccessfulApplicationAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.ESignUrlBean;
import com.tallelia.loan.bean.IncomingProtocolBean;
import com.tallelia.loan.bean.IsElectronicSignatureBean;
import com.tallelia.loan.bean.MyAgreementsBean;
import com.tallelia.loan.bean.PreSieveProductsAgreementsBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.ProductDetailsRenderBean;
import com.tallelia.loan.bean.ProductsAgreementsBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.SignProtocolBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ToolUtils;
import okhttp3.Call;
import unnamed.CryptoUtils;
import kotlin.collections.CollectionsKt;
import okhttp3.OkHttpClient;
import unnamed.FailedDialogBinding;
import okhttp3.Callback;
import com.zhy.http.okhttp.OkHttpUtils;
import okhttp3.Request;
import unnamed.ItemMonthBinding;
import unnamed.ItemRecordBinding;
import unnamed.GsonHolder;
import unnamed.ToastDialog;
import unnamed.Logger;
import unnamed.LoginHelper;
import okhttp3.MediaType;
import unnamed.MonthPickerBinding;
import unnamed.ProgressDialogBinding;
import unnamed.RecommendedOnlineBinding;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 提现推荐线上产品
 */
public final class RecommendedOnlineAty extends BaseAty {
    
    /**
     * Assigned in createContentView; every method and callback that touches a view goes through
     * this binding, so it must be set before initData runs.
     */
    public RecommendedOnlineBinding binding;
    /**
     * These start as empty strings, but most are later filled through String.valueOf on values
     * that may be null, so a missing server or Intent value becomes the four-letter text "null",
     * not null. That is why jumpTips, months and the response data are compared against "null"
     * further down.
     */
    public String productId = "", platformName = "", title = "", bottomTips = "",
            jumpTips = "", url = "", months = "", company = "",
            companyPhone = "", companyHeader = "", companyAddress = "", userName = "", idNumber = "", logo = "", quotaRange = "", applyNum = "";
    /**
     * loanType stays null until queryProductDetails succeeds and then picks branches in
     * renderPage, submitOnlineApplication and onClick. signFlag starts at 0 and changes only when
     * querySignFlag gets status 1; it can become null if that reply has no data.
     */
    @Nullable
    public Integer loanType, signFlag = 0;
    /**
     * Time of the last tap seen by isDoubleClick, in milliseconds since the epoch; 0 at start, so
     * the first tap is never treated as a double click.
     */
    public long lastClickTime;
    /**
     * Endless spin on the loading icon, started in initData and cancelled and cleared in
     * onDestroy.
     */
    @Nullable
    public ObjectAnimator rotateAnimator;
    /**
     * The signing dialog that is currently showing, if any; checkThreeElements replaces it, and
     * the sign callbacks dismiss it.
     */
    @Nullable
    public SigningProgressDialog signingDialog;
    /**
     * Replaced in initData by the Intent's list, then appended to by queryPreSieveAgreements and
     * queryProductAgreements. The protocol text, the agreement upload and both sign requests all
     * read it in list order, so entry order decides span positions.
     */
    public ArrayList<MyAgreementsBean> agreements = new ArrayList<>();
    /**
     * Set by querySignFlag; SigningProgressDialog reads its fadadaType to choose between
     * fadadaSignAgreement and batchSignAgreement.
     */
    @Nullable
    public IsElectronicSignatureBean.IsElectronicSignatureModel electronicSignature;

    /**
     * Uploads one record per entry in agreements (user id, link, name, agreeType and productId) as
     * a JSON body with voList. It runs after a successful application, and its reply is only
     * logged by IncomingProtocolCallback, so a failed upload does not stop navigation. An empty
     * agreements list still sends a request, with an empty voList.
     */
    private void postUserAgreements() {
        // When ToolUtils.checkProxy returns true the method ends at once and nothing is sent; most
        // request methods here start with the same check.
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        IncomingProtocolBean protocolBean = new IncomingProtocolBean();
        ArrayList<IncomingProtocolBean.IncomingProtocolModel> protocolModels = new ArrayList<>();
        for (int i = 0, agreementsSize = agreements.size(); i < agreementsSize; i++) {
            IncomingProtocolBean.IncomingProtocolModel protocolModel = new IncomingProtocolBean.IncomingProtocolModel();
            // The user id is read from the store once per entry; String.valueOf makes a missing id
            // the text "null".
            protocolModel.setUserId(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            // For agreeType 6, the link sent here already holds the query parameters that
            // queryProductAgreements added.
            protocolModel.setContent(String.valueOf(agreements.get(i).getAgreementLink()));
            protocolModel.setTitle(String.valueOf(agreements.get(i).getAgreementName()));
            protocolModel.setType(String.valueOf(agreements.get(i).getAgreeType()));
            protocolModel.setProductId(productId);
            protocolModels.add(protocolModel);
        }
        protocolBean.setVoList(protocolModels);
        // The body is built with Gson, and the bearer token comes from the store under TOKEN; no
        // later step waits for this call.
        OkHttpUtils.postString().url("https://api.service.example/v2/user/App/add/userAgreement").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(protocolBean)).mediaType(MediaType.Companion.parse("application/json; charset=utf-8")).build().execute(new RecommendedOnlineAty.IncomingProtocolCallback());
    }

    /**
     * Fetches the user's signature settings with a GET request. It is started only from
     * renderPage, and only when loanType is 11, together with queryPreSieveAgreements. The reply
     * feeds electronicSignature, which SigningProgressDialog reads, and signFlag, which onClick
     * and batchSignAgreement read. On a network error only a log line is written, so signFlag
     * keeps its 0 default.
     */
    private void querySignFlag() {
        OkHttpUtils.get().url("https://api.service.example/v2/user/bestSign/querySignFlag").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Logger.tag("isElectronicSignatureError").e(String.valueOf(e));
            }
            
            @Override public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                IsElectronicSignatureBean isElectronicSignatureBean = GsonHolder.getGson().fromJson(response, IsElectronicSignatureBean.class);
                // electronicSignature is stored before the status check, so it is replaced even
                // when the status is not 1.
                electronicSignature = isElectronicSignatureBean.getData();
                if (isElectronicSignatureBean.getStatus() != null && isElectronicSignatureBean.getStatus() == 1) {
                    // A status-1 reply without data sets signFlag to null, and every later
                    // signFlag == 1 test then fails.
                    signFlag = isElectronicSignatureBean.getData() != null ? isElectronicSignatureBean.getData().getSignFlag() : null;
                }
            }
        });
    }
    
    /**
     * 防重复点击 (注意: 在需要防重复点击的 onClick 方法上加入此方法, 优先调用)
     */
    private boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean result = timeD < 800;
        lastClickTime = time;
        return result;
    }
    
    /**
     * Posts the application as a form field holding the JSON {appType 2, platformId, flag 4}, with
     * the loading layer shown. On status 1 it uploads the agreements, then either opens
     * SuccessfulApplicationAty (loanType 11) or writes the product values to the store and opens
     * ProductsUrlAty with a URL. Any other status or a network error only hides the loading layer,
     * so the user stays on this page. It is reached from onClick directly or after a successful
     * sign request.
     */
    private void submitOnlineApplication() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        binding.llLoading.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appType", 2);
            jsonObject.put("platformId", productId);
            jsonObject.put("flag", 4);
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; sneakyThrow passes it on unchecked instead of
            // wrapping it.
            throw sneakyThrow(e);
        }
        OkHttpUtils.post().url("https://api.service.example/v2/user/insertOrderPlatform").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                binding.llLoading.setVisibility(View.GONE);
                Logger.tag("onlineProductApplicationError").e(String.valueOf(e));
            }
            
            @Override public void onResponse(String response, int id) {
                // Loading is hidden before parsing, so the layer is gone whatever the status turns
                // out to be.
                binding.llLoading.setVisibility(View.GONE);
                Logger.log(Log.ERROR, response);
                BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus() == 1) {
                    // The agreement upload is started before either navigation, and it is not
                    // awaited.
                    postUserAgreements();
                    // For loanType 11 the flow ends on the success page: no tips dialog, no store
                    // writes and no URL page.
                    if (loanType != null && loanType == 11) {
                        Intent intent = new Intent(RecommendedOnlineAty.this, SuccessfulApplicationAty.class);
                        intent.putExtra("productId", productId);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // jumpTips was read through String.valueOf in initData, so a missing extra
                    // shows up here as "null" and is skipped like an empty string.
                    if (jumpTips != null && jumpTips.length() != 0 && !Objects.equals(jumpTips, "null")) {
                        ToastDialog loadingDialog = new ToastDialog(RecommendedOnlineAty.this);
                        loadingDialog.show(jumpTips, -1);
                        loadingDialog.cancel();
                    }
                    
                    // RefreshHomeProducts is set to true, and the logo, quota text and applicant
                    // count from queryProductDetails are stored under WEB_ keys for code outside
                    // this class.
                    getMmkv().encode("RefreshHomeProducts", true);
                    getMmkv().encode("WEB_LOGO", logo);
                    getMmkv().encode("WEB_AMOUNT", quotaRange);
                    getMmkv().encode("WEB_APPLY_NUM", applyNum);
                    Intent intent = new Intent(RecommendedOnlineAty.this, ProductsUrlAty.class);
                    // The title shown on the next page is the product name that
                    // queryProductDetails put into tvName.
                    intent.putExtra("title", binding.tvName.getText().toString());
                    intent.putExtra("productId", productId);
                    intent.putExtra("module1", "多导航-提现模板");
                    // The server's data is used as the URL only when it is non-null and non-empty
                    // and is neither the two-character text of a pair of quotes nor "null". All
                    // quote marks are stripped first, so a data value of "\"abc\"" becomes abc.
                    // Otherwise the url field from queryProductDetails is used.
                    if (baseBean.getData() != null && baseBean.getData().length() != 0 && !Objects.equals(baseBean.getData(), "\"\"") && !Objects.equals(baseBean.getData(), "null")) {
                        // The analytics event carries the URL that will actually be opened, so
                        // both branches report the same value they put into the Intent.
                        ToolUtils.INSTANCE.reportEvent(RecommendedOnlineAty.this, getMmkv(), 1, "多导航-提现模板", "推荐线上产品", 2, "App首页", "e_o_plat_sug", "e_thrid_page", "plat_name", productId, "url", baseBean.getData().replace("\"", ""));
                        intent.putExtra("url", baseBean.getData().replace("\"", ""));
                    } else {
                        ToolUtils.INSTANCE.reportEvent(RecommendedOnlineAty.this, getMmkv(), 1, "多导航-提现模板", "推荐线上产品", 2, "App首页", "e_o_plat_sug", "e_thrid_page", "plat_name", productId, "url", RecommendedOnlineAty.this.url);
                        intent.putExtra("url", RecommendedOnlineAty.this.url);
                    }
                    startActivity(intent);
                    // This page closes after either navigation, so back from the next page does
                    // not return here.
                    finish();
                }
            }
        });
    }
    
    /**
     * Loads extra agreements for the product as a multipart form, using the shared OkHttpClient
     * from MyApp instead of OkHttpUtils. Each entry with a name is appended to agreements with
     * agreeType -1, and then queryProductAgreements runs. A network failure also continues to
     * queryProductAgreements, so the page still gets the product's own agreements. A reply whose
     * status is not 1 stops here, and no agreement row is built.
     */
    private void queryPreSieveAgreements() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("productId", productId);
        RequestBody requestBody = builder.build();
        Request httpRequestBuilder = new Request.Builder().url("https://api.service.example/v2/user/preAll/queryDownProductInfo").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).post(requestBody).build();
        //创建请求方式
        OkHttpClient downloadHttpEngine = MyApp.Companion.getClient();
        // enqueue runs these callbacks on an OkHttp worker thread, not the main thread; this
        // callback only changes the agreements list and starts the next request, and touches no
        // views.
        downloadHttpEngine.newCall(httpRequestBuilder).enqueue(new Callback() {
            @Override public void onResponse(Call call, Response response) throws IOException {
                String responseString = null;
                // The body is read once with string(), which also closes it; a reply without a
                // body leaves responseString null.
                if (response.body() != null) {
                    ResponseBody responseBody = response.body();
                    responseString = responseBody.string();
                }
                Logger.log(Log.DEBUG, responseString);
                PreSieveProductsAgreementsBean preSieveProductsAgreementsBean = GsonHolder.getGson().fromJson(responseString, PreSieveProductsAgreementsBean.class);
                if (preSieveProductsAgreementsBean.getStatus() != null && preSieveProductsAgreementsBean.getStatus() == 1) {
                    if (preSieveProductsAgreementsBean.getData() != null && preSieveProductsAgreementsBean.getData().getAgreementList() != null && preSieveProductsAgreementsBean.getData().getAgreementList().size() > 0) {
                        for (int i = 0, size = preSieveProductsAgreementsBean.getData().getAgreementList().size(); i < size; i++) {
                            // Entries whose name is null or empty are skipped, so every pre-sieve
                            // entry adds a non-empty name to the protocol text.
                            if (preSieveProductsAgreementsBean.getData().getAgreementList().get(i).getAgreementName() == null || preSieveProductsAgreementsBean.getData().getAgreementList().get(i).getAgreementName().length() == 0) {
                                continue;
                            }
                            MyAgreementsBean agreementsBean = new MyAgreementsBean();
                            agreementsBean.setAgreementName(String.valueOf(preSieveProductsAgreementsBean.getData().getAgreementList().get(i).getAgreementName()));
                            // String.valueOf turns a missing URL into the link text "null".
                            agreementsBean.setAgreementLink(String.valueOf(preSieveProductsAgreementsBean.getData().getAgreementList().get(i).getAgreementUrl()));
                            // agreeType -1 keeps these entries out of the agreeType 6 handling in
                            // queryProductAgreements and in both sign methods.
                            agreementsBean.setAgreeType(-1);
                            agreements.add(agreementsBean);
                        }
                    }
                    // The chain goes on only from inside the status-1 branch.
                    queryProductAgreements();
                }
            }
            
            @Override public void onFailure(Call call, IOException e) {
                Logger.tag("preSieveProductsAgreementsError").e(e.toString());
                queryProductAgreements();
            }
        });
    }
    
    /**
     * Returns the text between the first 《 and the last 》, using a greedy group. Example:
     * "阅读《借款协议》" gives 借款协议, while "《A》和《B》" gives A》和《B. A null input gives the empty string, and
     * an input without the brackets is returned unchanged. Only fadadaSignAgreement uses it, to
     * name the signed document.
     */
    private String extractTitle(String input) {
        if (input == null) {
            return "";
        }
        String regex = "《(.*)》";
        Matcher matcher = Pattern.compile(regex).matcher(input);
        if (matcher.find()) {
            String result = matcher.group(1);
            if (result != null) {
                return result;
            }
        }
        return input;
    }
    
    /**
     * Loads the product by id. On status 1 it fills the shared fields that later steps need (logo,
     * quota range, months, url, loanType, company data) and the visible name, amount, logo and
     * records, then calls renderPage. Statuses 11, 12 and 13 log the user out and send them to
     * LoginAty in a new task; any other status shows the server message with an error icon. A
     * network error is only logged, and renderPage then never runs.
     */
    private void queryProductDetails() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", productId);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        OkHttpUtils.post().url("https://api.service.example/v2/user/selectPlatformById").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Logger.tag("productDetailsError").e(String.valueOf(e));
            }
            
            @Override public void onResponse(String response, int id) {
                Logger.log(Log.ERROR, response);
                ProductDetailsBean productDetailsBean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
                switch (productDetailsBean.getStatus()) {
                    case 1:
                        ProductDetailsBean.ProductDetailsModel data = productDetailsBean.getData();
                        ProductDetailsBean.AttributesOne viewConfig = data != null ? data.getNPlatViewCfgBO() : null;
                        ProductDetailsBean.AttributesThree platformData = data != null ? data.getNPlatDataBO() : null;
                        // The logo path from the server is appended to ApiConfig's base URL; a
                        // missing view config gives the base URL followed by "null".
                        logo = ApiConfig.getBaseUrl() + (viewConfig != null ? viewConfig.getLogo() : null);
                        // Builds the range text with 万 appended, for example a min of "1" and a
                        // max of "20" give "1-20万".
                        quotaRange = (viewConfig != null ? viewConfig.getQuotaMin() : null) + "-" + (viewConfig != null ? viewConfig.getQuotaMax() : null) + "万";
                        applyNum = String.valueOf(viewConfig != null ? viewConfig.getApplyNum() : null);
                        // quotaMin is read as a number of 万 and multiplied by 10000, then
                        // truncated to int: "1.5" becomes 15000 and "0.35" becomes 3500. The
                        // result is only a starting value; the 1000–200000 clamp in initListener
                        // applies only when the user presses Done.
                        binding.etAmount.setText(String.valueOf(((int) (Float.parseFloat(viewConfig != null ? viewConfig.getQuotaMin() : null) * 10000))));
                        // Glide.with refuses to start a load for a destroyed activity, so the logo
                        // is loaded only while the page is alive.
                        if (!ToolUtils.INSTANCE.isActivityDestroyed(RecommendedOnlineAty.this)) {
                            Glide.with(RecommendedOnlineAty.this).load(logo).error(R.drawable.iv_placeholder).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.INSTANCE.dpToPxInt(RecommendedOnlineAty.this, 5)))).into(binding.ivLogo);
                        }
                        binding.tvName.setText(platformData != null ? platformData.getName() : null);
                        months = String.valueOf(viewConfig != null ? viewConfig.getMonthIds() : null);
                        url = String.valueOf(viewConfig != null ? viewConfig.getUrl() : null);
                        // loanType is set here and read by renderPage, which is called below, so
                        // this assignment has to come before that call.
                        loanType = platformData != null ? platformData.getPlatformType() : null;
                        platformName = String.valueOf(platformData != null ? platformData.getName() : null);
                        // For loanType 9 or 11 the company text comes from companyInfo; for any
                        // other type, or when loanType is null, it comes from companyName.
                        company = String.valueOf(loanType == null || (loanType != 9 && loanType != 11) ? (viewConfig != null ? viewConfig.getCompanyName() : null) : (viewConfig != null ? viewConfig.getCompanyInfo() : null));
                        companyPhone = String.valueOf(viewConfig != null ? viewConfig.getContactInfo() : null);
                        companyHeader = String.valueOf(viewConfig != null ? viewConfig.getContactName() : null);
                        companyAddress = String.valueOf(viewConfig != null ? viewConfig.getCompanyAddress() : null);
                        // The records list is set up only when there are records, so an empty or
                        // missing list leaves rvRecords with no adapter.
                        if (data != null && data.getUserApplicationList() != null && data.getUserApplicationList().size() > 0) {
                            binding.rvRecords.setLayoutManager(new LinearLayoutManager(RecommendedOnlineAty.this));
                            // At most the first three records are shown: a list of five shows
                            // items 0, 1 and 2; a list of two shows both.
                            if (data.getUserApplicationList().size() > 3) {
                                ArrayList<ProductDetailsBean.ApplicationRecord> list = new ArrayList<>();
                                list.add(data.getUserApplicationList().get(0));
                                list.add(data.getUserApplicationList().get(1));
                                list.add(data.getUserApplicationList().get(2));
                                binding.rvRecords.setAdapter(new RecommendedOnlineAty.ApplicationRecordAdapter(RecommendedOnlineAty.this, list));
                            } else {
                                binding.rvRecords.setAdapter(new RecommendedOnlineAty.ApplicationRecordAdapter(RecommendedOnlineAty.this, data.getUserApplicationList()));
                            }
                        }
                        // renderPage runs only after the fields above are set, since it reads
                        // loanType and in turn starts the agreement queries, which read company
                        // data.
                        renderPage();
                        break;
                    case 11:
                    case 12:
                    case 13:
                        LoginHelper.logout(getMmkv());
                        Intent intent = new Intent(RecommendedOnlineAty.this, LoginAty.class);
                        intent.putExtra("myFrom", "提现推荐线上产品页token认证失效");
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                        // back from the login page does not come back here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    default:
                        ToastDialog loadingDialog = new ToastDialog(RecommendedOnlineAty.this);
                        // The message dialog is cancelled right after show is called.
                        loadingDialog.show(productDetailsBean.getMsg(), R.mipmap.iv_error);
                        loadingDialog.cancel();
                        break;
                }
            }
        });
    }
    
    /**
     * Appends the platform's agreements to agreements and, if the list is then non-empty, builds
     * the clickable consent line. For agreeType 6 entries it first adds user and company data plus
     * today's date as query parameters to the link, so both the span click and the sign requests
     * use the extended link. The consent line is the fixed seven-character prefix followed by
     * every agreement name with no separator. Entries are added to whatever the list already
     * holds, so Intent and pre-sieve entries come first in the text.
     */
    private void queryProductAgreements() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platformId", productId);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        OkHttpUtils.post().url("https://api.service.example/v2/user/selectAgreementByPlatId").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Logger.tag("productsAgreementsError").e(String.valueOf(e));
            }
            
            @Override public void onResponse(String response, int id) {
                Logger.log(Log.ERROR, response);
                // The agreeType values come straight from the server, so an entry whose type is 6
                // here is the one the sign methods pick up.
                ProductsAgreementsBean productsAgreementsBean = GsonHolder.getGson().fromJson(response, ProductsAgreementsBean.class);
                if (productsAgreementsBean.getStatus() == 1) {
                    if (productsAgreementsBean.getData() != null && productsAgreementsBean.getData().size() > 0) {
                        for (int i = 0, size = productsAgreementsBean.getData().size(); i < size; i++) {
                            MyAgreementsBean agreementsBean = new MyAgreementsBean();
                            agreementsBean.setAgreementLink(productsAgreementsBean.getData().get(i).getLink());
                            agreementsBean.setAgreementName(productsAgreementsBean.getData().get(i).getTitle());
                            agreementsBean.setAgreeType(productsAgreementsBean.getData().get(i).getAgreeType());
                            agreements.add(agreementsBean);
                        }
                    }
                    // With no agreements from any source the row is hidden but keeps its space
                    // (INVISIBLE), and the box is pre-checked since there is nothing to accept.
                    if (agreements.size() > 0) {
                        binding.llProtocol.setVisibility(View.VISIBLE);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append("我已阅读并同意");
                        for (int i = 0, size = agreements.size(); i < size; i++) {
                            spannableStringBuilder.append(agreements.get(i).getAgreementName());
                            // userName, idNumber and the company fields are read at this moment.
                            // If queryUserInfo has not answered yet, the empty-string defaults are
                            // used for name and id number.
                            if (agreements.get(i).getAgreeType() == 6) {
                                // A link that already contains '?' gets '&name=...'; one without
                                // it gets '?name=...'. For example "a?x=1" becomes
                                // "a?x=1&name=..." and "a" becomes "a?name=...". applyTime and
                                // date both hold today's date in yyyy-MM-dd form.
                                agreements.get(i).setAgreementLink(String.valueOf(agreements.get(i).getAgreementLink()).contains("?") ? agreements.get(i).getAgreementLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + company + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + ToolUtils.INSTANCE.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "&date=" + ToolUtils.INSTANCE.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") : agreements.get(i).getAgreementLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + company + "&companyPhone=" + companyPhone + "&companyheader=" + companyHeader + "&companyAddress=" + companyAddress + "&applyTime=" + ToolUtils.INSTANCE.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "&date=" + ToolUtils.INSTANCE.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
                            }
                        }
                        // The prefix 我已阅读并同意 is exactly seven characters, so characters 0 to 7 get
                        // black and every agreement span starts at offset 7.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Each agreement gets a span starting at 7 plus the lengths of the names
                        // before it. Example: names of length 4 and 6 give spans 7–11 and 11–17.
                        // There are cases for one to five agreements, and the default handles six
                        // or more but links only the first six; later names stay plain text.
                        switch (agreements.size()) {
                            case 1:
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(0).getAgreementLink())), 7, 7 + agreements.get(0).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                break;
                            case 2:
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(0).getAgreementLink())), 7, 7 + agreements.get(0).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(1).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                break;
                            case 3:
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(0).getAgreementLink())), 7, 7 + agreements.get(0).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(1).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(2).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                break;
                            case 4:
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(0).getAgreementLink())), 7, 7 + agreements.get(0).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(1).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(2).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(3).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                break;
                            case 5:
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(0).getAgreementLink())), 7, 7 + agreements.get(0).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(1).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(2).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(3).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(4).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length() + agreements.get(4).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                break;
                            default:
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(0).getAgreementLink())), 7, 7 + agreements.get(0).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(1).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(2).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(3).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(4).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length() + agreements.get(4).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new RecommendedOnlineAty.AgreementClickableSpan(String.valueOf(agreements.get(5).getAgreementLink())), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length() + agreements.get(4).getAgreementName().length(), 7 + agreements.get(0).getAgreementName().length() + agreements.get(1).getAgreementName().length() + agreements.get(2).getAgreementName().length() + agreements.get(3).getAgreementName().length() + agreements.get(4).getAgreementName().length() + agreements.get(5).getAgreementName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                break;
                        }
                        // ClickableSpan only receives taps when the TextView has
                        // LinkMovementMethod, and the transparent highlight removes the colored
                        // box that would otherwise show while a span is pressed.
                        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
                        binding.tvProtocol.setText(spannableStringBuilder);
                    } else {
                        binding.llProtocol.setVisibility(View.INVISIBLE);
                        binding.cbAgreement.setChecked(true);
                    }
                }
            }
        });
    }
    
    /**
     * Asks the server about the user's identity elements with only the bearer token. Status 1 with
     * data exactly "1" opens a fresh SigningProgressDialog, which starts the sign request from its
     * onCreate; any other reply opens SignFailedDialog. A network error is only logged, so the
     * user sees no dialog and can tap apply again.
     */
    private void checkThreeElements() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        OkHttpUtils.post().url("https://api.service.example/v2/user/bestSign/threeElements").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Logger.tag("queryThreeElementsError").e(String.valueOf(e));
            }
            
            @Override public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus() == 1 && Objects.equals(baseBean.getData(), "1")) {
                    // An older signing dialog is dismissed and dropped first, so signingDialog
                    // always refers to the one the sign callbacks will close.
                    if (signingDialog != null) {
                        if (signingDialog.isShowing()) {
                            signingDialog.dismiss();
                        }
                        signingDialog = null;
                    }
                    signingDialog = new SigningProgressDialog(RecommendedOnlineAty.this);
                    // Dialog.onCreate runs on the first show, so this call is what starts
                    // fadadaSignAgreement or batchSignAgreement.
                    signingDialog.show();
                } else {
                    new SignFailedDialog(RecommendedOnlineAty.this).show();
                }
            }
        });
    }
    
    /**
     * Loads the user's name and full id number into userName and idNumber, which the agreeType 6
     * links and the sign rules use, and sets the greeting. Any status other than 1 sets the
     * greeting without a name; a network error only logs and leaves the greeting as laid out.
     */
    private void queryUserInfo() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        OkHttpUtils.post().url("https://api.service.example/v2/user/selectUserInfo").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Logger.tag("queryUserInfoError").e(String.valueOf(e));
            }
            
            @Override public void onResponse(String response, int id) {
                QueryUserInfoBean queryUserInfoBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
                if (queryUserInfoBean.getStatus() == 1) {
                    userName = String.valueOf(queryUserInfoBean.getData() != null ? queryUserInfoBean.getData().getCnName() : null);
                    idNumber = String.valueOf(queryUserInfoBean.getData() != null ? queryUserInfoBean.getData().getIdNumberFull() : null);
                    // With a non-empty name the name is put before the fixed greeting text;
                    // otherwise only the greeting is shown.
                    binding.tvCongratulations.setText(queryUserInfoBean.getData() == null || queryUserInfoBean.getData().getCnName() == null || queryUserInfoBean.getData().getCnName().length() == 0 ? "恭喜您初审通过" : queryUserInfoBean.getData().getCnName() + "恭喜您初审通过");
                } else {
                    binding.tvCongratulations.setText("恭喜您初审通过");
                }
            }
        });
    }

    /**
     * Loads the page's module config as an encrypted request and uses it only to set the agreement
     * checkbox. For loanType 3 or 8 it reads the onlineProduct component; for every other type,
     * including null, it reads apiOverloanProduct. After the reply is handled it starts the
     * agreement loading: querySignFlag and queryPreSieveAgreements for loanType 11,
     * queryProductAgreements otherwise. On a network error that step is skipped, so no agreement
     * row is built.
     */
    private void renderPage() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        // The visibility changes are wrapped so that an exception there only prints a trace and
        // does not stop the request.
        try {
            binding.llLoading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        String data;
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            // The user id and channel are read from the store and travel inside the encrypted
            // payload.
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "productDetails");
            // Backslashes are removed from the JSON before encryption, and the reply's data field
            // is decrypted with the response key further down. Both sides must stay paired with
            // CryptoUtils's keys.
            data = CryptoUtils.encrypt(jsonObject.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        // No Authorization header is sent on this request, unlike the other endpoints in this
        // class.
        OkHttpUtils.post().url("https://api.service.example/v2/user/engine/selectModuleConfig").addParams("data", data).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                try {
                    binding.llLoading.setVisibility(View.GONE);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Logger.tag("renderPageError").e(String.valueOf(e));
            }
            
            @Override public void onResponse(String response, int id) {
                try {
                    try {
                        binding.llLoading.setVisibility(View.GONE);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    Logger.log(Log.ERROR, response);
                    BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                    if (baseBean.getStatus() == 1) {
                        // Only a status-1 reply is decrypted and parsed; otherwise the code goes
                        // straight to the agreement step below.
                        String value = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, value);
                        ProductDetailsRenderBean productDetailsRenderBean = GsonHolder.getGson().fromJson(value, ProductDetailsRenderBean.class);
                        if (productDetailsRenderBean.getComponents() != null && productDetailsRenderBean.getComponents().size() > 0) {
                            for (int i = 0, componentsSize = productDetailsRenderBean.getComponents().size(); i < componentsSize; i++) {
                                if (loanType != null && (loanType == 3 || loanType == 8)) {
                                    if (Objects.equals(productDetailsRenderBean.getComponents().get(i).getComponentKey(), "onlineProduct")) {
                                        if (productDetailsRenderBean.getComponents().get(i).getComponentAttributes() != null && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                            if (productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                                // When the protocol row is INVISIBLE the box is
                                                // checked. This check runs before this call's
                                                // agreement query has changed llProtocol, so it sees
                                                // the visibility the row had at that moment.
                                                // Otherwise the box is checked only when
                                                // isCheckedAgreement, turned into text, equals "1".
                                                if (binding.llProtocol.getVisibility() == View.INVISIBLE) {
                                                    binding.cbAgreement.setChecked(true);
                                                } else {
                                                    binding.cbAgreement.setChecked(Objects.equals(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).isCheckedAgreement()), "1"));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (Objects.equals(productDetailsRenderBean.getComponents().get(i).getComponentKey(), "apiOverloanProduct")) {
                                        if (productDetailsRenderBean.getComponents().get(i).getComponentAttributes() != null && productDetailsRenderBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                            if (productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                                if (binding.llProtocol.getVisibility() == View.INVISIBLE) {
                                                    binding.cbAgreement.setChecked(true);
                                                } else {
                                                    binding.cbAgreement.setChecked(Objects.equals(String.valueOf(productDetailsRenderBean.getComponents().get(i).getComponentAttributes().get(0).isCheckedAgreement()), "1"));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // These calls run for any parsed reply, status 1 or not, because they come
                    // after the status block.
                    if (loanType != null && loanType == 11) {
                        querySignFlag();
                        queryPreSieveAgreements();
                    } else {
                        queryProductAgreements();
                    }
                } catch (Throwable undeclaredThrowable) {
                    throw sneakyThrow(undeclaredThrowable);
                }
            }
        });
    }

    /**
     * Sends the sign request used when fadadaType is not 1. It looks for the first agreeType 6
     * agreement and builds eight key/value rules from user, company and id data. The request item
     * is added only when signFlag is 1 and such an agreement exists; otherwise the body is an
     * empty JSON array. Status 1 closes the progress dialog and calls submitOnlineApplication; any
     * other status or a network error closes it and shows SignFailedDialog.
     */
    private void batchSignAgreement() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        ArrayList<ESignUrlBean> eSignUrlBeans = new ArrayList<>();
        boolean terms = false;
        String name = "";
        for (int i = 0, agreementsSize = agreements.size(); i < agreementsSize; i++) {
            // terms turns true on the first agreeType 6 entry and blocks later ones, so only the
            // first such name is used as the title.
            if (agreements.get(i).getAgreeType() == 6 && !terms) {
                terms = true;
                name = String.valueOf(agreements.get(i).getAgreementName());
            }
        }
        ESignUrlBean eSignUrlBean = new ESignUrlBean();
        // belong is set to null on purpose and stays null in the serialized item.
        eSignUrlBean.setBelong(null);
        ArrayList<ESignUrlBean.Rules> ruleList = new ArrayList<>();
        ESignUrlBean.Rules rule = new ESignUrlBean.Rules();
        rule.setKey("name");
        rule.setValue(userName);
        ESignUrlBean.Rules rule1 = new ESignUrlBean.Rules();
        rule1.setKey("userId");
        rule1.setValue(String.valueOf(getMmkv().decodeString("USER_ID", "")));
        ESignUrlBean.Rules rule2 = new ESignUrlBean.Rules();
        rule2.setKey("mobilePhone");
        rule2.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", "")));
        ESignUrlBean.Rules rule3 = new ESignUrlBean.Rules();
        rule3.setKey("company");
        rule3.setValue(company);
        ESignUrlBean.Rules rule4 = new ESignUrlBean.Rules();
        rule4.setKey("companyPhone");
        rule4.setValue(companyPhone);
        ESignUrlBean.Rules rule5 = new ESignUrlBean.Rules();
        rule5.setKey("companyheader");
        rule5.setValue(companyHeader);
        ESignUrlBean.Rules rule6 = new ESignUrlBean.Rules();
        rule6.setKey("companyAddress");
        rule6.setValue(companyAddress);
        ESignUrlBean.Rules rule7 = new ESignUrlBean.Rules();
        rule7.setKey("idNumber");
        rule7.setValue(idNumber);
        // The rules are added in a fixed order: name, userId, mobilePhone, company, companyPhone,
        // companyheader, companyAddress, idNumber.
        ruleList.add(rule);
        ruleList.add(rule1);
        ruleList.add(rule2);
        ruleList.add(rule3);
        ruleList.add(rule4);
        ruleList.add(rule5);
        ruleList.add(rule6);
        ruleList.add(rule7);
        // Even when this check fails the request below is still sent, with an empty list, and a
        // status-1 reply still leads to submitOnlineApplication.
        if (signFlag != null && signFlag == 1 && terms) {
            eSignUrlBean.setRules(ruleList);
            eSignUrlBean.setPlatformId(productId);
            eSignUrlBean.setTitle(name);
            eSignUrlBeans.add(eSignUrlBean);
        }
        Logger.log(Log.DEBUG, new Gson().toJson(eSignUrlBeans));
        OkHttpUtils.postString().url("https://api.service.example/v2/user/bestSign/batchSignAgreement").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(eSignUrlBeans)).mediaType(MediaType.Companion.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Logger.tag("signElectronicContractError").e(String.valueOf(e));
                if (signingDialog != null && signingDialog.isShowing()) {
                    signingDialog.dismiss();
                }
                new SignFailedDialog(RecommendedOnlineAty.this).show();
            }
            
            @Override public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                // The progress dialog is closed before the status is checked, so it is gone
                // whether the next step is the application or the failure dialog.
                if (signingDialog != null && signingDialog.isShowing()) {
                    signingDialog.dismiss();
                }
                if (baseBean.getStatus() == 1) {
                    submitOnlineApplication();
                } else {
                    new SignFailedDialog(RecommendedOnlineAty.this).show();
                }
            }
        });
    }

    /**
     * Sends the sign request used when fadadaType is 1. The first agreeType 6 agreement becomes
     * one SignProtocolBean, named by extractTitle and carrying the extended link from
     * queryProductAgreements. When such an agreement exists, one item with the same eight rules
     * plus platform id, name and that agreement is sent; otherwise the body is an empty array.
     * Unlike batchSignAgreement, signFlag is not checked here. The reply is handled the same way:
     * status 1 leads to submitOnlineApplication, and anything else to SignFailedDialog.
     */
    private void fadadaSignAgreement() {
        ArrayList<ESignUrlBean> eSignUrlBeans = new ArrayList<>();
        ArrayList<SignProtocolBean> signProtocolBeans = new ArrayList<>();
        boolean terms = false;
        for (int i = 0, agreementsSize = agreements.size(); i < agreementsSize; i++) {
            if (agreements.get(i).getAgreeType() == 6 && !terms) {
                terms = true;
                SignProtocolBean signProtocolBean = new SignProtocolBean();
                // extractTitle keeps only the text inside 《》, so a name such as "阅读《服务协议》" is sent
                // as 服务协议.
                signProtocolBean.setName(extractTitle(agreements.get(i).getAgreementName()));
                signProtocolBean.setUrl(agreements.get(i).getAgreementLink());
                signProtocolBean.setType(agreements.get(i).getAgreeType());
                signProtocolBeans.add(signProtocolBean);
            }
        }
        ESignUrlBean eSignUrlBean = new ESignUrlBean();
        if (terms) {
            ArrayList<ESignUrlBean.Rules> ruleList = new ArrayList<>();
            ESignUrlBean.Rules rule = new ESignUrlBean.Rules();
            rule.setKey("name");
            rule.setValue(userName);
            ESignUrlBean.Rules rule1 = new ESignUrlBean.Rules();
            rule1.setKey("userId");
            rule1.setValue(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            ESignUrlBean.Rules rule2 = new ESignUrlBean.Rules();
            rule2.setKey("mobilePhone");
            rule2.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", "")));
            ESignUrlBean.Rules rule3 = new ESignUrlBean.Rules();
            rule3.setKey("company");
            rule3.setValue(company);
            ESignUrlBean.Rules rule4 = new ESignUrlBean.Rules();
            rule4.setKey("companyPhone");
            rule4.setValue(companyPhone);
            ESignUrlBean.Rules rule5 = new ESignUrlBean.Rules();
            rule5.setKey("companyheader");
            rule5.setValue(companyHeader);
            ESignUrlBean.Rules rule6 = new ESignUrlBean.Rules();
            rule6.setKey("companyAddress");
            rule6.setValue(companyAddress);
            ESignUrlBean.Rules rule7 = new ESignUrlBean.Rules();
            rule7.setKey("idNumber");
            rule7.setValue(idNumber);
            ruleList.add(rule);
            ruleList.add(rule1);
            ruleList.add(rule2);
            ruleList.add(rule3);
            ruleList.add(rule4);
            ruleList.add(rule5);
            ruleList.add(rule6);
            ruleList.add(rule7);
            eSignUrlBean.setRules(ruleList);
            eSignUrlBean.setPlatformId(productId);
            eSignUrlBean.setPlatformName(platformName);
            eSignUrlBean.setAgreements(signProtocolBeans);
            eSignUrlBeans.add(eSignUrlBean);
        }
        Logger.log(Log.DEBUG, new Gson().toJson(eSignUrlBeans));
        // No media type is set, so OkHttpUtils's default for postString applies, while
        // batchSignAgreement sends JSON with UTF-8.
        OkHttpUtils.postString().url("https://api.service.example/v2/user/fadada/signAgreement").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(eSignUrlBeans)).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Logger.tag("signElectronicContractError").e(String.valueOf(e));
                if (signingDialog != null && signingDialog.isShowing()) {
                    signingDialog.dismiss();
                }
                new SignFailedDialog(RecommendedOnlineAty.this).show();
            }
            
            @Override public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                if (signingDialog != null && signingDialog.isShowing()) {
                    signingDialog.dismiss();
                }
                if (baseBean.getStatus() == 1) {
                    submitOnlineApplication();
                } else {
                    // On the non-1 path the failure dialog is shown only while the activity is
                    // alive.
                    if (!ToolUtils.INSTANCE.isActivityDestroyed(RecommendedOnlineAty.this)) {
                        new SignFailedDialog(RecommendedOnlineAty.this).show();
                    }
                }
            }
        });
    }

    /**
     * Sets up the status and navigation bar colors, reads the Intent extras, shows the title and
     * bottom tips, starts the loading spin, and then starts the two independent queries. Neither
     * query waits for the other, so the agreeType 6 links may be built before or after userName
     * and idNumber arrive.
     */
    @Override public void initData() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();
        if (getIntent() != null) {
            // String.valueOf makes a missing productId the text "null", which is then sent to
            // every product request.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            title = String.valueOf(getIntent().getStringExtra("title"));
            // The list from the Intent replaces the empty default; the agreement queries later add
            // to this same list.
            agreements = getIntent().getParcelableArrayListExtra("recommendedOnlineList");
            bottomTips = String.valueOf(getIntent().getStringExtra("recommendedOnlineBottomTips"));
            jumpTips = String.valueOf(getIntent().getStringExtra("recommendedOnlineJumpTips"));
        }
        binding.tvTitle.setText(title);
        binding.tvTips.setText(bottomTips);
        // Turns the icon to 360 degrees over one second and repeats without end, slowing down near
        // the end of each turn; onDestroy stops it.
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        rotateAnimator.start();
        queryUserInfo();
        // queryProductDetails is the start of the chain that leads to renderPage and the agreement
        // queries.
        queryProductDetails();
    }
    
    @NonNull
    @Override public View createContentView() {
        // Creates the binding and returns its root as the page content; binding must be set here
        // before initData or initListener use it.
        binding = RecommendedOnlineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    
    /**
     * Sends the four clickable views to onClick and clamps the amount field when the keyboard's
     * Done action fires. Empty input or anything below 1000 becomes "1000", and anything above
     * 200000 becomes "200000"; for example "500" becomes 1000, "350000" becomes 200000 and "5000"
     * is kept. For every action, Done or not, the keyboard is hidden and true is returned, so the
     * event is consumed.
     */
    @Override public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvMonths.setOnClickListener(this);
        binding.llDetails.setOnClickListener(this);
        binding.tvWithdraw.setOnClickListener(this);
        binding.etAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String amount = String.valueOf(binding.etAmount.getText());
                // The length check comes first, so an empty field never reaches Integer.parseInt.
                if (amount.length() == 0 || Integer.parseInt(amount) < 1000) {
                    binding.etAmount.setText("1000");
                }
                // The text is read again after the first clamp, so a value set to "1000" above
                // passes this check unchanged.
                if (Integer.parseInt(String.valueOf(binding.etAmount.getText())) > 200000) {
                    binding.etAmount.setText("200000");
                }
            }
            hideSoftKeyboard();
            return true;
        });
    }
    
    /**
     * Handles the four clickable views. Back closes the page, the months text opens the term
     * picker, details opens the product details page and closes this one, and apply checks the
     * agreement box before applying. Each branch except back starts with isDoubleClick.
     */
    @Override public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_months) {
            if (isDoubleClick()) return;
            // months comes from String.valueOf in queryProductDetails, so a missing value is the
            // text "null"; it is also empty until that query succeeds, and then the tap does
            // nothing.
            if (months == null || months.length() == 0 || Objects.equals(months, "null")) {
                return;
            }
            // Empty entries are dropped, so "3,6," gives two items.
            List<String> monthList = new ArrayList<>();
            for (String month : months.split(",")) {
                if (month.length() != 0) {
                    monthList.add(month);
                }
            }
            if (monthList.isEmpty()) return;
            // Showing a dialog on a destroyed activity fails, so the picker is skipped in that
            // case.
            if (ToolUtils.INSTANCE.isActivityDestroyed(this)) return;
            new MonthPickerDialog(this, monthList, binding.tvMonths).show();
        } else if (id == R.id.ll_details) {
            if (isDoubleClick()) return;
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "多导航-提现模板", "推荐线上产品", 2, "App首页", "e_o_plat_sug", "e_btn", "plat_name", productId, "btn_name", "查看详情");
            Intent intent = new Intent(this, OnlineDetailsAty.class);
            intent.putExtra("productId", productId);
            intent.putExtra("where", "提现线上产品详情页");
            intent.putExtra("flag", 4);
            startActivity(intent);
            // The page closes after opening the details page.
            finish();
        } else if (id == R.id.tv_withdraw) {
            if (isDoubleClick()) return;
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "多导航-提现模板", "推荐线上产品", 2, "App首页", "e_o_plat_sug", "e_btn", "plat_name", productId, "btn_name", "我要申请");
            // The box may have been checked by renderPage, by queryProductAgreements when there
            // are no agreements, or by the user.
            if (!binding.cbAgreement.isChecked()) {
                Toast.makeText(this, "请阅读并勾选页面协议", Toast.LENGTH_SHORT).show();
                return;
            }
            // Signing runs only when loanType is 11 and signFlag is 1; signFlag is set only by
            // querySignFlag, which is called only for loanType 11, so every other type goes
            // straight to submitOnlineApplication.
            if (loanType != null && loanType == 11 && signFlag != null && signFlag == 1) {
                checkThreeElements();
            } else {
                submitOnlineApplication();
            }
        }
    }

    /**
     * The infinite animator is cancelled and cleared so it stops turning the loading icon once the
     * page is gone.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at run time, so the original
        // throwable, checked or not, is thrown unchanged. The RuntimeException return type only
        // lets callers write throw sneakyThrow(e), so the compiler treats that path as ended.
        throw (T) thrown;
    }

    /**
     * Span for one agreement name in the consent line. It keeps the agreement's link, reports a
     * click event with the link as the agreement name, and opens ProtocolAty with that link. It is
     * drawn in a fixed yellow with no underline.
     */
    public final class AgreementClickableSpan extends ClickableSpan {
        @NonNull
        public final String url;
        
        public AgreementClickableSpan(@NonNull String myUrl) {
            super();
            this.url = myUrl;
        }
        
        @Override
        public void onClick(@NonNull View widget) {
            // The link itself is sent as agrt_name, so for agreeType 6 the event carries the link
            // with all its added query parameters.
            ToolUtils.INSTANCE.reportEvent(RecommendedOnlineAty.this, getMmkv(), 1, "多导航-提现模板", "推荐线上产品", 2, "App首页", "e_o_plat_sug", "e_agrt", "plat_name", productId, "agrt_name", url);
            Intent intent = new Intent(RecommendedOnlineAty.this, ProtocolAty.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
        
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // The color is set after the default link styling, so it replaces the TextView's link
            // color.
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);//去掉下划线（false 不显示下划线）
        }
    }

    /**
     * Lists application records for the product: phone, date, amount and term per row.
     * queryProductDetails passes it at most three records, so the list stays short.
     */
    public final class ApplicationRecordAdapter extends RecyclerView.Adapter<ApplicationRecordAdapter.ApplicationRecordViewHolder> {
        @NonNull
        public final Context context;
        @NonNull
        public final ArrayList<ProductDetailsBean.ApplicationRecord> list;
        
        public ApplicationRecordAdapter(@NonNull Context context, @NonNull ArrayList<ProductDetailsBean.ApplicationRecord> list) {
            super();
            this.context = context;
            this.list = list;
        }
        
        @Override
        public void onBindViewHolder(@NonNull ApplicationRecordViewHolder holder, int position) {
            ProductDetailsBean.ApplicationRecord applicationRecord = list.get(position);
            holder.getPhoneView().setText(applicationRecord.getMobile());
            holder.getTimeView().setText(applicationRecord.getApplyDate());
            holder.getWithdrawView().setText(applicationRecord.getMoney());
            // The term number gets 期 appended, for example a loanTime of 12 shows as "12期".
            holder.getTermView().setText(applicationRecord.getLoanTime() + "期");
        }
        
        @NonNull
        @Override
        public ApplicationRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRecordBinding itemRecordBinding = ItemRecordBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ApplicationRecordViewHolder(itemRecordBinding);
        }
        
        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the four text views of one record row, taken from the item binding once so binding
         * does not repeat the lookups.
         */
        public final class ApplicationRecordViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final TextView phoneView;
            @NonNull
            public final TextView timeView;
            @NonNull
            public final TextView withdrawView;
            @NonNull
            public final TextView termView;
            
            public ApplicationRecordViewHolder(@NonNull ItemRecordBinding itemRecordBinding) {
                super(itemRecordBinding.getRoot());
                TextView phone = itemRecordBinding.phone;
                this.phoneView = phone;
                TextView time = itemRecordBinding.time;
                this.timeView = time;
                TextView withdraw = itemRecordBinding.withdraw;
                this.withdrawView = withdraw;
                TextView term = itemRecordBinding.term;
                this.termView = term;
            }
            
            @NonNull
            public final TextView getPhoneView() {
                return phoneView;
            }
            
            @NonNull
            public final TextView getTermView() {
                return termView;
            }
            
            @NonNull
            public final TextView getTimeView() {
                return timeView;
            }
            
            @NonNull
            public final TextView getWithdrawView() {
                return withdrawView;
            }
        }
    }

    /**
     * Full-width, centered, non-cancelable dialog shown while a sign request runs. Its onCreate
     * sets the message and starts the request: fadadaSignAgreement when electronicSignature's
     * fadadaType is 1, batchSignAgreement otherwise, including when electronicSignature is null.
     * Only the sign callbacks close it, since back cannot.
     */
    public final class SigningProgressDialog extends Dialog {
        public ProgressDialogBinding binding;
        
        public SigningProgressDialog(@NonNull Context context) {
            super(context, R.style.DialogTransparent);
        }
        
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = ProgressDialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window width is set to the screen width in pixels so the dialog spans the whole
            // screen.
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            setCancelable(false);
            if (electronicSignature != null && electronicSignature.getFadadaType() != null && electronicSignature.getFadadaType() == 1) {
                binding.tvContent.setText("电子存证进行中");
                fadadaSignAgreement();
            } else {
                binding.tvContent.setText("电子合同签署中");
                batchSignAgreement();
            }
        }
    }

    /**
     * Full-width, centered, non-cancelable failure dialog that only its confirm button closes. It
     * is opened by checkThreeElements and both sign methods when signing fails.
     */
    public final class SignFailedDialog extends Dialog {
        public FailedDialogBinding binding;
        
        public SignFailedDialog(@NonNull Context context) {
            super(context, R.style.DialogTransparent);
        }
        
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = FailedDialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            setCancelable(false);
            binding.tvConfirm.setOnClickListener(v -> {
                dismiss();
            });
        }
    }

    /**
     * Bottom dialog that lists the term options in ascending order and writes the chosen one into
     * the months text view. The strings passed in must each parse as an int and the list must not
     * be empty; onClick makes sure of the second.
     */
    public final class MonthPickerDialog extends Dialog {
        public MonthPickerBinding binding;
        @NonNull
        public final List<String> months;
        @NonNull
        public final TextView monthsView;
        
        public MonthPickerDialog(@NonNull Context context, @NonNull List<String> sss, @NonNull TextView tv) {
            super(context, R.style.DialogTransparent);
            this.months = sss;
            this.monthsView = tv;
        }
        
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = MonthPickerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            // The window slides in with the BottomDialog animation style and sits at the bottom of
            // the screen at full width.
            window.setWindowAnimations(R.style.BottomDialog);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(RecommendedOnlineAty.this));
            ArrayList<Integer> mm = new ArrayList<>();
            for (int i = 0, size = months.size(); i < size; i++) {
                // Integer.parseInt throws NumberFormatException on any entry that is not a whole
                // number.
                mm.add(Integer.parseInt(months.get(i)));
            }
            // Sorting is numeric, so ["12","3","6"] becomes 3, 6, 12, not the text order 12, 3, 6.
            List<Integer> xxx = CollectionsKt.sorted(mm);
            // minOrThrow and maxOrThrow throw on an empty list; onClick returns before creating
            // this dialog when no month is left.
            Object min = CollectionsKt.minOrThrow(xxx);
            Object max = CollectionsKt.maxOrThrow(xxx);
            Objects.toString(min);
            Objects.toString(max);
            binding.recyclerView.setAdapter(new MonthAdapter(RecommendedOnlineAty.this, xxx, monthsView));
        }
        
        /**
         * Shows one row per term and writes the tapped value into targetView, then closes the
         * picker.
         */
        public final class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
            @NonNull
            public final Context context;
            @NonNull
            public final List<Integer> items;
            @NonNull
            public final TextView targetView;
            
            public MonthAdapter(@NonNull Context context, @NonNull List<Integer> xxx, @NonNull TextView ttt) {
                super();
                this.context = context;
                this.items = xxx;
                this.targetView = ttt;
            }
            
            @Override
            public void onBindViewHolder(@NonNull RecommendedOnlineAty.MonthPickerDialog.MonthAdapter.MonthViewHolder holder, int position) {
                holder.getTextView().setText(String.valueOf(items.get(position).intValue()));
                // The listener is set again on every bind, so a recycled row always writes its
                // current value.
                holder.getTextView().setOnClickListener(v -> {
                    // The text is taken from the row itself, which holds the number as plain text,
                    // for example "6".
                    targetView.setText(holder.getTextView().getText().toString());
                    MonthPickerDialog.this.dismiss();
                });
            }
            
            @NonNull
            @Override
            public RecommendedOnlineAty.MonthPickerDialog.MonthAdapter.MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemMonthBinding itemMonthBinding = ItemMonthBinding.inflate(LayoutInflater.from(context), parent, false);
                return new RecommendedOnlineAty.MonthPickerDialog.MonthAdapter.MonthViewHolder(itemMonthBinding);
            }
            
            @Override
            public int getItemCount() {
                return items.size();
            }
            
            /**
             * Keeps the single text view of one term row.
             */
            public final class MonthViewHolder extends RecyclerView.ViewHolder {
                @NonNull
                public final TextView textView;
                
                public MonthViewHolder(@NonNull ItemMonthBinding itemBinding) {
                    super(itemBinding.getRoot());
                    TextView term = itemBinding.term;
                    this.textView = term;
                }
                
                @NonNull
                public final TextView getTextView() {
                    return textView;
                }
            }
        }
    }

    /**
     * Callback for the agreement upload; both outcomes are only logged, so the upload has no
     * effect on navigation or on what the user sees.
     */
    public static final class IncomingProtocolCallback extends StringCallback {
        public IncomingProtocolCallback() {
            super();
        }
        
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.tag("incomingProtocolError").e(String.valueOf(e));
        }
        
        @Override
        public void onResponse(String response, int id) {
            Logger.log(Log.DEBUG, response);
        }
    }
}
