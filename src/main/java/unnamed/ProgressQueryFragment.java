/*
 * Shows the user's loan-order progress as a swipe-refreshable RecyclerView and runs the follow-up
 * requests that each row's taps can start. initViews builds the list and adapter, starts a looping
 * icon rotation and calls loadProgressList, which posts to the order-progress endpoint with the
 * token stored in MMKV. A status 1 reply replaces the adapter's rows, and statuses 11–13 clear the
 * session and restart at the login screen. ProgressAdapter picks one of three card layouts per row
 * from platformType, nodeType and orderStatus, and its buttons call fetchApplyResult,
 * fetchRepaymentPlan, fetchModuleConfig or fetchMatchingRules, whose replies go to separate
 * callback objects or to RepaymentPlanDialog. Several taps share one 800 ms debounce through
 * lastClickTime, and an MMKV flag checked in onResume triggers a one-time reload.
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
import com.google.gson.Gson;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.text.StringsKt;
import com.tencent.mmkv.MMKV;

/**
 * 进度查询
 */
public final class ProgressQueryFragment extends BaseBindingFragment<ProgressHolder> implements SwipeRefreshLayout.OnRefreshListener {
    // Accessors the callbacks of this tab call.
    static ProgressHolder getBinding(ProgressQueryFragment f) { return f.getBinding(); }
    static MMKV getMmkv(ProgressQueryFragment f) { return f.getMmkv(); }
    /**
     * The three pending* fields start as empty strings and are read and written only through these
     * static get/set accessors; no other method of this class touches them.
     */
    static String getPendingOrderId(ProgressQueryFragment f) { return f.pendingOrderId; }
    static void setPendingOrderId(ProgressQueryFragment f, String v) { f.pendingOrderId = v; }
    static String getPendingPlatformId(ProgressQueryFragment f) { return f.pendingPlatformId; }
    static void setPendingPlatformId(ProgressQueryFragment f, String v) { f.pendingPlatformId = v; }
    static String getPendingProductName(ProgressQueryFragment f) { return f.pendingProductName; }
    static void setPendingProductName(ProgressQueryFragment f, String v) { f.pendingProductName = v; }


    /**
     * Time in milliseconds of the last tap that isRapidClick saw. It is one value for the whole
     * fragment, so a tap on one row can be rejected because of a recent tap on a different row or
     * button.
     */
    public long lastClickTime;
    @NonNull
    public String pendingOrderId = "";
    @NonNull
    public String pendingPlatformId = "";
    @NonNull
    public String pendingProductName = "";
    /**
     * 列表控件
     */
    public ProgressAdapter adapter;
    // 动画对象
    @Nullable
    public ObjectAnimator rotationAnimator;

