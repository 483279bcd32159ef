package unnamed

import com.tencent.mmkv.MMKV

/** The stored login: cleared on logout, account deletion and an expired token (status 11/12/13). */
object LoginHelper {
    @JvmStatic
    fun logout(kv: MMKV) {
        for (key in arrayOf("TOKEN", "USER_ID", "USER_MOBILE", "USER_CHANNEL", "USER_NAME", "USER_ID_CARD")) {
            kv.removeValueForKey(key)
        }
        kv.encode("LOGIN_STATUS", false)
    }
}
