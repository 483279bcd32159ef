/*
 * Runs a loan application form screen. On start it loads the user's profile and the credit
 * agreement list, and it collects fourteen fields from three sub-forms. On submit it walks a chain
 * of server checks that ends on another screen or in an agreement dialog. Start-up goes
 * loadUserInfo then loadCreditAgreements. Submit goes checkBankSwitch, then queryBankNode or
 * dispatchLiveCertification, then loadOrderNode, then AgreementDialog or openAssessment. The
 * callbacks share the llLoading overlay, the myUserBean profile that the submit path reads, the
 * protocols list shown by the dialog, and one lastClickTime used by every tap guard.
 */
package com.tallelia.loan.activity.loans;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CreditAllocationBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.RetainedCapitalBean;
import com.tallelia.loan.bean.UserInfoBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoanProtocolBinding;
import com.tallelia.loan.databinding.AtyRecordFormBinding;
import unnamed.ToolUtils;
import unnamed.GsonHolder;
import okhttp3.Call;
import unnamed.ItemProtocolBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.ToastDialog;
import unnamed.CryptoUtils;
import unnamed.DateFormatter;

/**
 * Screen built on BaseAty: createContentView supplies the binding, initListener wires the tappable
 * views and initData starts the spinner and the first request. This class is also the single click
 * listener for all of those views.
 */
public final class RecordFormAty extends BaseAty {
    /**
     * Time in milliseconds of the last tap checked by isDoubleClick. It is shared by the form
     * labels, the submit button and the dialog rows, so a tap on one of them within 800 ms blocks
     * a tap on another. It starts at 0, so the first check passes.
     */
    public long lastClickTime;
    /**
     * Agreements rendered by AgreementDialog. Only the case "0" branch of loadOrderNode clears and
     * refills it, and the adapter reads each row's title, link and open flag straight from it.
     */
    public final ArrayList<ProtocolBean> protocols = new ArrayList<>();

    /**
     * Assigned in createContentView and read by every other method and callback, so it has to
     * exist before initListener or initData run.
     */
    public AtyRecordFormBinding binding;
    /**
     * Null until loadUserInfo gets a success status. loadCreditAgreements,
     * dispatchLiveCertification and loadOrderNode read its name, id, phone or face flag directly,
     * so they depend on that success having happened first.
     */
    public UserInfoBean myUserBean;
    /**
     * Endless rotation of the loading icon, started in initData and cancelled in onDestroy.
     */
    public ObjectAnimator animator;

    /**
     * Clickable agreement title inside tvProtocol; a tap opens ProtocolAty with this span's link
     * in the "url" extra.
     */
    public final class ProtocolLinkSpan extends ClickableSpan {
        public final String url;