    /**
     * Passes attachToParent false, so the returned root is not yet added to container and the
     * caller decides where it goes.
     */
    @Override
    public @NonNull ProgressHolder inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return ProgressHolder.inflate(inflater, container, false);
    }

    /**
     * Setup runs in a fixed order: spinner colour, then layout manager and adapter, then the icon
     * animation, and the first load last. When the fragment is not added, no adapter is created,
     * but loadProgressList then also returns at once, so no reply from this path ever reaches a
     * null adapter.
     */
    @Override
    public void initViews() {
        // Each binding access is guarded for a null binding or a null view, so a call made before
        // inflation or after the view is gone does nothing instead of throwing.
        if (getBinding() != null && getBinding().refreshLayout != null) {
            getBinding().refreshLayout.setColorSchemeColors(Color.parseColor("#FFD000"));
        }

        // requireActivity throws when the fragment is not attached to an activity, hence the
        // isAdded guard around creating the layout manager and adapter.
        if (isAdded()) {
            // 动态设置recyclerView布局
            if (getBinding() != null && getBinding().recyclerView != null) {
                getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            }
            adapter = new ProgressAdapter(requireActivity());
            if (getBinding() != null && getBinding().recyclerView != null) {
                getBinding().recyclerView.setAdapter(adapter);
            }
        }

        // ofFloat with one value animates rotation from the view's current rotation to 360
        // degrees. With INFINITE repeat and the default restart mode, each 1000 ms cycle starts
        // again from the beginning and slows toward the end of the turn because of the
        // DecelerateInterpolator. Nothing in the load callbacks stops it; only onDestroyView
        // cancels it.
        rotationAnimator = ObjectAnimator.ofFloat(getBinding() != null ? getBinding().refreshIcon : null, "rotation", 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();

        // First fetch of the list. Later fetches come from a pull-to-refresh gesture through
        // onRefresh, or from onResume when the ProgressQueryRefresh flag is set.
        loadProgressList();
    }

    /**
     * Registers this fragment as the swipe listener, which routes a pull-to-refresh gesture into
     * onRefresh and from there into loadProgressList.
     */
    @Override
    public void bindListeners() {
        if (getBinding() != null && getBinding().refreshLayout != null) {
            getBinding().refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Left empty: every tap on this screen is handled by a listener that onBindViewHolder or
     * bindRecommendButton attaches to a row view.
     */
    @Override
    public void onClick(@Nullable View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on resume only when decodeBool returns true for the
        // "ProgressQueryRefresh" key, which is removed before the reload starts.
        if (getMmkv().decodeBool("ProgressQueryRefresh", false)) {
            getMmkv().removeValueForKey("ProgressQueryRefresh");
            loadProgressList();
        }
    }

    /**
     * A swipe starts a fresh load. The spinner the gesture shows is turned off in both onError and
     * onResponse, or at once when the proxy check aborts the load.
     */
    @Override
    public void onRefresh() {
        loadProgressList();
    }

    /**
     * The animator repeats without end, so it is cancelled here before super tears the view down;
     * otherwise it would keep setting the rotation of a view that belongs to a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * 重新获取列表
     */
    private void loadProgressList() {
        // Every later step needs requireActivity or the binding, so a detached fragment skips the
        // load entirely and the list keeps whatever rows it had.
        if (!isAdded()) return;
        // When ToolUtils.checkProxy reports true, no request is sent. The swipe spinner is cleared
        // here because no callback will run to clear it.
        if (ToolUtils.INSTANCE.checkProxy(requireActivity())) {//检测代理
            if (getBinding() != null && getBinding().refreshLayout != null) {
                getBinding().refreshLayout.setRefreshing(false);
            }
            return;
        }

        try {
            // The body is one form field, data, holding this JSON as text with the constants
            // status 1, version 1 and flagType 0. The token read from the MMKV key TOKEN goes in a
            // Bearer Authorization header; with no stored token the header carries only the word
            // Bearer and a space.
            JSONObject object = new JSONObject();
            object.put("status", 1);
            object.put("version", 1);
            object.put("flagType", 0);
            OkHttpUtils.post()
                    .url("https://service.example/v2/user/orderProgressList")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", object.toString())
                    .build()
                    .execute(new StringCallback() {
                        // A failed request only stops the spinner and logs the exception under the
                        // apiProgressQueryError tag; the adapter keeps its previous rows.
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            // The spinner update has its own try so that an exception while
                            // touching the view cannot prevent the log line below.
                            try {
                                if (getBinding() != null && getBinding().refreshLayout != null) {
                                    getBinding().refreshLayout.setRefreshing(false);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            Logger.tag("apiProgressQueryError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The spinner is stopped before parsing, so it stops even when the
                            // status turns out to be one this switch ignores.
                            try {
                                if (getBinding() != null && getBinding().refreshLayout != null) {
                                    getBinding().refreshLayout.setRefreshing(false);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            Logger.log(Log.DEBUG, response);
                            // The reply is parsed with the shared Gson instance, and the action
                            // taken depends only on the numeric status field of the parsed bean.
                            ProgressQueryBean bean = GsonHolder.getGson().fromJson(response, ProgressQueryBean.class);
                            switch (bean.getStatus()) {
                                case 1:
                                    // Only a non-empty list replaces the rows. A status 1 reply
                                    // with null or empty data leaves the previous rows on screen
                                    // rather than clearing them. Example: a first load returns
                                    // three orders and a later refresh returns an empty array; the
                                    // three rows stay visible.
                                    if (bean.getData() != null && bean.getData().size() > 0) {
                                        adapter.setItems(bean.getData());
                                    }
                                    break;
                                // Statuses 11, 12 and 13 are all treated as a rejected token:
                                // LoginHelper.logout clears the session stored in MMKV and the
                                // login screen opens. isAdded is checked first because the reply
                                // can arrive after the fragment was detached, when requireActivity
                                // would throw.
                                case 11:
                                case 12:
                                case 13:
                                    if (isAdded()) {
                                        LoginHelper.logout(getMmkv());
                                        Intent intent = new Intent(requireActivity(), LoginAty.class);
                                        intent.putExtra("myFrom", "进度查询已完成页token认证失效");
                                        // CLEAR_TASK together with NEW_TASK finishes every
                                        // activity in the current task before LoginAty starts, so
                                        // Back cannot return to this screen with the cleared
                                        // session.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } catch (JSONException e) {
            // JSONException is a checked exception; it is rethrown unchecked so loadProgressList
            // needs no throws clause and its callers need no handler.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取还款计划信息
     */
    private void fetchRepaymentPlan(String orderId) {
        // The loading overlay is shown before the request and hidden first thing in both
        // callbacks, even when the fragment has been detached by the time the reply arrives.
        if (getBinding() != null && getBinding().loadingView != null) {
            getBinding().loadingView.setVisibility(View.VISIBLE);
        }
        // Unlike the list request, orderId goes as its own form field rather than inside a JSON
        // data field, still with the Bearer token from MMKV.
        OkHttpUtils.post()
                .url("https://service.example/v2/platform/thirdProduct/repayPlan")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("orderId", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        Logger.tag("getRepaymentPlanError").e(String.valueOf(e));
                        if (getBinding() != null && getBinding().loadingView != null) {
                            getBinding().loadingView.setVisibility(View.GONE);
                        }
                        // From here on requireActivity is needed to build the toast, so a detached
                        // fragment stops after hiding the overlay.
                        if (!isAdded()) return;
                        ToastDialog toast = new ToastDialog(requireActivity());
                        toast.show("暂无还款计划", -1);
                        toast.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw reply is logged before the overlay is hidden and before the
                        // isAdded check, so it is logged even for a detached fragment.
                        Logger.log(Log.DEBUG, response);
                        if (getBinding() != null && getBinding().loadingView != null) {
                            getBinding().loadingView.setVisibility(View.GONE);
                        }
                        if (!isAdded()) return;
                        // Parsing happens only after the isAdded check, so a reply that arrives
                        // after detachment does no parsing and no UI work.
                        GetRepaymentPlanBean bean = GsonHolder.getGson().fromJson(response, GetRepaymentPlanBean.class);
                        Integer status = bean.getStatus();
                        // Any status other than 1, including a missing one, shows the server's msg
                        // when it has one and stops without building a dialog. The boxed Integer
                        // is null-checked first because comparing a null Integer with 1 would
                        // unbox it and throw.
                        if (status == null || status != 1) {
                            ToastDialog toast = new ToastDialog(requireActivity());
                            String msg = bean.getMsg();
                            if (msg != null) {
                                toast.show(msg, -1);
                            }
                            toast.cancel();
                            return;
                        }
                        // A non-empty plan list opens RepaymentPlanDialog. This is the only place
                        // the dialog is built, so its onCreate can rely on the list having at
                        // least one entry. A null or empty list falls through to the no-plan toast
                        // below.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            if (isAdded()) {
                                new RepaymentPlanDialog(requireActivity(), bean.getData()).show();
                            }
                            return;
                        }
                        ToastDialog toast = new ToastDialog(requireActivity());
                        toast.show("暂无还款计划", -1);
                        toast.cancel();
                    }
                });
    }

    /**
     * 800毫秒内的重复点击
     */
    private boolean isRapidClick() {
        // Returns true when less than 800 ms has passed since the previous call, and stores the
        // current time whichever way the check goes. lastClickTime starts at 0, so the first call
        // returns false. Example with times relative to a first tap at T: T gives false, T+500
        // gives true (500 < 800), T+1400 gives false (900 ≥ 800). Because rejected taps also
        // update the time, tapping steadily every 500 ms keeps being rejected.
        long currentTimeMillis = System.currentTimeMillis();
        boolean rapid = currentTimeMillis - lastClickTime < 800L;
        lastClickTime = currentTimeMillis;
        return rapid;
    }

    /**
     * 贷超列表-适配器
     */
    public final class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
        /**
         * Static forwarders that let code outside the adapter reach its private fetchPlatformById
         * and fetchEngineMatch; each calls the method on the adapter passed as a. The second
         * passes on the JSONException that fetchEngineMatch may throw.
         */
        static void forwardFetchPlatformById(ProgressAdapter a, String id, String name, String orderId, int type) { a.fetchPlatformById(id, name, orderId, type); }
        static void forwardFetchEngineMatch(ProgressAdapter a, String id, int ruleType) throws JSONException { a.fetchEngineMatch(id, ruleType); }

        /**
         * The context used for inflating rows, for Glide and for building intents; initViews
         * passes the hosting activity.
         */
        @NonNull
        public final Context context;
        /**
         * Rows to show. setItems stores the caller's list itself, so the adapter and the caller
         * share one list object.
         */
        @NonNull
        public ArrayList<ProgressQueryBean.ProgressQueryModel> items;

        /**
         * Starts with an empty list, so getItemCount returns 0 and nothing is drawn until the
         * first successful load.
         */
        public ProgressAdapter(@NonNull Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        /**
         * attachToParent is false because RecyclerView adds the item view to the parent itself;
         * attaching here would make it throw.
         */
        @NonNull
        @Override
        public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemProgressNewBinding itemBinding = ItemProgressNewBinding
                    .inflate(LayoutInflater.from(context), parent, false);
            return new ProgressViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole list and redraws every row with notifyDataSetChanged; no per-item
         * diff is done, so each visible row is rebound from scratch.
         */
        public void setItems(@NonNull ArrayList<ProgressQueryBean.ProgressQueryModel> l) {
            items = l;
            notifyDataSetChanged();
        }

        /**
         * Chooses one of three cards per row. platformType 7 rows use the succeed or failed card
         * chosen by nodeType 6, 7 or 10, and any other nodeType hides all three cards. Every other
         * platformType uses the general card, whose status text, amounts and button depend on
         * orderStatus. Holders are recycled, so each branch sets the visibility of all three cards
         * rather than relying on the holder's previous state.
         */
        @Override
        public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
            ProgressQueryBean.ProgressQueryModel model = items.get(position);
            if (model.getPlatformType() == 7) {
                int nodeType = model.getNodeType();
                // nodeType 6 shows the succeed card in its awaiting-withdrawal form. The amount
                // view is not filled from the model here; it is handed to fetchModuleConfig
                // instead.
                if (nodeType == 6) {
                    try {
                        holder.getContainer().setVisibility(View.GONE);
                        holder.getSucceedLayout().setVisibility(View.VISIBLE);
                        holder.getFailedLayout().setVisibility(View.GONE);
                        holder.getSucceedTime().setText(model.getOrderCreateTime());

                        // fetchModuleConfig declares throws Exception; if it throws, the catch
                        // below skips the status, term, button text and click-listener lines that
                        // follow it.
                        fetchModuleConfig(holder.getSucceedMoney());//获取配置

                        holder.getSucceedStatus().setText("待提现");
                        holder.getSucceedStatus().setTextColor(getResources().getColor(R2.Color2.yellow));
                        // A null or empty loanStage falls back to a 12-month term; otherwise the
                        // stage is shown as received. Example: loanStage "6" gives 期限 6个月.
                        if (model.getLoanStage() == null || model.getLoanStage().length() == 0) {
                            holder.getSucceedTerm().setText("期限 12个月");
                        } else {
                            holder.getSucceedTerm().setText("期限 " + model.getLoanStage() + "个月");
                        }
                        holder.getGoButton().setText("去提现 >>");
                        // Taps are debounced through isRapidClick and then open ObtainQuotaAty
                        // with whereFrom 1, built from the adapter's context.
                        holder.getSucceedLayout().setOnClickListener(view -> {
                            if (isRapidClick()) return;
                            Intent intent = new Intent(context, ObtainQuotaAty.class);
                            intent.putExtra("whereFrom", 1);
                            startActivity(intent);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (nodeType == 7) {
                    try {
                        holder.getContainer().setVisibility(View.GONE);
                        holder.getSucceedLayout().setVisibility(View.GONE);
                        holder.getFailedLayout().setVisibility(View.VISIBLE);
                        holder.getFailedTime().setText(model.getOrderCreateTime());
                        holder.getFailedStatus().setText("授信失败");
                        holder.getFailedLayout().setOnClickListener(view -> {
                            if (isRapidClick()) return;
                            if (isAdded()) {
                                Intent intent = new Intent(requireActivity(), LoanFailureAty.class);
                                startActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (nodeType == 10) {
                    try {
                        holder.getContainer().setVisibility(View.GONE);
                        holder.getSucceedLayout().setVisibility(View.VISIBLE);
                        holder.getFailedLayout().setVisibility(View.GONE);
                        holder.getSucceedTime().setText(model.getOrderCreateTime());
                        holder.getSucceedMoney().setText("¥" + model.getLoanAmount());
                        holder.getSucceedStatus().setText("放款成功");
                        holder.getSucceedStatus().setTextColor(getResources().getColor(R2.Color2.green));
                        if (model.getLoanStage() == null || model.getLoanStage().length() == 0) {
                            holder.getSucceedTerm().setText("期限 12个月");
                        } else {
                            holder.getSucceedTerm().setText("期限 " + model.getLoanStage() + "个月");
                        }
                        holder.getGoButton().setText("查看还款计划 >>");
                        holder.getSucceedLayout().setOnClickListener(view -> {
                            if (isRapidClick()) return;
                            Intent intent = new Intent(context, LoanQueryAty.class);
                            intent.putExtra("whereFrom", 1);
                            startActivity(intent);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other nodeType for platformType 7 hides all three cards, so the row
                    // takes up no visible content.
                    holder.getContainer().setVisibility(View.GONE);
                    holder.getSucceedLayout().setVisibility(View.GONE);
                    holder.getFailedLayout().setVisibility(View.GONE);
                }
            } else {
                // General card for every platformType except 7. One try covers the whole status
                // switch, so a failure such as a non-numeric viewQuotaMin stops binding at that
                // point and the row keeps what was set before it.
                try {
                    holder.getContainer().setVisibility(View.VISIBLE);
                    // Removes a container listener that a recycled holder may still carry from an
                    // earlier status 1 row; only case 1 sets one again.
                    holder.getContainer().setOnClickListener(null);
                    holder.getDescLayout().setVisibility(View.VISIBLE);
                    holder.getSucceedLayout().setVisibility(View.GONE);
                    holder.getFailedLayout().setVisibility(View.GONE);
                    // The logo loads only while the fragment is attached and the activity is not
                    // destroyed, since Glide refuses to start a load for a destroyed activity. The
                    // URL is the API base URL followed by the model's viewLogo path, drawn with 5
                    // dp rounded corners, with the placeholder drawable on error.
                    if (isAdded()) {
                        if (!ToolUtils.INSTANCE.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                    .load(ApiConfig.getBaseUrl() + model.getViewLogo())
                                    .error(R2.Drawable2.iv_placeholder)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.INSTANCE.dpToPxInt(requireActivity(), 5))))
                                    .into(holder.getIcon());
                        }
                    }
                    holder.getName().setText(model.getPlatformName());
                    holder.getTime().setText(model.getOrderCreateTime());
                    // Statuses 7 and 15 share one case, and there is no default: a value outside
                    // 1–15 sets none of the status text, description or button for this row.
                    switch (model.getOrderStatus()) {
                        case 1://已申请
                            holder.getStatus().setText("已申请");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.gray88));
                            holder.getMiddleLayout().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("感谢您提供的资料，我们正在加急审核中");
                            // Status 1 is the only case where the whole card is tappable. The tap
                            // is debounced, reported through reportEvent with the platform id,
                            // then opens SuccessfulApplicationAty with that id as productId.
                            holder.getContainer().setOnClickListener(view -> {
                                if (isRapidClick()) return;
                                //报点
                                ToolUtils.INSTANCE.reportEvent(requireActivity(), getMmkv(), 1, "多导航-申请进度", "", 2,
                                        "App首页", "e_o_prog", "e_apply", "page_name", "申请进度", "plat_name", model.getPlatformId());
                                if (isAdded()) {
                                    Intent intent = new Intent(requireActivity(), SuccessfulApplicationAty.class);
                                    intent.putExtra("productId", model.getPlatformId());
                                    startActivity(intent);
                                }
                            });
                            // Cases without their own action fall back to bindRecommendButton,
                            // which shows or hides the same button according to the IS_RECOMMENDED
                            // flag.
                            bindRecommendButton(holder.getButton(), model.getPlatformId());
                            break;
                        case 2://申请成功
                            holder.getStatus().setText("申请成功");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.green));
                            holder.getMiddleLayout().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            // Each contact part is empty when its field is null or empty,
                            // otherwise a labelled string. With both empty the description row is
                            // hidden; otherwise the parts are joined by five spaces, so a single
                            // missing part leaves the other next to blank padding.
                            String kfPeople = model.getViewContactName() == null || model.getViewContactName().length() == 0 ? "" : "客服经理：" + model.getViewContactName();
                            String kfPhone = model.getViewContactInfo() == null || model.getViewContactInfo().length() == 0 ? "" : "客服电话：" + model.getViewContactInfo();
                            if (kfPeople.isEmpty() && kfPhone.isEmpty()) {
                                holder.getDescLayout().setVisibility(View.GONE);
                            } else {
                                holder.getDescLayout().setVisibility(View.VISIBLE);
                                holder.getDescription().setText(kfPeople + "     " + kfPhone);
                            }
                            bindRecommendButton(holder.getButton(), model.getPlatformId());
                            break;
                        case 3://申请失败
                            holder.getStatus().setText("申请失败");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.red));
                            holder.getMiddleLayout().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("很遗憾，您的资料未审核通过");
                            bindRecommendButton(holder.getButton(), model.getPlatformId());
                            break;
                        case 4://审核中
                            holder.getStatus().setText("审核中");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            // The credit line is extraCreditAmount when above 0; otherwise
                            // viewQuotaMin is parsed as a float, multiplied by 10000 and truncated
                            // to int. Example: viewQuotaMin "1.5" gives 15000 and "0.5" gives
                            // 5000. A null or non-numeric viewQuotaMin throws, and the catch at
                            // the end of this branch ends binding of the row.
                            if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("授信额度(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("授信额度(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("预计审核时间30分钟");
                            bindRecommendButton(holder.getButton(), model.getPlatformId());
                            break;
                        case 5://审核通过
                            holder.getStatus().setText("审核通过");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("授信额度(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("授信额度(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("恭喜您，你的资料已审核通过");

                            // Status 5 sets its own button: the withdrawal label and a tap that
                            // calls fetchApplyResult with this row's platform and order ids,
                            // without an isRapidClick check.
                            holder.getButton().setVisibility(View.VISIBLE);
                            holder.getButton().setText("立即提现");
                            holder.getButton().setOnClickListener(view -> fetchApplyResult(model.getPlatformId(), model.getOrderId()));
                            break;
                        case 6://审核拒绝
                            holder.getStatus().setText("审核拒绝");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.red));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("授信额度(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("授信额度(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("很遗憾，您的资料未审核通过");
                            holder.getButton().setVisibility(View.VISIBLE);
                            holder.getButton().setText("申请详情");
                            // The rejected-status button is debounced, reports the tap with the
                            // platform id, and opens ApplicationResult3Aty with a myFrom tag when
                            // the fragment is still attached.
                            holder.getButton().setOnClickListener(view -> {
                                if (isRapidClick()) return;
                                //报点
                                ToolUtils.INSTANCE.reportEvent(requireActivity(), getMmkv(), 1, "多导航-申请进度", "", 2,
                                        "App首页", "e_o_prog", "e_apply", "page_name", "申请进度", "plat_name", model.getPlatformId());
                                if (isAdded()) {
                                    Intent ii = new Intent(requireActivity(), ApplicationResult3Aty.class);
                                    ii.putExtra("myFrom", "多导航-进度查询");
                                    startActivity(ii);
                                }
                            });
                            break;
                        // Status 15 is bound exactly like 7, with the same awaiting-signature text
                        // and the same withdrawal button calling fetchApplyResult.
                        case 7://待签约
                        case 15:
                            holder.getStatus().setText("待签约");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("授信额度(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("授信额度(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("立即签约，可快速到账");
                            holder.getButton().setVisibility(View.VISIBLE);
                            holder.getButton().setText("立即提现");
                            holder.getButton().setOnClickListener(view -> fetchApplyResult(model.getPlatformId(), model.getOrderId()));
                            break;
                        case 8://放款中
                            holder.getStatus().setText("放款中");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("授信额度(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("授信额度(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("放款进行中，请您耐心等待");
                            bindRecommendButton(holder.getButton(), model.getPlatformId());
                            break;
                        case 9://已放款
                            holder.getStatus().setText("已放款");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            // The paid-out and repayment statuses (9, 12, 13, 14) show an
                            // instalment amount with a three-step fallback: extraLoanAmount when
                            // non-null and above 0, else extraCreditAmount when above 0, else
                            // viewQuotaMin × 10000. Example: extraLoanAmount null,
                            // extraCreditAmount 0, viewQuotaMin "0.5" gives 5000.
                            if (model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0) {
                                holder.getQuota().setText("分期金额(元)：" + model.getExtraLoanAmount());
                            } else if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("分期金额(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            // The outstanding-total line appears only when unpaidAmount is a
                            // non-empty string, and its text is shown exactly as received.
                            if (model.getUnpaidAmount() == null || model.getUnpaidAmount().length() == 0) {
                                holder.getReturned().setVisibility(View.GONE);
                            } else {
                                holder.getReturned().setVisibility(View.VISIBLE);
                                holder.getReturned().setText("待还总金额(元)：" + model.getUnpaidAmount());
                            }
                            holder.getDescription().setText("您申请的款项已下放，请您注意查收");
                            bindRecommendButton(holder.getButton(), model.getPlatformId());
                            break;
                        case 10://放款失败
                            holder.getStatus().setText("放款失败");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.red));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("授信额度(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("授信额度(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("很遗憾，您的资质未通过，请您尝试其他产品");
                            bindRecommendButton(holder.getButton(), model.getPlatformId());
                            break;
                        case 11://放款取消
                            holder.getStatus().setText("放款取消");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("授信额度(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("授信额度(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("您的放款已取消，感谢您的关注");
                            bindRecommendButton(holder.getButton(), model.getPlatformId());
                            break;
                        case 12://还款中
                            holder.getStatus().setText("还款中");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0) {
                                holder.getQuota().setText("分期金额(元)：" + model.getExtraLoanAmount());
                            } else if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("分期金额(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            // repayBill equal to 1 decides both the plan link and the button label
                            // here: with 1 the link shows and the button reads 查看账单, otherwise the
                            // link is hidden and the button reads 去还款. Either way the button calls
                            // fetchApplyResult.
                            holder.getPlan().setVisibility(model.getRepayBill() != null && model.getRepayBill() == 1 ? View.VISIBLE : View.GONE);
                            if (model.getUnpaidAmount() == null || model.getUnpaidAmount().length() == 0) {
                                holder.getReturned().setVisibility(View.GONE);
                            } else {
                                holder.getReturned().setVisibility(View.VISIBLE);
                                holder.getReturned().setText("待还总金额(元)：" + model.getUnpaidAmount());
                            }
                            holder.getDescription().setText("本期账单已生成，请及时关注还款账单");
                            holder.getButton().setVisibility(View.VISIBLE);
                            holder.getButton().setText(model.getRepayBill() != null && model.getRepayBill() == 1 ? "查看账单" : "去还款");
                            // The plan link is wired even while hidden. Its tap fetches the
                            // repayment plan for this order, which opens RepaymentPlanDialog only
                            // on a status 1 reply with a non-empty list.
                            holder.getPlan().setOnClickListener(view -> fetchRepaymentPlan(model.getOrderId()));
                            holder.getButton().setOnClickListener(view -> fetchApplyResult(model.getPlatformId(), model.getOrderId()));
                            break;
                        case 13://还款成功
                            holder.getStatus().setText("还款成功");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.green));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0) {
                                holder.getQuota().setText("分期金额(元)：" + model.getExtraLoanAmount());
                            } else if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("分期金额(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("太棒了，本期还款已完成");
                            // Statuses 13 and 14 show a bill button only when repayBill is 1;
                            // otherwise bindRecommendButton shows or hides the button by the
                            // IS_RECOMMENDED flag.
                            if (model.getRepayBill() != null && model.getRepayBill() == 1) {
                                holder.getButton().setVisibility(View.VISIBLE);
                                holder.getButton().setText("查看账单");
                                holder.getButton().setOnClickListener(view -> fetchApplyResult(model.getPlatformId(), model.getOrderId()));
                            } else {
                                bindRecommendButton(holder.getButton(), model.getPlatformId());
                            }
                            break;
                        case 14://已结清
                            holder.getStatus().setText("已结清");
                            holder.getStatus().setTextColor(getResources().getColor(R2.Color2.gray88));
                            holder.getMiddleLayout().setVisibility(View.VISIBLE);
                            holder.getQuota().setVisibility(View.VISIBLE);
                            if (model.getExtraLoanAmount() != null && model.getExtraLoanAmount() > 0) {
                                holder.getQuota().setText("分期金额(元)：" + model.getExtraLoanAmount());
                            } else if (model.getExtraCreditAmount() > 0) {
                                holder.getQuota().setText("分期金额(元)：" + model.getExtraCreditAmount());
                            } else {
                                holder.getQuota().setText("分期金额(元)：" + (int) (Float.parseFloat(model.getViewQuotaMin()) * 10000));
                            }
                            holder.getPlan().setVisibility(View.GONE);
                            holder.getReturned().setVisibility(View.GONE);
                            holder.getDescription().setText("您的账期已全部结清，信用分已提升，您还可以申请其他产品");
                            if (model.getRepayBill() != null && model.getRepayBill() == 1) {
                                holder.getButton().setVisibility(View.VISIBLE);
                                holder.getButton().setText("查看账单");
                                holder.getButton().setOnClickListener(view -> fetchApplyResult(model.getPlatformId(), model.getOrderId()));
                            } else {
                                bindRecommendButton(holder.getButton(), model.getPlatformId());
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 查询平台信息
         */
        private void fetchPlatformById(@NonNull String productId, @NonNull String productName, @NonNull String orderId,
                                       int productType) {
            // Wraps the product id in a JSON data field and posts it with the Bearer token. The
            // reply goes to ProductDetailsCallback, which is given the fragment and the product
            // type, name, id and order id passed in here.
            try {
                JSONObject object = new JSONObject();
                object.put("id", productId);
                OkHttpUtils.post()
                        .url("https://service.example/v2/user/selectPlatformById")
                        .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", object.toString())
                        .build()
                        .execute(new ProductDetailsCallback(ProgressQueryFragment.this, productType, productName, productId, orderId));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Builds an engine-match request for one product: showAttributes carries productId, retNum
         * is 1, ruleType comes from newIsRepeat, and province, city and IP come from device
         * helpers. It returns early when detached because those helpers take requireActivity,
         * which would throw. JSONException reaches the caller. The reply goes to
         * SmartMatchCallback with the fragment and this adapter.
         */
        private void fetchEngineMatch(String productId, int newIsRepeat) throws JSONException {
            if (!isAdded()) return;
            JSONObject object = new JSONObject();
            object.put("appType", 2);
            object.put("showAttributes", productId);
            object.put("retNum", 1);
            object.put("flagType", 0);
            ToolUtils toolUtils = ToolUtils.INSTANCE;
            object.put("province", toolUtils.getProvince(requireActivity()));
            object.put("city", toolUtils.getCity(requireActivity()));
            object.put("ip", NetworkUtils.getIpAddress(requireActivity()));
            object.put("ruleType", newIsRepeat);
            object.put("showType", 1);
            OkHttpUtils.post()
                    .url("https://service.example/v2/user/engineMatch")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", object.toString())
                    .build()
                    .execute(new SmartMatchCallback(ProgressQueryFragment.this, this));
        }

        /**
         * Shows the loading overlay, then posts an encrypted matching-rules request. The payload
         * is client, the USER_ID from MMKV and showPosition 6; no Authorization header is added,
         * so the user id inside the encrypted payload is the only identity sent.
         * UserSmartMatchCallback receives the fragment and this adapter.
         */
        private void fetchMatchingRules() {
            try {
                try {
                    // The overlay is shown inside its own try so that a failure there does not
                    // stop the request from being sent.
                    if (getBinding() != null && getBinding().loadingView != null) {
                        getBinding().loadingView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                JSONObject object = new JSONObject();
                object.put("client", "android");
                object.put("userId", getMmkv().decodeString("USER_ID", ""));
                object.put("showPosition", 6);
                //加密
                String data = object.toString();
                // org.json's toString writes "/" as "\/"; removing every backslash before
                // encryption turns those back into plain slashes. StringsKt.replace with
                // ignoreCase false is Kotlin's literal replace-all, and the key comes from
                // CryptoUtils.getKey with ENCRYPT_KEY.
                data = CryptoUtils.encrypt(StringsKt.replace(data,
                                "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

                OkHttpUtils.post()
                        .url("https://service.example/v2/user/engine/matchingUserRule")
                        .addParams("data", data)
                        .build()
                        .execute(new UserSmartMatchCallback(ProgressQueryFragment.this, this));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Shows the overlay and asks for the apply result of one product and order with the Bearer
         * token. A null or empty orderId is sent as an empty string in the JSON, while
         * StateQueryCallback receives orderId exactly as passed, null included.
         */
        private void fetchApplyResult(String productId, String orderId) {
            try {
                if (getBinding() != null && getBinding().loadingView != null) {
                    getBinding().loadingView.setVisibility(View.VISIBLE);
                }
                JSONObject object = new JSONObject();
                object.put("id", productId);
                object.put("orderId", orderId != null && orderId.length() != 0 ? orderId : "");
                OkHttpUtils.post()
                        .url("https://service.example/v2/platform/applyResult")
                        .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                        .addParams("data", object.toString())
                        .build()
                        .execute(new StateQueryCallback(ProgressQueryFragment.this, this, productId, orderId));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Requests the creditExtension module config with client, source "1", and the USER_ID and
         * USER_CHANNEL values from MMKV, encrypted the same way as fetchMatchingRules and sent
         * without an Authorization header. This method writes nothing to sMoney itself; the view
         * is handed to CreditAllocationCallback with the request.
         */
        private void fetchModuleConfig(TextView sMoney) throws Exception {
            JSONObject object = new JSONObject();
            object.put("client", "android");
            object.put("source", "1");
            object.put("userId", getMmkv().decodeString("USER_ID", ""));
            object.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            object.put("moduleKey", "creditExtension");
            //加密
            String data = object.toString();
            data = CryptoUtils.encrypt(StringsKt.replace(data,
                            "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post()
                    .url("https://service.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", data)
                    .build()
                    .execute(new CreditAllocationCallback(sMoney));
        }

        /**
         * Shows or hides a row's button according to the MMKV flag IS_RECOMMENDED, which defaults
         * to false. When shown, the button gets the more-products label and a tap that is
         * debounced, reported with the product id, and then calls fetchMatchingRules.
         */
        private void bindRecommendButton(TextView textView, String productId) {
            if (getMmkv().decodeBool("IS_RECOMMENDED", false)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("更多优质产品");
                textView.setOnClickListener(view -> {
                    if (isRapidClick()) return;
                    ToolUtils.INSTANCE.reportEvent(requireActivity(), getMmkv(), 1, "多导航-申请进度", "更多优质产品点击", 2,
                            "App首页", "e_o_prog", "e_btn", "btn_name", "更多优质产品", "plat_name", productId);
                    fetchMatchingRules();
                });
            } else {
                // Hiding the button also matters for recycled holders, since an earlier binding
                // may have made it visible with another label and listener.
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the views of one item layout in three groups: the general card, the succeed card
         * and the failed card. onBindViewHolder reaches every view through the getters below.
         */
        public final class ProgressViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final LinearLayout container;
            @NonNull
            public final LinearLayout middle;
            @NonNull
            public final LinearLayout descLayout;
            @NonNull
            public final ImageView icon;
            @NonNull
            public final TextView name;
            @NonNull
            public final TextView status;
            @NonNull
            public final TextView quota;
            @NonNull
            public final TextView time;
            @NonNull
            public final TextView des;
            @NonNull
            public final TextView button;
            @NonNull
            public final TextView plan;
            @NonNull
            public final TextView returned;
            @NonNull
            public final LinearLayout succeed;
            @NonNull
            public final TextView succeedTime;
            @NonNull
            public final TextView succeedMoney;
            @NonNull
            public final TextView succeedStatus;
            @NonNull
            public final TextView succeedTerm;
            @NonNull
            public final TextView goButton;
            @NonNull
            public final LinearLayout failedLayout;
            @NonNull
            public final TextView failedTime;
            @NonNull
            public final TextView failedStatus;

            /**
             * Copies the view references out of the binding once, so binding a row does no view
             * lookups; the binding itself is not kept.
             */
            public ProgressViewHolder(@NonNull ItemProgressNewBinding itemBinding) {
                super(itemBinding.getRoot());
                container = itemBinding.all;
                icon = itemBinding.iv;
                name = itemBinding.name;
                status = itemBinding.status;
                middle = itemBinding.middle;
                quota = itemBinding.quota;
                plan = itemBinding.plan;
                returned = itemBinding.returned;
                descLayout = itemBinding.llDes;
                des = itemBinding.des;
                time = itemBinding.time;
                button = itemBinding.button;

                succeed = itemBinding.succeed;
                succeedTime = itemBinding.sTime;
                succeedMoney = itemBinding.sMoney;
                succeedStatus = itemBinding.sStatus;
                succeedTerm = itemBinding.sTerm;
                goButton = itemBinding.go;

                failedLayout = itemBinding.failed;
                failedTime = itemBinding.fTime;
                failedStatus = itemBinding.fStatus;
            }

            @NonNull
            public LinearLayout getContainer() {
                return container;
            }

            @NonNull
            public TextView getButton() {
                return button;
            }

            @NonNull
            public TextView getDescription() {
                return des;
            }

            @NonNull
            public TextView getFailedStatus() {
                return failedStatus;
            }

            @NonNull
            public TextView getFailedTime() {
                return failedTime;
            }

            @NonNull
            public LinearLayout getFailedLayout() {
                return failedLayout;
            }

            @NonNull
            public TextView getGoButton() {
                return goButton;
            }

            @NonNull
            public ImageView getIcon() {
                return icon;
            }

            @NonNull
            public LinearLayout getDescLayout() {
                return descLayout;
            }

            @NonNull
            public LinearLayout getMiddleLayout() {
                return middle;
            }

            @NonNull
            public TextView getName() {
                return name;
            }

            @NonNull
            public TextView getPlan() {
                return plan;
            }

            @NonNull
            public TextView getQuota() {
                return quota;
            }

            @NonNull
            public TextView getReturned() {
                return returned;
            }

            @NonNull
            public TextView getSucceedMoney() {
                return succeedMoney;
            }

            @NonNull
            public TextView getSucceedStatus() {
                return succeedStatus;
            }

            @NonNull
            public TextView getSucceedTerm() {
                return succeedTerm;
            }

            @NonNull
            public TextView getSucceedTime() {
                return succeedTime;
            }

            @NonNull
            public TextView getStatus() {
                return status;
            }

            @NonNull
            public LinearLayout getSucceedLayout() {
                return succeed;
            }

            @NonNull
            public TextView getTime() {
                return time;
            }

        }
    }

    /**
     * 还款计划-适配器
     */
    public final class RepaymentPlanAdapter extends RecyclerView.Adapter<RepaymentPlanAdapter.RepaymentPlanViewHolder> {
        /**
         * Rows for the plan list; the constructor keeps the caller's list object, which
         * RepaymentPlanDialog also holds.
         */
        @NonNull
        public final Context context;
        @NonNull
        public final ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> items;

        public RepaymentPlanAdapter(@NonNull Context context, @NonNull ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> list) {
            this.context = context;
            this.items = list;
        }

        /**
         * attachToParent is false because RecyclerView adds the item view to the parent itself.
         */
        @NonNull
        @Override
        public RepaymentPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRepaymentPlanBinding itemBinding = ItemRepaymentPlanBinding
                    .inflate(LayoutInflater.from(context), parent, false);
            return new RepaymentPlanViewHolder(itemBinding);
        }

        /**
         * Fills one instalment row: term label, paid or unpaid badge with an optional overdue tag,
         * amount, due date, and a description line assembled from the cost parts.
         */
        @Override
        public void onBindViewHolder(@NonNull RepaymentPlanViewHolder holder, int position) {
            GetRepaymentPlanBean.GetRepaymentPlanModel model = items.get(position);
            // repayTerm 1 reads 首期; any other value reads term/total followed by 期. Example:
            // repayTerm 3 with totalPhase 12 gives 3/12期.
            holder.getTerm().setText(model.getRepayTerm() != null && model.getRepayTerm() == 1 ? "首期" : model.getRepayTerm() + "/" + model.getTotalPhase() + "期");
            // termStatus 1 means paid; null or any other value is shown as unpaid with the yellow
            // badge. The overdue tag appears only for unpaid terms with overdueDays above 0, e.g.
            // 5 gives 已逾期5天, and is hidden otherwise so recycled rows do not keep it.
            if (model.getTermStatus() == null || model.getTermStatus() != 1) {
                holder.getStatus().setBackground(context.getResources().getDrawable(R2.Drawable2.shape_yellow_light_bac5));
                holder.getStatus().setText("未还");
                holder.getStatus().setTextColor(context.getResources().getColor(R2.Color2.yellowDeep));
                if (model.getOverdueDays() != null && model.getOverdueDays() > 0) {
                    holder.getStatusOver().setVisibility(View.VISIBLE);
                    holder.getStatusOver().setText("已逾期" + model.getOverdueDays() + "天");
                } else {
                    holder.getStatusOver().setVisibility(View.GONE);
                }
            } else {
                holder.getStatus().setBackground(context.getResources().getDrawable(R2.Drawable2.shape_gray_e8_bac5));
                holder.getStatus().setText("已还");
                holder.getStatus().setTextColor(context.getResources().getColor(R2.Color2.grayAE));
                holder.getStatusOver().setVisibility(View.GONE);
            }
            // Amount and due date are shown as received from the plan; no formatting or parsing is
            // applied.
            holder.getMoney().setText("¥" + model.getTotalAmt());
            holder.getTime().setText(model.getRepayLastDay());

            // Only the first row may include rightsCost, and only when it is non-empty; later rows
            // never show it. Penalty interest, service fee and late fee are added on every row
            // only when the string is non-empty and parses above 0, so "0.00" is left out.
            // Example: principal 1000, interest 50, penalty "0", fee "2.5" gives 本金¥1000 + 息费¥50 +
            // 服务费¥2.5. A non-numeric value throws from parseFloat.
            if (position == 0) {
                if (model.getRightsCost() != null && model.getRightsCost().length() != 0) {
                    String des = "本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt() + " + 权益¥" + model.getRightsCost();
                    if (model.getTermRetFint() != null && model.getTermRetFint().length() != 0 && Float.parseFloat(model.getTermRetFint()) > 0) {
                        des += " + 罚息¥" + model.getTermRetFint();
                    }
                    if (model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0 && Float.parseFloat(model.getTermServiceFee()) > 0) {
                        des += " + 服务费¥" + model.getTermServiceFee();
                    }
                    if (model.getLateFee() != null && model.getLateFee().length() != 0 && Float.parseFloat(model.getLateFee()) > 0) {
                        des += " + 滞纳金" + model.getLateFee();
                    }
                    holder.getDes().setText(des);
                } else {
                    String des = "本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt();
                    if (model.getTermRetFint() != null && model.getTermRetFint().length() != 0 && Float.parseFloat(model.getTermRetFint()) > 0) {
                        des += " + 罚息¥" + model.getTermRetFint();
                    }
                    if (model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0 && Float.parseFloat(model.getTermServiceFee()) > 0) {
                        des += " + 服务费¥" + model.getTermServiceFee();
                    }
                    if (model.getLateFee() != null && model.getLateFee().length() != 0 && Float.parseFloat(model.getLateFee()) > 0) {
                        des += " + 滞纳金" + model.getLateFee();
                    }
                    holder.getDes().setText(des);
                }
            } else {
                String des = "本金¥" + model.getTermRetPrin() + " + 息费¥" + model.getTermRetInt();
                if (model.getTermRetFint() != null && model.getTermRetFint().length() != 0 && Float.parseFloat(model.getTermRetFint()) > 0) {
                    des += " + 罚息¥" + model.getTermRetFint();
                }
                if (model.getTermServiceFee() != null && model.getTermServiceFee().length() != 0 && Float.parseFloat(model.getTermServiceFee()) > 0) {
                    des += " + 服务费¥" + model.getTermServiceFee();
                }
                if (model.getLateFee() != null && model.getLateFee().length() != 0 && Float.parseFloat(model.getLateFee()) > 0) {
                    des += " + 滞纳金" + model.getLateFee();
                }
                holder.getDes().setText(des);
            }
        }

        /**
         * The count follows the shared list directly, so it matches whatever the list holds at the
         * time of the call.
         */
        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Caches the six views of one plan row; the getters below return them unchanged.
         */
        public final class RepaymentPlanViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final TextView term;
            @NonNull
            public final TextView status;
            @NonNull
            public final TextView statusOver;
            @NonNull
            public final TextView money;
            @NonNull
            public final TextView time;
            @NonNull
            public final TextView des;

            public RepaymentPlanViewHolder(@NonNull ItemRepaymentPlanBinding itemBinding) {
                super(itemBinding.getRoot());
                term = itemBinding.term;
                status = itemBinding.status;
                statusOver = itemBinding.statusOver;
                money = itemBinding.money;
                time = itemBinding.time;
                des = itemBinding.des;
            }

            @NonNull
            public TextView getDes() {
                return des;
            }

            @NonNull
            public TextView getMoney() {
                return money;
            }

            @NonNull
            public TextView getStatus() {
                return status;
            }

            @NonNull
            public TextView getStatusOver() {
                return statusOver;
            }

            @NonNull
            public TextView getTerm() {
                return term;
            }

            @NonNull
            public TextView getTime() {
                return time;
            }
        }
    }

    /**
     * 还款计划-dialog
     */
    public final class RepaymentPlanDialog extends Dialog {
        /**
         * The context used for the window width and the inner list, and the plan entries shared
         * with the adapter built in onCreate.
         */
        @NonNull
        public final Context context;
        @NonNull
        public final ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> repayPlans;
        public DialogRepaymentPlanBinding dialogBinding;

        /**
         * Needs a non-empty list, since onCreate reads the first entry for the title;
         * fetchRepaymentPlan only calls this with a non-empty list.
         */
        public RepaymentPlanDialog(@NonNull Context context, @NonNull ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> list) {
            // Uses the DialogTransparent style from the R2 style table as the dialog theme.
            super(context, R2.Style.DialogTransparent);
            this.context = context;
            this.repayPlans = list;
        }

        /**
         * Inflates the dialog layout, stretches the window to full screen width at the bottom
         * edge, and fills the title and the plan list.
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            dialogBinding = DialogRepaymentPlanBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is set to the screen width in pixels and gravity to bottom, so the dialog
            // spans the screen along the bottom edge and opens with the BottomDialog window
            // animation.
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R2.Style.BottomDialog);

            // The title uses the first entry's payOfDay, e.g. 15 gives 每月15日还款; the other entries
            // are assumed to share the same day.
            dialogBinding.title.setText("每月" + repayPlans.get(0).getPayOfDay() + "日还款");
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter gets the same list object, so the dialog and adapter always show
            // identical entries.
            dialogBinding.recyclerView.setAdapter(new RepaymentPlanAdapter(context, repayPlans));
            // The close button only dismisses the dialog; no request or state in the fragment
            // changes.
            dialogBinding.closeButton.setOnClickListener(v -> this.dismiss());
        }
    }
}
