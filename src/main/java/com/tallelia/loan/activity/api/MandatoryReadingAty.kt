/*
 * Walks the user through a list of agreement pages, passed in the intent, one page at a time in an
 * AgentWeb WebView, and holds the bottom button disabled for a per-page countdown before it can be
 * used. initData reads the list and calls loadPage. loadPage loads the URL at index and records
 * step. PageFinishClient reacts to the first finished load by starting a timer or by enabling the
 * button at once. onClick decides between "next" and "agree" by the button's current label.
 * Agreeing on the last page sets result 600 and finishes.
 */
package com.tallelia.loan.activity.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.R
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tallelia.loan.R2
import com.tallelia.loan.base.BaseAty
import com.tallelia.loan.bean.MandatoryReadingBean
import unnamed.MandatoryReadingBinding
import unnamed.ToastDialog

class MandatoryReadingAty : BaseAty() {


    private lateinit var binding: MandatoryReadingBinding

    /**
     * Created once in initData; every later access is null-safe, so calls made before that do
     * nothing.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Holds only the most recently started countdown, so onDestroy cancels just that one.
     */
    private var timer: CountDownTimer? = null
    /**
     * Position in protocols of the page being shown; it must stay within 0..protocols.size-1,
     * because protocols[index] is read without a bounds check.
     */
    private var index: Int = 0
    // 1: start the reading countdown once the page has loaded, 0: enable the button right away
    private var step: Int = 0
    /**
     * Counts finished loads since the last loadPage; only the first one (count 1) starts a timer,
     * so the delayed reload in loadPage does not start a second countdown.
     */
    private var loadCount: Int = 0
    /**
     * Shared by the next and previous buttons, so a quick tap on one after the other also counts
     * as a double click.
     */
    private var lastClickTime: Long = 0L
    /**
     * Replaced by the intent extra in initData; at least one entry is needed, since loadPage reads
     * protocols[0] straight away.
     */
    private var protocols = arrayListOf<MandatoryReadingBean>()
    private val pageClient = PageFinishClient()
    private val chromeClient = ProgressChromeClient()

