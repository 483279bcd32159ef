/*
 * Glide reports the home page GIF load to this listener, which delays the switch to the credit
 * line layout by the length of one play. onResourceReady limits the drawable to a single loop and
 * follows state, then frameLoader, then gifDecoder to reach the decoder. It adds up each frame's
 * delay and posts showResultAfterGif on gifImage for that many milliseconds. showResultAfterGif
 * hides the GIF, shows creditLineLayout and calls invokeRenderComponents with the constructor's
 * values. If measuring throws, the switch runs immediately.
 */
package com.tallelia.loan.fragment

import android.view.View
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.UserSmartMatchBean

/**
 * HomeFragment 的 GIF 加载监听：GIF 播放一遍后切换界面
 */
class GifResourceListenerB(
    private val fragment: HomeFragment,
    private val homeBean: HomePageRenderBean,
    private val smartBean: UserSmartMatchBean,
    private val index: Int,
) : RequestListener<GifDrawable> {

    /**
     * GIF 播放结束后隐藏 GIF、显示额度布局并渲染页面
     */
    private fun showResultAfterGif(
        fragment: HomeFragment,
        homeBean: HomePageRenderBean,
        smartBean: UserSmartMatchBean,
        index: Int
    ) {
        try {
            HomeFragment.getBinding(fragment)?.gifImage?.visibility = View.GONE
            HomeFragment.getBinding(fragment)?.creditLineLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Kept outside the try, so the page is rendered even if changing a visibility throws.
        HomeFragment.invokeRenderComponents(fragment, homeBean, smartBean, index)
    }

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // 通过反射取得 GifDrawable 内部的 GifDecoder，累加各帧延时得到总时长
        try {
            // Glide exposes no frame delays publicly, so they are read through private fields. A
            // field rename throws, and the catch below switches the page without waiting.
            val gifStateField = GifDrawable::class.java.getDeclaredField("state").apply {
                isAccessible = true
            }
            val frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
                .getDeclaredField("frameLoader").apply {
                    isAccessible = true
                }
            val gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                .getDeclaredField("gifDecoder").apply {
                    isAccessible = true
                }
            // A null resource makes this get throw NullPointerException, because state belongs to
            // an instance, so the page switches without delay.
            val stateObj = gifStateField.get(resource)
            val frameLoaderObj = frameLoaderField.get(stateObj)
            val gifDecoder = gifDecoderField.get(frameLoaderObj)

            val getDelayMethod = GifDecoder::class.java.getDeclaredMethod("getDelay", Int::class.java).apply {
                isAccessible = true
            }

            // 只播放一次
            resource?.setLoopCount(1)

            // Example: three frames of 100, 100 and 200 sum to 400. A GIF with no frames gives 0,
            // so the switch is posted to run right away.
            var totalDuration = 0
            (0 until (resource?.frameCount ?: 0)).forEach { i ->
                val delay = getDelayMethod.invoke(gifDecoder, i) as Int
                totalDuration += delay
            }

            // 播放结束后切换界面
            HomeFragment.getBinding(fragment)?.gifImage?.postDelayed({
                // When the binding or gifImage is null, postDelayed is skipped and this switch is
                // never run from this path.
                showResultAfterGif(fragment, homeBean, smartBean, index)
            }, totalDuration.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            showResultAfterGif(fragment, homeBean, smartBean, index)
        }
        // False tells Glide to go on and display the drawable on its target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Nothing is switched on failure; only onResourceReady changes the page.
        return false
    }
}
