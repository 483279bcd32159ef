package unnamed

import java.text.SimpleDateFormat
import java.util.Date

/** Millisecond times as text, by default "yyyy-MM-dd HH:mm:ss", in the device's zone. */
object DateFormatter {
    @JvmStatic
    @JvmOverloads
    fun format(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern).format(Date(time))

    /** The millisecond time that format wrote as text with the same pattern. */
    @JvmStatic
    @JvmOverloads
    fun parse(text: String, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long = SimpleDateFormat(pattern).parse(text)!!.time
}
