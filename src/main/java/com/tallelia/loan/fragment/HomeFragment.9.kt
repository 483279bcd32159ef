package com.tallelia.loan.fragment

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lihang.ShadowLayout
import com.tallelia.loan.R
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.databinding.FragHomeBinding
import com.tallelia.loan.databinding.ItemBannerBinding
import com.tallelia.loan.databinding.ItemGridBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.NetworkUtils
import unnamed.HttpClient
import unnamed.ApiConfig

class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    var lastVisibleItemPosition = 0
    var selectedPosition = 0
    var currentTab = 0
    var hasLoaded = false
    var requestCount = 0
    var retryCount = 0
    var rvApiAdapter: RvApiAdapter? = null
    var homeListAdapter: HomeListAdapter? = null
    var loadState = 0
    var otherBannerAdapter: OtherBannerAdapter? = null
    var currentType = "1"
    var matchCode = ""
    var matchName = ""
    val bannerList = ArrayList<LoopBannerBean>()
    var agreementList = ArrayList<MyAgreementsBean>()
    var otherAgreementList = ArrayList<MyAgreementsBean>()
    var agreementTitle = ""
    var agreementUrl = ""

    inner class NavGridAdapter(private val context: Context, private val entranceItems: ArrayList<HomePageRenderBean.Attributes>) : BaseAdapter() {
        var position = 0

        fun loadEngineMatch(attributes: HomePageRenderBean.Attributes, imageView: ImageView, label: TextView, position: Int) {
            // requireActivity below throws when the fragment is detached, so the request is
            // dropped instead.
            if (!isAdded) {
                return
            }
            if (ToolUtils.checkProxy(context)) return
            val obj = JSONObject()
            obj.put("appType", 2)
            obj.put("showAttributes", channel)
            obj.put("retNum", 1)
            val t = flagType
            // Any flagType other than 0 is sent as 1, so the server only ever sees 0 or 1.
            if (t == 0) {
                obj.put("flagType", 0)
            } else {
                obj.put("flagType", 1)
            }
            obj.put("province", ToolUtils.getProvince(requireActivity()))
            obj.put("city", ToolUtils.getCity(requireActivity()))
            obj.put("ip", NetworkUtils.getIpAddress(requireActivity()))
            obj.put("ruleType", scrollState)
            obj.put("showType", 1)
            // The result is delivered to EngineMatchCallback with the position, the attributes and
            // the row's views, so it can update that row later.
            HttpClient.post().url("https://api.example/v2/user/engineMatch").addHeader("Authorization", "Bearer " + storage.w("TOKEN", "")).addParams("data", obj.toString()).build().execute(
                    EngineMatchCallback(position, attributes, imageView, label))
        }

        fun loadOrderCount(shadowLayout: ShadowLayout, subscript: TextView) {
            if (ToolUtils.checkProxy(context)) return
            val t = flagType
            val obj = JSONObject()
            // The same 0-or-1 mapping of flagType as in loadEngineMatch.
            if (t == 0) {
                obj.put("flagType", 0)
            } else {
                obj.put("flagType", 1)
            }
            HttpClient.post()
                    .url("https://api.example/v2/user/orderAllCount")
                    .addHeader("Authorization", "Bearer " + storage.w("TOKEN", ""))
                    .addParams("data", obj.toString())
                    .build()
                    .execute(CornerSignCallback(shadowLayout, subscript))
        }

        /**
         * Each row's ItemGridBinding is kept in the view tag, so a recycled convertView reuses its
         * binding and does not inflate again.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val gridBinding: ItemGridBinding
            val view: View
            if (null == convertView) {
                gridBinding = ItemGridBinding.inflate(LayoutInflater.from(context), parent, false)
                view = gridBinding.root
                view.tag = gridBinding
            } else {
                view = convertView
                gridBinding = convertView.tag as ItemGridBinding
            }
            // Binds only when the last bound position is neither the final item nor this position
            if (this.position != entranceItems.size - 1 && this.position != position) {
                this.position = position
                position.toString()
                // Rows are looked up by adapter position, so entranceItems must hold at least as
                // many entries as getCount reports.
                val attributes = entranceItems[position]
                // Only positions 1 to 3 get an icon and label here. Position 0 is filled in the
                // branches below. Any later position gets no icon or label in this adapter.
                when (position) {
                    1 -> {
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(ApiConfig.baseUrl + attributes.icon).error(R.mipmap.iv_entrance2).into(gridBinding.image)
                        }
                        gridBinding.label.text = attributes.name.toString()
                    }

                    2 -> {
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(ApiConfig.baseUrl + attributes.icon).error(R.mipmap.iv_entrance3).into(gridBinding.image)
                        }
                        // Positions 2 and 3 never show the corner badge. Position 1 hides it only
                        // when it is configured; otherwise loadOrderCount controls it.
                        gridBinding.sl.visibility = View.GONE
                        gridBinding.label.text = attributes.name.toString()
                    }

                    3 -> {
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(ApiConfig.baseUrl + attributes.icon).error(R.mipmap.iv_entrance4).into(gridBinding.image)
                        }
                        gridBinding.sl.visibility = View.GONE
                        gridBinding.label.text = attributes.name.toString()
                    }
                }
                // Configured items route clicks to onItemClick. Unconfigured ones go to
                // handleItemClick, which also receives the popup texts gathered below.
                if (attributes.isConfig == 1) {
                    when (position) {
                        1 -> {
                            gridBinding.sl.visibility = View.GONE
                        }

                        0 -> {
                            if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                Glide.with(context).load(ApiConfig.baseUrl + attributes.icon).error(R.mipmap.iv_entrance1).into(gridBinding.image)
                            }
                            gridBinding.sl.visibility = View.GONE
                            gridBinding.label.text = attributes.name.toString()
                        }
                    }
                    gridBinding.container.setOnClickListener { clicked: View ->
                        onItemClick(attributes, position, clicked)
                    }
                } else {
                    var label = ""
                    var popupTitle = ""
                    var imageUrl = ""
                    var buttonText = ""
                    when (position) {
                        0 -> {
                            // On the first page the row is bound after a 1500 ms delay through
                            // bindGridItem, so the popup fields stay empty for the click handler.
                            if (pageNum == 1) {
                                try {
                                    val handler = Handler()
                                    handler.postDelayed(Runnable {
                                        bindGridItem(attributes, gridBinding)
                                    }, 1500L)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                attributes.jumpAttributes?.let {
                                    if (it.size > 0) {
                                        // There is no break, so if several jump entries have type
                                        // 4, the last one decides the icon, label and popup texts.
                                        for (index in 0..it.size - 1) {
                                            if (it[index].type == 4) {
                                                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                                    Glide.with(context).load(ApiConfig.baseUrl + it[index].icon).error(R.mipmap.iv_entrance1).into(gridBinding.image)
                                                }
                                                gridBinding.label.text = it[index].name.toString()
                                                label = it[index].name.toString()
                                                popupTitle = it[index].topTips.toString()
                                                imageUrl = ApiConfig.baseUrl + it[index].image
                                                buttonText = it[index].buttonText.toString()
                                            }
                                        }
                                    }
                                }
                            }
                            // The badge shows a fixed "1" once hasLoaded is set, whatever the
                            // loaded data holds.
                            if (hasLoaded) {
                                gridBinding.sl.visibility = View.VISIBLE
                                gridBinding.subscript.text = "1"
                            } else {
                                gridBinding.sl.visibility = View.GONE
                            }
                        }

                        1 -> {
                            // The badge for position 1 is filled asynchronously by
                            // CornerSignCallback, after getView has already returned.
                            loadOrderCount(gridBinding.sl, gridBinding.subscript)
                        }
                    }

                    gridBinding.container.setOnClickListener {
                        handleItemClick(position, attributes, gridBinding, label, popupTitle, imageUrl, buttonText, it)
                    }
                }
            }
            return view
        }

        override fun getItem(position: Int): HomePageRenderBean.Attributes {
            return entranceItems[position]
        }

        override fun getCount(): Int {
            return entranceItems.size
        }

        /**
         * Ids are plain positions, so they are not stable if entranceItems changes order.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {

        override fun b(holder: BaseViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int) {
            // The holder is asserted non-null, so a null holder throws instead of skipping the
            // page.
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            // isAdded is checked first because requireActivity throws on a detached fragment.
            // Glide.with(this@HomeFragment) ties the load to the fragment's lifecycle.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(this@HomeFragment).load(data?.image).error(R.drawable.iv_placeholder).into(binding.image)
            }
        }

        /**
         * Every view type maps to the same item_banner layout.
         */
        override fun e(viewType: Int): Int {
            return R.layout.item_banner
        }
    }

    inner class BannerPagerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun b(holder: BaseViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int) {
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                // Same binding as LoopBannerAdapter, plus a 5 dp corner radius that
                // ToolUtils.dp2px converts to pixels for the current screen.
                Glide.with(this@HomeFragment).load(data?.image).error(R.drawable.iv_placeholder).apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5)))).into(binding.image)
            }
        }

        override fun e(viewType: Int): Int {
            return R.layout.item_banner
        }
    }

}
