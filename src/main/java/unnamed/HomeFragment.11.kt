package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OtherBannerBean

/**
 * Home screen fragment. It implements SwipeRefreshLayout.OnRefreshListener and holds two banner
 * adapters as inner classes.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var lastRefreshTime: Long = 0
    private var pageNumber: Int = 0
    private var pageIndex: Int = 0
    private var isLoading = false
    private var bannerIndex2 = 0
    private var selectedTab = 0
    private var productAdapter: RecommendAdapter? = null

    private var gridAdapter: AgreementAdapter? = null
    private var productType: String = "1"
    private var keyword = ""
    private var agreementList: ArrayList<MyAgreementsBean> = ArrayList()
    private var pendingAgreements: ArrayList<MyAgreementsBean> = ArrayList()

    /**
     * Inner so the binder below can read the fragment's isAdded and requireActivity() and pass the
     * fragment to Glide.with.
     */
    private inner class LoopBannerAdapter : com.zhpan.bannerview.a<LoopBannerBean>() {
        override fun g(viewType: Int): Int = com.tallelia.loan.R.layout.item_banner

        override fun d(holder: BannerViewHolder<LoopBannerBean>?, bean: LoopBannerBean?, position: Int, pageSize: Int) {
            // holder!! throws on a null holder. The binding is made before the lifecycle check, so
            // that check only skips the image load.
            val em = ItemBannerBinding.bind(holder!!.itemView)
            // isAdded is tested first, and || short-circuits, so requireActivity() is never called
            // on a detached fragment. Glide.with on a fragment that is not attached throws.
            if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                return
            }
            // A failed load, or a null image with no fallback set, shows iv_placeholder.
            Glide.with(this@HomeFragment)
                .load(bean?.image)
                .error(R.drawable.iv_placeholder)
                .into(em.banner)
        }
    }

    /**
     * Inner so the click handlers can use the fragment's requireActivity(), startActivity, isAdded
     * and mmkv.
     */
    private inner class OtherBannerAdapter(private val context: Context): RecyclerView.Adapter<OtherBannerAdapter.OtherBannerViewHolder>() {
        private var items = ArrayList<OtherBannerBean>()

        /**
         * The caller's list is stored by reference, not copied. Later changes to it only show
         * after another notify. notifyDataSetChanged rebinds every row.
         */
        fun setBanners(items: ArrayList<OtherBannerBean>) {
            this.items = items
            notifyDataSetChanged()
        }

        inner class OtherBannerViewHolder(itemBinding: ItemOtherBannerBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            val layoutOne = itemBinding.one
            val titleOne = itemBinding.oneTitle
            val imageOne = itemBinding.oneIv
            val layoutTwo = itemBinding.two
            val layoutTwoFirst = itemBinding.twoLl1
            val titleTwoFirst = itemBinding.twoTitle1
            val imageTwoFirst = itemBinding.twoIv1
            val layoutTwoSecond = itemBinding.twoLl2
            val titleTwoSecond = itemBinding.twoTitle2
            val imageTwoSecond = itemBinding.twoIv2

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OtherBannerViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val itemHomeBinding = ItemOtherBannerBinding.inflate(LayoutInflater.from(context), parent, false)
            return OtherBannerViewHolder(itemHomeBinding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: OtherBannerViewHolder, position: Int) {

            val bean: OtherBannerBean = items[position]
            // Only layout == 1 takes the one-per-row branch. Any other value, including 0, falls
            // through to the two-per-row branch.
            if(bean.layout == 1) { //一行一个
                holder.layoutOne.visibility = View.VISIBLE
                holder.layoutTwo.visibility = View.GONE

                // A null or empty attribute list binds no title, image or listener in this row.
                if(bean.getComponentAttributes() != null && bean.getComponentAttributes()!!.size > 0) {
                    if(!bean.getComponentAttributes()!![0].name.isNullOrEmpty()) {
                        holder.titleOne.visibility = View.VISIBLE
                        holder.titleOne.setText(bean.getComponentAttributes()!![0].name)
                    } else {
                        holder.titleOne.visibility = View.GONE
                    }

                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        // The load is tied to the adapter's context, not to the fragment as in
                        // LoopBannerAdapter.
                        Glide.with(context)
                            .load(bean.getComponentAttributes()!![0].image)
                            .error(R.drawable.iv_placeholder)
                            .into(holder.imageOne)
                    }
                    // Returning here skips wiring the click listener, which starts an activity
                    // from this fragment.
                    if (!isAdded) {
                        return
                    }
                    // Only a non-empty link makes the image clickable.
                    if (!bean.getComponentAttributes()!![0].link.isNullOrEmpty()) {
                        holder.imageOne.setOnClickListener { view: View? ->
                            if (!checkDoubleClick(this@HomeFragment)) {
                                // The event is built with the "ParentPage" value looked up before
                                // this click. Only after that does mmkv.V store the new link, so
                                // keep this order.
                                ToolUtils.reportEvent(
                                    context,
                                    mmkv,
                                    1,
                                    "App首页",
                                    "其他楼层",
                                    2,
                                    mmkv.z("ParentPage", "").toString(),
                                    "e_o_home",
                                    "e_btn",
                                    "url",
                                    bean.getComponentAttributes()!![0].link,
                                    "",
                                    ""
                                )
                                // The link is passed to LinkAty under the "url" extra.
                                val intent = Intent(requireActivity(), LinkAty::class.java)
                                intent.putExtra("url", bean.getComponentAttributes()!![0].link)
                                startActivity(intent)
                                mmkv.V("ParentPage", bean.getComponentAttributes()!![0].link)
                            }
                        }
                    }
                }
            } else { //一行两个
                holder.layoutOne.visibility = View.GONE
                holder.layoutTwo.visibility = View.VISIBLE

                if(bean.getComponentAttributes() != null && bean.getComponentAttributes()!!.size > 0) {

                    // With exactly one attribute, the second slot is INVISIBLE rather than GONE.
                    // It keeps its space, so the first slot does not take over the whole row.
                    if (bean.getComponentAttributes()!!.size == 1) {
                        holder.layoutTwoFirst.visibility = View.VISIBLE
                        holder.layoutTwoSecond.visibility = View.INVISIBLE

                        if(!bean.getComponentAttributes()!![0].name.isNullOrEmpty()) {
                            holder.titleTwoFirst.visibility = View.VISIBLE
                            holder.titleTwoFirst.setText(bean.getComponentAttributes()!![0].name)
                        } else {
                            holder.titleTwoFirst.visibility = View.GONE
                        }

                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(bean.getComponentAttributes()!![0].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.imageTwoFirst)
                        }
                        // Same as the one-per-row branch: no listener is wired once the fragment
                        // is detached.
                        if (!isAdded) {
                            return
                        }
                        if (!bean.getComponentAttributes()!![0].link.isNullOrEmpty()) {
                            holder.imageTwoFirst.setOnClickListener { view: View? ->
                                if (!checkDoubleClick(this@HomeFragment)) {
                                    ToolUtils.reportEvent(
                                        context,
                                        mmkv,
                                        1,
                                        "App首页",
                                        "其他楼层",
                                        2,
                                        mmkv.z("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "url",
                                        bean.getComponentAttributes()!![0].link,
                                        "",
                                        ""
                                    )
                                    val intent = Intent(requireActivity(), LinkAty::class.java)
                                    intent.putExtra("url", bean.getComponentAttributes()!![0].link)
                                    startActivity(intent)
                                    mmkv.V("ParentPage", bean.getComponentAttributes()!![0].link)
                                }
                            }
                        }

                    } else {
                        // With two or more attributes, only indexes 0 and 1 are shown. Further
                        // entries are ignored.
                        holder.layoutTwoFirst.visibility = View.VISIBLE
                        holder.layoutTwoSecond.visibility = View.VISIBLE

                        if(!bean.getComponentAttributes()!![0].name.isNullOrEmpty()) {
                            holder.titleTwoFirst.visibility = View.VISIBLE
                            holder.titleTwoFirst.setText(bean.getComponentAttributes()!![0].name)
                        } else {
                            holder.titleTwoFirst.visibility = View.GONE
                        }

                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(bean.getComponentAttributes()!![0].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.imageTwoFirst)
                        }
                        // This check wraps the listener instead of returning, so binding continues
                        // on to the second slot below.
                        if (isAdded) {
                            if (!bean.getComponentAttributes()!![0].link.isNullOrEmpty()) {
                                holder.imageTwoFirst.setOnClickListener { view: View? ->
                                    if (!checkDoubleClick(this@HomeFragment)) {
                                        ToolUtils.reportEvent(
                                            context,
                                            mmkv,
                                            1,
                                            "App首页",
                                            "其他楼层",
                                            2,
                                            mmkv.z("ParentPage", "").toString(),
                                            "e_o_home",
                                            "e_btn",
                                            "url",
                                            bean.getComponentAttributes()!![0].link,
                                            "",
                                            ""
                                        )
                                        val intent = Intent(requireActivity(), LinkAty::class.java)
                                        intent.putExtra("url", bean.getComponentAttributes()!![0].link)
                                        startActivity(intent)
                                        mmkv.V("ParentPage", bean.getComponentAttributes()!![0].link)
                                    }
                                }
                            }
                        }

                        // The second slot gets the same title, image and link handling as the
                        // first, reading index 1.
                        if(!bean.getComponentAttributes()!![1].name.isNullOrEmpty()) {
                            holder.titleTwoSecond.visibility = View.VISIBLE
                            holder.titleTwoSecond.setText(bean.getComponentAttributes()!![1].name)
                        } else {
                            holder.titleTwoSecond.visibility = View.GONE
                        }

                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(bean.getComponentAttributes()!![1].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.imageTwoSecond)
                        }
                        // A return is fine here because nothing is bound after the second
                        // listener.
                        if (!isAdded) {
                            return
                        }
                        if (!bean.getComponentAttributes()!![1].link.isNullOrEmpty()) {
                            holder.imageTwoSecond.setOnClickListener { view: View? ->
                                if (!checkDoubleClick(this@HomeFragment)) {
                                    ToolUtils.reportEvent(
                                        context,
                                        mmkv,
                                        1,
                                        "App首页",
                                        "其他楼层",
                                        2,
                                        mmkv.z("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "url",
                                        bean.getComponentAttributes()!![1].link,
                                        "",
                                        ""
                                    )
                                    // The tapped slot's own link (index 1) is both sent to LinkAty
                                    // and stored under "ParentPage".
                                    val intent = Intent(requireActivity(), LinkAty::class.java)
                                    intent.putExtra("url", bean.getComponentAttributes()!![1].link)
                                    startActivity(intent)
                                    mmkv.V("ParentPage", bean.getComponentAttributes()!![1].link)
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
