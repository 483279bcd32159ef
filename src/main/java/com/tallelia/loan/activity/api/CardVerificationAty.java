/*
 * Runs a bank-card verification screen. On start it reads the product and order ids from the
 * launching intent, starts a spinning loading icon, and fetches the masked user name and the list
 * of banks the user can pick. The get-code and submit buttons both call bindCard. A response data
 * value of "1" reveals the SMS field and starts a 60-second countdown; any other data with status
 * 1 counts as bound and calls queryApplyResult, whose extraStatus chooses the next screen. Fields
 * shared across calls (bankList, bankCode, countDownTimer) link the requests, the picker and the
 * submit checks, and statuses 11 to 13 log the user out.
 */
package com.tallelia.loan.activity.api;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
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
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApiStateBean;
import com.tallelia.loan.bean.BankListBean;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.UserInfoApiBean;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.ActivityCardVerificationBinding;
import unnamed.ApiConfig;
import unnamed.BankCardValidator;
import okhttp3.Call;
import unnamed.DialogBankPickerBinding;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.ItemOptionBinding;
import unnamed.LoginHelper;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * createContentView must assign binding before initData or initListener run, because every other
 * method reads views through binding.
 */
public final class CardVerificationAty extends BaseAty {
    public ActivityCardVerificationBinding binding;
    public ObjectAnimator rotateAnimator;
    public CountDownTimer countDownTimer;
    /**
     * productId is sent as "id" in every request body and forwarded to each next screen; it stays
     * empty until initData reads the intent.
     */
    public String productId = "";
    /**
     * orderId can become null in initData when the extra is absent; each place that sends it turns
     * null or empty into "".
     */
    public String orderId = "";
    /**
     * Only flag has an initializer; bankShow starts at 0. initData uses the same defaults (0 and
     * 14) when the extras are missing, and both are passed on unchanged to the result screens.
     */
    public int bankShow,flag = 14;
    /**
     * The bank-list response replaces this only when it is non-empty; while it is empty the bank
     * picker does not open.
     */
    public ArrayList<BankListBean.BankListModel> bankList = new ArrayList<>();
    /**
     * bankCode is written by a picker row click and sent with bindCard next to the bank name shown
     * in tvBankName.
     */
    public String bankCode = "";
    /**
     * lastClickTime holds the wall-clock millis of the previous handled click; starting at 0 means
     * the first click is never treated as fast.
     */
    public long lastClickTime;

