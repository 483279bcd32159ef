package com.tallelia.loan.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.BaseAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tallelia.loan.R
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.databinding.DialogUniversalBinding
import com.tallelia.loan.databinding.FragHomeBinding
import com.tallelia.loan.databinding.ItemGridBinding
import unnamed.ToolUtils
import unnamed.ToastDialog
import unnamed.PermissionHelper

class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var lastLoadTime: Long = 0
    private var currentPage = 0

    private var retryCount = 0
    private var bannerHeight = 0
    private var retryCount2 = 0

    private var bannerIndex = 0

    private var apiAdapter: RvApiAdapter? = null
    private var gridAdapter: GridApiAdapter? = null
    private var productsAdapter: ProductsAdapter1? = null

    private var pageNum = "1"
    private var keyword = ""
    private var bannerTitle = ""
    private var sourceTag = ""
    private var cityCode = ""
    private var agreements = arrayListOf<MyAgreementsBean>()

    inner class NavGridAdapter(val context: Context, val entranceItems: ArrayList<HomePageRenderBean.Attributes>) : BaseAdapter() {

        private var lastPosition = -1

        // Opens the entry's link when page mode is 0 or load state is 1; otherwise it only logs
        // the tap and refreshes the data.
        private fun onItemClick(model: HomePageRenderBean.Attributes, index: Int, adapter: NavGridAdapter, view: View) {
            // Nothing runs, including the index 2/3 event below, when checkAvailable reports true.
            if (checkAvailable(this@HomeFragment)) {
                return
            }
            if (getPageMode(this@HomeFragment) == 0) {
                if (isAdded) {
                    if (!model.link.isNullOrEmpty()) {
                        // Only the entries at index 2 and 3 show their tips, and only when they
                        // have a link.
                        if ((index == 2 || index == 3) && !model.tips.isNullOrEmpty()) {
                            val toast = ToastDialog(adapter.context)
                            toast.show(model.tips.toString(), -1)
                            toast.cancel()
                        }
                        // The previous ParentPage is read for this event before the next line
                        // overwrites it with the new link, so swapping the two lines would log the
                        // new link as its own parent.
                        ToolUtils.reportEvent(adapter.context, getStorage(this@HomeFragment), 1, "App首页", "多导航入口", 2, getStorage(this@HomeFragment).w("ParentPage", "").toString(), "e_o_home", "e_btn", "btn_name", "${model.link}", "", "")
                        getStorage(this@HomeFragment).L("ParentPage", "${model.link}")
                        startActivity(Intent(requireActivity(), LinkAty::class.java).putExtra("url", model.link.toString()))
                    }
                }
            } else
                if (getLoadState(this@HomeFragment) == 1) {
                    if (isAdded) {
                        if (!model.link.isNullOrEmpty()) {
                            if ((index == 2 || index == 3) && !model.tips.isNullOrEmpty()) {
                                val toast = ToastDialog(adapter.context)
                                toast.show(model.tips.toString(), -1)
                                toast.cancel()
                            }
                            ToolUtils.reportEvent(adapter.context, getStorage(this@HomeFragment), 1, "App首页", "多导航入口", 2, getStorage(this@HomeFragment).w("ParentPage", "").toString(), "e_o_home", "e_btn", "btn_name", "${model.link}", "", "")
                            getStorage(this@HomeFragment).L("ParentPage", "${model.link}")
                            startActivity(Intent(requireActivity(), LinkAty::class.java).putExtra("url", model.link.toString()))
                        }
                    }
                } else {
                    // Same event as the link branch, but with an empty button name and link
                    // because nothing is opened.
                    ToolUtils.reportEvent(adapter.context, getStorage(this@HomeFragment), 1, "App首页", "多导航入口", 2, getStorage(this@HomeFragment).w("ParentPage", "").toString(), "e_o_home", "e_btn", "", "", "", "")
                    invokeRefreshData(this@HomeFragment)
                }
            // Fires for index 2 and 3 whichever branch ran above, even when the link is empty.
            if (index == 2 || index == 3) {
                ToolUtils.reportEvent(adapter.context, getStorage(this@HomeFragment), 1, "多导航-其他入口", "点击入口", 2, getStorage(this@HomeFragment).w("ParentPage", "").toString(), "e_o_nav", "e_page", "", "", "", "")
            }
        }

        private fun bindGridItem(model: HomePageRenderBean.Attributes, gridBinding: ItemGridBinding) {
            loadEngineMatch(model, gridBinding.iv, gridBinding.tv, 1)
        }
    }

    /**
     * Asks the user to grant the location permission again after a denial, centred at 80% of the
     * screen width.
     */
    inner class ConfirmDialog(val dialogContext: Context) : Dialog(dialogContext, R.style.DialogTransparent) {
        private lateinit var dialogBinding: DialogUniversalBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogUniversalBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            window!!.run {
                attributes.run {
                    // For example, 1080 px wide gives 864 px.
                    width = (dialogContext.resources.displayMetrics.widthPixels * 0.8).toInt()
                    // Assigned back so the changed width takes effect.
                    window?.attributes = this
                }
                setGravity(Gravity.CENTER)
            }
            dialogBinding.outTips.text = "权限被拒绝，是否手动设置打开权限？"
            dialogBinding.outCancel.text = "取消"
            dialogBinding.outSure.text = "确定"
            dialogBinding.outCancel.setOnClickListener {
                dismiss()
            }
            dialogBinding.outSure.setOnClickListener {
                dismiss()
                try {
                    PermissionHelper.requestPermissions(this@HomeFragment,
                        arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                                if (checkAvailable(this@HomeFragment)) {
                                    return
                                }
                                // Records the outcome so other code can read whether location was
                                // granted.
                                getStorage(this@HomeFragment).N("Location", true)
                                getLocationData(this@HomeFragment)
                            }
                            override fun onDenied(permanentlyDenied: MutableList<String>) {
                                if (checkAvailable(this@HomeFragment)) {
                                    return
                                }
                                getStorage(this@HomeFragment).N("Location", false)
                                getBinding(this@HomeFragment)?.locationText?.text = "定位失败"
                                // Each denial shows this dialog again, so the prompt repeats until
                                // the user grants or cancels.
                                ConfirmDialog(requireContext()).show()
                            }
                        }
                    )
                } catch (e: Exception) {
                    // A failed request is treated as a denial, but the dialog is not shown again.
                    getStorage(this@HomeFragment).N("Location", false)
                    getBinding(this@HomeFragment)?.locationText?.text = "定位失败"
                }
            }
        }
    }
}
