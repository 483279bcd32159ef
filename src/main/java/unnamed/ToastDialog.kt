package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

/**
 * A short message in the middle of the screen, with an icon unless iconRes is -1. Callers call
 * cancel() right after show(), so cancel() lets the message run its time before it goes.
 */
class ToastDialog(private val context: Context) {
    private var toast: Toast? = null

    fun show(msg: String?, iconRes: Int) {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 32, 48, 32)
            background = GradientDrawable().apply { setColor(0xCC000000.toInt()); cornerRadius = 24f }
        }
        if (iconRes != -1) box.addView(ImageView(context).apply { setImageResource(iconRes) })
        box.addView(TextView(context).apply { text = msg; setTextColor(Color.WHITE) })
        toast = Toast(context).apply {
            view = box
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    fun cancel() {
        val shown = toast ?: return
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({ shown.cancel() }, SHORT_MILLIS)
    }

    private companion object {
        const val SHORT_MILLIS = 2000L
    }
}
