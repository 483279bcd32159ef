/*
 * Listens for a Glide GIF load and, once the GIF is ready, sets it to play once and schedules the
 * fragment's runCreditCard for when that single play should end. The wait is the sum of every
 * frame's delay. Those delays are read through reflection into Glide's GifDrawable state, its
 * frame loader and its decoder. Both callbacks return false, so Glide still handles the result
 * itself.
 */
package com.tallelia.loan.activity.loans

import unnamed.LoanHomeFragment
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tallelia.loan.bean.HomePageRenderBean

class GifReadyListener(
    private val fragment: LoanHomeFragment,
    private val attributes: HomePageRenderBean.Attributes
) : RequestListener<GifDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // If a reflected field or method is not found, or the resource is null, the exception is
        // swallowed below, so the GIF still shows but runCreditCard is never scheduled.
        try {
            // 反射拿到 Glide 内部的 GifState
            val stateField = GifDrawable::class.java.getDeclaredField("state").apply {
                isAccessible = true
            }
            val gifState = stateField.get(resource)
            // 拿 frameLoader
            val gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
            val frameLoaderField = gifStateClass.getDeclaredField("frameLoader").apply {
                isAccessible = true
            }
            val frameLoader = frameLoaderField.get(gifState)
            // 拿 gifDecoder
            val gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
            val decoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder").apply {
                isAccessible = true
            }
            val gifDecoder = decoderField.get(frameLoader)
            // 调用 gifDecoder.getDelay(i) 获取 每帧延迟
            val getDelayMethod = GifDecoder::class.java.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
                .apply {
                    isAccessible = true
                }
            // A single loop makes the summed frame delays match the time the animation actually
            // runs.
            resource?.setLoopCount(1)
            val frameCount = resource?.frameCount!!

            // Delays are in milliseconds; for example, 10 frames of 100 ms give a 1000 ms wait.
            var totalDuration = 0
            for (i in 0 until frameCount) {
                val delay = getDelayMethod.invoke(gifDecoder, i) as Int
                totalDuration += delay
            }
            // If the binding or gifImage is null, for example after the view is destroyed, nothing
            // is posted.
            fragment.binding?.gifImage?.postDelayed({
                fragment.runCreditCard(attributes)
            }, totalDuration.toLong())

        } catch (e: Exception) {
            e.toString()
        }
        // Returning false lets Glide still deliver the drawable to its target.
        return false
    }
}
