/*
 * Installs itself as the process-wide uncaught-exception handler; on a crash it shows an error
 * toast on a new looper thread, posts the stack trace and device details as JSON through
 * OkHttpUtils, waits three seconds, clears PrivacyManager and kills the process. init must run
 * before any crash, because reportError and the toast thread dereference context with !!.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import com.tallelia.loan.R2
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject

class CrashHandler : Thread.UncaughtExceptionHandler {
    // 上下文对象
    private var context: Context? = null

    // UncaughtException处理类
    private val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        // Captured at construction, before init installs this instance, so it holds the previously
        // installed handler rather than this one.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    /**
     * 上报异常
     */
    private fun reportError(e: Throwable) {
        try {
            // No report is sent when ToolUtils.checkProxy returns true; a null context throws here
            // and is swallowed by the catch below.
            if (ToolUtils.checkProxy(context!!)) return
            val param = JSONObject()
            val mmkv = MMKV.defaultMMKV()
            param.put("os", 2)
            param.put("os_version", Build.VERSION.RELEASE)
            param.put("model", Build.MODEL)
            param.put("proj_id", 1)
            param.put("dev_id", mmkv.decodeString("OAID", ""))
            param.put("error_msg", stackTraceToString(e))
            param.put("traceId", mmkv.decodeString("USER_ID", ""))
            OkHttpUtils.postString()
                .url("https://report.example/v2/burypoint-server/bury/v2/error")
                .content(param.toString()).mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
                .build().execute(CrashReportCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closing the PrintWriter flushes the printed trace, causes included, into the StringWriter
     * before it is read.
     */
    private fun stackTraceToString(e: Throwable): String {
        val writer = StringWriter()
        val printer = PrintWriter(writer)
        e.printStackTrace(printer)
        printer.close()
        return writer.toString()
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     */
    private fun handleException(e: Throwable?): Boolean {
        if (e == null) {
            return false
        }
        try {
            // The toast needs a Looper, so it runs on its own thread that prepares one; the try
            // only guards starting the thread.
            Thread {
                val self = this
                Looper.prepare()
                val toast = ToastDialog(self.context!!)
                toast.show("很抱歉，程序出现异常，即将退出.", R2.Mipmap.iv_error)
                toast.cancel()
                Looper.loop()
            }.start()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // 上报到后台
        reportError(e)
        // Any non-null throwable counts as handled, so uncaughtException takes its exit branch.
        return true
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        this.context = context

        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        stackTraceToString(ex)
        if (!handleException(ex) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex)
        } else {
            // 缓冲3秒 系统退出
            SystemClock.sleep(3000)
            // The three-second pause before this gives the toast and the queued report time to run
            // before the process is killed.
            PrivacyManager.instance
                .clear()
            // 退出程序
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }

    companion object {

        private var crashHandler: CrashHandler? = null

        /**
         * The lock makes concurrent first calls share one instance.
         */
        @get:Synchronized
        val instance: CrashHandler
            get() {
                if (crashHandler == null) {
                    crashHandler = CrashHandler()
                }
                return crashHandler as CrashHandler
            }
    }
}
