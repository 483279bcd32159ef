package com.tallelia.loan.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tallelia.loan.R
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.databinding.FragHomeBinding
import com.tallelia.loan.databinding.ItemHomeApiBinding
import com.tallelia.loan.databinding.ItemHomeProductsTwoBinding
import unnamed.ToolUtils
import unnamed.ApiConfig
import unnamed.k3
import unnamed.o5
import unnamed.w2

class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var lastClickTime: Long = 0
    private var index = 0
    private var type = 0
    private var status = 0
    private var isLoaded = false
    private var count = 0

    private lateinit var apiAdapter: RvApiAdapter
    private lateinit var gridAdapter: GridApiAdapter
    private lateinit var gridAdapter2: OnlineProductsAdapter

    private var pageType = "1"
    private var title = ""
    private var content = ""

    private val bannerList = ArrayList<LoopBannerBean>()
    private var agreementList = ArrayList<MyAgreementsBean>()
    private var link = ""

    /**
     * This is an inner class, so isAdded and requireActivity() refer to the enclosing
     * HomeFragment.
     */
    inner class GridApiAdapter(private val context: Context) : BaseAdapter() {

        /**
         * Only assigning a new list runs notifyDataSetChanged(). Calling add() or clear() on the
         * current list does not refresh the grid.
         */
        var products: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        // Reports the click and opens the details page that matches the product's platform type.
        private fun onCardClick(
            fragment: HomeFragment,
            adapter: GridApiAdapter,
            position: Int,
            model: OnlineProductsBean.DetailsModel,
            v: View
        ) {
            // A true result from checkAvailable() ends the click before anything is reported or
            // opened.
            if (fragment.checkAvailable()) return

            // The event is sent before the isAdded check, so a click is reported even when no page
            // opens. It also reads ParentPage before the when block below overwrites it, so the
            // event records the page the click came from, not the page about to open.
            ToolUtils.reportEvent(
                adapter.context,
                fragment.getStorage(),
                1,
                "App首页",
                "今日推荐${position + 1}",
                2,
                fragment.getStorage().decodeString("ParentPage", "").toString(),
                "e_o_home",
                "e_cash_loan",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )

            // requireActivity() throws IllegalStateException once the fragment is detached, so
            // this check must stay ahead of every setClass call below.
            if (!fragment.isAdded) {
                return
            }

            val intent = Intent()
            intent.putExtra("productId", model.id)
            intent.putExtra("flag", 1)
            intent.putExtra("where", "App首页")
            // Types 1, 2 and 5 open the offline details page, 3 and 8 the online page, and 4 and 9
            // the API page. Each branch also stores that page name in ParentPage before
            // startActivity, so the next reportEvent reads it.
            when (model.platformType) {
                1, 2 -> {
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                }

                3 -> {
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                }

                4 -> {
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                }

                5 -> {
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                }

                8 -> {
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                }

                9 -> {
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                }
            }
            fragment.startActivity(intent)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: ItemHomeProductsTwoBinding
            if (convertView == null) {
                holder = ItemHomeProductsTwoBinding.inflate(LayoutInflater.from(context), parent, false)
                view = holder.root
                // The binding is kept in the view's tag, so a recycled convertView can be rebound
                // without inflating again.
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ItemHomeProductsTwoBinding
            }

            val model = products[position]

            // isAdded is tested first because requireActivity() in the second operand would throw
            // on a detached fragment. When the check fails the load is skipped, and the image view
            // keeps whatever it showed before.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(this@HomeFragment.requireActivity())) {
                Glide.with(context)
                    .load(ApiConfig.baseUrl + model.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(this@HomeFragment.requireActivity(), 5))))
                    .into(holder.logoImage)
            }

            holder.nameText.text = model.name
            // Quota is in units of 万. For example, quotaMin 1 and quotaMax 20 show "1-20万".
            holder.quotaText.text = "${model.quotaMin}-${model.quotaMax}万"
            holder.onlineRateText.text = "${model.yearRateLow.toString()}%-${model.yearRateHigh.toString()}%"
            // A null or empty monthIds falls back to a fixed 12-period label.
            if (model.monthIds.isNullOrEmpty()) {
                holder.onlineTimeText.text = "12期"
            } else {
                var date = ""
                // A single entry is shown as-is. With several entries, each must be a plain
                // integer, because toInt() throws NumberFormatException on text such as " 6" in
                // "3, 6".
                val monthList = model.monthIds!!.split(",")
                if (monthList.size == 1) {
                    date = "${monthList[0]}期"
                } else {
                    val list = mutableListOf<Int>()
                    for (monthListString in monthList) {
                        list.add(monthListString.toInt())
                    }
                    val max = list.o5()?.k3()?.toInt().toString()
                    val min = list.o5()?.w2()?.toInt().toString()
                    // The label is "$max - $min期", so 12 and 3 give "12 - 3期".
                    date = "$max - $min${"期"}"
                }
                holder.onlineTimeText.text =  date
            }

            // The listener is set on every getView call, so a reused view never keeps the previous
            // row's position or model.
            holder.allLayout.setOnClickListener {
                onCardClick(this@HomeFragment, this@GridApiAdapter, position, model, it)
            }

            return view
        }

        override fun getItem(position: Int): OnlineProductsBean.DetailsModel =
            products[position]

        /**
         * Ids are row positions, so they change whenever the list is replaced.
         */
        override fun getItemId(position: Int): Long = position.toLong()
        override fun getCount(): Int = products.size
    }

    /**
     * This is an inner class, so isAdded and requireActivity() refer to the enclosing
     * HomeFragment. Each row has two click targets, the whole card and the apply button.
     */
    inner class RvApiAdapter(private val context: Context) :
        RecyclerView.Adapter<RvApiAdapter.Holder>() {

        /**
         * Only assigning a new list runs notifyDataSetChanged(). Changing the current list in
         * place does not refresh the RecyclerView.
         */
        var products: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class Holder(itemBinding: ItemHomeApiBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val item_layout: RelativeLayout = itemBinding.all
            val logo: ImageView = itemBinding.logo
            val name: TextView = itemBinding.name
            val offer: TextView = itemBinding.offer
            val quota: TextView = itemBinding.onlineQuota
            val rate: TextView = itemBinding.onlineRate
            val time: TextView = itemBinding.onlineTime
            val apply: TextView = itemBinding.apply
        }

        // Reports the click and opens the details page that matches the product's platform type.
        private fun onCardClick(
            fragment: HomeFragment,
            adapter: RvApiAdapter,
            position: Int,
            model: OnlineProductsBean.DetailsModel,
            v: View
        ) {
            // A true result from checkAvailable() ends the click before anything is reported or
            // opened.
            if (fragment.checkAvailable()) return

            // Same report as the grid card. The position is shown 1-based, so row 0 is logged as
            // "今日推荐1".
            ToolUtils.reportEvent(
                adapter.context,
                fragment.getStorage(),
                1,
                "App首页",
                "今日推荐${position + 1}",
                2,
                fragment.getStorage().decodeString("ParentPage", "").toString(),
                "e_o_home",
                "e_cash_loan",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )

            if (!fragment.isAdded)
                return

            val intent = Intent()
            intent.putExtra("productId", model.id)
            intent.putExtra("flag", 1)
            intent.putExtra("where", "App首页")
            when (model.platformType) {
                1, 2 -> {
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }

                3 -> {
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }

                4 -> {
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }

                5 -> {
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }

                8 -> {
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }

                9 -> {
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }
            }
            fragment.startActivity(intent)
        }

        // Same as onCardClick, bound to the apply button.
        private fun onApplyClick(
            fragment: HomeFragment,
            adapter: RvApiAdapter,
            position: Int,
            model: OnlineProductsBean.DetailsModel,
            v: View
        ) {
            // A true result from checkAvailable() ends the click before anything is reported or
            // opened.
            if (fragment.checkAvailable()) return

            ToolUtils.reportEvent(
                adapter.context,
                fragment.getStorage(),
                1,
                "App首页",
                "今日推荐${position + 1}",
                2,
                fragment.getStorage().decodeString("ParentPage", "").toString(),
                "e_o_home",
                "e_cash_loan",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )

            if (!fragment.isAdded)
                return

            val intent = Intent()
            intent.putExtra("productId", model.id)
            intent.putExtra("flag", 1)
            intent.putExtra("where", "App首页")
            when (model.platformType) {
                1, 2 -> {
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }

                3 -> {
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }

                4 -> {
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }

                5 -> {
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }

                8 -> {
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }

                9 -> {
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }
            }
            fragment.startActivity(intent)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemHomeApiBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = products[position]

            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(this@HomeFragment.requireActivity())) {
                Glide.with(context)
                    .load(ApiConfig.baseUrl + model.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.dpToPxInt(requireActivity(), 5)
                            )
                        )
                    )
                    .into(holder.logo)
            }

            holder.name.text = model.name

            // Both branches set visibility, because a recycled holder may still show the offer
            // line from an earlier row.
            if (model.isRisk == 1) {
                holder.offer.visibility = View.VISIBLE
                holder.offer.text = "该产品由${model.name}提供"
            } else {
                holder.offer.visibility = View.GONE
            }

            holder.quota.text = "${model.quotaMin.toString()}-${model.quotaMax}万"

            holder.rate.text = "年化利率：${model.yearRateLow}%-${model.yearRateHigh}%"

            // A null or empty monthIds falls back to "可分12期".
            if (model.monthIds.isNullOrEmpty()) {
                holder.time.text = "可分12期"
            } else {
                var date = ""
                val monthList = model.monthIds!!.split(",")
                if (monthList.size == 1) {
                    date = "可分${monthList[0]}期"
                } else {
                    val list = mutableListOf<Int>()
                    for (monthListString in monthList) {
                        list.add(monthListString.toInt())
                    }
                    val max = list.o5()?.k3()?.toInt().toString()
                    val min = list.o5()?.w2()?.toInt().toString()
                    // No spaces here, unlike the grid label: 12 and 3 give "可分12-3期".
                    date = "可分$max-${min}期"
                }
                holder.time.text = date
            }

            // The listener is set on every bind, so a recycled holder always carries this row's
            // position and model.
            holder.item_layout.setOnClickListener {
                onCardClick(this@HomeFragment, this@RvApiAdapter, position, model, it)
            }

            holder.apply.setOnClickListener {
                onApplyClick(this@HomeFragment, this@RvApiAdapter, position, model, it)
            }

        }

        override fun getItemCount(): Int = products.size
    }

}