    /**
     * Returns without a request when checkProxy reports a proxy. Otherwise it posts the product
     * and order ids as a JSON string in the "data" form field, with the stored TOKEN as a bearer
     * header.
     */
    private void queryApplyResult() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", productId);
            obj.put("orderId", (orderId==null||orderId.length()==0)?"":orderId);
            OkHttpUtils.post().url("https://api.lender.example/v2/platform/applyResult").
                    addHeader("Authorization", "Bearer "+getMmkv().decodeString("TOKEN", "")).
                    addParams("data", obj.toString()).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            Logger.tag("apiQueryStateError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.ERROR, response);
                            ApiStateBean bean = GsonHolder.getGson().fromJson(response, ApiStateBean.class);
                            // Only status 1 is acted on. Other statuses, and extraStatus values
                            // other than 1, 2, 3, 4 and 15, leave the user on this screen with no
                            // message.
                            if (bean.getStatus() == 1) {
                                Intent intent = new Intent();
                                Integer extraStatus = null;
                                if (bean.getData()!=null){
                                    extraStatus = bean.getData().getExtraStatus();
                                }
                                // extraStatus 1 goes to ApplicationResult1Aty. The order id comes
                                // from the response, not the field, and becomes "" when it is
                                // absent.
                                if (extraStatus!= null && extraStatus==1){
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("orderId", (bean.getData()==null||bean.getData().getOrderId()==null||bean.getData().getOrderId().length()==0)?"":bean.getData().getOrderId());
                                    //银行卡是否展示
                                    intent.putExtra("bankShow", bankShow);
                                    intent.putExtra("flag", flag);
                                    intent.setClass(CardVerificationAty.this, ApplicationResult1Aty.class);
                                    startActivity(intent);
                                    finish();
                                }else if ((extraStatus!= null && extraStatus==2)||(extraStatus!=null&&extraStatus==15)){
                                    //有商城链接时跳转商城页
                                    if (bean.getData()!=null&&bean.getData().getLoanIgnore()!=null&&bean.getData().getLoanIgnore()==1&&bean.getData().getExtraMallUrl()!=null&&bean.getData().getExtraMallUrl().length()!=0){
                                        // The mall URL is passed only when loanIgnore is 1 and the
                                        // URL is non-empty. Otherwise "" is passed, which makes
                                        // ProductDetailsCallback open ApplicationResult4Aty.
                                        loadProductDetails(bean.getData()==null?"":bean.getData().getExtraMallUrl(),orderId);
                                    }else{
                                        loadProductDetails("",orderId);
                                    }
                                }else if(extraStatus!= null && extraStatus==3){
                                    // extraStatus 3 opens ApplicationResult3Aty with only the
                                    // "myFrom" label naming this screen as the source.
                                    intent.putExtra("myFrom", "银行卡核验页");
                                    intent.setClass(CardVerificationAty.this, ApplicationResult3Aty.class);
                                    startActivity(intent);
                                    finish();
                                }else if(extraStatus!=null&&extraStatus==4){
                                    // extraStatus 4 opens ApplicationResult2Aty with the product
                                    // id and flag, but without an order id.
                                    intent.putExtra("myFrom", "银行卡核验页");
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("flag", flag);
                                    intent.setClass(CardVerificationAty.this, ApplicationResult2Aty.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // A JSONException from put is rethrown unchecked, so it ends the activity with a crash
            // instead of being ignored.
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts the product id with the same proxy check and bearer token as the other requests, then
     * shows the user's name masked in tvUserName.
     */
    private void loadUserName() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", productId);
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/platform/selectPlatformUserInfo")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", obj.toString()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            Logger.tag("getUserInfoApiError").e(String.valueOf(e));
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(String response, int id) {
                            Logger.log(Log.ERROR, response);
                            UserInfoApiBean bean = GsonHolder.getGson().fromJson(response, UserInfoApiBean.class);
                            switch (bean.getStatus()) {
                                case 1:
                                    if (bean.getData()!=null && bean.getData().size()>0){
                                        String name = "";
                                        // The first entry whose key is "name" wins. If no entry
                                        // has that key, name stays "" and the masking falls to the
                                        // default "***".
                                        for (int i = 0; i < bean.getData().size(); i++) {
                                            if (Objects.equals(bean.getData().get(i).getKey(), "name")){
                                                name  = bean.getData().get(i).getValue();
                                                break;
                                            }
                                        }
                                        //姓名脱敏显示
                                        binding.tvUserName.setText(switch (name.length()) {
                                            case 2 -> "*"+name.substring(1);
                                            case 3 -> "**"+name.substring(2);
                                            case 4 -> "***"+name.substring(3);
                                            default -> "***";
                                        });
                                    }
                                    break;
                                // Statuses 11, 12 and 13 are treated as an invalid token. The user
                                // is logged out through LoginHelper, and login is started with
                                // CLEAR_TASK plus NEW_TASK, which removes this and every other
                                // activity in the task so Back cannot return here. Other statuses
                                // are ignored.
                                case 11, 12, 13:
                                    LoginHelper.logout(getMmkv());
                                    Intent intent = new Intent(CardVerificationAty.this, LoginAty.class);
                                    intent.putExtra("myFrom", "Api银行卡核验页token认证失效");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initData() {
        // Sets a white status bar with dark icons and a dark navigation bar, and fits content
        // inside the system bars.
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init();
        if (getIntent()!=null){
            // getStringExtra returns null for a missing extra, and String.valueOf turns that into
            // the text "null" rather than a null reference.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
            orderId = getIntent().getStringExtra("orderId");
            bankShow = getIntent().getIntExtra("bankShow",0);
            flag = getIntent().getIntExtra("flag",14);
        }
        // Prefills the phone field from the stored USER_MOBILE, or leaves it empty when nothing is
        // stored.
        binding.etPhone.setText(getMmkv().decodeString("USER_MOBILE",""));
        // One full turn per second, repeated forever, slowing toward the end of each turn. The
        // only place it is cancelled is onDestroy.
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        rotateAnimator.start();
        // Both requests are sent at once, and their responses may arrive in either order; neither
        // depends on the other.
        loadUserName();
        loadBankList();
    }

    @Override
    public View createContentView() {
        binding = ActivityCardVerificationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // All four clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        binding.llBack.setOnClickListener(this);
        binding.tvBankName.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    /**
     * Fetches the selectable banks with only the bearer token. The progress bar is shown before
     * the request and hidden in both the error and success callbacks.
     */
    public final void loadBankList() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        try {
            // View calls are wrapped so that a failure while changing visibility is only printed
            // and does not stop the request.
            binding.progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url("https://api.lender.example/v2/platform/selectBankList").
                addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).
                build().execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        Logger.tag("bankListError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.log(Log.ERROR, response);

                        BankListBean bean = GsonHolder.getGson().fromJson(response, BankListBean.class);
                        if (bean.getStatus() == 1) {
                            // A missing or empty list keeps the previous bankList, so a failed
                            // first load leaves the picker unavailable.
                            if (bean.getData()!=null && bean.getData().size() > 0) {
                                bankList = bean.getData();
                            }
                        }
                    }
                });

    }

    /**
     * Sends the chosen bank name and code, card number, phone and SMS code in one request. The
     * same call serves both the get-code button and final submit; the server's data value tells
     * the two outcomes apart.
     */
    public final void bindCard() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", productId);
            obj.put("bankName", binding.tvBankName.getText().toString());
            obj.put("bankCode", bankCode);
            obj.put("cardNumber", binding.etCardNumber.getText().toString());
            obj.put("mobileNumber", binding.etPhone.getText().toString());
            // Before an SMS code has been requested the field is empty, so "" is sent.
            obj.put("smsCode", (binding.etSmsCode.getText().toString()==null || binding.etSmsCode.getText().toString().length()==0)?"":binding.etSmsCode.getText().toString());
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/platform/bindCard")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", obj.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                            Logger.tag("bindBankCardError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger.log(Log.ERROR, response);
                            BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            switch (bean.getStatus()) {
                                case 1:
                                    //返回"1"时显示验证码输入并开始倒计时
                                    if (Objects.equals(bean.getData(), "1")){
                                        try {
                                            binding.llSmsCode.setVisibility(View.VISIBLE);
                                            binding.tvSmsHint.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        countDownTimer = new CodeCountDownTimer(CardVerificationAty.this).start();
                                    }else{
                                        //提示绑卡成功
                                        ToastDialog toastDialog = new ToastDialog(CardVerificationAty.this);
                                        toastDialog.show("绑卡成功", -1);
                                        toastDialog.cancel();
                                        queryApplyResult();
                                    }
                                    break;
                                case 11, 12, 13:
                                    LoginHelper.logout(getMmkv());
                                    Intent intent = new Intent(CardVerificationAty.this, LoginAty.class);
                                    intent.putExtra("myFrom", "Api银行卡核验页token认证失效");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                                // Unknown statuses show the server's message with an error icon
                                // and leave the form as it is.
                                default:
                                    ToastDialog toastDialog = new ToastDialog(CardVerificationAty.this);
                                    toastDialog.show(bean.getMsg(), R2.Mipmap.iv_error);
                                    toastDialog.cancel();
                                    break;
                            }

                        }
                    });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button branch runs only when isFastClick is false, so a second tap within 800 ms is
        // ignored.
        if (v.getId() == R2.Id.ll_back) {
            finish();
        } else if (v.getId() == R2.Id.tv_bankName) {//下拉选择银行
            if (!isFastClick()) {
                if (bankList!= null && bankList.size() > 0){
                    // The picker opens only when banks have been loaded and the activity is not
                    // being destroyed.
                    if (!ToolUtils.INSTANCE.isActivityDestroyed(this)){
                        BankPickerDialog pickerDialog = new BankPickerDialog(this, bankList,binding.tvBankName);
                        pickerDialog.show();
                    }
                }
            }
        } else if (v.getId() == R2.Id.tv_getCode) {//绑卡
            if (!isFastClick()) {
                // The get-code button checks the card number first (non-empty and accepted by
                // BankCardValidator), then the phone. The phone check is length only: "1381234567"
                // has 10 characters and is rejected, while any 11 characters pass.
                if (binding.etCardNumber.getText().toString()==null||binding.etCardNumber.getText().toString().length()==0|| !BankCardValidator.isValid(binding.etCardNumber.getText().toString())){
                    Toast.makeText(this,"银行卡号不合法，请重新输入",Toast.LENGTH_SHORT).show();
                }else {
                    if (binding.etPhone.getText().toString().length() != 11) {
                        Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else {
                        bindCard();
                    }
                }
            }
        } else if (v.getId() == R2.Id.tv_submit) {//提交绑卡信息
            if (!isFastClick()) {
                // Submit checks in this order: bank name, then card number, then phone length. The
                // first failure shows its toast and stops.
                if (binding.tvBankName.getText().toString()==null||binding.tvBankName.getText().toString().length()==0){
                    Toast.makeText(this,"请选择开户银行",Toast.LENGTH_SHORT).show();
                }else if (binding.etCardNumber.getText().toString()==null||binding.etCardNumber.getText().toString().length()==0|| !BankCardValidator.isValid(binding.etCardNumber.getText().toString())){
                    Toast.makeText(this,"银行卡号不合法，请重新输入",Toast.LENGTH_SHORT).show();
                }else if (binding.etPhone.getText().toString().length() != 11) {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                }else{
                    // Once a countdown exists, an SMS code was requested and must be entered.
                    // Before that, submit sends bindCard with an empty code.
                    if (countDownTimer!=null) {
                        if (binding.etSmsCode.getText().toString() == null || binding.etSmsCode.getText().toString().length() == 0) {
                            Toast.makeText(this, "请填写正确的验证码", Toast.LENGTH_SHORT).show();
                        } else {
                            bindCard();
                        }
                        return;
                    }
                    bindCard();
                }
            }
        }
    }
    //两次点击间隔小于800毫秒视为重复点击
    private boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= 800) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * Bottom-sheet list of banks. It is given the loaded list and the TextView that receives the
     * chosen name; the bank code goes to the outer bankCode field.
     */
    public final class BankPickerDialog extends Dialog {
        public final ArrayList<BankListBean.BankListModel> list;
        public DialogBankPickerBinding dialogBinding;
        public final TextView myTv;

        public BankPickerDialog(Context context, ArrayList<BankListBean.BankListModel> list,TextView myTv) {
            super(context, R2.Style.DialogTransparent);
            this.list = list;
            this.myTv = myTv;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            dialogBinding = DialogBankPickerBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());

            Window window = getWindow();
            assert window != null;
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog is as wide as the screen in pixels and sits at the bottom with a
            // slide-style window animation.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R2.Style.BottomDialog);

            dialogBinding.rvBankList.setLayoutManager(new LinearLayoutManager(CardVerificationAty.this));
            dialogBinding.rvBankList.setAdapter(new BankAdapter(getContext(), list,myTv));
        }

        /**
         * Adapter with one text row per bank. Tapping a row writes its name and code into the
         * screen and closes the dialog.
         */
        public final class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
            public final Context context;
            public final ArrayList<BankListBean.BankListModel> list;
            public final TextView tv;

            public BankAdapter(Context context, ArrayList<BankListBean.BankListModel> list,TextView tv) {
                this.context = context;
                this.list = list;
                this.tv = tv;
            }

            public final class BankViewHolder extends RecyclerView.ViewHolder {
                public final TextView textView;

                public BankViewHolder(ItemOptionBinding itemBinding) {
                    super(itemBinding.getRoot());
                    textView = itemBinding.tvItem;
                }

                public TextView getTextView() {
                    return textView;
                }
            }

            @Override
            public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemOptionBinding itemBinding = ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false);
                return new BankViewHolder(itemBinding);
            }

