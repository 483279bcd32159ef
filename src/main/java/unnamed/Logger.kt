/*
 * Sends messages to android.util.Log under a fixed tag or a Tagged one chosen per call; one shared
 * enabled flag, set by setDebug, silences both paths.
 */
package unnamed

import android.util.Log

/** The app's log: android.util.Log, silent once setDebug(false) has run. */
object Logger {
    private const val TAG = "Loan"
    private var enabled = true

    @JvmStatic
    fun setDebug(debug: Boolean) {
        enabled = debug
    }

    @JvmStatic
    fun log(priority: Int, msg: String?) {
        // A null msg is printed as "null" through toString.
        if (enabled) Log.println(priority, TAG, msg.toString())
    }

    @JvmStatic
    fun debug(msg: String?) = log(Log.DEBUG, msg)

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun e(msg: String?) {
            if (enabled) Log.e(tag, msg.toString())
        }
    }
}
