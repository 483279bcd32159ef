/*
 * Lists the user's loan orders with pull-to-refresh and routes each card's taps to other screens
 * or to follow-up requests. initViews wires the list, spinner and rotating loader, then
 * loadProgressList posts a token-authenticated query. A success replaces ProgressAdapter's items,
 * while statuses 11 to 13 log the user out to the login screen. ProgressAdapter draws each row
 * from platformType, nodeType and orderStatus, and its buttons start apply-result, repayment-plan,
 * matching and module-config requests. Repayment plans open in RepaymentPlanDialog, listed by
 * RepaymentPlanAdapter. Several handlers share the isRapidClick debounce, and MMKV supplies the
 * token, user ids and flags.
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
 * Implements OnRefreshListener so a swipe gesture calls onRefresh, which reuses loadProgressList;
 * bindListeners registers this fragment as that listener. The ProgressHolder type argument is what
 * getBinding returns, built by inflateBinding below.
 */
public final class OrderProgressFragment extends BaseBindingFragment<ProgressHolder> implements SwipeRefreshLayout.OnRefreshListener {
    // Accessors the callbacks of this tab call.
    static ProgressHolder getBinding(OrderProgressFragment f) { return f.getBinding(); }
    static MMKV getMmkv(OrderProgressFragment f) { return f.getMmkv(); }
    /**
     * Get and set pairs for the three selected* fields. Those fields start as empty strings, so a
     * getter returns "" rather than null until a setter has run.
     */
    static String getSelectedOrderId(OrderProgressFragment f) { return f.selectedOrderId; }
    static void setSelectedOrderId(OrderProgressFragment f, String v) { f.selectedOrderId = v; }
    static String getSelectedPlatformId(OrderProgressFragment f) { return f.selectedPlatformId; }
    static void setSelectedPlatformId(OrderProgressFragment f, String v) { f.selectedPlatformId = v; }
    static String getSelectedProductName(OrderProgressFragment f) { return f.selectedProductName; }
    static void setSelectedProductName(OrderProgressFragment f, String v) { f.selectedProductName = v; }


