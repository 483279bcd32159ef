/*
 * Shows the signed-in user's loan order progress as a pull-to-refresh list and lets each row open
 * follow-up screens or start further requests. initViews sets up the list, creates ProgressAdapter
 * and a spinning loading icon, then calls loadProgressList; its response fills the adapter through
 * setData, or logs the user out and opens login when the status is 11, 12 or 13. onBindViewHolder
 * picks one of three row layouts from platformType and nodeType, or from orderStatus, and wires
 * clicks to activities, applyResult, loadRepaymentPlan or requestMatchingRule. loadRepaymentPlan
 * opens RepaymentPlanDialog, which lists the plan through RepaymentPlanAdapter. Every request
 * reads the token or user id from the MMKV store, and one click timestamp shared by all rows backs
 * isRapidClick.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;
import com.tallelia.loan.R2;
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
import kotlin.text.StringsKt;

/**
 * The fragment is also the refresh listener, so bindListeners can register it directly and a pull
 * on refreshLayout lands in onRefresh.
 */
public final class ProgressQueryFragment2 extends BaseBindingFragment<ProgressHolder> implements SwipeRefreshLayout.OnRefreshListener {
    // Accessors the callbacks of this tab call.
    static ProgressHolder getBinding(ProgressQueryFragment2 f) { return f.getBinding(); }
    static MMKV getMmkv(ProgressQueryFragment2 f) { return f.getMmkv(); }
    /**
     * Outside callbacks store and read the chosen order, platform and product through these three
     * pairs; inside this class the three selection fields are touched only by these accessors.
     */
    static String getSelectedOrderId(ProgressQueryFragment2 f) { return f.selectedOrderId; }
    static void setSelectedOrderId(ProgressQueryFragment2 f, String v) { f.selectedOrderId = v; }
    static String getSelectedPlatformId(ProgressQueryFragment2 f) { return f.selectedPlatformId; }
    static void setSelectedPlatformId(ProgressQueryFragment2 f, String v) { f.selectedPlatformId = v; }
    static String getSelectedProductName(ProgressQueryFragment2 f) { return f.selectedProductName; }
    static void setSelectedProductName(ProgressQueryFragment2 f, String v) { f.selectedProductName = v; }

    /**
     * Created in initViews, and only when the fragment is attached at that moment; the
     * progress-list response writes rows into it through setData, so it has to exist before that
     * response arrives.
     */
    public ProgressAdapter adapter;
    /**
     * Wall-clock milliseconds of the last click checked by isRapidClick. It starts at 0, so the
     * first click after creation is never treated as rapid. One value serves every row, so a tap
     * on one row can swallow a quick tap on another row.
     */
    public long lastClickTime;
    /**
     * Endless rotation of the loading icon; started in initViews and canceled in onDestroyView,
     * which checks for null because initViews may not have run.
     */
    @Nullable
    public ObjectAnimator animator;
    /**
     * The three selection fields start as empty strings, so the NonNull contract holds before any
     * outside callback sets them.
     */
    @NonNull
    public String selectedOrderId = "";
    @NonNull
    public String selectedPlatformId = "";
    @NonNull
    public String selectedProductName = "";

