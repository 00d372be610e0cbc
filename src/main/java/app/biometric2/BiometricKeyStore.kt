/*
 * Owns one AES-GCM key in the Android keystore under a fixed alias. It hands out ciphers
 * initialized with that key and keeps each resulting CiphertextWrapper as JSON in the
 * biometric_prefs preferences file. Callers get a cipher here, have the user unlock it through a
 * biometric prompt, and only then call encryptString or decryptString. An invalidated key is
 * deleted, so the next request generates a new one.
 */
package app.biometric2

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Every method below reads, generates or deletes this same alias, so deleting it affects all
 * stored ciphertext.
 */
private const val KEY_ALIAS = "biometric_encryption_key"

/**
 * Provides crypto operations and storage of the encrypted credentials for biometric login.
 */
class BiometricKeyStore {

    /**
     * Encrypts a string using the provided cipher.
     *
     * @param plaintext Text to encrypt.
     * @param cipher Initialized crypto cipher.
     * @return CiphertextWrapper with ciphertext and IV.
     */
    fun encryptString(plaintext: String, cipher: Cipher): CiphertextWrapper {
        // doFinal appends the GCM authentication tag to the output. cipher.iv is the IV the
        // provider chose at init, and it must be kept with the ciphertext.
        val ct = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
        return CiphertextWrapper(ct, cipher.iv)
    }

    /**
     * Decrypts the ciphertext using the provided cipher.
     *
     * @param ciphertext Encrypted bytes.
     * @param cipher Initialized crypto cipher.
     * @return Decrypted text.
     */
    fun decryptString(ciphertext: ByteArray, cipher: Cipher): String {
        // doFinal also checks the GCM tag and throws if the ciphertext or IV does not match.
        return String(cipher.doFinal(ciphertext), Charset.forName("UTF-8"))
    }

    /**
     * Saves a CiphertextWrapper to shared preferences as JSON.
     *
     * @param ciphertextWrapper Wrapper containing ciphertext and IV.
     * @param context Host activity for SharedPreferences access.
     * @param prefKey Preference storage key.
     */
    fun saveCiphertext(ciphertextWrapper: CiphertextWrapper, context: FragmentActivity, prefKey: String) {
        // Gson writes both byte arrays as JSON number arrays, and apply writes the preference
        // asynchronously.
        Gson().toJson(ciphertextWrapper).run {
            context.getSharedPreferences(
                "biometric_prefs", 0
            ).edit().putString(prefKey, this).apply()
        }
    }

    /**
     * Reads a CiphertextWrapper from shared preferences.
     *
     * @param context Context for SharedPreferences access.
     * @param prefKey Preference storage key.
     * @return Stored wrapper or null.
     */
    fun loadCiphertext(context: Context, prefKey: String): CiphertextWrapper? {
        val json = context.getSharedPreferences("biometric_prefs", 0).getString(prefKey, null)
        // A missing key yields null from getString, and Gson returns null for null input, so the
        // method returns null when nothing was saved.
        return Gson().fromJson(json, CiphertextWrapper::class.java)
    }

    /**
     * Removes a stored CiphertextWrapper from shared preferences.
     *
     * @param context Context for SharedPreferences access.
     * @param prefKey Preference storage key.
     */
    fun removeCiphertext(context: Context, prefKey: String) {
        context.getSharedPreferences("biometric_prefs", 0).edit().remove(prefKey).apply()
    }

    /**
     * Retrieves an encryption cipher, retrying with a new key if permanently invalid.
     *
     * @throws KeyPermanentlyInvalidatedException after retry limit.
     */
    @Throws(KeyPermanentlyInvalidatedException::class)
    fun getCipherWithRetry(attempt: Int): Cipher =
        try {
            Cipher.getInstance("AES/GCM/NoPadding").apply {
                // The cipher is initialized for encryption with no IV given, so the provider
                // generates one. The key is generated here if the alias is empty.
                init(1, getOrCreateKey())
            }
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Attempts 0 to 3 delete the key and retry, and attempt 4 throws, giving at most five
            // tries.
            if (attempt > 3) throw KeyPermanentlyInvalidatedException()
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                // Deleting the alias makes getOrCreateKey generate a new key. Data encrypted with
                // the old key can then no longer be decrypted.
                deleteEntry(KEY_ALIAS)
            }
            getCipherWithRetry(attempt + 1)
        }

    /**
     * Retrieves a decryption cipher for the given IV. If the key is permanently invalid,
     * it is deleted and the exception is thrown again.
     *
     * @throws KeyPermanentlyInvalidatedException if the key was invalidated.
     */
    @Throws(KeyPermanentlyInvalidatedException::class)
    fun getDecryptionCipher(initializationVector: ByteArray): Cipher =
        try {
            Cipher.getInstance("AES/GCM/NoPadding").apply {
                // The 128-bit tag length and the IV must match what encryption used, or the tag
                // check fails.
                init(2, getOrCreateKey(), GCMParameterSpec(128, initializationVector))
            }
        } catch (e: KeyPermanentlyInvalidatedException) {
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                // The key is removed before rethrowing, so the next encryption request starts with
                // a fresh key.
                deleteEntry(KEY_ALIAS)
            }
            throw KeyPermanentlyInvalidatedException()
        }

    /**
     * Retrieves or generates an AES-GCM key for biometric encryption in the keystore.
     *
     * @return Secret key.
     */
    fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
        val existing = keyStore.getKey(KEY_ALIAS, null)
        if (existing != null) return existing as SecretKey

        val paramsBuilder = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setKeySize(256)
            // The key can be used only after user authentication, which is why the ciphers go
            // through a biometric CryptoObject. Such keys can also become permanently invalidated,
            // the case both cipher methods handle.
            setUserAuthenticationRequired(true)
        }
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        ).apply {
            init(paramsBuilder.build())
        }
        return keyGenerator.generateKey()
    }
}
