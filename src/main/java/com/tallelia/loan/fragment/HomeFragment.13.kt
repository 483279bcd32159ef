package com.tallelia.loan.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OtherBannerBean
import com.tallelia.loan.databinding.FragHomeBinding
import com.tallelia.loan.databinding.ItemOtherBinding
import java.util.ArrayList
import unnamed.ToolUtils

class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    var lastClickTime: Long = 0L
    var currentPage = 0
    var totalCount = 0
    var selectedPosition = 0
    var isLoading: Boolean = false
    var retryCount2 = 0
    var bannerPosition = 0
    var rvApiAdapter: RvApiAdapter? = null
    var homeListAdapter: HomeListAdapter? = null
    var homeGridAdapter: HomeGridAdapter? = null
    var pageNum: String = "1"
    var keyword: String = ""
    var bannerTitle: String = ""
    var agreements: ArrayList<MyAgreementsBean> = ArrayList()
    var sourceTag: String = ""

    /**
     * Binds "other floor" banners. Each row shows either a single banner or a pair, chosen by the
     * item's layout value.
     */
    inner class OtherBannerAdapter(val context: Context) :
        RecyclerView.Adapter<OtherBannerAdapter.Holder>() {
        var items: ArrayList<OtherBannerBean> = ArrayList()

        /**
         * Keeps the passed list itself rather than a copy, so later changes to that list show up
         * here. Every row is rebound on each update.
         */
        fun updateItems(newItems: ArrayList<OtherBannerBean>) {
            this.items = newItems
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding: ItemOtherBinding = ItemOtherBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            return Holder(binding)
        }

        // Layout 1 shows a single banner; any other layout shows one or two banners side by side.
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item: OtherBannerBean = items[position]
            if (item.layout == 1) {
                holder.oneLayout.visibility = View.VISIBLE
                holder.twoLayout.visibility = View.GONE
                // With a null or empty attribute list, only the outer layout visibility is set for
                // this row. Title, image and tap handler are left as they are.
                if (item.componentAttributes != null && item.componentAttributes!!.size > 0) {
                    // A null or empty name hides the title with GONE, so it takes no space above
                    // the image.
                    if (item.componentAttributes!![0].name.isNullOrEmpty()) holder.oneTitle.visibility =
                        View.GONE
                    else {
                        holder.oneTitle.visibility = View.VISIBLE
                        holder.oneTitle.text = item.componentAttributes!![0].name
                    }
                    // requireActivity() throws if the fragment is not attached. The image load is
                    // skipped whenever the helper reports the activity invalid.
                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context).load(item.componentAttributes!![0].image)
                            .error(R.drawable.iv_placeholder).into(holder.oneImage)
                    }
                    // The tap handler is attached only while the fragment is added and the banner
                    // has a non-empty link. Otherwise no new listener is set on this image.
                    if (this@HomeFragment.isAdded) {
                        if (!item.componentAttributes!![0].link.isNullOrEmpty()) {
                            holder.oneImage.setOnClickListener { v: View? ->
                                // Report the tap, open the link and remember it as the parent page.
                                if (!checkAvailable(this@HomeFragment)) {

                                    // The event is reported before ParentPage is overwritten. It
                                    // therefore carries the page stored by the previous tap, or ""
                                    // if none was stored.
                                    ToolUtils.reportEvent(
                                        context,
                                        getStorage(this@HomeFragment),
                                        1,
                                        "App首页",
                                        "其他楼层",
                                        2,
                                        getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "url",
                                        item.componentAttributes!![0].link,
                                        "",
                                        ""
                                    )

                                    val urlIntent: Intent =
                                        Intent(requireActivity(), LinkAty::class.java)
                                    urlIntent.putExtra("url", item.componentAttributes!![0].link)
                                    startActivity(urlIntent)
                                    // Stores this link as ParentPage. The next banner tap reports
                                    // it as the parent page.
                                    getStorage(this@HomeFragment).L(
                                        "ParentPage", item.componentAttributes!![0].link
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                holder.oneLayout.visibility = View.GONE
                holder.twoLayout.visibility = View.VISIBLE
                // The same null or empty rule as the single layout applies: nothing inside the
                // pair is rebound.
                if (item.componentAttributes != null && item.componentAttributes!!.size > 0) {
                    // With one attribute, only the left slot is filled.
                    if (item.componentAttributes!!.size == 1) {
                        holder.twoLayout1.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the empty right slot's space in the
                        // row.
                        holder.twoLayout2.visibility = View.INVISIBLE
                        if (item.componentAttributes!![0].name.isNullOrEmpty()) holder.twoTitle1.visibility =
                            View.GONE
                        else {
                            holder.twoTitle1.visibility = View.VISIBLE
                            holder.twoTitle1.text = item.componentAttributes!![0].name
                        }
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(item.componentAttributes!![0].image)
                                .error(R.drawable.iv_placeholder).into(holder.twoImage1)
                        }
                        if (this@HomeFragment.isAdded) {
                            if (!item.componentAttributes!![0].link.isNullOrEmpty()) {
                                holder.twoImage1.setOnClickListener { v: View? ->
                                    if (!checkAvailable(this@HomeFragment)) {

                                        ToolUtils.reportEvent(
                                            context,
                                            getStorage(this@HomeFragment),
                                            1,
                                            "App首页",
                                            "其他楼层",
                                            2,
                                            getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                                            "e_o_home",
                                            "e_btn",
                                            "url",
                                            item.componentAttributes!![0].link,
                                            "",
                                            ""
                                        )

                                        val urlIntent: Intent =
                                            Intent(requireActivity(), LinkAty::class.java)
                                        urlIntent.putExtra(
                                            "url",
                                            item.componentAttributes!![0].link
                                        )
                                        startActivity(urlIntent)
                                        getStorage(this@HomeFragment).L(
                                            "ParentPage",
                                            item.componentAttributes!![0].link
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // With two or more attributes, only the first two are shown and any
                        // further entries are ignored.
                        holder.twoLayout1.visibility = View.VISIBLE
                        holder.twoLayout2.visibility = View.VISIBLE
                        if (item.componentAttributes!![0].name.isNullOrEmpty()) holder.twoTitle1.visibility =
                            View.GONE
                        else {
                            holder.twoTitle1.visibility = View.VISIBLE
                            holder.twoTitle1.text = item.componentAttributes!![0].name
                        }
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(item.componentAttributes!![0].image)
                                .error(R.drawable.iv_placeholder).into(holder.twoImage1)
                        }
                        if (this@HomeFragment.isAdded) {
                            if (!item.componentAttributes!![0].link.isNullOrEmpty()) {
                                holder.twoImage1.setOnClickListener { v: View? ->
                                    if (!checkAvailable(this@HomeFragment)) {

                                        ToolUtils.reportEvent(
                                            context,
                                            getStorage(this@HomeFragment),
                                            1,
                                            "App首页",
                                            "其他楼层",
                                            2,
                                            getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                                            "e_o_home",
                                            "e_btn",
                                            "url",
                                            item.componentAttributes!![0].link,
                                            "",
                                            ""
                                        )

                                        val urlIntent: Intent =
                                            Intent(requireActivity(), LinkAty::class.java)
                                        urlIntent.putExtra(
                                            "url",
                                            item.componentAttributes!![0].link
                                        )
                                        startActivity(urlIntent)
                                        getStorage(this@HomeFragment).L(
                                            "ParentPage",
                                            item.componentAttributes!![0].link
                                        )
                                    }
                                }
                            }
                        }

                        // The right slot repeats the left slot's steps using the attribute at
                        // index 1.
                        if (item.componentAttributes!![1].name.isNullOrEmpty()) holder.twoTitle2.visibility =
                            View.GONE
                        else {
                            holder.twoTitle2.visibility = View.VISIBLE
                            holder.twoTitle2.text = item.componentAttributes!![1].name
                        }
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(item.componentAttributes!![1].image)
                                .error(R.drawable.iv_placeholder).into(holder.twoImage2)
                        }
                        // Same attach-and-link check as the left slot, applied to the second
                        // banner's link.
                        if (this@HomeFragment.isAdded) {
                            if (!item.componentAttributes!![1].link.isNullOrEmpty()) {
                                holder.twoImage2.setOnClickListener { v: View? ->
                                    if (!checkAvailable(this@HomeFragment)) {

                                        // As in the left slot, the previous ParentPage is read for
                                        // the event before this link replaces it.
                                        ToolUtils.reportEvent(
                                            context,
                                            getStorage(this@HomeFragment),
                                            1,
                                            "App首页",
                                            "其他楼层",
                                            2,
                                            getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                                            "e_o_home",
                                            "e_btn",
                                            "url",
                                            item.componentAttributes!![1].link,
                                            "",
                                            ""
                                        )

                                        val urlIntent: Intent =
                                            Intent(requireActivity(), LinkAty::class.java)
                                        urlIntent.putExtra(
                                            "url",
                                            item.componentAttributes!![1].link
                                        )
                                        startActivity(urlIntent)
                                        getStorage(this@HomeFragment).L(
                                            "ParentPage",
                                            item.componentAttributes!![1].link
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Caches the views of both layouts so either can be toggled on bind. "one*" views belong
         * to the single layout, and "two*" views to the left (1) and right (2) slots of the pair.
         */
        inner class Holder(itemBinding: ItemOtherBinding) :
            RecyclerView.ViewHolder(itemBinding.getRoot()) {
            val oneLayout: LinearLayout = itemBinding.one
            val oneTitle: TextView = itemBinding.oneTitle
            val oneImage: ImageView = itemBinding.oneIv
            val twoLayout: LinearLayout = itemBinding.two
            val twoLayout1: LinearLayout = itemBinding.twoLl1
            val twoTitle1: TextView = itemBinding.twoTitle1
            val twoImage1: ImageView = itemBinding.twoIv1
            val twoLayout2: LinearLayout = itemBinding.twoLl2
            val twoTitle2: TextView = itemBinding.twoTitle2
            val twoImage2: ImageView = itemBinding.twoIv2
        }
    }
}
