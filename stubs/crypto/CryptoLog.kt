/*
 * Stands in for the key-store encryption helper's logging (outside code, not served): the crypto
 * logger (an SLF4J logger named "Crypto"), the lazy messages it writes for each encryption and
 * decryption, and the encrypted data (the IV followed by the ciphertext and its tag).
 */
package crypto

import org.slf4j.LoggerFactory

object CryptoLog {
    private val logger = LoggerFactory.getLogger("Crypto")

    @JvmStatic
    fun debug(message: () -> Any?) {
        if (logger.isDebugEnabled) logger.debug(message()?.toString())
    }
}

/** A lazy crypto log message. */
interface CryptoMessage : () -> Any?

/** kind 1: about to decrypt the bytes. */
class DecryptLogLine(private val bytes: ByteArray, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "decrypting ${bytes.size} bytes"
}

/** kind 0: the plaintext was encrypted into the ciphertext. */
class EncryptLogLine(private val kind: Int, private val plain: ByteArray, private val cipherText: ByteArray) : () -> Any? {
    override fun invoke(): Any? = "encrypted ${plain.size} bytes into ${cipherText.size} bytes"
}

class EncryptedData(val cipherText: ByteArray)
