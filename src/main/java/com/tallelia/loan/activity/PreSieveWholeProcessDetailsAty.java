/*
 * Drives a loan product detail screen. After the user profile loads, it fetches the product by id,
 * fills the header, quota, rate and term views, then chains requests that collect every agreement
 * the user must accept into the shared protocols list. Tapping submit either posts the order match
 * at once or, when the sign mode fetched at start-up is 1, first runs a three-element check and a
 * signing dialog whose success posts the order. A successful order uploads the accepted agreements
 * and opens a result or web page. Pressing back may instead fetch one alternative product from a
 * matching engine and show it in a bottom dialog.
 */
package com.tallelia.loan.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tallelia.loan.MyApp;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.ESignUrlBean;
import com.tallelia.loan.bean.IncomingProtocolBean;
import com.tallelia.loan.bean.IsElectronicSignatureBean;
import com.tallelia.loan.bean.OnlineProductsBean;
import com.tallelia.loan.bean.PreSieveProductsAgreementsBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.ProductDetailsRenderBean;
import com.tallelia.loan.bean.ProductsAgreementsBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.SignProtocolBean;
import com.tallelia.loan.bean.UserSmartMatchBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityPreSieveWholeProcessDetailsBinding;
import unnamed.ApiConfig;
import unnamed.Logger;
import unnamed.CryptoUtils;
import unnamed.DateFormatter;
import unnamed.DialogMatchProductBinding;
import unnamed.DialogSignConfirmBinding;
import unnamed.DialogSignProgressBinding;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.LoginHelper;
import unnamed.NetworkUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import kotlin.collections.CollectionsKt;

/**
 * 前筛产品详情
 */
public final class PreSieveWholeProcessDetailsAty extends BaseAty {

    /**
     * View binding inflated in createContentView; every request callback below reads and writes
     * views through it, so they all assume it is already inflated.
     */
    private ActivityPreSieveWholeProcessDetailsBinding binding;
    /**
     * Spins binding.ivLoading from initData until onDestroy cancels it; it keeps running whether
     * or not llLoading is visible.
     */
    private ObjectAnimator rotateAnimator; // 定义动画
    /**
     * Product id from the launching intent; the detail, agreement, order, upload and signing
     * requests all send it, and a missing extra leaves it null.
     */
    private String productId;
    /**
     * Sent as "flag" in the order match request; it stays 1 unless the intent supplies another
     * value, and the pages opened from the match dialog are launched with 9.
     */
    private Integer flag = 1;
    /**
     * Source label from the intent, only forwarded to the event reports.
     */
    private String where;
    /**
     * Product display values filled when loadPlatformDetails runs with type 1; on a successful
     * order with a URL, logo, quotaRange and applyNum are saved to storage and productName becomes
     * the page title.
     */
    private String productName = "";
    private String logo = "";
    private String quotaRange = "";
    private String applyNum = "";
    /**
     * Filled from selectUserInfo on status 1 and then inserted into personalised agreement links
     * and both signing request bodies, so they must be loaded before the render config builds
     * those links.
     */
    private String userName = "";
    private String idNumber = "";
    /**
     * Set from the render config's "preProduct" component when its return-popup value equals "1";
     * when true, both the back button and the back key ask the matching engine for an alternative
     * instead of closing.
     */
    private boolean returnPopup;
    /**
     * Whole data object of the sign-mode response, stored before the status is checked;
     * SignProgressDialog reads its type from here to choose between the two signing requests.
     */
    private IsElectronicSignatureBean.IsElectronicSignatureModel electronicSignature;
    private Integer platformType = 0;
    /**
     * When it equals 6, the order URL returned by the server gets the token and platform id
     * appended before it is opened.
     */
    private Integer viewType = 0;
    /**
     * Company fields from the product view config; they feed the authorization text, the type-6
     * agreement link parameters and the signing rules.
     */
    private String companyName = "";
    private String companyPhone = "";
    private String contactName = "";
    private String companyAddress = "";
    /**
     * Agreements the user accepts on this page, filled in three stages in this order:
     * render-config agreements, then product agreements, then pre-sieve agreements with agreeType
     * -1. The agreement page shows it, the upload after a successful order sends it, and both
     * signing requests search it for agreeType 6.
     */
    private final ArrayList<ProtocolBean> protocols = new ArrayList<>();
    /**
     * signName and signFlag change only on a sign-mode response with status 1; signFlag 1 routes
     * submit through signing and shows the extra authorization line. Either can become null when
     * that response carries no data, which is why each read of signFlag checks for null.
     */
    private String signName = "";
    private Integer signFlag = 0;
    /**
     * The one progress dialog referenced at a time; queryThreeElements dismisses and drops any
     * earlier one before creating another, and the signing callbacks dismiss it.
     */
    private SignProgressDialog signDialog;
    /**
     * Time of the last guarded click, shared by the agreement link and the submit button, so a tap
     * on one can block a quick tap on the other.
     */
    private long lastClickTime;

