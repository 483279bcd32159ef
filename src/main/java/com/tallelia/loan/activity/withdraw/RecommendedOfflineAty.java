/*
 * Runs a withdrawal screen that recommends one offline product. It loads the user's name and ID
 * number, then the product's display configuration and its agreements, and shows those agreements
 * as tappable links beside a consent checkbox. When the user applies, it either submits the order
 * at once or first runs an electronic signing step. The activity's fields are the shared state, so
 * loadUserInfo must finish before loadProductDetails: the type-6 agreement link and the signing
 * rules need userName and idNumber. Signing runs checkThreeElements, then SignProgressDialog,
 * whose onCreate calls fadadaSignAgreements or batchSignContract, and a successful sign calls
 * applyOfflineProduct, which uploads the agreement list and leaves the screen.
 */
package com.tallelia.loan.activity.withdraw;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import com.just.agentweb.WebChromeClient;
import android.webkit.WebSettings;
import com.just.agentweb.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.R;
import com.just.agentweb.WebCreator;
import com.tallelia.loan.MyApp;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.ESignUrlBean;
import com.tallelia.loan.bean.IncomingProtocolBean;
import com.tallelia.loan.bean.IsElectronicSignatureBean;
import com.tallelia.loan.bean.MyAgreementsBean;
import com.tallelia.loan.bean.PreSieveProductsAgreementsBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.ProductsAgreementsBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.SignProtocolBean;
import com.tallelia.loan.bean.UserInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.ActivityRecommendedOfflineBinding;
import unnamed.AgreementDialogBinding;
import unnamed.AgreementSourceDialogBinding;
import unnamed.ApiConfig;
import unnamed.DateFormatter;
import unnamed.GsonHolder;
import unnamed.ItemMonthBinding;
import unnamed.LoginHelper;
import unnamed.ProtocolSelectDialogBinding;
import unnamed.SignFailDialogBinding;
import unnamed.SignProgressDialogBinding;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import kotlin.text.MatchResult;
import okhttp3.MediaType;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.MultipartBody;
import kotlin.text.Regex;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import unnamed.Logger;
import okhttp3.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;

/**
 * Every request below sends the token stored in MMKV under "TOKEN" as a bearer header. Each method
 * guarded by ToolUtils.INSTANCE.checkProxy returns before sending anything when that call reports
 * true, and the screen then stays as it was.
 */
public final class RecommendedOfflineAty extends BaseAty {
    /**
     * Progress dialog for the signing step. checkThreeElements dismisses and drops any earlier one
     * before creating a new one, and the success callbacks of both signing methods dismiss it and
     * set it back to null so a later attempt starts fresh.
     */
    public SignProgressDialog signDialog;
    /**
     * Set from the sign-flag query whatever status it returns. SignProgressDialog reads its
     * fadadaType: 1 selects fadadaSignAgreements, and any other value, or a null model, selects
     * batchSignContract.
     */
    public IsElectronicSignatureBean.IsElectronicSignatureModel electronicSignature;
    /**
     * Time in milliseconds of the last click seen by isFastClick; it is updated on every check,
     * fast or not.
     */
    public long lastClickTime;
    /**
     * View binding assigned in createContentView; every request callback and dialog below writes
     * to the views through it.
     */
    public ActivityRecommendedOfflineBinding binding;
    /**
     * Endless rotation of the loading icon, started in initData and cancelled in onDestroy.
     */
    public ObjectAnimator rotationAnimator;
    public String productId = "";
    /**
     * Filled from the platform data in loadProductDetails and sent as platformName by
     * fadadaSignAgreements.
     */
    public String productName = "";
    public String title = "";
    /**
     * Agreements handed in by the launching screen under "recommendedOfflineList";
     * loadProductDetails turns them into the first entries of protocols.
     */
    public ArrayList<MyAgreementsBean> recommendedList = new ArrayList<>();
    /**
     * Intent extra with default 1. Only the value 2, together with an interactionType of 2, makes
     * loadProductAgreements hand over to loadAgreements.
     */
    public int type = 1;
    /**
     * Company details from the view config. They are sent as signing rules, and companyName also
     * appears in AgreementDialog's consent text. Each holds the text "null" when the config lacks
     * the value.
     */
    public String companyName = "";
    public String companyPhone = "";
    public String contactName = "";
    public String companyAddress = "";
    /**
     * Ordered agreement list for the screen. The link text in refreshAgreementView, the type-6
     * search in both signing methods and the payload of uploadAgreements all read it in this
     * order.
     */
    public final ArrayList<ProtocolBean> protocols = new ArrayList<>();
    /**
     * The type-6 agreement from recommendedList, filled in loadProductDetails and opened by
     * AgreementDialog. It keeps its defaults when no type-6 agreement is passed in.
     */
    public final ProtocolBean currentProtocol = new ProtocolBean();
    /**
     * Raw comma-separated month list from the view config. It holds the text "null" when the
     * config has none, which the months click handler filters out.
     */
    public String months = "";
    /**
     * userName and idNumber are set by loadUserInfo and embedded in the type-6 agreement link and
     * in the signing rules.
     */
    public String userName = "";
    public String idNumber = "";
    /**
     * logoUrl, quotaRange and applyNum are derived in loadProductDetails and stored in MMKV when
     * applyOfflineProduct opens a product page.
     */
    public String logoUrl = "";
    public String quotaRange = "";
    public String applyNum = "";
    /**
     * View type from the config; the value 6 makes applyOfflineProduct append the token and
     * product id to the returned page address.
     */
    public Integer viewType;
    /**
     * Values 1, 2 and 3 select one rate label and allow the month list to be shown; any other
     * value, or null, uses the other label and a fixed term of 12.
     */
    public Integer pageType;
    /**
     * platformType 5 together with interactionType 2 sends the details link to
     * PreSieveWholeProcessDetailsAty; every other combination, including nulls, goes to
     * OfflineDetailsAty.
     */
    public Integer platformType;
    public Integer interactionType;
    /**
     * Name shown as the second party in AgreementDialog's consent text; it stays empty unless the
     * sign-flag query returns status 1.
     */
    public String signName;
    /**
     * A value of 1 makes signing mandatory. Checking the box or tapping a type-6 link then opens
     * AgreementDialog, and the apply button goes through checkThreeElements instead of applying
     * directly.
     */
    public Integer signFlag;

    /**
     * The four boxed integers start at 0 rather than null, so until the server responds they match
     * none of the values the code branches on.
     */
    public RecommendedOfflineAty() {
        Integer integer = 0;
        viewType = integer;
        pageType = integer;
        platformType = integer;
        interactionType = integer;
        signName = "";
        signFlag = integer;
    }