    /**
     * Inflates with attachToParent set to false, so the returned root is not added to parent here
     * and the caller decides where it goes.
     */
    @Override
    @NonNull
    public ProgressHolder inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ProgressHolder.inflate(inflater, parent, false);
    }

    /**
     * Order matters here: the layout manager and adapter must exist before loadProgressList runs,
     * because its success callback hands the parsed rows to this.adapter.
     */
    @Override
    public void initViews() {
        ProgressHolder progressFragmentViewBinding = getBinding();
        if (progressFragmentViewBinding != null) {
            SwipeRefreshLayout refreshLayout = progressFragmentViewBinding.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setColorSchemeColors(Color.parseColor("#FFD000"));
            }
        }
        // The layout manager and adapter both need a live activity, and requireActivity throws
        // when the fragment is detached. So both are set only while isAdded() is true; otherwise
        // adapter keeps its default null.
        if (isAdded()) {
            ProgressHolder progressFragmentViewBinding2 = getBinding();
            if (progressFragmentViewBinding2 != null) {
                RecyclerView recyclerView = progressFragmentViewBinding2.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                }
            }
            FragmentActivity requireActivity = requireActivity();
            this.adapter = new ProgressAdapter(requireActivity);
            ProgressHolder progressFragmentViewBinding3 = getBinding();
            if (progressFragmentViewBinding3 != null) {
                RecyclerView recyclerView2 = progressFragmentViewBinding3.recyclerView;
                if (recyclerView2 != null) {
                    ProgressAdapter progressAdapter = this.adapter;
                    recyclerView2.setAdapter(progressAdapter);
                }
            }
        }
        ProgressHolder progressFragmentViewBinding4 = getBinding();
        // Rotates rotateView to 360 degrees over one second. A repeat count of -1
        // (ObjectAnimator.INFINITE) restarts it without end, and the decelerate interpolator slows
        // each turn toward its end. onDestroyView cancels it.
        this.animator = ObjectAnimator.ofFloat(progressFragmentViewBinding4 != null ? progressFragmentViewBinding4.rotateView : null, "rotation", 360.0f);
        ObjectAnimator objectAnimator = this.animator;
        objectAnimator.setDuration(1000L);
        ObjectAnimator objectAnimator2 = this.animator;
        objectAnimator2.setRepeatCount(-1);
        ObjectAnimator objectAnimator3 = this.animator;
        objectAnimator3.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator objectAnimator4 = this.animator;
        objectAnimator4.start();
        // Fetches the order list as soon as the view is set up; later loads come from the swipe
        // gesture and from the refresh flag checked in onResume.
        loadProgressList();
    }

    @Override
    public void bindListeners() {
        ProgressHolder progressFragmentViewBinding = getBinding();
        if (progressFragmentViewBinding != null) {
            SwipeRefreshLayout refreshLayout = progressFragmentViewBinding.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(this);
            }
        }
    }

    @Override
    public void onClick(@Nullable View view) {
        // No implementation required
    }

    /**
     * Posts the progress query and lets the callback update the list; initViews, onRefresh and
     * onResume call it. It returns without a request when the fragment is detached. When
     * ToolUtils.checkProxy reports true it stops the spinner and sends nothing, so a pull in that
     * state does not leave the spinner running.
     */
    private final void loadProgressList() {
        try {
            if (!isAdded()) {
                return;
            }
            ToolUtils toolUtils = ToolUtils.INSTANCE;
            FragmentActivity activity = requireActivity();
            if (toolUtils.checkProxy(activity)) {
                ProgressHolder proxyBinding = getBinding();
                if (proxyBinding != null && proxyBinding.refreshLayout != null) {
                    proxyBinding.refreshLayout.setRefreshing(false);
                }
                return;
            }
            // The request body is fixed: status 2, version 1 and flagType 0. It is serialized and
            // sent as the single form field data.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("status", 2);
            jSONObject.put("version", 1);
            jSONObject.put("flagType", 0);
            // The bearer token comes from MMKV key TOKEN. With no stored token the header is just
            // "Bearer " and the request is still sent.
            OkHttpUtils.post().url("https://api.lender.example/v2/user/orderProgressList").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jSONObject.toString()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    try {
                        ProgressHolder progressFragmentViewBinding = OrderProgressFragment.this.getBinding();
                        if (progressFragmentViewBinding != null) {
                            SwipeRefreshLayout refreshLayout = progressFragmentViewBinding.refreshLayout;
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.log(Log.DEBUG, str);
                    // Parses with the shared Gson into ProgressQueryBean. Status 1 means success,
                    // and 11, 12 and 13 mean the login has lapsed. Every other status returns
                    // without touching the list or showing a message.
                    ProgressQueryBean progressQueryBean = GsonHolder.getGson().fromJson(str, ProgressQueryBean.class);
                    int status = progressQueryBean.getStatus();
                    if (status != 1) {
                        switch (status) {
                            case 11:
                            case 12:
                            case 13:
                                if (OrderProgressFragment.this.isAdded()) {
                                    // Clears the stored login before leaving, then opens LoginAty
                                    // with a myFrom extra naming this page as the source.
                                    LoginHelper.logout(OrderProgressFragment.this.getMmkv());
                                    Intent intent = new Intent(OrderProgressFragment.this.requireActivity(), LoginAty.class);
                                    intent.putExtra("myFrom", "进度查询已完成页token认证失效");
                                    // The login screen replaces the whole back stack, so Back
                                    // cannot return to this list.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                    // FLAG_ACTIVITY_NEW_TASK, so both flags are needed for the
                                    // back stack to be replaced.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    OrderProgressFragment.this.startActivity(intent);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    } else if (progressQueryBean.getData() != null) {
                        ArrayList<ProgressQueryBean.ProgressQueryModel> data = progressQueryBean.getData();
                        // Only a non-empty list replaces the rows; a null or empty data field
                        // leaves the previous rows on screen. setItems stores this very list, so
                        // the adapter and the bean share it.
                        if (data.size() > 0) {
                            ProgressAdapter progressAdapter = OrderProgressFragment.this.adapter;
                            ArrayList<ProgressQueryBean.ProgressQueryModel> data2 = progressQueryBean.getData();
                            progressAdapter.setItems(data2);
                        }
                    }
                }

                @Override
                public void onError(Call request, Exception exc, int i) {
                    try {
                        ProgressHolder progressFragmentViewBinding = OrderProgressFragment.this.getBinding();
                        if (progressFragmentViewBinding != null) {
                            SwipeRefreshLayout refreshLayout = progressFragmentViewBinding.refreshLayout;
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.tag("apiProgressQueryError").e(String.valueOf(exc));
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fetches the repayment schedule of one order, sent as the plain form field orderId rather
     * than inside a JSON data field. The loading overlay is shown before posting, and both
     * callbacks hide it before doing anything else.
     */
    private final void loadRepaymentPlan(String str) {
        ProgressHolder progressFragmentViewBinding = getBinding();
        if (progressFragmentViewBinding != null) {
            View loadingView = progressFragmentViewBinding.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
        OkHttpUtils.post().url("https://api.lender.example/v2/platform/thirdProduct/repayPlan").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("orderId", str).build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception exc, int i) {
                Logger.tag("getRepaymentPlanError").e(String.valueOf(exc));
                ProgressHolder progressFragmentViewBinding = OrderProgressFragment.this.getBinding();
                if (progressFragmentViewBinding != null) {
                    View loadingView = progressFragmentViewBinding.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
                // On a network failure, if the fragment is still attached, the user gets the same
                // fixed no-repayment-plan message that an empty plan produces below.
                if (!OrderProgressFragment.this.isAdded()) {
                    return;
                }
                FragmentActivity activity = OrderProgressFragment.this.requireActivity();
                ToastDialog toastDialog = new ToastDialog(activity);
                toastDialog.show("暂无还款计划", -1);
                toastDialog.cancel();
            }

            @Override
            public void onResponse(String str, int i) {
                Logger.log(Log.DEBUG, str);
                ProgressHolder progressFragmentViewBinding = OrderProgressFragment.this.getBinding();
                if (progressFragmentViewBinding != null) {
                    View loadingView = progressFragmentViewBinding.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
                // Parses into GetRepaymentPlanBean. Its status is an Integer, so a missing status
                // arrives as null and counts as a failure.
                GetRepaymentPlanBean getRepaymentPlanBean = GsonHolder.getGson().fromJson(str, GetRepaymentPlanBean.class);
                Integer status = getRepaymentPlanBean.getStatus();
                // A null or non-1 status shows the server's msg when there is one; with a null msg
                // no text is passed to the dialog.
                if (status == null || status.intValue() != 1) {
                    if (!OrderProgressFragment.this.isAdded()) {
                        return;
                    }
                    FragmentActivity activity = OrderProgressFragment.this.requireActivity();
                    ToastDialog toastDialog = new ToastDialog(activity);
                    String msg = getRepaymentPlanBean.getMsg();
                    if (msg != null) {
                        toastDialog.show(msg, -1);
                    }
                    toastDialog.cancel();
                    return;
                }
                // Status 1 with at least one term opens the dialog. RepaymentPlanDialog reads
                // planList.get(0) for its title, so this size check is what keeps that index
                // valid.
                if (getRepaymentPlanBean.getData() != null) {
                    ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> data = getRepaymentPlanBean.getData();
                    if (data.size() > 0) {
                        if (OrderProgressFragment.this.isAdded()) {
                            OrderProgressFragment orderProgressFragment = OrderProgressFragment.this;
                            FragmentActivity requireActivity = orderProgressFragment.requireActivity();
                            ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> data2 = getRepaymentPlanBean.getData();
                            // The qualified new is required because RepaymentPlanDialog is an
                            // inner class and must be created on this fragment instance.
                            orderProgressFragment.new RepaymentPlanDialog(requireActivity, data2).show();
                            return;
                        }
                        return;
                    }
                }
                // Reached when status is 1 but data is null or empty: falls back to the fixed
                // no-repayment-plan message.
                if (!OrderProgressFragment.this.isAdded()) {
                    return;
                }
                FragmentActivity activity = OrderProgressFragment.this.requireActivity();
                ToastDialog toastDialog = new ToastDialog(activity);
                toastDialog.show("暂无还款计划", -1);
                toastDialog.cancel();
            }
        });
    }

    /**
     * Treats a call within 800 ms of the previous one as rapid. lastClickTime is updated on every
     * call, rapid or not, so steady tapping keeps being rejected: calls at t, t+500 and t+1200 ms
     * give false, true, true, since each gap is under 800. One field serves every handler that
     * calls this, so a tap on one row also blocks a tap on another row for 800 ms.
     */
    private final boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = currentTimeMillis - this.lastClickTime < 800;
        this.lastClickTime = currentTimeMillis;
        return z;
    }

    @Override
    public void onDestroyView() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored ProgressQueryRefresh flag triggers a reload on resume. The key is removed
        // before the reload.
        if (getMmkv().decodeBool("ProgressQueryRefresh", false)) {
            getMmkv().removeValueForKey("ProgressQueryRefresh");
            loadProgressList();
        }
    }

    @Override
    public void onRefresh() {
        loadProgressList();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the JVM throws the original checked exception unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the method end there.
        throw (T) thrown;
    }

    /**
     * Renders the order rows. As an inner class it reaches the fragment's MMKV, binding, loading
     * overlay and debounce directly. The fragment fills it through setItems.
     */
    public final class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
        /**
         * Static bridges to the private fetchPlatformById and requestEngineMatch, letting code
         * outside this adapter start those requests on a given adapter instance.
         */
        static void queryProductDetails(ProgressAdapter a, String id, String url, String orderId, int type) { a.fetchPlatformById(id, url, orderId, type); }
        static void applySmartMatch(ProgressAdapter a, String id, int ruleType) throws JSONException { a.requestEngineMatch(id, ruleType); }


        /**
         * Used to inflate rows, to load logos with Glide and to build Intents; initViews passes
         * the fragment's activity.
         */
        @NonNull
        public final Context context;

        /**
         * Starts empty, so getItemCount is 0 before the first successful response. setItems
         * replaces the reference rather than copying into this list.
         */
        @NonNull
        public ArrayList<ProgressQueryBean.ProgressQueryModel> items = new ArrayList<>();

        public ProgressAdapter(@NonNull Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ItemProgressNewBinding itemBinding = ItemProgressNewBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
            return new ProgressViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Takes the list by reference and redraws everything; with no diffing, every visible row
         * is rebound.
         */
        public final void setItems(@NonNull ArrayList<ProgressQueryBean.ProgressQueryModel> l) {
            this.items = l;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressViewHolder progressViewHolder, int i) {
            ProgressQueryBean.ProgressQueryModel progressQueryModel = this.items.get(i);
            // platformType 7 rows never use the regular card. They render only for nodeType 6
            // (pending withdrawal), 7 (credit failure) or 10 (loan disbursed), and any other
            // nodeType hides all three layouts.
            if (progressQueryModel.getPlatformType() != 7) {
                try {
                    // Rows are recycled, so each bind first restores the regular card's defaults:
                    // card and description shown, the two alternate layouts hidden, and the
                    // row-wide click cleared. Only orderStatus 1 sets a row click again.
                    progressViewHolder.getItemRoot().setVisibility(View.VISIBLE);
                    progressViewHolder.getItemRoot().setOnClickListener(null);
                    progressViewHolder.getDescLayout().setVisibility(View.VISIBLE);
                    progressViewHolder.getSucceedLayout().setVisibility(View.GONE);
                    progressViewHolder.getFailedLayout().setVisibility(View.GONE);
                    // The logo loads only while the fragment is attached and its activity is not
                    // destroyed, since Glide refuses loads for a destroyed activity.
                    if (OrderProgressFragment.this.isAdded()) {
                        ToolUtils toolUtils = ToolUtils.INSTANCE;
                        if (!toolUtils.isFragmentActivityDestroyed(OrderProgressFragment.this.requireActivity())) {
                            // The logo URL is the API base URL followed by viewLogo. A failed load
                            // shows the placeholder drawable, and corners are rounded by 5 dp
                            // converted to pixels.
                            RequestBuilder<Drawable> error = Glide.with(this.context).load(ApiConfig.getBaseUrl() + progressQueryModel.getViewLogo()).error(R.drawable.iv_placeholder);
                            FragmentActivity requireActivity = OrderProgressFragment.this.requireActivity();
                            int dpToPxInt = toolUtils.dpToPxInt(requireActivity, 5);
                            error.apply(RequestOptions.bitmapTransform(new RoundedCorners(dpToPxInt))).into(progressViewHolder.getLogoView());
                        }
                    }
                    progressViewHolder.getNameView().setText(progressQueryModel.getPlatformName());
                    progressViewHolder.getTimeView().setText(progressQueryModel.getOrderCreateTime());
                    // orderStatus picks the card: 13 repaid, 7 and 15 awaiting signing, 14 settled
                    // (the final else), and 1 to 6 and 8 to 12 in the switches below. Any value
                    // outside 1 to 15 sets no status text, leaving only the logo, name and time
                    // set above.
                    int orderStatus = progressQueryModel.getOrderStatus();
                    if (orderStatus == 13) {
                        progressViewHolder.getStatusView().setText("还款成功");
                        progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.green));
                        progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                        progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                        // The credit line shows extraCreditAmount when it is positive. Otherwise
                        // viewQuotaMin is parsed as a float, multiplied by 10000 and truncated to
                        // int, so "0.5" shows 5000 and "3" shows 30000. A null or non-numeric
                        // viewQuotaMin throws, and the catch at the end of this branch ends the
                        // bind there. The same expression repeats in every card that shows the
                        // quota.
                        progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                        progressViewHolder.getPlanView().setVisibility(View.GONE);
                        progressViewHolder.getReturnedView().setVisibility(View.GONE);
                        progressViewHolder.getDesView().setText("太棒了，本期还款已完成");
                        // For a repaid order, repayBill equal to 1 offers a bill button that runs
                        // queryApplyResult. A null or other repayBill falls back to the
                        // more-products button, which IS_RECOMMENDED may hide.
                        if (progressQueryModel.getRepayBill() == null || progressQueryModel.getRepayBill().intValue() != 1) {
                            bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                            return;
                        }
                        progressViewHolder.getButtonView().setVisibility(View.VISIBLE);
                        progressViewHolder.getButtonView().setText("查看账单");
                        progressViewHolder.getButtonView().setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                queryApplyResult(progressQueryModel.getPlatformId(), progressQueryModel.getOrderId());
                            }
                        });
                    } else if (orderStatus == 7 || orderStatus == 15) {
                        progressViewHolder.getStatusView().setText("待签约");
                        progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.green));
                        progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                        progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                        progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                        progressViewHolder.getPlanView().setVisibility(View.GONE);
                        progressViewHolder.getReturnedView().setVisibility(View.GONE);
                        progressViewHolder.getDesView().setText("立即签约，可快速到账");
                        progressViewHolder.getButtonView().setVisibility(View.VISIBLE);
                        progressViewHolder.getButtonView().setText("立即提现");
                        progressViewHolder.getButtonView().setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                onRefreshResultClick(OrderProgressFragment.ProgressAdapter.this, progressQueryModel, view);
                            }
                        });
                    } else if (orderStatus != 14) {
                        switch (orderStatus) {
                            // Applied: there is no quota block, and this is the only card that
                            // responds to a tap on the whole row, opening the review screen
                            // through onReviewingClick.
                            case 1:
                                progressViewHolder.getStatusView().setText("已申请");
                                progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.gray88));
                                progressViewHolder.getMiddleLayout().setVisibility(View.GONE);
                                progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                progressViewHolder.getDesView().setText("感谢您提供的资料，我们正在加急审核中");
                                progressViewHolder.getItemRoot().setOnClickListener(new View.OnClickListener() {
                                    public final void onClick(View view) {
                                        onReviewingClick(OrderProgressFragment.this, progressQueryModel, view);
                                    }
                                });
                                bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                                return;
                            case 2:
                                progressViewHolder.getStatusView().setText("申请成功");
                                progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.green));
                                progressViewHolder.getMiddleLayout().setVisibility(View.GONE);
                                progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                // Builds the description from the optional contact name and
                                // contact info, each prefixed with its label only when non-empty.
                                // If both are empty the description row is hidden. Otherwise they
                                // are joined by five spaces, so with only the info present the
                                // text begins with those spaces.
                                String str = "";
                                String str2 = (progressQueryModel.getViewContactName() == null || progressQueryModel.getViewContactName().length() == 0) ? str : "客服经理：" + progressQueryModel.getViewContactName();
                                if (!(progressQueryModel.getViewContactInfo() == null || progressQueryModel.getViewContactInfo().length() == 0)) {
                                    str = "客服电话：" + progressQueryModel.getViewContactInfo();
                                }
                                if (str2.length() == 0 && str.length() == 0) {
                                    progressViewHolder.getDescLayout().setVisibility(View.GONE);
                                } else {
                                    progressViewHolder.getDescLayout().setVisibility(View.VISIBLE);
                                    progressViewHolder.getDesView().setText(str2 + "     " + str);
                                }
                                bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                                return;
                            case 3:
                                progressViewHolder.getStatusView().setText("申请失败");
                                progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.red));
                                progressViewHolder.getMiddleLayout().setVisibility(View.GONE);
                                progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                progressViewHolder.getDesView().setText("很遗憾，您的资料未审核通过");
                                bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                                return;
                            // Statuses 4 and 8 to 11 share one shape: quota shown, plan and unpaid
                            // lines hidden, a fixed description, then the more-products button.
                            // Status 9 differs only in its unpaid line.
                            case 4:
                                progressViewHolder.getStatusView().setText("审核中");
                                progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.gray88));
                                progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                                progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                                progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                                progressViewHolder.getPlanView().setVisibility(View.GONE);
                                progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                progressViewHolder.getDesView().setText("预计审核时间30分钟");
                                bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                                return;
                            // Approved: the withdraw button goes through onQueryResultClick to the
                            // same apply-result request as the bill buttons.
                            case 5:
                                progressViewHolder.getStatusView().setText("审核通过");
                                progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.green));
                                progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                                progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                                progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                                progressViewHolder.getPlanView().setVisibility(View.GONE);
                                progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                progressViewHolder.getDesView().setText("恭喜您，你的资料已审核通过");
                                progressViewHolder.getButtonView().setVisibility(View.VISIBLE);
                                progressViewHolder.getButtonView().setText("立即提现");
                                progressViewHolder.getButtonView().setOnClickListener(new View.OnClickListener() {
                                    public final void onClick(View view) {
                                        onQueryResultClick(OrderProgressFragment.ProgressAdapter.this, progressQueryModel, view);
                                    }
                                });
                                return;
                            // Rejected: the button opens ApplicationResult3Aty through
                            // onApplicationResultClick, which is debounced and reports an event
                            // first.
                            case 6:
                                progressViewHolder.getStatusView().setText("审核拒绝");
                                progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.red));
                                progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                                progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                                progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                                progressViewHolder.getPlanView().setVisibility(View.GONE);
                                progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                progressViewHolder.getDesView().setText("很遗憾，您的资料未审核通过");
                                progressViewHolder.getButtonView().setVisibility(View.VISIBLE);
                                progressViewHolder.getButtonView().setText("申请详情");
                                progressViewHolder.getButtonView().setOnClickListener(new View.OnClickListener() {
                                    public final void onClick(View view) {
                                        onApplicationResultClick(OrderProgressFragment.this, progressQueryModel, view);
                                    }
                                });
                                return;
                            // Statuses 8 to 12 sit in a switch nested under default; a value that
                            // matches neither switch returns here.
                            default:
                                switch (orderStatus) {
                                    case 8:
                                        progressViewHolder.getStatusView().setText("放款中");
                                        progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.gray88));
                                        progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                                        progressViewHolder.getPlanView().setVisibility(View.GONE);
                                        progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                        progressViewHolder.getDesView().setText("放款进行中，请您耐心等待");
                                        bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                                        return;
                                    case 9:
                                        progressViewHolder.getStatusView().setText("已放款");
                                        progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.green));
                                        progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                                        progressViewHolder.getPlanView().setVisibility(View.GONE);
                                        // Disbursed: the unpaid total appears only when
                                        // unpaidAmount is a non-empty string, and it is shown as
                                        // received, without formatting.
                                        if (progressQueryModel.getUnpaidAmount() == null || progressQueryModel.getUnpaidAmount().length() == 0) {
                                            progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                        } else {
                                            progressViewHolder.getReturnedView().setVisibility(View.VISIBLE);
                                            progressViewHolder.getReturnedView().setText("待还总金额(元)：" + progressQueryModel.getUnpaidAmount());
                                        }
                                        progressViewHolder.getDesView().setText("您申请的款项已下放，请您注意查收");
                                        bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                                        return;
                                    case 10:
                                        progressViewHolder.getStatusView().setText("放款失败");
                                        progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.red));
                                        progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                                        progressViewHolder.getPlanView().setVisibility(View.GONE);
                                        progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                        progressViewHolder.getDesView().setText("很遗憾，您的资质未通过，请您尝试其他产品");
                                        bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                                        return;
                                    case 11:
                                        progressViewHolder.getStatusView().setText("放款取消");
                                        progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.gray88));
                                        progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                                        progressViewHolder.getPlanView().setVisibility(View.GONE);
                                        progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                        progressViewHolder.getDesView().setText("您的放款已取消，感谢您的关注");
                                        bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                                        return;
                                    // Repaying: repayBill equal to 1 shows the plan link and
                                    // labels the button view-bill; any other value hides the plan
                                    // link and labels it go-repay. Both labels run the same
                                    // onRepayBillClick.
                                    case 12:
                                        progressViewHolder.getStatusView().setText("还款中");
                                        progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.gray88));
                                        progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                                        progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                                        progressViewHolder.getPlanView().setVisibility(progressQueryModel.getRepayBill() == null || progressQueryModel.getRepayBill().intValue() != 1 ? View.GONE : View.VISIBLE);
                                        if (progressQueryModel.getUnpaidAmount() == null || progressQueryModel.getUnpaidAmount().length() == 0) {
                                            progressViewHolder.getReturnedView().setVisibility(View.GONE);
                                        } else {
                                            progressViewHolder.getReturnedView().setVisibility(View.VISIBLE);
                                            progressViewHolder.getReturnedView().setText("待还总金额(元)：" + progressQueryModel.getUnpaidAmount());
                                        }
                                        progressViewHolder.getDesView().setText("本期账单已生成，请及时关注还款账单");
                                        progressViewHolder.getButtonView().setVisibility(View.VISIBLE);
                                        progressViewHolder.getButtonView().setText(progressQueryModel.getRepayBill() == null || progressQueryModel.getRepayBill().intValue() != 1 ? "去还款" : "查看账单");
                                        // The listener is attached even when planView is hidden; a
                                        // tap runs loadRepaymentPlan for this order's orderId.
                                        progressViewHolder.getPlanView().setOnClickListener(new View.OnClickListener() {
                                            public final void onClick(View view) {
                                                onRepayPlanClick(OrderProgressFragment.this, progressQueryModel, view);
                                            }
                                        });
                                        progressViewHolder.getButtonView().setOnClickListener(new View.OnClickListener() {
                                            public final void onClick(View view) {
                                                onRepayBillClick(OrderProgressFragment.ProgressAdapter.this, progressQueryModel, view);
                                            }
                                        });
                                        return;
                                    default:
                                        return;
                                }
                        }
                    } else {
                        // Settled (orderStatus 14): the same bill-or-more-products choice as
                        // status 13, except that the bill button goes through onViewBillClick,
                        // which sends the same request.
                        progressViewHolder.getStatusView().setText("已结清");
                        progressViewHolder.getStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.gray88));
                        progressViewHolder.getMiddleLayout().setVisibility(View.VISIBLE);
                        progressViewHolder.getQuotaView().setVisibility(View.VISIBLE);
                        progressViewHolder.getQuotaView().setText(progressQueryModel.getExtraCreditAmount() > 0 ? "授信额度(元)：" + progressQueryModel.getExtraCreditAmount() : "授信额度(元)：" + ((int) (Float.parseFloat(progressQueryModel.getViewQuotaMin()) * 10000)));
                        progressViewHolder.getPlanView().setVisibility(View.GONE);
                        progressViewHolder.getReturnedView().setVisibility(View.GONE);
                        progressViewHolder.getDesView().setText("您的账期已全部结清，信用分已提升，您还可以申请其他产品");
                        if (progressQueryModel.getRepayBill() == null || progressQueryModel.getRepayBill().intValue() != 1) {
                            bindMoreProductsButton(progressViewHolder.getButtonView(), progressQueryModel.getPlatformId());
                            return;
                        }
                        progressViewHolder.getButtonView().setVisibility(View.VISIBLE);
                        progressViewHolder.getButtonView().setText("查看账单");
                        progressViewHolder.getButtonView().setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                onViewBillClick(OrderProgressFragment.ProgressAdapter.this, progressQueryModel, view);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (progressQueryModel.getNodeType() == 6) {
                try {
                    progressViewHolder.getItemRoot().setVisibility(View.GONE);
                    progressViewHolder.getSucceedLayout().setVisibility(View.VISIBLE);
                    progressViewHolder.getFailedLayout().setVisibility(View.GONE);
                    progressViewHolder.getSTimeView().setText(progressQueryModel.getOrderCreateTime());
                    loadModuleConfig(progressViewHolder.getSMoneyView());
                    progressViewHolder.getSStatusView().setText("待提现");
                    progressViewHolder.getSStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.yellow));
                    // The term defaults to 12 months when loanStage is null or empty; loanStage
                    // "6" shows 期限 6个月.
                    progressViewHolder.getSTermView().setText((progressQueryModel.getLoanStage() == null || progressQueryModel.getLoanStage().length() == 0) ? "期限 12个月" : "期限 " + progressQueryModel.getLoanStage() + "个月");
                    progressViewHolder.getGoView().setText("去提现 >>");
                    // Tapping this card runs the debounced onWithdrawClick, which opens
                    // ObtainQuotaAty.
                    progressViewHolder.getSucceedLayout().setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            onWithdrawClick(OrderProgressFragment.this, OrderProgressFragment.ProgressAdapter.this, view);
                        }
                    });
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (progressQueryModel.getNodeType() == 7) {
                try {
                    progressViewHolder.getItemRoot().setVisibility(View.GONE);
                    progressViewHolder.getSucceedLayout().setVisibility(View.GONE);
                    progressViewHolder.getFailedLayout().setVisibility(View.VISIBLE);
                    progressViewHolder.getFTimeView().setText(progressQueryModel.getOrderCreateTime());
                    progressViewHolder.getFStatusView().setText("授信失败");
                    // Tapping the failure card opens LoanFailureAty after the debounce and
                    // attachment checks.
                    progressViewHolder.getFailedLayout().setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            onLoanFailureClick(OrderProgressFragment.this, view);
                        }
                    });
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (progressQueryModel.getNodeType() == 10) {
                try {
                    progressViewHolder.getItemRoot().setVisibility(View.GONE);
                    progressViewHolder.getSucceedLayout().setVisibility(View.VISIBLE);
                    progressViewHolder.getFailedLayout().setVisibility(View.GONE);
                    progressViewHolder.getSTimeView().setText(progressQueryModel.getOrderCreateTime());
                    // Shows loanAmount as received after a ¥ sign, with the same term rule as the
                    // withdrawal card. A tap opens LoanQueryAty through onLoanQueryClick.
                    progressViewHolder.getSMoneyView().setText("¥" + progressQueryModel.getLoanAmount());
                    progressViewHolder.getSStatusView().setText("放款成功");
                    progressViewHolder.getSStatusView().setTextColor(OrderProgressFragment.this.getResources().getColor(R.color.green));
                    progressViewHolder.getSTermView().setText((progressQueryModel.getLoanStage() == null || progressQueryModel.getLoanStage().length() == 0) ? "期限 12个月" : "期限 " + progressQueryModel.getLoanStage() + "个月");
                    progressViewHolder.getGoView().setText("查看还款计划 >>");
                    progressViewHolder.getSucceedLayout().setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            onLoanQueryClick(OrderProgressFragment.this, OrderProgressFragment.ProgressAdapter.this, view);
                        }
                    });
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } else {
                progressViewHolder.getItemRoot().setVisibility(View.GONE);
                progressViewHolder.getSucceedLayout().setVisibility(View.GONE);
                progressViewHolder.getFailedLayout().setVisibility(View.GONE);
            }
        }

        /**
         * Debounced. It reports an analytics event carrying the platform id, then, if still
         * attached, opens SuccessfulApplicationAty with productId set to that platform id.
         */
        public final void onReviewingClick(OrderProgressFragment fragment, ProgressQueryBean.ProgressQueryModel item, View v) {
            if (!fragment.isRapidClick()) {
                ToolUtils toolUtils = ToolUtils.INSTANCE;
                FragmentActivity requireActivity = fragment.requireActivity();
                toolUtils.reportEvent(requireActivity, fragment.getMmkv(), 1, "多导航-审核进度", "", 2, "App首页", "e_o_prog", "e_apply", "page_name", "审核进度", "plat_name", item.getPlatformId());
                if (fragment.isAdded()) {
                    Intent intent = new Intent(fragment.requireActivity(), SuccessfulApplicationAty.class);
                    intent.putExtra("productId", item.getPlatformId());
                    fragment.startActivity(intent);
                }
            }
        }

        /**
         * This handler and the other one-line handlers below (refresh result, repay bill, view
         * bill) only pass the item's platform and order ids to queryApplyResult. Unlike the
         * handlers that open screens, they skip the isRapidClick check.
         */
        public final void onQueryResultClick(ProgressAdapter adapter, ProgressQueryBean.ProgressQueryModel item, View v) {
            adapter.queryApplyResult(item.getPlatformId(), item.getOrderId());
        }

        /**
         * Debounced and reports the same event as onReviewingClick, but opens
         * ApplicationResult3Aty with a myFrom extra and no product id.
         */
        public final void onApplicationResultClick(OrderProgressFragment fragment, ProgressQueryBean.ProgressQueryModel item, View v) {
            if (!fragment.isRapidClick()) {
                ToolUtils toolUtils = ToolUtils.INSTANCE;
                FragmentActivity requireActivity = fragment.requireActivity();
                toolUtils.reportEvent(requireActivity, fragment.getMmkv(), 1, "多导航-审核进度", "", 2, "App首页", "e_o_prog", "e_apply", "page_name", "审核进度", "plat_name", item.getPlatformId());
                if (fragment.isAdded()) {
                    Intent intent = new Intent(fragment.requireActivity(), ApplicationResult3Aty.class);
                    intent.putExtra("myFrom", "多导航-进度查询");
                    fragment.startActivity(intent);
                }
            }
        }

        public final void onRefreshResultClick(ProgressAdapter adapter, ProgressQueryBean.ProgressQueryModel item, View v) {
            adapter.queryApplyResult(item.getPlatformId(), item.getOrderId());
        }

        /**
         * Passes only the orderId; the dialog or message that follows comes from
         * loadRepaymentPlan's callback.
         */
        public final void onRepayPlanClick(OrderProgressFragment fragment, ProgressQueryBean.ProgressQueryModel item, View v) {
            fragment.loadRepaymentPlan(item.getOrderId());
        }

        public final void onRepayBillClick(ProgressAdapter adapter, ProgressQueryBean.ProgressQueryModel item, View v) {
            adapter.queryApplyResult(item.getPlatformId(), item.getOrderId());
        }

        public final void onViewBillClick(ProgressAdapter adapter, ProgressQueryBean.ProgressQueryModel item, View v) {
            adapter.queryApplyResult(item.getPlatformId(), item.getOrderId());
        }

        /**
         * Shows the more-products button only when MMKV flag IS_RECOMMENDED is true, and hides it
         * otherwise. A click is debounced, reports an event tagged with the platform id str, then
         * starts requestMatchingRules.
         */
        private final void bindMoreProductsButton(TextView textView, String str) {
            if (OrderProgressFragment.this.getMmkv().decodeBool("IS_RECOMMENDED", false)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("更多优质产品");
                textView.setOnClickListener(v -> {
                    if (!OrderProgressFragment.this.isRapidClick()) {
                        ToolUtils utils = ToolUtils.INSTANCE;
                        utils.reportEvent(requireActivity(), getMmkv(), 1, "多导航-审核进度", "更多优质产品点击", 2, "App首页", "e_o_prog", "e_btn", "btn_name", "更多优质产品", "plat_name", str);
                        requestMatchingRules();
                    }
                });
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * Builds the Intent with the adapter's context but starts it through the fragment, passing
         * whereFrom 1.
         */
        public final void onWithdrawClick(OrderProgressFragment fragment, ProgressAdapter adapter, View v) {
            if (!fragment.isRapidClick()) {
                Intent intent = new Intent(adapter.context, ObtainQuotaAty.class);
                intent.putExtra("whereFrom", 1);
                fragment.startActivity(intent);
            }
        }

        /**
         * Checks isAdded before requireActivity, because requireActivity throws on a detached
         * fragment.
         */
        public final void onLoanFailureClick(OrderProgressFragment fragment, View v) {
            if (!fragment.isRapidClick()) {
                if (fragment.isAdded()) {
                    fragment.startActivity(new Intent(fragment.requireActivity(), LoanFailureAty.class));
                }
            }
        }

        /**
         * Same pattern as onWithdrawClick, opening LoanQueryAty with whereFrom 1.
         */
        public final void onLoanQueryClick(OrderProgressFragment fragment, ProgressAdapter adapter, View v) {
            if (!fragment.isRapidClick()) {
                Intent intent = new Intent(adapter.context, LoanQueryAty.class);
                intent.putExtra("whereFrom", 1);
                fragment.startActivity(intent);
            }
        }

        /**
         * Sends an encrypted matching request for this user at showPosition 6.
         * OrderProgressUserSmartMatchCallback receives the fragment and this adapter. Unlike the
         * token-based requests it sends no Authorization header; the user is identified by USER_ID
         * inside the encrypted data.
         */
        private final void requestMatchingRules() {
            try {
                JSONObject jsonData = new JSONObject();
                // The overlay is shown in its own try, so a failure there is printed and the
                // request still goes out.
                try {
                    ProgressHolder progressBinding = OrderProgressFragment.this.getBinding();
                    if (progressBinding != null) {
                        View loadingLayout = progressBinding.loadingView;
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonData.put("client", "android");
                jsonData.put("userId", OrderProgressFragment.this.getMmkv().decodeString("USER_ID", ""));
                jsonData.put("showPosition", 6);
                String jsonString = jsonData.toString();
                // Removes every backslash from the serialized text, which undoes escapes such as
                // \/ from org.json, then encrypts with the key built from CryptoUtils.ENCRYPT_KEY.
                String encryptedData = CryptoUtils.encrypt(jsonString.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
                OkHttpUtils.post().url("https://api.lender.example/v2/user/engine/matchingUserRule").addParams("data", encryptedData).build().execute(new OrderProgressUserSmartMatchCallback(OrderProgressFragment.this, this));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Requests the creditExtension module config for this user and channel, encrypted in the
         * same way as requestMatchingRules. CreditAllocationCallback receives the TextView so the
         * response can be written into the card. The method is declared to throw Exception, and
         * the try around the caller's branch in onBindViewHolder catches any failure.
         */
        private final void loadModuleConfig(TextView textView) throws Exception {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("client", "android");
            jSONObject.put("source", "1");
            jSONObject.put("userId", OrderProgressFragment.this.getMmkv().decodeString("USER_ID", ""));
            jSONObject.put("channelId", OrderProgressFragment.this.getMmkv().decodeString("USER_CHANNEL", ""));
            jSONObject.put("moduleKey", "creditExtension");
            String jSONObject2 = jSONObject.toString();
            String encrypted = CryptoUtils.encrypt(jSONObject2.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.lender.example/v2/user/engine/selectModuleConfig").addParams("data", encrypted).build().execute(new CreditAllocationCallback(textView));
        }

        /**
         * Returns without a request when detached, because province, city and IP all need
         * requireActivity. It asks for one match (retNum 1) for showAttributes str under ruleType
         * i, sent as plain JSON with the bearer token. SmartMatchProductsCallback receives the
         * fragment and this adapter.
         */
        private final void requestEngineMatch(String str, int i) throws JSONException {
            if (!OrderProgressFragment.this.isAdded()) {
                return;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("appType", 2);
            jSONObject.put("showAttributes", str);
            jSONObject.put("retNum", 1);
            jSONObject.put("flagType", 0);
            ToolUtils toolUtils = ToolUtils.INSTANCE;
            FragmentActivity requireActivity = OrderProgressFragment.this.requireActivity();
            jSONObject.put("province", toolUtils.getProvince(requireActivity));
            FragmentActivity requireActivity2 = OrderProgressFragment.this.requireActivity();
            jSONObject.put("city", toolUtils.getCity(requireActivity2));
            jSONObject.put("ip", NetworkUtils.getIpAddress(OrderProgressFragment.this.requireActivity()));
            jSONObject.put("ruleType", i);
            jSONObject.put("showType", 1);
            OkHttpUtils.post().url("https://api.lender.example/v2/user/engineMatch").addHeader("Authorization", "Bearer " + OrderProgressFragment.this.getMmkv().decodeString("TOKEN", "")).addParams("data", jSONObject.toString()).build().execute(new SmartMatchProductsCallback(OrderProgressFragment.this, this));
        }

        /**
         * Looks up a platform by id. The callback takes the arguments in a different order than
         * this method does: type i, then url str2, id str and orderId str3.
         */
        private final void fetchPlatformById(String str, String str2, String str3, int i) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("id", str);
                OkHttpUtils.post().url("https://api.lender.example/v2/user/selectPlatformById").addHeader("Authorization", "Bearer " + OrderProgressFragment.this.getMmkv().decodeString("TOKEN", "")).addParams("data", jSONObject.toString()).build().execute(new OrderProgressProductDetailsCallback(OrderProgressFragment.this, i, str2, str, str3));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Shows the loading overlay, then posts the platform id and order id. ApiStateCallback
         * receives the fragment, this adapter and both ids as passed in, so it sees a null order
         * id when one was given.
         */
        private final void queryApplyResult(String str, String str2) {
            try {
                ProgressHolder progressBinding = OrderProgressFragment.this.getBinding();
                if (progressBinding != null) {
                    View loadingView = progressBinding.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("id", str);
                // JSONObject.put drops the key when the value is null, so mapping null and empty
                // both to "" keeps orderId present in every request.
                jSONObject2.put("orderId", str2 != null && str2.length() != 0 ? str2 : "");
                OkHttpUtils.post().url("https://api.lender.example/v2/platform/applyResult").addHeader("Authorization", "Bearer " + OrderProgressFragment.this.getMmkv().decodeString("TOKEN", "")).addParams("data", jSONObject2.toString()).build().execute(new ApiStateCallback(OrderProgressFragment.this, this, str, str2));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Caches each view of the item binding once, so binds read fields instead of going through
         * the binding. The plain-named views belong to the regular card; the s-prefixed views are
         * set in the nodeType 6 and 10 branches, and the f-prefixed ones in the nodeType 7 branch.
         */
        public final class ProgressViewHolder extends RecyclerView.ViewHolder {

            @NonNull
            public final TextView buttonView;

            @NonNull
            public final LinearLayout descLayout;

            @NonNull
            public final TextView desView;

            @NonNull
            public final TextView fStatusView;

            @NonNull
            public final TextView fTimeView;

            @NonNull
            public final LinearLayout failedLayout;

            @NonNull
            public final TextView goView;

            @NonNull
            public final ImageView logoView;

            @NonNull
            public final LinearLayout middleLayout;

            @NonNull
            public final TextView nameView;

            @NonNull
            public final LinearLayout itemRoot;

            @NonNull
            public final TextView planView;

            @NonNull
            public final TextView quotaView;

            @NonNull
            public final TextView returnedView;

            @NonNull
            public final TextView sMoneyView;

            @NonNull
            public final TextView sStatusView;

            @NonNull
            public final TextView sTermView;

            @NonNull
            public final TextView sTimeView;

            @NonNull
            public final TextView statusView;

            @NonNull
            public final LinearLayout succeedLayout;

            @NonNull
            public final TextView timeView;

            /**
             * Field names differ from the binding's: all becomes itemRoot, iv logoView, middle
             * middleLayout, llDes descLayout, and the others add a View or Layout suffix. The
             * getters below return these fields unchanged.
             */
            public ProgressViewHolder(@NonNull ItemProgressNewBinding progressItemBinding) {
                super(progressItemBinding.getRoot());
                LinearLayout all = progressItemBinding.all;
                this.itemRoot = all;
                ImageView iv = progressItemBinding.iv;
                this.logoView = iv;
                TextView name = progressItemBinding.name;
                this.nameView = name;
                TextView status = progressItemBinding.status;
                this.statusView = status;
                LinearLayout middle = progressItemBinding.middle;
                this.middleLayout = middle;
                TextView quota = progressItemBinding.quota;
                this.quotaView = quota;
                TextView plan = progressItemBinding.plan;
                this.planView = plan;
                TextView returned = progressItemBinding.returned;
                this.returnedView = returned;
                LinearLayout llDes = progressItemBinding.llDes;
                this.descLayout = llDes;
                TextView des = progressItemBinding.des;
                this.desView = des;
                TextView time = progressItemBinding.time;
                this.timeView = time;
                TextView button = progressItemBinding.button;
                this.buttonView = button;
                LinearLayout succeed = progressItemBinding.succeed;
                this.succeedLayout = succeed;
                TextView sTime = progressItemBinding.sTime;
                this.sTimeView = sTime;
                TextView sMoney = progressItemBinding.sMoney;
                this.sMoneyView = sMoney;
                TextView sStatus = progressItemBinding.sStatus;
                this.sStatusView = sStatus;
                TextView sTerm = progressItemBinding.sTerm;
                this.sTermView = sTerm;
                TextView go = progressItemBinding.go;
                this.goView = go;
                LinearLayout failed = progressItemBinding.failed;
                this.failedLayout = failed;
                TextView fTime = progressItemBinding.fTime;
                this.fTimeView = fTime;
                TextView fStatus = progressItemBinding.fStatus;
                this.fStatusView = fStatus;
            }

            @NonNull
            public final LinearLayout getItemRoot() {
                return this.itemRoot;
            }

            @NonNull
            public final TextView getButtonView() {
                return this.buttonView;
            }

            @NonNull
            public final TextView getDesView() {
                return this.desView;
            }

            @NonNull
            public final TextView getFStatusView() {
                return this.fStatusView;
            }

            @NonNull
            public final TextView getFTimeView() {
                return this.fTimeView;
            }

            @NonNull
            public final LinearLayout getFailedLayout() {
                return this.failedLayout;
            }

            @NonNull
            public final TextView getGoView() {
                return this.goView;
            }

            @NonNull
            public final ImageView getLogoView() {
                return this.logoView;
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
            public final TextView getNameView() {
                return this.nameView;
            }

            @NonNull
            public final TextView getPlanView() {
                return this.planView;
            }

            @NonNull
            public final TextView getQuotaView() {
                return this.quotaView;
            }

            @NonNull
            public final TextView getReturnedView() {
                return this.returnedView;
            }

            @NonNull
            public final TextView getSMoneyView() {
                return this.sMoneyView;
            }

            @NonNull
            public final TextView getSStatusView() {
                return this.sStatusView;
            }

            @NonNull
            public final TextView getSTermView() {
                return this.sTermView;
            }

            @NonNull
            public final TextView getSTimeView() {
                return this.sTimeView;
            }

            @NonNull
            public final TextView getStatusView() {
                return this.statusView;
            }

            @NonNull
            public final LinearLayout getSucceedLayout() {
                return this.succeedLayout;
            }

            @NonNull
            public final TextView getTimeView() {
                return this.timeView;
            }
        }
    }

    /**
     * Bottom sheet listing an order's repayment terms. It expects a non-empty planList, because
     * onCreate reads the first entry for the title.
     */
    public final class RepaymentPlanDialog extends Dialog {

        /**
         * Null until onCreate runs, which Dialog triggers on the first show().
         */
        public RepaymentDialogBinding dialogBinding;

        @NonNull
        public final Context context;

        @NonNull
        public final ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> planList;

        public RepaymentPlanDialog(@NonNull Context context2, @NonNull ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> arrayList) {
            // The DialogTransparent style is applied at construction; window size, position and
            // animations are set in onCreate, once content exists.
            super(context2, R.style.DialogTransparent);
            this.context = context2;
            this.planList = arrayList;
        }

        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);
            RepaymentDialogBinding inflate = RepaymentDialogBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            setContentView(inflate.getRoot());
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Sets the width to the full screen width in pixels. Gravity 80 is Gravity.BOTTOM, so
            // the sheet sits at the screen's bottom edge and uses the BottomDialog window
            // animations.
            attributes.width = this.context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            window.setGravity(80);
            window.setWindowAnimations(R.style.BottomDialog);
            RepaymentDialogBinding repaymentDialogBinding = this.dialogBinding;
            // The title uses the first term's payOfDay as the monthly due day; payOfDay 15 gives
            // 每月15日还款.
            repaymentDialogBinding.titleView.setText("每月" + this.planList.get(0).getPayOfDay() + "日还款");
            RepaymentDialogBinding repaymentDialogBinding3 = this.dialogBinding;
            repaymentDialogBinding3.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            RepaymentDialogBinding repaymentDialogBinding4 = this.dialogBinding;
            repaymentDialogBinding4.recyclerView.setAdapter(new RepaymentPlanAdapter(this.context, this.planList));
            RepaymentDialogBinding repaymentDialogBinding2 = this.dialogBinding;
            // Only the close button is wired; it dismisses the dialog and leaves the fragment's
            // list untouched.
            repaymentDialogBinding2.closeButton.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Lists the terms the dialog received, using that same list. Each row holds a term label, a
     * paid or unpaid badge with optional overdue days, the amount, the due date and a breakdown
     * line.
     */
    public final class RepaymentPlanAdapter extends RecyclerView.Adapter<RepaymentPlanAdapter.RepaymentViewHolder> {

        @NonNull
        public final Context context;

        @NonNull
        public final ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> planList;

        public RepaymentPlanAdapter(@NonNull Context context, @NonNull ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel> arrayList) {
            this.context = context;
            this.planList = arrayList;
        }

        @Override
        public int getItemCount() {
            return this.planList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RepaymentViewHolder viewHolder, int position) {
            String str;
            GetRepaymentPlanBean.GetRepaymentPlanModel getRepaymentPlanModel = this.planList.get(position);
            // repayTerm 1 shows 首期. Any other value shows term over total: repayTerm 3 with
            // totalPhase 12 gives 3/12期, and a null repayTerm prints as the text null.
            viewHolder.getTermView().setText((getRepaymentPlanModel.getRepayTerm() == null || getRepaymentPlanModel.getRepayTerm().intValue() != 1) ? getRepaymentPlanModel.getRepayTerm() + "/" + getRepaymentPlanModel.getTotalPhase() + "期" : "首期");
            // termStatus 1 means paid: grey badge and no overdue line. Any other value, null
            // included, counts as unpaid with a yellow badge, and the overdue line appears only
            // when overdueDays is positive, so 4 gives 已逾期4天.
            if (getRepaymentPlanModel.getTermStatus() == null || getRepaymentPlanModel.getTermStatus().intValue() != 1) {
                viewHolder.getStatusView().setBackground(this.context.getResources().getDrawable(R.drawable.shape_yellow_light_bac5));
                viewHolder.getStatusView().setText("未还");
                viewHolder.getStatusView().setTextColor(this.context.getResources().getColor(R.color.yellowDeep));
                if (getRepaymentPlanModel.getOverdueDays() != null) {
                    Integer overdueDays = getRepaymentPlanModel.getOverdueDays();
                    if (overdueDays.intValue() > 0) {
                        viewHolder.getOverdueView().setVisibility(View.VISIBLE);
                        viewHolder.getOverdueView().setText("已逾期" + getRepaymentPlanModel.getOverdueDays() + "天");
                    } else {
                        viewHolder.getOverdueView().setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.getOverdueView().setVisibility(View.GONE);
                }
            } else {
                viewHolder.getStatusView().setBackground(this.context.getResources().getDrawable(R.drawable.shape_gray_e8_bac5));
                viewHolder.getStatusView().setText("已还");
                viewHolder.getStatusView().setTextColor(this.context.getResources().getColor(R.color.grayAE));
                viewHolder.getOverdueView().setVisibility(View.GONE);
            }
            viewHolder.getMoneyView().setText("¥" + getRepaymentPlanModel.getTotalAmt());
            viewHolder.getTimeView().setText(getRepaymentPlanModel.getRepayLastDay());
            // Only the first row may include the rights cost in its breakdown; later rows never
            // do. Both paths then append penalty interest, service fee and late fee, each only
            // when its string is non-empty and parses above zero.
            if (position == 0) {
                String str2;
                if (!(getRepaymentPlanModel.getRightsCost() == null || getRepaymentPlanModel.getRightsCost().length() == 0)) {
                    // With principal 100, interest 5, rightsCost 3, termRetFint "0", service fee
                    // "2.5" and an empty lateFee, the first row reads 本金¥100 + 息费¥5 + 权益¥3 +
                    // 服务费¥2.5.
                    str2 = ((("本金¥" + getRepaymentPlanModel.getTermRetPrin()) + " + 息费¥" + getRepaymentPlanModel.getTermRetInt()) + " + 权益¥" + getRepaymentPlanModel.getRightsCost()) + "";
                } else {
                    str2 = (("本金¥" + getRepaymentPlanModel.getTermRetPrin()) + " + 息费¥" + getRepaymentPlanModel.getTermRetInt()) + "";
                }
                if (!(getRepaymentPlanModel.getTermRetFint() == null || getRepaymentPlanModel.getTermRetFint().length() == 0)) {
                    String termRetFint = getRepaymentPlanModel.getTermRetFint();
                    if (Float.parseFloat(termRetFint) > 0.0f) {
                        str2 = str2 + " + 罚息¥" + getRepaymentPlanModel.getTermRetFint();
                    }
                }
                if (!(getRepaymentPlanModel.getTermServiceFee() == null || getRepaymentPlanModel.getTermServiceFee().length() == 0)) {
                    String termServiceFee = getRepaymentPlanModel.getTermServiceFee();
                    if (Float.parseFloat(termServiceFee) > 0.0f) {
                        str2 = str2 + " + 服务费¥" + getRepaymentPlanModel.getTermServiceFee();
                    }
                }
                if (!(getRepaymentPlanModel.getLateFee() == null || getRepaymentPlanModel.getLateFee().length() == 0)) {
                    String lateFee = getRepaymentPlanModel.getLateFee();
                    if (Float.parseFloat(lateFee) > 0.0f) {
                        str2 = str2 + " + 滞纳金" + getRepaymentPlanModel.getLateFee();
                    }
                }
                viewHolder.getDesView().setText(str2);
                return;
            }
            // Later rows start from principal and interest only, then apply the same three fee
            // checks as the first row.
            String str3 = (("本金¥" + getRepaymentPlanModel.getTermRetPrin()) + " + 息费¥" + getRepaymentPlanModel.getTermRetInt()) + "";
            if (!(getRepaymentPlanModel.getTermRetFint() == null || getRepaymentPlanModel.getTermRetFint().length() == 0)) {
                String termRetFint2 = getRepaymentPlanModel.getTermRetFint();
                if (Float.parseFloat(termRetFint2) > 0.0f) {
                    str3 = str3 + " + 罚息¥" + getRepaymentPlanModel.getTermRetFint();
                }
            }
            if (!(getRepaymentPlanModel.getTermServiceFee() == null || getRepaymentPlanModel.getTermServiceFee().length() == 0)) {
                String termServiceFee2 = getRepaymentPlanModel.getTermServiceFee();
                if (Float.parseFloat(termServiceFee2) > 0.0f) {
                    str3 = str3 + " + 服务费¥" + getRepaymentPlanModel.getTermServiceFee();
                }
            }
            if (getRepaymentPlanModel.getLateFee() == null || getRepaymentPlanModel.getLateFee().length() == 0) {
                str = str3;
            } else {
                String lateFee2 = getRepaymentPlanModel.getLateFee();
                str = Float.parseFloat(lateFee2) > 0.0f ? str3 + " + 滞纳金" + getRepaymentPlanModel.getLateFee() : str3;
            }
            viewHolder.getDesView().setText(str);
        }

        @Override
        @NonNull
        public RepaymentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflates each row with attachToParent false; RecyclerView attaches it itself.
            RepaymentItemBinding itemBinding = RepaymentItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
            return new RepaymentViewHolder(itemBinding);
        }

        /**
         * Caches the six row views; the binding's statusOver is stored as overdueView.
         */
        public final class RepaymentViewHolder extends RecyclerView.ViewHolder {

            @NonNull
            public final TextView desView;

            @NonNull
            public final TextView moneyView;

            @NonNull
            public final TextView overdueView;

            @NonNull
            public final TextView statusView;

            @NonNull
            public final TextView termView;

            @NonNull
            public final TextView timeView;

            public RepaymentViewHolder(@NonNull RepaymentItemBinding repaymentItemBinding) {
                super(repaymentItemBinding.getRoot());
                TextView term = repaymentItemBinding.term;
                this.termView = term;
                TextView status = repaymentItemBinding.status;
                this.statusView = status;
                TextView statusOver = repaymentItemBinding.statusOver;
                this.overdueView = statusOver;
                TextView money = repaymentItemBinding.money;
                this.moneyView = money;
                TextView time = repaymentItemBinding.time;
                this.timeView = time;
                TextView des = repaymentItemBinding.des;
                this.desView = des;
            }

            @NonNull
            public final TextView getDesView() {
                return this.desView;
            }

            @NonNull
            public final TextView getMoneyView() {
                return this.moneyView;
            }

            @NonNull
            public final TextView getStatusView() {
                return this.statusView;
            }

            @NonNull
            public final TextView getOverdueView() {
                return this.overdueView;
            }

            @NonNull
            public final TextView getTermView() {
                return this.termView;
            }

            @NonNull
            public final TextView getTimeView() {
                return this.timeView;
            }
        }
    }

    /**
     * Created in initViews only while the fragment is attached; loadProgressList's success
     * callback writes rows into it.
     */
    public ProgressAdapter adapter;

    /**
     * The loader rotation, set in initViews. onDestroyView checks it for null before cancelling.
     */
    @Nullable
    public ObjectAnimator animator;

    /**
     * Time in milliseconds of the last isRapidClick call, rapid or not. It is 0 until the first
     * call, so the first tap always passes.
     */
    public long lastClickTime;

    /**
     * The three selected* fields are never null; they start empty and change through the static
     * setters at the top of the class.
     */
    @NonNull
    public String selectedOrderId = "";

    @NonNull
    public String selectedPlatformId = "";

    @NonNull
    public String selectedProductName = "";
}
