/*
 * Shows the user's loan order progress as a list that is refreshed by swipe, on first view and on
 * resume when a flag in kvStore is set. loadProgressList posts to the progress endpoint and hands
 * the parsed ProgressQueryBean list to Adapter, whose rows choose a layout and action from
 * platformType, nodeType and orderStatus. Row buttons either open other activities or call Adapter
 * request methods whose responses go to separate callback classes. The repayment plan flow is
 * loadRepaymentPlan, then PlanDialog, then PlanAdapter. All click handlers share one debounce
 * clock through isFastClick, and requests that need the user's session send the stored TOKEN as a
 * Bearer header.
 */
package com.tallelia.loan.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
import com.tallelia.loan.bean.ProgressQueryBean
import com.tallelia.loan.databinding.DialogPlanNewBinding
import com.tallelia.loan.databinding.FragProgressQueryBinding
import com.tallelia.loan.databinding.ItemPlanBinding
import com.tallelia.loan.databinding.ItemProgressNewBinding
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.CryptoUtils
import unnamed.GsonHolder
import unnamed.HttpCall
import unnamed.NetworkUtils
import unnamed.Logger
import unnamed.LoginHelper
import unnamed.NetClient
import unnamed.ResponseCallback
import unnamed.ToastDialog
import unnamed.ApiConfig

/**
 * Registered as the swipe listener in initData, so pulling the list down calls onRefresh, which
 * reloads the same order list.
 */
class ProgressFourFragment : BaseFragment<FragProgressQueryBinding>(), SwipeRefreshLayout.OnRefreshListener {
    var platformId: String = ""
    /**
     * Assigned in initView only when the fragment is added; loadProgressList writes to it from its
     * response callback.
     */
    lateinit var adapter: Adapter
    /**
     * Nullable because it is only created in initView; once started it repeats forever.
     */
    var animator: ObjectAnimator? = null
    var orderId = ""
    var productId = ""

    override fun initView() {
        // Only sets the colour of the pull-to-refresh spinner; whether refreshing is active is
        // controlled by the network callbacks.
        binding?.refresh?.setColorSchemeColors(Color.parseColor("#FFD000"))
        if (isAdded) {
            // Guarded by isAdded because requireActivity throws when the fragment has no host
            // activity.
            binding?.rv?.setLayoutManager(LinearLayoutManager(requireActivity()))
            adapter = Adapter(requireActivity())
            binding?.rv?.setAdapter(adapter)
        }
        // Loading rotation animation.
        animator = ObjectAnimator.ofFloat(binding?.ivLoading, "rotation", 360f)
        // With a single target value the animator turns from the view's current rotation to 360
        // degrees, taking one second per turn, restarting without end and slowing toward the end
        // of each turn.
        animator!!.duration = 1000L
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.interpolator = DecelerateInterpolator()
        animator!!.start()
        // Triggers the first load; later loads come from onRefresh, onResume and nothing else in
        // this class.
        loadProgressList()
    }

    override fun initData() {
        // Without this listener a swipe would show the spinner but never reload or clear it.
        binding?.refresh?.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
    }

