/*
 * Shows the signed-in user's loan order progress as a pull-to-refresh list and lets each row lead
 * to the next step for that order. loadProgressList posts a query carrying the bearer token, and
 * on success hands the returned ProgressQueryModel list to Adapter. Adapter picks a layout and a
 * button for each row from platformType plus nodeType or orderStatus. Row clicks either start
 * another activity or send a follow-up request (applyResult, repayment plan, matching rule, module
 * config) whose callback handles the result. The requests share binding's loadingLayout as a busy
 * indicator, lastClickTime throttles repeated taps, and kvStore supplies the token, user ids and
 * flags. initView must assign the adapter before a list response arrives.
 */
package com.tallelia.loan.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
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
import com.tallelia.loan.bean.GetRepaymentPlanBean.GetRepaymentPlanModel
import com.tallelia.loan.bean.ProgressQueryBean
import com.tallelia.loan.bean.ProgressQueryBean.ProgressQueryModel
import com.tallelia.loan.databinding.DialogPlanNewBinding
import com.tallelia.loan.databinding.FragProgressQueryBinding
import com.tallelia.loan.databinding.ItemPlanBinding
import com.tallelia.loan.databinding.ItemProgressNewBinding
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
 * The fragment is its own SwipeRefreshLayout listener: initData registers it, so a pull gesture
 * calls onRefresh, which reloads the whole list.
 */
