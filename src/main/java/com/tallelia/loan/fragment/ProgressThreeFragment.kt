/*
 * Shows a pull-to-refresh list of order progress rows fetched with status 3, and draws each row as
 * one of three card layouts whose buttons start follow-up requests. initView sets up the list and
 * a looping spin on loadingImage, then calls loadProgressList. That callback either logs the user
 * out for statuses 11 to 13 or passes the rows to Adapter. Adapter binds each row by platformType,
 * nodeType and orderStatus; its request methods show loadingLayout and hand work to callback
 * classes that receive the fragment or the adapter. The plan link calls loadRepaymentPlan, which
 * opens RepayPlanDialog backed by PlanAdapter only when plans come back, and one lastClickTime
 * throttles every listener that calls checkDoubleClick.
 */
package com.tallelia.loan.fragment

import android.animation.ObjectAnimator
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

//放款进度查询
class ProgressThreeFragment : BaseFragment<FragProgressQueryBinding>(), SwipeRefreshLayout.OnRefreshListener  {

    /**
     * Assigned in initView only when the fragment is added. The status-1 branch of
     * loadProgressList calls setItems on it, so that call depends on initView having run while
     * attached.
     */
    private lateinit var adapter: Adapter

    /**
     * Holds the endless spin started in initView so onDestroyView can cancel it. It is null before
     * initView and after onDestroyView.
     */
    private var rotationAnimator: ObjectAnimator? = null

    // 供请求回调读写的状态
    var selectedPlatformId: String = ""
    var selectedOrderId: String = ""
    var selectedOrderStatus: String = ""

