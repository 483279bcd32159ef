/*
 * Collects a borrower's phone number, bank card number and bank name, saves them, and then walks
 * the loan application forward through several chained server calls. On start, queryBankInfo
 * pre-fills the form. The first button validates the form and calls submitBankCardInfo, which goes
 * on to queryUserInfo, checkLivingBody and loadProtocols. Depending on the replies, the screen
 * jumps to a face-check, failure, quota or query screen, or shows a bottom dialog of agreements
 * whose confirm button calls submitLoanOrder. The shared state is the view binding, the protocols
 * list that the dialog's adapter renders, the lastClickTime debounce stamp and the sourceType read
 * from the launching intent.
 */
package com.tallelia.loan.activity.loans;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.R;
import com.tencent.mmkv.MMKV;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BankInfoBean;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.LoanQueryBankBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.RetainedCapitalBean;
import com.tallelia.loan.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.ActivityBankcardInfoBinding;
import unnamed.BankCardValidator;
import okhttp3.Call;
import unnamed.DateFormatter;
import unnamed.CryptoUtils;
import unnamed.DialogTransparentBinding;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.ItemProtocolBinding;
import unnamed.LoanProtocolBinding;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * Activity that owns the bank card form, its loading overlay and two dialogs. Every network
 * callback writes back into the binding, so the binding must exist before any request starts.
 */
public final class BankcardInfoAty extends BaseAty {
    /**
     * Agreements shown by ProtocolDialog. loadProtocols fills this list and the adapter reads it
     * by position. The list is the adapter's only data, so changing it while the dialog is open
     * must be followed by a notify call.
     */
    public final java.util.ArrayList<ProtocolBean> protocols = new java.util.ArrayList<>();
    /**
     * Time of the last accepted or rejected tap in milliseconds. Activity buttons and protocol
     * rows in the dialog share this one stamp, so they debounce each other.
     */
    public long lastClickTime;
    /**
     * Value of the "where" intent extra, 0 if absent. A value of 1 hides the second button and
     * makes a successful card save close the screen instead of continuing to the user-info check.
     */
    public int sourceType;
    /**
     * Spinner rotation started in initData and cancelled in onDestroy. It repeats forever, so it
     * must be cancelled when the activity goes away.
     */
    public ObjectAnimator rotateAnimator;
    public ActivityBankcardInfoBinding binding;

    /**
     * Returns true when less than 800 ms have passed since the previous call. Example: calls at 0,
     * 500 and 1000 ms return false, true and true. The third call is measured against 500, not 0,
     * because the stamp is updated on every call.
     */
    private boolean isRepeatClick() {
        long now = System.currentTimeMillis();
        boolean repeated = false;
        if (now - lastClickTime < 800L) {
            repeated = true;
        }

        // The stamp moves even on a rejected tap, so a user tapping every 500 ms is blocked for as
        // long as the taps keep coming.
        lastClickTime = now;
        return repeated;
    }