    /**
     * 布局
     */
    @Override
    public View createContentView() {
        binding = ActivityPreSieveWholeProcessDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        //获取传过来的值
        if (getIntent() != null) {
            productId = getIntent().getStringExtra("productId");
            where = getIntent().getStringExtra("where");
            // A missing extra leaves flag at 1.
            flag = getIntent().getIntExtra("flag", 1);
        }
        // Lets content extend under the status bar with dark status icons; the placeholder view
        // below is then sized to the status bar height so the layout starts beneath it.
        com.gyf.immersionbar.ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
        // 状态栏占位的高度
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this));
        binding.viewStatusBar.setLayoutParams(layoutParams);
        // 创建一个ObjectAnimator进行旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f);
        // One full turn per second, repeated without end; the decelerating interpolator makes each
        // turn slow down as it finishes.
        rotateAnimator.setDuration(1000); // 1秒钟完成一次旋转
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 循环动画
        rotateAnimator.setInterpolator(new DecelerateInterpolator()); // 设置减速插值器
        rotateAnimator.start(); // 开始动画
        //上报
        ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "前筛产品详情页", "产品详情", 1,
                String.valueOf(where), "e_o_plat", "e_stay", "plat_name", String.valueOf(productId),
                "", "");
        // The sign-mode request and the user-info chain start together and can answer in either
        // order; until the sign-mode response arrives, signFlag is still 0 and signName "", and
        // the detail response reads whatever values are there when it lands.
        querySignFlag();
        // Starts the main chain: user info, then product details, then render config, then product
        // agreements, then pre-sieve agreements, each started from the previous one's success.
        loadUserInfo();
    }

    /**
     * 监听
     */
    @Override
    public void initListener() {
        // All four views route to onClick below.
        binding.llBack.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
        binding.tvMyClick.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
    }

    /**
     * Dispatches on the view id; a null view gives id 0, which matches none of the branches, so
     * nothing happens.
     */
    @Override
    public void onClick(View v) {
        int viewId = 0;
        if (v != null) {
            viewId = v.getId();
        }
        if (viewId == R.id.ll_back) {
            //上报
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "前筛产品详情页", "返回按钮", 2,
                    String.valueOf(where), "e_o_plat", "e_btn", "plat_name", String.valueOf(productId),
                    "btn_name", "返回按钮");
            // Same rule as the back key in onKeyDown: with returnPopup set, the page stays open
            // while the alternative is fetched, and only a non-1 status or an empty match closes
            // it; a network error just hides the overlay.
            if (returnPopup) {
                loadUserSmartMatch();
            } else {
                finish();
            }
        } else if (viewId == R.id.tv_protocol) {
            //防重复点击
            if (!isDoubleClick()) {
                //上报
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "前筛产品详情页", "返回按钮", 2,
                        String.valueOf(where), "e_o_plat", "e_btn", "plat_name", String.valueOf(productId),
                        "btn_name", binding.tvProtocol.getText().toString());
                // The agreement page gets protocols as it is at this moment, as JSON, so
                // agreements whose requests have not answered yet are missing from it.
                Intent intent = new Intent(this, PreSieveWholeProcessAgreementAty.class);
                intent.putExtra("data", new Gson().toJson(protocols));
                intent.putExtra("where", "前筛产品详情页");
                startActivity(intent);
            }
        } else if (viewId == R.id.tv_myClick) {
            // Tapping the text beside the checkbox toggles it; the report label becomes "勾选协议"
            // after checking and "取消勾选协议" after unchecking.
            binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked());
            //上报
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "前筛产品详情页", "返回按钮", 2,
                    String.valueOf(where), "e_o_plat", "e_btn", "plat_name", String.valueOf(productId),
                    "btn_name", (binding.cbAgreement.isChecked() ? "" : "取消") + "勾选协议");
        } else if (viewId == R.id.tv_apply) {
            //防重复点击
            if (!isDoubleClick()) {
                // Submission needs the checkbox ticked; otherwise only a toast appears, although
                // the double-click guard has already recorded this tap.
                if (!binding.cbAgreement.isChecked()) {
                    ToolUtils.INSTANCE.showToast(this, "请阅读并同意协议");
                    return;
                }
                //上报
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "前筛产品详情页", "产品详情", 2,
                        String.valueOf(where), "e_o_plat", "e_btn", "plat_name", String.valueOf(productId),
                        "btn_name", "同意并提交");
                // signFlag 1 sends the user through the three-element check and signing, which
                // post the order only after signing succeeds; any other value, including null,
                // posts the order directly.
                if (signFlag != null && signFlag == 1) {
                    queryThreeElements();
                } else {
                    submitOrderMatch();
                }
            }
        }
    }

    /**
     * 判断两次点击的间隔，如果小于0.8秒，则认为是重复点击
     */
    private boolean isDoubleClick() {
        // Example: a tap at 10,000 ms after one at 9,500 ms gives an interval of 500, under 800,
        // so it counts as a repeat. lastClickTime is updated even for repeats, so taps kept under
        // 0.8 s apart keep being rejected. On the first tap lastClickTime is 0, so the interval is
        // huge and the tap passes.
        boolean isDoubleClick = false;
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        if (timeInterval < 800) {
            isDoubleClick = true;
        }
        lastClickTime = currentTime;
        return isDoubleClick;
    }

    /**
     * Stops the endless rotation started in initData and drops the reference once the page is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消动画
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null; // 释放资源
        }
    }

    /**
     * 监听手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the back button; returning true consumes the key, so the system does not
            // close the page by itself.
            if (returnPopup) {
                loadUserSmartMatch();
            } else {
                finish();
            }
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event); // 如果不是返回键，让系统处理
    }

    /**
     * 查询签约方式
     */
    private void querySignFlag() {
        // Asks which signing mode applies, sending only the stored token as a bearer header. No
        // loading overlay is shown, and a failure is only logged, leaving signFlag at 0.
        OkHttpUtils.post().url("https://api.example/v2/user/bestSign/querySignFlag").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //输出日志
                Logger.tag("isElectronicSignatureError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                IsElectronicSignatureBean bean = GsonHolder.getGson().fromJson(response, IsElectronicSignatureBean.class);
                electronicSignature = bean.getData();
                Integer status = bean.getStatus();
                // A status other than 1 leaves signName and signFlag at their earlier values.
                if (status != null && status == 1) {
                    signName = bean.getData() != null ? bean.getData().getSignName() : null;
                    signFlag = bean.getData() != null ? bean.getData().getSignFlag() : null;
                }
            }
        });
    }

    /**
     * 查询三要素
     */
    private void queryThreeElements() {
        // Returns without sending anything when ToolUtils.checkProxy returns true; most request
        // methods in this class open with the same guard.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        // The overlay is hidden again in both callbacks.
        binding.llLoading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("https://api.example/v2/user/bestSign/threeElements").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //输出日志
                Logger.tag("queryThreeElementsError").e(String.valueOf(e));
                binding.llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                binding.llLoading.setVisibility(View.GONE);
                BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                // Status 1 with data exactly "1" starts signing; any other status or data shows
                // the failure dialog, and the user can only close it and tap submit again.
                if (bean.getStatus() == 1 && Objects.equals(bean.getData(), "1")) {
                    // A progress dialog from an earlier attempt can still be referenced, because
                    // the signing onError paths dismiss it without clearing the field; it is
                    // dismissed and dropped here so only one exists.
                    if (signDialog != null) {
                        if (signDialog.isShowing()) {
                            signDialog.dismiss();
                        }
                        signDialog = null;
                    }
                    // Showing it runs its onCreate, which sends the signing request.
                    signDialog = new SignProgressDialog(PreSieveWholeProcessDetailsAty.this);
                    signDialog.show();
                } else {
                    new SignConfirmDialog(PreSieveWholeProcessDetailsAty.this).show();
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Fetches the user's name and full ID number. On success the overlay shown here stays up
        // until the product detail response hides it.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        //显示加载框
        binding.llLoading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("https://api.example/v2/user/selectUserInfo").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //输出日志
                Logger.tag("queryUserInfoError").e(String.valueOf(e));
                binding.llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                QueryUserInfoBean bean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
                // Statuses 11, 12 and 13 are all handled as a failed login, as the "myFrom" text
                // says: local login data is cleared and the login page opens. Status 1 continues
                // the chain; any other status shows the server message.
                switch (bean.getStatus()) {
                    case 11:
                    case 12:
                    case 13:
                        //清除本地登陆缓存
                        LoginHelper.logout(getMmkv());
                        //跳转登陆页
                        Intent intent = new Intent(PreSieveWholeProcessDetailsAty.this, LoginAty.class);
                        intent.putExtra("myFrom", "前筛产品详情页token认证失效");
                        // CLEAR_TASK takes effect only together with NEW_TASK, and the pair
                        // removes every activity of the current task, this one included.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 1:
                        // String.valueOf turns a missing name or ID number into the text "null",
                        // which would then appear in agreement links and signing rules.
                        userName = String.valueOf(bean.getData() != null ? bean.getData().getCnName() : null);
                        idNumber = String.valueOf(bean.getData() != null ? bean.getData().getIdNumberFull() : null);
                        //加载产品详情
                        loadPlatformDetails(productId, 1);
                        break;
                    default:
                        // The overlay is hidden here because no later request will hide it on this
                        // path.
                        binding.llLoading.setVisibility(View.GONE);
                        ToastDialog toastDialog = new ToastDialog(PreSieveWholeProcessDetailsAty.this);
                        toastDialog.show(bean.getMsg(), R.mipmap.iv_error);
                        toastDialog.cancel();
                        break;
                }
            }
        });
    }

    /**
     * 加载产品详情
     */
    private void loadPlatformDetails(final String platId, final int type) {
        // With type 1 it fills this page; with any other type, which the match dialog uses for
        // platform type 5, it opens a detail page for platId and closes this one. The try lets the
        // checked JSONException from put pass out unchecked through rethrow.
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", platId);
            // The id travels as a JSON string in the form field "data".
            OkHttpUtils.post().url("https://api.example/v2/user/selectPlatformById").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //输出日志
                    Logger.tag("productDetailsError").e(String.valueOf(e));
                    binding.llLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.log(Log.DEBUG, response);
                    binding.llLoading.setVisibility(View.GONE);
                    ProductDetailsBean bean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
                    // A non-1 status only hides the overlay, leaving the page empty and the
                    // agreement chain unstarted.
                    if (bean.getStatus() == 1) {
                        ProductDetailsBean.ProductDetailsModel data = bean.getData();
                        ProductDetailsBean.AttributesThree platData = data != null ? data.getNPlatDataBO() : null;
                        ProductDetailsBean.AttributesOne viewConfig = data != null ? data.getNPlatViewCfgBO() : null;
                        // Every read goes through a null check on platData or viewConfig, so a
                        // missing part of the response gives null values instead of an exception.
                        if (type == 1) {
                            productName = platData != null ? platData.getName() : null;
                            platformType = platData != null ? platData.getPlatformType() : null;
                            viewType = viewConfig != null ? viewConfig.getViewType() : null;
                            companyName = viewConfig != null ? viewConfig.getCompanyName() : null;
                            companyPhone = viewConfig != null ? viewConfig.getContactInfo() : null;
                            contactName = viewConfig != null ? viewConfig.getContactName() : null;
                            companyAddress = viewConfig != null ? viewConfig.getCompanyAddress() : null;
                            // The ApiConfig base URL is joined with the relative logo path from
                            // the view config.
                            logo = ApiConfig.getBaseUrl() + (viewConfig != null ? viewConfig.getLogo() : null);
                            String quotaMin = viewConfig != null ? viewConfig.getQuotaMin() : null;
                            String quotaMax = viewConfig != null ? viewConfig.getQuotaMax() : null;
                            // Example: quotaMin "1" and quotaMax "20" give "1-20万".
                            quotaRange = quotaMin + "-" + quotaMax + "万";
                            applyNum = viewConfig != null ? viewConfig.getApplyNum() : null;
                            binding.tvServiceHint.setText("后续将由" + productName + "及其合作方为您服务，最终额度以审批为准。");
                            // Glide rounds the logo's corners by 5 dp converted to pixels and
                            // shows the placeholder drawable if loading fails.
                            Glide.with(PreSieveWholeProcessDetailsAty.this).load(logo)
                                    .error(R.drawable.iv_placeholder)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.INSTANCE.dpToPxInt(PreSieveWholeProcessDetailsAty.this, 5))))
                                    .into(binding.ivLogo);
                            binding.tvProductName.setText(productName);
                            binding.tvCompanyName.setText(companyName);
                            binding.tvQuota.setText(quotaRange);
                            // Shows the low and high rates joined by "-", such as "7.2-24", with
                            // no percent signs, unlike the match dialog.
                            binding.tvYearRate.setText((viewConfig != null ? viewConfig.getYearRateLow() : null) + "-" + (viewConfig != null ? viewConfig.getYearRateHigh() : null));
                            String monthIds = viewConfig != null ? viewConfig.getMonthIds() : null;
                            // With no term list the page shows 12.
                            if (monthIds == null || monthIds.isEmpty()) {
                                binding.tvMonths.setText("12");
                            } else {
                                List<String> ltList = StringsKt.split(monthIds, new String[]{","}, false, 0);
                                // Example: "3,6,12" splits into three parts, parsed to 3, 6 and
                                // 12, and shows "3-12"; a single "6" is shown as given. A part
                                // that is not an integer makes parseInt throw
                                // NumberFormatException.
                                binding.tvMonths.setText(ltList.size() == 1 ? ltList.get(0) : Collections.min(ltList.stream().map(Integer::parseInt).collect(Collectors.toList())) + "-" + Collections.max(ltList.stream().map(Integer::parseInt).collect(Collectors.toList())));
                            }
                            // Html.fromHtml colours the lead-in grey and the bracketed agreement
                            // title yellow.
                            binding.tvProtocol.setText(Html.fromHtml("<font color=\"#666666\">阅读并同意</font>" + "<font color=\"#FFD000\">《个人信息收集与共享授权书、注册协议、隐私政策等相关协议》</font>"));
                            binding.tvAuthorizationCompany.setText("2、您授权本平台将您的信息传递给“" + companyName + "”，为您提供金融咨询服务。");
                            // Uses signFlag and signName as they stand when this response arrives;
                            // see initData for why they may still hold their start values.
                            if (signFlag != null && signFlag == 1) {
                                binding.tvAuthorizationSign.setVisibility(View.VISIBLE);
                                binding.tvAuthorizationSign.setText("3、您授权本平台将您的信息传递给“" + signName + "”，以便平台对您的签约行为进行电子存证或电子签章等第三方数字认证服务。");
                            } else {
                                binding.tvAuthorizationSign.setVisibility(View.GONE);
                            }
                            //加载产品渲染配置
                            loadRenderConfig();
                        } else {
                            // Carries flag 9 and the return-popup source label. When
                            // interactionType is 2 it reopens this same activity for the new id;
                            // any other value opens the offline detail page. This page finishes in
                            // either case.
                            Intent intent = new Intent();
                            intent.putExtra("productId", platId);
                            intent.putExtra("flag", 9);
                            intent.putExtra("where", "前筛产品详情页返回弹窗");
                            Integer interactionType = viewConfig != null ? viewConfig.getInteractionType() : null;
                            if (interactionType != null && interactionType == 2) {
                                intent.setClass(PreSieveWholeProcessDetailsAty.this, PreSieveWholeProcessDetailsAty.class);
                            } else {
                                intent.setClass(PreSieveWholeProcessDetailsAty.this, OfflineDetailsAty.class);
                            }
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            // Passes the exception on unchanged; see rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * 加载产品协议
     */
    private void loadProductAgreements() throws JSONException {
        // Started from the render-config callback for each matching component; its JSONException
        // from put is declared and passed to that callback's rethrow.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("platformId", productId);
        OkHttpUtils.post().url("https://api.example/v2/user/selectAgreementByPlatId").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //输出日志
                Logger.tag("productsAgreementsError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                ProductsAgreementsBean aDefault = GsonHolder.getGson().fromJson(response, ProductsAgreementsBean.class);
                // Any status 1 goes on to the pre-sieve agreements even when no entry is kept; a
                // non-1 status ends the chain here. Entries with an empty title are skipped, and a
                // null title would make length() throw.
                if (aDefault.getStatus() == 1) {
                    if (aDefault.getData() != null && aDefault.getData().size() > 0) {
                        for (int i = 0; i < aDefault.getData().size(); i++) {
                            if (aDefault.getData().get(i).getTitle().length() > 0) {
                                ProtocolBean bean = new ProtocolBean();
                                bean.setName(aDefault.getData().get(i).getTitle());
                                bean.setLink(aDefault.getData().get(i).getLink());
                                bean.setAgreeType(aDefault.getData().get(i).getAgreeType());
                                // Product agreements keep the server's agreeType and link
                                // unchanged, after the render-config entries already in the list.
                                protocols.add(bean);
                            }
                        }
                    }
                    //加载前筛产品协议
                    loadPreSieveAgreements();
                }
            }
        });
    }

    /**
     * 加载前筛产品协议
     */
    private void loadPreSieveAgreements() {
        // Sends productId as a multipart form field through the shared OkHttp client from MyApp
        // instead of OkHttpUtils, and is the last step of the agreement chain.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("productId", String.valueOf(productId));
        MultipartBody body = builder.build();
        Request request = new Request.Builder().url("https://api.example/v2/user/preAll/queryDownProductInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).post(body).build();
        OkHttpClient client = MyApp.Companion.getClient();
        // OkHttp runs enqueue callbacks on a background thread; this one touches no views and only
        // appends to protocols.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so its text is kept in result for both
                // logging and parsing.
                ResponseBody responseBody = response.body();
                String result;
                if (responseBody != null) {
                    result = responseBody.string();
                } else {
                    result = null;
                }
                Logger.log(Log.DEBUG, result);
                PreSieveProductsAgreementsBean bean = GsonHolder.getGson().fromJson(result, PreSieveProductsAgreementsBean.class);
                Integer status = bean.getStatus();
                // Status, data and the agreement list are each checked before use; entries with a
                // null or empty name are skipped.
                if (status != null && status == 1 && bean.getData() != null) {
                    ArrayList<PreSieveProductsAgreementsBean.AgreementList> agreementList = bean.getData().getAgreementList();
                    if (agreementList != null && agreementList.size() > 0) {
                        for (int i = 0; i < agreementList.size(); i++) {
                            CharSequence agreementName = agreementList.get(i).getAgreementName();
                            if (agreementName != null && agreementName.length() != 0) {
                                ProtocolBean protocol = new ProtocolBean();
                                protocol.setName(String.valueOf(agreementList.get(i).getAgreementName()));
                                protocol.setLink(String.valueOf(agreementList.get(i).getAgreementUrl()));
                                // agreeType -1 marks these entries, so the signing requests, which
                                // look only for 6, never pick them, and the upload sends "-1" as
                                // their type.
                                protocol.setAgreeType(-1);
                                protocols.add(protocol);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                //输出日志
                Logger.tag("preSieveProductsAgreementsError").e(e.toString());
            }
        });
    }

    /**
     * 取出书名号中的协议名
     */
    private String extractAgreementName(String name) {
        // A null name gives "", and a name without a 《》 pair comes back unchanged.
        if (name == null) {
            return "";
        }
        // The group is greedy: "《甲》与《乙》" yields "甲》与《乙", the text from the first 《 to the last 》.
        Matcher matcher = Pattern.compile("《(.*)》").matcher(name);
        if (matcher.find()) {
            String group = matcher.group(1);
            if (group != null) {
                return group;
            }
        }
        return name;
    }

    /**
     * 加载产品渲染配置
     **/
    private void loadRenderConfig() {
        // Builds the request as JSON, encrypts it with the key derived from
        // CryptoUtils.ENCRYPT_KEY and posts it as form field "data" without an Authorization
        // header; the response's data field is decrypted with the DECRYPT_KEY key before parsing.
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "productDetails");
            //处理成可用数据
            String data = jsonObject.toString().replace("\\", "");
            // What gets encrypted is the JSON text with every backslash removed, so an escaped
            // "\/" in a value is sent as "/".
            data = CryptoUtils.encrypt(data, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.example/v2/user/engine/selectModuleConfig").addParams("data", data).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //输出日志
                    Logger.tag("renderPageError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        Logger.log(Log.DEBUG, response);
                        BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (bean.getStatus() == 1) {
                            //解码
                            String result = CryptoUtils.decrypt(bean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.DEBUG, result);
                            ProductDetailsRenderBean preSieveBean = GsonHolder.getGson().fromJson(result, ProductDetailsRenderBean.class);
                            // Only components whose key is "preProduct" are used, and from each
                            // only its first attribute entry.
                            if (preSieveBean.getComponents() != null && preSieveBean.getComponents().size() > 0) {
                                for (int i = 0; i < preSieveBean.getComponents().size(); i++) {
                                    if (Objects.equals(preSieveBean.getComponents().get(i).getComponentKey(), "preProduct")) {
                                        if (preSieveBean.getComponents().get(i).getComponentAttributes() != null && preSieveBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                            if (preSieveBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements() != null && preSieveBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().size() > 0) {
                                                // The first pass keeps agreements with a non-empty
                                                // name; the second copies them into protocols,
                                                // personalising links by agreeType.
                                                List<ProtocolBean> ltList = new ArrayList<>();
                                                for (int j = 0; j < preSieveBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().size(); j++) {
                                                    CharSequence agreementName = preSieveBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementName();
                                                    if (agreementName != null && agreementName.length() > 0) {
                                                        ProtocolBean bean1 = new ProtocolBean();
                                                        bean1.setName(String.valueOf(preSieveBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementName()));
                                                        bean1.setLink(String.valueOf(preSieveBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementLink()));
                                                        bean1.setAgreeType(preSieveBean.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreeType());
                                                        ltList.add(bean1);
                                                    }
                                                }
                                                if (ltList.size() > 0) {
                                                    for (int k = 0; k < ltList.size(); k++) {
                                                        ProtocolBean bean1 = new ProtocolBean();
                                                        bean1.setName(ltList.get(k).getName());
                                                        bean1.setAgreeType(ltList.get(k).getAgreeType());
                                                        switch (ltList.get(k).getAgreeType()) {
                                                            case 8:
                                                                // Type 8 links get name, userId, mobilePhone,
                                                                // idNumber and date. The separator is "&" when the
                                                                // link already holds "?" and "?" otherwise:
                                                                // ".../auth" becomes ".../auth?name=…", while
                                                                // ".../auth?v=1" becomes ".../auth?v=1&name=…".
                                                                // Values are appended as they are.
                                                                if (ltList.get(k).getLink().contains("?")) {
                                                                    bean1.setLink(ltList.get(k).getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&date=" + DateFormatter.format(System.currentTimeMillis()));
                                                                } else {
                                                                    bean1.setLink(ltList.get(k).getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&date=" + DateFormatter.format(System.currentTimeMillis()));
                                                                }
                                                                break;
                                                            // Type 6 links get the same user fields plus
                                                            // company, companyPhone, companyheader,
                                                            // companyAddress and applyTime; type 6 is also the
                                                            // entry the signing requests look for.
                                                            case 6:
                                                                String url;
                                                                if (ltList.get(k).getLink().contains("?")) {
                                                                    url = ltList.get(k).getLink() + "&name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + contactName + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis());
                                                                } else {
                                                                    url = ltList.get(k).getLink() + "?name=" + userName + "&userId=" + getMmkv().decodeString("USER_ID", "") + "&mobilePhone=" + getMmkv().decodeString("USER_MOBILE", "") + "&idNumber=" + idNumber + "&company=" + companyName + "&companyPhone=" + companyPhone + "&companyheader=" + contactName + "&companyAddress=" + companyAddress + "&applyTime=" + DateFormatter.format(System.currentTimeMillis());
                                                                }
                                                                bean1.setLink(url);
                                                                break;
                                                            // Any other type keeps its link unchanged.
                                                            default:
                                                                bean1.setLink(ltList.get(k).getLink());
                                                                break;
                                                        }
                                                        protocols.add(bean1);
                                                    }
                                                }
                                            }
                                            // Decided per matching component. With no "preProduct"
                                            // component, or one without attributes, returnPopup
                                            // stays false and neither the product nor the
                                            // pre-sieve agreement request is sent.
                                            returnPopup = Objects.equals(preSieveBean.getComponents().get(i).getComponentAttributes().get(0).isReturnPopup(), "1");
                                            //加载产品协议
                                            loadProductAgreements();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 加载用户智能匹配返回参数
     */
    private void loadUserSmartMatch() {
        // Uses the same encrypted request pattern as loadRenderConfig with showPosition 8. Status
        // 1 decrypts the result and passes its showAttributes and ruleType on to
        // requestEngineMatch; any other status closes the page, and a network error only hides the
        // overlay.
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            // The overlay stays up across this request and the engine request until the engine
            // answers or fails.
            binding.llLoading.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", "android");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("showPosition", 8);
            //处理成可用数据
            String data = jsonObject.toString().replace("\\", "");
            data = CryptoUtils.encrypt(data, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.example/v2/user/engine/matchingUserRule").addParams("data", data).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //输出日志
                    Logger.tag("userSmartMatchError").e(String.valueOf(e));
                    binding.llLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        Logger.log(Log.DEBUG, response);
                        BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (bean.getStatus() == 1) {
                            //解码
                            String result = CryptoUtils.decrypt(bean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.DEBUG, result);
                            UserSmartMatchBean userSmartMatchBean = GsonHolder.getGson().fromJson(result, UserSmartMatchBean.class);
                            //调用匹配引擎
                            requestEngineMatch(userSmartMatchBean.getShowAttributes(), userSmartMatchBean.getRuleType());
                        } else {
                            binding.llLoading.setVisibility(View.GONE);
                            finish();
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 发起引擎匹配
     */
    private void requestEngineMatch(final String showAttributes, final int ruleType) throws JSONException {
        // Sends appType, showAttributes, ruleType, the current province, city and IP address, and
        // fixed values for retNum, flagType and showType, with the bearer token.
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        if (toolUtils.checkProxy(this)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appType", 2);
        jsonObject.put("showAttributes", showAttributes);
        jsonObject.put("retNum", 1);
        jsonObject.put("flagType", 0);
        jsonObject.put("province", toolUtils.getProvince(this));
        jsonObject.put("city", toolUtils.getCity(this));
        jsonObject.put("ip", NetworkUtils.getIpAddress(this));
        jsonObject.put("ruleType", ruleType);
        jsonObject.put("showType", 1);
        OkHttpUtils.post().url("https://api.example/v2/user/engineMatch").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //输出日志
                Logger.tag("smartMatchBackProductsError").e(String.valueOf(e));
                binding.llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                binding.llLoading.setVisibility(View.GONE);
                OnlineProductsBean bean = GsonHolder.getGson().fromJson(response, OnlineProductsBean.class);
                if (bean.getStatus() == 1) {
                    // Only the first entry of matchList is offered; a match opens the bottom
                    // dialog and keeps the page open, while no match or a non-1 status closes the
                    // page.
                    if (bean.getData() != null && bean.getData().getMatchList() != null && bean.getData().getMatchList().size() > 0) {
                        new MatchProductDialog(PreSieveWholeProcessDetailsAty.this, bean.getData().getMatchList().get(0)).show();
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
     * 提交订单匹配
     */
    private void submitOrderMatch() {
        // Reached from the submit button when no signing is needed, or from a status-1 signing
        // response.
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            binding.llLoading.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            // The body holds appType 2, the product id and the flag received from the intent.
            jsonObject.put("appType", 2);
            jsonObject.put("platformId", productId);
            jsonObject.put("flag", flag);
            OkHttpUtils.post().url("https://api.example/v2/user/insertOrderMatch").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //输出日志
                            Logger.tag("offlineProductApplicationError").e(String.valueOf(e));
                            binding.llLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.DEBUG, response);
                            binding.llLoading.setVisibility(View.GONE);
                            BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // Statuses 11 to 13 are handled as in loadUserInfo: login data is
                            // cleared and the login page opens.
                            switch (bean.getStatus()) {
                                case 11:
                                case 12:
                                case 13:
                                    //清除本地登陆缓存
                                    LoginHelper.logout(getMmkv());
                                    //跳转登陆页
                                    Intent intent = new Intent(PreSieveWholeProcessDetailsAty.this, LoginAty.class);
                                    intent.putExtra("myFrom", "前筛产品详情页token认证失效");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    //上传用户同意的协议
                                    uploadUserAgreements();
                                    Intent intent2 = new Intent();
                                    getMmkv().encode("RefreshHomeProducts", true);
                                    // Data that is empty, is the two-character text "" or is the
                                    // word null means no URL, and the success page opens. Any
                                    // other value is treated as a URL for ProductsUrlAty, and
                                    // logo, quota range and apply count are saved to storage
                                    // first.
                                    if (bean.getData().length() == 0 || Objects.equals(bean.getData(), "\"\"") || Objects.equals(bean.getData(), "null")) {
                                        intent2.putExtra("productId", productId);
                                        intent2.setClass(PreSieveWholeProcessDetailsAty.this, SuccessfulApplicationAty.class);
                                    } else {
                                        getMmkv().encode("WEB_LOGO", logo);
                                        getMmkv().encode("WEB_AMOUNT", quotaRange);
                                        getMmkv().encode("WEB_APPLY_NUM", applyNum);
                                        intent2.putExtra("title", productName);
                                        if (viewType != null && viewType == 6) {
                                            // viewType 6 adds token and platformId, choosing "&"
                                            // or "?" the same way as the agreement links: ".../h5"
                                            // becomes ".../h5?token=…&platformId=…".
                                            if (bean.getData().contains("?")) {
                                                intent2.putExtra("url", bean.getData() + "&token=" + getMmkv().decodeString("TOKEN", "") + "&platformId=" + productId);
                                            } else {
                                                intent2.putExtra("url", bean.getData() + "?token=" + getMmkv().decodeString("TOKEN", "") + "&platformId=" + productId);
                                            }
                                        } else {
                                            intent2.putExtra("url", bean.getData());
                                        }
                                        intent2.putExtra("productId", productId);
                                        intent2.putExtra("module1", "前筛产品详情");
                                        intent2.setClass(PreSieveWholeProcessDetailsAty.this, ProductsUrlAty.class);
                                    }
                                    // Opens the chosen page and closes this one, so back from it
                                    // does not return here.
                                    startActivity(intent2);
                                    PreSieveWholeProcessDetailsAty.this.finish();
                                    break;
                                // Any other status shows the server message and leaves the page
                                // open.
                                default:
                                    ToastDialog toastDialog = new ToastDialog(PreSieveWholeProcessDetailsAty.this);
                                    toastDialog.show(bean.getMsg(), R.mipmap.iv_error);
                                    toastDialog.cancel();
                                    break;
                            }
                        }
                    }
            );
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 上传用户同意的协议
     */
    private void uploadUserAgreements() {
        // Builds one entry per protocols item with the user id, the link as content, the name as
        // title, the agreeType as text and the product id. An empty list still posts an empty
        // voList. The JSON body is sent with IncomingProtocolCallback.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        IncomingProtocolBean bean = new IncomingProtocolBean();
        ArrayList<IncomingProtocolBean.IncomingProtocolModel> list = new ArrayList<>();
        for (int i = 0; i < protocols.size(); i++) {
            IncomingProtocolBean.IncomingProtocolModel model = new IncomingProtocolBean.IncomingProtocolModel();
            model.setUserId(String.valueOf(getMmkv().decodeString("USER_ID", "")));
            model.setContent(protocols.get(i).getLink());
            model.setTitle(protocols.get(i).getName());
            model.setType(String.valueOf(protocols.get(i).getAgreeType()));
            model.setProductId(String.valueOf(productId));
            list.add(model);
        }
        bean.setVoList(list);
        OkHttpUtils.postString().url("https://api.example/v2/user/App/add/userAgreement").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(bean)).mediaType(MediaType.get("application/json; charset=utf-8")).build().execute(new IncomingProtocolCallback());
    }

    /**
     * 电子合同签署
     */
    private void signBestSignAgreement() {
        // Takes its title from the first protocols entry with agreeType 6. The array sent always
        // holds exactly one bean; with no type-6 entry that bean goes out with none of the fields
        // set here.
        ArrayList<ESignUrlBean> list = new ArrayList<>();
        boolean found = false;
        String title = "";
        for (int i = 0; i < protocols.size(); i++) {
            if (protocols.get(i).getAgreeType() == 6) {
                title = protocols.get(i).getName();
                found = true;
                break;
            }
        }
        ESignUrlBean bean = new ESignUrlBean();
        if (found) {
            ArrayList<ESignUrlBean.Rules> rulesList = new ArrayList<>();
            ESignUrlBean.Rules nameRule = new ESignUrlBean.Rules();
            nameRule.setKey("name");
            nameRule.setValue(userName);
            ESignUrlBean.Rules userIdRule = new ESignUrlBean.Rules();
            userIdRule.setKey("userId");
            userIdRule.setValue(getMmkv().decodeString("USER_ID", ""));
            ESignUrlBean.Rules mobileRule = new ESignUrlBean.Rules();
            mobileRule.setKey("mobilePhone");
            mobileRule.setValue(getMmkv().decodeString("USER_MOBILE", ""));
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
            // Eight key/value rules in fixed order: name, userId, mobilePhone, company,
            // companyPhone, companyheader, companyAddress, idNumber.
            bean.setRules(rulesList);
            bean.setPlatformId(productId);
            bean.setTitle(title);
        }
        list.add(bean);
        Logger.log(Log.DEBUG, new Gson().toJson(list));
        // Posts the one-element list as a JSON array body.
        OkHttpUtils.postString().url("https://api.example/v2/user/bestSign/batchSignAgreement").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(list)).mediaType(MediaType.get("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //输出日志
                Logger.tag("signElectronicContractError").e(String.valueOf(e));
                // A network failure dismisses the progress dialog but keeps the field set, which
                // queryThreeElements clears on the next try, and then shows the failure dialog.
                if (signDialog != null) {
                    signDialog.dismiss();
                }
                new SignConfirmDialog(PreSieveWholeProcessDetailsAty.this).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                // Any response dismisses and drops the progress dialog. Status 1 posts the order;
                // anything else shows the failure dialog, and no order is posted.
                if (signDialog != null && signDialog.isShowing()) {
                    signDialog.dismiss();
                }
                if (signDialog != null) {
                    signDialog = null;
                }
                if (bean.getStatus() == 1) {
                    submitOrderMatch();
                } else {
                    new SignConfirmDialog(PreSieveWholeProcessDetailsAty.this).show();
                }
            }
        });
    }

    /**
     * 电子存证签署
     */
    private void signFadadaAgreement() {
        // Works like the contract request, but each bean also names the platform and carries the
        // agreement itself, with its name trimmed by extractAgreementName. The loop stops at the
        // first agreeType 6 entry, so at most one bean with one agreement is sent, and with none
        // the array is empty.
        ArrayList<ESignUrlBean> list = new ArrayList<>();
        ArrayList<SignProtocolBean> agreementList = new ArrayList<>();
        for (int i = 0; i < protocols.size(); i++) {
            if (protocols.get(i).getAgreeType() != 6) {
                continue;
            }
            SignProtocolBean signProtocol = new SignProtocolBean();
            // Example: "《服务协议》" becomes "服务协议".
            signProtocol.setName(extractAgreementName(protocols.get(i).getName()));
            signProtocol.setUrl(protocols.get(i).getLink());
            signProtocol.setType(protocols.get(i).getAgreeType());
            agreementList.add(signProtocol);
            ESignUrlBean bean = new ESignUrlBean();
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
            bean.setRules(rulesList);
            bean.setPlatformId(productId);
            bean.setPlatformName(productName);
            bean.setAgreements(agreementList);
            list.add(bean);
            break;
        }
        Logger.log(Log.DEBUG, new Gson().toJson(list));
        // The body is the list serialised as a JSON array.
        OkHttpUtils.postString().url("https://api.example/v2/user/fadada/signAgreement").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).content(new Gson().toJson(list)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //输出日志
                Logger.tag("signElectronicContractError").e(String.valueOf(e));
                // Same result handling as the contract request: success posts the order, and any
                // failure shows the failure dialog.
                if (signDialog != null) {
                    signDialog.dismiss();
                }
                new SignConfirmDialog(PreSieveWholeProcessDetailsAty.this).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.DEBUG, response);
                BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                if (signDialog != null && signDialog.isShowing()) {
                    signDialog.dismiss();
                }
                if (signDialog != null) {
                    signDialog = null;
                }
                if (bean.getStatus() == 1) {
                    submitOrderMatch();
                } else {
                    new SignConfirmDialog(PreSieveWholeProcessDetailsAty.this).show();
                }
            }
        });
    }

    /**
     * Lets a checked exception leave a method that does not declare it. T is inferred as
     * RuntimeException at each call site, and the generic cast does nothing at runtime, so the
     * original exception is thrown unchanged. It never returns normally, and callers write "throw
     * rethrow(…)" so the branch visibly ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 上传协议回调
     */
    public static final class IncomingProtocolCallback extends StringCallback {
        /**
         * A static nested class, so it holds no reference to the activity; both outcomes are only
         * logged.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.tag("incomingProtocolError").e(String.valueOf(e));
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.log(Log.DEBUG, response);
        }
    }

    /**
     * 返回时推荐的匹配产品弹窗
     */
    public final class MatchProductDialog extends Dialog {
        /**
         * Bottom dialog for the single product from requestEngineMatch; as an inner class it can
         * start activities, call loadPlatformDetails and finish the page.
         */
        private DialogMatchProductBinding dialogBinding;
        private final OnlineProductsBean.DetailsModel model;

        public MatchProductDialog(Context context, OnlineProductsBean.DetailsModel model) {
            super(context, R.style.DialogTransparent);
            this.model = model;
        }

        /**
         * 按产品类型跳转详情
         */
        private void openMatchedProduct() {
            // Routes by platform type: 1 and 2 go to the offline page, 3, 8 and 11 to the online
            // page, and 4 and 9 to the API page, which gets the source under "myFrom" instead of
            // "where". Type 5 goes back through loadPlatformDetails with type 2. Any other type
            // only closes the dialog.
            dismiss();
            Intent intent;
            switch (model.getPlatformType()) {
                case 1:
                case 2:
                    intent = new Intent(PreSieveWholeProcessDetailsAty.this, OfflineDetailsAty.class);
                    intent.putExtra("productId", model.getId());
                    intent.putExtra("flag", 9);
                    intent.putExtra("where", "前筛产品详情页返回弹窗");
                    break;
                case 3:
                case 8:
                case 11:
                    intent = new Intent(PreSieveWholeProcessDetailsAty.this, OnlineDetailsAty.class);
                    intent.putExtra("productId", model.getId());
                    intent.putExtra("flag", 9);
                    intent.putExtra("where", "前筛产品详情页返回弹窗");
                    break;
                case 4:
                case 9:
                    intent = new Intent(PreSieveWholeProcessDetailsAty.this, ApiDetailsAty.class);
                    intent.putExtra("productId", model.getId());
                    intent.putExtra("flag", 9);
                    intent.putExtra("myFrom", "前筛产品详情页返回弹窗");
                    break;
                // The detail response for type 5 then chooses between this activity and the
                // offline page from its interactionType, and closes this page itself.
                case 5:
                    loadPlatformDetails(model.getId(), 2);
                    return;
                default:
                    return;
            }
            // This page finishes once the new one starts.
            startActivity(intent);
            finish();
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            dialogBinding = DialogMatchProductBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Spans the full screen width, sits at the bottom and uses the BottomDialog animation.
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            // quotaMin is multiplied by 10000 and truncated: "0.5" gives "5000". A value that is
            // not a number makes parseFloat throw.
            dialogBinding.tvQuota.setText(String.valueOf((int) (Float.parseFloat(model.getQuotaMin()) * 10000)));
            CharSequence monthIds = model.getMonthIds();
            // Only the largest term is shown: "3,6,12" gives "12期", a single "6" gives "6期", and
            // no list gives "12期".
            if (monthIds != null && monthIds.length() != 0) {
                List<String> ltList = StringsKt.split(monthIds, new String[]{","}, false, 0);
                String months;
                if (ltList.size() == 1) {
                    months = ltList.get(0) + "期";
                } else {
                    ArrayList<Integer> monthList = new ArrayList<>();
                    for (int i = 0; i < ltList.size(); i++) {
                        monthList.add(Integer.parseInt(ltList.get(i)));
                    }
                    months = String.valueOf((Object) CollectionsKt.maxOrNull(CollectionsKt.sorted(monthList))) + "期";
                }
                dialogBinding.tvMonths.setText(months);
            } else {
                dialogBinding.tvMonths.setText("12期");
            }
            Integer pageType = model.getPageType();
            String rateLabel;
            // Page types 1 to 3 label the rate as the annual comprehensive financing cost, and any
            // other value as the annual interest rate; the rate then reads like "7.2%-24%".
            if (pageType != null && (pageType == 1 || pageType == 2 || pageType == 3)) {
                rateLabel = "年化综合融资成本";
            } else {
                rateLabel = "年化利率";
            }
            dialogBinding.tvRateLabel.setText(rateLabel);
            dialogBinding.tvRate.setText(model.getYearRateLow() + "%-" + model.getYearRateHigh() + "%");
            // The card and the apply button both go through openMatchedProduct; the close icon
            // closes both the dialog and this page.
            dialogBinding.clProduct.setOnClickListener(view -> openMatchedProduct());
            dialogBinding.tvApply.setOnClickListener(view -> openMatchedProduct());
            dialogBinding.ivClose.setOnClickListener(view -> {
                dismiss();
                finish();
            });
        }
    }

    /**
     * 签署进行中弹窗
     */
    public final class SignProgressDialog extends Dialog {
        /**
         * Progress dialog whose creation starts the signing request itself.
         */
        private DialogSignProgressBinding dialogBinding;

        public SignProgressDialog(Context context) {
            super(context, R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            dialogBinding = DialogSignProgressBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
            // Not cancelable, so neither the back key nor an outside tap closes it; only the
            // signing callbacks dismiss it.
            setCancelable(false);
            // When the stored sign-mode data reports type 1, the evidence request runs. Any other
            // value, or no sign-mode data at all, runs the contract request.
            if (electronicSignature != null) {
                Integer fadadaType = electronicSignature.getFadadaType();
                if (fadadaType != null && fadadaType == 1) {
                    dialogBinding.tvMessage.setText("电子存证进行中...");
                    signFadadaAgreement();
                    return;
                }
            }
            dialogBinding.tvMessage.setText("电子合同签署中...");
            signBestSignAgreement();
        }
    }

    /**
     * 签署失败提示弹窗
     */
    public final class SignConfirmDialog extends Dialog {
        /**
         * Failure notice shown after any unsuccessful check or signing attempt; no order is
         * posted, so the user stays here and can submit again.
         */
        private DialogSignConfirmBinding dialogBinding;

        public SignConfirmDialog(Context context) {
            super(context, R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            dialogBinding = DialogSignConfirmBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
            // Not cancelable, so the confirm button is the only way to close it.
            setCancelable(false);
            dialogBinding.tvConfirm.setOnClickListener(view -> dismiss());
        }
    }
}
