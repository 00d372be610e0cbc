/*
 * Makes ciphers, from the given provider or from the platform's default one (provider null).
 */
package app.crypto

import javax.crypto.Cipher

fun interface CipherFactory {
    fun create(name: String, provider: String?): Cipher

    companion object {
        /** The platform's javax.crypto lookup. */
        @JvmField
        val DEFAULT = CipherFactory { name, provider -> if (provider == null) Cipher.getInstance(name) else Cipher.getInstance(name, provider) }
    }
}
