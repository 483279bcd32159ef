package unnamed

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tallelia.loan.R
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.ProductDetailsBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.zhpan.bannerview.BaseBannerAdapter
import java.util.ArrayList
import org.json.JSONObject

class HomeFragment : BaseBindingFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Must be assigned before a user-info response reaches the version check, or the show call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var updateDialog: UpdateDialog

    private var lastTime = 0L

    private var currentIndex = 0

    private var isRequesting = false

    private var currentCount = 0

    private var recyclerItemAdapter: RecyclerItemAdapter? = null

    private var listItemAdapter: ListItemAdapter? = null

    private var selectedValue = ""

    private val bannerList = ArrayList<LoopBannerBean>()

    private var pendingAgreements = ArrayList<MyAgreementsBean>()

    private var pendingValue = ""

    private var cachedValue = ""

    private var agreementList = ArrayList<MyAgreementsBean>()

    //设置轮播图数据
    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun bindData(holder: BannerViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int) {
            val viewBinding = ItemBannerBinding.bind(holder!!.itemView)
            // isAdded is tested first so that requireActivity cannot throw on a detached fragment;
            // Glide is also not started for a view whose host is gone.
            if(!isAdded || ToolUtils.instance.isFragmentActivityDestroyed(requireActivity())) return

            Glide.with(this@HomeFragment)
                .load(data?.image)
                .error(R.drawable.iv_placeholder)
                .into(viewBinding.bannerImage)
        }

    }

    /**
     * 查询产品详情并跳转到对应的详情页
     * **/
    fun queryProductDetails(productId: String, flag: Int, where: String) {
        // Returns silently when detached or when the proxy check trips, so no loading overlay is
        // left showing.
        if(!isAdded || ToolUtils.instance.checkProxy(requireActivity())) return
        binding?.loadingLayout?.visibility = View.VISIBLE
        val data = JSONObject()
        data.put("id", productId)

        HttpClient.builder()
            .url("https://api.loan.example/v2/user/selectPlatformById")
            .header("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
            .param("data", data.toString())
            .build()
            .enqueue(object : ResultCallback() {
                override fun onError(call: BuryPointRequest, e: Exception?, id: Int) {
                    Logger.tag("productDetailsError").error(e.toString())
                    // Failures only hide the overlay; the user gets no message.
                    binding?.loadingLayout?.visibility = View.GONE
                }

                override fun onResult(result: String, id: Int) {
                    Logger.log(3, result)
                    binding?.loadingLayout?.visibility = View.GONE
                    val productBean = GsonHolder.gson().fromJson(result, ProductDetailsBean::class.java)
                    when(productBean.status){
                        1 -> {
                            // With no view config the response is dropped with no navigation and
                            // no message.
                            if(productBean.data?.nPlatViewCfgBO != null){
                                val intent = Intent()
                                intent.putExtra("productId", productId)
                                intent.putExtra("flag", flag)
                                intent.putExtra("where", where)
                                // Only interactionType 2 opens the pre-sieve flow; any other
                                // value, including null, falls through to the offline page.
                                if(productBean.data?.nPlatViewCfgBO?.interactionType == 2){
                                    intent.setClass(requireActivity(), PreSieveWholeProcessDetailsAty::class.java)
                                }else{
                                    intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                }
                                startActivity(intent)
                            }
                        }
                        // These statuses are treated as an expired token: the session is cleared
                        // before opening login.
                        11, 12, 13 -> {
                            // 退出登录，跳转到登录页
                            LoginHelper.logout(mmkv)
                            val intent = Intent(requireActivity(), LoginAty::class.java)
                            intent.putExtra("myFrom", "前筛产品详情页token认证失效")
                            // CLEAR_TASK only works together with NEW_TASK; both drop the current
                            // task so Back cannot return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        else -> {
                            // 弹出错误提示框
                            val toastDialog = ToastDialog(requireActivity())
                            toastDialog.show(productBean.msg, R.mipmap.iv_error)
                            toastDialog.cancel()
                        }
                    }

                }
            })

    }

    //查看用户信息
    fun queryUserInfo(renderBean: HomePageRenderBean, smartMatchBean: UserSmartMatchBean, index: Int){
        if(!isAdded) return
        // Kept after the isAdded check so that requireActivity is never called while detached.
        if (ToolUtils.instance.checkProxy(requireActivity())) return

        HttpClient.builder()
            .url("https://api.loan.example/v2/user/selectUserInfo")
            .header("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
            .build()
            .enqueue(object : ResultCallback() {
                override fun onError(call: BuryPointRequest, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoError").error(e.toString())
                }

                override fun onResult(result: String, id: Int) {
                    Logger.log(6, result)
                    val queryUserInfoBean = GsonHolder.gson().fromJson(result, QueryUserInfoBean::class.java)
                    if(queryUserInfoBean.status == 1){
                        // Only the string "1" counts as submitted; null or any other value gives
                        // 0.
                        setApplicationStatus(if (queryUserInfoBean.data?.loanSub == "1") 1 else 0)
                        // Null or empty strikeIds fall back to "1"; otherwise the list's
                        // toString() is stored, e.g. "[3, 5]".
                        setHomeType(if (queryUserInfoBean.data?.strikeIds.isNullOrEmpty()) "1" else queryUserInfoBean.data?.strikeIds.toString())
                        setLocation(if (queryUserInfoBean.data?.cnName.isNullOrEmpty()) "" else queryUserInfoBean.data?.cnName.toString())
                        mmkv.encode("USER_NAME", if (queryUserInfoBean.data?.cnName.isNullOrEmpty()) "" else queryUserInfoBean.data?.cnName)
                        mmkv.encode("USER_ID_CARD", if (queryUserInfoBean.data?.idNumberFull.isNullOrEmpty()) "" else queryUserInfoBean.data?.idNumberFull)
                        // A non-empty strikeIds renders the home page; an empty one refreshes and
                        // plays the first GIF instead.
                        if(!queryUserInfoBean.data?.strikeIds.isNullOrEmpty()){
                            if(mmkv.decodeBool("startSecondAnimation", false)){
                                // The flag is removed before playing, so the second GIF plays once
                                // per set; if the activity is already gone, the flag is still used
                                // up.
                                mmkv.removeValueForKey("startSecondAnimation")
                                if(ToolUtils.instance.isFragmentActivityDestroyed(requireActivity())) return
                                try {
                                    binding?.gifImage?.visibility = View.VISIBLE
                                    binding?.creditLineLayout?.visibility = View.GONE
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                                // Rendering is not done here; the same arguments are handed to the
                                // GIF listener.
                                binding?.gifImage?.let {
                                    Glide.with(this@HomeFragment)
                                        .asGif()
                                        .load(R.drawable.iv_home_gif2)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .listener(GifResourceDelayListener(this@HomeFragment, renderBean, smartMatchBean, index))
                                        .into(it)
                                }
                            }else {
                                try {
                                    binding?.gifImage?.visibility = View.GONE
                                    binding?.creditLineLayout?.visibility = View.VISIBLE
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                                // Without the animation the components render at once.
                                renderComponent(renderBean, smartMatchBean, index)
                                if (isRequesting){
                                    // Both keys default to "", so with neither stored no dialog
                                    // appears. RefuseVersion is written before showing, so each
                                    // backstage version prompts at most once.
                                    if(mmkv.decodeString("RefuseVersion", "").toString() != mmkv.decodeString("backstageVersion", "").toString()){
                                        mmkv.encode("RefuseVersion", mmkv.decodeString("backstageVersion", "").toString())
                                        updateDialog.show()
                                        // The listener is attached after show.
                                        updateDialog.setListener(ModeRefreshListener(this@HomeFragment))
                                    }else {
                                        // Skipped whenever the update dialog was shown.
                                        if(bannerIndex == 1){
                                            setAttributes(7, null)
                                        }
                                    }
                                }else {
                                    if(bannerIndex == 1){
                                        setAttributes(7, null)
                                    }
                                }
                            }
                        }else{
                            // Runs before the destroyed check, so data refreshes even when the GIF
                            // cannot be shown.
                            refreshData()
                            if(ToolUtils.instance.isFragmentActivityDestroyed(requireActivity())) return
                            try {
                                binding?.gifImage?.visibility = View.VISIBLE
                                binding?.creditLineLayout?.visibility = View.GONE
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                            binding?.gifImage?.let {
                                Glide.with(this@HomeFragment)
                                    .asGif()
                                    .load(R.drawable.iv_home_gif1)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .listener(GifResourceListener(this@HomeFragment, renderBean, smartMatchBean, index))
                                    .into(it)
                            }
                        }
                    }
                }
            })
    }

}
