/*
 * Gets the AES key stored under the alias held by the EntryProcessor in the Android keystore,
 * creating it on first use so later calls for the same alias return the same key. The smaller
 * kinds only return fixed prefixes for encrypted preference operations.
 */
package security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.KeyStore.SecretKeyEntry
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import core.EntryProcessor

// Kinds 0 to 10 supply log messages; any other kind loads or creates the AES key for the alias.
class EncryptedPrefsHelper(val sdk: EntryProcessor, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> "Core_EncryptedSharedPreferenceImpl getBoolean(): "
            1 -> "Core_EncryptedSharedPreferenceImpl getInt(): "
            2 -> "Core_EncryptedSharedPreferenceImpl getLong(): "
            3 -> "Core_EncryptedSharedPreferenceImpl getString(): "
            4 -> "Core_EncryptedSharedPreferenceImpl getStringSet(): "
            5 -> "Core_EncryptedSharedPreferenceImpl putBoolean(): "
            6 -> "Core_EncryptedSharedPreferenceImpl putFloat(): "
            7 -> "Core_EncryptedSharedPreferenceImpl putInt(): "
            8 -> "Core_EncryptedSharedPreferenceImpl putLong(): "
            9 -> "Core_EncryptedSharedPreferenceImpl putString(): "
            10 -> "Core_EncryptedSharedPreferenceImpl putStringSet(): "
            else -> {
                // The cast throws if alias is null or not a String.
                val alias = sdk.alias as String
                val instance = KeyStore.getInstance("AndroidKeyStore")
                var secretKey: SecretKey? = null
                // The keystore must be loaded before getEntry, and AndroidKeyStore takes no input
                // stream, hence null.
                instance.load(null)
                // getEntry returns null when the alias has no entry yet.
                val entry = instance.getEntry(alias, null)
                var secretKeyEntry = entry as? SecretKeyEntry
                // An entry of another type, such as a key pair, is treated the same as no entry.
                if (entry !is SecretKeyEntry) {
                    secretKeyEntry = null
                }
                if (secretKeyEntry != null) {
                    secretKey = secretKeyEntry.secretKey
                }
                // No usable key, so one is generated inside the keystore under this alias, and the
                // next lookup finds it there.
                if (secretKey == null) {
                    KeyGenerator.getInstance("AES", "AndroidKeyStore").apply {
                        // The key is for both encrypting and decrypting, in GCM mode with no
                        // padding, and needs no user authentication before use.
                        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                            alias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                        )
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setUserAuthenticationRequired(false)
                        init(keyGenParameterSpec.build())
                    }.generateKey()
                } else {
                    // Reusing the stored key keeps data encrypted earlier decryptable.
                    secretKey
                }
            }
        }
    }
}