    /**
     * Wires the list, starts the spinner, then sends the first progress request straight away
     * rather than waiting for a pull gesture.
     */
    override fun initView() {
        // Tints the pull-to-refresh spinner; this needs no activity, so it runs before the isAdded
        // check.
        binding?.refreshLayout?.setColorSchemeColors(Color.parseColor("#FFD000"))
        // requireActivity throws when the fragment is detached. If this check fails, the layout
        // manager and adapter are never set and adapter stays uninitialised.
        if (isAdded) {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
            adapter = Adapter(requireActivity())
            binding?.recyclerView?.adapter = adapter
        }

        // A single target value makes the animation run from loadingImage's current rotation to
        // 360 degrees over 1000 ms and restart forever. The decelerate interpolator slows each
        // turn near its end, so the spin pulses once a second.
        rotationAnimator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            start()
        }
        //放款进度查询
        loadProgressList()
    }

    /**
     * Reloads only when the ProgressQueryRefresh key reports true, so a plain return to this
     * screen keeps the rows already shown.
     */
    override fun onResume() {
        super.onResume()
        //需要刷新时重新加载进度数据
        if (kvStore.i("ProgressQueryRefresh", false)) {
            kvStore.t0("ProgressQueryRefresh")
            loadProgressList()
        }
    }

    //放款进度查询
    private fun loadProgressList() {
        // Stops before requireActivity below, which would throw once the fragment is detached; in
        // that case neither callback runs and nothing touches the view.
        if (!isAdded) return
        // An early return here means neither callback runs, so the spinner started by
        // pull-to-refresh is cleared before returning.
        if (ToolUtils.checkProxy(requireActivity())) {
            binding?.refreshLayout?.isRefreshing = false
            return
        }
        // The filter goes out as a JSON string in the single form field data: status 3, version 1
        // and flagType 0. The bearer token taken from the TOKEN key goes in the Authorization
        // header.
        val params = JSONObject()
        params.put("status", 3)
        params.put("version", 1)
        params.put("flagType", 0)
        HttpClient.newRequest()
            .url("https://www.loanapp.example/v2/user/orderProgressList")
            .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
            .addParam("data", params.toString())
            .build()
            .execute(object : ResponseCallback {
                // Network or transport failure: the spinner is cleared and the exception text is
                // logged; the rows already shown stay on screen.
                override fun onError(call: Call?, exception: Exception?, code: Int) {
                    try {
                        // Wrapped in try so that a failure on the view cannot stop the error from
                        // being logged.
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("apiProgressQueryError").e(exception.toString())
                }

                // A successful reply stops the spinner, logs the raw body, parses it into
                // ProgressQueryBean and branches on its status field.
                override fun onResponse(response: String?, code: Int) {
                    try {
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(3, response)
                    // Only status and data are read from the parsed bean.
                    val progressQueryBean = GsonHolder.getGson().fromJson<ProgressQueryBean>(
                        response,
                        ProgressQueryBean::class.java
                    )
                    when (progressQueryBean.status) {
                        // Statuses 11, 12 and 13 log out and start LoginAty in a fresh task with
                        // the old task cleared, so Back cannot return here; the myFrom extra names
                        // the page the logout came from. This is skipped once the fragment is
                        // detached, because requireActivity would throw.
                        11, 12, 13 -> if (isAdded) {
                            LoginHelper.logout(kvStore)
                            val intent = Intent(requireActivity(), LoginAty::class.java)
                            intent.putExtra("myFrom", "进度查询已完成页token认证失效")
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }

                        // Status 1 updates the rows, and an empty or null list clears them. Any
                        // status not handled here leaves the current rows on screen.
                        1 -> if (progressQueryBean.data != null && progressQueryBean.data!!.size > 0) {
                            // data was checked non-null and non-empty just above, so the !! cannot
                            // fail here; for example, a three-element list gives three cards.
                            adapter.setItems(progressQueryBean.data!!)
                        } else {
                            // A new empty list is passed because setItems keeps the list it is
                            // given rather than clearing in place.
                            adapter.setItems(arrayListOf())
                        }
                    }
                }
            })
    }

    //还款计划
    private fun loadRepaymentPlan(orderId: String) {
        // Shows the overlay before the call; both callbacks hide it first thing, even when the
        // fragment has been detached by then.
        binding?.loadingLayout?.visibility = View.VISIBLE

        // orderId goes as its own plain form field, not wrapped in a JSON data field as the
        // progress query does.
        HttpClient.newRequest()
            .url("https://www.loanapp.example/v2/platform/thirdProduct/repayPlan")
            .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
            .addParam("orderId", orderId)
            .build()
            .execute(object : ResponseCallback {
                // The overlay is hidden before the isAdded check so it cannot stay on screen; the
                // toast needs an activity, so it is skipped when detached.
                override fun onError(call: Call?, exception: Exception?, code: Int) {
                    Logger.tag("getRepaymentPlanError").e(exception.toString())
                    binding?.loadingLayout?.visibility = View.GONE
                    if (!isAdded) return
                    val yy = ToastDialog(requireActivity())
                    yy.show("暂无还款计划", -1)
                    yy.cancel()
                }

                // Hides the overlay, then, if still attached, parses the body into
                // GetRepaymentPlanBean and chooses between the dialog and a toast.
                override fun onResponse(response: String?, code: Int) {
                    Logger.log(3, response)
                    binding?.loadingLayout?.visibility = View.GONE
                    if (!isAdded) return
                    val getRepaymentPlanBean = GsonHolder.getGson().fromJson<GetRepaymentPlanBean>(response, GetRepaymentPlanBean::class.java)

                       // Only status 1 with a non-empty data list opens the dialog. Status 1 with
                       // null or empty data shows the fixed no-plan message. Any other status
                       // shows the server's msg, or shows nothing when msg is null.
                       if (getRepaymentPlanBean.status != null && getRepaymentPlanBean.status == 1) {
                           if (getRepaymentPlanBean.data != null && getRepaymentPlanBean.data!!.size > 0) {
                                // RepayPlanDialog reads plans[0] when it is created, so it must
                                // only get a non-empty list; the size check above provides that.
                                if (isAdded) {
                                    RepayPlanDialog(requireActivity(), getRepaymentPlanBean.data!!).show()
                                }
                            } else {
                                val yy = ToastDialog(requireActivity())
                                yy.show("暂无还款计划", -1)
                                yy.cancel()
                            }
                       } else {
                           // A ToastDialog is built even when msg is null; show is then skipped
                           // and only cancel runs on it.
                           val yy = ToastDialog(requireActivity())
                           if (getRepaymentPlanBean.msg != null) {
                               yy.show(getRepaymentPlanBean.msg!!, -1)
                           }
                           yy.cancel()
                       }
                }
            })
    }

    /**
     * 同一时间段 连续点击的间隔时间
     */
    private var lastClickTime: Long = 0
    /**
     * Minimum gap in milliseconds between accepted taps. lastClickTime is shared by every listener
     * that calls checkDoubleClick, so a tap on one card also throttles a tap on another card
     * within that window.
     */
    private val MIN_CLICK_INTERVAL: Long = 800
    /**
     * Returns true when this call comes less than 800 ms after the last one, and records the
     * current time either way. Example: taps at 1000 and 1500 give a gap of 500, which is under
     * 800, so the second tap is rejected; a tap at 2400 gives a gap of 900 and passes. Because
     * rejected taps also update the time, taps kept 500 ms apart are all rejected after the first.
     */
    private fun checkDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isFastClick: Boolean = currentTime - lastClickTime < MIN_CLICK_INTERVAL
        lastClickTime = currentTime
        return isFastClick
    }


    /**
     * Inflates without attaching to parent; attaching the root is left to the caller of
     * createBinding.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FragProgressQueryBinding {
        return FragProgressQueryBinding.inflate(inflater, parent, false)
    }

    /**
     * Registers the fragment as the refresh listener, so a pull gesture calls onRefresh and
     * reloads the whole list.
     */
    override fun initData() {
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Left empty: every tap is handled by listeners set on the list rows and inside
     * RepayPlanDialog.
     */
    override fun onClick(view: View?) {
    }

    /**
     * The spinner started by the gesture is cleared by either callback of loadProgressList, or
     * directly when the proxy check returns early.
     */
    override fun onRefresh() {
        loadProgressList()
    }

    /**
     * Stops the endless animation together with the view it spins. Setting it to null lets the
     * next initView start a new one.
     */
    override fun onDestroyView() {
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
    }

    /**
     * Binds ProgressQueryModel rows to ItemProgressNewBinding cards and owns the follow-up
     * requests that card buttons send. As an inner class it reads the fragment's kvStore, binding
     * and checkDoubleClick directly, and passes itself or the fragment to the callback classes.
     */
    inner class Adapter(val context: Context) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        /**
         * Starts empty, so getItemCount is 0 until the first status-1 reply arrives.
         */
        private var items: ArrayList<ProgressQueryModel> = arrayListOf()

        /**
         * Keeps the given list itself, not a copy, and calls notifyDataSetChanged to rebind every
         * visible row, since no per-item diff is worked out.
         */
        fun setItems(datas: ArrayList<ProgressQueryModel>) {
            items = datas
            notifyDataSetChanged()
        }

        /**
         * Inflates with the context given to the adapter and does not attach to parent;
         * RecyclerView adds the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemProgressNewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        /**
         * Looks up every view of the card once per holder. There are three alternative containers:
         * allLayout for ordinary platforms, and succeedLayout and failedLayout for platformType 7.
         */
        inner class ViewHolder(binding: ItemProgressNewBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val allLayout: LinearLayout = binding.all
            val icon: ImageView = binding.iv
            val nameView: TextView = binding.name
            val statusView: TextView = binding.status
            val middleLayout: LinearLayout = binding.middle
            val quotaView: TextView = binding.quota
            val planView: TextView = binding.plan
            val returnedView: TextView = binding.returned
            val desView: TextView = binding.des
            val timeView: TextView = binding.time
            val buttonView: TextView = binding.button
            val succeedLayout: LinearLayout = binding.succeed
            val succeedTimeView: TextView = binding.sTime
            val succeedMoneyView: TextView = binding.sMoney
            val succeedStatusView: TextView = binding.sStatus
            val succeedTermView: TextView = binding.sTerm
            val goView: TextView = binding.go
            val failedLayout: LinearLayout = binding.failed
            val failedTimeView: TextView = binding.fTime
            val failedStatusView: TextView = binding.fStatus
        }

        override fun getItemCount() = items.size

        /**
         * Fills one card from items[position]. A holder may still show the texts, colours and
         * listeners of the item it last displayed, so each branch sets what it depends on.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]

            // Cards with platformType 7 use the succeed or failed layout, chosen by nodeType.
            // Every other platform uses allLayout, chosen by orderStatus. Each branch sets all
            // three layout visibilities, because holders are reused across items. Any nodeType
            // other than 10, 7 and 6 hides all three layouts.
            if (item.platformType == 7) {
                // nodeType 10 and 6 both use succeedLayout but differ in status text, colour,
                // amount source, button label and target screen. nodeType 7 uses failedLayout.
                when (item.nodeType) {
                    10 -> { // 放款成功
                        // The try keeps one bad field from ending the whole bind; the exception is
                        // only printed, and the views set before it keep their new values.
                        try {
                            holder.allLayout.visibility = View.GONE
                            holder.succeedLayout.visibility = View.VISIBLE
                            holder.failedLayout.visibility = View.GONE

                            holder.succeedTimeView.text = item.orderCreateTime

                            // The amount is loanAmount with a yuan sign in front; for example,
                            // loanAmount 5000 shows as ¥5000.
                            holder.succeedMoneyView.text = "¥" + item.loanAmount

                            holder.succeedStatusView.text = "放款成功"
                            holder.succeedStatusView.setTextColor(resources.getColor(R.color.green))

                            // A null or empty loanStage falls back to a 12-month term. For
                            // example, loanStage "6" gives a 6-month text, and "" gives 12.
                            if (item.loanStage == null || item.loanStage!!.length == 0) {
                                holder.succeedTermView.text = "期限 12个月"
                            } else {
                                holder.succeedTermView.text = "期限 ${item.loanStage}个月"
                            }

                            holder.goView.text = "查看还款计划 >>"

                            // Setting the listener on each bind replaces the one from the holder's
                            // previous item. A tap that passes the guard opens LoanQueryAty with
                            // whereFrom 1.
                            holder.succeedLayout.setOnClickListener {
                                if (checkDoubleClick()) {
                                    return@setOnClickListener
                                }
                                val intent = Intent(context, LoanQueryAty::class.java)
                                intent.putExtra("whereFrom", 1)
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Only the time and the status text change; a tap opens LoanFailureAty, and
                    // only while the fragment is still added.
                    7 -> {  // 授信失败
                        try {
                            holder.allLayout.visibility = View.GONE
                            holder.succeedLayout.visibility = View.GONE
                            holder.failedLayout.visibility = View.VISIBLE

                            holder.failedTimeView.text = item.orderCreateTime
                            holder.failedStatusView.text = "授信失败"

                            holder.failedLayout.setOnClickListener {
                                if (checkDoubleClick()) {
                                    return@setOnClickListener
                                }
                                if (isAdded) {
                                    val intent = Intent(requireActivity(), LoanFailureAty::class.java)
                                    startActivity(intent)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Pending-withdrawal card: it has the same layout as nodeType 10 but a yellow
                    // status, a different button label, and a tap that opens ObtainQuotaAty.
                    6 -> { // 待提现
                        try {
                            holder.allLayout.visibility = View.GONE
                            holder.succeedLayout.visibility = View.VISIBLE
                            holder.failedLayout.visibility = View.GONE

                            holder.succeedTimeView.text = item.orderCreateTime
                            // Unlike nodeType 10, the amount is not taken from the item.
                            // requestModuleConfig sends a request whose callback receives this
                            // TextView.
                            requestModuleConfig(holder.succeedMoneyView)    //模块配置

                            holder.succeedStatusView.text = "待提现"
                            holder.succeedStatusView.setTextColor(resources.getColor(R.color.yellow))

                            if (item.loanStage == null || item.loanStage!!.length == 0) {
                                holder.succeedTermView.text = "期限 12个月"
                            } else {
                                holder.succeedTermView.text = "期限 ${item.loanStage}个月"
                            }

                            holder.goView.text = "去提现 >>"

                            holder.succeedLayout.setOnClickListener {
                                if (checkDoubleClick()) {
                                    return@setOnClickListener
                                }
                                //跳转获取额度页面
                                val intent = Intent(context, ObtainQuotaAty::class.java)
                                intent.putExtra("whereFrom", 1)
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        // Any other nodeType hides all three containers, so the row takes up no
                        // visible content.
                        holder.allLayout.visibility = View.GONE
                        holder.succeedLayout.visibility = View.GONE
                        holder.failedLayout.visibility = View.GONE
                    }
                }

            } else {//其他产品
                try {
                    holder.allLayout.visibility = View.VISIBLE
                    // Clears any body listener left from an earlier item. Only orderStatus 1 sets
                    // a new one below, so for other statuses the card body does nothing when
                    // tapped.
                    holder.allLayout.setOnClickListener(null)
                    holder.succeedLayout.visibility = View.GONE
                    holder.failedLayout.visibility = View.GONE

                    // Glide refuses to start a load for a destroyed activity, so the logo is
                    // requested only while the fragment is attached and its activity is alive.
                    if (isAdded) {
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            // The logo URL is ApiConfig.baseUrl followed by viewLogo. A failed
                            // load shows iv_placeholder, and corners are rounded by 5 dp converted
                            // to pixels for this screen.
                            Glide.with(context).load(ApiConfig.baseUrl + item.viewLogo)
                                .error(R.drawable.iv_placeholder)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                                .into(holder.icon)
                        }
                    }

                    holder.nameView.text = item.platformName
                    holder.timeView.text = item.orderCreateTime

                    // orderStatus decides the status text and colour, the middle block, the
                    // description and the bottom button. There is no else branch, so any other
                    // value leaves those views as the previous item left them.
                    when (item.orderStatus) {
                        // Applied: no amount block is shown, and the card body reports an event
                        // and then opens SuccessfulApplicationAty with productId set to
                        // platformId.
                        1 -> {
                            holder.statusView.text = "已申请"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))

                            holder.middleLayout.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "感谢您提供的资料，我们正在加急审核中"

                            holder.allLayout.setOnClickListener {
                                if (checkDoubleClick()) {
                                    return@setOnClickListener
                                }
                                ToolUtils.reportEvent(requireActivity(), kvStore, 1, "多导航-放款进度", "", 2, "App首页", "e_o_prog", "e_apply", "page_name", "放款进度", "plat_name", item.platformId)
                                if (isAdded) {
                                    val intent = Intent(requireActivity(), SuccessfulApplicationAty::class.java)
                                    intent.putExtra("productId", item.platformId)
                                    startActivity(intent)
                                }
                            }

                            // The bottom button is shown or hidden by bindRecommendButton; the
                            // same holds for every status that calls it.
                            bindRecommendButton(holder.buttonView, item.platformId)
                        }

                        2 -> {
                            holder.statusView.text = "申请成功"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))

                            holder.middleLayout.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            // Each contact part is an empty string when its field is null or
                            // empty, and the two parts are joined with five spaces. For example,
                            // with only a phone number the text starts with those spaces.
                            val phone1 = if (!item.viewContactName.isNullOrEmpty()) "客服经理：" + item.viewContactName else ""
                            val phone2 = if (!item.viewContactInfo.isNullOrEmpty()) "客服电话：" + item.viewContactInfo else ""
                            holder.desView.text = "$phone1     $phone2"

                            bindRecommendButton(holder.buttonView, item.platformId)
                        }

                        3 -> {
                            holder.statusView.text = "申请失败"
                            holder.statusView.setTextColor(resources.getColor(R.color.red))

                            holder.middleLayout.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "很遗憾，您的资料未审核通过"

                            bindRecommendButton(holder.buttonView, item.platformId)
                        }

                        // Under review: this is the first status that shows the amount block; the
                        // plan link and the outstanding total stay hidden.
                        4 -> {
                            holder.statusView.text = "审核中"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            // Shows the first positive value of extraLoanAmount and
                            // extraCreditAmount; otherwise viewQuotaMin times 10000, cut to an
                            // integer. Example: extraLoanAmount null, extraCreditAmount 0 and
                            // viewQuotaMin 1.5 give 15000. Every status from 4 to 14 repeats this
                            // same chain.
                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "预计审核时间30分钟"

                            bindRecommendButton(holder.buttonView, item.platformId)
                        }

                        // Approved: the button gets the withdraw label and sends queryApplyResult
                        // straight away with this row's platformId and orderId; checkDoubleClick
                        // is not consulted.
                        5 -> {
                            holder.statusView.text = "审核通过"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "恭喜您，你的资料已审核通过"

                            //显示【立即提现】按钮
                            holder.buttonView.visibility = View.VISIBLE
                            holder.buttonView.text = "立即提现"

                            holder.buttonView.setOnClickListener {
                                queryApplyResult(item.platformId, item.orderId)
                            }
                        }

                        // Rejected: the button reports an event and opens ApplicationResult3Aty,
                        // passing the source page in myFrom rather than any id.
                        6 -> {
                            holder.statusView.text = "审核拒绝"
                            holder.statusView.setTextColor(resources.getColor(R.color.red))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "很遗憾，您的资料未审核通过"

                            holder.buttonView.visibility = View.VISIBLE
                            holder.buttonView.text = "申请详情"

                            holder.buttonView.setOnClickListener {
                                if (checkDoubleClick()) {
                                    return@setOnClickListener
                                }
                                ToolUtils.reportEvent(requireActivity(), kvStore, 1, "多导航-放款进度", "", 2, "App首页", "e_o_prog", "e_apply", "page_name", "放款进度", "plat_name", item.platformId)
                                if (isAdded) {
                                    val intent = Intent(requireActivity(), ApplicationResult3Aty::class.java)
                                    intent.putExtra("myFrom", "多导航-进度查询")
                                    startActivity(intent)
                                }
                            }
                        }

                        // Statuses 15 and 7 share the to-sign card; its button works the same way
                        // as for status 5.
                        15, 7 -> {
                            holder.statusView.text = "待签约"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "立即签约，可快速到账"

                            //显示【立即提现】按钮
                            holder.buttonView.visibility = View.VISIBLE
                            holder.buttonView.text = "立即提现"

                            holder.buttonView.setOnClickListener {
                                queryApplyResult(item.platformId, item.orderId)
                            }
                        }

                        // Lending in progress: the amount block is shown, the plan link and the
                        // outstanding total are hidden, and the bottom button comes from
                        // bindRecommendButton.
                        8 -> {
                            holder.statusView.text = "放款中"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "放款进行中，请您耐心等待"

                            bindRecommendButton(holder.buttonView, item.platformId)
                        }

                        // Disbursed: this and status 12 are the only ones that can show the
                        // outstanding total.
                        9 -> {
                            holder.statusView.text = "已放款"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            // The outstanding total appears only when unpaidAmount has text;
                            // otherwise it is hidden so that a reused holder does not keep an
                            // older figure.
                            if (!item.unpaidAmount.isNullOrEmpty()) {
                                holder.returnedView.visibility = View.VISIBLE
                                holder.returnedView.text = "待还总金额(元)：${item.unpaidAmount}"
                            } else {
                                holder.returnedView.visibility = View.GONE
                            }

                            holder.planView.visibility = View.GONE
                            holder.desView.text = "您申请的款项已下放，请您注意查收"

                            bindRecommendButton(holder.buttonView, item.platformId)
                        }

                        10 -> {
                            holder.statusView.text = "放款失败"
                            holder.statusView.setTextColor(resources.getColor(R.color.red))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "很遗憾，您的资质未通过，请您尝试其他产品"

                            bindRecommendButton(holder.buttonView, item.platformId)
                        }

                        11 -> {
                            holder.statusView.text = "放款取消"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "您的放款已取消，感谢您的关注"

                            bindRecommendButton(holder.buttonView, item.platformId)
                        }

                        // Repaying: the only status where the plan link can appear, and its button
                        // always calls queryApplyResult whatever its label.
                        12 -> {  //还款中
                            holder.statusView.text = "还款中"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            //repayBill为1时显示"查看还款计划"
                            holder.planView.visibility = if (item.repayBill == 1) View.VISIBLE else View.GONE

                            if (!item.unpaidAmount.isNullOrEmpty()) {
                                holder.returnedView.visibility = View.VISIBLE
                                holder.returnedView.text = "待还总金额(元)：${item.unpaidAmount}"
                            } else {
                                holder.returnedView.visibility = View.GONE
                            }

                            holder.desView.text = "本期账单已生成，请及时关注还款账单"

                            holder.buttonView.visibility = View.VISIBLE
                            holder.buttonView.text = if (item.repayBill == 1) "查看账单" else "去还款"

                            // The listener is set whether or not planView is visible, but a GONE
                            // view gets no taps, so it only fires when repayBill is 1.
                            holder.planView.setOnClickListener {
                                loadRepaymentPlan(item.orderId)
                            }
                            holder.buttonView.setOnClickListener {
                                queryApplyResult(item.platformId, item.orderId)
                            }
                        }

                        // Repaid this period: with repayBill 1 the button opens the apply-result
                        // query; otherwise bindRecommendButton decides the button.
                        13 -> {
                            holder.statusView.text = "还款成功"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "太棒了，本期还款已完成"

                            if (item.repayBill == 1) {
                                holder.buttonView.visibility = View.VISIBLE
                                holder.buttonView.text = "查看账单"
                                //点【查看账单】查询申请结果
                                holder.buttonView.setOnClickListener {
                                    queryApplyResult(item.platformId, item.orderId)
                                }
                            } else {
                                bindRecommendButton(holder.buttonView, item.platformId)
                            }
                        }

                        // Settled: the button works the same way as for status 13, with a
                        // different description.
                        14 -> {
                            holder.statusView.text = "已结清"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))

                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE

                            holder.quotaView.text = if (item.extraLoanAmount != null && item.extraLoanAmount!! > 0) {
                                "分期金额(元)：${item.extraLoanAmount}"
                            } else {
                                if (item.extraCreditAmount > 0) {
                                    "分期金额(元)：${item.extraCreditAmount}"
                                } else {
                                    "分期金额(元)：${(item.viewQuotaMin.toFloat() * 10000).toInt()}"
                                }
                            }

                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.desView.text = "您的账期已全部结清，信用分已提升，您还可以申请其他产品"

                            if (item.repayBill == 1) {
                                holder.buttonView.visibility = View.VISIBLE
                                holder.buttonView.text = "查看账单"
                                //点【查看账单】查询申请结果
                                holder.buttonView.setOnClickListener {
                                    queryApplyResult(item.platformId, item.orderId)
                                }
                            } else {
                                bindRecommendButton(holder.buttonView, item.platformId)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 获取模块配置
         */
        fun requestModuleConfig(view: TextView) {
            // Builds a JSON payload of client, source, the stored user and channel ids, and
            // moduleKey creditExtension. It then encrypts it with the key returned by
            // CryptoUtils.getKey and posts the result as data, without an Authorization header.
            // The target TextView is passed to ProgressThreeCreditLineCallback.
            val jsonObject = JSONObject()
            jsonObject.put("client", "android")
            jsonObject.put("source", "1")
            jsonObject.put("userId", kvStore.w("USER_ID", ""))
            jsonObject.put("channelId", kvStore.w("USER_CHANNEL", ""))
            jsonObject.put("moduleKey", "creditExtension")
            val encryptStr = jsonObject.toString()
            // Android's JSONObject.toString writes '/' as '\/'; removing every backslash turns
            // such slashes back into plain '/' before encryption.
            val str2 = encryptStr.replace("\\", "")
            val key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)
            val data = CryptoUtils.encrypt(str2, key)
            HttpClient.newRequest()
                .url("https://www.loanapp.example/v2/user/engine/selectModuleConfig")
                .addParam("data", data)
                .build()
                .execute(ProgressThreeCreditLineCallback(view))
        }

        /*
        * 查询申请结果
        */
        private fun queryApplyResult(platformId: String, orderId: String?) {

            // Shows the overlay, then posts id and orderId as JSON in data.
            // ProgressThreeApiStateCallback receives the fragment, this adapter and both ids; this
            // method does not hide the overlay itself.
            binding?.loadingLayout?.visibility = View.VISIBLE //显示加载中提示框

            val jsonObject_params = JSONObject()
            jsonObject_params.put("id", platformId)
            // A null or empty orderId is sent as an empty string, never as JSON null.
            jsonObject_params.put("orderId", if (orderId.isNullOrEmpty()) "" else orderId)
            HttpClient.newRequest()
                .url("https://www.loanapp.example/v2/platform/applyResult")
                .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParam("data", jsonObject_params.toString())
                .build()
                .execute(ProgressThreeApiStateCallback(this@ProgressThreeFragment, this, platformId, orderId))
        }

        /*
        * 查询单个产品详情
        * */
        fun requestPlatformById(id: String, orderId: String, orderStatus: String) {
            // Only id goes into the request. orderId, id and orderStatus are passed, together with
            // the fragment, to ProgressThreeProductDetailsCallback.
            val jsonObject = JSONObject()
            jsonObject.put("id", id)
            HttpClient.newRequest()
                .url("https://www.loanapp.example/v2/user/selectPlatformById")
                .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParam("data", jsonObject.toString())
                .build()
                .execute(ProgressThreeProductDetailsCallback(this@ProgressThreeFragment, orderId, id, orderStatus))
        }

        /*
        * 在线匹配产品
        * */
        fun requestEngineMatch(showAttributes: String, ruleType: Int) {
            // Returns early when detached, since the province, city and IP lookups all need
            // requireActivity. It asks for a single match (retNum 1) for the given showAttributes
            // and ruleType.
            if (!isAdded) return

            val jsonObject = JSONObject()
            jsonObject.put("appType", 2)
            jsonObject.put("showAttributes", showAttributes)
            jsonObject.put("retNum", 1)
            jsonObject.put("flagType", 0)
            jsonObject.put("province", ToolUtils.getProvince(requireActivity()))               // 省
            jsonObject.put("city", ToolUtils.getCity(requireActivity()))                 // 城
            jsonObject.put("ip", NetworkUtils.getIpAddress(requireActivity()))
            jsonObject.put("ruleType", ruleType)
            jsonObject.put("showType", 1)
            HttpClient.newRequest()
                .url("https://www.loanapp.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
                .addParam("data", jsonObject.toString())
                .build()
                .execute(ProgressThreeOnlineMatchCallback(this@ProgressThreeFragment))
        }

        // 推荐配置逻辑：显示"更多优质产品"按钮，点击后触发规则匹配
        private fun bindRecommendButton(view: TextView, platformId: String) {
            // IS_RECOMMENDED为true时显示
            if (kvStore.i("IS_RECOMMENDED", false)) {
                // Both the text and the listener are set here, which replaces whatever an earlier
                // item had bound to this reused button.
                view.visibility = View.VISIBLE
                view.text = "更多优质产品"

                view.setOnClickListener {
                    // The guard runs before the event report, so a rejected fast tap sends neither
                    // the report nor the match request.
                    if (checkDoubleClick()) return@setOnClickListener
                    ToolUtils.reportEvent(requireActivity(), kvStore, 1, "多导航-放款进度", "更多优质产品点击", 2, "App首页", "e_o_prog", "e_btn", "btn_name", "更多优质产品", "plat_name", platformId)

                    //规则匹配产品
                    requestMatchingUserRule()
                }
            } else {
                // When the IS_RECOMMENDED call gives false the button is hidden; any old listener
                // stays attached but gets no taps while the button is GONE.
                view.visibility = View.GONE
            }
        }

        /**
         * 规则匹配产品
         */
        private fun requestMatchingUserRule() {
            // The overlay change is wrapped in try, so the request still goes out if it throws.
            // The payload of client, userId and showPosition 6 is stripped of backslashes and
            // encrypted as in requestModuleConfig, then sent without Authorization; the callback
            // receives the fragment and this adapter.
            try {
                binding?.loadingLayout?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val jsonObject = JSONObject()
            jsonObject.put("client", "android")
            jsonObject.put("userId", kvStore.w("USER_ID", ""))
            jsonObject.put("showPosition", 6)
            val encryptStr = jsonObject.toString()
            val str2 = encryptStr.replace("\\", "")
            val key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)
            val data = CryptoUtils.encrypt(str2, key)
            HttpClient.newRequest()
                .url("https://www.loanapp.example/v2/user/engine/matchingUserRule")
                .addParam("data", data)
                .build()
                .execute(ProgressThreeUserSmartMatchCallback(this@ProgressThreeFragment, this))
        }
    }

    //还款计划弹窗
    inner class RepayPlanDialog(private val context: Context, private val plans: ArrayList<GetRepaymentPlanModel>) : Dialog(context, R.style.DialogTransparent) {

        /**
         * Created in onCreate, so it is valid only once show has triggered the dialog's creation.
         */
        private lateinit var binding: DialogPlanNewBinding

        /**
         * Sets the content, makes the window as wide as the screen, places it at the bottom with
         * BottomDialog animations, and lists every plan through PlanAdapter. The header reads
         * payOfDay from plans[0]; for example, payOfDay 15 reads as a monthly repayment on day 15.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogPlanNewBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // 获取窗口对象
            val window = window
            // window is available once onCreate runs. The width is changed on the attributes
            // object and then assigned back so the window applies it.
            val layoutParams = window!!.attributes
            layoutParams.width = context.resources.displayMetrics.widthPixels
            window.attributes = layoutParams

            // 使弹窗的显示位置为底部
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog)

            binding.dialogTime.text = "每月" + plans[0].payOfDay + "日还款"

            binding.dialogRv.layoutManager = LinearLayoutManager(context)
            binding.dialogRv.adapter = PlanAdapter(context, plans)

            // The confirm button only dismisses the dialog; nothing is sent and the list is not
            // refreshed.
            binding.dialogSure.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * One row per installment, in the order the server returned them. It holds the list it was
     * given and never changes it.
     */
    inner class PlanAdapter(val context: Context, val plans: ArrayList<GetRepaymentPlanModel>)
        : RecyclerView.Adapter<PlanAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemPlanBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(binding)
        }

        inner class Holder(itemBinding: ItemPlanBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val termView = itemBinding.term
            val statusView = itemBinding.status
            val overdueStatusView = itemBinding.statusOver
            val moneyView = itemBinding.money
            val repayDateView = itemBinding.time
            val desView = itemBinding.des
        }

        /**
         * Fills one installment row: term label, paid or unpaid badge, overdue badge, amount, due
         * date and a breakdown of fees.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val plan = plans[position]

            // Term 1 gets the first-period label; every other term shows repayTerm/totalPhase. For
            // example, repayTerm 3 and totalPhase 12 show 3/12 followed by the period suffix.
            holder.termView.text = if (plan.repayTerm != null && plan.repayTerm == 1) {
                "首期"
            } else {
                plan.repayTerm.toString() + "/" + plan.totalPhase + "期"
            }

            // Any termStatus other than 1, null included, is treated as unpaid. Each branch sets
            // the background, text, colour and overdue visibility, since holders are reused.
            if (plan.termStatus != null && plan.termStatus == 1) {  //termStatus为1表示已还
                holder.statusView.background = context.resources.getDrawable(R.drawable.shape_gray_e8_bac5)
                holder.statusView.text = "已还"
                holder.statusView.setTextColor(context.resources.getColor(R.color.grayAE))
                holder.overdueStatusView.visibility = View.GONE
            } else {
                holder.statusView.background = context.resources.getDrawable(R.drawable.shape_yellow_light_bac5)
                holder.statusView.text = "未还"
                holder.statusView.setTextColor(context.resources.getColor(R.color.yellowDeep))
                // The overdue badge appears only for a positive overdueDays. For example, 4 shows
                // a four-day overdue text, while 0 or null hides the badge.
                if (plan.overdueDays != null && plan.overdueDays!! > 0) {
                    holder.overdueStatusView.visibility = View.VISIBLE
                    holder.overdueStatusView.text = "已逾期" + plan.overdueDays + "天"
                } else {
                    holder.overdueStatusView.visibility = View.GONE
                }
            }

            holder.moneyView.text = "¥" + plan.totalAmt
            holder.repayDateView.text = plan.repayLastDay

            // Only the first row can list the rights cost: row 0 adds it when rightsCost is
            // non-null with non-empty text, while row 0 without it and all later rows use the base
            // text. Penalty, service fee and late fee are added only when present and above zero;
            // for example, termRetFint "12.5" adds a penalty part and "0" adds nothing.
            if (position == 0
                && (plan.rightsCost == null || plan.rightsCost.toString().isEmpty())) {
                var desc = "本金¥" + plan.termRetPrin + " + 息费¥" + plan.termRetInt
                if (!plan.termRetFint.isNullOrEmpty() && plan.termRetFint!!.toFloat() > 0f) desc += " + 罚息¥" + plan.termRetFint
                if (!plan.termServiceFee.isNullOrEmpty() && plan.termServiceFee!!.toFloat() > 0f) desc += " + 服务费¥" + plan.termServiceFee
                if (!plan.lateFee.isNullOrEmpty() && plan.lateFee!!.toFloat() > 0f) desc += " + 滞纳金" + plan.lateFee
                holder.desView.text = desc
            } else if (position == 0) {
                var desc = "本金¥" + plan.termRetPrin + " + 息费¥" + plan.termRetInt + " + 权益¥" + plan.rightsCost
                if (!plan.termRetFint.isNullOrEmpty() && plan.termRetFint!!.toFloat() > 0f) desc += " + 罚息¥" + plan.termRetFint
                if (!plan.termServiceFee.isNullOrEmpty() && plan.termServiceFee!!.toFloat() > 0f) desc += " + 服务费¥" + plan.termServiceFee
                if (!plan.lateFee.isNullOrEmpty() && plan.lateFee!!.toFloat() > 0f) desc += " + 滞纳金" + plan.lateFee
                holder.desView.text = desc
            } else {
                var desc = "本金¥" + plan.termRetPrin + " + 息费¥" + plan.termRetInt
                if (!plan.termRetFint.isNullOrEmpty() && plan.termRetFint!!.toFloat() > 0f) desc += " + 罚息¥" + plan.termRetFint
                if (!plan.termServiceFee.isNullOrEmpty() && plan.termServiceFee!!.toFloat() > 0f) desc += " + 服务费¥" + plan.termServiceFee
                if (!plan.lateFee.isNullOrEmpty() && plan.lateFee!!.toFloat() > 0f) desc += " + 滞纳金" + plan.lateFee
                holder.desView.text = desc
            }
        }

        /**
         * Row count is the full plans list; RepayPlanDialog is only built when that list is
         * non-empty.
         */
        override fun getItemCount(): Int {
            return plans.size
        }
    }
}