        public ProtocolLinkSpan(String myUrl) {
            url = myUrl;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(RecordFormAty.this, ProtocolAty.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link color and underline. The two calls after it replace
            // the color with a fixed yellow and drop the underline, so they must come after super.
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Bottom sheet listing the agreements in protocols as expandable rows with embedded web pages.
     * Its confirm button closes the sheet and places the loan order through openAssessment.
     */
    public final class AgreementDialog extends Dialog {
        public LoanProtocolBinding dialogBinding;

        public AgreementDialog(Context context) {
            super(context, R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            dialogBinding = LoanProtocolBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Window attributes are changed after setContentView; the dialog is stretched to the
            // full display width in pixels, and its height is left to the style and layout.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            // The adapter reads the outer protocols list rather than a copy, so the list must be
            // filled before show() is called, as loadOrderNode does.
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(RecordFormAty.this));
            dialogBinding.recyclerView.setAdapter(new AgreementAdapter(RecordFormAty.this));
            // The sheet is dismissed before openAssessment, so the order request runs with only
            // the activity's loading overlay on screen.
            dialogBinding.sureButton.setOnClickListener(v -> {
                dismiss();
                openAssessment();
            });
        }

        /**
         * Accordion list in which only rows whose open flag is set host an AgentWeb page.
         * loadOrderNode opens row 0, and each accepted tap leaves just the tapped row open.
         */
        public final class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.AgreementViewHolder> {
            public final Context context;
            /**
             * One web client and one chrome client serve every page the adapter builds.
             */
            public final ProtocolWebViewClient webViewClient;
            public final ProtocolWebChromeClient webChromeClient;

            public AgreementAdapter(Context context) {
                this.context = context;
                webViewClient = new ProtocolWebViewClient();
                webChromeClient = new ProtocolWebChromeClient();
            }

            @Override
            public AgreementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemProtocolBinding itemBinding = ItemProtocolBinding.inflate(LayoutInflater.from(context), parent, false);
                return new AgreementViewHolder(itemBinding);
            }

            @Override
            public void onBindViewHolder(AgreementViewHolder holder, int position) {
                // The title is set on every bind. The container is then passed to releaseWeb
                // before the open check, so open and closed rows both go through it each time they
                // are rebound.
                holder.getTitleView().setText(protocols.get(position).getTitle());
                ToolUtils.INSTANCE.releaseWeb(holder.getWebContainer());
                // Open row: the arrow points down, the container is shown and a new AgentWeb is
                // built inside it for this row's link. Closed row: the arrow points right and the
                // container is hidden.
                if (protocols.get(position).getOpen()) {
                    holder.getArrowView().setImageResource(R.mipmap.iv_arrow_black_bottom);
                    holder.getWebContainer().setVisibility(View.VISIBLE);
                    // The web disk cache is cleared before each page is built, so every rebind of
                    // an open row loads its agreement again, including links whose query carries
                    // the apply time.
                    AgentWebConfig.clearDiskCache(context);
                    // The page fills the container (-1 is MATCH_PARENT in both directions). It
                    // uses a transparent, zero-height progress indicator, the built-in error page
                    // for main-frame failures, strict security checks and ProtocolWebSettings,
                    // then loads the row's link.
                    AgentWeb agentWeb = AgentWeb.with(RecordFormAty.this)
                            .setAgentWebParent(holder.getWebContainer(), -1, new LinearLayout.LayoutParams(-1, -1))
                            .useDefaultIndicator(Color.parseColor("#00000000"), 0).setWebViewClient(webViewClient).setWebChromeClient(webChromeClient).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)// 打开其他应用时，弹窗咨询用户是否前往其他应用
                            .interceptUnkownUrl().setAgentWebWebSettings(new ProtocolWebSettings()).createAgentWeb().ready().go(protocols.get(position).getLink());
                    // JavaScript, wide viewport and overview mode are set on the WebSettings of
                    // the AgentWeb just created, so the agreement page is scaled to the container
                    // width.
                    agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
                    agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
                    agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
                    // The AgentWeb is stored as the container's tag, the only reference to it held
                    // after this bind returns.
                    holder.getWebContainer().setTag(agentWeb);
                } else {
                    holder.getArrowView().setImageResource(R.mipmap.iv_arrow_black_right);
                    holder.getWebContainer().setVisibility(View.GONE);
                }
                // A tap outside the 800 ms guard clears every open flag, sets this position's flag
                // and rebinds all rows. Example: three rows with row 0 open; tapping row 2 gives
                // flags false, false, true, so row 0 collapses and row 2 builds its page.
                holder.getRootLayout().setOnClickListener(v -> {
                    if (!isDoubleClick()) {
                        for (int i = 0; i < protocols.size(); i++) {
                            protocols.get(i).setOpen(false);
                        }
                        protocols.get(position).setOpen(true);
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Row count follows protocols directly, since the adapter keeps no list of its
                // own.
                return protocols.size();
            }

            /**
             * Holds the four views of one agreement row, taken from ItemProtocolBinding: the
             * tappable root, the title, the arrow and the web container.
             */
            public final class AgreementViewHolder extends RecyclerView.ViewHolder {
                public final LinearLayout rootLayout;
                public final TextView titleView;
                public final ImageView arrowView;
                public final LinearLayout webContainer;

                public AgreementViewHolder(ItemProtocolBinding itemBinding) {
                    super(itemBinding.getRoot());
                    rootLayout = itemBinding.all;
                    titleView = itemBinding.tv;
                    arrowView = itemBinding.iv;
                    webContainer = itemBinding.container;
                }

                public LinearLayout getRootLayout() {
                    return rootLayout;
                }

                public TextView getTitleView() {
                    return titleView;
                }

                public ImageView getArrowView() {
                    return arrowView;
                }

                public LinearLayout getWebContainer() {
                    return webContainer;
                }
            }
        }
    }

    /**
     * Returns true when less than 800 ms passed since the previous call, and records the current
     * time either way. Taps at 1000 and 1500 give 500 < 800, so the second is true; a third at
     * 2400 compares with 1500, gives 900 and is false. Because a blocked tap still moves the mark,
     * tapping every 500 ms keeps being blocked after the first tap.
     */
    private boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isDouble = currentTimeMillis - lastClickTime < 800;
        lastClickTime = currentTimeMillis;
        return isDouble;
    }

    /**
     * Posts the new loan order with the stored token. A success status opens AssessmentAty and
     * closes this screen; any other status shows the server message with an error icon. When
     * checkProxy reports true, it returns before showing the overlay or sending anything.
     */
    private void openAssessment() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        binding.llLoading.setVisibility(View.VISIBLE);
        // TOKEN is read from MMKV with "" as the default, so with no stored token the header is
        // just "Bearer ".
        OkHttpUtils.post().url("https://api.example/v2/user/newLoanOrder").addHeader("Authorization", "Bearer " + getMmkv().getString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
                // A network failure only hides the overlay and logs the exception; the user stays
                // on this screen and can submit again.
                binding.llLoading.setVisibility(View.GONE);
                Logger.tag("loanOrderError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String result, int id) {
                binding.llLoading.setVisibility(View.GONE);
                Logger.log(Log.ERROR, result);
                BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                if (baseBean.getStatus() == 1) {
                    startActivity(new Intent(RecordFormAty.this, AssessmentAty.class));
                    finish();
                } else {
                    ToastDialog toastDialog = new ToastDialog(RecordFormAty.this);
                    toastDialog.show(baseBean.getMsg(), R.mipmap.iv_error);
                    toastDialog.cancel();
                }
            }
        });
    }

