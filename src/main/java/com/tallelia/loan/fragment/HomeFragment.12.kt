package com.tallelia.loan.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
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
import com.tallelia.loan.databinding.ItemHomeProductsTwoBinding
import unnamed.ToolUtils
import unnamed.ApiConfig
import unnamed.of

class HomeFragment : BaseFragment<FragHomeBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private var retryCount = 0
    private var currentPage = 0
    private var lastLoadTime = 0L
    private var apiAdapter: RvApiAdapter? = null
    private var listAdapter: HomeListAdapter? = null
    private var productsAdapter: ProductsAdapter1? = null
    private var gridAdapter: OnlineProductsAdapter? = null
    private var pageNum = "1"
    private var keyword = ""
    private var bannerHeight = 0
    private var bannerTitle = ""
    private val bannerList = ArrayList<LoopBannerBean>()
    private var agreements = ArrayList<MyAgreementsBean>()
    private var sourceTag = ""

    /**
     * Grid adapter for the home product list; each cell's click opens the details page that
     * matches the product's platformType.
     */
    inner class OnlineProductsAdapter(private val context: Context) : BaseAdapter() {
        private var list: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()

        fun setItems(l: ArrayList<OnlineProductsBean.DetailsModel>) {
            // Keeps the caller's list rather than a copy, so later changes to it show after the
            // next notify.
            this.list = l
            notifyDataSetChanged()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val binding: ItemHomeProductsTwoBinding

            // Recycled cells carry their binding in the tag, so inflation happens only for new
            // cells.
            if (convertView == null) {
                binding = ItemHomeProductsTwoBinding.inflate(LayoutInflater.from(context), parent, false)
                convertView = binding.root
                convertView.tag = binding
            } else {
                binding = convertView.tag as ItemHomeProductsTwoBinding
            }

            val model = list[position]
            // requireActivity() throws when the fragment is detached, and Glide should not load
            // into a destroyed activity, so the logo is skipped in either case.
            if (isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide
                        .with(context)
                        .load(ApiConfig.baseUrl + model.logo)
                        .error(R.drawable.iv_placeholder)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                        .into(binding.logoImage)
                }
            }

            binding.nameText.text = model.name
            // e.g. quotaMin 1 and quotaMax 20 give "1-20万".
            binding.quotaText.text = "${model.quotaMin}-${model.quotaMax}万"
            binding.onlineRateText.text = "${model.yearRateLow}%-${model.yearRateHigh}%"

            val monthIds = model.monthIds
            // A null or empty monthIds shows a fixed term of "12".
            if (monthIds.isNullOrEmpty()) {
                binding.onlineTimeText.text = "12"
            } else {
                // e.g. "6" shows "6" without being parsed. With several entries each one must
                // parse as an Int, so a blank entry as in "3,,6" makes toInt throw.
                val monthList = monthIds.split(",")
                // A single term is shown as is, several terms as a sorted range
                val timeText = if (monthList.size == 1) {
                    monthList[0]
                } else {
                    val sortedMonths = of.o5(monthList.map { it.toInt() })
                    "${of.k3(sortedMonths)} - ${of.w2(sortedMonths)}"
                }
                binding.onlineTimeText.text = timeText
            }
            // Types 3, 4, 8 and 9 take the API/online path. Every other value, including unknown
            // ones, opens the offline page.
            if (model.platformType == 3 || model.platformType == 4 || model.platformType == 8 || model.platformType == 9) {
                binding.allLayout.setOnClickListener { view ->
                    this.openApiOrOnlineDetails(model, view)
                }
            } else {
                binding.allLayout.setOnClickListener { view ->
                    this.openOfflineDetails(model, view)
                }
            }

            return convertView
        }

        private fun openApiOrOnlineDetails(model: OnlineProductsBean.DetailsModel, view: View) {
            // A true result from checkAvailable() stops the click with no event and no navigation.
            if (checkAvailable()) return

            // The event reads ParentPage before it is overwritten below, so it records the page
            // the user came from.
            ToolUtils.reportEvent(
                context,
                storage,
                1,
                "App首页",
                "产品列表",
                2,
                storage.w("ParentPage", "").toString(),
                "e_o_home",
                "e_plat",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )

            // In display mode 0 the page opens at once. Otherwise it opens only when loadState is
            // 1, and any other state triggers a data refresh instead.
            if (displayMode == 0) {
                if (isAdded) {
                    var intent = Intent()
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)

                    // Platform types 3 and 8 open the online details page, the rest the API details page
                    if (model.platformType != 3 && model.platformType != 8) {
                        intent.putExtra("myFrom", "App首页")
                        intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        // ParentPage names the page being opened, so the next event reports it as
                        // the source.
                        storage.L("ParentPage", "Api产品详情页")
                    } else {
                        intent.putExtra("where", "App首页")
                        intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        storage.L("ParentPage", "线上产品详情页")
                    }

                    startActivity(intent)
                }
            } else {
                if (loadState == 1) {
                    if (isAdded) {
                        var intent = Intent()
                        intent.putExtra("productId", model.id)
                        intent.putExtra("flag", 1)

                        if (model.platformType != 3 && model.platformType != 8) {
                            intent.putExtra("myFrom", "App首页")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                            storage.L("ParentPage", "Api产品详情页")
                        } else {
                            intent.putExtra("where", "App首页")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                            storage.L("ParentPage", "线上产品详情页")
                        }

                        startActivity(intent)
                    }
                } else {
                    invokeRefreshData()
                }
            }
        }

        private fun openOfflineDetails(model: OnlineProductsBean.DetailsModel, view: View) {
            // Same gate, event and ParentPage order as the API/online path.
            if (checkAvailable()) return
            ToolUtils.reportEvent(
                context,
                storage,
                1,
                "App首页",
                "产品列表",
                2,
                storage.w("ParentPage", "").toString(),
                "e_o_home",
                "e_plat",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )
            if (displayMode == 0) {
                if (isAdded) {
                    val intent = Intent(requireActivity(), OfflineDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("where", "App首页")
                    intent.putExtra("flag", 1)
                    startActivity(intent)
                    storage.L("ParentPage", "线下产品详情页")
                }
            } else {
                if (loadState == 1) {
                    if (isAdded) {
                        val intent = Intent(requireActivity(), OfflineDetailsAty::class.java)
                        intent.putExtra("productId", model.id)
                        intent.putExtra("where", "App首页")
                        intent.putExtra("flag", 1)
                        startActivity(intent)
                        storage.L("ParentPage", "线下产品详情页")
                    }
                } else {
                    invokeRefreshData()
                }
            }
        }

        override fun getCount(): Int = list.size

        override fun getItem(position: Int): OnlineProductsBean.DetailsModel {
            return list[position]
        }

        /**
         * Ids are positions, so they do not stay stable when the list changes.
         */
        override fun getItemId(position: Int): Long = position.toLong()
    }

}