    /**
     * Sends one record per entry in protocols as a JSON list, each stamped with the stored user id
     * and productId. Both callbacks are empty, so the response and any error are ignored and the
     * caller never waits for this request.
     */
    private void uploadAgreements() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        IncomingProtocolBean bean = new IncomingProtocolBean();
        ArrayList<IncomingProtocolBean.IncomingProtocolModel> list = new ArrayList<>();
        int size = protocols.size();
        for (int i = 0; i < size; i++) {
            IncomingProtocolBean.IncomingProtocolModel model = new IncomingProtocolBean.IncomingProtocolModel();
            model.setUserId(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            model.setContent(protocols.get(i).getLink());
            model.setTitle(protocols.get(i).getName());
            // agreeType is sent as its decimal text, so the -1 given to pre-sieve entries goes out
            // as "-1".
            model.setType(String.valueOf(protocols.get(i).getAgreeType()));
            model.setProductId(productId);
            list.add(model);
        }
        bean.setVoList(list);
        // The body is the Gson serialization of the wrapper bean, posted with an explicit JSON
        // media type.
        OkHttpUtils.postString().url("https://api.lending.example/v2/user/App/add/userAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(bean))
                .mediaType(MediaType.Companion.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String s, int id) {
            }
        });
    }

    /**
     * Fetches the user's signing settings. The raw model goes into electronicSignature whatever
     * the status, while signName and signFlag change only on status 1. When the model is null on
     * status 1, both become null, and later checks treat a null signFlag like any value other than
     * 1.
     */
    private void queryElectronicSignature() {
        OkHttpUtils.get().url("https://api.lending.example/v2/user/bestSign/querySignFlag")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.tag("isElectronicSignatureError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String s, int id) {
                Logger.log(Log.DEBUG, s);
                IsElectronicSignatureBean bean = GsonHolder.getGson().fromJson(s, IsElectronicSignatureBean.class);
                electronicSignature = bean.getData();
                Integer status = bean.getStatus();
                if (status != null && status.intValue() == 1) {
                    IsElectronicSignatureBean.IsElectronicSignatureModel data = bean.getData();
                    signName = data != null ? data.getSignName() : null;
                    IsElectronicSignatureBean.IsElectronicSignatureModel data1 = bean.getData();
                    signFlag = data1 != null ? data1.getSignFlag() : null;
                }
            }
        });
    }

    /**
     * Returns true when less than 800 ms passed since the previous check. The stamp moves even on
     * a fast click, so taps at 0, 500 and 1400 ms return false, true and false: 500 − 0 is under
     * 800, while 1400 − 500 = 900 is not.
     */
    private boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean fast = currentTimeMillis - lastClickTime < 800L;
        lastClickTime = currentTimeMillis;
        return fast;
    }

    /**
     * Submits the order for productId with the fixed values appType 2 and flag 4, and shows the
     * loading overlay until a callback arrives. On success it records the agreements, marks the
     * home list for refresh and leaves this screen, either for ProductsUrlAty when the response
     * carries a page address or for WithdrawalResultAty otherwise. A checked exception from
     * building the JSON is rethrown unchanged through sneakyThrow.
     */
    private void applyOfflineProduct() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            binding.llLoading.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            object.put("appType", 2);
            object.put("platformId", productId);
            object.put("flag", 4);
            OkHttpUtils.post().url("https://api.lending.example/v2/user/insertOrderMatch")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", object.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.llLoading.setVisibility(View.GONE);
                    Logger.tag("offlineProductApplicationError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String s, int id) {
                    binding.llLoading.setVisibility(View.GONE);
                    Logger.log(Log.ERROR, s);
                    BaseBean bean = GsonHolder.getGson().fromJson(s, BaseBean.class);
                    int status = bean.getStatus();
                    // Status 1 is success. Statuses 11, 12 and 13 clear the login through
                    // LoginHelper and restart at LoginAty, and any other status shows the server
                    // message in a ToastDialog and stays on this screen.
                    if (status != 1) {
                        switch (status) {
                            case 11:
                            case 12:
                            case 13: {
                                LoginHelper.logout(getMmkv());
                                Intent intent = new Intent(RecommendedOfflineAty.this, LoginAty.class);
                                intent.putExtra("myFrom",
                                        "\u63d0\u73b0\u63a8\u8350\u7ebf\u4e0b\u4ea7\u54c1\u9875token\u8ba4\u8bc1\u5931\u6548");
                                // CLEAR_TASK only takes effect together with NEW_TASK, so both
                                // flags are added; together they empty the back stack, and the
                                // user cannot go back to this screen after logout.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                RecommendedOfflineAty.this.startActivity(intent);
                                return;
                            }
                            default: {
                                ToastDialog toastDialog = new ToastDialog(RecommendedOfflineAty.this);
                                toastDialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                                toastDialog.cancel();
                                return;
                            }
                        }
                    }
                    // Analytics event for a successful apply; the escaped strings are fixed labels
                    // passed through to reportEvent.
                    ToolUtils.INSTANCE.reportEvent(RecommendedOfflineAty.this, getMmkv(), 1,
                            "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f", "\u6210\u529f\u7533\u8bf7\u673a\u6784", 2,
                            "App\u9996\u9875", "e_o_plat_sug", "e_stay", "plat_name", productId, "btn_name",
                            "\u6211\u8981\u7533\u8bf7");
                    // uploadAgreements runs only here, after the server accepted the order. The
                    // RefreshHomeProducts flag is stored as true before the screen is left.
                    uploadAgreements();
                    getMmkv().encode("RefreshHomeProducts", true);
                    Intent intent = new Intent();
                    intent.putExtra("productId", productId);
                    CharSequence data = bean.getData();
                    // Empty data, the literal two quote characters and the literal word null are
                    // all treated as "no page address" and lead to WithdrawalResultAty.
                    if (data != null && data.length() != 0 && !Objects.equals(bean.getData(), "\"\"")
                            && !Objects.equals(bean.getData(), "null")) {
                        // The logo, quota range and applicant count computed in loadProductDetails
                        // are stored under WEB_LOGO, WEB_AMOUNT and WEB_APPLY_NUM before
                        // ProductsUrlAty starts.
                        getMmkv().encode("WEB_LOGO", logoUrl);
                        getMmkv().encode("WEB_AMOUNT", quotaRange);
                        getMmkv().encode("WEB_APPLY_NUM", applyNum);
                        intent.putExtra("title", binding.tvName.getText().toString());
                        Integer integer = viewType;
                        // viewType 6 appends token and platformId and picks the separator by
                        // whether a query already exists: "a/b?x=1" becomes
                        // "a/b?x=1&token=T&platformId=P", while "a/b" becomes
                        // "a/b?token=T&platformId=P". Other view types pass the address on as
                        // returned.
                        if (integer == null || integer.intValue() != 6) {
                            intent.putExtra("url", bean.getData());
                        } else if (bean.getData().contains("?")) {
                            intent.putExtra("url", bean.getData() + "&token=" + getMmkv().decodeString("TOKEN", "")
                                    + "&platformId=" + productId);
                        } else {
                            intent.putExtra("url", bean.getData() + "?token=" + getMmkv().decodeString("TOKEN", "")
                                    + "&platformId=" + productId);
                        }
                        intent.putExtra("module1", "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f\u7ebf\u4e0b");
                        intent.setClass(RecommendedOfflineAty.this, ProductsUrlAty.class);
                    } else {
                        intent.setClass(RecommendedOfflineAty.this, WithdrawalResultAty.class);
                    }
                    RecommendedOfflineAty.this.startActivity(intent);
                    // finish removes this screen, so back navigation from the next screen skips
                    // the form that was just submitted.
                    RecommendedOfflineAty.this.finish();
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads the pre-sieve agreement list through the shared OkHttp client. enqueue runs the
     * callback on an OkHttp worker thread, which is why the view is updated through
     * refreshAgreementView and its runOnUiThread. Entries are appended after the product
     * agreements already in protocols.
     */
    private void loadAgreements() {
        // The product id is sent as a multipart form field, unlike the other requests here, which
        // send a JSON string in a "data" parameter or a JSON body.
        MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        formBuilder.addFormDataPart("productId", productId);
        MultipartBody body = formBuilder.build();
        Request request = new Request.Builder().url("https://api.lending.example/v2/user/preAll/queryDownProductInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).post(body).build();
        OkHttpClient client = MyApp.Companion.getClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                String s;
                if (responseBody != null) {
                    // string() reads the whole body and closes it, so it can be called only once
                    // per response.
                    s = responseBody.string();
                } else {
                    s = null;
                }
                Logger.log(Log.DEBUG, s);
                // A null status or any status other than 1 skips both the list update and the
                // refresh. On status 1 the view is refreshed even when no entry was added.
                PreSieveProductsAgreementsBean bean = GsonHolder.getGson().fromJson(s, PreSieveProductsAgreementsBean.class);
                Integer status = bean.getStatus();
                if (status != null && status.intValue() == 1) {
                    if (bean.getData() != null) {
                        PreSieveProductsAgreementsBean.PreSieveProductsAgreementsModel data = bean.getData();
                        ArrayList<PreSieveProductsAgreementsBean.AgreementList> agreementList = data.getAgreementList();
                        if (agreementList != null && agreementList.size() > 0) {
                            int size = agreementList.size();
                            for (int i = 0; i < size; i++) {
                                // Entries with a null or empty name are skipped. Those kept get
                                // agreeType -1, so AgreementSpan opens them as plain ProtocolAty
                                // pages, and a missing link becomes the text "null".
                                CharSequence agreementName = agreementList.get(i).getAgreementName();
                                if (agreementName != null && agreementName.length() != 0) {
                                    ProtocolBean protocolBean = new ProtocolBean();
                                    protocolBean.setName(String.valueOf(agreementList.get(i).getAgreementName()));
                                    protocolBean.setLink(String.valueOf(agreementList.get(i).getAgreementUrl()));
                                    protocolBean.setAgreeType(-1);
                                    protocols.add(protocolBean);
                                }
                            }
                        }
                    }
                    refreshAgreementView();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Logger.tag("preSieveProductsAgreementsError").e(e.toString());
            }
        });
    }

    // Returns the text between the book-title marks, or the input when there is none.
    private String stripBookTitle(String bookTitle) {
        if (bookTitle == null) {
            return "";
        }
        // Keeps only the part between the marks: "《AB》" gives "AB", and "x《AB》y" also gives "AB".
        // Text without both marks is returned as it is.
        Regex regex = new Regex("\u300a(.*)\u300b");
        if (regex.containsMatchIn(bookTitle)) {
            MatchResult match = regex.find(bookTitle, 0);
            if (match != null) {
                List<String> groups = match.getGroupValues();
                if (groups != null) {
                    // Index 0 of the group values is the whole match; index 1 is the captured text
                    // between the marks.
                    String group = groups.get(1);
                    if (group != null) {
                        return group;
                    }
                }
            }
        }
        return bookTitle;
    }

    /**
     * Fetches the product configuration and fills the screen with rate text, amount, logo, name
     * and term. It also sets the fields later used for applying and signing. It rebuilds protocols
     * from recommendedList and then calls loadProductAgreements. It relies on loadUserInfo having
     * set userName and idNumber first, because both are written into the type-6 agreement link.
     */
    private void loadProductDetails() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            JSONObject object = new JSONObject();
            object.put("id", productId);
            OkHttpUtils.post().url("https://api.lending.example/v2/user/selectPlatformById")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", object.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.tag("productDetailsError").e(String.valueOf(e));
                    binding.llLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String s, int id) {
                    Logger.log(Log.ERROR, s);
                    binding.llLoading.setVisibility(View.GONE);
                    ProductDetailsBean bean = GsonHolder.getGson().fromJson(s, ProductDetailsBean.class);
                    int status = bean.getStatus();
                    // Same status handling as applyOfflineProduct: 11 to 13 log out and restart at
                    // LoginAty, and other non-1 statuses show the server message and stop here.
                    if (status != 1) {
                        switch (status) {
                            case 11:
                            case 12:
                            case 13: {
                                LoginHelper.logout(getMmkv());
                                Intent intent = new Intent(RecommendedOfflineAty.this, LoginAty.class);
                                intent.putExtra("myFrom",
                                        "\u63d0\u73b0\u63a8\u8350\u7ebf\u4e0b\u4ea7\u54c1\u9875token\u8ba4\u8bc1\u5931\u6548");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                RecommendedOfflineAty.this.startActivity(intent);
                                return;
                            }
                            default: {
                                ToastDialog toastDialog = new ToastDialog(RecommendedOfflineAty.this);
                                toastDialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                                toastDialog.cancel();
                                return;
                            }
                        }
                    }
                    ProductDetailsBean.ProductDetailsModel data = bean.getData();
                    ProductDetailsBean.AttributesOne viewCfg = data != null ? data.getNPlatViewCfgBO() : null;
                    ProductDetailsBean.AttributesThree platData = data != null ? data.getNPlatDataBO() : null;
                    viewType = viewCfg != null ? viewCfg.getViewType() : null;
                    pageType = viewCfg != null ? viewCfg.getPageType() : null;
                    // platformType and interactionType are read inside their own try, so a failure
                    // there only prints the stack trace and the remaining fields are still filled.
                    try {
                        platformType = platData != null ? platData.getPlatformType() : null;
                        interactionType = viewCfg != null ? viewCfg.getInteractionType() : null;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // String.valueOf stores the four-letter text "null" for a missing value, and
                    // that text then flows into the signing rules and the agreement links.
                    companyName = String.valueOf(viewCfg != null ? viewCfg.getCompanyName() : null);
                    companyPhone = String.valueOf(viewCfg != null ? viewCfg.getContactInfo() : null);
                    contactName = String.valueOf(viewCfg != null ? viewCfg.getContactName() : null);
                    companyAddress = String.valueOf(viewCfg != null ? viewCfg.getCompanyAddress() : null);
                    TextView rateView = binding.tvRate;
                    String yearRateLow = viewCfg != null ? viewCfg.getYearRateLow() : null;
                    String yearRateHigh = viewCfg != null ? viewCfg.getYearRateHigh() : null;
                    String rateText;
                    // pageType 1, 2 or 3 selects one rate label and any other value the other.
                    // Both end in low%-high%, so low "7.2" and high "24" give "7.2%-24%" after the
                    // label.
                    if ((pageType != null && pageType.intValue() == 1) || (pageType != null && pageType.intValue() == 2)
                            || (pageType != null && pageType.intValue() == 3)) {
                        rateText = "\u5e74\u5316\u7efc\u5408\u878d\u8d44\u6210\u672c\uff1a" + yearRateLow + "%-"
                                + yearRateHigh + "%";
                    } else {
                        rateText = "\u5e74\u5316\u5229\u7387\uff1a" + yearRateLow + "%-" + yearRateHigh + "%";
                    }
                    rateView.setText(rateText);
                    // protocols is cleared only when recommendedList has entries.
                    // loadProductAgreements, and possibly loadAgreements, append to it afterwards.
                    if (recommendedList.size() > 0) {
                        protocols.clear();
                        int size = recommendedList.size();
                        for (int i = 0; i < size; i++) {
                            MyAgreementsBean agreement = recommendedList.get(i);
                            ProtocolBean protocolBean = new ProtocolBean();
                            protocolBean.setAgreeType(agreement.getAgreeType());
                            // For type 6, the company name is inserted after the first character
                            // of the agreement name, so "《AB》" with company "Co" becomes "《CoAB》".
                            // The link gets the user's and the company's details as query
                            // parameters, and the same name and an identically built link are also
                            // stored in currentProtocol for AgreementDialog.
                            if (agreement.getAgreeType() == 6) {
                                StringBuilder builder = new StringBuilder(agreement.getAgreementName());
                                builder.insert(1, String.valueOf(viewCfg != null ? viewCfg.getCompanyName() : null));
                                protocolBean.setName(builder.toString());
                                String agreementLink = agreement.getAgreementLink();
                                String link;
                                // The separator is "&" when the link already has a query and "?"
                                // otherwise. applyTime is the current time formatted by
                                // DateFormatter.
                                if (agreementLink.contains("?")) {
                                    link = agreement.getAgreementLink() + "&name=" + userName + "&userId="
                                            + getMmkv().decodeString("USER_ID", "") + "&mobilePhone="
                                            + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company="
                                            + (viewCfg != null ? viewCfg.getCompanyName() : null) + "&companyPhone="
                                            + (viewCfg != null ? viewCfg.getContactInfo() : null) + "&companyheader="
                                            + (viewCfg != null ? viewCfg.getContactName() : null) + "&companyAddress="
                                            + companyAddress + "&applyTime="
                                            + DateFormatter.format(System.currentTimeMillis());
                                } else {
                                    link = agreement.getAgreementLink() + "?name=" + userName + "&userId="
                                            + getMmkv().decodeString("USER_ID", "") + "&mobilePhone="
                                            + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company="
                                            + (viewCfg != null ? viewCfg.getCompanyName() : null) + "&companyPhone="
                                            + (viewCfg != null ? viewCfg.getContactInfo() : null) + "&companyheader="
                                            + (viewCfg != null ? viewCfg.getContactName() : null) + "&companyAddress="
                                            + companyAddress + "&applyTime="
                                            + DateFormatter.format(System.currentTimeMillis());
                                }
                                protocolBean.setLink(link);
                                currentProtocol.setName(builder.toString());
                                // Built again for currentProtocol with the same parameters;
                                // applyTime is read again at this moment.
                                String agreementLink1 = agreement.getAgreementLink();
                                String link1;
                                if (agreementLink1.contains("?")) {
                                    link1 = agreement.getAgreementLink() + "&name=" + userName + "&userId="
                                            + getMmkv().decodeString("USER_ID", "") + "&mobilePhone="
                                            + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company="
                                            + (viewCfg != null ? viewCfg.getCompanyName() : null) + "&companyPhone="
                                            + (viewCfg != null ? viewCfg.getContactInfo() : null) + "&companyheader="
                                            + (viewCfg != null ? viewCfg.getContactName() : null) + "&companyAddress="
                                            + companyAddress + "&applyTime="
                                            + DateFormatter.format(System.currentTimeMillis());
                                } else {
                                    link1 = agreement.getAgreementLink() + "?name=" + userName + "&userId="
                                            + getMmkv().decodeString("USER_ID", "") + "&mobilePhone="
                                            + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company="
                                            + (viewCfg != null ? viewCfg.getCompanyName() : null) + "&companyPhone="
                                            + (viewCfg != null ? viewCfg.getContactInfo() : null) + "&companyheader="
                                            + (viewCfg != null ? viewCfg.getContactName() : null) + "&companyAddress="
                                            + companyAddress + "&applyTime="
                                            + DateFormatter.format(System.currentTimeMillis());
                                }
                                currentProtocol.setLink(link1);
                                currentProtocol.setAgreeType(6);
                            } else {
                                // Other agreement types keep their name and link unchanged apart
                                // from conversion to text.
                                protocolBean.setName(String.valueOf(agreement.getAgreementName()));
                                protocolBean.setLink(String.valueOf(agreement.getAgreementLink()));
                            }
                            protocols.add(protocolBean);
                        }
                    }
                    // Starts the product-agreement request with the same view config, whose
                    // interactionType then decides whether the pre-sieve list is loaded as well.
                    loadProductAgreements(viewCfg);
                    // logoUrl is the API base followed by the logo path. quotaRange joins min and
                    // max with a dash and adds a unit suffix, so "1" and "20" give "1-20" plus the
                    // suffix.
                    logoUrl = ApiConfig.getBaseUrl() + (viewCfg != null ? viewCfg.getLogo() : null);
                    String quotaMin = viewCfg != null ? viewCfg.getQuotaMin() : null;
                    String quotaMax = viewCfg != null ? viewCfg.getQuotaMax() : null;
                    quotaRange = quotaMin + "-" + quotaMax + "\u4e07";
                    applyNum = String.valueOf(viewCfg != null ? viewCfg.getApplyNum() : null);
                    TextView amountView = binding.etAmount;
                    String quotaMax1 = viewCfg != null ? viewCfg.getQuotaMax() : null;
                    // quotaMax is a decimal in units of ten thousand, so "20" shows as 200000 and
                    // "0.5" as 5000. The float product is truncated to an int before display.
                    amountView.setText(String.valueOf((int) (Float.parseFloat(quotaMax1) * 10000)));
                    // Glide loads the logo only while the activity is alive, with a 5 dp corner
                    // radius and a placeholder drawable on error.
                    if (!ToolUtils.INSTANCE.isFragmentActivityDestroyed(RecommendedOfflineAty.this)) {
                        RequestBuilder<Drawable> requestBuilder = Glide.with(RecommendedOfflineAty.this)
                                .load(logoUrl)
                                .error(com.tallelia.loan.R.drawable.iv_placeholder)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(
                                        ToolUtils.INSTANCE.dpToPxInt(RecommendedOfflineAty.this, 5))));
                        requestBuilder.into(binding.ivLogo);
                    }
                    productName = String.valueOf(platData != null ? platData.getName() : null);
                    binding.tvName.setText(platData != null ? platData.getName() : null);
                    months = String.valueOf(viewCfg != null ? viewCfg.getMonthIds() : null);
                    String sequence = String.valueOf(viewCfg != null ? viewCfg.getMonthIds() : null);
                    // Term shown: "12" when the month text is empty or pageType is not 1 to 3.
                    // Otherwise a single value is shown as it is and several values show their
                    // maximum: "3,6,12" shows "12" and "6,3" shows "6". With more than one entry,
                    // each entry must parse as an int.
                    if (sequence.length() == 0) {
                        binding.tvMonths.setText("12");
                    } else {
                        if ((pageType == null || pageType.intValue() != 1) && (pageType == null || pageType.intValue() != 2)
                                && (pageType == null || pageType.intValue() != 3)) {
                            binding.tvMonths.setText("12");
                            // This return ends the callback; nothing follows the month logic, so
                            // no other work is skipped.
                            return;
                        }
                        List<String> list = StringsKt.split(sequence, new String[]{","}, false, 0);
                        TextView monthsView = binding.tvMonths;
                        CharSequence monthsText;
                        if (list.size() == 1) {
                            monthsText = list.get(0);
                        } else {
                            ArrayList<Integer> values = new ArrayList<>();
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                values.add(Integer.valueOf(Integer.parseInt(list.get(i))));
                            }
                            // A hand-written maximum over the parsed values. split always yields
                            // at least one element, so the NoSuchElementException branch is not
                            // taken.
                            Iterator<Integer> iterator = values.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            int maxMonth = iterator.next().intValue();
                            while (iterator.hasNext()) {
                                int value = iterator.next().intValue();
                                if (maxMonth < value) {
                                    maxMonth = value;
                                }
                            }
                            monthsText = String.valueOf(maxMonth);
                        }
                        monthsView.setText(monthsText);
                    }
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the server whether signing may proceed. Status 1 with data exactly "1" opens a fresh
     * SignProgressDialog, whose onCreate sends the actual signing request; any other answer shows
     * SignFailDialog. A network error is only logged, and the user stays on the screen with no
     * dialog.
     */
    private void checkThreeElements() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        OkHttpUtils.post().url("https://api.lending.example/v2/user/bestSign/threeElements")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.tag("queryThreeElementsError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String s, int id) {
                Logger.log(Log.DEBUG, s);
                BaseBean bean = GsonHolder.getGson().fromJson(s, BaseBean.class);
                // Dialogs are shown only while the activity is alive; a response that arrives
                // after that is ignored.
                if (!ToolUtils.INSTANCE.isFragmentActivityDestroyed(RecommendedOfflineAty.this)) {
                    if (bean.getStatus() == 1 && Objects.equals(bean.getData(), "1")) {
                        // A dialog left over from an earlier attempt is dismissed and dropped
                        // first, so this path keeps at most one progress dialog.
                        if (signDialog != null) {
                            Dialog dialog = signDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog dialog1 = signDialog;
                                if (dialog1 != null) {
                                    dialog1.dismiss();
                                }
                            }
                            signDialog = null;
                        }
                        // Creating the dialog does nothing yet; show() runs onCreate the first
                        // time, and onCreate is where the signing request is sent.
                        signDialog = new SignProgressDialog(RecommendedOfflineAty.this);
                        Dialog dialog = signDialog;
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                    } else {
                        new SignFailDialog(RecommendedOfflineAty.this).show();
                    }
                }
            }
        });
    }

    /**
     * Loads the user's profile, shows a greeting that includes the Chinese name when one is
     * present, and stores userName and idNumber. Whatever the status, it then calls
     * loadProductDetails, so the product request always waits for this one; on a network error the
     * chain stops and the product is not loaded.
     */
    private void loadUserInfo() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        // The overlay shown here stays up across both requests and is hidden in
        // loadProductDetails's callbacks, or here on error.
        binding.llLoading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("https://api.lending.example/v2/user/selectUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.tag("queryUserInfoError").e(String.valueOf(e));
                binding.llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int id) {
                QueryUserInfoBean bean = GsonHolder.getGson().fromJson(s, QueryUserInfoBean.class);
                int status = bean.getStatus();
                // Default greeting used when the status is not 1 or the name is empty; a non-empty
                // name is put in front of the same text.
                String greeting = "\u606d\u559c\u60a8\u521d\u5ba1\u901a\u8fc7";
                if (status == 1) {
                    TextView greetingView = binding.tvGreeting;
                    UserInfoBean data = bean.getData();
                    CharSequence cnName = data != null ? data.getCnName() : null;
                    if (cnName != null && cnName.length() != 0) {
                        UserInfoBean data1 = bean.getData();
                        userName = String.valueOf(data1 != null ? data1.getCnName() : null);
                        UserInfoBean data2 = bean.getData();
                        greeting = (data2 != null ? data2.getCnName() : null) + "\u606d\u559c\u60a8\u521d\u5ba1\u901a\u8fc7";
                    }
                    greetingView.setText(greeting);
                    UserInfoBean data1 = bean.getData();
                    // idNumber is stored as text and becomes "null" when the profile has no full
                    // number.
                    idNumber = String.valueOf(data1 != null ? data1.getIdNumberFull() : null);
                } else {
                    binding.tvGreeting.setText("\u606d\u559c\u60a8\u521d\u5ba1\u901a\u8fc7");
                }
                loadProductDetails();
            }
        });
    }

    /**
     * Builds a request for the first type-6 agreement in protocols, with eight key/value rules for
     * the user and the company, and posts it as a JSON list. When no type-6 entry exists, the list
     * still holds one empty ESignUrlBean. Status 1 continues to applyOfflineProduct. Any other
     * status or a network error shows SignFailDialog, and the progress dialog is dismissed in each
     * case.
     */
    private void batchSignContract() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        ArrayList<ESignUrlBean> list = new ArrayList<>();
        int size = protocols.size();
        boolean found = false;
        int i = 0;
        String protocolName;
        // A linear search that stops at the first type-6 entry; that entry's name becomes the
        // request title, and protocolName stays empty when none is found.
        while (true) {
            if (i >= size) {
                protocolName = "";
                break;
            }
            if (protocols.get(i).getAgreeType() == 6) {
                protocolName = protocols.get(i).getName();
                found = true;
                break;
            }
            i++;
        }
        ESignUrlBean esignData = new ESignUrlBean();
        if (found) {
            ArrayList<ESignUrlBean.Rules> rulesList = new ArrayList<>();
            ESignUrlBean.Rules nameRule = new ESignUrlBean.Rules();
            nameRule.setKey("name");
            nameRule.setValue(userName);
            ESignUrlBean.Rules userIdRule = new ESignUrlBean.Rules();
            userIdRule.setKey("userId");
            userIdRule.setValue(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            ESignUrlBean.Rules mobileRule = new ESignUrlBean.Rules();
            mobileRule.setKey("mobilePhone");
            mobileRule.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", "")));
            ESignUrlBean.Rules companyRule = new ESignUrlBean.Rules();
            companyRule.setKey("company");
            companyRule.setValue(companyName);
            ESignUrlBean.Rules companyPhoneRule = new ESignUrlBean.Rules();
            companyPhoneRule.setKey("companyPhone");
            companyPhoneRule.setValue(companyPhone);
            ESignUrlBean.Rules companyHeaderRule = new ESignUrlBean.Rules();
            companyHeaderRule.setKey("companyheader");
            companyHeaderRule.setValue(contactName);
            ESignUrlBean.Rules companyAddressRule = new ESignUrlBean.Rules();
            companyAddressRule.setKey("companyAddress");
            companyAddressRule.setValue(companyAddress);
            ESignUrlBean.Rules idNumberRule = new ESignUrlBean.Rules();
            idNumberRule.setKey("idNumber");
            idNumberRule.setValue(idNumber);
            // The rule order is fixed: name, userId, mobilePhone, company, companyPhone,
            // companyheader, companyAddress, idNumber. The keys match the query parameters added
            // to the type-6 link in loadProductDetails.
            rulesList.add(nameRule);
            rulesList.add(userIdRule);
            rulesList.add(mobileRule);
            rulesList.add(companyRule);
            rulesList.add(companyPhoneRule);
            rulesList.add(companyHeaderRule);
            rulesList.add(companyAddressRule);
            rulesList.add(idNumberRule);
            esignData.setRules(rulesList);
            esignData.setPlatformId(productId);
            esignData.setTitle(protocolName);
        }
        list.add(esignData);
        Logger.log(Log.DEBUG, new Gson().toJson(list));
        OkHttpUtils.postString().url("https://api.lending.example/v2/user/bestSign/batchSignAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(list))
                .mediaType(MediaType.Companion.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.tag("signElectronicContractError").e(String.valueOf(e));
                Dialog dialog = signDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                new SignFailDialog(RecommendedOfflineAty.this).show();
            }

            @Override
            public void onResponse(String s, int id) {
                Logger.log(Log.DEBUG, s);
                BaseBean bean = GsonHolder.getGson().fromJson(s, BaseBean.class);
                Dialog dialog = signDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog1 = signDialog;
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }
                if (signDialog != null) {
                    signDialog = null;
                }
                // Status 1 is the only success; applyOfflineProduct then submits the order and
                // leaves the screen.
                if (bean.getStatus() == 1) {
                    applyOfflineProduct();
                    return;
                }
                if (!ToolUtils.INSTANCE.isFragmentActivityDestroyed(RecommendedOfflineAty.this)) {
                    new SignFailDialog(RecommendedOfflineAty.this).show();
                }
            }
        });
    }

    /**
     * The other signing route, taken when fadadaType is 1. It sends the first type-6 agreement
     * with its book-title marks removed, together with its link and type, the same eight rules,
     * the product id and the product name. When protocols has no type-6 entry, the posted JSON
     * list is empty. Responses are handled as in batchSignContract: status 1 applies, and anything
     * else shows SignFailDialog.
     */
    private void fadadaSignAgreements() {
        ArrayList<ESignUrlBean> list = new ArrayList<>();
        ArrayList<SignProtocolBean> agreements = new ArrayList<>();
        int size = protocols.size();
        boolean found = false;
        for (int i = 0; i < size; i++) {
            // The found flag keeps only the first type-6 entry, although the loop goes on over the
            // rest of the list.
            if (protocols.get(i).getAgreeType() == 6 && !found) {
                SignProtocolBean signProtocol = new SignProtocolBean();
                signProtocol.setName(stripBookTitle(protocols.get(i).getName()));
                signProtocol.setUrl(protocols.get(i).getLink());
                signProtocol.setType(protocols.get(i).getAgreeType());
                agreements.add(signProtocol);
                found = true;
            }
        }
        ESignUrlBean reqData = new ESignUrlBean();
        if (found) {
            ArrayList<ESignUrlBean.Rules> rulesList = new ArrayList<>();
            ESignUrlBean.Rules nameRule = new ESignUrlBean.Rules();
            nameRule.setKey("name");
            nameRule.setValue(userName);
            ESignUrlBean.Rules userIdRule = new ESignUrlBean.Rules();
            userIdRule.setKey("userId");
            userIdRule.setValue(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            ESignUrlBean.Rules mobileRule = new ESignUrlBean.Rules();
            mobileRule.setKey("mobilePhone");
            mobileRule.setValue(String.valueOf(getMmkv().decodeString("USER_MOBILE", "")));
            ESignUrlBean.Rules companyRule = new ESignUrlBean.Rules();
            companyRule.setKey("company");
            companyRule.setValue(companyName);
            ESignUrlBean.Rules companyPhoneRule = new ESignUrlBean.Rules();
            companyPhoneRule.setKey("companyPhone");
            companyPhoneRule.setValue(companyPhone);
            ESignUrlBean.Rules companyHeaderRule = new ESignUrlBean.Rules();
            companyHeaderRule.setKey("companyheader");
            companyHeaderRule.setValue(contactName);
            ESignUrlBean.Rules companyAddressRule = new ESignUrlBean.Rules();
            companyAddressRule.setKey("companyAddress");
            companyAddressRule.setValue(companyAddress);
            ESignUrlBean.Rules idNumberRule = new ESignUrlBean.Rules();
            idNumberRule.setKey("idNumber");
            idNumberRule.setValue(idNumber);
            rulesList.add(nameRule);
            rulesList.add(userIdRule);
            rulesList.add(mobileRule);
            rulesList.add(companyRule);
            rulesList.add(companyPhoneRule);
            rulesList.add(companyHeaderRule);
            rulesList.add(companyAddressRule);
            rulesList.add(idNumberRule);
            reqData.setRules(rulesList);
            reqData.setPlatformId(productId);
            reqData.setPlatformName(productName);
            reqData.setAgreements(agreements);
            list.add(reqData);
        }
        Logger.log(Log.DEBUG, new Gson().toJson(list));
        // No explicit media type is set on this request, unlike batchSignContract, so the
        // library's default content type is used.
        OkHttpUtils.postString().url("https://api.lending.example/v2/user/fadada/signAgreement")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(list)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.tag("signElectronicContractError").e(String.valueOf(e));
                Dialog dialog = signDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                new SignFailDialog(RecommendedOfflineAty.this).show();
            }

            @Override
            public void onResponse(String s, int id) {
                Logger.log(Log.DEBUG, s);
                BaseBean bean = GsonHolder.getGson().fromJson(s, BaseBean.class);
                Dialog dialog = signDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog1 = signDialog;
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }
                if (signDialog != null) {
                    signDialog = null;
                }
                if (bean.getStatus() == 1) {
                    applyOfflineProduct();
                    return;
                }
                if (!ToolUtils.INSTANCE.isFragmentActivityDestroyed(RecommendedOfflineAty.this)) {
                    new SignFailDialog(RecommendedOfflineAty.this).show();
                }
            }
        });
    }

    /**
     * Reads the launch extras, starts the loading spinner and sends the first requests.
     * queryElectronicSignature runs alongside loadUserInfo, and the user-info call chains into
     * product details and then agreements. String.valueOf turns a missing productId or title extra
     * into the text "null".
     */
    @Override
    public void initData() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(com.tallelia.loan.R.color.white).statusBarDarkFont(true).navigationBarColor(com.tallelia.loan.R.color.black33)
                .init();
        if (getIntent() != null) {
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            title = String.valueOf(getIntent().getStringExtra("title"));
            // The extra must be a Parcelable list of MyAgreementsBean; it replaces the empty
            // default list.
            recommendedList = getIntent().getParcelableArrayListExtra("recommendedOfflineList");
            type = getIntent().getIntExtra("type", 1);
        }
        binding.tvTitle.setText(title);
        // Rotates the icon to 360 degrees over one second. A repeat count of -1 means it repeats
        // without end, with deceleration on each turn.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", new float[]{360.0F});
        rotationAnimator = animator;
        animator.setDuration(1000L);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        queryElectronicSignature();
        loadUserInfo();
        ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                "\u63a8\u8350\u673a\u6784\u4ea7\u54c1", 1, "App\u9996\u9875", "e_o_plat_sug", "e_stay", "plat_name",
                productId, "", "");
    }

    /**
     * Inflates the view binding and stores it in binding before returning its root; every other
     * method dereferences binding, so this must have run before them.
     */
    @Override
    public View createContentView() {
        ActivityRecommendedOfflineBinding activityBinding = ActivityRecommendedOfflineBinding.inflate(getLayoutInflater());
        binding = activityBinding;
        return activityBinding.getRoot();
    }

    /**
     * Sends taps on the five views to onClick and adds the handlers for the amount editor and the
     * checkbox.
     */
    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvMonths.setOnClickListener(this);
        binding.tvUse.setOnClickListener(this);
        binding.llDetails.setOnClickListener(this);
        binding.tvWithdraw.setOnClickListener(this);
        // Clamp the entered amount to 1000..200000 when the keyboard action is "done".
        binding.etAmount.setOnEditorActionListener((view, actionId, event) -> {
            // Action id 6 is IME_ACTION_DONE. Empty or unparsable text counts as 0 and is raised
            // to 1000: "500" becomes "1000", "250000" becomes "200000", and "50000" stays. The
            // keyboard is hidden for every action, and returning true consumes the action.
            if (actionId == 6) {
                int amount;
                try {
                    amount = Integer.parseInt(String.valueOf(binding.etAmount.getText()));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount < 1000) {
                    binding.etAmount.setText("1000");
                } else if (amount > 200000) {
                    binding.etAmount.setText("200000");
                }
            }
            hideSoftKeyboard();
            return true;
        });
        // Checking the box while at least one agreement is listed logs an event and, when signFlag
        // is 1, opens AgreementDialog for the type-6 agreement; declining there unchecks the box
        // again. Unchecking triggers nothing here.
        binding.cbSelected.setOnClickListener(view -> {
            if (binding.cbSelected.isChecked() && protocols.size() > 0) {
                if (!ToolUtils.INSTANCE.isFragmentActivityDestroyed(this)) {
                    ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                            "\u63a8\u8350\u673a\u6784\u4ea7\u54c1", 2, "App\u9996\u9875", "e_o_plat_sug", "e_btn",
                            "plat_name", productId, "btn_name", "\u6211\u8981\u7533\u8bf7");
                    Integer integer = signFlag;
                    if (integer != null && integer.intValue() == 1) {
                        CheckBox checkBox = binding.cbSelected;
                        new AgreementDialog(this, checkBox).show();
                    }
                }
            }
        });
    }

    /**
     * Appends the product's own agreements to protocols in server order. When type is 2 and the
     * passed config has interactionType 2, the refresh is left to loadAgreements so both lists
     * appear together; otherwise the view is refreshed at once. A non-1 status or a network error
     * leaves the agreement area unchanged.
     */
    public final void loadProductAgreements(ProductDetailsBean.AttributesOne viewConfig) {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            JSONObject object = new JSONObject();
            object.put("platformId", productId);
            OkHttpUtils.post().url("https://api.lending.example/v2/user/selectAgreementByPlatId")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", object.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.tag("productsAgreementsError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String s, int id) {
                    Logger.log(Log.ERROR, s);
                    ProductsAgreementsBean bean = GsonHolder.getGson().fromJson(s, ProductsAgreementsBean.class);
                    if (bean.getStatus() == 1) {
                        if (bean.getData() != null) {
                            ArrayList<ProductsAgreementsBean.OnlineProductsAgreementsModel> data = bean.getData();
                            if (data.size() > 0) {
                                int size = data.size();
                                for (int i = 0; i < size; i++) {
                                    ProtocolBean protocolBean = new ProtocolBean();
                                    protocolBean.setName(bean.getData().get(i).getTitle());
                                    protocolBean.setLink(bean.getData().get(i).getLink());
                                    protocolBean.setAgreeType(bean.getData().get(i).getAgreeType());
                                    protocols.add(protocolBean);
                                }
                            }
                        }
                        if (RecommendedOfflineAty.this.type == 2) {
                            if (viewConfig != null) {
                                Integer configInteractionType = viewConfig.getInteractionType();
                                if (configInteractionType != null && configInteractionType.intValue() == 2) {
                                    loadAgreements();
                                    return;
                                }
                            }
                        }
                        refreshAgreementView();
                    }
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Renders protocols as one text: a fixed seven-character prefix, then every agreement name,
     * each made a clickable AgreementSpan over its own character range. The work runs on the UI
     * thread because loadAgreements calls this from an OkHttp worker. With entries, the checkbox
     * is reset to unchecked; with an empty list, the agreement row is hidden and the box is
     * pre-checked, so applying needs no consent.
     */
    public final void refreshAgreementView() {
        runOnUiThread(() -> {
            int size = protocols.size();
            if (size > 0) {
                binding.llProtocol.setVisibility(View.VISIBLE);
                binding.cbSelected.setChecked(false);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f");
                int size1 = protocols.size();
                for (int i = 0; i < size1; i++) {
                    builder.append(protocols.get(i).getName());
                }
                // The prefix covers indices 0 to 7 and is coloured black; flag 17 is
                // SPAN_INCLUSIVE_EXCLUSIVE.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 7, 17);
                int size2 = protocols.size();
                // Span ranges follow cumulative name lengths: with names of length 5 and 6, the
                // first span covers 7 to 12 and the second 12 to 18. One to five entries get that
                // many spans; six or more get exactly six, so any names after the sixth stay plain
                // text.
                if (size2 != 1) {
                    if (size2 != 2) {
                        if (size2 != 3) {
                            if (size2 != 4) {
                                if (size2 != 5) {
                                    builder.setSpan(new AgreementSpan(protocols.get(0).getLink(), protocols.get(0).getAgreeType()), 7,
                                            protocols.get(0).getName().length() + 7, 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(1).getLink(), protocols.get(1).getAgreeType()),
                                            protocols.get(0).getName().length() + 7,
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(), 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(2).getLink(), protocols.get(2).getAgreeType()),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length(), 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(3).getLink(), protocols.get(3).getAgreeType()),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length(),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length() + protocols.get(3).getName().length(), 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(4).getLink(), protocols.get(4).getAgreeType()),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length() + protocols.get(3).getName().length(),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length() + protocols.get(3).getName().length()
                                            + protocols.get(4).getName().length(), 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(5).getLink(), protocols.get(5).getAgreeType()),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length() + protocols.get(3).getName().length()
                                            + protocols.get(4).getName().length(),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length() + protocols.get(3).getName().length()
                                            + protocols.get(4).getName().length() + protocols.get(5).getName().length(), 17);
                                } else {
                                    builder.setSpan(new AgreementSpan(protocols.get(0).getLink(), protocols.get(0).getAgreeType()), 7,
                                            protocols.get(0).getName().length() + 7, 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(1).getLink(), protocols.get(1).getAgreeType()),
                                            protocols.get(0).getName().length() + 7,
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(), 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(2).getLink(), protocols.get(2).getAgreeType()),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length(), 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(3).getLink(), protocols.get(3).getAgreeType()),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length(),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length() + protocols.get(3).getName().length(), 17);
                                    builder.setSpan(new AgreementSpan(protocols.get(4).getLink(), protocols.get(4).getAgreeType()),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length() + protocols.get(3).getName().length(),
                                            protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                            + protocols.get(2).getName().length() + protocols.get(3).getName().length()
                                            + protocols.get(4).getName().length(), 17);
                                }
                            } else {
                                builder.setSpan(new AgreementSpan(protocols.get(0).getLink(), protocols.get(0).getAgreeType()), 7,
                                        protocols.get(0).getName().length() + 7, 17);
                                builder.setSpan(new AgreementSpan(protocols.get(1).getLink(), protocols.get(1).getAgreeType()),
                                        protocols.get(0).getName().length() + 7,
                                        protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(), 17);
                                builder.setSpan(new AgreementSpan(protocols.get(2).getLink(), protocols.get(2).getAgreeType()),
                                        protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(),
                                        protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                        + protocols.get(2).getName().length(), 17);
                                builder.setSpan(new AgreementSpan(protocols.get(3).getLink(), protocols.get(3).getAgreeType()),
                                        protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                        + protocols.get(2).getName().length(),
                                        protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                        + protocols.get(2).getName().length() + protocols.get(3).getName().length(), 17);
                            }
                        } else {
                            builder.setSpan(new AgreementSpan(protocols.get(0).getLink(), protocols.get(0).getAgreeType()), 7,
                                    protocols.get(0).getName().length() + 7, 17);
                            builder.setSpan(new AgreementSpan(protocols.get(1).getLink(), protocols.get(1).getAgreeType()),
                                    protocols.get(0).getName().length() + 7,
                                    protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(), 17);
                            builder.setSpan(new AgreementSpan(protocols.get(2).getLink(), protocols.get(2).getAgreeType()),
                                    protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(),
                                    protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length()
                                    + protocols.get(2).getName().length(), 17);
                        }
                    } else {
                        builder.setSpan(new AgreementSpan(protocols.get(0).getLink(), protocols.get(0).getAgreeType()), 7,
                                protocols.get(0).getName().length() + 7, 17);
                        builder.setSpan(new AgreementSpan(protocols.get(1).getLink(), protocols.get(1).getAgreeType()),
                                protocols.get(0).getName().length() + 7,
                                protocols.get(0).getName().length() + 7 + protocols.get(1).getName().length(), 17);
                    }
                } else {
                    builder.setSpan(new AgreementSpan(protocols.get(0).getLink(), protocols.get(0).getAgreeType()), 7,
                            protocols.get(0).getName().length() + 7, 17);
                }
                // LinkMovementMethod lets the spans receive taps, and the transparent highlight
                // hides the default tap background.
                binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
                binding.tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
                binding.tvProtocol.setText(builder);
                return;
            }
            binding.llProtocol.setVisibility(View.GONE);
            binding.cbSelected.setChecked(true);
        });
    }

    @Override
    public void onClick(View v) {
        // Every branch except back is debounced through isFastClick; a fast repeat falls through
        // and does nothing.
        int id = v.getId();
        if (id == com.tallelia.loan.R.id.ll_back) {
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                    "\u63a8\u8350\u673a\u6784\u4ea7\u54c1", 2, "App\u9996\u9875", "e_o_plat_sug", "e_quit", "plat_name",
                    productId, "", "");
            finish();
            return;
        }
        if (id == com.tallelia.loan.R.id.tv_months) {
            if (!isFastClick()) {
                CharSequence monthIds = this.months;
                // The month picker opens only for a real list; empty text and the literal "null"
                // from a missing config are skipped.
                if (monthIds != null && monthIds.length() != 0 && !Objects.equals(monthIds, "null")) {
                    List<String> list = StringsKt.split(this.months, new String[]{","}, false, 0);
                    if (ToolUtils.INSTANCE.isFragmentActivityDestroyed(this)) {
                        return;
                    }
                    TextView monthsView = binding.tvMonths;
                    new ProtocolSelectDialog(this, list, monthsView).show();
                }
                return;
            }
        } else if (id == com.tallelia.loan.R.id.tv_use) {
            if (!isFastClick()) {
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                        "\u63a8\u8350\u673a\u6784\u4ea7\u54c1", 2, "App\u9996\u9875", "e_o_plat_sug", "e_btn",
                        "plat_name", productId, "btn_name", "\u501f\u6b3e\u7528\u9014");
                // The purpose picker copies the chosen text into tvUse and is not shown once
                // ToolUtils reports the activity destroyed.
                if (!ToolUtils.INSTANCE.isFragmentActivityDestroyed(this)) {
                    TextView useView = binding.tvUse;
                    new AgreementSourceDialog(this, useView).show();
                    return;
                }
            }
        } else if (id == com.tallelia.loan.R.id.ll_details) {
            if (!isFastClick()) {
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                        "\u63a8\u8350\u673a\u6784\u4ea7\u54c1", 2, "App\u9996\u9875", "e_o_plat_sug", "e_page",
                        "plat_name", productId, "btn_name", "\u67e5\u770b\u8be6\u60c5");
                // The details intent carries the product id, a fixed source label and flag 4, the
                // same flag value sent with applyOfflineProduct's order request.
                Intent intent = new Intent();
                intent.putExtra("productId", productId);
                intent.putExtra("where", "\u63d0\u73b0\u7ebf\u4e0b\u4ea7\u54c1\u8be6\u60c5\u9875");
                intent.putExtra("flag", 4);
                Integer platform = this.platformType;
                if (platform == null || platform.intValue() != 5) {
                    intent.setClass(this, OfflineDetailsAty.class);
                } else {
                    Integer integer = interactionType;
                    if (integer == null || integer.intValue() != 2) {
                        intent.setClass(this, OfflineDetailsAty.class);
                    } else {
                        intent.setClass(this, PreSieveWholeProcessDetailsAty.class);
                    }
                }
                startActivity(intent);
                finish();
                return;
            }
        } else if (id == com.tallelia.loan.R.id.tv_withdraw && !isFastClick()) {
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                    "\u63a8\u8350\u673a\u6784\u4ea7\u54c1", 2, "App\u9996\u9875", "e_o_plat_sug", "e_btn", "plat_name",
                    productId, "btn_name", "\u6211\u8981\u7533\u8bf7");
            // Applying requires the checkbox. When signFlag is not 1, the order is submitted at
            // once; when it is 1, the chain starts at checkThreeElements and applyOfflineProduct
            // runs only after signing succeeds. An unchecked box shows a short toast, since length
            // 0 is LENGTH_SHORT.
            if (binding.cbSelected.isChecked()) {
                Integer integer = signFlag;
                if (integer == null || integer.intValue() != 1) {
                    applyOfflineProduct();
                    return;
                }
                checkThreeElements();
                return;
            }
            Toast.makeText(this, "\u8bf7\u9605\u8bfb\u5e76\u52fe\u9009\u9875\u9762\u534f\u8bae", 0).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Animator animator = this.rotationAnimator;
        if (animator != null) {
            // Cancelling stops the endless repeat; clearing the field makes a second call do
            // nothing.
            animator.cancel();
            this.rotationAnimator = null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the unchecked cast lets a
        // checked exception such as JSONException propagate unchanged. The declared return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    /**
     * Bottom sheet that shows currentProtocol's page in an AgentWeb view together with a consent
     * text. Agreeing starts checkThreeElements, and disagreeing unchecks the checkbox it was
     * given. It cannot be cancelled by back or by tapping outside, so one of the two buttons must
     * be pressed.
     */
    public final class AgreementDialog extends Dialog {
        public AgreementDialogBinding dialogBinding;
        public AgentWeb agentWeb;
        public final CheckBox checkBox;
        public final WebViewClient webViewClient;
        public final WebChromeClient webChromeClient;

        public AgreementDialog(Context context, CheckBox myCb) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            checkBox = myCb;
            webViewClient = new WebViewClient();
            webChromeClient = new WebChromeClient();
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            dialogBinding = AgreementDialogBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            // Gravity 80 is Gravity.BOTTOM, and the window spans the full screen width.
            window.setGravity(80);
            window.setWindowAnimations(com.tallelia.loan.R.style.BottomDialog);
            setCancelable(false);
            // Both book-title marks are removed wherever they occur, so "《CoAB》" shows as "CoAB".
            dialogBinding.tvTitle.setText(StringsKt.replace(StringsKt.replace(currentProtocol.getName(), "\u300a", "",
                    false), "\u300b", "", false));
            AgentWebConfig.clearDiskCache(RecommendedOfflineAty.this);
            AgentWeb.AgentBuilder builder = AgentWeb.with(RecommendedOfflineAty.this);
            // The web view fills llWeb (-1 is MATCH_PARENT) and has a transparent progress
            // indicator. It asks before opening other apps' pages and uses a settings subclass
            // whose bindAgentWebSupport does nothing.
            agentWeb = builder.setAgentWebParent(dialogBinding.llWeb, -1, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(Color.parseColor("#00000000"), 0).setWebViewClient(webViewClient)
                    .setWebChromeClient(webChromeClient)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl()
                    .setAgentWebWebSettings(new AbsAgentWebSettings() {
                        @Override
                        protected void bindAgentWebSupport(AgentWeb web) {
                        }
                    }).createAgentWeb().ready()
                    .go(currentProtocol.getLink());
            currentProtocol.getLink();
            AgentWeb web1 = agentWeb;
            if (web1 != null) {
                WebCreator webCreator = web1.getWebCreator();
                if (webCreator != null) {
                    View webView = webCreator.getWebView();
                    if (webView != null) {
                        webView.setVerticalScrollBarEnabled(false);
                    }
                }
            }
            // These settings are applied after go() has started the load: JavaScript on, plus wide
            // viewport and overview mode so the page is scaled to fit the dialog.
            AgentWeb web2 = agentWeb;
            if (web2 != null) {
                IAgentWebSettings agentWebSettings = web2.getAgentWebSettings();
                if (agentWebSettings != null) {
                    WebSettings webSettings = agentWebSettings.getWebSettings();
                    if (webSettings != null) {
                        webSettings.setJavaScriptEnabled(true);
                    }
                }
            }
            AgentWeb web3 = agentWeb;
            if (web3 != null) {
                IAgentWebSettings agentWebSettings = web3.getAgentWebSettings();
                if (agentWebSettings != null) {
                    WebSettings webSettings = agentWebSettings.getWebSettings();
                    if (webSettings != null) {
                        webSettings.setUseWideViewPort(true);
                    }
                }
            }
            AgentWeb web4 = agentWeb;
            if (web4 != null) {
                IAgentWebSettings agentWebSettings = web4.getAgentWebSettings();
                if (agentWebSettings != null) {
                    WebSettings webSettings = agentWebSettings.getWebSettings();
                    if (webSettings != null) {
                        webSettings.setLoadWithOverviewMode(true);
                    }
                }
            }
            AgentWeb web5 = agentWeb;
            if (web5 != null) {
                WebCreator webCreator = web5.getWebCreator();
                if (webCreator != null) {
                    View webView = webCreator.getWebView();
                    if (webView != null) {
                        // Consuming long clicks suppresses the web view's text selection and
                        // context menu.
                        webView.setOnLongClickListener(view -> true);
                    }
                }
            }
            // Consent text naming companyName and signName, both read from the activity when the
            // dialog is created.
            dialogBinding.tvContent.setText("\u60a8\u6388\u6743\u672c\u5e73\u53f0\u628a\u60a8\u7684\u4fe1\u606f\u4f20\u9012\u7ed9\""
                    + companyName
                    + "\",\u4e3a\u60a8\u63d0\u4f9b\u91d1\u878d\u54a8\u8be2\u670d\u52a1\u3002\n\n\u60a8\u6388\u6743\u672c\u5e73\u53f0\u5c06\u60a8\u7684\u4fe1\u606f\u4f20\u9012\u7ed9\""
                    + signName
                    + "\"\uff0c\u4ee5\u4fbf\u5e73\u53f0\u5bf9\u60a8\u7684\u7b7e\u7ea6\u884c\u4e3a\u8fdb\u884c\u7535\u5b50\u5b58\u8bc1\u6216\u7535\u5b50\u7b7e\u7ae0\u7b49\u7b2c\u4e09\u65b9\u6570\u5b57\u8ba4\u8bc1\u670d\u52a1\u3002 ");
            dialogBinding.btnAgree.setOnClickListener(view -> {
                ToolUtils.INSTANCE.reportEvent(RecommendedOfflineAty.this, RecommendedOfflineAty.this.getMmkv(), 1,
                        "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                        "\u63a8\u8350\u673a\u6784\u4ea7\u54c1-\u7b7e\u7f72\u534f\u8bae\u5f39\u6846", 2, "App\u9996\u9875",
                        "e_o_plat_sug", "e_agrt_agree", "plat_name", productId, "btn_name",
                        "\u540c\u610f\u7b7e\u7f72\u5e76\u54a8\u8be2");
                dismiss();
                // The dialog is dismissed before checkThreeElements runs; on success that call
                // shows the progress dialog that performs the signing.
                checkThreeElements();
            });
            dialogBinding.tvDisagree.setOnClickListener(view -> {
                ToolUtils.INSTANCE.reportEvent(RecommendedOfflineAty.this, RecommendedOfflineAty.this.getMmkv(), 1,
                        "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                        "\u63a8\u8350\u673a\u6784\u4ea7\u54c1-\u7b7e\u7f72\u534f\u8bae\u5f39\u6846", 2, "App\u9996\u9875",
                        "e_o_plat_sug", "e_agrt_quit", "plat_name", productId, "btn_name",
                        "\u540c\u610f\u7b7e\u7f72\u5e76\u54a8\u8be2");
                dismiss();
                // Declining leaves the box unchecked, so the apply button asks for consent again
                // until the user checks it.
                checkBox.setChecked(false);
            });
        }
    }

    /**
     * Bottom sheet that lists the month options in ascending order; tapping one writes it into the
     * given TextView and closes the sheet.
     */
    public final class ProtocolSelectDialog extends Dialog {
        public ProtocolSelectDialogBinding dialogBinding;
        public final List<String> options;
        public final TextView monthView;

        public ProtocolSelectDialog(Context context, List<String> options, TextView monthView) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            this.options = options;
            this.monthView = monthView;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            dialogBinding = ProtocolSelectDialogBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(80);
            window.setWindowAnimations(com.tallelia.loan.R.style.BottomDialog);
            dialogBinding.rvMonths.setLayoutManager(new LinearLayoutManager(RecommendedOfflineAty.this));
            ArrayList<Integer> list = new ArrayList<>();
            int size = options.size();
            // Every option must parse as an int; "12,3,6" becomes 3, 6, 12 after sorting.
            for (int i = 0; i < size; i++) {
                list.add(Integer.valueOf(Integer.parseInt(options.get(i))));
            }
            List<Integer> monthValues = CollectionsKt.sorted(list);
            dialogBinding.rvMonths.setAdapter(new MonthAdapter(RecommendedOfflineAty.this, monthValues, monthView));
        }

        /**
         * Adapter over the sorted month values; each row shows one number and copies it into
         * textView when tapped.
         */
        public final class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
            public final Context context;
            public final List<Integer> days;
            public final TextView textView;

            public MonthAdapter(Context context, List<Integer> days, TextView textView) {
                super();
                this.context = context;
                this.days = days;
                this.textView = textView;
            }

            @Override
            public void onBindViewHolder(MonthViewHolder holder, int position) {
                holder.getTextView().setText(String.valueOf(days.get(position).intValue()));
                View view = holder.getTextView();
                // The click reads the row's displayed text rather than the bound position, so it
                // copies exactly what the user sees.
                view.setOnClickListener(clicked -> {
                    textView.setText(holder.getTextView().getText().toString());
                    ProtocolSelectDialog.this.dismiss();
                });
            }

            @Override
            public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemMonthBinding itemBinding = ItemMonthBinding.inflate(LayoutInflater.from(context), parent, false);
                return new MonthViewHolder(itemBinding);
            }

            @Override
            public int getItemCount() {
                return days.size();
            }

            /**
             * Holds the term TextView from the item binding for reuse while binding rows.
             */
            public final class MonthViewHolder extends RecyclerView.ViewHolder {
                public final TextView textView;

                public MonthViewHolder(ItemMonthBinding itemBinding) {
                    super(itemBinding.getRoot());
                    textView = itemBinding.term;
                }

                public final TextView getTextView() {
                    return textView;
                }
            }
        }
    }

    /**
     * Centred, non-cancelable progress dialog whose onCreate sends the signing request, so showing
     * it is what starts signing. With fadadaType 1 it shows one status text and calls
     * fadadaSignAgreements; otherwise it shows another and calls batchSignContract. Gravity 17 is
     * Gravity.CENTER.
     */
    public final class SignProgressDialog extends Dialog {
        public SignProgressDialogBinding dialogBinding;

        public SignProgressDialog(Context context) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            dialogBinding = SignProgressDialogBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(17);
            setCancelable(false);
            IsElectronicSignatureBean.IsElectronicSignatureModel model = electronicSignature;
            if (model != null) {
                Integer fadadaType = model.getFadadaType();
                if (fadadaType != null && fadadaType.intValue() == 1) {
                    dialogBinding.tvStatus.setText("\u7535\u5b50\u5b58\u8bc1\u8fdb\u884c\u4e2d");
                    fadadaSignAgreements();
                    return;
                }
            }
            dialogBinding.tvStatus.setText("\u7535\u5b50\u5408\u540c\u7b7e\u7f72\u4e2d");
            batchSignContract();
        }
    }

    /**
     * Centred, non-cancelable failure notice; its confirm button is the only way to close it.
     */
    public final class SignFailDialog extends Dialog {
        public SignFailDialogBinding dialogBinding;

        public SignFailDialog(Context context) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            dialogBinding = SignFailDialogBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(17);
            setCancelable(false);
            dialogBinding.tvConfirm.setOnClickListener(view -> dismiss());
        }
    }

    /**
     * Clickable range for one agreement; it keeps the agreement's link and agreeType to choose
     * what a tap opens.
     */
    public final class AgreementSpan extends ClickableSpan {
        public final String myUrl;
        public final int type;

        public AgreementSpan(String myUrl, int type) {
            super();
            this.myUrl = myUrl;
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // Logs the tap, passing the link itself as the agreement name.
            ToolUtils.INSTANCE.reportEvent(RecommendedOfflineAty.this, RecommendedOfflineAty.this.getMmkv(), 1,
                    "\u591a\u5bfc\u822a-\u63d0\u73b0\u6a21\u677f",
                    "\u63a8\u8350\u673a\u6784\u4ea7\u54c1", 2, "App\u9996\u9875", "e_o_plat_sug", "e_agrt", "plat_name",
                    productId, "agrt_name", myUrl);
            // Type 6 opens AgreementDialog when signFlag is 1 and the plain ProtocolAty page
            // otherwise. In both cases, and even when the activity is already gone, the checkbox
            // ends up checked. All other types open ProtocolAty with the link.
            if (type == 6) {
                if (!ToolUtils.INSTANCE.isFragmentActivityDestroyed(RecommendedOfflineAty.this)) {
                    Integer integer = signFlag;
                    if (integer == null || integer.intValue() != 1) {
                        Intent intent = new Intent(RecommendedOfflineAty.this, ProtocolAty.class);
                        intent.putExtra("url", myUrl);
                        RecommendedOfflineAty.this.startActivity(intent);
                    } else {
                        CheckBox checkBox = binding.cbSelected;
                        new AgreementDialog(RecommendedOfflineAty.this, checkBox).show();
                        // The box is checked before the user answers the dialog; choosing disagree
                        // in AgreementDialog unchecks it again.
                        binding.cbSelected.setChecked(true);
                    }
                }
                binding.cbSelected.setChecked(true);
                return;
            }
            Intent intent = new Intent(RecommendedOfflineAty.this, ProtocolAty.class);
            intent.putExtra("url", myUrl);
            RecommendedOfflineAty.this.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Links are drawn in #FFD000 without underline.
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Bottom sheet with four fixed purpose choices; tapping one copies its text into targetView,
     * which is tvUse here, and closes the sheet.
     */
    public final class AgreementSourceDialog extends Dialog {
        public AgreementSourceDialogBinding dialogBinding;
        public final TextView targetView;

        public AgreementSourceDialog(Context context, TextView tv) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            targetView = tv;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            dialogBinding = AgreementSourceDialogBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(80);
            window.setWindowAnimations(com.tallelia.loan.R.style.BottomDialog);
            dialogBinding.tvPurposeOne.setOnClickListener(view -> {
                targetView.setText(dialogBinding.tvPurposeOne.getText().toString());
                dismiss();
            });
            dialogBinding.tvPurposeTwo.setOnClickListener(view -> {
                targetView.setText(dialogBinding.tvPurposeTwo.getText().toString());
                dismiss();
            });
            dialogBinding.tvPurposeThree.setOnClickListener(view -> {
                targetView.setText(dialogBinding.tvPurposeThree.getText().toString());
                dismiss();
            });
            dialogBinding.tvPurposeFour.setOnClickListener(view -> {
                targetView.setText(dialogBinding.tvPurposeFour.getText().toString());
                dismiss();
            });
        }
    }
}
