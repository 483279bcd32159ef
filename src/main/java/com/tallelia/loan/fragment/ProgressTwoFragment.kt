/*
 * Shows a pull-to-refresh list of the user's loan orders and their progress, fetched from the
 * order-progress endpoint and drawn by the inner Adapter, whose rows switch between three sections
 * depending on platformType, nodeType and orderStatus. Row taps go to click helpers that open
 * another activity, fetch a repayment plan shown in the bottom PlanDialog through PlanAdapter, or
 * start further requests whose replies go to callback classes. initView must create the adapter
 * before loadProgressList runs, because the list response writes straight into it. Every reload
 * goes through loadProgressList, whether from startup, a swipe or onResume. The lastClickTime
 * field is shared by all row handlers that call isDoubleClick, so one 800 ms debounce window
 * covers the whole list.
 */
package com.tallelia.loan.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tallelia.loan.R
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.SuccessfulApplicationAty
import com.tallelia.loan.activity.api.ApplicationResult3Aty
import com.tallelia.loan.activity.loans.LoanFailureAty
import com.tallelia.loan.activity.loans.LoanQueryAty
import com.tallelia.loan.activity.loans.ObtainQuotaAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.GetRepaymentPlanBean
import com.tallelia.loan.bean.ProgressQueryBean
import com.tallelia.loan.bean.ProgressQueryBean.ProgressQueryModel
import com.tallelia.loan.databinding.DialogPlanNewBinding
import com.tallelia.loan.databinding.FragProgressQueryBinding
import com.tallelia.loan.databinding.ItemPlanBinding
import com.tallelia.loan.databinding.ItemProgressNewBinding
import java.util.ArrayList
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.Call
import unnamed.CryptoUtils
import unnamed.ToastDialog
import unnamed.NetworkUtils
import unnamed.GsonHolder
import unnamed.HttpClient
import unnamed.Logger
import unnamed.LoginHelper
import unnamed.ResponseCallback
import unnamed.ApiConfig

/**
 * Implements OnRefreshListener itself, so the swipe gesture lands in onRefresh, which repeats the
 * full list request. The binding comes from BaseFragment and is read through safe calls
 * throughout, because it can be null.
 */
