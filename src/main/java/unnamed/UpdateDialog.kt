/*
 * Shows an update offer built in code and, on request, downloads the APK with the app's shared
 * HTTP client into a cache file, then passes it to ApkInstaller. Network callbacks arrive on
 * OkHttp's threads, so every view change and listener call is posted to the main looper through
 * one Handler. The views created in onCreate are reused by download and failed. The buttons are
 * hidden during a download and come back with an error text when it fails, so the user can retry.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tallelia.loan.MyApp
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Offers the server's newer version: "later" closes it (the listener gets 0), "update" downloads
 * the APK with its progress shown and the buttons hidden, then hands it to the installer (the
 * listener gets 1).
 */
class UpdateDialog(
    private val activity: Activity,
    context: Context,
    private val apkUrl: String,
    private val version: String?,
    private val description: String?
) : Dialog(context) {

    fun interface ResultListener {
        fun onResult(result: Any?)
    }

    private var listener: ResultListener? = null
    private val main = Handler(Looper.getMainLooper())
    private lateinit var progressText: TextView
    private lateinit var buttons: LinearLayout

    fun setListener(listener: ResultListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable, so back presses and outside taps leave it open. It closes only through
        // the later button or a finished download.
        setCancelable(false)
        val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        box.addView(TextView(context).apply { text = "发现新版本 " + (version ?: ""); textSize = 18f; gravity = Gravity.CENTER })
        box.addView(TextView(context).apply { text = description ?: "" })
        progressText = TextView(context)
        box.addView(progressText)
        buttons = LinearLayout(context).apply { gravity = Gravity.END }
        buttons.addView(Button(context).apply {
            text = "暂不更新"
            setOnClickListener { dismiss(); listener?.onResult(0) }
        })
        buttons.addView(Button(context).apply { text = "立即更新"; setOnClickListener { download() } })
        box.addView(buttons)
        setContentView(box)
    }

    private fun download() {
        buttons.visibility = View.GONE
        progressText.text = "0%"
        // Falls back to the internal cache when there is no external cache dir. The same app.apk
        // is overwritten on each attempt.
        val dir = File(activity.externalCacheDir ?: activity.cacheDir, "download").apply { mkdirs() }
        val apk = File(dir, "app.apk")
        MyApp.getClient().newCall(Request.Builder().url(apkUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { failed() }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = it.body
                        // A non-2xx status or a missing body is turned into an IOException, so it
                        // takes the same failed() path as a network error.
                        if (!it.isSuccessful || body == null) throw IOException("HTTP " + it.code)
                        val total = body.contentLength()
                        var done = 0L
                        body.byteStream().use { input ->
                            apk.outputStream().use { out ->
                                val buf = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    out.write(buf, 0, n)
                                    done += n
                                    // Multiplying before dividing keeps integer math from
                                    // truncating: 4096 of 8192 bytes gives 4096*100/8192 = 50%,
                                    // where dividing first would give 0. An unknown length
                                    // (contentLength -1) posts no updates, and the text stays at
                                    // 0%.
                                    if (total > 0) main.post { progressText.text = "${done * 100 / total}%" }
                                }
                            }
                        }
                    }
                    // Posted only after both streams are closed, so the installer gets the
                    // complete file.
                    main.post {
                        dismiss()
                        ApkInstaller.install(apk, activity)
                        listener?.onResult(1)
                    }
                } catch (e: IOException) {
                    main.post { failed() }
                }
            }
        })
    }

    private fun failed() {
        progressText.text = "下载失败，请重试"
        buttons.visibility = View.VISIBLE
    }
}