class ProgressOneFragment : BaseFragment<FragProgressQueryBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only in initView, and only while the fragment is attached; the list response calls
     * setModels on it, so it must be set before that callback runs.
     */
    private lateinit var adapter: Adapter
    /**
     * Spins loadingImage without end; created and started in initView and cancelled in
     * onDestroyView so the endless animation stops with the view.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Wall-clock millis of the most recent tap checked by isFastClick; starting at 0 means the
     * first tap is never treated as fast.
     */
    private var lastClickTime: Long = 0
    private var productId = ""
    private var orderId = ""
    private var platformId = ""

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FragProgressQueryBinding {
        // The layout is inflated without attaching to parent; only the returned binding root is
        // used.
        return FragProgressQueryBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        // Only the spinner colour of the pull-to-refresh indicator is set here; the refresh
        // listener is registered later in initData.
        if (binding != null) {
            // 设置下拉样式
            binding?.refreshLayout?.setColorSchemeColors(Color.parseColor("#FFD000"))
        }
        // requireActivity throws when detached, so the layout manager and adapter are created only
        // while attached.
        if (isAdded) {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
            adapter = Adapter(requireActivity())
            binding?.recyclerView?.adapter = adapter
        }
        // With a single value the animator turns rotation from the view's current angle to 360
        // degrees; repeatCount -1 is ValueAnimator.INFINITE, so with a 1000 ms duration and a
        // decelerate interpolator each turn slows near its end and restarts once per second until
        // cancel is called.
        animator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 360f)
        animator!!.duration = 1000// 时长
        animator!!.repeatCount = -1// 重复次数
        animator!!.interpolator = DecelerateInterpolator()// 速度变化
        animator!!.start()// 开始动画
        // 获取列表
        loadProgressList()
    }

    override fun initData() {

        // onRefresh only calls loadProgressList, so every exit of that method (proxy check, error,
        // response) has to turn isRefreshing off or the spinner stays visible.
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Clicks are handled by listeners that Adapter attaches per row, so the fragment-level handler
     * does nothing.
     */
    override fun onClick(view: View?) {}

    override fun onDestroyView() {
        // Cancelling here stops the repeating rotation started in initView, which would otherwise
        // keep running against loadingImage after the view is gone.
        animator?.cancel()
        super.onDestroyView()
    }

    // 回调
    override fun onRefresh() {
        // 获取进度列表
        loadProgressList()
    }

    /**
     * The list reloads on resume only when kvStore.i reports true for the ProgressQueryRefresh
     * key; the key is passed to kvStore.t0 before the reload, otherwise the rows from the last
     * load remain as shown.
     */
    override fun onResume() {
        super.onResume()
        if (kvStore.i("ProgressQueryRefresh", false)) {
            kvStore.t0("ProgressQueryRefresh")
            loadProgressList()
        }
    }

    /**
     * 获取进度列表
     */
    private fun loadProgressList() {
        // Nothing is sent when detached, since requireActivity is needed just below for the proxy
        // check.
        if (!isAdded) {
            return
        }
        // When ToolUtils.checkProxy returns true, no request is made; the refresh spinner is
        // turned off so a pull gesture does not leave it spinning forever.
        if (ToolUtils.checkProxy(requireActivity())) {
            binding?.refreshLayout?.isRefreshing = false
            return
        }
        // The filter fields are packed into one JSON object and sent as a single form parameter
        // named data, not as separate parameters.
        val jsonObject = JSONObject()
        jsonObject.put("status", 1)
        jsonObject.put("version", 1)
        jsonObject.put("flagType", 0)
        val mUrl = "https://www.lending.example/v2/user/orderProgressList"
        // The Authorization header is "Bearer " followed by whatever kvStore.w returns for TOKEN
        // with an empty default.
        HttpClient.post()
            .url(mUrl)// 请求 URL
            .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))// 设置 token
            .addParams("data", jsonObject.toString())// 要上传的表单数据
            .build()// 构建请求
            .execute(object : ResponseCallback() {
                // On a network or HTTP failure only the spinner is stopped and the exception is
                // logged; the list keeps its current rows and no message is shown.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        // The binding access is wrapped so an exception while touching the refresh
                        // layout is printed and the error logging below still runs.
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    // 错误
                    Logger.tag("apiProgressQueryError").e(e.toString())
                }

                // The response body is parsed with the shared Gson instance and dispatched on its
                // status code.
                override fun onResponse(response: String?, id: Int) {
                    // 成功
                    try {
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    Logger.log(3, response)
                    val progressQueryBean =
                        GsonHolder.getGson().fromJson(response, ProgressQueryBean::class.java)
                    // Status 1 fills the list, 11, 12 and 13 are all treated as a rejected token
                    // and send the user to login, and any other status is ignored without
                    // feedback.
                    when (progressQueryBean.status) {
                        1 -> {
                            // 成功
                            val progressQueryModels: ArrayList<ProgressQueryModel>? =
                                progressQueryBean.data
                            // A null or empty data list leaves the adapter untouched, so rows from
                            // the last non-empty load stay visible.
                            if (progressQueryModels != null && progressQueryModels.size > 0) {
                                // 给适配器设置数据
                                adapter.setModels(progressQueryModels)
                            }
                        }

                        // Logout and navigation only happen while attached, because the intent
                        // needs requireActivity.
                        11, 12, 13 -> {
                            if (isAdded) {
                                // token过期 用户信息清空
                                LoginHelper.logout(kvStore)
                                // LoginHelper.logout is given kvStore first, then LoginAty is
                                // opened with a myFrom extra naming where the token failure was
                                // detected.
                                val intent =
                                    Intent(requireActivity(), LoginAty::class.java)
                                intent.putExtra("myFrom", "进度查询已完成页token认证失效")
                                // CLEAR_TASK together with NEW_TASK starts LoginAty as the root of
                                // a fresh task, so Back cannot return to this list with the
                                // invalid session.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }

                        else -> {}
                    }
                }
            })
    }

    /**
     * 获取还款计划
     */
    private fun loadRepayPlan(orderId: String?) {
        // The busy layout is shown before sending and hidden again in both onError and onResponse.
        binding?.loadingLayout?.visibility = View.VISIBLE
        val mUrl = "https://www.lending.example/v2/platform/thirdProduct/repayPlan"

        // Unlike the other requests here, orderId is sent as its own form parameter rather than
        // inside a JSON data string.
        HttpClient.post()
            .url(mUrl)// 请求 URL
            .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))// 设置 token
            .addParams("orderId", orderId)// 要上传的表单数据
            .build()// 构建请求
            .execute(object : ResponseCallback() {
                // Any failure hides the busy layout and, if still attached, shows the same no-plan
                // message used for an empty plan.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // 错误
                    Logger.tag("getRepaymentPlanError").e(e.toString())
                    binding?.loadingLayout?.visibility = View.GONE
                    if (isAdded) {
                        val toast = ToastDialog(requireActivity())
                        toast.show("暂无还款计划", -1)
                        toast.cancel()
                    }
                }

                // The busy layout is hidden first so it disappears whichever branch follows.
                override fun onResponse(response: String?, id: Int) {
                    // 成功
                    Logger.log(3, response)
                    binding?.loadingLayout?.visibility = View.GONE
                    val getRepaymentPlanBean =
                        GsonHolder.getGson().fromJson(response, GetRepaymentPlanBean::class.java)
                    // status is nullable on this bean, so null and any value other than 1 both
                    // fall to the msg branch below.
                    if (null != getRepaymentPlanBean.status && getRepaymentPlanBean.status == 1) {
                        val dataBeans: ArrayList<GetRepaymentPlanModel>? =
                            getRepaymentPlanBean.data
                        // PlanDialog reads planList[0] in its onCreate, so only a non-empty plan
                        // list is passed to it; a null or empty list shows the no-plan message
                        // instead.
                        if (dataBeans != null && dataBeans.size > 0) {
                            if (isAdded) {
                                // 弹窗显示
                                val planDialog: PlanDialog =
                                    PlanDialog(requireActivity(), dataBeans)
                                planDialog.show()
                            }
                        } else if (isAdded) {
                            val toast = ToastDialog(requireActivity())
                            toast.show("暂无还款计划", -1)
                            toast.cancel()
                        }
                    } else if (isAdded) {
                        val toast = ToastDialog(requireActivity())
                        getRepaymentPlanBean.msg?.let {
                            toast.show(it, -1)
                        }
                        toast.cancel()
                    }
                }
            })
    }

    /**
     * 800 毫秒内重复点击返回 true
     */
    private fun isFastClick(): Boolean {
        // Each call records the current time whether or not it reports a fast click. Example: taps
        // at 10000, 10500 and 11400 ms give 500 < 800 (fast, ignored) then 900 (not fast,
        // accepted). Steady taps every 500 ms are all rejected after the first, since each one
        // resets the reference time.
        val currentTimeMillis = System.currentTimeMillis()
        val isFast = currentTimeMillis - lastClickTime < 800L
        lastClickTime = currentTimeMillis
        return isFast
    }

    /**
     * Binds each ProgressQueryModel to one of three row containers and wires the row's buttons; it
     * also owns the follow-up requests that those buttons trigger, reaching the fragment's
     * binding, kvStore and helpers as an inner class.
     */
    private inner class Adapter internal constructor(private val context: Context) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {
        /**
         * setModels replaces this reference with the caller's list rather than copying it, so
         * later changes to that list show up on the next rebind.
         */
        private var models = ArrayList<ProgressQueryModel>()

        /**
         * Every row uses the same item layout; the per-row difference comes only from visibility
         * toggles in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding: ItemProgressNewBinding =
                ItemProgressNewBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(itemBinding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Rows with platformType 7 are drawn from nodeType using the compact succeed and
            // failed containers; every other row uses allLayout and is driven by orderStatus.
            val model: ProgressQueryModel = models[position]
            // The early return at the end of this block keeps the general branch below from
            // showing allLayout for these rows.
            if (model.platformType == 7) {
                when (model.nodeType) {
                    // nodeType 6: the amount field is filled asynchronously by loadModuleConfig
                    // rather than from the model. The term reads the model's loanStage in months,
                    // falling back to 12 when it is null or empty, so loanStage "6" shows a
                    // 6-month term.
                    6 ->                         // 待提现
                        try {
                            holder.allLayout.setVisibility(View.GONE)
                            holder.succeedLayout.setVisibility(View.VISIBLE)
                            holder.failedLayout.setVisibility(View.GONE)

                            holder.succeedTimeText.setText(model.orderCreateTime)
                            // Each bind of such a row sends a new module-config request; the
                            // TextView is handed to CreditAllocationCallback to receive the value.
                            loadModuleConfig(holder.succeedMoneyText)
                            holder.succeedStatusText.setText("待提现")
                            holder.succeedStatusText.setTextColor(resources.getColor(R.color.yellow))
                            holder.succeedTermText.setText(if (!model.loanStage.isNullOrEmpty()) "期限 " + model.loanStage + "个月" else "期限 12个月")
                            holder.goText.setText("去提现 >>")
                            holder.succeedLayout.setOnClickListener { v: View? ->
                                openObtainQuota(
                                    this@ProgressOneFragment,
                                    this,
                                    v
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    // nodeType 10 uses the same succeed container but shows loanAmount directly
                    // and opens the loan query screen instead of the quota screen.
                    10 ->                         // 放款成功
                        try {
                            holder.allLayout.setVisibility(View.GONE)
                            holder.succeedLayout.setVisibility(View.VISIBLE)
                            holder.failedLayout.setVisibility(View.GONE)

                            holder.succeedTimeText.setText(model.orderCreateTime)
                            holder.succeedMoneyText.setText("¥" + model.loanAmount)
                            holder.succeedStatusText.setText("放款成功")
                            holder.succeedStatusText.setTextColor(resources.getColor(R.color.green))
                            holder.succeedTermText.setText(if (!model.loanStage.isNullOrEmpty()) "期限 " + model.loanStage + "个月" else "期限 12个月")
                            holder.goText.setText("查看还款计划 >>")
                            holder.succeedLayout.setOnClickListener { v: View? ->
                                openLoanQuery(
                                    this@ProgressOneFragment,
                                    this,
                                    v
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    // nodeType 7 switches to the failed container, which shows only time and
                    // status and opens the loan failure screen.
                    7 ->                         // 授信失败
                        try {
                            holder.allLayout.setVisibility(View.GONE)
                            holder.succeedLayout.setVisibility(View.GONE)
                            holder.failedLayout.setVisibility(View.VISIBLE)
                            holder.failedTimeText.setText(model.orderCreateTime)
                            holder.failedStatusText.setText("授信失败")
                            holder.failedLayout.setOnClickListener { v: View? ->
                                openLoanFailure(
                                    this@ProgressOneFragment,
                                    v
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    else -> {
                        // Any other nodeType hides all three containers, so the row takes its
                        // place in the list but shows nothing.
                        holder.allLayout.setVisibility(View.GONE)
                        holder.succeedLayout.setVisibility(View.GONE)
                        holder.failedLayout.setVisibility(View.GONE)
                    }
                }
                return
            }
            // Binding errors anywhere in the general branch are caught at the end, leaving the row
            // with whatever was set before the exception.
            try {
                holder.allLayout.setVisibility(View.VISIBLE)
                holder.succeedLayout.setVisibility(View.GONE)
                holder.failedLayout.setVisibility(View.GONE)
                // 填充数据
                if (isAdded) {
                    // Glide is only asked to load while the fragment is attached and its activity
                    // not destroyed, because Glide.with rejects a destroyed activity.
                    if (!ToolUtils.isFragmentActivityDestroyed(
                            requireActivity()
                        )
                    ) {
                        // The logo path from the model is appended to ApiConfig.baseUrl; failures
                        // show iv_placeholder, and corners are rounded by 5 dp converted to
                        // pixels.
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + model.viewLogo)
                            .error(R.drawable.iv_placeholder)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(
                                        ToolUtils.dpToPxInt(
                                            requireActivity(),
                                            5
                                        )
                                    )
                                )
                            )
                            .into(holder.icon)
                    }
                }
                holder.nameText.text = model.platformName
                holder.timeText.text = model.orderCreateTime
                // orderStatus chooses the status label, colour, middle section and button. Each
                // branch sets the views it uses; a status outside the listed values only gets name
                // and time, and keeps the other views as they were when the holder was last bound.
                when (model.orderStatus) {
                    // Status 1 is the only status that attaches a click listener to the whole row;
                    // it opens the application-success screen for this platform.
                    1 -> {
                        holder.statusText.setText("已申请")
                        holder.statusText.setTextColor(resources.getColor(R.color.gray88))
                        holder.middleLayout.setVisibility(View.GONE)
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.text = "感谢您提供的资料，我们正在加急审核中"
                        // 跳转进度
                        holder.allLayout.setOnClickListener { v: View? ->
                            openSuccessfulApplication(
                                this@ProgressOneFragment,
                                model,
                                v
                            )
                        }
                        // 更多优质产品按钮
                        bindRecommendButton(holder.buttonText, model.platformId)
                    }

                    // Status 2 replaces the description with the contact name and phone; when both
                    // are empty the text is just the five separator spaces.
                    2 -> {
                        holder.statusText.setText("申请成功")
                        holder.statusText.setTextColor(resources.getColor(R.color.green))
                        holder.middleLayout.setVisibility(View.GONE)
                        holder.returnedText.setVisibility(View.GONE)
                        // Each part is added only when non-empty, so a missing name or phone drops
                        // its label too.
                        val betweenName: String =
                            if (model.viewContactName.isNullOrEmpty()) "" else "客服经理：" + model.viewContactName
                        val between: String =
                            if (model.viewContactInfo.isNullOrEmpty()) "" else "客服电话：" + model.viewContactInfo
                        holder.descText.setText("$betweenName     $between")
                        // 更多优质产品按钮
                        bindRecommendButton(holder.buttonText, model.platformId)
                    }

                    3 -> {
                        holder.statusText.setText("申请失败")
                        holder.statusText.setTextColor(resources.getColor(R.color.red))
                        holder.middleLayout.setVisibility(View.GONE)
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("很遗憾，您的资料未审核通过")
                        // 更多优质产品按钮
                        bindRecommendButton(holder.buttonText, model.platformId)
                    }

                    // Statuses 4 and above show the middle section with an amount line.
                    4 -> {
                        holder.statusText.setText("审核中")
                        holder.statusText.setTextColor(resources.getColor(R.color.gray88))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        // A positive extraCreditAmount is shown as is; otherwise viewQuotaMin is
                        // parsed as a float and multiplied by 10000, e.g. "0.5" gives 5000 and "3"
                        // gives 30000. A non-numeric viewQuotaMin throws inside toFloat and is
                        // caught by the outer try.
                        holder.quotaText.text =
                            if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount else "授信额度(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("预计审核时间30分钟")
                        // 更多优质产品按钮
                        bindRecommendButton(holder.buttonText, model.platformId)
                    }

                    5 -> {
                        holder.statusText.setText("审核通过")
                        holder.statusText.setTextColor(resources.getColor(R.color.green))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount else "授信额度(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("恭喜您，你的资料已审核通过")
                        // Unlike statuses that call bindRecommendButton, status 5 always shows the
                        // button, and its click asks the server for the apply result of this
                        // order.
                        holder.buttonText.visibility = View.VISIBLE
                        holder.buttonText.setText("立即提现")
                        holder.buttonText.setOnClickListener { view: View? ->
                            // 立即提现
                            onApprovedWithdrawClick(this, model, view)
                        }
                    }

                    6 -> {
                        holder.statusText.setText("审核拒绝")
                        holder.statusText.setTextColor(resources.getColor(R.color.red))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount else "授信额度(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("很遗憾，您的资料未审核通过")
                        // Status 6 always shows the button and opens the application result
                        // screen; the model is passed in but only used for event reporting.
                        holder.buttonText.visibility = View.VISIBLE
                        holder.buttonText.setText("申请详情")
                        holder.buttonText.setOnClickListener { view: View? ->
                            openApplicationResult(
                                this@ProgressOneFragment,
                                model,
                                view
                            )
                        }
                    }

                    // 7 and 15 share one branch and behave the same way, including the withdraw
                    // button that calls queryApplyResult.
                    7, 15 -> {
                        holder.statusText.setText("待签约")
                        holder.statusText.setTextColor(resources.getColor(R.color.green))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount else "授信额度(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("立即签约，可快速到账")
                        holder.buttonText.visibility = View.VISIBLE
                        holder.buttonText.setText("立即提现")
                        holder.buttonText.setOnClickListener { view: View? ->
                            onSignedWithdrawClick(
                                this,
                                model,
                                view
                            )
                        }
                    }

                    8 -> {
                        holder.statusText.setText("放款中")
                        holder.statusText.setTextColor(resources.getColor(R.color.gray88))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount else "授信额度(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("放款进行中，请您耐心等待")
                        // 更多优质产品按钮
                        bindRecommendButton(holder.buttonText, model.platformId)
                    }

                    9 -> {
                        holder.statusText.setText("已放款")
                        holder.statusText.setTextColor(resources.getColor(R.color.green))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        // Amount precedence for post-disbursement statuses: extraLoanAmount when
                        // non-null and positive, else extraCreditAmount when positive, else
                        // viewQuotaMin times 10000. Example: extraLoanAmount 0 and
                        // extraCreditAmount 8000 give 8000; both 0 with viewQuotaMin "1.2" give
                        // 12000.
                        holder.quotaText.text =
                            if (model.extraLoanAmount != null && model.extraLoanAmount!! > 0) "分期金额(元)：" + model.extraLoanAmount else if (model.extraCreditAmount > 0) "分期金额(元)：" + model.extraCreditAmount else "分期金额(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        // The outstanding-amount line appears only when unpaidAmount is non-empty,
                        // and shows the string unchanged.
                        if (model.unpaidAmount.isNullOrEmpty()) {
                            holder.returnedText.setVisibility(View.GONE)
                        } else {
                            holder.returnedText.setVisibility(View.VISIBLE)
                            holder.returnedText.text = "待还总金额(元)：" + model.unpaidAmount
                        }
                        holder.descText.setText("您申请的款项已下放，请您注意查收")
                        // 更多优质产品按钮
                        bindRecommendButton(holder.buttonText, model.platformId)
                    }

                    10 -> {
                        holder.statusText.setText("放款失败")
                        holder.statusText.setTextColor(resources.getColor(R.color.red))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount else "授信额度(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("很遗憾，您的资质未通过，请您尝试其他产品")
                        // 更多优质产品按钮
                        bindRecommendButton(holder.buttonText, model.platformId)
                    }

                    11 -> {
                        holder.statusText.setText("放款取消")
                        holder.statusText.setTextColor(resources.getColor(R.color.gray88))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraCreditAmount > 0) "授信额度(元)：" + model.extraCreditAmount else "授信额度(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("您的放款已取消，感谢您的关注")
                        // 更多优质产品按钮
                        bindRecommendButton(holder.buttonText, model.platformId)
                    }

                    12 -> {
                        holder.statusText.setText("还款中")
                        holder.statusText.setTextColor(resources.getColor(R.color.green))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraLoanAmount != null && model.extraLoanAmount!! > 0) "分期金额(元)：" + model.extraLoanAmount else if (model.extraCreditAmount > 0) "分期金额(元)：" + model.extraCreditAmount else "分期金额(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        // repayBill 1 shows the plan link and labels the main button as viewing
                        // the bill; any other value hides the link and labels it as going to
                        // repay. Both listeners are set in every case.
                        holder.planText.visibility =
                            if (model.repayBill == 1) View.VISIBLE else View.GONE
                        if (model.unpaidAmount.isNullOrEmpty()) {
                            holder.returnedText.setVisibility(View.GONE)
                        } else {
                            holder.returnedText.setVisibility(View.VISIBLE)
                            holder.returnedText.text = "待还总金额(元)：" + model.unpaidAmount
                        }
                        holder.descText.setText("本期账单已生成，请及时关注还款账单")
                        holder.buttonText.visibility = View.VISIBLE
                        holder.buttonText.setText(if (model.repayBill == 1) "查看账单" else "去还款")
                        // The plan link shows the repayment plan dialog by order id, while the
                        // main button goes through the applyResult request.
                        holder.planText.setOnClickListener { v: View? ->
                            onRepayPlanClick(
                                this,
                                model,
                                v
                            )
                        }
                        // 订单页
                        holder.buttonText.setOnClickListener { view: View? ->
                            onOrderDetailClick(this, model, view)
                        }
                    }

                    13 -> {
                        holder.statusText.setText("还款成功")
                        holder.statusText.setTextColor(resources.getColor(R.color.green))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraLoanAmount != null && model.extraLoanAmount!! > 0) "分期金额(元)：" + model.extraLoanAmount else if (model.extraCreditAmount > 0) "分期金额(元)：" + model.extraCreditAmount else "分期金额(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("太棒了，本期还款已完成")
                        // 更多优质产品按钮
                        if (model.repayBill != 1) {
                            bindRecommendButton(holder.buttonText, model.platformId)
                        } else {
                            holder.buttonText.visibility = View.VISIBLE
                            holder.buttonText.setText("查看账单")
                            holder.buttonText.setOnClickListener { view: View? ->
                                onViewOrderBillClick(this, model, view)
                            }
                        }
                    }

                    14 -> {
                        holder.statusText.setText("已结清")
                        holder.statusText.setTextColor(resources.getColor(R.color.gray88))
                        holder.middleLayout.setVisibility(View.VISIBLE)
                        holder.quotaText.visibility = View.VISIBLE
                        holder.quotaText.text =
                            if (model.extraLoanAmount != null && model.extraLoanAmount!! > 0) "分期金额(元)：" + model.extraLoanAmount else if (model.extraCreditAmount > 0) "分期金额(元)：" + model.extraCreditAmount else "分期金额(元)：" + (model.viewQuotaMin
                                .toFloat() * 10000).toInt()
                        holder.planText.visibility = View.GONE
                        holder.returnedText.setVisibility(View.GONE)
                        holder.descText.setText("您的账期已全部结清，信用分已提升，您还可以申请其他产品")
                        // 更多优质产品按钮
                        if (model.repayBill != 1) {
                            bindRecommendButton(holder.buttonText, model.platformId)
                        } else {
                            holder.buttonText.visibility = View.VISIBLE
                            holder.buttonText.setText("查看账单")
                            holder.buttonText.setOnClickListener { view: View? ->
                                onSettledBillClick(
                                    this,
                                    model,
                                    view
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception during binding is only printed, so a bad field leaves a partly
                // bound row rather than stopping the list.
                e.printStackTrace()
            }
        }

        override fun getItemCount(): Int {
            return models.size
        }

        /**
         * The whole list is redrawn on each update; there is no item-level diffing.
         */
        fun setModels(models: ArrayList<ProgressQueryModel>) {
            this.models = models
            notifyDataSetChanged()
        }

        /**
         * 跳转 申请成功页
         */
        private fun openSuccessfulApplication(
            outer: ProgressOneFragment,
            model: ProgressQueryModel,
            myView: View?
        ) {
            // The tap is dropped when it follows the previous one within 800 ms. Otherwise an
            // analytics event with the platform id is reported before navigation, and the platform
            // id is passed as the productId extra.
            if (outer.isFastClick()) return
            // 申请进度已点击
            ToolUtils.reportEvent(
                outer.requireActivity(), outer.kvStore, 1, "多导航-申请进度", "", 2,
                "App首页", "e_o_prog", "e_apply", "page_name", "申请进度", "plat_name", model.platformId
            )

            if (outer.isAdded) {
                val intent = Intent(
                    outer.requireActivity(),
                    SuccessfulApplicationAty::class.java
                )
                intent.putExtra("productId", model.platformId)
                outer.startActivity(intent)
            }
        }

        /**
         * 跳转 申请详情页
         */
        private fun openApplicationResult(
            outer: ProgressOneFragment,
            model: ProgressQueryModel,
            myView: View?
        ) {
            // Same throttle and event as the success screen, but the result screen gets only a
            // myFrom extra and no id of this order.
            if (outer.isFastClick()) return
            // 申请进度已点击
            ToolUtils.reportEvent(
                outer.requireActivity(), outer.kvStore, 1, "多导航-申请进度", "", 2,
                "App首页", "e_o_prog", "e_apply", "page_name", "申请进度", "plat_name", model.platformId
            )

            if (outer.isAdded) {
                val intent = Intent(
                    outer.requireActivity(),
                    ApplicationResult3Aty::class.java
                )
                intent.putExtra("myFrom", "多导航-进度查询")
                outer.startActivity(intent)
            }
        }

        /**
         * 审核通过 立即提现
         */
        private fun onApprovedWithdrawClick(
            adapter: Adapter,
            model: ProgressQueryModel,
            view: View?
        ) {
            // No fast-click check here, so repeated taps each send their own applyResult request.
            adapter.queryApplyResult(model.platformId, model.orderId)
        }

        /**
         * 待签约 立即提现
         */
        private fun onSignedWithdrawClick(
            adapter: Adapter,
            model: ProgressQueryModel,
            view: View?
        ) {
            adapter.queryApplyResult(model.platformId, model.orderId)
        }

        /**
         * 查看账单 去还款
         */
        private fun onOrderDetailClick(adapter: Adapter, model: ProgressQueryModel, view: View?) {
            // All the withdraw and bill buttons route through queryApplyResult with the row's
            // platformId and orderId, so the server reply decides where the user goes.
            adapter.queryApplyResult(model.platformId, model.orderId)
        }

        /**
         * 调用 applyResult 接口查询申请结果
         *
         * @param productId 平台id
         */
        fun queryApplyResult(productId: String, orderId: String?) {
            // 开启加载动画
            if (binding != null && binding?.loadingLayout != null) {
                binding?.loadingLayout?.visibility = View.VISIBLE
            }
            // A null or empty orderId is sent as an empty string, so the key is always present in
            // the JSON body.
            val jsonObject = JSONObject()
            jsonObject.put("id", productId)
            jsonObject.put("orderId", if (orderId.isNullOrEmpty()) "" else orderId)
            // 请求信息
            val mUrl = "https://www.lending.example/v2/platform/applyResult"
            // The busy layout shown above is not hidden in this method; the outcome is passed to
            // ApiStateCallback built with the fragment, this adapter and both ids.
            HttpClient.post().url(mUrl)
                .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParams("data", jsonObject.toString()).build()
                .execute(ApiStateCallback(this@ProgressOneFragment, this, productId, orderId))
        }

        // 还款计划
        private fun onRepayPlanClick(adapter: Adapter, model: ProgressQueryModel, view: View?) {
            // Delegates straight to the fragment's loadRepayPlan, which shows PlanDialog on a
            // non-empty plan; there is no fast-click check.
            loadRepayPlan(model.orderId)
        }

        // 查看账单
        private fun onViewOrderBillClick(adapter: Adapter, model: ProgressQueryModel, view: View?) {
            adapter.queryApplyResult(model.platformId, model.orderId)
        }

        // 查看账单
        private fun onSettledBillClick(adapter: Adapter, model: ProgressQueryModel, view: View?) {
            adapter.queryApplyResult(model.platformId, model.orderId)
        }

        /**
         * 跳转 获取额度页
         */
        private fun openObtainQuota(
            outer: ProgressOneFragment,
            adapter: Adapter,
            myView: View?
        ) {
            // The intent is built from the context the adapter was created with, and whereFrom 1
            // is passed to the quota screen; there is no isAdded check on this path.
            if (outer.isFastClick()) return
            val intent = Intent(adapter.context, ObtainQuotaAty::class.java)
            intent.putExtra("whereFrom", 1)
            outer.startActivity(intent)
        }

        /**
         * 跳转 借款查询页
         */
        private fun openLoanQuery(
            outer: ProgressOneFragment,
            adapter: Adapter,
            myView: View?
        ) {
            if (outer.isFastClick()) return
            val intent = Intent(adapter.context, LoanQueryAty::class.java)
            intent.putExtra("whereFrom", 1)
            outer.startActivity(intent)
        }

        /**
         * 跳转 借款失败页
         */
        private fun openLoanFailure(
            outer: ProgressOneFragment,
            myView: View?
        ) {
            // After the throttle check, the failure screen opens only while attached and receives
            // no extras.
            if (outer.isFastClick()) return
            if (outer.isAdded) {
                val intent = Intent(
                    outer.requireActivity(),
                    LoanFailureAty::class.java
                )
                outer.startActivity(intent)
            }
        }

        /**
         * 按 id 查询平台信息
         */
        private fun queryPlatformById(id: String, tag: String, extra: String) {
            // Only the id is sent in the JSON body; tag and extra go straight to
            // PlatformInfoCallback together with the id.
            val jsonObject = JSONObject()
            jsonObject.put("id", id)
            val mUrl = "https://www.lending.example/v2/user/selectPlatformById"
            HttpClient.post().url(mUrl)
                .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParams("data", jsonObject.toString()).build()
                .execute(PlatformInfoCallback(this@ProgressOneFragment, tag, id, extra))
        }

        /**
         * 调用引擎匹配接口
         */
        private fun postEngineMatch(showAttributes: String, ruleType: Int) {
            // Returns early when detached because province, city and IP lookups need
            // requireActivity.
            if (!isAdded) {
                return
            }
            // Caller-supplied showAttributes and ruleType are sent with fixed appType 2, retNum 1,
            // flagType 0 and showType 1, plus the device's province, city and IP as returned by
            // ToolUtils and NetworkUtils.
            val jsonObject = JSONObject()
            jsonObject.put("appType", 2)
            jsonObject.put("showAttributes", showAttributes)
            jsonObject.put("retNum", 1)
            jsonObject.put("flagType", 0)
            jsonObject.put("province", ToolUtils.getProvince(requireActivity())) // 省
            jsonObject.put("city", ToolUtils.getCity(requireActivity())) // 市
            jsonObject.put("ip", NetworkUtils.getIpAddress(this@ProgressOneFragment.requireActivity()))
            jsonObject.put("ruleType", ruleType)
            jsonObject.put("showType", 1)
            // 请求信息
            val mUrl = "https://www.lending.example/v2/user/engineMatch"
            HttpClient.post().url(mUrl).addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParams("data", jsonObject.toString()).build()
                .execute(SmartMatchBackCallback(this@ProgressOneFragment))
        }

        /**
         * 更多优质产品点击后 请求用户匹配规则
         */
        private fun requestMatchingRule() {
            // The busy layout is turned on inside a try so a failure there cannot stop the request
            // from being sent.
            val jsonObject = JSONObject()
            try {
                if (binding != null) {
                    binding?.loadingLayout?.visibility = View.VISIBLE
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

            // The body carries the client type, the user id read with kvStore.w, and a fixed
            // showPosition of 6.
            jsonObject.put("client", "android")
            jsonObject.put("userId", kvStore.w("USER_ID", ""))
            jsonObject.put("showPosition", 6)

            val dataJson = jsonObject.toString()

            val encryptData: String = dataJson

            // 加密
            val aesKey: ByteArray = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)
            // Every backslash is stripped from the serialized JSON before encryption, so any
            // escape sequence JSONObject produced is removed from the text sent.
            val data = encryptData.replace("\\", "") // 要加密的数据
            val encryptDataStr = CryptoUtils.encrypt(data, aesKey)

            val mUrl = "https://www.lending.example/v2/user/engine/matchingUserRule"
            // This request carries no Authorization header; the encrypted string is the only form
            // parameter, and the callback gets both the fragment and this adapter.
            HttpClient.post().url(mUrl).addParams("data", encryptDataStr).build()
                .execute(ProgressOneUserSmartMatchCallback(this@ProgressOneFragment, this))
        }

        /**
         * 更多优质产品按钮
         */
        private fun bindRecommendButton(button: TextView, platformId: String) {
            // kvStore.i on IS_RECOMMENDED with a false default decides whether the button appears;
            // when false the button is hidden, so the row has no action button.
            val isRecommended = kvStore.i("IS_RECOMMENDED", false) // 是否推荐
            if (isRecommended) {
                button.visibility = View.VISIBLE
                button.text = "更多优质产品"
                // The listener captures this row's platformId so the click event reports which
                // platform the user came from.
                button.setOnClickListener { myView: View? -> onMoreProductsClick(
                    this@ProgressOneFragment, platformId, this, myView
                ) }
            } else {
                button.visibility = View.GONE
            }
        }

        /**
         * 更多优质产品点击
         */
        private fun onMoreProductsClick(
            outer: ProgressOneFragment, platformId: String,
            adapter: Adapter, myView: View?
        ) {
            // The throttle runs first, so a fast second tap neither reports an event nor sends
            // another matching request.
            if (outer.isFastClick()) return
            ToolUtils.reportEvent(
                outer.requireActivity(), outer.kvStore, 1, "多导航-申请进度", "更多优质产品点击", 2,
                "App首页", "e_o_prog", "e_btn", "btn_name", "更多优质产品", "plat_name", platformId
            )

            adapter.requestMatchingRule()
        }

        /**
         * 余额数据
         */
        private fun loadModuleConfig(moneyQuota: TextView) {
            // Builds the request body with client, source, the user and channel ids read from
            // kvStore, and the creditExtension module key, then encrypts it as in
            // requestMatchingRule.
            val jsonObject = JSONObject()
            jsonObject.put("client", "android")
            jsonObject.put("source", "1")
            jsonObject.put("userId", kvStore.w("USER_ID", ""))
            jsonObject.put("channelId", kvStore.w("USER_CHANNEL", ""))
            jsonObject.put("moduleKey", "creditExtension")

            val dataJson = jsonObject.toString()

            val encryptData: String = dataJson

            // 加密
            val aesKey: ByteArray = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)
            val data = encryptData.replace("\\", "") // 要加密的数据
            val encryptDataStr = CryptoUtils.encrypt(data, aesKey)

            val mUrl = "https://www.lending.example/v2/user/engine/selectModuleConfig"

            // No Authorization header is sent; the target TextView is given to
            // CreditAllocationCallback to receive the result.
            HttpClient.post().url(mUrl).addParams("data", encryptDataStr).build()
                .execute(CreditAllocationCallback(moneyQuota))
        }

        /**
         * Caches the item views once per holder. allLayout, succeedLayout and failedLayout are the
         * three alternative row bodies, and onBindViewHolder shows at most one of them per row.
         */
        inner class ViewHolder(itemBinding: ItemProgressNewBinding) :
            RecyclerView.ViewHolder(itemBinding.getRoot()) {

            val allLayout: LinearLayout = itemBinding.all

            val nameText: TextView = itemBinding.name

            val returnedText: TextView = itemBinding.returned

            val planText: TextView = itemBinding.plan

            val middleLayout: LinearLayout = itemBinding.middle

            val icon: ImageView = itemBinding.iv

            val failedTimeText: TextView = itemBinding.fTime

            val quotaText: TextView = itemBinding.quota

            val buttonText: TextView = itemBinding.button

            val timeText: TextView = itemBinding.time

            val succeedTimeText: TextView = itemBinding.sTime

            val succeedLayout: LinearLayout = itemBinding.succeed

            val succeedStatusText: TextView = itemBinding.sStatus

            val goText: TextView = itemBinding.go

            val failedLayout: LinearLayout = itemBinding.failed

            val failedStatusText: TextView = itemBinding.fStatus

            val succeedTermText: TextView = itemBinding.sTerm

            val statusText: TextView = itemBinding.status

            val descText: TextView = itemBinding.des

            val succeedMoneyText: TextView = itemBinding.sMoney
        }

    }

    /**
     * Full-width dialog anchored to the bottom that lists the repayment plan. Its onCreate reads
     * planList[0], so it must only be built with a non-empty list, as loadRepayPlan does.
     */
    protected inner class PlanDialog(
        private val context: Context,
        private val planList: ArrayList<GetRepaymentPlanModel>
    ) : Dialog(context, R.style.DialogTransparent) {
        /**
         * Inflated in onCreate, which Dialog runs when the dialog is first shown, so it is only
         * valid after show.
         */
        private lateinit var dialogBinding: DialogPlanNewBinding

        private fun dismissOnClick(v: View?) {
            dismiss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogPlanNewBinding.inflate(
                layoutInflater
            )
            setContentView(dialogBinding.getRoot())
            val dialogWindow = window
            // The window of a constructed Dialog is expected to exist; the !! would throw if it
            // were null.
            val layoutParams = dialogWindow!!.attributes
            // 设置宽度填充屏幕水平
            layoutParams.width = context.resources.displayMetrics.widthPixels
            dialogWindow.setAttributes(layoutParams)
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog)
            // 页面赋值
            dialogBinding.dialogTime.setText("每月" + planList[0].payOfDay + "日还款")
            // 设置列表
            dialogBinding.dialogRv.layoutManager = LinearLayoutManager(context)
            // Rows of the plan are drawn by PlanAdapter from the same list; the confirm button
            // only dismisses the dialog.
            dialogBinding.dialogRv.adapter = PlanAdapter(
                context, planList
            )
            // 关闭dialog
            dialogBinding.dialogSure.setOnClickListener { myView: View? -> dismissOnClick(myView)
            }
        }
    }

    /**
     * Renders one repayment period per row: term label, paid or unpaid badge, overdue days, total,
     * due date, and a breakdown of the amount.
     */
    private inner class PlanAdapter internal constructor(
        private val context: Context,
        private val planList: ArrayList<GetRepaymentPlanModel>
    ) : RecyclerView.Adapter<PlanAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemBinding: ItemPlanBinding =
                ItemPlanBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            return Holder(itemBinding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model: GetRepaymentPlanModel = planList[position]
            // Term 1 shows the first-period label; other terms show "term/total", e.g. repayTerm 3
            // and totalPhase 12 give "3/12期". A null repayTerm also takes this branch and prints
            // "null".
            holder.termText.text =
                if (model.repayTerm != null && model.repayTerm == 1) "首期" else (model.repayTerm.toString() + "/" + model.totalPhase + "期")
            // termStatus 1 is the only value drawn as paid; null or anything else gets the unpaid
            // badge and may show overdue days.
            if (null == model.termStatus || model.termStatus != 1) {
                // 未还款
                holder.statusText.background =
                    context.resources.getDrawable(R.drawable.shape_yellow_light_bac5)
                holder.statusText.text = "未还"
                holder.statusText.setTextColor(context.resources.getColor(R.color.yellowDeep))
                // 逾期天数
                if (model.overdueDays != null && model.overdueDays!! > 0) {
                    // The overdue line is shown only for a positive overdueDays count, e.g. 3
                    // gives a three-day overdue note.
                    holder.statusOverText.visibility = View.VISIBLE
                    holder.statusOverText.text = "已逾期" + model.overdueDays + "天"
                } else {
                    holder.statusOverText.visibility = View.GONE
                }
            } else {
                // 已还款
                holder.statusText.background =
                    context.resources.getDrawable(R.drawable.shape_gray_e8_bac5)
                holder.statusText.text = "已还"
                holder.statusText.setTextColor(context.resources.getColor(R.color.grayAE))
                holder.statusOverText.visibility = View.GONE
            }
            holder.moneyText.text = "¥" + model.totalAmt
            holder.timeText.text = model.repayLastDay
            // Only the first row can include the rightsCost item in its breakdown; later rows
            // never show it, even if their model has one.
            if (position == 0) {
                // 首位显示说明文字
                if (model.rightsCost.isNullOrEmpty()) {
                    // Principal and interest always appear; penalty interest, service fee and late
                    // fee are added only when non-empty and parsed above zero. Example:
                    // termRetPrin 1000, termRetInt 20, termRetFint "0", termServiceFee "5" give
                    // "本金¥1000 + 息费¥20 + 服务费¥5". A non-numeric fee string makes toFloat throw, and
                    // nothing here catches it.
                    var descExplain =
                        "本金¥" + model.termRetPrin + " + 息费¥" + model.termRetInt
                    if (!model.termRetFint.isNullOrEmpty() && model.termRetFint!!.toFloat() > 0) {
                        descExplain += " + 罚息¥" + model.termRetFint
                    }
                    if (!model.termServiceFee.isNullOrEmpty() && model.termServiceFee!!.toFloat() > 0) {
                        descExplain += " + 服务费¥" + model.termServiceFee
                    }
                    if (!model.lateFee.isNullOrEmpty() && model.lateFee!!.toFloat() > 0) {
                        descExplain += " + 滞纳金" + model.lateFee
                    }
                    holder.descText.setText(descExplain)
                } else {
                    // 含权益费用
                    var descExplain =
                        "本金¥" + model.termRetPrin + " + 息费¥" + model.termRetInt + " + 权益¥" + model.rightsCost
                    if (!model.termRetFint.isNullOrEmpty() && model.termRetFint!!.toFloat() > 0) {
                        descExplain += " + 罚息¥" + model.termRetFint
                    }
                    if (!model.termServiceFee.isNullOrEmpty() && model.termServiceFee!!.toFloat() > 0) {
                        descExplain += " + 服务费¥" + model.termServiceFee
                    }
                    if (!model.lateFee.isNullOrEmpty() && model.lateFee!!.toFloat() > 0) {
                        descExplain += " + 滞纳金" + model.lateFee
                    }
                    holder.descText.setText(descExplain)
                }
            } else {
                // 显示普通文字 根据非空进行拼接
                var descExplain =
                    "本金¥" + model.termRetPrin + " + 息费¥" + model.termRetInt
                if (!model.termRetFint.isNullOrEmpty() && model.termRetFint!!.toFloat() > 0) {
                    descExplain += " + 罚息¥" + model.termRetFint
                }
                if (!model.termServiceFee.isNullOrEmpty() && model.termServiceFee!!.toFloat() > 0) {
                    descExplain += " + 服务费¥" + model.termServiceFee
                }
                if (!model.lateFee.isNullOrEmpty() && model.lateFee!!.toFloat() > 0) {
                    descExplain += " + 滞纳金" + model.lateFee
                }
                holder.descText.setText(descExplain)
            }
        }

        /**
         * One row per period in the list given to the constructor; the adapter never changes that
         * list.
         */
        override fun getItemCount(): Int {
            return planList.size
        }

        /**
         * Holds the six plan-row views so each bind can skip view lookups.
         */
        inner class Holder(itemBinding: ItemPlanBinding) : RecyclerView.ViewHolder(
            itemBinding.root
        ) {
            val statusText: TextView = itemBinding.status

            val statusOverText: TextView = itemBinding.statusOver

            val termText: TextView = itemBinding.term

            val timeText: TextView = itemBinding.time

            val descText: TextView = itemBinding.des

            val moneyText: TextView = itemBinding.money
        }
    }
}