    inner class PageFinishClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, s: String?) {
            // Requires the page to report full progress, so finish events for partial loads are
            // skipped.
            if (view != null && view.progress == 100) {
                loadCount++
                if (loadCount == 1) {
                    if (step == 1) {
                        // Pages before the last get a countdown that ends on the "next" label, and
                        // the last page gets one that ends on the agree label; readSecond must be
                        // non-null here or the !! throws.
                        timer = if (index < protocols.size - 1) {
                            createNextTimer(protocols[index].readSecond!!)
                        } else {
                            createAgreeTimer(protocols[index].readSecond!!)
                        }
                    } else {
                        // step 0 comes from going back to a page that was already read, so the
                        // button is enabled with the "next" label and no wait.
                        timer?.cancel()
                        binding.tvNext.text = "下一份"
                        binding.tvNext.background =
                            ResourcesCompat.getDrawable(resources, R2.Drawable2.shape_yellow_bac25, null)
                        binding.tvNext.isClickable = true
                    }
                }
            }
            super.onPageFinished(view, s)
        }

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    internal class CacheWebSettings : AbsAgentWebSettings() {
        private var agentWeb: AgentWeb? = null
        /**
         * Throws if AgentWeb passes null.
         */
        override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
            this.agentWeb = agentWeb!!
        }

        override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
            val iAgentWebSettings = super.toSetting(webView)
            // Turns off cache use for every load, together with clearDiskCache in initData and
            // clearCache in loadPage, so each page is fetched fresh.
            iAgentWebSettings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            return iAgentWebSettings
        }
    }

    /**
     * Returning true consumes the long press, so the WebView never handles it.
     */
    private fun consumeLongClick(view: View): Boolean {
        return true
    }

    /**
     * Treats a click within 800 ms of the previous one as a double click. The time is updated even
     * when it returns true. Example: taps at 0, 500 and 1400 ms give false, true, false, because
     * 1400 is measured from 500.
     */
    private fun isDoubleClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val z = currentTimeMillis - lastClickTime < 800
        lastClickTime = currentTimeMillis
        return z
    }

    private fun reloadWebView(view: WebView) {
        view.reload()
    }

    override fun initData() {
        com.gyf.immersionbar.ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init()
        if (intent != null) {
            // The "myProtocols" extra is required; if it is missing, the !! throws.
            protocols = intent.getParcelableArrayListExtra<MandatoryReadingBean>("myProtocols")!!
        }
        AgentWebConfig.clearDiskCache(this)
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.container, -1, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(Color.parseColor("#FFD609"), 3)
            .setWebViewClient(pageClient).setWebChromeClient(chromeClient).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl()
            .setAgentWebWebSettings(CacheWebSettings()).createAgentWeb().ready().go(null)
        agentWeb?.agentWebSettings?.webSettings?.javaScriptEnabled = true
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true
        agentWeb?.agentWebSettings?.webSettings?.builtInZoomControls = true
        agentWeb?.agentWebSettings?.webSettings?.setSupportZoom(true)
        agentWeb?.agentWebSettings?.webSettings?.displayZoomControls = false
        agentWeb?.agentWebSettings?.webSettings?.loadWithOverviewMode = true
        agentWeb?.agentWebSettings?.webSettings?.allowFileAccess = true
        agentWeb?.agentWebSettings?.webSettings?.allowFileAccessFromFileURLs = false
        agentWeb?.agentWebSettings?.webSettings?.allowUniversalAccessFromFileURLs = false
        agentWeb?.agentWebSettings?.webSettings?.defaultTextEncodingName = "utf-8"
        agentWeb?.agentWebSettings?.webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        agentWeb?.webCreator?.webView?.setOnLongClickListener { consumeLongClick(it) }
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb?.webCreator?.webView?.isHorizontalScrollBarEnabled = false
        agentWeb?.webCreator?.webView?.isVerticalScrollBarEnabled = false
        binding.llBottom.visibility = View.VISIBLE


        // Starts on page index 0 with step 1, so the first page always gets its countdown.
        loadPage(1)


    }

    override fun createContentView(): View {
        binding = MandatoryReadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        binding.llBack.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
    }

    /**
     * Any exception, including a missing ConnectivityManager, is reported as no connection.
     */
    fun isNetworkConnected(): Boolean {
        try {
            val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetworkInfo = connectivityManager!!.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (unused: Exception) {
            return false
        }
    }

    fun loadPage(i: Int) {
        // Reset before the new URL loads, so that its first finished event counts as count 1.
        loadCount = 0
        // The previous button is hidden on the first page, so index can never go below 0.
        binding.tvPrevious.visibility = if (index == 0) View.GONE else View.VISIBLE
        val webView: WebView? = agentWeb?.webCreator?.webView
        if (webView != null) {
            webView.clearCache(true)
            webView.loadUrl(protocols[index].url + "")
            // Reloads the same page 500 ms later on the main thread; the resulting finish events
            // are ignored because loadCount is then above 1.
            Handler().postDelayed({ reloadWebView(webView) }, 500)
        }
        // Set after loadUrl but before any callback can run on this thread, so onPageFinished
        // reads the new value.
        step = i
    }

    fun createAgreeTimer(i: Int): CountDownTimer {
        // One second is added to readSecond, with ticks every second. For example, 5 gives a 6000
        // ms timer whose label counts down in whole seconds while the button stays gray and
        // unclickable.
        return object : CountDownTimer(((i + 1) * 1000).toLong(), 1000L) {
            override fun onFinish() {
                binding.tvNext.text = "我已全部阅读并同意签署"
                binding.tvNext.background = ResourcesCompat.getDrawable(resources, R2.Drawable2.shape_yellow_bac25, null)
                binding.tvNext.isClickable = true
            }

            override fun onTick(j: Long) {
                binding.tvNext.text = "我已全部阅读并同意签署(" + j / 1000 + "s)"
                binding.tvNext.background = ResourcesCompat.getDrawable(resources, R2.Drawable2.shape_gray_db_bac25, null)
                binding.tvNext.isClickable = false
            }
        }.start()
    }

    /**
     * Same timing as createAgreeTimer, but the label ends as "next" so onClick advances instead of
     * finishing.
     */
    fun createNextTimer(i: Int): CountDownTimer {
        return object : CountDownTimer(((i + 1) * 1000).toLong(), 1000) {
            override fun onFinish() {
                binding.tvNext.text = "下一份"
                binding.tvNext.background = ResourcesCompat.getDrawable(resources, R2.Drawable2.shape_yellow_bac25, null)
                binding.tvNext.isClickable = true
            }

            override fun onTick(j: Long) {
                binding.tvNext.text = "下一份(" + j / 1000 + "s)"
                binding.tvNext.background = ResourcesCompat.getDrawable(resources, R2.Drawable2.shape_gray_db_bac25, null)
                binding.tvNext.isClickable = false
            }
        }.start()
    }

    override fun onClick(view: View?) {
        val valueOf: Int? = view?.id
        if (valueOf == R2.Id.ll_back) {
            finish()
            return
        }
        // The double-click check runs first, so a blocked tap also refreshes lastClickTime.
        if (valueOf == R2.Id.tv_next) {
            if (!isDoubleClick()) {
                if (!isNetworkConnected()) {
                    val toastDialog = ToastDialog(this)
                    toastDialog.show("请连接网络再尝试", -1)
                    toastDialog.cancel()
                    return
                }
                // Compares the whole label text: while a countdown shows "(Ns)" it does not match,
                // and any label other than exact "next" goes to the finish branch.
                if (binding.tvNext.text == "下一份") {
                    // Disabled at once to stop a second advance before the new page's timer takes
                    // over the button.
                    binding.tvNext.isClickable = false
                    index++
                    loadPage(1)
                    return
                } else {
                    // Result code 600 tells the caller the user agreed to every page.
                    setResult(600)
                    finish()
                }
            }
            return
        }
        if (valueOf == R2.Id.tv_previous && !isDoubleClick()) {
            if (isNetworkConnected()) {
                // Going back loads with step 0, so the earlier page gets no second countdown.
                index--
                loadPage(0)
                return
            } else {
                val toastDialog = ToastDialog(this)
                toastDialog.show("请连接网络再尝试", -1)
                toastDialog.cancel()
            }
        }

    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, and then the pending timer is stopped
        // so it cannot touch the button after that.
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // Back closes the screen directly instead of navigating back in the WebView's history.
        if (i == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(i, keyEvent)
    }

    override fun onPause() {
        // Pausing and resuming the WebView before the activity's own handling keeps the page in
        // step with the screen's lifecycle.
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

}
