package com.tallelia.loan.fragment

import android.graphics.drawable.Drawable
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tallelia.loan.R
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.tallelia.loan.bean.VersionBean
import com.tallelia.loan.databinding.FragHomeBinding
import unnamed.ToolUtils
import unnamed.GsonHolder
import unnamed.HttpCall
import unnamed.HttpClient
import unnamed.Logger
import unnamed.ResponseCallback
import unnamed.UpdateDialog
import java.util.ArrayList

class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var isRefreshing = false
    private var pageIndex: Int = 0
    private var loadState: Int = 0
    private var scrollState: Int = 0
    private var apiAdapter: RvApiAdapter? = null
    private var gridAdapter: GridApiAdapter? = null
    private var gridAdapter2: OnlineProductsAdapter? = null
    private var currentPage: Int = 0
    private var title1: String = ""
    private var title2: String = ""
    private val bannerList = ArrayList<LoopBannerBean>()
    private var agreements: ArrayList<MyAgreementsBean> = ArrayList()
    private var lastLoadTime: Long = 0
    private var sourceTag = ""
    private var homeType = ""
    private var appScrollDepth: Int = 0
    private var productId = ""
    private var inlineLog = ""
    private var subTitle = ""


    /**
     * Drives the home screen through its states. While strikeIds is empty, the first GIF plays and
     * this request repeats. Once strikeIds is present, the second GIF plays once and the next
     * response renders the components. The three arguments pass unchanged to renderComponents and
     * to every repeat call.
     */
    private fun loadUserInfo(
        myOrdersBean: HomePageRenderBean, bean: UserSmartMatchBean, i: Int,
    ) {
        // requireActivity below throws when the fragment is detached. This method is also
        // re-entered from animation callbacks some time after the first call.
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity()))
            return
        HttpClient.get().url("https://www.app-server.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer ${kvStore.decodeString("TOKEN", "")}")
            .build()
            .execute(object : ResponseCallback {

                override fun onError(call: HttpCall?, e1: Exception?, i1: Int) {
                    Logger.tag("queryUserInfoError").e(e1.toString())
                }

                override fun onResponse(str: String?, i1: Int) {
                    Logger.log(6, str)
                    val bean1: QueryUserInfoBean =
                        GsonHolder.getGson().fromJson(str, QueryUserInfoBean::class.java)
                    if (bean1.status == 1) {
                        // Only the exact string "1" gives loadState 1; null data or any other
                        // value gives 0.
                        loadState = if (bean1.data?.loanSub == "1") 1 else 0
                        // homeType falls back to "1" when strikeIds is null or empty, otherwise it
                        // holds that value's toString().
                        homeType = if (bean1.data?.strikeIds.isNullOrEmpty()) {
                            "1"
                        } else {
                            bean1.data?.strikeIds.toString()
                        }
                        productId = if (bean1.data?.cnName.isNullOrEmpty()) {
                            ""
                        } else {
                            bean1.data?.cnName.toString()
                        }
                        // Null or empty values are written as "", so any earlier stored name or ID
                        // number is overwritten on every successful response.
                        storage.encode("USER_NAME", if (bean1.data?.cnName.isNullOrEmpty()) "" else bean1.data?.cnName)
                        storage.encode("USER_ID_CARD", if (bean1.data?.idNumberFull.isNullOrEmpty()) "" else bean1.data?.idNumberFull)
                        // While strikeIds stays empty, every repeat call lands here again and
                        // replays the first animation.
                        if (bean1.data?.strikeIds.isNullOrEmpty()) {
                            clearCachedData()
                            // The response can arrive after the activity is gone, and the view and
                            // Glide work below needs it alive.
                            if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
                            try {
                                binding?.gifImage?.visibility = View.VISIBLE
                                binding?.creditLineLayout?.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Play the first animation once, then load the user info again
                            binding?.gifImage?.let { imageView ->
                                Glide.with(this@HomeFragment)
                                    .asGif()
                                    .load(R.drawable.iv_home_gif1)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .listener(object : RequestListener<GifDrawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?, model: Any?, target: Target<GifDrawable>?,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            // A failed load still repeats the request, but without
                                            // setting startSecondAnimation, so the second
                                            // animation is skipped.
                                            loadUserInfo(myOrdersBean, bean, i)
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: GifDrawable, model: Any,
                                            target: Target<GifDrawable>?, dataSource: DataSource,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            // A single loop lets onAnimationEnd fire; a GIF that
                                            // loops forever never reaches it.
                                            resource.setLoopCount(1)
                                            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                                override fun onAnimationEnd(drawable: Drawable) {
                                                    // Set before the repeat request, so that if the
                                                    // response now has strikeIds it plays the second
                                                    // animation instead of rendering.
                                                    storage.encode("startSecondAnimation", true)
                                                    loadUserInfo(myOrdersBean, bean, i)
                                                }
                                            })
                                            // Returning false lets Glide put the drawable into the
                                            // target as usual.
                                            return false
                                        }
                                    }).into(imageView)
                            }
                        } else {
                            if (storage.decodeBool("startSecondAnimation", false)) {
                                // Cleared before playing, so the repeat call after this animation
                                // takes the render branch and the second animation plays once per
                                // flag set.
                                storage.removeValueForKey("startSecondAnimation")
                                if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
                                try {
                                    binding?.gifImage?.visibility = View.VISIBLE
                                    binding?.creditLineLayout?.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Play the second animation once, then load the user info again
                                binding?.gifImage?.let { imageView ->
                                    Glide.with(this@HomeFragment)
                                        .asGif()
                                        .load(R.drawable.iv_home_gif2)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .listener(object : RequestListener<GifDrawable> {
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<GifDrawable>?,
                                                isFirstResource: Boolean,
                                            ): Boolean {
                                                loadUserInfo(myOrdersBean, bean, i)
                                                return false
                                            }

                                            override fun onResourceReady(
                                                resource: GifDrawable,
                                                model: Any,
                                                target: Target<GifDrawable>?,
                                                dataSource: DataSource,
                                                isFirstResource: Boolean,
                                            ): Boolean {
                                                resource.setLoopCount(1)
                                                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                                    override fun onAnimationEnd(drawable: Drawable) {
                                                        loadUserInfo(myOrdersBean, bean, i)
                                                    }
                                                })
                                                return false
                                            }
                                        }).into(imageView)
                                }
                            } else {
                                try {
                                    binding?.gifImage?.visibility = View.GONE
                                    binding?.creditLineLayout?.visibility = View.VISIBLE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }



                                // Reached only when strikeIds is present and no second animation
                                // is pending.
                                renderComponents(myOrdersBean, bean, i)

                                // checkAppVersion sets isRefreshing true and builds updateDialog
                                // in the same step, and only when the server version is newer. It
                                // must have done so before this branch shows the dialog.
                                if (isRefreshing) {
                                    // Show the update dialog only once per newly published version
                                    if (storage.decodeString("RefuseVersion", "").toString() != storage.decodeString("backstageVersion", "").toString()) {
                                        // Recorded before showing, so a dismissed dialog does not
                                        // return on later loads until backstageVersion changes.
                                        storage.encode("RefuseVersion", storage.decodeString("backstageVersion", "").toString())
                                        updateDialog.show()
                                        updateDialog.setOnActionListener { state ->
                                            when (state) {
                                                0 -> {
                                                    updateDialog.dismiss()
                                                }
                                            }
                                        }
                                    } else {
                                        // The scroll offset update runs only on passes that show
                                        // no update dialog.
                                        if (pageIndex == 1) {
                                            updateScrollOffset(7, null)
                                        }
                                    }
                                } else {
                                    if (pageIndex == 1) {
                                        updateScrollOffset(7, null)
                                    }
                                }
                            }
                        }
                    }
                }
            })

    }


    /**
     * Compares the server's latest version with the installed one. When the server's is newer, it
     * stores that version and prepares the dialog that loadUserInfo shows.
     */
    private fun checkAppVersion() {
        if (ToolUtils.checkProxy(requireActivity())) return
        HttpClient.post().url("https://www.app-server.example/v2/user/appVersionManage/getLatestVersion")
            .addHeader("Authorization", "Bearer ${kvStore.decodeString("TOKEN", "")}")
            .addParams("terminalType", "2")
            .build()
            .execute(object : ResponseCallback {

                override fun onError(call: HttpCall?, e1: Exception?, i1: Int) {
                    Logger.tag("queryVersionError").e(e1.toString())
                }

                override fun onResponse(str: String?, i1: Int) {
                    Logger.log(3, str)

                    val bean: VersionBean = GsonHolder.getGson().fromJson(str, VersionBean::class.java)
                    // Anything but status 1 with data present leaves isRefreshing, updateDialog
                    // and the stored version untouched.
                    if (bean.status != null && bean.status == 1 && bean.data != null) {
                        if (bean.data?.version != null && bean.data?.version?.isNotEmpty() == true) {
                            val applyVersion: String? = if (bean.data != null && bean.data?.version != null) {
                                bean.data?.version
                                    ?.replace(".", "")
                            } else {
                                null
                            }
                            val version: String = ToolUtils.getAppVersion(requireActivity()).replace(".", "")
                            // Dots are stripped and the rest compared as integers. For example,
                            // "1.2.3" becomes 123 and beats an installed "1.2.2" at 122. The !!
                            // holds because version was checked non-null and non-empty above. A
                            // version with any non-digit character makes toInt throw.
                            if (applyVersion!!.toInt() > version.toInt()) {
                                // 有版本更新了
                                if (storage.decodeString("backstageVersion", "").toString().isEmpty()) {
                                    storage.encode("backstageVersion", bean.data?.version)
                                } else {
                                    if (storage.decodeString("backstageVersion").toString() != bean.data?.version) {
                                        storage.encode("backstageVersion", bean.data?.version)
                                    }
                                }
                                // Set true only in this branch, and an up-to-date result resets it
                                // to false.
                                isRefreshing = true
                                updateDialog = UpdateDialog(
                                    requireActivity(),
                                    requireActivity(),
                                    "https://download.app-files.example/app.apk",
                                    bean.data?.version,
                                    bean.data?.description,
                                )
                            } else {
                                // 版本是最新的

                                isRefreshing = false
                            }
                        }
                    }
                }
            })

    }


}