    /**
     * Asks the server which stage the order is in and acts on the data string it returns. For "0"
     * it builds the agreement list from the agreementFK component of the given module config. It
     * then shows the dialog, or places the order directly when no agreements exist. userInfo
     * supplies the values added to type-6 links.
     */
    private void loadProtocols(final RetainedCapitalBean retainedCapitalBean, final UserInfoBean userInfo) {
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/queryOrderNode")
                .addHeader("Authorization",
                        "Bearer " +
                                BankcardInfoAty.this.getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        Logger.tag("loanApplyResultError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        Logger.log(Log.ERROR, response);
                        // The response is parsed as a BaseBean whose data field is a string code.
                        // A status other than 1 does nothing beyond hiding the loading view above.
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus() == 1) {
                            switch (baseBean.getData()) {
                                case "0":
                                    // Cleared first so that a second pass through this branch does
                                    // not append duplicates to the list the dialog renders.
                                    BankcardInfoAty.this.protocols.clear();
                                    if (retainedCapitalBean.getComponents() != null) {
                                        if (retainedCapitalBean.getComponents().size() > 0) {
                                            int componentCount = retainedCapitalBean.getComponents().size();

                                            for (int i = 0; i < componentCount; i++) {
                                                RetainedCapitalBean.RenderPageModel component =
                                                        retainedCapitalBean.getComponents().get(i);
                                                // Only components keyed agreementFK contribute
                                                // agreements. Other components in the same config,
                                                // such as liveCertification, are skipped here.
                                                if (Objects.equals(component.getComponentKey(), "agreementFK")) {
                                                    ArrayList<RetainedCapitalBean.Attributes> attributes =
                                                            component.getComponentAttributes();
                                                    if (attributes != null && attributes.size() > 0) {
                                                        ArrayList<ProtocolBean> list = new ArrayList<>();
                                                        int attributeCount = attributes.size();

                                                        // First pass: copies title, link and agreement type
                                                        // out of each raw attribute into plain ProtocolBean
                                                        // objects.
                                                        for (int j = 0; j < attributeCount; j++) {
                                                            ProtocolBean protocol = new ProtocolBean();
                                                            RetainedCapitalBean.Attributes attribute = attributes.get(j);
                                                            protocol.setTitle(String.valueOf(attribute.getTitle()));
                                                            protocol.setLink(String.valueOf(attribute.getLink()));
                                                            protocol.setAgreeType(attribute.getAgreeType());
                                                            list.add(protocol);
                                                        }

                                                        if (list.size() > 0) {
                                                            int listSize = list.size();

                                                            // Second pass: builds the entries actually shown.
                                                            // Only index 0 of each matching component's list
                                                            // starts open, so the dialog opens with that
                                                            // agreement expanded and the rest collapsed.
                                                            for (int j = 0; j < listSize; j++) {
                                                                ProtocolBean protocol = new ProtocolBean();
                                                                protocol.setOpen(j == 0);
                                                                protocol.setTitle(list.get(j).getTitle());
                                                                protocol.setAgreeType(list.get(j).getAgreeType());
                                                                // Example: a type-6 link "a/b" becomes
                                                                // "a/b?name=<cnName>&userId=<id>&mobilePhone=<phone>&applyTime=<formatted
                                                                // now>". The name value is placed first, so the
                                                                // other fields follow it as extra parameters. Other
                                                                // types keep their link unchanged.
                                                                if (list.get(j).getAgreeType() == 6) {
                                                                    // Agreement links of type 6 carry the user's details as query parameters
                                                                    String link = list.get(j).getLink();
                                                                    String userQuery =
                                                                            userInfo.getCnName() + "&userId=" + userInfo.getId()
                                                                                    + "&mobilePhone=" + userInfo.getMobilePhone()
                                                                                    + "&applyTime=" + DateFormatter.format(System.currentTimeMillis());
                                                                    // Chooses the separator so the added parameters
                                                                    // extend an existing query string instead of
                                                                    // starting a second one.
                                                                    if (link.contains("?")) {
                                                                        protocol.setLink(link + "&name=" + userQuery);
                                                                    } else {
                                                                        protocol.setLink(link + "?name=" + userQuery);
                                                                    }
                                                                } else {
                                                                    protocol.setLink(list.get(j).getLink());
                                                                }

                                                                BankcardInfoAty.this.protocols.add(protocol);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // The null test is always true because the field is final and
                                    // initialised. The size test alone decides between showing the
                                    // dialog and ordering at once.
                                    if (BankcardInfoAty.this.protocols != null && BankcardInfoAty.this.protocols.size() > 0) {
                                        // Showing a Dialog on a destroyed activity fails, and this
                                        // callback can arrive after the screen has closed.
                                        if (!ToolUtils.INSTANCE.isActivityDestroyed(BankcardInfoAty.this)) {
                                            (BankcardInfoAty.this.new ProtocolDialog(
                                                    BankcardInfoAty.this
                                            )).show();
                                        }
                                    } else {
                                        // With no agreements to accept, the flow skips the dialog
                                        // and places the order straight away.
                                        BankcardInfoAty.this.submitLoanOrder();
                                    }
                                    break;
                                // Code "1" sends the user to the failure screen and closes this
                                // one, so Back does not return to the form.
                                case "1":
                                    BankcardInfoAty.this.startActivity(
                                            new Intent(
                                                    BankcardInfoAty.this,
                                                    LoanFailureAty.class
                                            )
                                    );
                                    BankcardInfoAty.this.finish();
                                    break;
                                // Code "2" opens the quota screen with whereFrom 0 and closes this
                                // screen.
                                case "2": {
                                    Intent intent = new Intent(BankcardInfoAty.this, ObtainQuotaAty.class);
                                    intent.putExtra("whereFrom", 0);
                                    BankcardInfoAty.this.startActivity(intent);
                                    BankcardInfoAty.this.finish();
                                    break;
                                }
                                // Code "3" opens the loan query screen with whereFrom 0 and closes
                                // this screen.
                                case "3": {
                                    Intent intent = new Intent(BankcardInfoAty.this, LoanQueryAty.class);
                                    intent.putExtra("whereFrom", 0);
                                    BankcardInfoAty.this.startActivity(intent);
                                    BankcardInfoAty.this.finish();
                                    break;
                                }
                                // Any other code leaves the user on this screen. The loading view
                                // was already hidden at the top of onResponse.
                                default:
                                    break;
                            }
                        }

                    }
                });
    }

    /**
     * Places the loan order. It is reached from loadProtocols when there are no agreements, or
     * from the dialog's confirm button. Success moves to the assessment screen. Failure shows the
     * server message and keeps the user here.
     */
    private void submitLoanOrder() {
        // When checkProxy reports true, the method returns before any request and without showing
        // the loading view. The same guard starts every request method in this class.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        try {
            this.binding.loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/newLoanOrder")
                .addHeader("Authorization", "Bearer " + BankcardInfoAty.this.getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        Logger.tag("loanOrderError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        Logger.log(Log.ERROR, response);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus() == 1) {
                            // The activity is finished after starting the next screen, so the form
                            // cannot be reached again with Back.
                            BankcardInfoAty.this.startActivity(new Intent(BankcardInfoAty.this, AssessmentAty.class));
                            BankcardInfoAty.this.finish();
                        } else {
                            ToastDialog toastDialog = new ToastDialog(BankcardInfoAty.this);
                            toastDialog.show(baseBean.getMsg(), R2.Mipmap.iv_error);
                            toastDialog.cancel();
                        }

                    }
                });
    }

    /**
     * Fetches the user profile needed by checkLivingBody. It never shows the loading view itself.
     * Callers make it visible first, and on success the view stays visible through the next
     * request.
     */
    private void queryUserInfo() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/selectUserInfo")
                .addHeader("Authorization", "Bearer " + BankcardInfoAty.this.getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        Logger.tag("queryUserInfoError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // On status 1 the profile is passed on without hiding the spinner. Only
                        // the failure branch hides it and shows the server's message.
                        QueryUserInfoBean userInfoBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
                        if (userInfoBean.getStatus() == 1) {
                            UserInfoBean userInfo = userInfoBean.getData();
                            BankcardInfoAty.this.checkLivingBody(userInfo);
                        } else {
                            try {
                                BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                            ToastDialog toastDialog = new ToastDialog(BankcardInfoAty.this);
                            toastDialog.show(userInfoBean.getMsg(), R2.Mipmap.iv_error);
                            toastDialog.cancel();
                        }
                    }
                });
    }

    /**
     * Sets up the status and navigation bar colours, reads sourceType, starts the spinner and
     * requests the saved bank card. binding is used here, so createContentView must already have
     * run.
     */
    @Override
    public void initData() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init();
        Intent intent = this.getIntent();
        // Guards against a missing launch intent. sourceType then keeps its default of 0.
        if (intent != null) {
            this.sourceType = this.getIntent().getIntExtra("where", 0);
        }

        // Rotates the loading image to 360 degrees over 1000 ms. A repeat count of -1 is
        // ValueAnimator.INFINITE, so the spin never stops on its own.
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(this.binding.loadingImage, "rotation", new float[]{360.0F});
        this.rotateAnimator = objectAnimator;
        objectAnimator.setDuration(1000L);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
        // A sourceType of 1 hides the second button, which removes the path that skips saving the
        // card.
        this.binding.secondButton.setVisibility(this.sourceType == 1 ? View.GONE : View.VISIBLE);
        this.queryBankInfo();
    }

    @Override
    public View createContentView() {
        // Inflates the layout and keeps its binding. Every other method and callback reads
        // binding, so it must be set before them.
        this.binding = ActivityBankcardInfoBinding.inflate(this.getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void initListener() {
        // All five views share the activity's onClick, which tells them apart by view id.
        this.binding.backButton.setOnClickListener(this);
        this.binding.bankNameView.setOnClickListener(this);
        this.binding.markLayout.setOnClickListener(this);
        this.binding.nextButton.setOnClickListener(this);
        this.binding.secondButton.setOnClickListener(this);
    }

    /**
     * Saves the three form fields to the server as one JSON string in the "data" form parameter.
     * Success either closes the screen (sourceType 1) or continues to queryUserInfo with the
     * spinner still showing.
     */
    public final void submitBankCardInfo() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }

            try {
                this.binding.loadingView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // JSONObject.put declares a checked JSONException. The outer catch passes it on
            // through rethrow without a throws clause.
            var obj = new JSONObject();
            obj.put("mobilePhone", String.valueOf(this.binding.phoneView.getText()));
            obj.put("bankCard", String.valueOf(this.binding.bankCardView.getText()));
            obj.put("bankDeposit", this.binding.bankNameView.getText().toString());

            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/newUserBank")
                    .addHeader("Authorization", "Bearer " + BankcardInfoAty.this.getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", obj.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                            Logger.tag("addBankCardInfoError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // The loading view is not hidden on success because queryUserInfo and
                            // later steps keep using it.
                            if (baseBean.getStatus() == 1) {
                                if (BankcardInfoAty.this.sourceType == 1) {
                                    BankcardInfoAty.this.finish();
                                } else {
                                    BankcardInfoAty.this.queryUserInfo();
                                }
                            } else {
                                try {
                                    BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }

                                ToastDialog dToast = new ToastDialog(BankcardInfoAty.this);
                                dToast.show(baseBean.getMsg(), R2.Mipmap.iv_error);
                                dToast.cancel();
                            }

                        }
                    });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Fetches the module config for the certification step, encrypted both ways. The
     * liveCertification component decides whether the user must first pass the face check.
     * Otherwise the flow continues to loadProtocols with the same decrypted config, which also
     * carries the agreementFK component.
     */
    public final void checkLivingBody(final UserInfoBean userInfo) {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }

            // Request fields are read from MMKV storage. A missing USER_ID or USER_CHANNEL is sent
            // as an empty string, not omitted.
            JSONObject params = new JSONObject();
            params.put("client", "android");
            params.put("source", "1");
            params.put("userId", this.getMmkv().decodeString("USER_ID", ""));
            params.put("channelId", this.getMmkv().decodeString("USER_CHANNEL", ""));
            params.put("moduleKey", "leaveCertification");
            String data = params.toString();
            // Strips every backslash from the JSON text and encrypts it with the key derived from
            // ENCRYPT_KEY. The result is sent as the single data parameter.
            data = CryptoUtils.encrypt(
                    data.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            // This request carries no Authorization header. The user is identified by the
            // encrypted userId field instead.
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                            Logger.tag("livingBodySwitchError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                Logger.log(Log.ERROR, response);
                                BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                                if (baseBean.getStatus() == 1) {
                                    // On status 1, data holds encrypted text. It is decrypted with
                                    // the key from DECRYPT_KEY and then parsed as the page
                                    // configuration.
                                    String config = CryptoUtils.decrypt(
                                            baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                    Logger.log(Log.ERROR, config);
                                    RetainedCapitalBean capitalBean = GsonHolder.getGson()
                                            .fromJson(config, RetainedCapitalBean.class);
                                    if (capitalBean.getComponents() != null) {
                                        if (capitalBean.getComponents().size() > 0) {
                                            int componentCount = capitalBean.getComponents().size();

                                            for (int i = 0; i < componentCount; i++) {
                                                RetainedCapitalBean.RenderPageModel component =
                                                        capitalBean.getComponents().get(i);
                                                // Only the liveCertification component is examined.
                                                // If none is present, or it has no attributes, no
                                                // branch below runs.
                                                if (Objects.equals(component.getComponentKey(), "liveCertification")) {
                                                    ArrayList<RetainedCapitalBean.Attributes> attributes =
                                                            component.getComponentAttributes();
                                                    if (attributes != null && attributes.size() > 0) {
                                                        // Only the first attribute is consulted. Its isOpen
                                                        // value of 1 means the face check is required.
                                                        if (attributes.get(0) != null) {
                                                            if (attributes.get(0).isOpen() == 1) {
                                                                // With the check required, a user whose isFaced is 1
                                                                // goes on to the agreements. Anyone else is sent to
                                                                // LivingBodyAty, and this screen closes.
                                                                if (userInfo.isFaced() == 1) {
                                                                    BankcardInfoAty.this.loadProtocols(
                                                                            capitalBean,
                                                                            userInfo
                                                                    );
                                                                } else {
                                                                    try {
                                                                        BankcardInfoAty.this.binding.loadingView.setVisibility(
                                                                                View.GONE
                                                                        );
                                                                    } catch (Exception exception) {
                                                                        exception.printStackTrace();
                                                                    }

                                                                    BankcardInfoAty.this.startActivity(
                                                                            new Intent(
                                                                                    BankcardInfoAty.this,
                                                                                    LivingBodyAty.class
                                                                            )
                                                                    );
                                                                    BankcardInfoAty.this.finish();
                                                                }
                                                            } else {
                                                                // When the check is not required, the user's face
                                                                // status is ignored and the flow goes straight to
                                                                // the agreements.
                                                                BankcardInfoAty.this.loadProtocols(
                                                                        capitalBean,
                                                                        userInfo
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    try {
                                        BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }

                                    ToastDialog toastDialog = new ToastDialog(BankcardInfoAty.this);
                                    toastDialog.show(baseBean.getMsg(), R2.Mipmap.iv_error);
                                    toastDialog.cancel();
                                }
                            } catch (Throwable throwable) {
                                // Any failure in decryption, parsing or the nested calls is
                                // rethrown unchecked from the callback.
                                throw BankcardInfoAty.rethrow(throwable);
                            }
                        }
                    });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Loads the bank card already stored for the user and fills the form fields. Empty server
     * values leave the fields untouched. On a network error or a non-success reply, a fixed set of
     * sample mobile numbers gets placeholder card data.
     */
    public final void queryBankInfo() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        try {
            this.binding.loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/queryBank")
                .addHeader("Authorization", "Bearer " + BankcardInfoAty.this.getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        Logger.tag("loanQueryBankError").e(String.valueOf(e));
                        // A missing USER_MOBILE becomes an empty string, which matches no case and
                        // leaves the form empty.
                        String mobile = BankcardInfoAty.this.getMmkv().decodeString("USER_MOBILE", "");
                        if (mobile != null) {
                            // Pre-fills sample card data for these accounts
                            switch (mobile) {
                                // Only these ten stored numbers trigger the fill. It copies the
                                // stored number into the phone field and writes a fixed card
                                // number and a fixed bank name.
                                case "12300000000":
                                case "12300000001":
                                case "12300000002":
                                case "12300000003":
                                case "12300000004":
                                case "12300000005":
                                case "12300000006":
                                case "12300000007":
                                case "12300000008":
                                case "12300000009":
                                    BankcardInfoAty.this.binding.phoneView.setText(BankcardInfoAty.this.getMmkv().decodeString("USER_MOBILE", ""));
                                    BankcardInfoAty.this.binding.bankCardView.setText("6222020000000000000");
                                    BankcardInfoAty.this.binding.bankNameView.setText("工商银行");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BankcardInfoAty.this.binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        Logger.log(Log.ERROR, response);
                        LoanQueryBankBean bankBean = GsonHolder.getGson().fromJson(response, LoanQueryBankBean.class);
                        // Requires both status 1 and a data object. Either failing falls through
                        // to the same sample-account fill as the error path.
                        if (bankBean.getStatus() == 1 && bankBean.getData() != null) {
                            CharSequence mobilePhone = bankBean.getData().getMobilePhone();
                            // Each field is written only when the server value is non-empty, so a
                            // partial record never clears text the user has already typed.
                            if (mobilePhone != null && mobilePhone.length() != 0) {
                                BankcardInfoAty.this.binding.phoneView.setText(bankBean.getData().getMobilePhone());
                            }

                            CharSequence bankCard = bankBean.getData().getBankCard();
                            if (bankCard != null && bankCard.length() != 0) {
                                BankcardInfoAty.this.binding.bankCardView.setText(bankBean.getData().getBankCard());
                            }

                            CharSequence bankDeposit = bankBean.getData().getBankDeposit();
                            if (bankDeposit != null && bankDeposit.length() != 0) {
                                BankcardInfoAty.this.binding.bankNameView.setText(bankBean.getData().getBankDeposit());
                            }
                        } else {
                            String mobile = BankcardInfoAty.this.getMmkv().decodeString("USER_MOBILE", "");
                            if (mobile != null) {
                                // Pre-fills sample card data for these accounts
                                switch (mobile) {
                                    case "12300000000":
                                    case "12300000001":
                                    case "12300000002":
                                    case "12300000003":
                                    case "12300000004":
                                    case "12300000005":
                                    case "12300000006":
                                    case "12300000007":
                                    case "12300000008":
                                    case "12300000009":
                                        BankcardInfoAty.this.binding.phoneView.setText(BankcardInfoAty.this.getMmkv().decodeString("USER_MOBILE", ""));
                                        BankcardInfoAty.this.binding.bankCardView.setText("6222020000000000000");
                                        BankcardInfoAty.this.binding.bankNameView.setText("工商银行");
                                        break;
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Dispatches taps by view id. Every branch except Back passes through isRepeatClick, so a
     * second tap within 800 ms is ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R2.Id.ll_back) {
            this.finish();
        } else if (viewId == R2.Id.tv_bankName) {
            // Tapping the bank name field resolves the bank from the card number already typed,
            // after an empty check and a validity check.
            if (!this.isRepeatClick()) {
                if (String.valueOf(this.binding.bankCardView.getText()).length() == 0) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                } else if (!BankCardValidator.isValid(String.valueOf(this.binding.bankCardView.getText()))) {
                    Toast.makeText(this, "银行卡号不合法，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        this.binding.loadingView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    BankcardInfoAty activity = this;
                    // After a 1200 ms pause with the spinner shown, the bank name is looked up on
                    // the main thread. The Handler is bound to the current looper, which is the UI
                    // thread for a click.
                    new Handler().postDelayed(() -> verifyBankCard$lambda$1(activity), 1200L);
                }
            }
        } else if (viewId == R2.Id.ll_mark) {
            if (!this.isRepeatClick() && !ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                (new TransparentDialog(this)).show();
            }
        } else if (viewId == R2.Id.tv_next1) {
            if (!this.isRepeatClick()) {
                // The phone number must be exactly 11 characters. Content is not checked here.
                if (String.valueOf(this.binding.phoneView.getText()).length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (String.valueOf(this.binding.bankCardView.getText()).length() == 0) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                } else if (!BankCardValidator.isValid(String.valueOf(this.binding.bankCardView.getText()))) {
                    Toast.makeText(this, "银行卡号不合法，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // BankInfoBean derives the bank name from the card number. The name "未知" marks
                    // a card the app does not support, and such a card blocks submission.
                    BankInfoBean bankInfo = new BankInfoBean(String.valueOf(this.binding.bankCardView.getText()));
                    if (Objects.equals(bankInfo.getBankName(), "未知")) {
                        Toast.makeText(this, "当前不支持该银行卡，请更换银行卡", Toast.LENGTH_SHORT).show();
                    } else {
                        this.binding.bankNameView.setText(bankInfo.getBankName());
                        // The resolved name is written into the field before saving, because
                        // submitBankCardInfo reads the field's text for bankDeposit.
                        this.submitBankCardInfo();
                    }
                }
            }
        } else if (viewId == R2.Id.tv_next2) {
            // The second button skips saving the card and starts from the user-info step, so the
            // spinner is shown here first.
            if (!this.isRepeatClick()) {
                try {
                    this.binding.loadingView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.queryUserInfo();
            }

        }
    }

    /**
     * Cancels the endlessly repeating spinner so it stops driving the loading image after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.rotateAnimator != null) {
            ObjectAnimator animator = this.rotateAnimator;
            animator.cancel();
            this.rotateAnimator = null;
        }

    }

    /**
     * Runs 1200 ms after a valid bank-name tap. It hides the spinner and either shows the
     * unsupported-card message or fills in the resolved bank name. The activity may have closed
     * during the delay, and this method does not check for that.
     */
    public static final void verifyBankCard$lambda$1(BankcardInfoAty activity) {
        try {
            activity.binding.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BankInfoBean bankInfo = new BankInfoBean(String.valueOf(activity.binding.bankCardView.getText()));
        if (Objects.equals(bankInfo.getBankName(), "未知")) {
            Toast.makeText(activity, "当前不支持该银行卡，请更换银行卡", Toast.LENGTH_SHORT).show();
        } else {
            activity.binding.bankNameView.setText(bankInfo.getBankName());
        }

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked exception passes
        // through unchecked. The declared return value is never produced. Callers write "throw
        // rethrow(x)" so the statement visibly ends the path.
        throw (T) thrown;
    }

    /**
     * Static bridges that let the nested dialog, adapter and their handlers reach the activity's
     * binding, storage, protocol list and private methods.
     */
    public static final ActivityBankcardInfoBinding getBinding(BankcardInfoAty activity) {
        return activity.binding;
    }

    public static final MMKV getMmkv(BankcardInfoAty activity) {
        return activity.getMmkv();
    }

    public static final java.util.ArrayList getProtocols(BankcardInfoAty activity) {
        return activity.protocols;
    }

    public static final int getSourceType(BankcardInfoAty activity) {
        return activity.sourceType;
    }

    /**
     * Shares the activity's debounce stamp with the agreement rows in the dialog.
     */
    public static final boolean isRepeatClick(BankcardInfoAty activity) {
        return activity.isRepeatClick();
    }

    public static final void callCheckLivingBody(BankcardInfoAty activity, UserInfoBean userInfo) {
        activity.checkLivingBody(userInfo);
    }

    public static final void callLoadProtocols(BankcardInfoAty activity, RetainedCapitalBean retainedCapitalBean, UserInfoBean userInfo) {
        activity.loadProtocols(retainedCapitalBean, userInfo);
    }

    public static final void callSubmitLoanOrder(BankcardInfoAty activity) {
        activity.submitLoanOrder();
    }

    public static final void callQueryUserInfo(BankcardInfoAty activity) {
        activity.queryUserInfo();
    }

    /**
     * Bottom sheet listing the agreements as expandable rows, each with an embedded web page. Its
     * confirm button closes the sheet and places the loan order. As an inner class, it reads the
     * enclosing activity's protocols list.
     */
    public final class ProtocolDialog extends Dialog {
        public LoanProtocolBinding binding;

        public ProtocolDialog(Context context) {
            super(context, R2.Style.DialogTransparent);
        }

        /**
         * The dialog is dismissed before the order request starts. A failed order therefore leaves
         * the user on the form with the sheet closed.
         */
        public static final void onCreate$lambda$0(BankcardInfoAty.ProtocolDialog dialog, BankcardInfoAty activity, View view) {
            dialog.dismiss();
            activity.submitLoanOrder();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.binding = LoanProtocolBinding.inflate(this.getLayoutInflater());
            this.setContentView(this.binding.getRoot());
            Window window = this.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Stretches the window to the full screen width. Gravity 80 is Gravity.BOTTOM, which
            // together with the BottomDialog animation makes it slide up from the bottom.
            attributes.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(80);
            window.setWindowAnimations(R2.Style.BottomDialog);
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(BankcardInfoAty.this));
            // The adapter gets the activity, not the dialog, as its context, so rows are inflated
            // and web views attached under the activity.
            this.binding.recyclerView.setAdapter(new ProtocolAdapter(BankcardInfoAty.this));
            BankcardInfoAty activity = BankcardInfoAty.this;
            BankcardInfoAty.ProtocolDialog dialog = this;
            this.binding.sureButton.setOnClickListener(view -> onCreate$lambda$0(dialog, activity, view));
        }

        /**
         * Renders one row per agreement. Only rows marked open get a web view loading their link.
         * One web client and one chrome client are created per adapter and shared by every open
         * row.
         */
        public final class ProtocolAdapter extends RecyclerView.Adapter<ProtocolAdapter.ProtocolViewHolder> {
            public final Context context;
            public final ProtocolWebViewClient webViewClient;
            public final ProtocolWebChromeClient webChromeClient;

            public ProtocolAdapter(Context context) {
                super();
                this.context = context;
                this.webViewClient = new ProtocolWebViewClient();
                this.webChromeClient = new ProtocolWebChromeClient();
            }

            /**
             * Row tap handler. Unless it is a repeated tap, it closes every agreement, opens the
             * tapped one and redraws all rows, so after each tap exactly one agreement is
             * expanded.
             */
            public static final void onBindViewHolder$lambda$0(BankcardInfoAty activity, int position, BankcardInfoAty.ProtocolDialog.ProtocolAdapter adapter, View view) {
                if (!BankcardInfoAty.isRepeatClick(activity)) {
                    int size = BankcardInfoAty.getProtocols(activity).size();

                    for (int i = 0; i < size; ++i) {
                        ((ProtocolBean) BankcardInfoAty.getProtocols(activity).get(i)).setOpen(false);
                    }

                    ((ProtocolBean) BankcardInfoAty.getProtocols(activity).get(position)).setOpen(true);
                    // A full refresh is used because every row's open state may have changed, not
                    // only the tapped one.
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public ProtocolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemProtocolBinding itemBinding = ItemProtocolBinding.inflate(LayoutInflater.from(this.context), parent, false);
                return new ProtocolViewHolder(itemBinding);
            }

            @Override
            public int getItemCount() {
                // The count is read live from the activity's list, so the adapter always mirrors
                // its current size.
                return BankcardInfoAty.getProtocols(BankcardInfoAty.this).size();
            }

            /**
             * Caches the four row views from the item binding so binding does not look them up
             * again.
             */
            public final class ProtocolViewHolder extends RecyclerView.ViewHolder {
                public final LinearLayout allLayout;
                public final TextView titleView;
                public final ImageView arrowView;
                public final LinearLayout containerLayout;

                public ProtocolViewHolder(ItemProtocolBinding itemBinding) {
                    super(itemBinding.getRoot());
                    this.allLayout = itemBinding.allLayout;
                    this.titleView = itemBinding.titleView;
                    this.arrowView = itemBinding.arrowView;
                    this.containerLayout = itemBinding.containerLayout;
                }

                public final LinearLayout getAllLayout() {
                    return this.allLayout;
                }

                public final ImageView getArrowView() {
                    return this.arrowView;
                }

                public final LinearLayout getContainerLayout() {
                    return this.containerLayout;
                }

                public final TextView getTitleView() {
                    return this.titleView;
                }
            }

            @Override
            public void onBindViewHolder(ProtocolViewHolder holder, int position) {
                ToolUtils.INSTANCE.releaseWeb(holder.getContainerLayout());
                holder.getTitleView().setText(((ProtocolBean) BankcardInfoAty.getProtocols(BankcardInfoAty.this).get(position)).getTitle());
                if (((ProtocolBean) BankcardInfoAty.getProtocols(BankcardInfoAty.this).get(position)).getOpen()) {
                    holder.getArrowView().setImageResource(R2.Mipmap.iv_arrow_black_bottom);
                    holder.getContainerLayout().setVisibility(View.VISIBLE);
                    // The web disk cache is cleared each time an open row is bound, so an
                    // agreement page is fetched again rather than served from an earlier load.
                    AgentWebConfig.clearDiskCache(this.context);
                    // Attaches a new AgentWeb to the row's container, filling it and using a
                    // transparent zero-height progress indicator. It uses strict security checks,
                    // asks before opening other pages, intercepts unknown URLs and loads the
                    // agreement's link.
                    AgentWeb agentWeb = AgentWeb.with(BankcardInfoAty.this)
                            .setAgentWebParent(holder.getContainerLayout(), -1, new LinearLayout.LayoutParams(-1, -1))
                            .useDefaultIndicator(Color.parseColor("#00000000"), 0)
                            .setWebViewClient(this.webViewClient)
                            .setWebChromeClient(this.webChromeClient)
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                            .interceptUnkownUrl()
                            .setAgentWebWebSettings(new ProtocolWebSettings())
                            .createAgentWeb()
                            .ready()
                            .go(((ProtocolBean) BankcardInfoAty.getProtocols(BankcardInfoAty.this).get(position)).getLink());
                    // Keeps the AgentWeb instance on the container as its tag, so the container
                    // carries a reference to the page it hosts.
                    holder.getContainerLayout().setTag(agentWeb);
                    // JavaScript, wide viewport and overview mode are switched on after go() has
                    // been called, so they apply to the web settings of the page already loading.
                    agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
                    agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
                    agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
                } else {
                    holder.getArrowView().setImageResource(R2.Mipmap.iv_arrow_black_right);
                    holder.getContainerLayout().setVisibility(View.GONE);
                }

                BankcardInfoAty activity = BankcardInfoAty.this;
                BankcardInfoAty.ProtocolDialog.ProtocolAdapter adapter = this;
                // The position is captured at bind time. This is correct because every tap
                // triggers notifyDataSetChanged, which rebinds all rows with their current
                // positions.
                holder.getAllLayout().setOnClickListener(view -> onBindViewHolder$lambda$0(activity, position, adapter, view));
            }
        }
    }

    /**
     * Full-width centred overlay opened from the mark area. Its only action is the close button.
     */
    public final class TransparentDialog extends Dialog {
        public DialogTransparentBinding binding;

        public TransparentDialog(Context context) {
            super(context, R2.Style.DialogTransparent);
        }

        public static final void onCreate$lambda$0(BankcardInfoAty.TransparentDialog dialog, View view) {
            dialog.dismiss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.binding = DialogTransparentBinding.inflate(this.getLayoutInflater());
            setContentView(this.binding.getRoot());
            final Window window = this.getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            // Gravity 17 is Gravity.CENTER, so this dialog sits in the middle of the screen rather
            // than at the bottom.
            window.setGravity(17);
            BankcardInfoAty.TransparentDialog dialog = this;
            // The close button only dismisses the dialog. Nothing on the activity changes.
            this.binding.closeButton.setOnClickListener(view -> onCreate$lambda$0(dialog, view));
        }
    }
}