            @Override
            public void onBindViewHolder(BankAdapter.BankViewHolder holder, int position) {
                BankListBean.BankListModel bankListModel = list.get(position);
                holder.getTextView().setText(bankListModel.getName());
                // The shown name goes into the target TextView, which satisfies the submit check
                // for a bank name. The code is written to the activity's bankCode, which bindCard
                // sends next.
                holder.getTextView().setOnClickListener(v -> {
                    tv.setText(holder.getTextView().getText().toString());
                    bankCode = bankListModel.getCode();
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops onTick and onFinish from writing to the views of a
        // destroyed activity. Setting both fields to null releases the objects.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    /**
     * Handles the product-details response for extraStatus 2 or 15. The url and orderId are the
     * values passed to loadProductDetails; productId, bankShow and flag are read from the outer
     * activity when the response arrives.
     */
    private final class ProductDetailsCallback extends StringCallback{
        private final String url;
        private final CardVerificationAty aty;
        private final String orderId;

        public ProductDetailsCallback(String url,CardVerificationAty aty,String orderId) {
            this.url = url;
            this.aty = aty;
            this.orderId = orderId;
        }

        @Override
        public void onError(Call request, Exception e, int id) {
            Logger.tag("productDetailsError").e(String.valueOf(e));
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.log(Log.DEBUG, response);
            ProductDetailsBean bean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
            if (bean.getStatus() == 1) {
                // A non-empty url means a mall page is shown. The values that page displays are
                // first stored under the WEB_* keys, then ProductsUrlAty opens with that url.
                if (url!=null&&url.length()!=0){
                    // The logo is the API base URL joined with the logo path from the product view
                    // config.
                    String logo = ApiConfig.getBaseUrl()+(bean.getData()==null?null:(bean.getData().getNPlatViewCfgBO()==null?null:bean.getData().getNPlatViewCfgBO().getLogo()));
                    String quota_min = bean.getData()==null?null:(bean.getData().getNPlatViewCfgBO()==null?null:bean.getData().getNPlatViewCfgBO().getQuotaMin());
                    String quota_max = bean.getData()==null?null:(bean.getData().getNPlatViewCfgBO()==null?null:bean.getData().getNPlatViewCfgBO().getQuotaMax());
                    // The amount text joins the min and max with a dash and the unit 万: min "1"
                    // and max "5" give "1-5万".
                    quota_min  = quota_min+"-"+quota_max+"万";
                    String apply_num = String.valueOf(bean.getData()==null?null:(bean.getData().getNPlatViewCfgBO()==null?null:bean.getData().getNPlatViewCfgBO().getApplyNum()));
                    getMmkv().encode("WEB_LOGO",logo);
                    getMmkv().encode("WEB_AMOUNT",quota_min);
                    getMmkv().encode("WEB_APPLY_NUM",apply_num);
                    Intent intent = new Intent(aty,ProductsUrlAty.class);
                    intent.putExtra("title","");
                    intent.putExtra("url",url);
                    intent.putExtra("productId",productId);
                    intent.putExtra("module1","");
                    aty.startActivity(intent);
                    aty.finish();
                }else{
                    // Without a url, ApplicationResult4Aty opens with the same extras that
                    // ApplicationResult1Aty receives, plus the source label.
                    Intent intent = new Intent(aty, ApplicationResult4Aty.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("orderId", (orderId==null||orderId.length()==0)?"":orderId);
                    //银行卡是否展示
                    intent.putExtra("bankShow", bankShow);
                    intent.putExtra("flag", flag);
                    intent.putExtra("myFrom", "银行卡核验页");
                    aty.startActivity(intent);
                    aty.finish();
                }

                return;
            }
            // A status other than 1 shows the server's message and keeps the user on this screen.
            ToastDialog toastDialog = new ToastDialog(aty);
            toastDialog.show(bean.getMsg(), -1);
            toastDialog.cancel();
        }
    }
    /**
     * Posts the product id to fetch the product's display settings. The url and orderId are not
     * sent; they are handed to the callback, which uses them to pick the next screen.
     */
    private void loadProductDetails(String url,String orderId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", productId);
            OkHttpUtils.post().url("https://api.lender.example/v2/user/selectPlatformById").
                    addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).
                    addParams("data", obj.toString()).build().execute(new ProductDetailsCallback(url,this,orderId));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Static timer that holds the activity explicitly and runs for 60 seconds with one tick per
     * second.
     */
    private static final class CodeCountDownTimer extends CountDownTimer{
        private final CardVerificationAty aty;

        public CodeCountDownTimer(CardVerificationAty aty) {
            super(60000, 1000);
            this.aty = aty;
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 59000 ms left shows "59s". The get-code button stays unclickable while
            // counting, so no second code can be requested.
            aty.binding.tvGetCode.setText(String.valueOf(millisUntilFinished/1000)+"s");
            aty.binding.tvGetCode.setClickable(false);
        }
        @Override
        public void onFinish() {
            // At the end the button shows "重新获取" ("get again") and becomes clickable again, while
            // countDownTimer keeps this timer, so submit still requires the code.
            aty.binding.tvGetCode.setText("重新获取");
            aty.binding.tvGetCode.setClickable(true);
        }
    }
}