    /**
     * First request of the screen. It fetches the profile into myUserBean and, only on success,
     * chains into loadCreditAgreements. The overlay is left up on that path so it covers both
     * calls; on an error or a failed status it is hidden here.
     */
    private void loadUserInfo() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        binding.llLoading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("https://api.example/v2/user/selectUserInfo").addHeader("Authorization", "Bearer " + getMmkv().getString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
                binding.llLoading.setVisibility(View.GONE);
                Logger.tag("queryUserInfoError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String result, int id) {
                // The overlay is not hidden on success; loadCreditAgreements hides it when its own
                // response arrives.
                QueryUserInfoBean queryUserInfoBean = GsonHolder.getGson().fromJson(result, QueryUserInfoBean.class);
                if (queryUserInfoBean.getStatus() == 1) {
                    myUserBean = queryUserInfoBean.getData();
                    loadCreditAgreements();
                } else {
                    binding.llLoading.setVisibility(View.GONE);
                    ToastDialog toastDialog = new ToastDialog(RecordFormAty.this);
                    toastDialog.show(queryUserInfoBean.getMsg(), R.mipmap.iv_error);
                    toastDialog.cancel();
                }
            }
        });
    }

    /**
     * Start-up order: status bar styling, the status bar spacer, the spinner, then loadUserInfo.
     */
    @Override
    public void initData() {
        // Content is drawn under the status bar (fitsSystemWindows false) with dark status bar
        // icons, which is why the spacer view below is sized to the bar.
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();
        // Width -1 is MATCH_PARENT; the height is the status bar height in pixels, so the layout
        // starts just below the bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this));
        binding.viewStatusBar.setLayoutParams(params);
        // With a single target value, the rotation animates from the icon's angle at start to 360
        // over 1000 ms. It repeats without end and slows near the end of each turn because of the
        // decelerate interpolator.
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        loadUserInfo();
    }

    @Override
    public View createContentView() {
        // The binding is created here and kept for all later view access.
        binding = AtyRecordFormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // The back button, all fourteen field labels and submit route to this activity's onClick.
        binding.llBack.setOnClickListener(this);
        binding.tv1.setOnClickListener(this);
        binding.tv2.setOnClickListener(this);
        binding.tv3.setOnClickListener(this);
        binding.tv4.setOnClickListener(this);
        binding.tv5.setOnClickListener(this);
        binding.tv6.setOnClickListener(this);
        binding.tv7.setOnClickListener(this);
        binding.tv8.setOnClickListener(this);
        binding.tv9.setOnClickListener(this);
        binding.tv10.setOnClickListener(this);
        binding.tv11.setOnClickListener(this);
        binding.tv12.setOnClickListener(this);
        binding.tv13.setOnClickListener(this);
        binding.tv14.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so submit is made non-clickable only after
        // its listener is set. onActivityResult makes it clickable again once all fourteen labels
        // hold text.
        binding.tvSubmit.setClickable(false);
    }

    /**
     * Submit path, step one: sends the encrypted module request for "leaveCertification" and scans
     * the returned components for ones keyed "bankApp". When such a component's first attribute is
     * present, an isOpen of 1 leads to queryBankNode and any other value to
     * dispatchLiveCertification. With no such component, the overlay is hidden and nothing else
     * happens.
     */
    public void checkBankSwitch() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            // The overlay shown here stays up through queryBankNode, dispatchLiveCertification and
            // loadOrderNode; those methods hide it on the branches that end the chain.
            binding.llLoading.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            // User id and channel come from MMKV and are sent as "" when absent.
            jsonObject.put("userId", getMmkv().getString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().getString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "leaveCertification");
            // Every backslash is stripped from the serialized JSON before it is encrypted with the
            // key derived from ENCRYPT_KEY. The ciphertext is posted as the single form field
            // "data", with no Authorization header.
            String data = CryptoUtils.encrypt(jsonObject.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.example/v2/user/engine/selectModuleConfig").addParams("data", data).build().execute(new StringCallback() {
                @Override
                public void onError(Call request, Exception e, int id) {
                    binding.llLoading.setVisibility(View.GONE);
                    Logger.tag("bankSwitchError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String result, int id) {
                    Logger.log(Log.ERROR, result);
                    BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                    if (baseBean.getStatus() == 1) {
                        // On success the data field is itself ciphertext. It is decrypted with the
                        // DECRYPT_KEY key and parsed into the RetainedCapitalBean that the later
                        // steps reuse.
                        String response = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, response);
                        RetainedCapitalBean retainedCapitalBean = GsonHolder.getGson().fromJson(response, RetainedCapitalBean.class);
                        // Set when a bankApp branch hands the overlay on to a later step; if none
                        // did, the overlay is hidden after the scan.
                        boolean dispatched = false;
                        if (retainedCapitalBean.getComponents() != null && retainedCapitalBean.getComponents().size() > 0) {
                            for (int i = 0; i < retainedCapitalBean.getComponents().size(); i++) {
                                if ("bankApp".equals(retainedCapitalBean.getComponents().get(i).getComponentKey())) {
                                    if (retainedCapitalBean.getComponents().get(i).getComponentAttributes() != null && retainedCapitalBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                        if (retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                            dispatched = true;
                                            if (retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(0).isOpen() == 1) {
                                                try {
                                                    queryBankNode(retainedCapitalBean);
                                                } catch (JSONException e) {
                                                    // queryBankNode declares JSONException. It is
                                                    // rethrown unchecked here, inside the callback, so
                                                    // the try around the request setup does not catch
                                                    // it.
                                                    throw new RuntimeException(e);
                                                }
                                            } else {
                                                dispatchLiveCertification(retainedCapitalBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!dispatched) binding.llLoading.setVisibility(View.GONE);
                    } else {
                        binding.llLoading.setVisibility(View.GONE);
                        ToastDialog toastDialog = new ToastDialog(RecordFormAty.this);
                        toastDialog.show(baseBean.getMsg(), R.mipmap.iv_error);
                        toastDialog.cancel();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or sending the request, such as a JSONException
            // or an encryption failure, is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Start-up step two: fetches the "creditExtension" module config and turns the attributes of
     * each "creditAgreementFK" component into ProtocolBeans. It renders their titles after a fixed
     * prefix in tvProtocol, each title clickable. Links with agreeType 6 get the user's name, id,
     * phone and the current time appended as query parameters.
     */
    private void loadCreditAgreements() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().getString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().getString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "creditExtension");
            String data = CryptoUtils.encrypt(jsonObject.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.example/v2/user/engine/selectModuleConfig").addParams("data", data).build().execute(new StringCallback() {
                @Override
                public void onError(Call request, Exception e, int id) {
                    binding.llLoading.setVisibility(View.GONE);
                    Logger.tag("creditAllocationError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String result, int id) {
                    // The overlay left up by loadUserInfo is hidden as soon as any response
                    // arrives, whatever its status.
                    binding.llLoading.setVisibility(View.GONE);
                    BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                    if (baseBean.getStatus() == 1) {
                        String response = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, response);
                        CreditAllocationBean creditAllocationBean = GsonHolder.getGson().fromJson(response, CreditAllocationBean.class);
                        if (creditAllocationBean.getComponents() != null && creditAllocationBean.getComponents().size() > 0) {
                            // Created once before the component loop, so titles from every
                            // matching component collect in one list.
                            ArrayList<ProtocolBean> protocolTitles = new ArrayList<>();
                            for (int i = 0; i < creditAllocationBean.getComponents().size(); i++) {
                                if ("creditAgreementFK".equals(creditAllocationBean.getComponents().get(i).getComponentKey())) {
                                    if (creditAllocationBean.getComponents().get(i).getComponentAttributes() != null && creditAllocationBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                        ArrayList<ProtocolBean> tempProtocolTitles = new ArrayList<>();
                                        for (int j = 0; j < creditAllocationBean.getComponents().get(i).getComponentAttributes().size(); j++) {
                                            ProtocolBean protocolBean = new ProtocolBean();
                                            // String.valueOf turns a null title or link into the
                                            // text "null" instead of failing.
                                            protocolBean.setTitle(String.valueOf(creditAllocationBean.getComponents().get(i).getComponentAttributes().get(j).getTitle()));
                                            protocolBean.setLink(String.valueOf(creditAllocationBean.getComponents().get(i).getComponentAttributes().get(j).getLink()));
                                            protocolBean.setAgreeType(creditAllocationBean.getComponents().get(i).getComponentAttributes().get(j).getAgreeType());
                                            tempProtocolTitles.add(protocolBean);
                                        }
                                        if (tempProtocolTitles.size() > 0) {
                                            for (int j = 0; j < tempProtocolTitles.size(); j++) {
                                                ProtocolBean bean = new ProtocolBean();
                                                bean.setTitle(tempProtocolTitles.get(j).getTitle());
                                                bean.setAgreeType(tempProtocolTitles.get(j).getAgreeType());
                                                // Example: a link L with no "?" becomes
                                                // L?name=N&userId=I&mobilePhone=P&applyTime=T. A
                                                // link that already holds "?" gets &name=… instead,
                                                // so the result stays one query string.
                                                if (tempProtocolTitles.get(j).getAgreeType() == 6) {
                                                    if (tempProtocolTitles.get(j).getLink().contains("?")) {
                                                        bean.setLink(tempProtocolTitles.get(j).getLink() + "&name=" + myUserBean.getCnName() + "&userId=" + myUserBean.getId() + "&mobilePhone=" + myUserBean.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                    } else {
                                                        bean.setLink(tempProtocolTitles.get(j).getLink() + "?name=" + myUserBean.getCnName() + "&userId=" + myUserBean.getId() + "&mobilePhone=" + myUserBean.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                    }
                                                } else {
                                                    bean.setLink(tempProtocolTitles.get(j).getLink());
                                                }
                                                protocolTitles.add(bean);
                                            }
                                        }
                                        // With titles present, the agreement line is shown. With
                                        // none, it is made invisible and the agree box is
                                        // pre-checked, so submit does not wait on it.
                                        if (protocolTitles.size() > 0) {
                                            binding.llProtocol.setVisibility(View.VISIBLE);
                                            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                                            spanBuilder.append("我已阅读并同意签署");
                                            for (int k = 0; k < protocolTitles.size(); k++) {
                                                spanBuilder.append(protocolTitles.get(k).getTitle());
                                            }
                                            // the first 9 characters are the fixed prefix, the titles follow it
                                            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, 9, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                            // Span offsets are running sums of title lengths after
                                            // the 9-character prefix. Example with titles of
                                            // lengths 2 and 3: the first span covers 9 to 11 and
                                            // the second 11 to 14. Explicit cases cover one to
                                            // four titles; five or more take the default branch,
                                            // which links the first five.
                                            switch (protocolTitles.size()) {
                                                case 1:
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(0).getLink()), 9, 9 + protocolTitles.get(0).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                                case 2:
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(0).getLink()), 9, 9 + protocolTitles.get(0).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(1).getLink()), 9 + protocolTitles.get(0).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                                case 3:
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(0).getLink()), 9, 9 + protocolTitles.get(0).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(1).getLink()), 9 + protocolTitles.get(0).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(2).getLink()), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                                case 4:
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(0).getLink()), 9, 9 + protocolTitles.get(0).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(1).getLink()), 9 + protocolTitles.get(0).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(2).getLink()), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(3).getLink()), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length() + protocolTitles.get(3).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                                default:
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(0).getLink()), 9, 9 + protocolTitles.get(0).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(1).getLink()), 9 + protocolTitles.get(0).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(2).getLink()), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(3).getLink()), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length() + protocolTitles.get(3).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    spanBuilder.setSpan(new ProtocolLinkSpan(protocolTitles.get(4).getLink()), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length() + protocolTitles.get(3).getTitle().length(), 9 + protocolTitles.get(0).getTitle().length() + protocolTitles.get(1).getTitle().length() + protocolTitles.get(2).getTitle().length() + protocolTitles.get(3).getTitle().length() + protocolTitles.get(4).getTitle().length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    break;
                                            }
                                            // LinkMovementMethod is what delivers taps to the
                                            // ClickableSpans. The transparent highlight removes
                                            // the colored box drawn behind a span while it is
                                            // pressed.
                                            binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
                                            binding.tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
                                            binding.tvProtocol.setText(spanBuilder);
                                        } else {
                                            binding.llProtocol.setVisibility(View.INVISIBLE);
                                            binding.cbAgree.setChecked(true);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // On a failed status, the server message is shown with an error icon and
                        // the agreement line keeps whatever state it had.
                        ToastDialog toastDialog = new ToastDialog(RecordFormAty.this);
                        toastDialog.show(baseBean.getMsg(), R.mipmap.iv_error);
                        toastDialog.cancel();
                    }
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Submit path, step two: looks for "liveCertification" components in the config. When the
     * first attribute's isOpen is 1 and the profile's face flag is not 1, it opens LivingBodyAty
     * and closes this screen. When the attribute is open and the flag is 1, or the attribute is
     * not open, it continues to loadOrderNode with the same config.
     */
    public void dispatchLiveCertification(RetainedCapitalBean retainedCapitalBean) {
        if (retainedCapitalBean.getComponents() != null && retainedCapitalBean.getComponents().size() > 0) {
            for (int i = 0; i < retainedCapitalBean.getComponents().size(); i++) {
                if ("liveCertification".equals(retainedCapitalBean.getComponents().get(i).getComponentKey())) {
                    if (retainedCapitalBean.getComponents().get(i).getComponentAttributes() != null && retainedCapitalBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                        if (retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                            if (retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(0).isOpen() == 1) {
                                // isFaced comes from the profile loaded at start-up, so myUserBean
                                // must already be set when submit reaches this point.
                                if (myUserBean.isFaced() == 1) {
                                    loadOrderNode(retainedCapitalBean);
                                } else {
                                    binding.llLoading.setVisibility(View.GONE);
                                    Intent intent = new Intent(RecordFormAty.this, LivingBodyAty.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                loadOrderNode(retainedCapitalBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Submit path, step three: asks for the order node and branches on the data string. "0" builds
     * the agreement list and either shows AgreementDialog or, with no agreements, places the order
     * directly. "1", "2" and "3" open LoanFailureAty, ObtainQuotaAty or LoanQueryAty and close
     * this screen. Any other value, or a failed status, leaves the user here with the overlay
     * hidden.
     */
    public void loadOrderNode(RetainedCapitalBean retainedCapitalBean) {
        OkHttpUtils.post().url("https://api.example/v2/user/queryOrderNode").addHeader("Authorization", "Bearer " + getMmkv().getString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
                binding.llLoading.setVisibility(View.GONE);
                Logger.tag("loanApplyResultError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String result, int id) {
                binding.llLoading.setVisibility(View.GONE);
                Logger.log(Log.ERROR, result);
                BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                if (baseBean.getStatus() == 1) {
                    switch (baseBean.getData()) {
                        case "0": {
                            // Cleared first, so a repeated submit does not append a second copy of
                            // the agreements.
                            protocols.clear();
                            if (retainedCapitalBean.getComponents() != null && retainedCapitalBean.getComponents().size() > 0) {
                                for (int i = 0; i < retainedCapitalBean.getComponents().size(); i++) {
                                    // Agreement entries come from "agreementFK" components and
                                    // follow the same agreeType 6 link rule as the credit
                                    // agreement line.
                                    if ("agreementFK".equals(retainedCapitalBean.getComponents().get(i).getComponentKey())) {
                                        if (retainedCapitalBean.getComponents().get(i).getComponentAttributes() != null && retainedCapitalBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                            ArrayList<ProtocolBean> protocolTitles = new ArrayList<>();
                                            for (int j = 0; j < retainedCapitalBean.getComponents().get(i).getComponentAttributes().size(); j++) {
                                                ProtocolBean protocolBean = new ProtocolBean();
                                                protocolBean.setTitle(String.valueOf(retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(j).getTitle()));
                                                protocolBean.setLink(String.valueOf(retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(j).getLink()));
                                                protocolBean.setAgreeType(retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(j).getAgreeType());
                                                protocolTitles.add(protocolBean);
                                            }
                                            if (protocolTitles.size() > 0) {
                                                for (int j = 0; j < protocolTitles.size(); j++) {
                                                    ProtocolBean bean = new ProtocolBean();
                                                    // Only the first agreement starts expanded, so the
                                                    // dialog opens with one page loading.
                                                    bean.setOpen(j == 0);
                                                    bean.setTitle(protocolTitles.get(j).getTitle());
                                                    bean.setAgreeType(protocolTitles.get(j).getAgreeType());
                                                    if (protocolTitles.get(j).getAgreeType() == 6) {
                                                        if (protocolTitles.get(j).getLink().contains("?")) {
                                                            bean.setLink(protocolTitles.get(j).getLink() + "&name=" + myUserBean.getCnName() + "&userId=" + myUserBean.getId() + "&mobilePhone=" + myUserBean.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                        } else {
                                                            bean.setLink(protocolTitles.get(j).getLink() + "?name=" + myUserBean.getCnName() + "&userId=" + myUserBean.getId() + "&mobilePhone=" + myUserBean.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                        }
                                                    } else {
                                                        bean.setLink(protocolTitles.get(j).getLink());
                                                    }
                                                    protocols.add(bean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (protocols != null && protocols.size() > 0) {
                                // The dialog is shown only while the activity is still alive,
                                // since the response can arrive after the screen was closed;
                                // otherwise the list stays filled and nothing appears.
                                if (!ToolUtils.INSTANCE.isActivityDestroyed(RecordFormAty.this)) {
                                    new AgreementDialog(RecordFormAty.this).show();
                                }
                            } else {
                                openAssessment();
                            }
                            break;
                        }
                        case "1": {
                            startActivity(new Intent(RecordFormAty.this, LoanFailureAty.class));
                            finish();
                            break;
                        }
                        case "2": {
                            Intent intent = new Intent(RecordFormAty.this, ObtainQuotaAty.class);
                            // whereFrom 0 is passed to both the quota screen and the query screen
                            // below.
                            intent.putExtra("whereFrom", 0);
                            startActivity(intent);
                            finish();
                            break;
                        }
                        case "3": {
                            Intent intent = new Intent(RecordFormAty.this, LoanQueryAty.class);
                            intent.putExtra("whereFrom", 0);
                            startActivity(intent);
                            finish();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Bank step, reached when the bankApp attribute is open. It posts type 1 as plain, unencrypted
     * JSON together with the token. Data "0" opens BankcardInfoAty with where 0 and closes this
     * screen; any other data moves on to dispatchLiveCertification with the same config.
     */
    public void queryBankNode(RetainedCapitalBean retainedCapitalBean) throws JSONException {
        // This guard hides the overlay before returning, because checkBankSwitch showed it before
        // calling here.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            binding.llLoading.setVisibility(View.GONE);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 1);
        OkHttpUtils.post().url("https://api.example/v2/user/queryNode").addHeader("Authorization", "Bearer " + getMmkv().getString("TOKEN", "")).addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
                binding.llLoading.setVisibility(View.GONE);
                Logger.tag("loanQueryNodeError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String result, int id) {
                // The overlay stays up only on the success branch that continues to
                // dispatchLiveCertification; it is hidden on every other branch.
                Logger.log(Log.ERROR, result);
                BaseBean baseBean = GsonHolder.getGson().fromJson(result, BaseBean.class);
                if (baseBean.getStatus() == 1) {
                    if ("0".equals(baseBean.getData())) {
                        binding.llLoading.setVisibility(View.GONE);
                        Intent intent = new Intent(RecordFormAty.this, BankcardInfoAty.class);
                        intent.putExtra("where", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        dispatchLiveCertification(retainedCapitalBean);
                    }
                } else {
                    binding.llLoading.setVisibility(View.GONE);
                    ToastDialog toastDialog = new ToastDialog(RecordFormAty.this);
                    toastDialog.show(baseBean.getMsg(), R.mipmap.iv_error);
                    toastDialog.cancel();
                }
            }
        });
    }

    /**
     * Receives the sub-forms' results. Each block runs only when the request code and the result
     * code both equal its value and data is present. It copies that block's extras into the labels
     * and sets the progress ring and percent text to that block's fixed values, so they reflect
     * the most recent block returned. The submit state is recomputed after every result, including
     * cancelled ones.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 700 fills tv1 to tv5 from RecordOneAty.
        if (requestCode == 700 && resultCode == 700 && data != null) {
            binding.tv1.setText(data.getStringExtra("tv1"));
            binding.tv2.setText(data.getStringExtra("tv2"));
            binding.tv3.setText(data.getStringExtra("tv3"));
            binding.tv4.setText(data.getStringExtra("tv4"));
            binding.tv5.setText(data.getStringExtra("tv5"));
            binding.circleProgress.setStartingDegree(52);
            binding.circleProgress.setProgress(65);
            binding.tvPercent.setText("40%");
        }
        // 800 fills tv6 to tv8 from RecordTwoAty.
        if (requestCode == 800 && resultCode == 800 && data != null) {
            binding.tv6.setText(data.getStringExtra("tv6"));
            binding.tv7.setText(data.getStringExtra("tv7"));
            binding.tv8.setText(data.getStringExtra("tv8"));
            binding.circleProgress.setStartingDegree(135);
            binding.circleProgress.setProgress(40);
            binding.tvPercent.setText("60%");
        }
        // 900 fills tv9 to tv14 from RecordThreeAty.
        if (requestCode == 900 && resultCode == 900 && data != null) {
            binding.tv9.setText(data.getStringExtra("tv9"));
            binding.tv10.setText(data.getStringExtra("tv10"));
            binding.tv11.setText(data.getStringExtra("tv11"));
            binding.tv12.setText(data.getStringExtra("tv12"));
            binding.tv13.setText(data.getStringExtra("tv13"));
            binding.tv14.setText(data.getStringExtra("tv14"));
            binding.circleProgress.setStartingDegree(0);
            binding.circleProgress.setProgress(0);
            binding.tvPercent.setText("100%");
        }
        // Submit becomes clickable, with the yellow background and black text, only when all
        // fourteen labels are non-empty. A missing extra returns null, which setText shows as
        // empty text, so that label keeps the button disabled with the gray style.
        if (binding.tv1.getText().toString().length() != 0 && binding.tv2.getText().toString().length() != 0 && binding.tv3.getText().toString().length() != 0 && binding.tv4.getText().toString().length() != 0 && binding.tv5.getText().toString().length() != 0 && binding.tv6.getText().toString().length() != 0 && binding.tv7.getText().toString().length() != 0 && binding.tv8.getText().toString().length() != 0 && binding.tv9.getText().toString().length() != 0 && binding.tv10.getText().toString().length() != 0 && binding.tv11.getText().toString().length() != 0 && binding.tv12.getText().toString().length() != 0 && binding.tv13.getText().toString().length() != 0 && binding.tv14.getText().toString().length() != 0) {
            binding.tvSubmit.setClickable(true);
            binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_yellow_bac25));
            binding.tvSubmit.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.tvSubmit.setClickable(false);
            binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_gray_db_bac25));
            binding.tvSubmit.setTextColor(getResources().getColor(R.color.gray90));
        }
    }

    /**
     * Routes taps by view id. Back finishes; tv1–tv5 open RecordOneAty with 700, tv6–tv8 open
     * RecordTwoAty with 800 and tv9–tv14 open RecordThreeAty with 900. Submit needs the agree box
     * checked before checkBankSwitch runs. Each branch calls isDoubleClick only after its id has
     * matched.
     */
    @Override
    public void onClick(View v) {
        // A null view maps to NO_ID, which matches no branch, reaches the submit check and returns
        // there.
        int viewId = v == null ? View.NO_ID : v.getId();
        if (viewId != R.id.ll_back) {
            if (viewId != R.id.tv1) {
                if (viewId != R.id.tv2) {
                    if (viewId != R.id.tv3) {
                        if (viewId != R.id.tv4) {
                            if (viewId != R.id.tv5) {
                                if (viewId != R.id.tv6) {
                                    if (viewId != R.id.tv7) {
                                        if (viewId != R.id.tv8) {
                                            if (viewId != R.id.tv9) {
                                                if (viewId != R.id.tv10) {
                                                    if (viewId != R.id.tv11) {
                                                        if (viewId != R.id.tv12) {
                                                            if (viewId != R.id.tv13) {
                                                                if (viewId != R.id.tv14) {
                                                                    // The || short-circuits, so isDoubleClick is
                                                                    // consulted, and lastClickTime moved, only when the
                                                                    // view is the submit button.
                                                                    if (viewId != R.id.tv_submit || isDoubleClick()) return;
                                                                    // With the box unchecked, a short toast is shown and
                                                                    // no request is made.
                                                                    if (!binding.cbAgree.isChecked()) {
                                                                        Toast.makeText(this, "请阅读并勾选页面协议", Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        checkBankSwitch();
                                                                    }
                                                                } else if (!isDoubleClick()) {
                                                                    Intent intent9 = new Intent(this, RecordThreeAty.class);
                                                                    startActivityForResult(intent9, 900);
                                                                }
                                                            } else if (!isDoubleClick()) {
                                                                Intent intent9 = new Intent(this, RecordThreeAty.class);
                                                                startActivityForResult(intent9, 900);
                                                            }
                                                        } else if (!isDoubleClick()) {
                                                            Intent intent9 = new Intent(this, RecordThreeAty.class);
                                                            startActivityForResult(intent9, 900);
                                                        }
                                                    } else if (!isDoubleClick()) {
                                                        Intent intent9 = new Intent(this, RecordThreeAty.class);
                                                        startActivityForResult(intent9, 900);
                                                    }
                                                } else if (!isDoubleClick()) {
                                                    Intent intent9 = new Intent(this, RecordThreeAty.class);
                                                    startActivityForResult(intent9, 900);
                                                }
                                            } else if (!isDoubleClick()) {
                                                Intent intent9 = new Intent(this, RecordThreeAty.class);
                                                startActivityForResult(intent9, 900);
                                            }
                                        } else if (!isDoubleClick()) {
                                            Intent intent8 = new Intent(this, RecordTwoAty.class);
                                            startActivityForResult(intent8, 800);
                                        }
                                    } else if (!isDoubleClick()) {
                                        Intent intent8 = new Intent(this, RecordTwoAty.class);
                                        startActivityForResult(intent8, 800);
                                    }
                                } else if (!isDoubleClick()) {
                                    Intent intent8 = new Intent(this, RecordTwoAty.class);
                                    startActivityForResult(intent8, 800);
                                }
                            } else if (!isDoubleClick()) {
                                Intent intent7 = new Intent(this, RecordOneAty.class);
                                startActivityForResult(intent7, 700);
                            }
                        } else if (!isDoubleClick()) {
                            Intent intent7 = new Intent(this, RecordOneAty.class);
                            startActivityForResult(intent7, 700);
                        }
                    } else if (!isDoubleClick()) {
                        Intent intent7 = new Intent(this, RecordOneAty.class);
                        startActivityForResult(intent7, 700);
                    }
                } else if (!isDoubleClick()) {
                    Intent intent7 = new Intent(this, RecordOneAty.class);
                    startActivityForResult(intent7, 700);
                }
            } else if (!isDoubleClick()) {
                Intent intent7 = new Intent(this, RecordOneAty.class);
                startActivityForResult(intent7, 700);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The animator repeats without end, so it is cancelled here to stop it updating the icon
        // after the screen is gone, and the field is then cleared.
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