    /**
     * Inner class so rows can use the fragment's kvStore, resources, isFastClick, binding and
     * startActivity directly.
     */
    inner class Adapter(val context: Context) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {
        /**
         * Replaced wholesale by updateItems rather than changed in place.
         */
        var items =
            ArrayList<ProgressQueryBean.ProgressQueryModel>()

        /**
         * Caches every view of one item layout; the row uses one of three sibling layouts (all,
         * succeed, failed), and each bind path sets the visibility of all three so that a recycled
         * holder does not keep the previous row's layout.
         */
        inner class ViewHolder(b: ItemProgressNewBinding) : RecyclerView.ViewHolder(b.root) {
            val allLayout: LinearLayout = b.all
            val logoView: ImageView = b.iv
            val nameView: TextView = b.name
            val statusView: TextView = b.status
            val middleLayout: LinearLayout = b.middle
            val quotaView: TextView = b.quota
            val planView: TextView = b.plan
            val returnedView: TextView = b.returned
            val descView: TextView = b.des
            val timeView: TextView = b.time
            val buttonView: TextView = b.button
            val succeedLayout: LinearLayout = b.succeed
            val succeedTimeView: TextView = b.sTime
            val succeedMoneyView: TextView = b.sMoney
            val succeedStatusView: TextView = b.sStatus
            val succeedTermView: TextView = b.sTerm
            val goView: TextView = b.go
            val failedLayout: LinearLayout = b.failed
            val failedTimeView: TextView = b.fTime
            val failedStatusView: TextView = b.fStatus
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val b = ItemProgressNewBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(b)
        }

        /**
         * For platformType 7 the card depends on nodeType, and only 6, 7 and 10 produce a visible
         * card; any other nodeType hides all three layouts so the row shows nothing. Every other
         * platformType uses the general card driven by orderStatus. Exceptions thrown while
         * binding are caught and printed, which can leave a row partly bound.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = items[position]
            if (data.platformType == 7) {
                // nodeType 6 shows the succeed layout with a yellow pending-withdrawal status; the
                // amount is not in the item and is requested separately.
                if (data.nodeType == 6) {
                    try {
                        //提现列表
                        holder.allLayout.visibility = View.GONE
                        holder.succeedLayout.visibility = View.VISIBLE
                        holder.failedLayout.visibility = View.GONE
                        holder.succeedTimeView.text = data.orderCreateTime
                        // Starts an encrypted request and passes this TextView to
                        // CreditLineCallback, so the amount arrives after the row has bound.
                        loadModuleConfig(holder.succeedMoneyView)
                        holder.succeedStatusView.text = "待提现"
                        holder.succeedStatusView.setTextColor(resources.getColor(R.color.yellow))
                        // For example, a loanStage of "6" gives "期限 6个月", while a null or empty
                        // loanStage falls back to 12 months.
                        val term =
                            if (!data.loanStage.isNullOrEmpty()) "期限 " + data.loanStage + "个月" else "期限 12个月"
                        holder.succeedTermView.text = term
                        holder.goView.text = "去提现 >>"
                        // Tapping the whole card opens ObtainQuotaAty with whereFrom 1, unless the
                        // tap falls within 800 ms of the previous tap anywhere in the fragment.
                        holder.succeedLayout.setOnClickListener {
                            if (!isFastClick()) {
                                val intent = Intent(context, ObtainQuotaAty::class.java)
                                intent.putExtra("whereFrom", 1)
                                startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (data.nodeType == 7) {
                    try {
                        holder.allLayout.visibility = View.GONE
                        holder.succeedLayout.visibility = View.GONE
                        holder.failedLayout.visibility = View.VISIBLE
                        holder.failedTimeView.text = data.orderCreateTime
                        holder.failedStatusView.text = "授信失败"
                        holder.failedLayout.setOnClickListener {
                            if (!isFastClick() && isAdded) {
                                startActivity(Intent(requireActivity(), LoanFailureAty::class.java))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (data.nodeType == 10) {
                    try {
                        holder.allLayout.visibility = View.GONE
                        holder.succeedLayout.visibility = View.VISIBLE
                        holder.failedLayout.visibility = View.GONE
                        holder.succeedTimeView.text = data.orderCreateTime
                        holder.succeedMoneyView.text = "¥" + data.loanAmount
                        holder.succeedStatusView.text = "放款成功"
                        holder.succeedStatusView.setTextColor(resources.getColor(R.color.green))
                        val term = if (!data.loanStage.isNullOrEmpty()) "期限 " + data.loanStage + "个月" else "期限 12个月"
                        holder.succeedTermView.text = term
                        holder.goView.text = "查看还款计划 >>"
                        holder.succeedLayout.setOnClickListener {
                            if (!isFastClick()) {
                                val intent = Intent(context, LoanQueryAty::class.java)
                                intent.putExtra("whereFrom", 1)
                                startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    holder.allLayout.visibility = View.GONE
                    holder.succeedLayout.visibility = View.GONE
                    holder.failedLayout.visibility = View.GONE
                }
            } else {
                // General card: the logo, name and time are filled for every orderStatus, then the
                // when block sets the status label, which middle views show, the description and
                // the button.
                try {
                    holder.allLayout.visibility = View.VISIBLE
                    holder.succeedLayout.visibility = View.GONE
                    holder.failedLayout.visibility = View.GONE
                    //logo
                    if (isAdded) {
                        if (!ToolUtils.isFragmentActivityDestroyed(
                                requireActivity()
                            )
                        ) {
                            // Loaded only while the fragment is added and its activity is not
                            // destroyed, since Glide tied to a destroyed activity fails; the
                            // relative viewLogo path is joined to ApiConfig.baseUrl, and a failed
                            // load shows the placeholder with 5 dp rounded corners.
                            Glide.with(context)
                                .load(ApiConfig.baseUrl + data.viewLogo)
                                .error(R.drawable.iv_placeholder).apply(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(
                                            ToolUtils.dpToPxInt(
                                                requireActivity(),
                                                5
                                            )
                                        )
                                    )
                                ).into(holder.logoView)
                        }
                    }
                    //name
                    holder.nameView.text = data.platformName
                    holder.timeView.text = data.orderCreateTime
                    // An orderStatus that matches no branch leaves the status, middle, description
                    // and button views as the recycled holder last had them.
                    when (data.orderStatus) {
                        1 -> {
                            holder.statusView.text = "已申请"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "感谢您提供的资料，我们正在加急审核中"
                            // Only status 1 sets a click listener on the whole card; it reports an
                            // analytics event with the platform id and then opens
                            // SuccessfulApplicationAty with that id as productId.
                            holder.allLayout.setOnClickListener {
                                if (!isFastClick()) {
                                    ToolUtils.reportEvent(
                                        requireActivity(),
                                        kvStore,
                                        1,
                                        "多导航-申请进度",
                                        "",
                                        2,
                                        "App首页",
                                        "e_o_prog",
                                        "e_apply",
                                        "page_name",
                                        "申请进度",
                                        "plat_name",
                                        data.platformId
                                    )
                                    if (isAdded) {
                                        val intent = Intent(requireActivity(), SuccessfulApplicationAty::class.java)
                                        intent.putExtra("productId", data.platformId)
                                        startActivity(intent)
                                    }
                                }
                            }
                            // Most statuses end with bindRecommend, which either shows a button
                            // for more products or hides the button.
                            bindRecommend(holder.buttonView, data.platformId)
                        }

                        2 -> {
                            holder.statusView.text = "申请成功"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            val name =
                                if (!data.viewContactName.isNullOrEmpty()) "客服经理：" + data.viewContactName else ""
                            val call =
                                if (!data.viewContactInfo.isNullOrEmpty()) "客服电话：" + data.viewContactInfo else ""
                            // Either part can be empty, so a row with no contact name starts with
                            // the spaces before the phone text.
                            holder.descView.text = "$name     $call"
                            bindRecommend(holder.buttonView, data.platformId)
                        }

                        3 -> {
                            holder.statusView.text = "申请失败"
                            holder.statusView.setTextColor(resources.getColor(R.color.red))
                            holder.middleLayout.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "很遗憾，您的资料未审核通过"
                            bindRecommend(holder.buttonView, data.platformId)
                        }

                        4 -> {
                            holder.statusView.text = "审核中"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            // Statuses 4 and up show the middle block with the instalment amount
                            // from amountText, but hide the repayment-plan link unless the branch
                            // turns it on.
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "预计审核时间30分钟"
                            bindRecommend(holder.buttonView, data.platformId)
                        }

                        5 -> {
                            holder.statusView.text = "审核通过"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "恭喜您，你的资料已审核通过"
                            holder.buttonView.visibility = View.VISIBLE
                            holder.buttonView.text = "立即提现"
                            // Statuses 5, 7, 15 and 12, and 13 and 14 when repayBill is 1, send
                            // their button to requestApplyResult with the row's platform and order
                            // ids; unlike most handlers here this one does not debounce.
                            holder.buttonView.setOnClickListener {
                                requestApplyResult(data.platformId, data.orderId)
                            }
                        }

                        6 -> {
                            holder.statusView.text = "审核拒绝"
                            holder.statusView.setTextColor(resources.getColor(R.color.red))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "很遗憾，您的资料未审核通过"
                            holder.buttonView.visibility = View.VISIBLE
                            holder.buttonView.text = "申请详情"
                            // Status 6 reports the same event as status 1 and opens
                            // ApplicationResult3Aty with a myFrom label instead of a product id.
                            holder.buttonView.setOnClickListener {
                                if (!isFastClick()) {
                                    ToolUtils.reportEvent(
                                        requireActivity(),
                                        kvStore,
                                        1,
                                        "多导航-申请进度",
                                        "",
                                        2,
                                        "App首页",
                                        "e_o_prog",
                                        "e_apply",
                                        "page_name",
                                        "申请进度",
                                        "plat_name",
                                        data.platformId
                                    )
                                    if (isAdded) {
                                        val intent = Intent(requireActivity(), ApplicationResult3Aty::class.java)
                                        intent.putExtra("myFrom", "多导航-进度查询")
                                        startActivity(intent)
                                    }
                                }
                            }
                        }

                        8 -> {
                            holder.statusView.text = "放款中"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "放款进行中，请您耐心等待"
                            bindRecommend(holder.buttonView, data.platformId)
                        }

                        9 -> {
                            holder.statusView.text = "已放款"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            // The remaining amount line appears only when unpaidAmount is a
                            // non-empty string; the same rule is used for status 12.
                            if (data.unpaidAmount.isNullOrEmpty()) {
                                holder.returnedView.visibility = View.GONE
                            } else {
                                holder.returnedView.visibility = View.VISIBLE
                                holder.returnedView.text = "待还总金额(元)：" + data.unpaidAmount
                            }
                            holder.descView.text = "您申请的款项已下放，请您注意查收"
                            bindRecommend(holder.buttonView, data.platformId)
                        }

                        10 -> {
                            holder.statusView.text = "放款失败"
                            holder.statusView.setTextColor(resources.getColor(R.color.red))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "很遗憾，您的资质未通过，请您尝试其他产品"
                            bindRecommend(holder.buttonView, data.platformId)
                        }

                        11 -> {
                            holder.statusView.text = "放款取消"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "您的放款已取消，感谢您的关注"
                            bindRecommend(holder.buttonView, data.platformId)
                        }

                        12 -> {
                            holder.statusView.text = "还款中"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            // Status 12 is the only one that shows the plan link, and only when
                            // repayBill is 1; the same flag switches the button label between
                            // viewing the bill and repaying.
                            holder.planView.visibility = if (data.repayBill == 1) View.VISIBLE else View.GONE
                            if (data.unpaidAmount.isNullOrEmpty()) {
                                holder.returnedView.visibility = View.GONE
                            } else {
                                holder.returnedView.visibility = View.VISIBLE
                                holder.returnedView.text = "待还总金额(元)：" + data.unpaidAmount
                            }
                            holder.descView.text = "本期账单已生成，请及时关注还款账单"
                            holder.buttonView.visibility = View.VISIBLE
                            holder.buttonView.text =
                                if (data.repayBill == 1) "查看账单" else "去还款"
                            // Opens the repayment plan dialog for this order through the
                            // fragment-level loadRepaymentPlan.
                            holder.planView.setOnClickListener {
                                loadRepaymentPlan(data.orderId)
                            }
                            holder.buttonView.setOnClickListener {
                                requestApplyResult(data.platformId, data.orderId)
                            }
                        }

                        13 -> {
                            holder.statusView.text = "还款成功"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "太棒了，本期还款已完成"
                            // For statuses 13 and 14 a bill button replaces the recommend button
                            // only when repayBill is 1.
                            if (data.repayBill == 1) {
                                holder.buttonView.visibility = View.VISIBLE
                                holder.buttonView.text = "查看账单"
                                holder.buttonView.setOnClickListener {
                                    requestApplyResult(data.platformId, data.orderId)
                                }
                            } else {
                                bindRecommend(holder.buttonView, data.platformId)
                            }
                        }

                        14 -> {
                            holder.statusView.text = "已结清"
                            holder.statusView.setTextColor(resources.getColor(R.color.gray88))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "您的账期已全部结清，信用分已提升，您还可以申请其他产品"
                            if (data.repayBill == 1) {
                                holder.buttonView.visibility = View.VISIBLE
                                holder.buttonView.text = "查看账单"
                                holder.buttonView.setOnClickListener {
                                    requestApplyResult(data.platformId, data.orderId)
                                }
                            } else {
                                bindRecommend(holder.buttonView, data.platformId)
                            }
                        }

                        // Statuses 7 and 15 share one card that asks the user to sign and
                        // withdraw.
                        7, 15 -> {
                            holder.statusView.text = "待签约"
                            holder.statusView.setTextColor(resources.getColor(R.color.green))
                            holder.middleLayout.visibility = View.VISIBLE
                            holder.quotaView.visibility = View.VISIBLE
                            holder.quotaView.text = amountText(data)
                            holder.planView.visibility = View.GONE
                            holder.returnedView.visibility = View.GONE
                            holder.descView.text = "立即签约，可快速到账"
                            holder.buttonView.visibility = View.VISIBLE
                            holder.buttonView.text = "立即提现"
                            holder.buttonView.setOnClickListener {
                                requestApplyResult(data.platformId, data.orderId)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Counts every item, including platformType 7 rows whose three layouts are all hidden.
         */
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Takes the caller's list itself as the backing list, so later changes to that list reach
         * the adapter without a notify call; a full notifyDataSetChanged rebinds every visible
         * row.
         */
        fun updateItems(l: ArrayList<ProgressQueryBean.ProgressQueryModel>) {
            items = l
            notifyDataSetChanged()
        }

        /**
         * Builds a JSON request with the user and channel ids from kvStore, encrypts it with
         * CryptoUtils, and sends it without an Authorization header.
         */
        fun loadModuleConfig(tvMoney: TextView) {
            val jsonData = JSONObject()
            jsonData.put("client", "android")
            jsonData.put("source", "1")
            jsonData.put("userId", kvStore.decodeString("USER_ID", ""))
            jsonData.put("channelId", kvStore.decodeString("USER_CHANNEL", ""))
            jsonData.put("moduleKey", "creditExtension")
            val encryptValues = jsonData.toString()
            // org.json escapes "/" as "\/" in toString, so a value such as "a/b" would be
            // serialised as "a\/b"; removing every backslash restores "a/b" before encryption.
            val newValues = encryptValues.replace("\\", "")
            val keyBytes = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)
            val finalValues = CryptoUtils.encrypt(newValues, keyBytes)
            // The ciphertext goes in a single data form parameter; CreditLineCallback receives the
            // response together with the row's TextView.
            NetClient.post()
                .url("https://www.app.example/v2/user/engine/selectModuleConfig")
                .addParams("data", finalValues)
                .build()
                .execute(CreditLineCallback(tvMoney))
        }

