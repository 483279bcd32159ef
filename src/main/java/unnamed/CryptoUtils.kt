package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encrypted endpoints' payloads: AES/CBC/PKCS5Padding, ciphertext in Base64. Requests are
 * encrypted with the request key and IV, replies decrypted with the response ones; the keys are
 * the settings that ENCRYPT_KEY and DECRYPT_KEY name (hex), shared with the server.
 */
object CryptoUtils {
    const val ENCRYPT_KEY = "loan.crypto.request.key"
    const val DECRYPT_KEY = "loan.crypto.response.key"

    /** The key bytes of the setting [name] (ENCRYPT_KEY or DECRYPT_KEY). */
    @JvmStatic
    fun getKey(name: String): ByteArray = hex(LoanSettings.get(name))

    @JvmStatic
    fun encrypt(plain: String, key: ByteArray): String {
        val out = cipher(Cipher.ENCRYPT_MODE, key, "loan.crypto.request.iv").doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(out, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(data: String, key: ByteArray): String {
        val out = cipher(Cipher.DECRYPT_MODE, key, "loan.crypto.response.iv").doFinal(Base64.decode(data, Base64.NO_WRAP))
        return String(out, Charsets.UTF_8)
    }

    private fun cipher(mode: Int, key: ByteArray, ivSetting: String): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(hex(LoanSettings.get(ivSetting))))
        }

    private fun hex(s: String): ByteArray = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
