package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.tallelia.loan.MyApp
import kotlin.system.exitProcess

/** Ends the app: after the privacy agreement is refused, on a second Back, after a crash. */
class PrivacyManager private constructor() {

    /** Finishes every activity of the app (its tasks). */
    fun clear() = finishTasks(MyApp.getAppContext())

    fun exitApp(context: Context) {
        finishTasks(context)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private fun finishTasks(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.appTasks.forEach { it.finishAndRemoveTask() }
    }

    companion object {
        val instance: PrivacyManager by lazy { PrivacyManager() }
    }
}