class ProgressTwoFragment : BaseFragment<FragProgressQueryBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * lateinit and assigned only in initView while the fragment is attached. The list response
     * calls setData on it, so the success branch of loadProgressList depends on initView having
     * created it first.
     */
    private lateinit var adapter: Adapter
    /**
     * Endless spin of the loading image. It is created and started in initView and is nullable
     * only because it is built after construction.
     */
    private var animator: ObjectAnimator? = null
    private var lastProductId = ""
    private var lastOrderId = ""
    private var lastPlatformId = ""
    /**
     * Wall-clock milliseconds of the most recent isDoubleClick call, whether that call was
     * accepted or rejected. Its starting value of zero means the first tap is accepted.
     */
    private var lastClickTime: Long = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FragProgressQueryBinding {
        return FragProgressQueryBinding.inflate(inflater, parent, false)
    }

    /**
     * The steps run in this order: refresh colours, then adapter, then the spinner, then the first
     * request. The request's callback writes into the adapter, so the adapter has to exist before
     * the request starts.
     */
    override fun initView() {
        // refresh
        binding?.refreshLayout?.setColorSchemeColors(Color.parseColor("#FFD000"))

        // The layout manager and the adapter both need the host activity, so they are only set up
        // while attached. When the fragment is not attached, the lateinit adapter stays unset.
        if (isAdded) {
            // recycler view
            binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
            adapter = Adapter(requireActivity())
            binding?.recyclerView?.adapter = adapter
        }

        // loading
        animator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 360f)
        animator!!.duration = 1000
        animator!!.repeatCount = ObjectAnimator.INFINITE
        animator!!.interpolator = DecelerateInterpolator()

        animator!!.start()

        // 获取网络-进度列表
        loadProgressList()

    }

    /**
     * Only the swipe listener is attached here; the first load is started from initView, not from
     * this method.
     */
    override fun initData() {
        // refresh
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()

        // 刷新列表
        if (kvStore.i("ProgressQueryRefresh", false)) {
            kvStore.t0("ProgressQueryRefresh")
            loadProgressList()
        }
    }

    /**
     * Swipe-to-refresh reuses the same request, and both callbacks in loadProgressList turn the
     * spinner off.
     */
    override fun onRefresh() {
        loadProgressList()
    }

    // 获取网络-进度列表
    private fun loadProgressList() {
        // 如果依附的activity是空，直接返回
        if (!isAdded) return

        // requireActivity throws when the fragment is not attached, which is why the isAdded check
        // comes first. A destroyed host activity also stops the request from being sent.
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) return

        // 参数组装
        val params = JSONObject()
        // The body is a JSON string carried in the data parameter with fixed status, version and
        // flagType values, and the token travels in a Bearer Authorization header.
        params.put("status", 2)
        params.put("version", 1)
        params.put("flagType", 0)

        HttpClient.post()
            .url("https://api.service.example/v2/user/orderProgressList")
            .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
            .addParams("data", params.toString())
            .build()
            .execute(object : ResponseCallback {
                // On failure the list keeps whatever it showed before; only the refresh spinner is
                // stopped and the error is logged.
                override fun onFailure(call: Call?, e: Exception?, id: Int) {
                    // 刷新关闭
                    try {
                        // Clearing the spinner sits in a try so that any exception it raises is
                        // printed and the logging after it still runs.
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (eRef: Exception) {
                        eRef.printStackTrace()
                    }

                    Logger.tag("apiProgressQueryError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    // 刷新关闭
                    try {
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (eRef: Exception) {
                        eRef.printStackTrace()
                    }

                    Logger.log(Log.DEBUG, response)
                    // The raw body is parsed with the shared Gson into ProgressQueryBean. Its
                    // status field selects the branch, and any status other than 1, 11, 12 or 13
                    // does nothing.
                    val bean = GsonHolder.getGson().fromJson(response, ProgressQueryBean::class.java)
                    when (bean.status) {
                        1 -> {
                            // Status 1 with a non-empty list replaces the adapter's data. A null
                            // or empty list leaves the previous rows on screen instead of clearing
                            // them.
                            bean.data?.let { customers ->
                                if (customers.size > 0) {
                                    adapter.setData(customers)
                                }
                            }
                        }
                        // Statuses 11, 12 and 13 all log the user out and restart at the login
                        // screen. This only happens while attached, because building the intent
                        // needs the activity.
                        11, 12, 13 -> {
                            if (isAdded) {
                                // 退出登录
                                LoginHelper.logout(kvStore)
                                val intent = Intent(
                                    requireActivity(),
                                    LoginAty::class.java
                                )
                                intent.putExtra("myFrom", "进度查询已完成页token认证失效")
                                // CLEAR_TASK together with NEW_TASK wipes the existing task, so
                                // the back button cannot return here after logout. CLEAR_TASK has
                                // no effect unless NEW_TASK is also set.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }
                    }
                }
            })
    }

    // 获取网络-还款计划
    private fun loadRepaymentPlan(orderId: String?) {
        // The overlay is shown before the request. Both callbacks hide it before their isAdded
        // check, so it is cleared even when the fragment has detached in the meantime.
        binding?.loadingLayout?.visibility = View.VISIBLE

        // 网络请求
        HttpClient.post()
            .url("https://api.service.example/v2/platform/thirdProduct/repayPlan")
            .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
            .addParams("orderId", orderId)
            .build()
            .execute(object : ResponseCallback {
                override fun onFailure(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("getRepaymentPlanError").e(e.toString())
                    binding?.loadingLayout?.visibility = View.GONE
                    // A detached fragment stops here after logging and hiding the overlay, because
                    // the toast needs the activity.
                    if (!isAdded) return
                    val toast = ToastDialog(requireActivity())
                    // Every failure shows the same no-plan message. The -1 is passed through
                    // unchanged to ToastDialog.show.
                    toast.show("暂无还款计划", -1)
                    toast.cancel()
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    binding?.loadingLayout?.visibility = View.GONE
                    if (!isAdded) return
                    // Status 1 with at least one plan opens PlanDialog and returns. This is what
                    // guarantees that PlanDialog's read of planList[0] finds an element.
                    val bean = GsonHolder.getGson().fromJson(response, GetRepaymentPlanBean::class.java)
                    when (bean.status) {
                        1 -> {
                            bean.data?.let { lists ->
                                if (lists.size > 0) {
                                    if (isAdded) PlanDialog(requireActivity(), lists).show()
                                    return
                                }
                            }
                            // Reached for status 1 with a null or empty list, which ends in the
                            // same no-plan message as a failure.
                            val toast = ToastDialog(requireActivity())
                            toast.show("暂无还款计划", -1)
                            toast.cancel()
                        }
                        else -> {
                            // Any other status shows the server's msg when there is one; with a
                            // null msg nothing is shown before cancel.
                            val toast = ToastDialog(requireActivity())
                            bean.msg?.let { toast.show(it, -1) }
                            toast.cancel()
                        }
                    }
                }
            })
    }

    // 距离上次点击不到800ms视为重复点击
    private fun isDoubleClick(): Boolean {
        // Every call is recorded, including rejected ones, so a rapid run of taps keeps extending
        // the window. Taps at 1000, 1500 and 2100 ms have gaps of 500 and 600 ms, so both later
        // taps are rejected; a tap at 3000 ms is 900 ms after 2100 and goes through.
        val currentTimeMillis = System.currentTimeMillis()
        val isDouble = currentTimeMillis - lastClickTime < 800
        lastClickTime = currentTimeMillis
        return isDouble
    }

    // 适配器
    private inner class Adapter(private val context: Context) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {
        /**
         * Holds the list handed in by setData by reference. It starts empty, so getItemCount
         * returns 0 until the first successful response.
         */
        private var models = ArrayList<ProgressQueryBean.ProgressQueryModel>()

        /**
         * Swaps in the new list and redraws every row with notifyDataSetChanged. That forces a
         * full rebind, which includes the per-row network call made for nodeType 6 rows.
         */
        fun setData(models: ArrayList<ProgressQueryBean.ProgressQueryModel>) {
            this.models = models
            notifyDataSetChanged()
        }

        /**
         * Every row inflates the same item layout containing all three sections; onBindViewHolder
         * decides which section is visible.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemProgressNewBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return models.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Holders are recycled, so each branch sets the visibility of all three sections
            // itself. Rows with platformType 7 use the succeed or failed section chosen by
            // nodeType; every other platformType uses the generic layoutAll section chosen by
            // orderStatus.
            val model = models[position]
            if (model.platformType == 7) {
                // Only nodeType 6, 10 and 7 have a branch that sets up the row.
                when (model.nodeType) {
                    6 -> {
                        try {
                            holder.layoutAll.visibility = View.GONE
                            holder.succeedLayout.visibility = View.VISIBLE
                            holder.failedLayout.visibility = View.GONE

                            holder.sTime.text = model.orderCreateTime
                            // The amount does not come from the model. loadModuleConfig sends a
                            // request every time this row binds, and CreditAllocationCallback
                            // receives this TextView to fill.
                            loadModuleConfig(holder.sMoney)
                            holder.sStatus.text = "待提现"
                            holder.sStatus.setTextColor(resources.getColor(R.color.yellow))
                            // A null or empty loanStage falls back to the 12-month term label; a
                            // loanStage of "6" gives the 6-month label.
                            holder.sTerm.text = if (model.loanStage.isNullOrEmpty())
                                "期限 12个月"
                            else
                                "期限 " + model.loanStage + "个月"
                            holder.goButton.text = "去提现 >>"

                            // Tapping the succeed section opens ObtainQuotaAty after the shared
                            // debounce. goButton only gets its text here, not a listener of its
                            // own.
                            holder.succeedLayout.setOnClickListener { v ->
                                onObtainQuotaClick(
                                    this@ProgressTwoFragment,
                                    this,
                                    v
                                )
                            }
                        } catch (p: Exception) {
                            // Exceptions while binding are printed and swallowed so that one bad
                            // row does not break the list. Views set before the throw keep their
                            // new values.
                            p.printStackTrace()
                        }
                    }
                    10 -> {
                        try {
                            holder.layoutAll.visibility = View.GONE
                            holder.succeedLayout.visibility = View.VISIBLE
                            holder.failedLayout.visibility = View.GONE

                            holder.sTime.text = model.orderCreateTime
                            // Here the amount is taken straight from loanAmount with a yuan sign,
                            // unlike nodeType 6, which fetches it.
                            holder.sMoney.text = "¥" + model.loanAmount
                            holder.sStatus.text = "放款成功"
                            holder.sStatus.setTextColor(resources.getColor(R.color.green))
                            holder.sTerm.text = if (model.loanStage.isNullOrEmpty())
                                "期限 12个月"
                            else
                                "期限 " + model.loanStage + "个月"
                            holder.goButton.text = "查看还款计划 >>"

                            // The succeed section opens LoanQueryAty instead, with the same
                            // whereFrom extra of 1 that ObtainQuotaAty receives.
                            holder.succeedLayout.setOnClickListener { v ->
                                onLoanQueryClick(
                                    this@ProgressTwoFragment,
                                    this,
                                    v
                                )
                            }
                        } catch (p: Exception) {
                            p.printStackTrace()
                        }
                    }
                    7 -> {
                        try {
                            holder.layoutAll.visibility = View.GONE
                            holder.succeedLayout.visibility = View.GONE
                            holder.failedLayout.visibility = View.VISIBLE

                            // Failed rows show only the creation time and a fixed status text. A
                            // tap opens LoanFailureAty with no extras.
                            holder.fTime.text = model.orderCreateTime
                            holder.fStatus.text = "授信失败"

                            holder.failedLayout.setOnClickListener { v ->
                                onLoanFailureClick(
                                    this@ProgressTwoFragment,
                                    v
                                )
                            }
                        } catch (p: Exception) {
                            p.printStackTrace()
                        }
                    }
                }
            } else {
                try {
                    // layoutAll's listener is cleared first because only orderStatus 1 sets one
                    // again. Without this, a recycled holder would keep the click handler of an
                    // earlier row.
                    holder.layoutAll.visibility = View.VISIBLE
                    holder.layoutAll.setOnClickListener(null)
                    holder.succeedLayout.visibility = View.GONE
                    holder.failedLayout.visibility = View.GONE

                    // The logo only loads while attached and while the activity is alive, because
                    // both this guard and the corner radius (5 dp converted to pixels) need
                    // requireActivity. The URL is ApiConfig.baseUrl with viewLogo appended, and a
                    // failed load shows iv_placeholder.
                    if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity()))
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + model.viewLogo)
                            .error(R.drawable.iv_placeholder)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))
                                )
                            )
                            .into(holder.logo)
                    holder.name.text = model.platformName
                    holder.time.text = model.orderCreateTime

                    // Each orderStatus from 1 to 15 has a branch, with 7 and 15 sharing one. The
                    // branch sets the status text and colour, which middle lines appear, and what
                    // actionButton does.
                    when (model.orderStatus) {
                        1 -> {
                            // 已申请
                            holder.status.text = "已申请"
                            holder.status.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "感谢您提供的资料，我们正在加急审核中"
                            // Only this status makes the whole card clickable; a tap opens
                            // SuccessfulApplicationAty with the platform id.
                            holder.layoutAll.setOnClickListener { v ->
                                onSuccessfulApplicationClick(
                                    this@ProgressTwoFragment,
                                    model,
                                    v
                                )
                            }
                            // bindMoreProductsButton sets both the visibility and the listener, so
                            // the recycled button is fully reset either way.
                            bindMoreProductsButton(holder.actionButton, model.platformId)
                        }
                        2 -> {
                            // 申请成功
                            holder.status.text = "申请成功"
                            holder.status.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            // Each contact part is blank when missing, then the two are joined
                            // with five spaces. A name and a phone give both labelled parts; when
                            // both are missing, the line holds just the five spaces.
                            val contactName: String = if (model.viewContactName.isNullOrEmpty())
                                ""
                            else
                                "客服经理：" + model.viewContactName
                            val contactInfo: String = if (model.viewContactInfo.isNullOrEmpty())
                                ""
                            else
                                "客服电话：" + model.viewContactInfo
                            holder.des.text = contactName + "     " + contactInfo
                            bindMoreProductsButton(holder.actionButton, model.platformId)
                        }
                        3 -> {
                            // 申请失败
                            holder.status.text = "申请失败"
                            holder.status.setTextColor(resources.getColor(R.color.red))
                            holder.middleLayout.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "很遗憾，您的资料未审核通过"
                            bindMoreProductsButton(holder.actionButton, model.platformId)
                        }
                        4 -> {
                            // 审核中
                            holder.status.text = "审核中"
                            holder.status.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            // A positive extraCreditAmount is shown as is. Otherwise viewQuotaMin
                            // is multiplied by 10000 and truncated, so a viewQuotaMin of 1.5
                            // displays 15000. The same rule repeats in every status from 4 to 15.
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                            else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "预计审核时间30分钟"
                            bindMoreProductsButton(holder.actionButton, model.platformId)
                        }
                        5 -> {
                            // 审核通过
                            holder.status.text = "审核通过"
                            holder.status.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "恭喜您，你的资料已审核通过"
                            // Status 5 sets the button directly instead of through
                            // bindMoreProductsButton, so it is visible regardless of
                            // IS_RECOMMENDED. A tap calls requestApplyResult for this platform and
                            // order.
                            holder.actionButton.visibility = View.VISIBLE
                            holder.actionButton.text = "立即提现"
                            holder.actionButton.setOnClickListener { v ->
                                onWithdrawClick(
                                    this,
                                    model,
                                    v
                                )
                            }
                        }
                        6 -> {
                            // 审核拒绝
                            holder.status.text = "审核拒绝"
                            holder.status.setTextColor(resources.getColor(R.color.red))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "很遗憾，您的资料未审核通过"
                            holder.actionButton.visibility = View.VISIBLE
                            holder.actionButton.text = "申请详情"
                            // Status 6 goes through openApprovalProgress, which reports an event
                            // and launches ApplicationResult3Aty.
                            holder.actionButton.setOnClickListener { openApprovalProgress(this@ProgressTwoFragment, model, it) }
                        }
                        // Statuses 7 and 15 share this branch. The button text matches status 5,
                        // and a tap also ends in requestApplyResult, here through
                        // onApplyResultClick.
                        7, 15 -> {
                            // 待签约
                            holder.status.text = "待签约"
                            holder.status.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "立即签约，可快速到账"
                            holder.actionButton.visibility = View.VISIBLE
                            holder.actionButton.text = "立即提现"
                            holder.actionButton.setOnClickListener { v ->
                                onApplyResultClick(
                                    this,
                                    model,
                                    v
                                )
                            }
                        }
                        8 -> {
                            // 放款中
                            holder.status.text = "放款中"
                            holder.status.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "放款进行中，请您耐心等待"
                            bindMoreProductsButton(holder.actionButton, model.platformId)
                        }
                        9 -> {
                            // 已放款
                            holder.status.text = "已放款"
                            holder.status.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            // The outstanding-amount line appears only when unpaidAmount is
                            // non-empty, and shows the value as the server sent it.
                            if (model.unpaidAmount.isNullOrEmpty())
                                holder.returned.visibility = View.GONE
                            else {
                                holder.returned.visibility = View.VISIBLE
                                holder.returned.text = "待还总金额(元)：" + model.unpaidAmount
                            }
                            holder.des.text = "您申请的款项已下放，请您注意查收"
                            bindMoreProductsButton(holder.actionButton, model.platformId)
                        }
                        10 -> {
                            // 放款失败
                            holder.status.text = "放款失败"
                            holder.status.setTextColor(resources.getColor(R.color.red))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "很遗憾，您的资质未通过，请您尝试其他产品"
                            bindMoreProductsButton(holder.actionButton, model.platformId)
                        }
                        11 -> {
                            // 放款取消
                            holder.status.text = "放款取消"
                            holder.status.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "您的放款已取消，感谢您的关注"
                            bindMoreProductsButton(holder.actionButton, model.platformId)
                        }
                        12 -> {
                            // 还款中
                            holder.status.text = "还款中"
                            holder.status.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            // The plan link and the button wording both depend on repayBill being
                            // exactly 1. Null or any other value hides the link and shows the
                            // repay wording.
                            holder.plan.visibility =
                                if (model.repayBill != null && model.repayBill == 1) View.VISIBLE else View.GONE
                            if (model.unpaidAmount.isNullOrEmpty())
                                holder.returned.visibility = View.GONE
                            else {
                                holder.returned.visibility = View.VISIBLE
                                holder.returned.text = "待还总金额(元)：" + model.unpaidAmount
                            }
                            holder.des.text = "本期账单已生成，请及时关注还款账单"
                            holder.actionButton.visibility = View.VISIBLE
                            holder.actionButton.text = if (model.repayBill != null && model.repayBill == 1) "查看账单" else "去还款"
                            // The plan link fetches the repayment plan into PlanDialog. The button
                            // calls requestApplyResult whichever wording it shows. The link's
                            // listener is set even while the link is hidden.
                            holder.plan.setOnClickListener {
                                onRepayPlanClick(this@ProgressTwoFragment, model, it)
                            }
                            holder.actionButton.setOnClickListener{
                                onApplyDetailClick(this, model, it)
                            }
                        }
                        13 -> {
                            // 还款成功
                            holder.status.text = "还款成功"
                            holder.status.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "太棒了，本期还款已完成"
                            // A repayBill other than 1 falls back to the recommendation button. A
                            // value of 1 turns the button into a bill button routed to
                            // requestApplyResult.
                            if (model.repayBill == null || model.repayBill != 1)
                                bindMoreProductsButton(holder.actionButton, model.platformId)
                            else {
                                holder.actionButton.visibility = View.VISIBLE
                                holder.actionButton.text = "查看账单"
                                holder.actionButton.setOnClickListener{ onRepayBillClick(this, model, it) }
                            }
                        }
                        14 -> {
                            // 已结清
                            holder.status.text = "已结清"
                            holder.status.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quota.visibility = View.VISIBLE
                            holder.quota.text =
                                if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount
                                else "授信额度(元)：" + (model.viewQuotaMin.toFloat() * 10000).toInt()
                            holder.plan.visibility = View.GONE
                            holder.returned.visibility = View.GONE
                            holder.des.text = "您的账期已全部结清，信用分已提升，您还可以申请其他产品"
                            // Same split as status 13, with the bill tap routed through
                            // onSettledBillClick.
                            if (model.repayBill == null || model.repayBill != 1)
                                bindMoreProductsButton(holder.actionButton, model.platformId)
                            else {
                                holder.actionButton.visibility = View.VISIBLE
                                holder.actionButton.text = "查看账单"
                                holder.actionButton.setOnClickListener{ onSettledBillClick(this, model, it) }
                            }
                        }
                    }
                } catch (p: Exception) {
                    p.printStackTrace()
                }
            }
        }

        private fun openApprovalProgress(
            fragment: ProgressTwoFragment,
            models: ProgressQueryModel,
            v: View
        ) {
            // Debounced through the fragment's shared timer. It then reports a click event
            // carrying the platform id and launches ApplicationResult3Aty if the fragment is still
            // attached.
            if (fragment.isDoubleClick()) {
                return
            }
            val activity = fragment.requireActivity()
            ToolUtils.reportEvent(
                activity, kvStore, 1,
                "多导航-审核进度", "", 2, "App首页",
                "e_o_prog", "e_apply", "page_name", "审核进度", "plat_name", models.platformId
            )
            if (fragment.isAdded) {
                val intent = Intent(fragment.requireActivity(), ApplicationResult3Aty::class.java)
                intent.putExtra("myFrom", "多导航-进度查询")
                fragment.startActivity(intent)
            }
        }
        private fun onApplyResultClick(
            adapter: Adapter,
            model: ProgressQueryModel,
            v: View
        ) {
            // Five handlers in this adapter call requestApplyResult. None of them is debounced, so
            // repeated taps send repeated requests.
            adapter.requestApplyResult(model.platformId, model.orderId)
        }
        private fun onRepayPlanClick(
            queryFragment: ProgressTwoFragment,
            model: ProgressQueryModel,
            v: View
        ) {
            // Not debounced either, so each tap sends its own repayment-plan request and raises
            // the overlay again.
            queryFragment.loadRepaymentPlan(model.orderId)
        }

        private fun onApplyDetailClick(adapter: Adapter, models: ProgressQueryModel, v: View) {
            adapter.requestApplyResult(models.platformId, models.orderId)
        }

        private fun onRepayBillClick(adapter: Adapter, models: ProgressQueryModel, v: View) {
            adapter.requestApplyResult(models.platformId, models.orderId)
        }

        private fun onMoreProductsClick(
            fragment: ProgressTwoFragment,
            pid: String?,
            adapter: Adapter,
            v: View
        ) {
            // Debounced, then reports the more-products click with the platform id before starting
            // the user-rule match in requestMatchingRule.
            if (fragment.isDoubleClick()) {
                return
            }
            val activity = fragment.requireActivity()
            ToolUtils.reportEvent(
                activity, kvStore, 1, "多导航-审核进度",
                "更多优质产品点击", 2, "App首页",
                "e_o_prog", "e_btn", "btn_name", "更多优质产品", "plat_name", pid
            )
            adapter.requestMatchingRule()
        }
        private fun onObtainQuotaClick(
            fragment: ProgressTwoFragment,
            adapter: Adapter,
            v: View
        ) {
            if (fragment.isDoubleClick()) {
                return
            }
            // Builds the intent from the adapter's context but starts it from the fragment,
            // passing whereFrom 1 to ObtainQuotaAty.
            val intent = Intent(adapter.context, ObtainQuotaAty::class.java)
            intent.putExtra("whereFrom", 1)
            fragment.startActivity(intent)
        }
        private fun onLoanFailureClick(fragment: ProgressTwoFragment, v: View) {
            if (fragment.isDoubleClick()) {
                return
            }
            // Skips the launch if the fragment has detached between the tap and now.
            if (fragment.isAdded) {
                val intent = Intent(fragment.requireActivity(), LoanFailureAty::class.java)
                fragment.startActivity(intent)
            }
        }

        private fun onSettledBillClick(
            adapter: Adapter,
            models: ProgressQueryModel,
            v: View
        ) {
            adapter.requestApplyResult(models.platformId, models.orderId)
        }

        private fun onWithdrawClick(
            adapter: Adapter,
            models: ProgressQueryModel,
            v: View
        ) {
            adapter.requestApplyResult(models.platformId, models.orderId)
        }

        private fun onLoanQueryClick(
            fragment: ProgressTwoFragment,
            adapter: Adapter,
            v: View
        ) {
            // 距离上次点击如果不到800ms就直接返回
            if (fragment.isDoubleClick()) {
                return
            }
            // Same pattern as onObtainQuotaClick, but the target is LoanQueryAty.
            val intent = Intent(adapter.context, LoanQueryAty::class.java)
            intent.putExtra("whereFrom", 1)
            fragment.startActivity(intent)
        }
        private fun onSuccessfulApplicationClick(
            fragment: ProgressTwoFragment,
            model: ProgressQueryModel,
            v: View
        ) {
            // The unqualified isDoubleClick resolves to the enclosing fragment, so this uses the
            // same shared timer as the handlers that pass the fragment in.
            if (isDoubleClick()) {
                return
            }
            val activity = fragment.requireActivity()
            ToolUtils.reportEvent(
                activity, kvStore, 1,
                "多导航-审核进度", "", 2, "App首页",
                "e_o_prog", "e_apply", "page_name", "审核进度", "plat_name", model.platformId
            )
            if (fragment.isAdded) {
                val intent = Intent(fragment.requireActivity(), SuccessfulApplicationAty::class.java)
                // productId carries the platform id, not an order id.
                intent.putExtra("productId", model.platformId)
                fragment.startActivity(intent)
            }
        }

        // 匹配引擎
        fun requestEngineMatch(showAttributes: String?, ruleType: Int) {
            // Returns early when detached, because the location and IP lookups below need the
            // activity.
            if (!this@ProgressTwoFragment.isAdded) return

            // 参数组装
            val params = JSONObject()
            // Province, city and IP are read from ToolUtils and NetworkUtils at call time. The
            // object is sent as a JSON string with the Bearer token, and OnlineProductsCallback
            // receives the reply.
            params.put("appType", 2)
            params.put("showAttributes", showAttributes)
            params.put("retNum", 1)
            params.put("flagType", 0)
            params.put("province", ToolUtils.getProvince(requireActivity()))
            params.put("city", ToolUtils.getCity(requireActivity()))
            params.put("ip", NetworkUtils.getIpAddress(requireActivity()))
            params.put("ruleType", ruleType)
            params.put("showType", 1)

            // 网络请求
            HttpClient.post()
                .url("https://api.service.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParams("data", params.toString())
                .build()
                .execute(OnlineProductsCallback(this@ProgressTwoFragment))
        }

        private fun bindMoreProductsButton(button: TextView, pid: String?) {
            // The button appears only when kvStore.i returns true for IS_RECOMMENDED with a
            // default of false. Otherwise it is hidden, so a listener left from an earlier bind
            // cannot be tapped.
            if (kvStore.i("IS_RECOMMENDED", false)) {
                button.visibility = View.VISIBLE
                button.text = "更多优质产品"
                button.setOnClickListener{onMoreProductsClick(this@ProgressTwoFragment, pid, this, it)}
            } else {
                button.visibility = View.GONE
            }
        }

        // 用户智能匹配
        private fun requestMatchingRule() {
            // 参数组装
            val params = JSONObject()
            try {
                // The overlay is shown inside a try so that an exception here does not stop the
                // request; this method never hides it.
                binding?.loadingLayout?.visibility = View.VISIBLE
            } catch (eshow: Exception) {
                eshow.printStackTrace()
            }
            params.put("client", "android")
            params.put("userId", kvStore.w("USER_ID", ""))
            params.put("showPosition", 6)

            val paramsJson = params.toString()
            // Every backslash is stripped from the serialized JSON before encryption, so the
            // forward slashes that org.json escapes reach the cipher as plain slashes.
            val paramsNew = paramsJson.replace("\\", "")
            // The encrypted string is the only body parameter, and no Authorization header is
            // added, unlike the token-carrying requests. ProgressTwoUserSmartMatchCallback
            // receives both the fragment and this adapter.
            val baseEncrypt = CryptoUtils.encrypt(paramsNew, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))

            // 网络请求
            HttpClient.post()
                .url("https://api.service.example/v2/user/engine/matchingUserRule")
                .addParams("data", baseEncrypt)
                .build()
                .execute(ProgressTwoUserSmartMatchCallback(this@ProgressTwoFragment, this))
        }

        fun loadPlatformById(pid: String?, showAttributes: String?, orderId: String?) {
            // 参数组装
            val params = JSONObject()
            // Only the id is sent, with the token header. showAttributes, pid and orderId are
            // handed to ProgressTwoProductDetailsCallback instead of being sent.
            params.put("id", pid)

            HttpClient.post()
                .url("https://api.service.example/v2/user/selectPlatformById")
                .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParams("data", params.toString())
                .build()
                .execute(ProgressTwoProductDetailsCallback(this@ProgressTwoFragment, showAttributes, pid, orderId))

        }

        // 信用额度配置
        fun loadModuleConfig(quota: TextView) {
            // 参数组装
            val params = JSONObject()
            // Built and encrypted the same way as requestMatchingRule, with moduleKey
            // creditExtension. CreditAllocationCallback receives the TextView passed in.
            params.put("client", "android")
            params.put("source", "1")
            params.put("userId", kvStore.w("USER_ID", ""))
            params.put("channelId", kvStore.w("USER_CHANNEL", ""))
            params.put("moduleKey", "creditExtension")

            val paramsJson = params.toString()
            val paramsNew = paramsJson.replace("\\", "")
            val baseEncrypt = CryptoUtils.encrypt(paramsNew, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))

            // 网络请求
            HttpClient.post()
                .url("https://api.service.example/v2/user/engine/selectModuleConfig")
                .addParams("data", baseEncrypt)
                .build()
                .execute(CreditAllocationCallback(quota))
        }

        // 申请结果
        fun requestApplyResult(pid: String?, oid: String?) {
            // The overlay is raised here and this method never lowers it. The reply goes to
            // ProgressTwoApiStateCallback along with both ids.
            binding?.loadingLayout?.visibility = View.VISIBLE

            // 参数组装
            val params = JSONObject()
            params.put("id", pid)
            // A null or empty order id is sent as an empty string, so the field is always present;
            // any other value is sent unchanged.
            params.put("orderId", if (oid.isNullOrEmpty()) "" else oid)

            // 网络请求
            HttpClient.post()
                .url("https://api.service.example/v2/platform/applyResult")
                .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParams("data", params.toString())
                .build()
                .execute(ProgressTwoApiStateCallback(this@ProgressTwoFragment, this, pid, oid))
        }

        inner class ViewHolder(itemBinding: ItemProgressNewBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            /**
             * The fields are used in three groups that onBindViewHolder shows one at a time:
             * layoutAll with the fields up to actionButton, succeedLayout with the s-prefixed
             * fields and goButton, and failedLayout with the f-prefixed fields.
             */
            val layoutAll: LinearLayout = itemBinding.all
            val logo: ImageView = itemBinding.iv
            val name: TextView = itemBinding.name
            val status: TextView = itemBinding.status
            val middleLayout: LinearLayout = itemBinding.middle
            val quota: TextView = itemBinding.quota
            val plan: TextView = itemBinding.plan
            val returned: TextView = itemBinding.returned
            val des: TextView = itemBinding.des
            val time: TextView = itemBinding.time
            val actionButton: TextView = itemBinding.button
            val succeedLayout: LinearLayout = itemBinding.succeed
            val sTime: TextView = itemBinding.sTime
            val sMoney: TextView = itemBinding.sMoney
            val sStatus: TextView = itemBinding.sStatus
            val sTerm: TextView = itemBinding.sTerm
            val goButton: TextView = itemBinding.go
            val failedLayout: LinearLayout = itemBinding.failed
            val fTime: TextView = itemBinding.fTime
            val fStatus: TextView = itemBinding.fStatus
        }

    }

    // 还款计划弹窗
    private inner class PlanDialog(
        private val planContext: Context,
        private val planList: ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel>
    ) : Dialog(planContext, R.style.DialogTransparent) {
        /**
         * lateinit because the binding is inflated with the dialog's layoutInflater inside
         * onCreate.
         */
        private lateinit var dialogBinding: DialogPlanNewBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogPlanNewBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            val window = window
            // The window is stretched to the full screen width and pinned to the bottom with the
            // BottomDialog animation.
            val params = window!!.attributes
            params.width = planContext.resources.displayMetrics.widthPixels
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog)

            // The due day comes from the first plan only. The caller opens the dialog only with a
            // non-empty list, so index 0 exists; a payOfDay of 15 gives the monthly-on-the-15th
            // line.
            dialogBinding.dialogTime.text = "每月" + planList[0].payOfDay + "日还款"
            dialogBinding.dialogRv.layoutManager = LinearLayoutManager(planContext)
            val adapter = PlanAdapter(planContext, planList)
            dialogBinding.dialogRv.adapter = adapter

            // The confirm button does nothing but dismiss the dialog.
            dialogBinding.dialogSure.setOnClickListener { v: View -> onSureClick(this, v) }
        }

        private fun onSureClick(dialog: PlanDialog, v: View) {
            dialog.dismiss()
        }
    }

    // 还款计划适配器
    private inner class PlanAdapter(
        private val context: Context,
        private val plans: ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel>
    ) : RecyclerView.Adapter<PlanAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemPlanBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(binding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = plans[position]
            // A repayTerm of 1 shows the first-term label. Any other value forms a fraction with
            // totalPhase, so repayTerm 3 of totalPhase 12 reads 3/12.
            holder.term.text =
                if (model.repayTerm == 1) "首期" else model.repayTerm.toString() + "/" + model.totalPhase + "期"
            // Any termStatus other than exactly 1 gets the unpaid yellow style. A value of 1 gets
            // the paid gray style and always hides the overdue badge.
            if (model.termStatus != 1) {
                holder.status.background = context.resources.getDrawable(R.drawable.shape_yellow_light_bac5)
                holder.status.text = "未还"
                holder.status.setTextColor(context.resources.getColor(R.color.yellowDeep))
                // The overdue badge needs a non-null, positive overdueDays. Zero or null hides it;
                // a value of 4 shows four days overdue.
                if (model.overdueDays != null && model.overdueDays!! > 0) {
                    holder.statusOver.visibility = View.VISIBLE
                    holder.statusOver.text = "已逾期" + model.overdueDays + "天"
                } else {
                    holder.statusOver.visibility = View.GONE
                }
            } else {
                holder.status.background = context.resources.getDrawable(R.drawable.shape_gray_e8_bac5)
                holder.status.text = "已还"
                holder.status.setTextColor(context.resources.getColor(R.color.grayAE))
                holder.statusOver.visibility = View.GONE
            }
            holder.money.text = "¥" + model.totalAmt
            holder.time.text = model.repayLastDay
            // The rights cost is added only on the first row, and only when it is present.
            // Principal 1000 with interest 50 gives a two-part breakdown; a rightsCost of 20 at
            // position 0 adds a third part.
            var des: String =
                if (position == 0 && !model.rightsCost.isNullOrEmpty()) {
                    "本金¥" + model.termRetPrin + " + 息费¥" + model.termRetInt + " + 权益¥" + model.rightsCost
                } else {
                    "本金¥" + model.termRetPrin + " + 息费¥" + model.termRetInt
                }
            // Each optional charge is appended only when it is non-empty and its numeric value is
            // above zero, so "0" and "0.00" are left out of the breakdown.
            if (!model.termRetFint.isNullOrEmpty()) {
                if (model.termRetFint!!.toFloat() > 0) {
                    des += " + 罚息¥" + model.termRetFint
                }
            }
            if (!model.termServiceFee.isNullOrEmpty()) {
                if (model.termServiceFee!!.toFloat() > 0) {
                    des += " + 服务费¥" + model.termServiceFee
                }
            }
            // The late fee follows the same rule and is appended last.
            if (!model.lateFee.isNullOrEmpty()) {
                if (model.lateFee!!.toFloat() > 0) {
                    des += " + 滞纳金" + model.lateFee
                }
            }
            holder.des.text = des
        }

        override fun getItemCount(): Int {
            return plans.size
        }

        inner class Holder(binding: ItemPlanBinding) : RecyclerView.ViewHolder(binding.root) {
            val term: TextView = binding.term
            val status: TextView = binding.status
            val statusOver: TextView = binding.statusOver
            val money: TextView = binding.money
            val time: TextView = binding.time
            val des: TextView = binding.des
        }
    }
}
