/*
 * Shows the signed-in user's loan orders as a refreshable list and lets each row lead to a next
 * step such as withdrawal, signing, bills or other products. initViews sets up the list, starts
 * the spinning loading icon and calls loadProgressList. That method is also called by
 * pull-to-refresh and by onResume when a storage flag is set. It posts a request carrying the
 * bearer token read from MMKV and passes the parsed order list to ProgressAdapter.setItems, or
 * logs the user out on statuses 11 to 13. ProgressAdapter binds each row by platform type and
 * status and wires buttons to further requests whose responses go to callback objects. One of
 * those requests, loadRepaymentPlan, opens RepayPlanDialog, which lists the terms through
 * RepayPlanAdapter; the loading overlay and lastClickTime are shared by all of these paths.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.SuccessfulApplicationAty;
import com.tallelia.loan.activity.api.ApplicationResult3Aty;
import com.tallelia.loan.activity.loans.LoanFailureAty;
import com.tallelia.loan.activity.loans.LoanQueryAty;
import com.tallelia.loan.activity.loans.ObtainQuotaAty;
import com.tallelia.loan.bean.GetRepaymentPlanBean;
import com.tallelia.loan.bean.ProgressQueryBean;
import com.tallelia.loan.databinding.ItemProgressNewBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.tencent.mmkv.MMKV;

/**
 * Fragment over a ProgressHolder binding whose views used here are swipeRefresh, recyclerView,
 * loadingIcon and loadingView. It implements OnRefreshListener so that bindListeners can register
 * the fragment itself as the pull-to-refresh handler.
 */
public final class OrderProgressFragment2 extends BaseBindingFragment<ProgressHolder> implements SwipeRefreshLayout.OnRefreshListener {
    // Accessors the callbacks of this tab call.
    static ProgressHolder getBinding(OrderProgressFragment2 f) { return f.getBinding(); }
    static MMKV getMmkv(OrderProgressFragment2 f) { return f.getMmkv(); }
    /**
     * No other code in this file reads or writes platformId, pageSource or pageTarget, so any
     * value they hold comes from callers of these static accessors.
     */
    static String getPlatformId(OrderProgressFragment2 f) { return f.platformId; }
    static void setPlatformId(OrderProgressFragment2 f, String v) { f.platformId = v; }
    static String getPageSource(OrderProgressFragment2 f) { return f.pageSource; }
    static void setPageSource(OrderProgressFragment2 f, String v) { f.pageSource = v; }
    static String getPageTarget(OrderProgressFragment2 f) { return f.pageTarget; }
    static void setPageTarget(OrderProgressFragment2 f, String v) { f.pageTarget = v; }

    /**
     * Wall-clock time in milliseconds of the last click checked by isDoubleClick. It starts at 0,
     * so the first checked click is never treated as a double click. All debounced rows and
     * buttons of the adapter share this one value, so a tap on one row can block a quick tap on
     * another.
     */
    public long lastClickTime;

    /**
     * Created in initViews only while the fragment is added. The list callbacks call setItems on
     * it without a null check, so it must exist before any list response is handled.
     */
    public ProgressAdapter adapter;

    /**
     * Infinite rotation of the loading icon, started in initViews and cancelled in onDestroyView;
     * it stays null until initViews runs.
     */
    @Nullable
    public ObjectAnimator loadingAnimator;

    @NonNull
    public String platformId = "";

    @NonNull
    public String pageSource = "";

    @NonNull
    public String pageTarget = "";

    @Override
    @NonNull
    public ProgressHolder inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        return ProgressHolder.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        final ProgressHolder binding = getBinding();
        if (binding != null) {
            final SwipeRefreshLayout refreshLayout = binding.swipeRefresh;
            if (refreshLayout != null) {
                // Sets the colour of the pull-to-refresh spinner only; the refresh listener itself
                // is set later in bindListeners.
                refreshLayout.setColorSchemeColors(Color.parseColor("#FFD000"));
            }
        }

        // requireActivity throws when the fragment is not attached, so the layout manager and the
        // adapter are only set up inside this check.
        if (isAdded()) {
            final ProgressHolder valueBinding = getBinding();
            if (valueBinding != null) {
                final RecyclerView recyclerView = valueBinding.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                }
            }

            // The adapter keeps the activity as its context, and uses it for inflating rows, for
            // Glide and for some of its intents.
            adapter = new ProgressAdapter(requireActivity());

