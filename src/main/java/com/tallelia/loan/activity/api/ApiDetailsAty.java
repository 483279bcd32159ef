/*
 * Drives an API product's detail screen: each onResume posts the product id to selectPlatformById,
 * fills name, quota, rate and logo, shows only the step rows the product's config asks for and
 * records whether a face check is needed. Step rows open their own screens with the product id;
 * apply either goes through ApiRecognitionAty, whose result code 700 triggers applyOnline, or
 * calls applyOnline at once. A successful apply opens the extra mall page or the application
 * result and closes this screen; status 11 to 13 on either request signs out.
 */
package com.tallelia.loan.activity.api;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.VerifiedAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApiApplyBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import unnamed.ApiConfig;
import unnamed.GsonHolder;
import unnamed.Logger;
import unnamed.LoginHelper;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * Details of an API product (platformType 4, 9): shows the product from selectPlatformById, opens the
 * steps it asks for (real name, basic, additional information, bank card) and applies through
 * applyOnline. Extras: productId, flag (entry code sent with the apply), myFrom.
 */
public final class ApiDetailsAty extends BaseAty {
    /**
     * Sent as "id" in both requests and passed to every screen opened from here.
     */
    public String productId = "";
    public String myFrom = "";
    /**
     * Entry code from the caller, 7 when none is given; sent by applyOnline and passed on to the
     * face and result screens.
     */
    public int flag = 7;
    /**
     * logoUrl, quotaRange and applyNum come from the product's view config and are stored in MMKV
     * when the apply leads to the mall page; they stay empty if no viewCfg has arrived.
     */
    public String logoUrl = "";
    public String quotaRange = "";
    public String applyNum = "";
    /** 1 when the product asks for a face check, which runs before the apply (as on the withdrawal template's API page). */
    public int faceFlag = 0;
    /** The open details screen, so that the face step can close it once the application is in. */
    private static ApiDetailsAty instance;
    /**
     * ApiDetailsAty.Companion.getInstance() returns the open screen, or null before initData runs
     * or after it is destroyed.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ApiDetailsAty getInstance() {
            return instance;
        }
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.aty_api_details, null);
    }

    @Override
    public void initData() {
        // Set on every initData, so the most recently created details screen is the one held.
        instance = this;
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        if (getIntent() != null) {
            // String.valueOf turns a missing extra into "null", which is then sent as the product
            // id.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            myFrom = String.valueOf(getIntent().getStringExtra("myFrom"));
            flag = getIntent().getIntExtra("flag", 7);
        }
    }

    /** Reads the product and its step rows on each return, so a step done meanwhile leaves the list. */
    @Override
    protected void onResume() {
        super.onResume();
        loadProductDetails();
    }