        /**
         * Shows the fragment's loading overlay here and leaves hiding it to ApiStateQueryCallback,
         * which gets the fragment, this adapter and both ids.
         */
        fun requestApplyResult(platformId: String, orderId: String?) {
            binding?.loading?.visibility = View.VISIBLE
            val jsonData = JSONObject()
            jsonData.put("id", platformId)
            // A null or empty orderId is sent as an empty string so that the key is always present
            // in the JSON.
            jsonData.put("orderId", if (orderId.isNullOrEmpty()) "" else orderId)
            NetClient.post()
                .url("https://www.app.example/v2/platform/applyResult")
                .addHeader("Authorization", "Bearer " + kvStore.decodeString("TOKEN", ""))
                .addParams("data", jsonData.toString())
                .build()
                .execute(ApiStateQueryCallback(this@ProgressFourFragment, this, platformId, orderId))
        }

        /**
         * Not called from the rows shown here; it returns without sending when the fragment is
         * detached, because the province, city and IP lookups need requireActivity.
         */
        fun queryEngineMatch(myId: String, moduleKey: Int) {
            if (!isAdded) return
            val jsonData = JSONObject()
            jsonData.put("appType", 2)
            jsonData.put("showAttributes", myId)
            jsonData.put("retNum", 1)
            jsonData.put("flagType", 0)
            jsonData.put("province", ToolUtils.getProvince(requireActivity()))
            jsonData.put("city", ToolUtils.getCity(requireActivity()))
            jsonData.put("ip", NetworkUtils.getIpAddress(requireActivity()))
            jsonData.put("ruleType", moduleKey)
            jsonData.put("showType", 1)
            NetClient.post()
                .url("https://www.app.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + kvStore.decodeString("TOKEN", ""))
                .addParams("data", jsonData.toString())
                .build()
                .execute(OnlineMatchCallback(this@ProgressFourFragment))
        }

        /**
         * productId is both sent as the request id and passed to ProductDetailsCallback, together
         * with nowProductId and orderStatus, which are only forwarded.
         */
        fun fetchPlatform(
            productId: String,
            nowProductId: String,
            orderStatus: String
        ) {
            val jsonData = JSONObject()
            jsonData.put("id", productId)
            NetClient.post()
                .url("https://www.app.example/v2/user/selectPlatformById")
                .addHeader("Authorization", "Bearer " + kvStore.decodeString("TOKEN", ""))
                .addParams("data", jsonData.toString())
                .build()
                .execute(
                    ProductDetailsCallback(
                        this@ProgressFourFragment,
                        nowProductId,
                        productId,
                        orderStatus
                    )
                )
        }

        /**
         * Called from the recommend button; it shows the loading overlay, encrypts the user id and
         * position the same way as loadModuleConfig, and passes the fragment and this adapter to
         * UserSmartMatchCallback.
         */
        fun fetchMatchingUserRule() {
            val jsonData = JSONObject()
            // Wrapped in try so that a failure to show the overlay does not stop the request.
            try {
                binding?.loading?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            jsonData.put("client", "android")
            jsonData.put("userId", kvStore.decodeString("USER_ID", ""))
            jsonData.put("showPosition", 6)
            val encryptValues =
                jsonData.toString().replace("\\", "")
            val finalValues = CryptoUtils.encrypt(
                encryptValues, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
            NetClient.post()
                .url("https://www.app.example/v2/user/engine/matchingUserRule")
                .addParams("data", finalValues)
                .build()
                .execute(UserSmartMatchCallback(this@ProgressFourFragment, this))
        }

        /**
         * Picks the first positive amount in this order: extraLoanAmount, then extraCreditAmount,
         * then viewQuotaMin scaled by 10000.
         */
        private fun amountText(data: ProgressQueryBean.ProgressQueryModel): String {
            return if (data.extraLoanAmount != null && data.extraLoanAmount!! > 0) {
                "分期金额(元)：" + data.extraLoanAmount
            } else {
                val money = "分期金额(元)："
                val builder = StringBuilder(money)
                if (data.extraCreditAmount > 0) {
                    builder.append(data.extraCreditAmount)
                } else {
                    // For example, with no positive extra amounts and a viewQuotaMin of "1.5",
                    // this gives 1.5 × 10000 = 15000 and the text "分期金额(元)：15000"; a non-numeric
                    // viewQuotaMin makes toFloat throw.
                    val quota = data.viewQuotaMin.toFloat()
                    builder.append((quota * 10000).toInt())
                }
                builder.toString()
            }
        }

        /**
         * Both the visibility and the click listener depend on the IS_RECOMMENDED flag in kvStore,
         * so changing that flag changes every row the next time it binds.
         */
        fun bindRecommend(view: TextView, id: String) {
            if (kvStore.decodeBool("IS_RECOMMENDED", false)) {
                view.visibility = View.VISIBLE
                view.text = "更多优质产品"
                view.setOnClickListener {
                    if (!isFastClick()) {
                        ToolUtils.reportEvent(
                            requireActivity(),
                            kvStore,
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
                            id
                        )
                        // Reports the tap with the row's platform id before asking for matched
                        // products.
                        fetchMatchingUserRule()
                    }
                }
            } else {
                // Only the visibility is changed here; any click listener set earlier on the
                // recycled button stays attached but cannot be tapped while hidden.
                view.visibility = View.GONE
            }
        }

    }

    /**
     * The spinner that the swipe started is cleared in either callback of loadProgressList.
     */
    override fun onRefresh() {
        loadProgressList()
    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed once: it is removed before the reload, so a later resume reloads
        // only if something sets the flag again.
        if (kvStore.decodeBool("ProgressQueryRefresh", false)) {
            kvStore.removeValueForKey("ProgressQueryRefresh")
            loadProgressList()
        }
    }

    /**
     * No request is sent when the fragment is detached or when ToolUtils.shouldSkipRequest says to
     * skip it. In that case the refresh spinner is not reset here.
     */
    fun loadProgressList() {
        // Both early returns leave the refresh spinner running if a swipe started it.
        if (!isAdded) return
        // Sends no request while ToolUtils.checkProxy returns true for the host activity.
        if (ToolUtils.checkProxy(requireActivity())) return
        val jsonData = JSONObject()
        jsonData.put("status", 4)
        jsonData.put("version", 1)
        jsonData.put("flagType", 0)
        // The request is sent as plain JSON in the data parameter, unlike the encrypted module and
        // rule requests.
        NetClient.post()
            .url("https://www.app.example/v2/user/orderProgressList")
            .addHeader("Authorization", "Bearer " + kvStore.decodeString("TOKEN", ""))
            .addParams("data", jsonData.toString())
            .build()
            .execute(object : ResponseCallback {
                // Clears the spinner and logs the error; items already in the list stay as they
                // are.
                override fun onError(call: HttpCall?, e: Exception?, id: Int) {
                    try {
                        binding?.refresh?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("apiProgressQueryError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    try {
                        // The spinner is cleared before parsing, so it stops even if parsing or
                        // the status handling fails.
                        binding?.refresh?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(3, response)
                    // A null response or one that does not parse into ProgressQueryBean throws
                    // here, and nothing in this callback catches it.
                    val progressQueryBean =
                        GsonHolder.getGson().fromJson(response, ProgressQueryBean::class.java)
                    when (progressQueryBean.status) {
                        1 -> {
                            if (progressQueryBean.data != null) {
                                // Only a non-empty list reaches the adapter; an empty or null data
                                // list leaves the rows from the last load on screen.
                                if (progressQueryBean.data!!.size > 0) {
                                    adapter.updateItems(progressQueryBean.data!!)
                                }
                            }
                        }

                        // Statuses 11, 12 and 13 end the session: the stored login is cleared and
                        // LoginAty starts in a new task that replaces the current one.
                        11, 12, 13 -> {
                            // Checked before requireActivity, which would throw if the fragment
                            // had been detached while the request was running.
                            if (!isAdded) return
                            LoginHelper.logout(kvStore)
                            val i = Intent(requireActivity(), LoginAty::class.java)
                            i.putExtra("myFrom", "进度查询已完成页token认证失效")
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(i)
                        }
                    }
                }
            })
    }

    //还款计划
    fun loadRepaymentPlan(orderId: String?) {
        // The overlay is hidden again in both callbacks, before the isAdded check, so it is reset
        // even when nothing else can be shown.
        binding?.loading?.visibility = View.VISIBLE
        NetClient.post()
            .url("https://www.app.example/v2/platform/thirdProduct/repayPlan")
            .addHeader("Authorization", "Bearer " + kvStore.decodeString("TOKEN", ""))
            .addParams("orderId", orderId)
            .build()
            .execute(object : ResponseCallback {
                // Any network error shows the same "no repayment plan" message as an empty result,
                // but only while the fragment is attached.
                override fun onError(call: HttpCall?, e: Exception?, id: Int) {
                    Logger.tag("getRepaymentPlanError").e(e.toString())
                    binding?.loading?.visibility = View.GONE
                    if (!isAdded) return
                    val yy = ToastDialog(requireActivity())
                    yy.show("暂无还款计划", -1)
                    yy.cancel()
                }

                // The dialog opens only when status is 1 and data has at least one entry; a null
                // or empty list shows the "no plan" message, and any other status shows the
                // server's msg, or no text when msg is null.
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(3, response)
                    binding?.loading?.visibility = View.GONE
                    if (!isAdded) return
                    val getRepaymentPlanBean =
                        GsonHolder.getGson().fromJson(response, GetRepaymentPlanBean::class.java)
                    if (getRepaymentPlanBean.status != null && getRepaymentPlanBean.status == 1) {
                        if (getRepaymentPlanBean.data != null) {
                            if (getRepaymentPlanBean.data!!.size > 0) {
                                // PlanDialog reads planList[0] in onCreate, so this non-empty
                                // check is what keeps that index valid.
                                if (isAdded) PlanDialog(
                                    requireActivity(), getRepaymentPlanBean.data!!
                                ).show()

                            } else {
                                val yy = ToastDialog(requireActivity())
                                yy.show("暂无还款计划", -1)
                                yy.cancel()
                            }
                        } else {
                            val yy = ToastDialog(requireActivity())
                            yy.show("暂无还款计划", -1)
                            yy.cancel()
                        }
                    } else {
                        val yy = ToastDialog(requireActivity())
                        getRepaymentPlanBean.msg?.let { yy.show(it, -1) }
                        yy.cancel()
                    }
                }
            })
    }

    //还款计划弹窗
    inner class PlanDialog(
        private val context: Context,
        private val planList: ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel>
    ) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: DialogPlanNewBinding

        /**
         * Sets the layout up at the bottom of the screen, as wide as the display, with the
         * BottomDialog animation, then fills the header and the list.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogPlanNewBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            // The window is not null once the dialog is created, which is when onCreate runs.
            val window = this.window!!
            val attr = window.attributes
            //设置dialog宽度
            attr.width = context.resources.displayMetrics.widthPixels
            window.attributes = attr
            //设置dialog居底部
            window.setGravity(Gravity.BOTTOM)
            //dialog底部弹出动画
            window.setWindowAnimations(R.style.BottomDialog)
            // The monthly due day is taken from the first plan entry only, on the assumption that
            // every term shares it.
            dialogBinding.dialogTime.text = "每月" + planList[0].payOfDay + "日还款"
            dialogBinding.dialogRv.setLayoutManager(LinearLayoutManager(context))
            dialogBinding.dialogRv.adapter = PlanAdapter(context, planList)
            // The confirm button only dismisses; dismissDialog ignores the view it receives.
            dialogBinding.dialogSure.setOnClickListener { v ->
                dismissDialog(v)
            }
        }

        private fun dismissDialog(v: View?) {
            dismiss()
        }
    }

    /**
     * Read-only list adapter for the plan dialog; it binds from the same list the dialog was
     * created with and never changes it.
     */
    inner class PlanAdapter(
        val context: Context,
        val planList: ArrayList<GetRepaymentPlanBean.GetRepaymentPlanModel>
    ) :
        RecyclerView.Adapter<PlanAdapter.Holder>() {
        /**
         * Fields are set from the item binding in init rather than at their declarations; the
         * effect is the same.
         */
        inner class Holder(b: ItemPlanBinding) : RecyclerView.ViewHolder(b.root) {
            val termView: TextView
            val statusView: TextView
            val overdueStatusView: TextView
            val moneyView: TextView
            val repayDateView: TextView
            val descView: TextView

            init {
                termView = b.term
                statusView = b.status
                overdueStatusView = b.statusOver
                moneyView = b.money
                repayDateView = b.time
                descView = b.des
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val b = ItemPlanBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(b)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Term label: repayTerm 1 shows as the first term, and otherwise it shows as term over
            // total, so repayTerm 3 with totalPhase 6 gives "3/6期".
            val getRepaymentPlanData = planList[position]
            //期数
            holder.termView.text =
                if (getRepaymentPlanData.repayTerm != null && getRepaymentPlanData.repayTerm == 1)
                    "首期" else getRepaymentPlanData.repayTerm.toString() + "/" + getRepaymentPlanData.totalPhase + "期"
            // Any termStatus other than 1, null included, counts as unpaid; only unpaid terms can
            // show the overdue label, and only when overdueDays is above zero.
            if (getRepaymentPlanData.termStatus == null || getRepaymentPlanData.termStatus != 1) {
                //还款状态
                holder.statusView.background = context.getResources()
                    .getDrawable(R.drawable.shape_yellow_light_bac5)
                holder.statusView.text = "未还"
                holder.statusView.setTextColor(context.getResources().getColor(R.color.yellowDeep))
                //逾期状态
                if (getRepaymentPlanData.overdueDays != null && getRepaymentPlanData.overdueDays!! > 0) {
                    holder.overdueStatusView.visibility = View.VISIBLE
                    holder.overdueStatusView.text =
                        "已逾期" + getRepaymentPlanData.overdueDays + "天"
                } else {
                    holder.overdueStatusView.visibility = View.GONE
                }
            } else {
                // Paid terms always hide the overdue label, so a recycled holder does not keep an
                // earlier row's overdue text.
                holder.statusView.background =
                    context.resources.getDrawable(R.drawable.shape_gray_e8_bac5)
                holder.statusView.text = "已还"
                holder.statusView.setTextColor(context.resources.getColor(R.color.grayAE))
                holder.overdueStatusView.visibility = View.GONE
            }
            //待还总款
            holder.moneyView.text = "¥" + getRepaymentPlanData.totalAmt
            //还款日期
            holder.repayDateView.text = getRepaymentPlanData.repayLastDay

            //描述
            if (position == 0) {
                //首期有权益费
                holder.descView.text =
                    if (getRepaymentPlanData.rightsCost.isNullOrEmpty()) feeTail(
                        getRepaymentPlanData,
                        "本金¥" + getRepaymentPlanData.termRetPrin + " + 息费¥" + getRepaymentPlanData.termRetInt
                    ) else feeTail(
                        getRepaymentPlanData,
                        "本金¥" + getRepaymentPlanData.termRetPrin + " + 息费¥" +
                                getRepaymentPlanData.termRetInt + " + 权益¥" + getRepaymentPlanData.rightsCost
                    )
            } else {
                // Only the first row may add the rights fee to principal and interest; every row
                // then gets its optional fees from feeTail.
                holder.descView.text = feeTail(
                    getRepaymentPlanData,
                    "本金¥" + getRepaymentPlanData.termRetPrin + " + 息费¥" + getRepaymentPlanData.termRetInt
                )
            }
        }

        /**
         * Adds the penalty interest, service fee and late fee to the base text, in that order, and
         * only for values that are non-empty and above zero.
         */
        private fun feeTail(
            data: GetRepaymentPlanBean.GetRepaymentPlanModel,
            base: String
        ): String {
            var s = base
            // For example, a termRetFint of "0.00" is skipped and "1.5" appends " + 罚息¥1.5"; a
            // non-numeric value makes toFloat throw NumberFormatException.
            if (!data.termRetFint.isNullOrEmpty() && data.termRetFint!!.toFloat() > 0) s += " + 罚息¥" + data.termRetFint
            if (!data.termServiceFee.isNullOrEmpty() && data.termServiceFee!!.toFloat() > 0) s += " + 服务费¥" + data.termServiceFee
            if (!data.lateFee.isNullOrEmpty() && data.lateFee!!.toFloat() > 0) s += " + 滞纳金" + data.lateFee
            return s
        }

        /**
         * Sized from the list the adapter was created with.
         */
        override fun getItemCount(): Int {
            return planList.size
        }
    }

    /**
     * One timestamp shared by every debounced handler in the fragment, so a tap on one row also
     * blocks a tap on another row within 800 ms.
     */
    var lastClickTime: Long = 0
    /**
     * It starts at 0, so the first tap is never counted as fast.
     */
    fun isFastClick(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        // The window is strictly under 800 ms: a tap 799 ms after the previous one counts as fast,
        // and one 800 ms after does not.
        if ((curClickTime - lastClickTime) < 800) {
            flag = true
        }
        // Updated even when the tap is rejected, so tapping every 500 ms keeps being rejected
        // until the user pauses for 800 ms.
        lastClickTime = curClickTime
        return flag
    }

    /**
     * Inflates the fragment layout without attaching it; parent is passed only so the root gets
     * its layout parameters.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FragProgressQueryBinding {
        return FragProgressQueryBinding.inflate(inflater, parent, false)
    }

}