            final ProgressHolder contentBinding = getBinding();
            if (contentBinding != null) {
                final RecyclerView recyclerView = contentBinding.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                }
            }
        }

        final ProgressHolder binding2 = getBinding();
        final ImageView loadingImageView = binding2 != null ? binding2.loadingIcon : null;

        // With only one value given, the animator rotates from the view's current rotation to 360
        // degrees. A duration of 1000 ms and INFINITE repeats give one turn per second, and the
        // decelerate interpolator slows the spin near the end of each turn.
        loadingAnimator = ObjectAnimator.ofFloat(loadingImageView, "rotation", 360f);

        ObjectAnimator animator = loadingAnimator;
        assert animator != null;

        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        // This is the first load, made as soon as the view is built; later loads come from
        // onRefresh and from the flag checked in onResume.
        loadProgressList();
    }

    @Override
    public void bindListeners() {
        // Registers the fragment as the refresh listener, so a pull gesture ends in onRefresh and
        // then in loadProgressList.
        final ProgressHolder binding = getBinding();
        if (binding != null) {
            final SwipeRefreshLayout refreshLayout = binding.swipeRefresh;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(this);
            }
        }
    }

    /**
     * Row clicks are handled by listeners that the adapter sets on each row, so the fragment-level
     * click handler has nothing to do.
     */
    @Override
    public void onClick(@Nullable View v) {
        // no-op
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload is triggered by the ProgressQueryRefresh key in storage. The key is removed
        // before the reload.
        if (getMmkv().decodeBool("ProgressQueryRefresh", false)) {
            getMmkv().removeValueForKey("ProgressQueryRefresh");
            loadProgressList();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner shown by the pull gesture is stopped again in either network callback, or at
        // once in the else branch of loadProgressList when no request is sent.
        loadProgressList();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the infinite animation so it does not keep running against a view that
        // is being torn down.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Sends a request only when the fragment is added and checkProxy returns false. The filter
     * values status 3, version 1 and flagType 0 are serialised as one JSON string in a single form
     * parameter named data.
     */
    private final void loadProgressList() {
        if (isAdded() && !ToolUtils.INSTANCE.checkProxy(requireActivity())) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", 3);
                jsonObject.put("version", 1);
                jsonObject.put("flagType", 0);
                OkHttpUtils
                        .post()
                        .url("https://api.lending.example/v2/user/orderProgressList")
                        .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", jsonObject.toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(@NonNull Call request, @NonNull Exception e, int id) {
                                // Stopping the spinner is wrapped in its own try so that an error
                                // there cannot prevent the failure from being logged below.
                                try {
                                    final ProgressHolder binding = getBinding();
                                    if (binding != null) {
                                        final SwipeRefreshLayout refreshLayout = binding.swipeRefresh;
                                        if (refreshLayout != null) {
                                            refreshLayout.setRefreshing(false);
                                        }
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                                Logger.tag("apiProgressQueryError").e(String.valueOf(e));
                            }

                            @Override
                            public void onResponse(@Nullable String response, int id) {
                                // Both callbacks stop the spinner first, so pull-to-refresh ends
                                // whatever the outcome.
                                try {
                                    final ProgressHolder binding = getBinding();
                                    if (binding != null) {
                                        final SwipeRefreshLayout refreshLayout = binding.swipeRefresh;
                                        if (refreshLayout != null) {
                                            refreshLayout.setRefreshing(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Logger.log(Log.DEBUG, response);
                                // The body is parsed with Gson before any check. A status other
                                // than 1, 11, 12 or 13 matches no case, so the rows already shown
                                // stay as they are and no message appears.
                                final ProgressQueryBean bean = GsonHolder.getGson().fromJson(response, ProgressQueryBean.class);
                                switch (bean.getStatus()) {
                                    case 1 -> {
                                        // A successful but empty or null data list clears the rows
                                        // already shown.
                                        if (bean.getData() != null &&
                                                bean.getData().size() > 0) {
                                            // setItems stores the list object from the bean itself
                                            // and redraws every row.
                                            adapter.setItems(bean.getData());
                                        } else {
                                            adapter.setItems(new ArrayList<>());
                                        }
                                    }
                                    case 11, 12, 13 -> {
                                        // token no longer valid: log out and go back to the login screen
                                        if (isAdded()) {
                                            // Storage is cleared through LoginHelper before the
                                            // intent is built, so the login screen starts without
                                            // the old session.
                                            LoginHelper.logout(getMmkv());
                                            final Intent loginIntent = new Intent(requireActivity(), LoginAty.class);
                                            // The myFrom extra records which screen sent the user
                                            // to login.
                                            loginIntent.putExtra("myFrom", "进度查询已完成页token认证失效");
                                            // CLEAR_TASK only takes effect together with NEW_TASK;
                                            // together they empty the back stack, so Back from
                                            // login cannot return to this screen.
                                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(loginIntent);
                                        }
                                    }
                                }
                            }
                        });
            } catch (JSONException e) {
                // Any JSONException from building the request body is rethrown unchecked rather
                // than handled here.
                throw new RuntimeException(e);
            }
        } else if (getBinding() != null && getBinding().swipeRefresh != null) {
            getBinding().swipeRefresh.setRefreshing(false);
        }
    }

    // true when the previous click was less than 800 ms ago
    private final boolean isDoubleClick() {
        final long current = System.currentTimeMillis();
        final boolean isDoubleClick = current - lastClickTime < 800;
        // The timestamp is updated even when a double click is reported, so steady tapping keeps
        // being rejected. For example, taps at 0, 500 and 1000 ms: the first passes, the second
        // fails because 500 < 800, and the third fails because its gap is again 500 ms. A tap at
        // 1900 ms passes, since 900 ms have gone by.
        lastClickTime = current;
        return isDoubleClick;
    }

    /**
     * Shows the shared loading overlay, then posts the order id as a plain form parameter rather
     * than as JSON. Both callbacks hide the overlay before anything else.
     */
    private final void loadRepaymentPlan(String orderId) {
        final ProgressHolder binding = getBinding();
        if (binding != null) {
            final View overlay = binding.loadingView;
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
        }

        OkHttpUtils
                .post()
                .url("https://api.lending.example/v2/platform/thirdProduct/repayPlan")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("orderId", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(@NonNull Call request, @NonNull Exception e, int id) {
                        Logger.tag("getRepaymentPlanError").e(String.valueOf(e));
                        final ProgressHolder binding = getBinding();
                        if (binding != null) {
                            final View overlay = binding.loadingView;
                            if (overlay != null) {
                                overlay.setVisibility(View.GONE);
                            }
                        }
                        // The overlay is hidden even when the fragment has been detached, but the
                        // dialog needs requireActivity, so it is skipped in that case.
                        if (!isAdded()) {
                            return;
                        }
                        final ToastDialog toastDialog = new ToastDialog(requireActivity());
                        toastDialog.show("暂无还款计划", -1);
                        toastDialog.cancel();
                    }

                    @Override
                    public void onResponse(@Nullable String response, int id) {
                        Logger.log(Log.DEBUG, response);
                        final ProgressHolder binding = getBinding();
                        if (binding != null) {
                            final View overlay = binding.loadingView;
                            if (overlay != null) {
                                overlay.setVisibility(View.GONE);
                            }
                        }
                        if (!isAdded()) {
                            return;
                        }
                        // The status is a boxed Integer here. A null status is treated like any
                        // status other than 1 and falls to the branch that shows the server
                        // message.
                        final GetRepaymentPlanBean bean = GsonHolder.getGson().fromJson(response, GetRepaymentPlanBean.class);
                        final Integer statusCode = bean.getStatus();
                        // Status 1 with at least one plan entry opens the plan dialog, and status
                        // 1 with a null or empty list shows the no-plan message. Any other status
                        // shows the server's msg, and nothing is shown when msg is null.
                        if (statusCode != null && statusCode == 1) {
                            if (bean.getData() != null &&
                                    bean.getData().size() > 0) {
                                if (isAdded()) {
                                    // RepayPlanDialog reads the first entry of the list in its
                                    // onCreate, and the size check above ensures that entry
                                    // exists.
                                    new RepayPlanDialog(requireActivity(), bean.getData()).show();
                                }
                            } else {
                                final ToastDialog toastDialog = new ToastDialog(requireActivity());
                                toastDialog.show("暂无还款计划", -1);
                                toastDialog.cancel();
                            }
                        } else {
                            final ToastDialog toastDialog = new ToastDialog(requireActivity());
                            final String message = bean.getMsg();
                            if (message != null) {
                                toastDialog.show(message, -1);
                            }
                            toastDialog.cancel();
                        }
                    }
                });
    }

    /* ----------------- RecyclerView Adapter ----------------- */
    public final class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
        /**
         * Static bridges that let the callback classes reach the adapter's private request
         * methods. Within this file nothing calls them, so requestPlatformById and
         * requestEngineMatch run only through these. callEngineMatch passes on the JSONException
         * that requestEngineMatch declares.
         */
        static void callPlatformById(ProgressAdapter a, String id, String url, String userId, int type) { a.requestPlatformById(id, url, userId, type); }
        static void callEngineMatch(ProgressAdapter a, String id, int type) throws JSONException { a.requestEngineMatch(id, type); }

        @NonNull
        public final Context context;
        @NonNull
        public ArrayList<ProgressQueryBean.ProgressQueryModel> items;

        public ProgressAdapter(@NonNull Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        @NonNull
        @Override
        public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed only so the row gets its layout parameters; attachToRoot is
            // false because RecyclerView attaches the row itself.
            final ItemProgressNewBinding binding = ItemProgressNewBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ProgressViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
            // A platform type of 7 shows either the success block or the failure block, chosen by
            // nodeType. Any other platform type shows the full order row, chosen by orderStatus.
            // Each path sets the visibility of all three blocks, because a recycled holder may
            // still show another row's block.
            final ProgressQueryBean.ProgressQueryModel model = items.get(position);
            if (model.getPlatformType() == 7) {
                // Node types other than 6, 7 and 10 hide all three layouts, so a recycled holder
                // shows nothing of the previous row.
                switch (model.getNodeType()) {
                    case 6 -> {
                        try {
                            holder.getItemContainer().setVisibility(View.GONE);
                            holder.getSucceedLayout().setVisibility(View.VISIBLE);
                            holder.getFailedLayout().setVisibility(View.GONE);
                            holder.getSucceedTimeText().setText(model.getOrderCreateTime());
                            // The amount is not set here. requestModuleConfig starts an encrypted
                            // request whose CreditLineCallback receives this TextView to fill in
                            // later. If requestModuleConfig throws, the catch below only logs, and
                            // the status, term, button text and click listener set after it are
                            // skipped for this bind.
                            requestModuleConfig(holder.getSucceedMoneyText());
                            holder.getSucceedStatusText().setText("待提现");
                            holder.getSucceedStatusText().setTextColor(getResources().getColor(R.color.yellow));
                            // A null or empty loanStage shows a 12-month term, and any other value
                            // is shown as given; for example, loanStage "6" gives "期限 6个月".
                            holder.getSucceedTermText().setText(model.getLoanStage() == null || model.getLoanStage().length() == 0 ? "期限 12个月"
                                    : "期限 " + model.getLoanStage() + "个月");
                            holder.getGoText().setText("去提现 >>");
                            // The listener is replaced on every bind, so a recycled holder never
                            // keeps the previous row's action. The tap is debounced through
                            // isDoubleClick, and whereFrom 1 goes to the next screen.
                            holder.getSucceedLayout().setOnClickListener(v -> {
                                if (!isDoubleClick()) {
                                    Intent intent = new Intent(context, ObtainQuotaAty.class);
                                    intent.putExtra("whereFrom", 1);
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    case 7 -> {
                        try {
                            holder.getItemContainer().setVisibility(View.GONE);
                            holder.getSucceedLayout().setVisibility(View.GONE);
                            holder.getFailedLayout().setVisibility(View.VISIBLE);
                            holder.getFailedTimeText().setText(model.getOrderCreateTime());
                            // The failed block needs only the time and a fixed status label; no
                            // amount or term is shown.
                            holder.getFailedStatusText().setText("授信失败");
                            holder.getFailedLayout().setOnClickListener(v -> {
                                if (!isDoubleClick()) {
                                    // The click can arrive after the fragment has been detached,
                                    // so isAdded is checked before requireActivity.
                                    if (isAdded()) {
                                        startActivity(new Intent(requireActivity(), LoanFailureAty.class));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    case 10 -> {
                        try {
                            holder.getItemContainer().setVisibility(View.GONE);
                            holder.getSucceedLayout().setVisibility(View.VISIBLE);
                            holder.getFailedLayout().setVisibility(View.GONE);
                            holder.getSucceedTimeText().setText(model.getOrderCreateTime());
                            // Unlike node type 6, the amount comes straight from the model, so no
                            // request is made for it.
                            holder.getSucceedMoneyText().setText("¥" + model.getLoanAmount());
                            holder.getSucceedStatusText().setText("放款成功");
                            holder.getSucceedStatusText().setTextColor(getResources().getColor(R.color.green));
                            holder.getSucceedTermText().setText(model.getLoanStage() == null || model.getLoanStage().length() == 0 ? "期限 12个月"
                                    : "期限 " + model.getLoanStage() + "个月");
                            // Same layout as node type 6, but with a green paid-out status and a
                            // link that opens the loan query screen.
                            holder.getGoText().setText("查看还款计划 >>");
                            holder.getSucceedLayout().setOnClickListener(v -> {
                                if (!isDoubleClick()) {
                                    Intent intent = new Intent(context, LoanQueryAty.class);
                                    intent.putExtra("whereFrom", 1);
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    default -> {
                        holder.getItemContainer().setVisibility(View.GONE);
                        holder.getSucceedLayout().setVisibility(View.GONE);
                        holder.getFailedLayout().setVisibility(View.GONE);
                    }
                }
            } else {
                try {
                    // The container's click listener is cleared and the description block is shown
                    // again before the status switch. Only orderStatus 1 sets a container click,
                    // and only orderStatus 2 may hide the description. Resetting them here keeps a
                    // recycled holder from keeping another row's values.
                    holder.getItemContainer().setVisibility(View.VISIBLE);
                    holder.getItemContainer().setOnClickListener(null);
                    holder.getDescLayout().setVisibility(View.VISIBLE);
                    holder.getSucceedLayout().setVisibility(View.GONE);
                    holder.getFailedLayout().setVisibility(View.GONE);
                    // Glide.with throws for a destroyed activity, so the logo is loaded only while
                    // the fragment is added and its activity is alive. The logo path is appended
                    // to the API base URL, a placeholder is shown on error, and the corners are
                    // rounded by 5 dp converted to pixels.
                    if (isAdded() && !ToolUtils.INSTANCE.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                                .load(ApiConfig.getBaseUrl() + model.getViewLogo())
                                .error(R.drawable.iv_placeholder)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.INSTANCE.dpToPxInt(requireActivity(), 5))))
                                .into(holder.getLogoImage());
                    }
                    holder.getNameText().setText(model.getPlatformName());
                    holder.getTimeText().setText(model.getOrderCreateTime());
                    // Status values not listed below, such as 0 or 16, match no case. For those,
                    // the status label, description, quota and action button keep whatever the
                    // holder showed before.
                    switch (model.getOrderStatus()) {
                        case 1 -> {
                            holder.getStatusText().setText("已申请");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.gray88));
                            holder.getMiddleLayout().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("感谢您提供的资料，我们正在加急审核中");
                            // Only status 1 makes the whole row clickable. A tap that passes the
                            // debounce reports an analytics event and then opens the application
                            // screen with the row's platform id as productId.
                            holder.getItemContainer().setOnClickListener(v -> {
                                if (!isDoubleClick()) {
                                    ToolUtils.INSTANCE.reportEvent(requireActivity(), getMmkv(), 1, "多导航-放款进度", "", 2, "App首页", "e_o_prog", "e_apply", "page_name", "放款进度", "plat_name", model.getPlatformId());
                                    if (isAdded()) {
                                        final Intent intent = new Intent(requireActivity(), SuccessfulApplicationAty.class);
                                        intent.putExtra("productId", model.getPlatformId());
                                        startActivity(intent);
                                    }
                                }
                            });
                            // For status 1 the action button's visibility, text and listener come
                            // entirely from bindMoreProducts.
                            bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                        }
                        case 2 -> {
                            holder.getStatusText().setText("申请成功");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.green));
                            holder.getMiddleLayout().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            // The contact name and phone each get their label only when present.
                            // If both are missing the description block is hidden; otherwise they
                            // are joined with five spaces, so a name with no phone leaves the
                            // spaces at the end.
                            String empName = model.getViewContactName() == null || model.getViewContactName().length() == 0 ? "" : "客服经理：" + model.getViewContactName();
                            String empPhone = model.getViewContactInfo() == null || model.getViewContactInfo().length() == 0 ? "" : "客服电话：" + model.getViewContactInfo();
                            if (empName.length() == 0 && empPhone.length() == 0) {
                                holder.getDescLayout().setVisibility(View.GONE);
                            } else {
                                holder.getDescLayout().setVisibility(View.VISIBLE);
                                holder.getDescText().setText(empName + "     " + empPhone);
                            }
                            bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                        }
                        case 3 -> {
                            holder.getStatusText().setText("申请失败");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.red));
                            holder.getMiddleLayout().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("很遗憾，您的资料未审核通过");
                            bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                        }
                        case 4 -> {
                            holder.getStatusText().setText("审核中");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            // Quota text picks the first usable amount: extraLoanAmount if
                            // positive, else extraCreditAmount if positive, else viewQuotaMin
                            // times 10000, truncated to an int. For example, viewQuotaMin "0.5"
                            // shows 5000. A viewQuotaMin that is not a number makes
                            // Float.parseFloat throw, and the catch at the end of this branch
                            // hides the quota and action button and clears the description.
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            // The plan link is hidden in every status except 12, which shows it
                            // when repayBill is 1.
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("预计审核时间30分钟");
                            bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                        }
                        case 5 -> {
                            holder.getStatusText().setText("审核通过");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("恭喜您，你的资料已审核通过");
                            // This button is always shown for status 5. Its click goes straight to
                            // requestApplyResult without the isDoubleClick check, so each tap
                            // sends a new request.
                            holder.getActionButton().setVisibility(View.VISIBLE);
                            holder.getActionButton().setText("立即提现");
                            holder.getActionButton().setOnClickListener(v -> {
                                requestApplyResult(model.getPlatformId(), model.getOrderId());
                            });
                        }
                        case 6 -> {
                            holder.getStatusText().setText("审核拒绝");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.red));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("很遗憾，您的资料未审核通过");
                            holder.getActionButton().setVisibility(View.VISIBLE);
                            holder.getActionButton().setText("申请详情");
                            // Unlike statuses 5, 7 and 15, the details button is debounced and
                            // reports an analytics event before opening the result screen.
                            holder.getActionButton().setOnClickListener(v -> {
                                if (!isDoubleClick()) {
                                    ToolUtils.INSTANCE.reportEvent(requireActivity(), getMmkv(), 1, "多导航-放款进度", "", 2, "App首页", "e_o_prog", "e_apply", "page_name", "放款进度", "plat_name", model.getPlatformId());
                                    if (isAdded()) {
                                        final Intent intent = new Intent(requireActivity(), ApplicationResult3Aty.class);
                                        intent.putExtra("myFrom", "多导航-进度查询");
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                        // Statuses 7 and 15 share one layout and behave exactly alike.
                        case 7, 15 -> {
                            holder.getStatusText().setText("待签约");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("立即签约，可快速到账");
                            holder.getActionButton().setVisibility(View.VISIBLE);
                            holder.getActionButton().setText("立即提现");
                            holder.getActionButton().setOnClickListener(v -> {
                                requestApplyResult(model.getPlatformId(), model.getOrderId());
                            });
                        }
                        case 8 -> {
                            holder.getStatusText().setText("放款中");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("放款进行中，请您耐心等待");
                            bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                        }
                        case 9 -> {
                            holder.getStatusText().setText("已放款");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            // The outstanding total is shown only when unpaidAmount is a non-empty
                            // string; a null or empty value hides the line.
                            if (model.getUnpaidAmount() == null || model.getUnpaidAmount().length() == 0) {
                                holder.getReturnedText().setVisibility(View.GONE);
                            } else {
                                holder.getReturnedText().setVisibility(View.VISIBLE);
                                holder.getReturnedText().setText("待还总金额(元)：" + model.getUnpaidAmount());
                            }
                            holder.getDescText().setText("您申请的款项已下放，请您注意查收");
                            bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                        }
                        case 10 -> {
                            holder.getStatusText().setText("放款失败");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.red));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("很遗憾，您的资质未通过，请您尝试其他产品");
                            bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                        }
                        case 11 -> {
                            holder.getStatusText().setText("放款取消");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("您的放款已取消，感谢您的关注");
                            bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                        }
                        case 12 -> {
                            holder.getStatusText().setText("还款中");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            // The plan link is shown only when repayBill is exactly 1, and a null
                            // repayBill counts as not 1. The same test picks the button label
                            // below, but both labels lead to requestApplyResult.
                            holder.getPlanText().setVisibility(model.getRepayBill() != null && model.getRepayBill() == 1 ? View.VISIBLE : View.GONE);
                            if (model.getUnpaidAmount() == null || model.getUnpaidAmount().length() == 0) {
                                holder.getReturnedText().setVisibility(View.GONE);
                            } else {
                                holder.getReturnedText().setVisibility(View.VISIBLE);
                                holder.getReturnedText().setText("待还总金额(元)：" + model.getUnpaidAmount());
                            }
                            holder.getDescText().setText("本期账单已生成，请及时关注还款账单");
                            holder.getActionButton().setVisibility(View.VISIBLE);
                            holder.getActionButton().setText(model.getRepayBill() != null && model.getRepayBill() == 1 ? "查看账单" : "去还款");
                            // The listener is set even while the link is hidden, so showing the
                            // link later needs no extra wiring. A tap loads this row's repayment
                            // plan into the dialog.
                            holder.getPlanText().setOnClickListener(v -> {
                                loadRepaymentPlan(model.getOrderId());
                            });
                            holder.getActionButton().setOnClickListener(v -> {
                                requestApplyResult(model.getPlatformId(), model.getOrderId());
                            });
                        }
                        case 13 -> {
                            holder.getStatusText().setText("还款成功");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("太棒了，本期还款已完成");
                            // For statuses 13 and 14, a repayBill of 1 turns the action button
                            // into a bill link that calls requestApplyResult. Any other value
                            // hands the button to bindMoreProducts, which may hide it.
                            if (model.getRepayBill() != null && model.getRepayBill() == 1) {
                                holder.getActionButton().setVisibility(View.VISIBLE);
                                holder.getActionButton().setText("查看账单");
                                holder.getActionButton().setOnClickListener(v -> {
                                    requestApplyResult(model.getPlatformId(), model.getOrderId());
                                });
                            } else {
                                bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                            }
                        }
                        case 14 -> {
                            holder.getStatusText().setText("已结清");
                            holder.getStatusText().setTextColor(getResources().getColor(R.color.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setVisibility(View.VISIBLE);
                            holder.getQuotaText().setText(model.getExtraLoanAmount() == null || model.getExtraLoanAmount() <= 0 ? (model.getExtraCreditAmount() > 0 ? ("分期金额(元)：" + model.getExtraCreditAmount()) : ("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000))) : ("分期金额(元)：" + model.getExtraLoanAmount()));
                            holder.getPlanText().setVisibility(View.GONE);
                            holder.getReturnedText().setVisibility(View.GONE);
                            holder.getDescText().setText("您的账期已全部结清，信用分已提升，您还可以申请其他产品");
                            if (model.getRepayBill() != null && model.getRepayBill() == 1) {
                                holder.getActionButton().setVisibility(View.VISIBLE);
                                holder.getActionButton().setText("查看账单");
                                holder.getActionButton().setOnClickListener(v -> {
                                    requestApplyResult(model.getPlatformId(), model.getOrderId());
                                });
                            } else {
                                bindMoreProducts(holder.getActionButton(), model.getPlatformId());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.getQuotaText().setVisibility(View.GONE);
                    holder.getDescText().setText("");
                    holder.getActionButton().setVisibility(View.GONE);
                    holder.getActionButton().setOnClickListener(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Stores the caller's list object as is, without copying, and redraws every row. A list
         * passed here should not be changed afterwards unless the adapter is notified again.
         */
        public final void setItems(@NonNull ArrayList<ProgressQueryBean.ProgressQueryModel> l) {
            this.items = l;
            notifyDataSetChanged();
        }

        /* ---------------- ViewHolder ---------------- */
        public final class ProgressViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final LinearLayout itemContainer;

            @NonNull
            public final ImageView logoImage;

            @NonNull
            public final TextView nameText;

            @NonNull
            public final TextView statusText;

            @NonNull
            public final LinearLayout middleLayout;

            @NonNull
            public final TextView quotaText;

            @NonNull
            public final TextView planText;

            @NonNull
            public final TextView returnedText;

            @NonNull
            public final LinearLayout descLayout;

            @NonNull
            public final TextView descText;

            @NonNull
            public final TextView timeText;

            @NonNull
            public final TextView actionButton;

            @NonNull
            public final LinearLayout succeedLayout;

            @NonNull
            public final TextView succeedTimeText;

            @NonNull
            public final TextView succeedMoneyText;

            @NonNull
            public final TextView succeedStatusText;

            @NonNull
            public final TextView succeedTermText;

            @NonNull
            public final TextView goText;

            @NonNull
            public final LinearLayout failedLayout;

            @NonNull
            public final TextView failedTimeText;

            @NonNull
            public final TextView failedStatusText;

            public ProgressViewHolder(@NonNull ItemProgressNewBinding itemBinding) {
                // Each view is looked up from the binding once and kept in a final field, so binds
                // reuse these references. The fields fall into three groups: the full order row,
                // the success block and the failure block.
                super(itemBinding.getRoot());
                final LinearLayout all = itemBinding.all;
                this.itemContainer = all;

                final ImageView iv = itemBinding.iv;
                this.logoImage = iv;

                final TextView name = itemBinding.name;
                this.nameText = name;

                final TextView status = itemBinding.status;
                this.statusText = status;

                final LinearLayout middle = itemBinding.middle;
                this.middleLayout = middle;

                final TextView quota = itemBinding.quota;
                this.quotaText = quota;

                final TextView plan = itemBinding.plan;
                this.planText = plan;

                final TextView returned = itemBinding.returned;
                this.returnedText = returned;

                final LinearLayout llDes = itemBinding.llDes;
                this.descLayout = llDes;

                final TextView des = itemBinding.des;
                this.descText = des;

                final TextView time = itemBinding.time;
                this.timeText = time;

                final TextView button = itemBinding.button;
                this.actionButton = button;

                final LinearLayout succeed = itemBinding.succeed;
                this.succeedLayout = succeed;

                final TextView sTime = itemBinding.sTime;
                this.succeedTimeText = sTime;

                final TextView sMoney = itemBinding.sMoney;
                this.succeedMoneyText = sMoney;

                final TextView sStatus = itemBinding.sStatus;
                this.succeedStatusText = sStatus;

                final TextView sTerm = itemBinding.sTerm;
                this.succeedTermText = sTerm;

                final TextView go = itemBinding.go;
                this.goText = go;

                final LinearLayout failed = itemBinding.failed;
                this.failedLayout = failed;

                final TextView fTime = itemBinding.fTime;
                this.failedTimeText = fTime;

                final TextView fStatus = itemBinding.fStatus;
                this.failedStatusText = fStatus;
            }

            @NonNull
            public final LinearLayout getItemContainer() {
                return this.itemContainer;
            }

            @NonNull
            public final TextView getActionButton() {
                return this.actionButton;
            }

            @NonNull
            public final TextView getDescText() {
                return this.descText;
            }

            @NonNull
            public final TextView getFailedStatusText() {
                return this.failedStatusText;
            }

            @NonNull
            public final TextView getFailedTimeText() {
                return this.failedTimeText;
            }

            @NonNull
            public final LinearLayout getFailedLayout() {
                return this.failedLayout;
            }

            @NonNull
            public final TextView getGoText() {
                return this.goText;
            }

            @NonNull
            public final ImageView getLogoImage() {
                return this.logoImage;
            }

            @NonNull
            public final LinearLayout getDescLayout() {
                return this.descLayout;
            }

            @NonNull
            public final LinearLayout getMiddleLayout() {
                return this.middleLayout;
            }

            @NonNull
            public final TextView getNameText() {
                return this.nameText;
            }

            @NonNull
            public final TextView getPlanText() {
                return this.planText;
            }

            @NonNull
            public final TextView getQuotaText() {
                return this.quotaText;
            }

            @NonNull
            public final TextView getReturnedText() {
                return this.returnedText;
            }

            @NonNull
            public final TextView getSucceedMoneyText() {
                return this.succeedMoneyText;
            }

            @NonNull
            public final TextView getSucceedStatusText() {
                return this.succeedStatusText;
            }

            @NonNull
            public final TextView getSucceedTermText() {
                return this.succeedTermText;
            }

            @NonNull
            public final TextView getSucceedTimeText() {
                return this.succeedTimeText;
            }

            @NonNull
            public final TextView getStatusText() {
                return this.statusText;
            }

            @NonNull
            public final LinearLayout getSucceedLayout() {
                return this.succeedLayout;
            }

            @NonNull
            public final TextView getTimeText() {
                return this.timeText;
            }

        }
        /* ----------------- Helper Methods (IP/匹配规则/绑定等) ----------------- */

        private void requestPlatformById(String platId, String logoUrl, String userId, int nodeType) {
            // Posts the platform id as JSON in the data parameter with the stored bearer token.
            // OrderProgress2ProductDetailsCallback receives the fragment, the node type, the logo
            // URL, the platform id and the user id. A JSONException is rethrown unchecked.
            try {
                final JSONObject object = new JSONObject();
                object.put("id", platId);
                OkHttpUtils
                        .post()
                        .url("https://api.lending.example/v2/user/selectPlatformById")
                        .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", object.toString())
                        .build()
                        .execute(new OrderProgress2ProductDetailsCallback(OrderProgressFragment2.this, nodeType, logoUrl, platId, userId));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        private void requestEngineMatch(String productId, int nodeType) throws JSONException {
            // The body below needs requireActivity for the province, city and IP, so a detached
            // fragment returns without sending anything.
            if (!isAdded()) {
                return;
            }
            final JSONObject object = new JSONObject();
            object.put("appType", 2);
            object.put("showAttributes", productId);
            object.put("retNum", 1);
            object.put("flagType", 0);
            object.put("province", ToolUtils.INSTANCE.getProvince(requireActivity()));
            object.put("city", ToolUtils.INSTANCE.getCity(requireActivity()));
            object.put("ip", NetworkUtils.getIpAddress(requireActivity()));
            // The caller's node type is sent as ruleType, together with fixed values for appType,
            // retNum, flagType and showType. The response is handed to
            // OrderProgress2OnlineProductsCallback with both the fragment and this adapter.
            object.put("ruleType", nodeType);
            object.put("showType", 1);
            OkHttpUtils
                    .post()
                    .url("https://api.lending.example/v2/user/engineMatch")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", object.toString())
                    .build()
                    .execute(new OrderProgress2OnlineProductsCallback(OrderProgressFragment2.this, this));
        }

        private void requestMatchingRule() {
            try {
                final JSONObject object = new JSONObject();
                try {
                    // Showing the overlay is wrapped in its own try so that a failure there does
                    // not stop the request.
                    final ProgressHolder binding = getBinding();
                    if (binding != null) {
                        final View overlay = binding.loadingView;
                        if (overlay != null) {
                            overlay.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                object.put("client", "android");
                object.put("userId", getMmkv().decodeString("USER_ID", ""));
                object.put("showPosition", 6);
                String json = object.toString();
                // Android's JSONObject.toString escapes each forward slash as a backslash followed
                // by a slash. Removing every backslash undoes that before encryption, but it would
                // also drop any other backslash in the values.
                json = json.replace("\\", "");
                final byte[] key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
                // The body is encrypted with the key from CryptoUtils and sent with no
                // Authorization header. The user is identified only by USER_ID inside the body.
                // The response goes to OrderProgress2UserSmartMatchCallback.
                json = CryptoUtils.encrypt(json, key);
                OkHttpUtils
                        .post()
                        .url("https://api.lending.example/v2/user/engine/matchingUserRule")
                        .addParams("data", json)
                        .build()
                        .execute(new OrderProgress2UserSmartMatchCallback(OrderProgressFragment2.this, this));
            } catch (Exception e) {
                // Any exception, including one from encryption, is rethrown unchecked to the click
                // handler that called this method.
                throw new RuntimeException(e);
            }
        }

        /**
         * Shows the loading overlay, then asks the server for the result of the order on this
         * platform. LoanStateCallback receives the fragment, the adapter, the platform id and the
         * order id; nothing in this method hides the overlay again.
         */
        private void requestApplyResult(String platId, String orderId) {
            try {
                final ProgressHolder binding = getBinding();
                if (binding != null) {
                    final View overlay = binding.loadingView;
                    if (overlay != null) {
                        overlay.setVisibility(View.VISIBLE);
                    }
                }
                final JSONObject object = new JSONObject();
                object.put("id", platId);
                // A null or empty order id is sent as an empty string, but the callback below
                // still receives the original value, which may be null.
                object.put("orderId", orderId == null || orderId.length() == 0 ? "" : orderId);
                OkHttpUtils
                        .post()
                        .url("https://api.lending.example/v2/platform/applyResult")
                        .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", object.toString())
                        .build()
                        .execute(new LoanStateCallback(OrderProgressFragment2.this, this, platId, orderId));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Builds the same kind of encrypted body as requestMatchingRule, adding the channel id and
         * a moduleKey. CreditLineCallback receives the TextView to write into. The method declares
         * Exception, so its caller in onBindViewHolder has to catch it.
         */
        private void requestModuleConfig(TextView view) throws Exception {
            final JSONObject object = new JSONObject();
            object.put("client", "android");
            object.put("source", "1");
            object.put("userId", getMmkv().decodeString("USER_ID", ""));
            object.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            object.put("moduleKey", "creditExtension");
            String json = object.toString();
            json = json.replace("\\", "");
            final byte[] key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
            json = CryptoUtils.encrypt(json, key);
            OkHttpUtils
                    .post()
                    .url("https://api.lending.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", json)
                    .build()
                    .execute(new CreditLineCallback(view));
        }

        private void bindMoreProducts(TextView view, String productId) {
            // IS_RECOMMENDED defaults to false, so the button stays hidden until that flag has
            // been stored as true. When it is hidden, a listener left from an earlier bind can
            // stay on the button, but it cannot be tapped while gone.
            if (getMmkv().decodeBool("IS_RECOMMENDED", false)) {
                view.setVisibility(View.VISIBLE);
                view.setText("更多优质产品");
                view.setOnClickListener(v -> {
                    if (!isDoubleClick()) {
                        // The analytics event is reported before the request, and only for taps
                        // that pass the debounce.
                        ToolUtils.INSTANCE.reportEvent(requireActivity(), getMmkv(), 1, "多导航-放款进度", "更多优质产品点击", 2, "App首页", "e_o_prog", "e_btn", "btn_name", "更多优质产品", "plat_name", productId);
                        requestMatchingRule();
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Lists one row per term of the plan passed in by RepayPlanDialog. The list is kept as given
     * and is not reloaded.
     */
    public final class RepayPlanAdapter extends RecyclerView.Adapter<RepayPlanAdapter.RepayPlanViewHolder> {
        @NonNull
        public final Context context;

        @NonNull
        public final ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> planList;

        public RepayPlanAdapter(@NonNull Context context, @NonNull ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> list) {
            this.context = context;
            this.planList = list;
        }

        @NonNull
        @Override
        public RepayPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final RepayPlanItemBinding binding = RepayPlanItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new RepayPlanViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return planList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RepayPlanViewHolder holder, int position) {
            final GetRepaymentPlanBean.GetRepaymentPlanModel model = planList.get(position);
            // Term 1 is labelled as the first term, and any other term is shown as term over
            // total; for example, term 3 of 12 shows "3/12期".
            holder.getTermText().setText(model.getRepayTerm() == null || model.getRepayTerm() != 1 ? (model.getRepayTerm() + "/" + model.getTotalPhase() + "期") : "首期");
            // Only a termStatus of exactly 1 counts as repaid, and null or any other value shows
            // the unpaid style. The overdue label then appears only when overdueDays is above 0;
            // for example, 5 shows "已逾期5天".
            if (model.getTermStatus() == null || model.getTermStatus() != 1) {
                holder.getStatusText().setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_light_bac5));
                holder.getStatusText().setText("未还");
                holder.getStatusText().setTextColor(context.getResources().getColor(R.color.yellowDeep));
                if (model.getOverdueDays() != null && model.getOverdueDays() > 0) {
                    holder.getStatusOverText().setVisibility(View.VISIBLE);
                    holder.getStatusOverText().setText("已逾期" + model.getOverdueDays() + "天");
                } else {
                    holder.getStatusOverText().setVisibility(View.GONE);
                }
            } else {
                holder.getStatusText().setBackground(context.getResources().getDrawable(R.drawable.shape_gray_e8_bac5));
                holder.getStatusText().setText("已还");
                holder.getStatusText().setTextColor(context.getResources().getColor(R.color.grayAE));
                holder.getStatusOverText().setVisibility(View.GONE);
            }
            holder.getMoneyText().setText("¥" + model.getTotalAmt());
            holder.getTimeText().setText(model.getRepayLastDay());
            // Only the first row can include rightsCost, and only when that string is non-empty.
            // For example, principal 100, interest 5, rightsCost 20 and penalty "0" give "本金¥100 +
            // 息费¥5 + 权益¥20", because a fee is appended only when its string parses to more than 0.
            if (position == 0) {
                if (model.getRightsCost() == null || model.getRightsCost().length() == 0) {
                    String detail = "本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt();
                    // Float.parseFloat runs only on a non-empty string. A non-numeric value still
                    // throws NumberFormatException, which this method does not catch.
                    if ((model.getTermRetFint() != null && model.getTermRetFint().length() != 0 && Float.parseFloat(model.getTermRetFint()) > 0f)) {
                        detail += " + 罚息¥" + model.getTermRetFint();
                    }
                    if ((model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0 && Float.parseFloat(model.getTermServiceFee()) > 0f)) {
                        detail += " + 服务费¥" + model.getTermServiceFee();
                    }
                    if ((model.getLateFee() != null && model.getLateFee().length() != 0 && Float.parseFloat(model.getLateFee()) > 0f)) {
                        detail += " + 滞纳金" + model.getLateFee();
                    }
                    holder.getDesText().setText(detail);
                } else {
                    String detail = "本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt() + " + 权益¥" + model.getRightsCost();
                    if ((model.getTermRetFint() != null && model.getTermRetFint().length() != 0 && Float.parseFloat(model.getTermRetFint()) > 0f)) {
                        detail += " + 罚息¥" + model.getTermRetFint();
                    }
                    if ((model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0 && Float.parseFloat(model.getTermServiceFee()) > 0f)) {
                        detail += " + 服务费¥" + model.getTermServiceFee();
                    }
                    if ((model.getLateFee() != null && model.getLateFee().length() != 0 && Float.parseFloat(model.getLateFee()) > 0f)) {
                        detail += " + 滞纳金" + model.getLateFee();
                    }
                    holder.getDesText().setText(detail);
                }
            } else {
                // Rows after the first are built the same way but never include rightsCost.
                String detail = "本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt();
                if ((model.getTermRetFint() != null && model.getTermRetFint().length() != 0 && Float.parseFloat(model.getTermRetFint()) > 0f)) {
                    detail += " + 罚息¥" + model.getTermRetFint();
                }
                if ((model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0 && Float.parseFloat(model.getTermServiceFee()) > 0f)) {
                    detail += " + 服务费¥" + model.getTermServiceFee();
                }
                if ((model.getLateFee() != null && model.getLateFee().length() != 0 && Float.parseFloat(model.getLateFee()) > 0f)) {
                    detail += " + 滞纳金" + model.getLateFee();
                }
                holder.getDesText().setText(detail);
            }
        }

        public final class RepayPlanViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final TextView desText;

            @NonNull
            public final TextView moneyText;

            @NonNull
            public final TextView statusText;

            @NonNull
            public final TextView statusOverText;

            @NonNull
            public final TextView termText;

            @NonNull
            public final TextView timeText;

            /**
             * Keeps the six views of one plan row in final fields, so each bind uses them without
             * looking them up again.
             */
            public RepayPlanViewHolder(@NonNull RepayPlanItemBinding itemBinding) {
                super(itemBinding.getRoot());
                final TextView des = itemBinding.des;
                this.desText = des;

                final TextView money = itemBinding.money;
                this.moneyText = money;

                final TextView status = itemBinding.status;
                this.statusText = status;

                final TextView statusOver = itemBinding.statusOver;
                this.statusOverText = statusOver;

                final TextView term = itemBinding.term;
                this.termText = term;

                final TextView time = itemBinding.time;
                this.timeText = time;
            }

            @NonNull
            public final TextView getDesText() {
                return this.desText;
            }

            @NonNull
            public final TextView getMoneyText() {
                return this.moneyText;
            }

            @NonNull
            public final TextView getStatusText() {
                return this.statusText;
            }

            @NonNull
            public final TextView getStatusOverText() {
                return this.statusOverText;
            }

            @NonNull
            public final TextView getTermText() {
                return this.termText;
            }

            @NonNull
            public final TextView getTimeText() {
                return this.timeText;
            }

        }
    }

    public final class RepayPlanDialog extends Dialog {
        @NonNull
        public final Context context;

        @NonNull
        public final ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> planList;

        /**
         * Stays null until onCreate runs when the dialog is first shown.
         */
        public DialogRepayPlanBinding dialogBinding;

        public RepayPlanDialog(@NonNull Context context, @NonNull ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> list) {
            // The transparent dialog style is applied here, before onCreate sizes the window and
            // places it at the bottom.
            super(context, R.style.DialogTransparent);
            this.context = context;
            this.planList = list;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            dialogBinding = DialogRepayPlanBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());
            final Window window = getWindow();
            assert window != null;
            // The width is set to the full display width in pixels, and gravity BOTTOM with the
            // BottomDialog animations makes the dialog appear from the lower edge.
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            // The pay day is read from the first entry, so the list must not be empty.
            // loadRepaymentPlan opens the dialog only when the list has at least one entry.
            dialogBinding.payDay.setText("每月" + planList.get(0).getPayOfDay() + "日还款");
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            dialogBinding.recyclerView.setAdapter(new RepayPlanAdapter(context, planList));
            // Closing only dismisses the dialog; no request or list state depends on it.
            dialogBinding.close.setOnClickListener(v -> dismiss());
        }
    }
}
