/*
 * Encrypts bytes with AES in CBC mode, using a new Cipher on each call. The key length picks the
 * AES variant and the IV must be 16 bytes. Any failure is logged under the CryptoUtil tag and
 * gives null.
 */
package crypto

import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.LogLevel
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES/CBC with PKCS7 padding under [key] and [iv] (the EasyDens request channel); null if it fails (logged). */
fun ByteArray.encryptWith(key: ByteArray, logger: LogRepository, iv: ByteArray): ByteArray? = try {
    Cipher.getInstance("AES/CBC/PKCS7PADDING").run {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        doFinal(this@encryptWith)
    }
} catch (e: Exception) {
    logger.log("Failed to encrypt bytes with error: $e", LogLevel.error, "CryptoUtil")
    null
}
