package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeFragment : BaseBindingFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    var lastTime: Long = 0
    var currentIndex: Int = 0
    var refreshed: Boolean = false
    var productAdapter: RecommendAdapter? = null
    var gridAdapter: AgreementAdapter? = null
    var currentText: String = ""
    var pendingAgreements: ArrayList<MyAgreementsBean> = arrayListOf()

    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean?>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun onBind(
            holder: BaseViewHolder<LoopBannerBean?>?,
            data: LoopBannerBean?,
            position: Int,
            pageSize: Int
        ) {
            val bind = ItemBannerBinding.bind(holder!!.itemView)

            // isAdded is checked first so requireActivity() is never reached on a detached
            // fragment, where it would throw; images load only while the host activity is alive.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity()))
                Glide.with(this@HomeFragment)
                    .load(data?.image)
                    .error(R.drawable.iv_placeholder)
                    .into(bind.image)
        }
    }

    inner class AttributeAdapter(val context: Context, val list: ArrayList<HomePageRenderBean.Attributes>) :
        BaseAdapter() {

        var lastPosition = -1

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val attributes = list[position]
            var binding = ItemNavigationBinding.inflate(LayoutInflater.from(context), parent, false)
            val view = binding.root

            //单击事件
            binding.root.setOnClickListener {
                // Taps flagged by checkDoubleClick are dropped completely, reports included.
                if (!checkDoubleClick()) {
                    // The componentIndex == 0 and currentPage2 == 1 branches behave the same way:
                    // an empty or null link does nothing, otherwise the link opens in LinkAty. Any
                    // other state opens the form.
                    if (componentIndex == 0) {
                        if (isAdded && !attributes.link.isNullOrEmpty()) {
                            // Only positions 2 and 3 show their tips text before navigating, and
                            // only when it is non-empty.
                            if (position == 2 || position == 3) {
                                if (!attributes.tips.isNullOrEmpty()) {
                                    val zp = ToastDialog(context)
                                    zp.show("${attributes.tips}", 0xFFFFFFFF.toInt())
                                    zp.cancel()
                                }
                            }
                            ToolUtils.reportEvent(
                                context,
                                mmkv,
                                1,
                                "App首页",
                                "多导航入口",
                                2,
                                "${mmkv.z("ParentPage", "")}",
                                "e_o_home",
                                "e_btn",
                                "btn_name", "${attributes.link}", "", ""
                            )
                            // Stored here so the next navigation report sees this link as its
                            // parent page.
                            mmkv.V("ParentPage", "${attributes.link}")
                            val intent = Intent(requireActivity(), LinkAty::class.java)
                            intent.putExtra("url", "${attributes.link}")
                            startActivity(intent)
                        }
                    } else if (currentPage2 == 1) {
                        if (isAdded && !attributes.link.isNullOrEmpty()) {
                            //跳转h5
                            if (position == 2 || position == 3) {
                                if (!attributes.tips.isNullOrEmpty()) {
                                    val zp = ToastDialog(context)
                                    zp.show("${attributes.tips}", 0xFFFFFFFF.toInt())
                                    zp.cancel()
                                }
                            }
                            ToolUtils.reportEvent(
                                context,
                                mmkv,
                                1,
                                "App首页",
                                "多导航入口",
                                2,
                                "${mmkv.z("ParentPage", "")}",
                                "e_o_home",
                                "e_btn",
                                "btn_name", "${attributes.link}", "", ""
                            )
                            mmkv.V("ParentPage", "${attributes.link}")
                            val intent = Intent(requireActivity(), LinkAty::class.java)
                            intent.putExtra("url", "${attributes.link}")
                            startActivity(intent)
                        }
                    } else {
                        // The form path reports with empty button fields because there is no link
                        // to record.
                        ToolUtils.reportEvent(
                            context,
                            mmkv,
                            1,
                            "App首页",
                            "多导航入口",
                            2,
                            "${mmkv.z("ParentPage", "")}",
                            "e_o_home",
                            "e_btn",
                            "", "", "", ""
                        )
                        //跳转表单
                        openForm()
                    }

                    //For other
                    if (position == 2 || position == 3) {
                        // This extra event for positions 2 and 3 fires whichever branch ran above,
                        // even when the link was empty and nothing opened.
                        ToolUtils.reportEvent(
                            context,
                            mmkv,
                            1,
                            "多导航-其他入口",
                            "点击入口",
                            2,
                            "${mmkv.z("ParentPage", "")}",
                            "e_o_nav",
                            "e_page",
                            "", "", "", ""
                        )
                    }
                }
            }

            // Deferred with post so the load runs after getView has returned this row to the list.
            binding.root.post {
                loadMatchedProducts(attributes, binding.iv, binding.tv, 1)
            }
            return view
        }
    }
}