    @Override
    public void initListener() {
        for (int id : new int[]{R.id.ll_back, R.id.ll_realName, R.id.ll_base, R.id.ll_replenish, R.id.ll_bankCard, R.id.tv_apply}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every screen opened below shares this intent's productId and source label; back and
        // apply return before startActivity is reached.
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("myFrom", "Api产品详情页");
        if (id == R.id.ll_back) {
            finish();
            return;
        } else if (id == R.id.tv_apply) {
            if (faceFlag == 1) {
                // bankShow comes from the bank row's current visibility, so it reflects the last
                // config reply.
                intent.putExtra("bankShow", findViewById(R.id.ll_bankCard).getVisibility() == View.VISIBLE ? 1 : 0);
                intent.putExtra("flag", flag);
                intent.setClass(this, ApiRecognitionAty.class);
                startActivityForResult(intent, 700);   // the face step answers 700 once the face is saved
            } else {
                applyOnline();
            }
            return;
        } else if (id == R.id.ll_realName) {
            intent.putExtra("where", "api");   // VerifiedAty's name for this page: it closes itself after success
            intent.setClass(this, VerifiedAty.class);
        } else if (id == R.id.ll_base) {
            intent.setClass(this, BasicInfoAty.class);
        } else if (id == R.id.ll_replenish) {
            intent.setClass(this, AdditionalInfoAty.class);
        } else {
            // Reached only by ll_bankCard, the one registered id without a branch of its own.
            intent.setClass(this, BankCardInfoAty.class);
        }
        startActivity(intent);
    }

    /**
     * Shared POST helper: when checkProxy reports a proxy nothing is sent and no callback runs;
     * otherwise json goes as the single "data" form field with the saved TOKEN as a bearer header,
     * empty if none is saved.
     */
    private void post(String path, JSONObject json, StringCallback callback) {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        OkHttpUtils.post().url("https://api.example" + path)
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", json.toString()).build().execute(callback);
    }

    private void loadProductDetails() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", productId);
        } catch (JSONException e) {
            // JSONObject.put with a name and a String value does not throw, so this wrap is never
            // reached here.
            throw new RuntimeException(e);
        }
        post("/v2/user/selectPlatformById", json, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.tag("apiDetailsError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.ERROR, response);
                ProductDetailsBean model = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
                // Any status other than 1, or a reply without data, goes to handleFailure and
                // leaves the screen as it was.
                if (model.getStatus() != 1 || model.getData() == null) {
                    handleFailure(model.getStatus(), model.getMsg());
                    return;
                }
                // Each config part may be missing; a null part leaves its views unchanged, so a
                // refresh keeps the last shown values.
                ProductDetailsBean.AttributesOne viewCfg = model.getData().getNPlatViewCfgBO();
                ProductDetailsBean.AttributesTwo apiCfg = model.getData().getNPlatApiCfgBO();
                ProductDetailsBean.AttributesThree dataBO = model.getData().getNPlatDataBO();
                if (dataBO != null) {
                    ((TextView) findViewById(R.id.tv_name)).setText(dataBO.getName());
                }
                if (viewCfg != null) {
                    // Example: quotaMin 1 and quotaMax 5 give "1-5万".
                    quotaRange = viewCfg.getQuotaMin() + "-" + viewCfg.getQuotaMax() + "万";
                    applyNum = String.valueOf(viewCfg.getApplyNum());
                    // The logo comes as a path that is joined to ApiConfig's base URL.
                    logoUrl = ApiConfig.getBaseUrl() + viewCfg.getLogo();
                    ((TextView) findViewById(R.id.tv_quota)).setText(quotaRange);
                    ((TextView) findViewById(R.id.tv_rate)).setText("年化利率：" + viewCfg.getYearRateLow() + "%-" + viewCfg.getYearRateHigh() + "%");
                    // The reply can arrive after the screen has closed; Glide is not started for a
                    // destroyed activity.
                    if (!ToolUtils.INSTANCE.isActivityDestroyed(ApiDetailsAty.this)) {
                        Glide.with(ApiDetailsAty.this).load(logoUrl).error(R.drawable.iv_placeholder).into((ImageView) findViewById(R.id.iv_logo));
                    }
                }
                if (apiCfg != null) {
                    // A flag equal to 1 shows its step row and any other value hides it.
                    findViewById(R.id.ll_realName).setVisibility(apiCfg.isOcr() == 1 ? View.VISIBLE : View.GONE);
                    findViewById(R.id.ll_base).setVisibility(apiCfg.isBase() == 1 ? View.VISIBLE : View.GONE);
                    findViewById(R.id.ll_replenish).setVisibility(apiCfg.isOther() == 1 ? View.VISIBLE : View.GONE);
                    findViewById(R.id.ll_bankCard).setVisibility(apiCfg.isBank() == 1 ? View.VISIBLE : View.GONE);
                    // Stays 0 until a reply with apiCfg arrives, so an earlier tap on apply goes
                    // straight to applyOnline.
                    faceFlag = apiCfg.isFace();
                }
            }
        });
    }

    private void applyOnline() {
        JSONObject json = new JSONObject();
        try {
            // appType is sent as 2 together with the product id and the entry flag.
            json.put("appType", 2);
            json.put("id", productId);
            json.put("flag", flag);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        post("/v2/platform/applyOnline", json, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.tag("apiApplyError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.ERROR, response);
                ApiApplyBean model = GsonHolder.getGson().fromJson(response, ApiApplyBean.class);
                // status is an Integer, so a missing value counts as 0 and goes to handleFailure
                // instead of failing on unboxing.
                int status = model.getStatus() != null ? model.getStatus() : 0;
                if (status != 1) {
                    handleFailure(status, model.getMsg());
                    return;
                }
                ApiApplyBean.ApiApplyModel data = model.getData();
                Intent intent = new Intent();
                intent.putExtra("productId", productId);
                // The mall page is chosen only when multiple is 1 and extraMallUrl is non-empty;
                // any other successful reply, including one with no data, opens
                // ApplicationResult1Aty.
                if (data != null && data.getMultiple() != null && data.getMultiple() == 1
                        && data.getExtraMallUrl() != null && !data.getExtraMallUrl().isEmpty()) {
                    // Logo, amount range and apply count are kept under WEB_* keys for the screen
                    // that opens next.
                    getMmkv().encode("WEB_LOGO", logoUrl);
                    getMmkv().encode("WEB_AMOUNT", quotaRange);
                    getMmkv().encode("WEB_APPLY_NUM", applyNum);
                    intent.putExtra("title", ((TextView) findViewById(R.id.tv_name)).getText().toString());
                    intent.putExtra("url", data.getExtraMallUrl());
                    intent.putExtra("module1", "Api产品详情页");
                    intent.setClass(ApiDetailsAty.this, ProductsUrlAty.class);
                } else {
                    // A missing order id is passed as an empty string.
                    intent.putExtra("orderId", data != null && data.getOrderId() != null ? data.getOrderId() : "");
                    intent.putExtra("bankShow", findViewById(R.id.ll_bankCard).getVisibility() == View.VISIBLE ? 1 : 0);
                    intent.putExtra("flag", flag);
                    intent.putExtra("myFrom", myFrom);
                    intent.setClass(ApiDetailsAty.this, ApplicationResult1Aty.class);
                }
                startActivity(intent);
                // This screen closes in both cases, so going back from the next screen does not
                // return here.
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 700; a face screen that ends any other way leaves
        // the application unsent.
        if (requestCode == 700 && resultCode == 700) {
            applyOnline();
        }
    }

    /** 11, 12 and 13 mean the token is no longer valid: sign out and log in again; else show msg. */
    private void handleFailure(int status, String msg) {
        if (status == 11 || status == 12 || status == 13) {
            LoginHelper.logout(getMmkv());
            Intent intent = new Intent(this, LoginAty.class);
            intent.putExtra("myFrom", "Api产品详情页token认证失效");
            // CLEAR_TASK with NEW_TASK removes every screen of the task, this one included, before
            // login opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastDialog toast = new ToastDialog(this);
            toast.show(msg, R.mipmap.iv_error);
            toast.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer details screen has replaced the reference, so closing an older
        // one leaves the newer one reachable.
        if (instance == this) {
            instance = null;
        }
    }
}
