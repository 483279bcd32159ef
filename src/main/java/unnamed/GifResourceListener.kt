/*
 * Glide listener that plays a GIF once and then swaps it for the credit-line layout and continues
 * rendering the home page. On readiness it adds up all frame delays taken from Glide's decoder and
 * posts the finishing step on the GIF view after that many milliseconds. If the delays cannot be
 * read, it prints the stack trace and posts the finishing step without a delay. The finishing step
 * hides gifImage, shows creditLineLayout and then calls HomeFragment.renderComponent with the
 * stored render bean, match bean and index.
 */
package unnamed

import android.view.View
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.UserSmartMatchBean

class GifResourceListener(
    private val fragment: HomeFragment,
    private val renderBean: HomePageRenderBean,
    private val smartMatchBean: UserSmartMatchBean,
    private val index: Int
) : RequestListener<GifDrawable> {
    /**
     * False keeps Glide's own failure handling; no finishing step is posted, so rendering does not
     * continue from here.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        try {
            // The decoder is reached through the private fields state, frameLoader and gifDecoder;
            // if any lookup fails, the GIF is finished at once without waiting for its frames.
            val gifStateField = GifDrawable::class.java.getDeclaredField("state")
            gifStateField.isAccessible = true
            val gifStateAField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState").getDeclaredField("frameLoader")
            gifStateAField.isAccessible = true
            val gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder")
            gifFrameLoaderField.isAccessible = true
            val gifDecoder = gifFrameLoaderField[gifStateAField[gifStateField[resource]]]
            val getDelayMethod = GifDecoder::class.java.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
            getDelayMethod.isAccessible = true
            // A single loop keeps the animation's length close to the delay total computed below.
            resource.setLoopCount(1)
            // Example: frames with delays of 50, 50 and 200 ms give dura 300, so the finish is
            // posted 300 ms later.
            var dura = 0
            val frameCount = resource.frameCount
            for (i in 0 until frameCount) {
                dura += getDelayMethod.invoke(gifDecoder, i) as Int
            }
            // A null binding or view means nothing is scheduled and the GIF stays on screen.
            HomeFragment.getBinding(fragment)?.gifImage?.postDelayed({
                finishGifPlayback(fragment, renderBean, smartMatchBean, index)
            }, dura.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            HomeFragment.getBinding(fragment)?.gifImage?.post {
                finishGifPlayback(fragment, renderBean, smartMatchBean, index)
            }
        }
        // False lets Glide place the drawable on its target, so playback starts normally.
        return false
    }

    companion object {
        private fun finishGifPlayback(
            fragment: HomeFragment,
            renderBean: HomePageRenderBean,
            smartMatchBean: UserSmartMatchBean,
            index: Int
        ) {
            try {
                // The try block keeps a failure while changing visibility from stopping the
                // renderComponent call below.
                HomeFragment.getBinding(fragment)?.gifImage?.visibility = View.GONE
                HomeFragment.getBinding(fragment)?.creditLineLayout?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            HomeFragment.renderComponent(fragment, renderBean, smartMatchBean, index)
        }
    }
}