    /**
     * Reports whether this click came less than 800 ms after the previous one, and records the
     * current time either way. Because the stamp also moves on rejected clicks, taps 700 ms apart
     * keep being rejected after the first: at 1000, 1700 and 2400 ms only the first passes. A
     * pause of at least 800 ms is needed before the next click goes through.
     */
    private final boolean isRapidClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean isRapid = currentClickTime - lastClickTime < 800;
        lastClickTime = currentClickTime;
        return isRapid;
    }

    /**
     * Requests the order progress list and hands it to the adapter. The refresh spinner is stopped
     * on every outcome: right away when nothing is sent, and at the start of both callbacks
     * otherwise. Besides initViews it is called by onRefresh and by onResume when the refresh flag
     * is set.
     */
    public final void loadProgressList() {
        try {
            // Nothing is requested when the fragment is detached or when ToolUtils.checkProxy
            // reports true for the activity. In that case the refresh spinner is stopped here.
            if (!isAdded() || ToolUtils.INSTANCE.checkProxy(requireActivity())) {
                ProgressHolder binding = getBinding();
                if (binding != null && binding.refreshLayout != null) {
                    binding.refreshLayout.setRefreshing(false);
                }
                return;
            }
            // The body is a fixed JSON object, serialized and sent as the single form parameter
            // named data; status, version and flagType are constants here and do not depend on any
            // row or user input.
            JSONObject requestBody = new JSONObject();
            requestBody.put("status", 4);
            requestBody.put("version", 1);
            requestBody.put("flagType", 0);
            // The bearer token is read from the MMKV TOKEN entry at send time, so a token stored
            // after login is picked up by the next refresh without recreating the fragment.
            OkHttpUtils.post().url("https://api.example/v2/user/orderProgressList")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", requestBody.toString())
                    .build()
                    .execute(new StringCallback() {
                        // A network failure only stops the spinner and logs the error; the adapter
                        // is not touched, so the rows already on screen stay.
                        @Override
                        public void onError(Call request, Exception error, int id) {
                            // Reaching the binding is wrapped so that any exception there is
                            // printed and the error below is still logged.
                            try {
                                ProgressHolder binding = getBinding();
                                if (binding != null && binding.refreshLayout != null) {
                                    binding.refreshLayout.setRefreshing(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger.tag("apiProgressQueryError").e(String.valueOf(error));
                        }

                        // Only status 1 with a non-empty data list changes the rows. A null or
                        // empty list returns without touching the adapter, so whatever rows were
                        // shown before remain on screen.
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProgressHolder binding = getBinding();
                                if (binding != null && binding.refreshLayout != null) {
                                    binding.refreshLayout.setRefreshing(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger.log(Log.DEBUG, response);
                            ProgressQueryBean bean = GsonHolder.getGson().fromJson(response, ProgressQueryBean.class);
                            // Statuses other than 1, 11, 12 and 13 reach the default case and do
                            // nothing beyond the spinner stop above.
                            int status = bean.getStatus();
                            if (status == 1) {
                                if (bean.getData() != null) {
                                    ArrayList<ProgressQueryBean.ProgressQueryModel> data = bean.getData();
                                    if (data.size() > 0) {
                                        // The adapter is read through the outer instance; it is
                                        // set only when initViews ran while the fragment was
                                        // attached.
                                        ProgressAdapter progressAdapter = ProgressQueryFragment2.this.adapter;
                                        ArrayList<ProgressQueryBean.ProgressQueryModel> data2 = bean.getData();
                                        progressAdapter.setData(data2);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            // Statuses 11, 12 and 13 share one branch that ends the session and
                            // sends the user to login.
                            switch (status) {
                                case 11:
                                case 12:
                                case 13:
                                    // The attach check guards requireActivity, which throws when
                                    // the fragment has no activity; a detached fragment simply
                                    // drops this response.
                                    if (ProgressQueryFragment2.this.isAdded()) {
                                        LoginHelper loginHelper = LoginHelper.INSTANCE;
                                        MMKV kvStore = ProgressQueryFragment2.this.getMmkv();
                                        loginHelper.logout(kvStore);
                                        Intent intent = new Intent(ProgressQueryFragment2.this.requireActivity(), LoginAty.class);
                                        // The myFrom extra carries a text naming this
                                        // completed-progress page and the token failure as the
                                        // place the user came from.
                                        intent.putExtra("myFrom", "进度查询已完成页token认证失效");
                                        // Together the two flags start login on a fresh task and
                                        // clear the existing back stack.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        ProgressQueryFragment2.this.startActivity(intent);
                                        return;
                                    }
                                    return;
                                default:
                                    return;
                            }
                        }
                    });
        } catch (Throwable th) {
            // JSONObject.put declares JSONException; rethrow passes any throwable on unchanged
            // without a throws clause on this method.
            throw rethrow(th);
        }
    }

    /**
     * Fetches the repayment plan for one order and shows it in RepaymentPlanDialog. It is called
     * from the plan text of a status 12 row with that row's order id. The loading view is shown
     * first and hidden at the start of both callbacks, before the attach check, so it is hidden
     * even when the fragment has been detached meanwhile.
     */
    public final void loadRepaymentPlan(String orderId) {
        ProgressHolder binding = getBinding();
        if (binding != null && binding.loadingView != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        // Unlike the progress list, the order id travels as its own form parameter rather than
        // inside a JSON data string.
        OkHttpUtils.post().url("https://api.example/v2/platform/thirdProduct/repayPlan")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("orderId", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception error, int id) {
                        // The error is logged before any view work, so it is recorded even when
                        // the fragment is gone.
                        Logger.tag("getRepaymentPlanError").e(String.valueOf(error));
                        ProgressHolder binding2 = getBinding();
                        if (binding2 != null && binding2.loadingView != null) {
                            binding2.loadingView.setVisibility(View.GONE);
                        }
                        // Past this point requireActivity is needed, so a detached fragment stops
                        // after hiding the loading view.
                        if (!ProgressQueryFragment2.this.isAdded()) {
                            return;
                        }
                        FragmentActivity requireActivity = ProgressQueryFragment2.this.requireActivity();
                        // A network error shows the fixed no-repayment-plan message (暂无还款计划),
                        // whatever the cause of the failure was.
                        ToastDialog toastDialog = new ToastDialog(requireActivity);
                        toastDialog.show("暂无还款计划", -1);
                        toastDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.DEBUG, response);
                        ProgressHolder binding2 = getBinding();
                        if (binding2 != null && binding2.loadingView != null) {
                            binding2.loadingView.setVisibility(View.GONE);
                        }
                        if (!ProgressQueryFragment2.this.isAdded()) {
                            return;
                        }
                        // Parsing waits until the attach check passes, so a response for a
                        // detached fragment is logged but never parsed.
                        GetRepaymentPlanBean bean = GsonHolder.getGson().fromJson(response, GetRepaymentPlanBean.class);
                        Integer status = bean.getStatus();
                        // The status is an Integer here; null counts as failure, just like any
                        // value other than 1. The server message is shown only when present; when
                        // it is null, show is skipped.
                        if (status == null || status.intValue() != 1) {
                            FragmentActivity requireActivity = ProgressQueryFragment2.this.requireActivity();
                            ToastDialog toastDialog = new ToastDialog(requireActivity);
                            String msg = bean.getMsg();
                            if (msg != null) {
                                toastDialog.show(msg, -1);
                            }
                            toastDialog.cancel();
                            return;
                        }
                        // A non-empty list is required before opening the dialog, because
                        // RepaymentPlanDialog builds its title from the first entry.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            if (ProgressQueryFragment2.this.isAdded()) {
                                RepaymentPlanDialog repaymentPlanDialog = ProgressQueryFragment2.this.new RepaymentPlanDialog(
                                        ProgressQueryFragment2.this.requireActivity(),
                                        bean.getData());
                                repaymentPlanDialog.show();
                            }
                            return;
                        }
                        // Status 1 with a null or empty list ends here and shows the same no-plan
                        // message as a network error.
                        FragmentActivity requireActivity = ProgressQueryFragment2.this.requireActivity();
                        ToastDialog toastDialog = new ToastDialog(requireActivity);
                        toastDialog.show("暂无还款计划", -1);
                        toastDialog.cancel();
                    }
                });
    }

    @Override
    @NonNull
    public ProgressHolder inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return ProgressHolder.inflate(inflater, container, false);
    }

    /**
     * Sets up the list and the loading animation, then starts the first load; it has to run before
     * the list response arrives, because the adapter is created here.
     */
    @Override
    public void initViews() {
        ProgressHolder binding = getBinding();
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FFD000"));
        }

        // List setup needs requireActivity, so it is skipped when the fragment is not attached; in
        // that case the layout manager is not set and adapter stays null.
        if (isAdded()) {
            ProgressHolder binding2 = getBinding();
            if (binding2 != null && binding2.recyclerView != null) {
                binding2.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            }
            FragmentActivity activity = requireActivity();
            // The adapter keeps this activity as its context for inflation, Glide loads and
            // intents.
            adapter = new ProgressAdapter(activity);
            ProgressHolder binding3 = getBinding();
            if (binding3 != null && binding3.recyclerView != null) {
                binding3.recyclerView.setAdapter(adapter);
            }
        }

        ProgressHolder binding4 = getBinding();
        // Given a single value, ofFloat animates rotation from the icon's current angle to 360
        // degrees; when the binding is null the target is null too.
        animator = ObjectAnimator.ofFloat(
                binding4 != null ? binding4.loadingIcon : null,
                "rotation",
                360.0f
        );
        ObjectAnimator objectAnimator = this.animator;
        // Each turn lasts 1000 ms and repeats without end, since -1 is ValueAnimator.INFINITE; the
        // decelerate interpolator slows every turn toward its end.
        objectAnimator.setDuration(1000L);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();

        // Loading starts only after the adapter exists, because the success callback writes into
        // it.
        loadProgressList();
    }

    @Override
    public void bindListeners() {
        // A pull on refreshLayout calls onRefresh on this fragment, which reloads the list.
        ProgressHolder binding = getBinding();
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onClick(@Nullable View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens on resume only when the store's ProgressQueryRefresh entry says so.
        // That entry is removed before the reload.
        if (getMmkv().decodeBool("ProgressQueryRefresh", false)) {
            getMmkv().removeValueForKey("ProgressQueryRefresh");
            loadProgressList();
        }
    }

    @Override
    public void onRefresh() {
        loadProgressList();
    }

    @Override
    public void onDestroyView() {
        // The animator repeats forever, so it has to be canceled here or it would keep running
        // after the view is destroyed.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroyView();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw
        // without a throws clause; the unchecked cast has no run-time effect and the original
        // throwable leaves unchanged. The return type lets callers write throw rethrow(th) so the
        // compiler sees that branch end.
        throw (T) thrown;
    }

    /**
     * Binds order progress rows and starts the requests behind their buttons. As an inner class it
     * reaches the fragment's binding, MMKV store, attach state and startActivity directly, and
     * most of its requests hand the fragment to their callback classes.
     */
    public final class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
        /**
         * Static entry points for callbacks outside this class: selectPlatform forwards to
         * fetchPlatformDetail and requestEngineMatch to requestEngineMatchRule, with the arguments
         * passed through in the same order.
         */
        static void selectPlatform(ProgressAdapter a, String id, String label, String extra, int type) { a.fetchPlatformDetail(id, label, extra, type); }
        static void requestEngineMatch(ProgressAdapter a, String id, int ruleType) throws JSONException { a.requestEngineMatchRule(id, ruleType); }

        @NonNull
        public final Context context;
        /**
         * Starts empty, so getItemCount is 0 before the first response; setData swaps in a new
         * list object rather than filling this one.
         */
        @NonNull
        public ArrayList<ProgressQueryBean.ProgressQueryModel> dataList;

        public ProgressAdapter(@NonNull Context context) {
            this.context = context;
            this.dataList = new ArrayList<>();
        }

        @Override
        @NonNull
        public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemProgressNewBinding binding = ItemProgressNewBinding
                    .inflate(LayoutInflater.from(context), parent, false);
            return new ProgressViewHolder(binding);
        }

        /**
         * Picks the row variant. Orders with platformType 7 use the compact succeed or failed
         * layout, chosen by nodeType; all others use the main item layout, driven by orderStatus.
         * Each branch sets the visibility of the three layouts itself, which matters because
         * holders are recycled between rows of different kinds.
         */
        @Override
        public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
            ProgressQueryBean.ProgressQueryModel item = dataList.get(position);
            ProgressQueryBean.ProgressQueryModel model = item;
            // Term label used when loanStage is null or empty; nodeType 6 and 10 both fall back to
            // it.
            String defaultTerm = "期限 12个月";
            String sb;
            String s;
            // Only nodeTypes 6, 7 and 10 are handled for platformType 7. Other node types hide
            // all three layouts.
            if (model.getPlatformType() == 7) {
                // nodeType 6 shows the succeed layout with a pending-withdrawal status (待提现) and a
                // link that opens ObtainQuotaAty with whereFrom 1.
                int nodeType = model.getNodeType();
                if (nodeType == 6) {
                    try {
                        holder.getItemLayout().setVisibility(View.GONE);
                        holder.getSucceedLayout().setVisibility(View.VISIBLE);
                        holder.getFailedLayout().setVisibility(View.GONE);

                        // No amount is written in this branch: the money TextView is handed to
                        // loadModuleConfig for its callback. loadModuleConfig declares Exception,
                        // which the catch below prints before returning.
                        holder.getSuccessTimeText().setText(model.getOrderCreateTime());

                        // 调用配置接口
                        loadModuleConfig(holder.getSuccessMoneyText());

                        holder.getSuccessStatusText().setText("待提现");
                        holder.getSuccessStatusText().setTextColor(getResources().getColor(R2.Color2.yellow));

                        // 期限
                        if (model.getLoanStage() == null || model.getLoanStage().length() == 0) {
                            sb = defaultTerm;
                        } else {
                            // For example loanStage "6" gives "期限 6个月"; null or empty falls back
                            // to the twelve-month default.
                            sb = "期限 " + model.getLoanStage() + "个月";
                        }
                        holder.getSuccessTermText().setText(sb);
                        holder.getGoText().setText("去提现 >>");
                        // The listener is replaced on every bind of this branch, so a recycled
                        // holder does not keep the previous row's target.
                        holder.getSucceedLayout().setOnClickListener(view -> {
                            if (!ProgressQueryFragment2.this.isRapidClick()) {
                                Intent intent = new Intent(context, ObtainQuotaAty.class);
                                intent.putExtra("whereFrom", 1);
                                ProgressQueryFragment2.this.startActivity(intent);
                            }
                        });
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (nodeType == 7) {
                    // nodeType 7 shows the failed layout with a credit-failure status (授信失败); the
                    // tap checks attach state first because it uses requireActivity to open
                    // LoanFailureAty.
                    try {
                        holder.getItemLayout().setVisibility(View.GONE);
                        holder.getSucceedLayout().setVisibility(View.GONE);
                        holder.getFailedLayout().setVisibility(View.VISIBLE);
                        holder.getFailedTimeText().setText(model.getOrderCreateTime());
                        holder.getFailedStatusText().setText("授信失败");
                        holder.getFailedLayout().setOnClickListener(view -> {
                            if (!ProgressQueryFragment2.this.isRapidClick() && ProgressQueryFragment2.this.isAdded()) {
                                ProgressQueryFragment2.this.startActivity(new Intent(requireActivity(), LoanFailureAty.class));
                            }
                        });
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else if (nodeType == 10) {
                    // nodeType 10 is the disbursed case (放款成功): unlike nodeType 6 the amount comes
                    // straight from loanAmount, and the link opens LoanQueryAty instead.
                    try {
                        holder.getItemLayout().setVisibility(View.GONE);
                        holder.getSucceedLayout().setVisibility(View.VISIBLE);
                        holder.getFailedLayout().setVisibility(View.GONE);
                        holder.getSuccessTimeText().setText(model.getOrderCreateTime());
                        // The amount is shown as sent, after a yen sign; loanAmount 5000 shows
                        // ¥5000.
                        holder.getSuccessMoneyText().setText("¥" + model.getLoanAmount());
                        holder.getSuccessStatusText().setText("放款成功");
                        holder.getSuccessStatusText().setTextColor(getResources().getColor(R2.Color2.green));

                        // 期限
                        if (model.getLoanStage() == null || model.getLoanStage().length() == 0) {
                            s = defaultTerm;
                        } else {
                            s = "期限 " + model.getLoanStage() + "个月";
                        }
                        holder.getSuccessTermText().setText(s);

                        holder.getGoText().setText("查看还款计划 >>");
                        holder.getSucceedLayout().setOnClickListener(view -> {
                            if (!ProgressQueryFragment2.this.isRapidClick()) {
                                Intent intent = new Intent(context, LoanQueryAty.class);
                                intent.putExtra("whereFrom", 1);
                                ProgressQueryFragment2.this.startActivity(intent);
                            }
                        });
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                holder.getItemLayout().setVisibility(View.GONE);
                holder.getSucceedLayout().setVisibility(View.GONE);
                holder.getFailedLayout().setVisibility(View.GONE);
                return;
            }

            try {
                // The item click is cleared because among the orderStatus cases only status 1 sets
                // one; without this a recycled holder would keep a status 1 row's handler. The
                // description layout is shown by default, and only status 2 may hide it again.
                holder.getItemLayout().setVisibility(View.VISIBLE);
                holder.getItemLayout().setOnClickListener(null);
                holder.getDescLayout().setVisibility(View.VISIBLE);
                holder.getSucceedLayout().setVisibility(View.GONE);
                holder.getFailedLayout().setVisibility(View.GONE);
                // The logo loads only while attached and while ToolUtils reports the activity as
                // not destroyed. The URL is the API base URL followed by the row's viewLogo path,
                // the placeholder drawable covers load errors, and the corner radius is 5 dp
                // converted to pixels for the current display.
                if (isAdded() && !ToolUtils.INSTANCE.isFragmentActivityDestroyed(requireActivity())) {
                    RequestBuilder<Drawable> apply = Glide.with(context)
                            .load(ApiConfig.INSTANCE.getBaseUrl() + model.getViewLogo())
                            .error(R2.Drawable2.iv_placeholder)
                            .apply(RequestOptions.bitmapTransform(
                                    new RoundedCorners(
                                            ToolUtils.INSTANCE.dpToPxInt(requireActivity(), 5)
                                    )
                            ));
                    apply.into(holder.getLogo());
                }

                holder.getNameText().setText(model.getPlatformName());
                holder.getTimeText().setText(model.getOrderCreateTime());

                // orderStatus selects the status text, its color and which middle lines appear. A
                // value without a case leaves the status-specific views as they were.
                int statusCode = model.getOrderStatus();
                switch (statusCode) {
                    case 1:
                        // Status 1 (已申请, applied) is the one case that makes the whole row
                        // clickable; a tap reports an analytics event with the platform id and
                        // opens SuccessfulApplicationAty with that id as productId.
                        holder.getStatusText().setText("已申请");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.gray88));
                        holder.getMiddleLayout().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("感谢您提供的资料，我们正在加急审核中");
                        holder.getItemLayout().setOnClickListener(view -> {
                            if (!ProgressQueryFragment2.this.isRapidClick()) {
                                ToolUtils.INSTANCE.reportEvent(requireActivity(), getMmkv(), 1, "多导航-申请进度", "", 2, "App首页", "e_o_prog", "e_apply", "page_name", "申请进度", "plat_name", model.getPlatformId());
                                if (isAdded()) {
                                    Intent intent = new Intent(requireActivity(), SuccessfulApplicationAty.class);
                                    intent.putExtra("productId", model.getPlatformId());
                                    startActivity(intent);
                                }
                            }
                        });
                        // Whether the button under the row shows at all depends on the
                        // IS_RECOMMENDED flag read in bindMoreProducts.
                        bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                        break;
                    case 2:
                        holder.getStatusText().setText("申请成功");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.green));
                        holder.getMiddleLayout().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);

                        // 客服经理
                        if (model.getViewContactName() != null && model.getViewContactName().length() != 0) {
                            sb = "客服经理：" + model.getViewContactName();
                        } else {
                            sb = "";
                        }

                        // 客服电话
                        if (model.getViewContactInfo() != null && model.getViewContactInfo().length() != 0) {
                            s = "客服电话：" + model.getViewContactInfo();
                        } else {
                            s = "";
                        }

                        // Each contact part is dropped when its text is null or empty, and with
                        // both dropped the description line is hidden. For example a manager name
                        // X and no phone gives "客服经理：X" followed by five spaces.
                        if (sb.length() == 0 && s.length() == 0) {
                            holder.getDescLayout().setVisibility(View.GONE);
                        } else {
                            holder.getDescLayout().setVisibility(View.VISIBLE);
                            holder.getDescText().setText(sb + "     " + s);
                        }
                        bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                        break;
                    case 3:
                        holder.getStatusText().setText("申请失败");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.red));
                        holder.getMiddleLayout().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("很遗憾，您的资料未审核通过");
                        bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                        break;
                    case 4:
                        holder.getStatusText().setText("审核中");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.gray88));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        // Amount fallback: extraLoanAmount when set and above 0, else
                        // extraCreditAmount when above 0, else viewQuotaMin parsed as a float,
                        // times 10000 and truncated to int. For example viewQuotaMin "1.5" shows
                        // 15000; a non-numeric value throws NumberFormatException, which the catch
                        // at the end of the method prints.
                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        // Statuses 4 to 11 and 13 to 15 hide the plan link; only status 12 may
                        // show it.
                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("预计审核时间30分钟");
                        bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                        break;
                    case 5:
                        // Status 5 (审核通过, approved) turns the button into a withdraw link that
                        // calls applyResult for this order instead of following the more-products
                        // flag.
                        holder.getStatusText().setText("审核通过");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.green));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        // Same amount fallback as status 4.
                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("恭喜您，你的资料已审核通过");
                        holder.getLogoView().setVisibility(View.VISIBLE);
                        holder.getLogoView().setText("立即提现");
                        holder.getLogoView().setOnClickListener(view -> applyResultClickHelper(model, view));
                        break;
                    case 6:
                        // Status 6 (审核拒绝, rejected) makes the button open ApplicationResult3Aty,
                        // after reporting the same analytics event that status 1 sends.
                        holder.getStatusText().setText("审核拒绝");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.red));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("很遗憾，您的资料未审核通过");
                        holder.getLogoView().setVisibility(View.VISIBLE);
                        holder.getLogoView().setText("申请详情");
                        holder.getLogoView().setOnClickListener(view -> {
                            if (!ProgressQueryFragment2.this.isRapidClick()) {
                                ToolUtils.INSTANCE.reportEvent(requireActivity(), getMmkv(), 1, "多导航-申请进度", "", 2, "App首页", "e_o_prog", "e_apply", "page_name", "申请进度", "plat_name", model.getPlatformId());
                                if (isAdded()) {
                                    Intent intent = new Intent(requireActivity(), ApplicationResult3Aty.class);
                                    intent.putExtra("myFrom", "多导航-进度查询");
                                    startActivity(intent);
                                }
                            }
                        });
                        break;
                    // Statuses 7 and 15 share one branch for awaiting signing (待签约), with the
                    // withdraw button calling applyResult as status 5 does.
                    case 7:
                    case 15:
                        holder.getStatusText().setText("待签约");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.green));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("立即签约，可快速到账");
                        holder.getLogoView().setVisibility(View.VISIBLE);
                        holder.getLogoView().setText("立即提现");
                        holder.getLogoView().setOnClickListener(view -> applyResultClickHelper(model, view));
                        break;
                    case 8:
                        // Status 8 (放款中, disbursing), like the failure and cancel statuses below,
                        // leaves the button to the more-products flag.
                        holder.getStatusText().setText("放款中");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.gray88));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("放款进行中，请您耐心等待");
                        bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                        break;
                    case 9:
                        holder.getStatusText().setText("已放款");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.green));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);

                        // The outstanding total shows only when unpaidAmount is non-empty, and its
                        // text is used as given; "1200.50" shows 待还总金额(元)：1200.50.
                        if (model.getUnpaidAmount() == null || model.getUnpaidAmount().length() == 0) {
                            holder.getReturnedText().setVisibility(View.GONE);
                        } else {
                            holder.getReturnedText().setVisibility(View.VISIBLE);
                            holder.getReturnedText().setText("待还总金额(元)：" + model.getUnpaidAmount());
                        }
                        holder.getDescText().setText("您申请的款项已下放，请您注意查收");
                        bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                        break;
                    case 10:
                        holder.getStatusText().setText("放款失败");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.red));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("很遗憾，您的资质未通过，请您尝试其他产品");
                        bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                        break;
                    case 11:
                        holder.getStatusText().setText("放款取消");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.gray88));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("您的放款已取消，感谢您的关注");
                        bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                        break;
                    case 12:
                        holder.getStatusText().setText("还款中");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.gray88));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        // repayBill 1 shows the plan link and labels the button 查看账单 (view bill);
                        // any other value, null included, hides the link and labels the button 去还款
                        // (go repay). The button calls applyResult either way.
                        holder.getPlanText().setVisibility(model.getRepayBill() != null && model.getRepayBill().intValue() == 1 ? View.VISIBLE : View.GONE);

                        if (model.getUnpaidAmount() == null || model.getUnpaidAmount().length() == 0) {
                            holder.getReturnedText().setVisibility(View.GONE);
                        } else {
                            holder.getReturnedText().setVisibility(View.VISIBLE);
                            holder.getReturnedText().setText("待还总金额(元)：" + model.getUnpaidAmount());
                        }
                        holder.getDescText().setText("本期账单已生成，请及时关注还款账单");
                        holder.getLogoView().setVisibility(View.VISIBLE);
                        holder.getLogoView().setText(model.getRepayBill() != null && model.getRepayBill().intValue() == 1 ? "查看账单" : "去还款");
                        // The plan listener is set even when the link is hidden; it loads the
                        // repayment plan for this row's order id.
                        holder.getPlanText().setOnClickListener(view -> ProgressQueryFragment2.this.loadRepaymentPlan(model.getOrderId()));
                        holder.getLogoView().setOnClickListener(view -> applyResultClickHelper(model, view));
                        break;
                    case 13:
                        holder.getStatusText().setText("还款成功");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.green));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("太棒了，本期还款已完成");

                        // Statuses 13 and 14 turn the button into a view-bill link calling
                        // applyResult only when repayBill is 1; otherwise the button follows
                        // bindMoreProducts.
                        if (model.getRepayBill() == null || model.getRepayBill().intValue() != 1) {
                            bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                            break;
                        } else {
                            holder.getLogoView().setVisibility(View.VISIBLE);
                            holder.getLogoView().setText("查看账单");
                            holder.getLogoView().setOnClickListener(view -> applyResultClickHelper(model, view));
                            break;
                        }
                    case 14:
                        holder.getStatusText().setText("已结清");
                        holder.getStatusText().setTextColor(getResources().getColor(R2.Color2.gray88));
                        holder.getMiddleLayout().setVisibility(View.VISIBLE);
                        holder.getQuotaText().setVisibility(View.VISIBLE);

                        sb = model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0
                                ? "分期金额(元)：" + model.getExtraLoanAmount()
                                : model.getExtraCreditAmount() > 0
                                ? "分期金额(元)：" + model.getExtraCreditAmount()
                                : "分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000.0f);
                        holder.getQuotaText().setText(sb);

                        holder.getPlanText().setVisibility(View.GONE);
                        holder.getReturnedText().setVisibility(View.GONE);
                        holder.getDescText().setText("您的账期已全部结清，信用分已提升，您还可以申请其他产品");

                        if (model.getRepayBill() == null || model.getRepayBill().intValue() != 1) {
                            bindMoreProducts(holder.getLogoView(), model.getPlatformId());
                            break;
                        } else {
                            holder.getLogoView().setVisibility(View.VISIBLE);
                            holder.getLogoView().setText("查看账单");
                            holder.getLogoView().setOnClickListener(view -> applyResultClickHelper(model, view));
                            break;
                        }
                }

            } catch (Exception e4) {
                // Any exception while binding is printed and swallowed, so the row keeps whatever
                // was set before the throw.
                e4.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return this.dataList.size();
        }

        /**
         * Keeps the given list object itself rather than a copy and rebinds every row, so later
         * changes made to that list appear on the next bind.
         */
        public final void setData(@NonNull ArrayList<ProgressQueryBean.ProgressQueryModel> list) {
            this.dataList = list;
            notifyDataSetChanged();
        }

        /**
         * Posts the platform id and order id to the apply-result endpoint after showing the
         * loading view. The response goes to ProgressQuery2ApiStateCallback, which receives the
         * fragment, this adapter and both ids.
         */
        public final void applyResult(String platformId, String orderId) {
            try {
                ProgressHolder progressHolder = getBinding();
                if (progressHolder != null && progressHolder.loadingView != null) {
                    progressHolder.loadingView.setVisibility(View.VISIBLE);
                }

                JSONObject requestBody = new JSONObject();
                requestBody.put("id", platformId);
                // A null or empty order id is sent as an empty string, so ("p1", null) produces
                // {"id":"p1","orderId":""}.
                requestBody.put("orderId", (orderId == null || orderId.length() == 0) ? "" : orderId);
                OkHttpUtils.post().url("https://api.example/v2/platform/applyResult")
                        .addHeader("Authorization", "Bearer " + ProgressQueryFragment2.this.getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", requestBody.toString())
                        .build().execute(new ProgressQuery2ApiStateCallback(
                                ProgressQueryFragment2.this,
                                this,
                                platformId,
                                orderId
                        ));
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Asks the module-config endpoint for the creditExtension module for the stored user and
         * channel, and hands the response to CreditAllocationCallback with the TextView to fill.
         * The body is encrypted and sent with no Authorization header, unlike the token-based
         * requests. The one caller in this class catches the declared Exception.
         */
        public final void loadModuleConfig(TextView textView) throws Exception {
            JSONObject requestData = new JSONObject();
            requestData.put("client", "android");
            requestData.put("source", "1");
            requestData.put("userId", getMmkv().decodeString("USER_ID", ""));
            requestData.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            requestData.put("moduleKey", "creditExtension");

            String jsonParam = requestData.toString();
            // JSONObject.toString escapes forward slashes as \/; every backslash is removed from
            // the JSON text before it is encrypted with the key from CryptoUtils.
            String encryptedParam = CryptoUtils.encrypt(
                    StringsKt.replace(jsonParam, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            OkHttpUtils.post().url("https://api.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", encryptedParam)
                    .build()
                    .execute(new CreditAllocationCallback(textView));
        }

        /**
         * Shows a more-products button when the MMKV flag IS_RECOMMENDED is true and hides it
         * otherwise, so a recycled row's earlier button label is either replaced or hidden.
         */
        public final void bindMoreProducts(TextView logoView, String platformId) {
            if (getMmkv().decodeBool("IS_RECOMMENDED", false)) {
                logoView.setVisibility(View.VISIBLE);
                logoView.setText("更多优质产品");
                logoView.setOnClickListener(view -> onMoreProductsClick(view, platformId));
            } else {
                logoView.setVisibility(View.GONE);
            }
        }

        /**
         * Debounced through isRapidClick; reports the click with the platform id and then starts
         * the matching-rule request. The view argument is not used.
         */
        private final void onMoreProductsClick(View view, String platformId) {
            if (!ProgressQueryFragment2.this.isRapidClick()) {
                ToolUtils.INSTANCE.reportEvent(
                        ProgressQueryFragment2.this.requireActivity(),
                        ProgressQueryFragment2.this.getMmkv(),
                        1,
                        "多导航-申请进度",
                        "更多优质产品点击",
                        2,
                        "App首页",
                        "e_o_prog",
                        "e_btn",
                        "btn_name",
                        "更多优质产品",
                        "plat_name",
                        platformId
                );
                requestMatchingRule();
            }
        }

        /**
         * Adapts applyResult to a click listener's shape; the clicked view is ignored and only the
         * row's platform and order ids are passed on.
         */
        private final void applyResultClickHelper(ProgressQueryBean.ProgressQueryModel progressQueryModel, View view) {
            applyResult(progressQueryModel.getPlatformId(), progressQueryModel.getOrderId());
        }

        /**
         * Looks up one platform by id and passes the result to
         * ProgressQuery2ProductDetailsCallback. The callback takes type, label, platformId and
         * extra in that order, which differs from this method's parameter order.
         */
        public final void fetchPlatformDetail(String platformId, String label, String extra, int type) {
            try {
                JSONObject requestBody = new JSONObject();
                requestBody.put("id", platformId);
                OkHttpUtils.post().url("https://api.example/v2/user/selectPlatformById")
                        .addHeader("Authorization", "Bearer " + ProgressQueryFragment2.this.getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", requestBody.toString())
                        .build()
                        .execute(new ProgressQuery2ProductDetailsCallback(ProgressQueryFragment2.this, type, label, platformId, extra));
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Asks the engine-match endpoint for products with the given showAttributes and ruleType.
         * Province, city and IP address come from the current activity, so nothing is sent while
         * the fragment is detached. Results go to OnlineProductsCallback with the fragment and
         * this adapter.
         */
        public final void requestEngineMatchRule(String showAttributes, int ruleType) throws JSONException {
            if (ProgressQueryFragment2.this.isAdded()) {
                JSONObject requestBody = new JSONObject();
                requestBody.put("appType", 2);
                requestBody.put("showAttributes", showAttributes);
                requestBody.put("retNum", 1);
                requestBody.put("flagType", 0);
                requestBody.put("province", ToolUtils.INSTANCE.getProvince(ProgressQueryFragment2.this.requireActivity()));
                requestBody.put("city", ToolUtils.INSTANCE.getCity(ProgressQueryFragment2.this.requireActivity()));
                requestBody.put("ip", NetworkUtils.getIpAddress(ProgressQueryFragment2.this.requireActivity()));
                requestBody.put("ruleType", ruleType);
                requestBody.put("showType", 1);
                OkHttpUtils.post()
                        .url("https://api.example/v2/user/engineMatch")
                        .addHeader("Authorization", "Bearer " + ProgressQueryFragment2.this.getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", requestBody.toString())
                        .build()
                        .execute(new OnlineProductsCallback(ProgressQueryFragment2.this, this));
            }
        }

        /**
         * Starts the more-products flow: shows the loading view, then posts the encrypted user id
         * and showPosition to the matching-user-rule endpoint, whose result goes to
         * ProgressQuery2UserSmartMatchCallback together with the fragment and this adapter.
         */
        public final void requestMatchingRule() {
            try {
                JSONObject requestBody = new JSONObject();
                // Showing the loading view sits in its own try, so a failure there is printed and
                // the request is still sent.
                try {
                    ProgressHolder binding = getBinding();
                    if (binding != null && binding.loadingView != null) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                requestBody.put("client", "android");
                requestBody.put("userId", getMmkv().decodeString("USER_ID", ""));
                requestBody.put("showPosition", 6);
                String str = requestBody.toString();
                // Same backslash removal and encryption as loadModuleConfig, and likewise sent
                // with no Authorization header.
                String encrypt = CryptoUtils.encrypt(StringsKt.replace(str, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
                OkHttpUtils.post()
                        .url("https://api.example/v2/user/engine/matchingUserRule")
                        .addParams("data", encrypt)
                        .build()
                        .execute(new ProgressQuery2UserSmartMatchCallback(ProgressQueryFragment2.this, this));
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        // Rethrows a checked exception without declaring it.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Works like the fragment's rethrow: the cast is unchecked, so the original throwable
            // leaves unchanged and undeclared.
            throw (T) thrown;
        }

        /**
         * Caches every view the three row variants use, taken once from the item binding so each
         * bind reads plain fields.
         */
        public final class ProgressViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final LinearLayout itemLayout;
            @NonNull
            public final ImageView logoView;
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
            public final TextView buttonText;
            @NonNull
            public final LinearLayout succeedLayout;
            @NonNull
            public final TextView successTimeText;
            @NonNull
            public final TextView successMoneyText;
            @NonNull
            public final TextView successStatusText;
            @NonNull
            public final TextView successTermText;
            @NonNull
            public final TextView goText;
            @NonNull
            public final LinearLayout failedLayout;
            @NonNull
            public final TextView failedTimeText;
            @NonNull
            public final TextView failedStatusText;

            /**
             * Copies each view from the generated binding into a final field; the binding object
             * itself is not kept.
             */
            public ProgressViewHolder(@NonNull ItemProgressNewBinding itemBinding) {
                super(itemBinding.getRoot());
                LinearLayout all = itemBinding.all;
                this.itemLayout = all;
                ImageView iv = itemBinding.iv;
                this.logoView = iv;
                TextView name = itemBinding.name;
                this.nameText = name;
                TextView status = itemBinding.status;
                this.statusText = status;
                LinearLayout middle = itemBinding.middle;
                this.middleLayout = middle;
                TextView quota = itemBinding.quota;
                this.quotaText = quota;
                TextView plan = itemBinding.plan;
                this.planText = plan;
                TextView returned = itemBinding.returned;
                this.returnedText = returned;
                LinearLayout llDes = itemBinding.llDes;
                this.descLayout = llDes;
                TextView des = itemBinding.des;
                this.descText = des;
                TextView time = itemBinding.time;
                this.timeText = time;
                TextView button = itemBinding.button;
                this.buttonText = button;
                LinearLayout succeed = itemBinding.succeed;
                this.succeedLayout = succeed;
                TextView sTime = itemBinding.sTime;
                this.successTimeText = sTime;
                TextView sMoney = itemBinding.sMoney;
                this.successMoneyText = sMoney;
                TextView sStatus = itemBinding.sStatus;
                this.successStatusText = sStatus;
                TextView sTerm = itemBinding.sTerm;
                this.successTermText = sTerm;
                TextView go = itemBinding.go;
                this.goText = go;
                LinearLayout failed = itemBinding.failed;
                this.failedLayout = failed;
                TextView fTime = itemBinding.fTime;
                this.failedTimeText = fTime;
                TextView fStatus = itemBinding.fStatus;
                this.failedStatusText = fStatus;
            }

            @NonNull
            public final LinearLayout getItemLayout() {
                return this.itemLayout;
            }

            @NonNull
            public final ImageView getLogo() {
                return this.logoView;
            }

            @NonNull
            public final TextView getNameText() {
                return this.nameText;
            }

            @NonNull
            public final TextView getStatusText() {
                return this.statusText;
            }

            @NonNull
            public final LinearLayout getMiddleLayout() {
                return this.middleLayout;
            }

            @NonNull
            public final TextView getQuotaText() {
                return this.quotaText;
            }

            @NonNull
            public final TextView getPlanText() {
                return this.planText;
            }

            @NonNull
            public final TextView getReturnedText() {
                return this.returnedText;
            }

            @NonNull
            public final LinearLayout getDescLayout() {
                return this.descLayout;
            }

            @NonNull
            public final TextView getDescText() {
                return this.descText;
            }

            @NonNull
            public final TextView getTimeText() {
                return this.timeText;
            }

            /**
             * Despite its name this returns buttonText, the row's action button; the logo image
             * comes from getLogo.
             */
            @NonNull
            public final TextView getLogoView() {
                return this.buttonText;
            }

            @NonNull
            public final LinearLayout getSucceedLayout() {
                return this.succeedLayout;
            }

            @NonNull
            public final TextView getSuccessTimeText() {
                return this.successTimeText;
            }

            @NonNull
            public final TextView getSuccessMoneyText() {
                return this.successMoneyText;
            }

            @NonNull
            public final TextView getSuccessStatusText() {
                return this.successStatusText;
            }

            @NonNull
            public final TextView getSuccessTermText() {
                return this.successTermText;
            }

            @NonNull
            public final TextView getGoText() {
                return this.goText;
            }

            @NonNull
            public final LinearLayout getFailedLayout() {
                return this.failedLayout;
            }

            @NonNull
            public final TextView getFailedTimeText() {
                return this.failedTimeText;
            }

            @NonNull
            public final TextView getFailedStatusText() {
                return this.failedStatusText;
            }
        }
    }

    /**
     * Lists repayment periods inside RepaymentPlanDialog; it keeps the list it is given and does
     * not change it.
     */
    public final class RepaymentPlanAdapter extends RecyclerView.Adapter<RepaymentPlanAdapter.RepaymentViewHolder> {
        @NonNull
        public final Context context;
        @NonNull
        public final ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> list;

        public RepaymentPlanAdapter(@NonNull Context context, @NonNull ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        @NonNull
        public RepaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            RepaymentItemBinding binding = RepaymentItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
            return new RepaymentViewHolder(binding);
        }

        /**
         * Fills one period: a term label, a paid or unpaid badge with an optional overdue line,
         * the amount, the due day and a fee breakdown. The row at position 0 also lists the rights
         * cost when present.
         */
        @Override
        public void onBindViewHolder(@NonNull RepaymentViewHolder holder, int i) {
            String str;
            GetRepaymentPlanBean.GetRepaymentPlanModel item = this.list.get(i);
            GetRepaymentPlanBean.GetRepaymentPlanModel model = item;
            TextView textView = holder.getTermText();
            Integer repayTerm = model.getRepayTerm();
            // Period 1 is labeled 首期 (first period); others read current/total, so repayTerm 3
            // with totalPhase 12 gives "3/12期".
            if (repayTerm != null && repayTerm.intValue() == 1) {
                str = "首期";
            } else {
                Integer currentTerm = model.getRepayTerm();
                Integer totalPhase = model.getTotalPhase();
                str = currentTerm + "/" + totalPhase + "期";
            }
            textView.setText(str);

            Integer termStatus = model.getTermStatus();
            boolean isOverdue = false;
            // termStatus 1 means paid (已还), with a gray badge and no overdue line; any other
            // value, null included, shows unpaid (未还) in yellow.
            if (termStatus != null && termStatus.intValue() == 1) {
                holder.getStatusText().setBackground(this.context.getResources().getDrawable(R2.Drawable2.shape_gray_e8_bac5));
                holder.getStatusText().setText("已还");
                holder.getStatusText().setTextColor(this.context.getResources().getColor(R2.Color2.grayAE));
                holder.getStatusOverText().setVisibility(View.GONE);
            } else {
                holder.getStatusText().setBackground(this.context.getResources().getDrawable(R2.Drawable2.shape_yellow_light_bac5));
                holder.getStatusText().setText("未还");
                holder.getStatusText().setTextColor(this.context.getResources().getColor(R2.Color2.yellowDeep));
                // The overdue line needs overdueDays above 0, so null or 0 hides it, while 5 shows
                // "已逾期5天".
                if (model.getOverdueDays() != null) {
                    Integer overdueDays = model.getOverdueDays();
                    if (overdueDays.intValue() > 0) {
                        isOverdue = true;
                    }
                }
                if (isOverdue) {
                    holder.getStatusOverText().setVisibility(View.VISIBLE);
                    holder.getStatusOverText().setText("已逾期" + model.getOverdueDays() + "天");
                } else {
                    holder.getStatusOverText().setVisibility(View.GONE);
                }
            }
            // The period amount and due day are shown as sent; totalAmt 1020 shows ¥1020.
            holder.getMoneyText().setText("¥" + model.getTotalAmt());
            holder.getTimeText().setText(model.getRepayLastDay());
            // Only the first row may add the rights cost after principal and interest. Penalty
            // interest, service fee and late fee each follow only when their text parses to more
            // than 0: with principal 1000, interest 20, penalty "0" and fee "5" the line reads
            // 本金¥1000 + 息费¥20 + 服务费¥5. The late fee is appended without a yen sign.
            if (i == 0) {
                if (model.getRightsCost() == null || model.getRightsCost().length() == 0) {
                    holder.getDesText().setText("本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt());
                    if (model.getTermRetFint() != null && model.getTermRetFint().length() != 0) {
                        String termRetFint = model.getTermRetFint();
                        if (Float.parseFloat(termRetFint) > 0.0f) {
                            holder.getDesText().append(" + 罚息¥" + model.getTermRetFint());
                        }
                    }
                    if (model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0) {
                        String termServiceFee = model.getTermServiceFee();
                        if (Float.parseFloat(termServiceFee) > 0.0f) {
                            holder.getDesText().append(" + 服务费¥" + model.getTermServiceFee());
                        }
                    }
                    if (model.getLateFee() != null && model.getLateFee().length() != 0) {
                        String lateFee = model.getLateFee();
                        if (Float.parseFloat(lateFee) > 0.0f) {
                            holder.getDesText().append(" + 滞纳金" + model.getLateFee());
                            // The returns in this branch only end the method; nothing follows the
                            // breakdown.
                            return;
                        }
                        return;
                    }
                    return;
                }
                // With a rights cost the base line has three parts, for example 本金¥1000 + 息费¥20 +
                // 权益¥30, followed by the same optional fees.
                holder.getDesText().setText("本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt() + " + 权益¥" + model.getRightsCost());
                if (model.getTermRetFint() != null && model.getTermRetFint().length() != 0) {
                    String termRetFint2 = model.getTermRetFint();
                    if (Float.parseFloat(termRetFint2) > 0.0f) {
                        holder.getDesText().append(" + 罚息¥" + model.getTermRetFint());
                    }
                }
                if (model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0) {
                    String termServiceFee2 = model.getTermServiceFee();
                    if (Float.parseFloat(termServiceFee2) > 0.0f) {
                        holder.getDesText().append(" + 服务费¥" + model.getTermServiceFee());
                    }
                }
                if (model.getLateFee() != null && model.getLateFee().length() != 0) {
                    String lateFee2 = model.getLateFee();
                    if (Float.parseFloat(lateFee2) > 0.0f) {
                        holder.getDesText().append(" + 滞纳金" + model.getLateFee());
                        return;
                    }
                    return;
                }
                return;
            }
            // Rows after the first never show the rights cost, even when their period carries one.
            holder.getDesText().setText("本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt());
            if (model.getTermRetFint() != null && model.getTermRetFint().length() != 0) {
                String termRetFint3 = model.getTermRetFint();
                if (Float.parseFloat(termRetFint3) > 0.0f) {
                    holder.getDesText().append(" + 罚息¥" + model.getTermRetFint());
                }
            }
            if (model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0) {
                String termServiceFee3 = model.getTermServiceFee();
                if (Float.parseFloat(termServiceFee3) > 0.0f) {
                    holder.getDesText().append(" + 服务费¥" + model.getTermServiceFee());
                }
            }
            if (model.getLateFee() != null && model.getLateFee().length() != 0) {
                String lateFee3 = model.getLateFee();
                if (Float.parseFloat(lateFee3) > 0.0f) {
                    holder.getDesText().append(" + 滞纳金" + model.getLateFee());
                }
            }
        }

        @Override
        public int getItemCount() {
            return this.list.size();
        }

        /**
         * Holds the six text views of a period row, copied from the binding once.
         */
        public final class RepaymentViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final TextView termText;
            @NonNull
            public final TextView statusText;
            @NonNull
            public final TextView statusOverText;
            @NonNull
            public final TextView moneyText;
            @NonNull
            public final TextView timeText;
            @NonNull
            public final TextView desText;

            public RepaymentViewHolder(@NonNull RepaymentItemBinding itemBinding) {
                super(itemBinding.getRoot());
                TextView term = itemBinding.term;
                this.termText = term;
                TextView status = itemBinding.status;
                this.statusText = status;
                TextView statusOver = itemBinding.statusOver;
                this.statusOverText = statusOver;
                TextView money = itemBinding.money;
                this.moneyText = money;
                TextView time = itemBinding.time;
                this.timeText = time;
                TextView des = itemBinding.des;
                this.desText = des;
            }

            @NonNull
            public final TextView getTermText() {
                return this.termText;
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
            public final TextView getMoneyText() {
                return this.moneyText;
            }

            @NonNull
            public final TextView getTimeText() {
                return this.timeText;
            }

            @NonNull
            public final TextView getDesText() {
                return this.desText;
            }
        }
    }

    /**
     * Shows a repayment plan list in a full-width window using the BottomDialog window animation;
     * the list must be non-empty because onCreate reads its first entry.
     */
    public final class RepaymentPlanDialog extends Dialog {
        public RepaymentDialogBinding dialogBinding;
        @NonNull
        public final Context context;
        @NonNull
        public final ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> list;

        public RepaymentPlanDialog(@NonNull Context context, @NonNull ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> list) {
            // The DialogTransparent style is applied through the two-argument Dialog constructor.
            super(context, R2.Style.DialogTransparent);
            this.context = context;
            this.list = list;
        }

        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);

            // The layout is inflated in onCreate, so dialogBinding stays null until the first show
            // creates the dialog.
            this.dialogBinding = RepaymentDialogBinding.inflate(getLayoutInflater());
            setContentView(this.dialogBinding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is set to the full display width in pixels, and gravity 80 plus the
            // BottomDialog animation are applied to the same window.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(layoutParams);
            window.setGravity(80);
            window.setWindowAnimations(R2.Style.BottomDialog);

            // The title uses the first entry's payOfDay, so 15 gives 每月15日还款; loadRepaymentPlan
            // checks the size so this entry exists.
            this.dialogBinding.title.setText("每月" + list.get(0).getPayOfDay() + "日还款");

            this.dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.dialogBinding.recyclerView.setAdapter(new RepaymentPlanAdapter(context, list));

            // The close button only dismisses; nothing is reloaded afterwards.
            this.dialogBinding.closeButton.setOnClickListener(view -> {
                dismiss();
            });
        }
    }
}
