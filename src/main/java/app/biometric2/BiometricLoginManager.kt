/*
 * Runs biometric login in two directions. encryptAndAuthenticate unlocks a fresh encryption cipher
 * with a biometric and stores the given credentials. decryptAndAuthenticate builds a decryption
 * cipher from the stored IV, unlocks it and restores the credentials. The stored form is
 * credentials JSON, then Base64, then ciphertext, kept under refKey by BiometricKeyStore. Both
 * paths end in onCredentialsReady, prompt errors go to onError, and setup failures surface as the
 * custom exceptions thrown here.
 */
package app.biometric2

import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import androidx.biometric.BiometricPrompt
import com.google.gson.Gson
import com.lantavel.MainActivity

/**
 * Coordinates biometric encryption, decryption, and prompt lifecycle.
 *
 * @param activity Host activity for prompts.
 * @param promptTitle Prompt title text.
 * @param promptSubtitle Prompt subtitle text.
 * @param negativeButtonText Cancel button text.
 * @param description Prompt description.
 * @param credentials Credentials to encrypt.
 * @param refKey Storage reference key.
 * @param onError Callback for error code.
 * @param onCredentialsReady Callback with the credentials.
 */
class BiometricLoginManager(
    private val activity: MainActivity,
    private val promptTitle: String,
    private val promptSubtitle: String,
    private val negativeButtonText: String,
    private val description: String,
    private val credentials: BiometricCredentials,
    private val refKey: String,
    private val onError: (Int) -> Unit,
    private val onCredentialsReady: (String, String) -> Unit
) {
    /**
     * Created on first use and shared by every call on this manager.
     */
    private val keyManagerLazy = lazy { BiometricKeyStore() }

    /**
     * Forwards prompt error codes to onError, except for the ignored ones.
     */
    private fun promptErrorHandler(code: Int) {
        // Codes in this list end the prompt silently. For example, code 7 reaches onError while
        // code 10 does not.
        val ignoredCodes = arrayOf(3, 5, 8, 10, 13)
        if (code !in ignoredCodes) {
            onError(code)
        }
    }

    /**
     * Loads encrypted credential data from shared preferences.
     *
     * @return Encrypted credential wrapper or null.
     */
    fun loadEncryptedCredentials(): CiphertextWrapper? {
        // Returns null when nothing is stored under refKey.
        return getKeyManager().loadCiphertext(activity, refKey)
    }

    /**
     * Returns the lazily created biometric key store helper.
     */
    fun getKeyManager(): BiometricKeyStore {
        return keyManagerLazy.value
    }

    /**
     * Removes stored credentials.
     */
    fun clearStoredCredentials() {
        try {
            getKeyManager().removeCiphertext(activity, refKey)
        } catch (e: Exception) {
            throw FailedToRemoveBiometric()
        }
    }

    /**
     * Decrypts the stored credentials with the authenticated cipher and passes them on.
     */
    private fun decryptAndStoreLoginInformation(result: BiometricPrompt.AuthenticationResult) {
        try {
            // If the result has no crypto object or cipher, the block is skipped and
            // onCredentialsReady is not called.
            result.cryptoObject?.cipher?.let { cipher ->
                val ciphertext = loadEncryptedCredentials()?.ciphertext ?: throw NoDataStoreInStorageToDecrypt()
                // The decrypted text is the Base64 form of the JSON, because the encrypt path
                // Base64-encodes before encrypting.
                val decrypted = getKeyManager().decryptString(ciphertext, cipher)
                val json = try {
                    String(Base64.decode(decrypted, Base64.DEFAULT), Charsets.UTF_8)
                } catch (e: Exception) {
                    throw CannotDecodeBase64()
                }
                val stored = Gson().fromJson(json, BiometricCredentials::class.java)
                onCredentialsReady(stored.phoneNumber, stored.pin)
            }
        } catch (e: Exception) {
            // Every failure, including the missing-ciphertext and decode exceptions, is rethrown
            // as FailedToDecryptCipher. This runs inside the prompt callback, so
            // decryptAndAuthenticate does not catch it.
            throw FailedToDecryptCipher()
        }
    }

    /**
     * Encrypts the credentials with the authenticated cipher, stores them and passes them on.
     */
    private fun encryptAndStoreLoginInformation(result: BiometricPrompt.AuthenticationResult) {
        try {
            result.cryptoObject?.cipher?.let { cipher ->
                val km = getKeyManager()
                val json = Gson().toJson(credentials)
                val encoded = try {
                    Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                } catch (e: Exception) {
                    throw CannotEncodeBase64()
                }
                // The wrapper takes the IV that the cipher generated, which decryption later needs
                // to rebuild its cipher.
                val ciphertextWrapper = km.encryptString(encoded, cipher)
                getKeyManager().saveCiphertext(ciphertextWrapper, activity, refKey)
                // Passes the in-memory credentials rather than reading back what was stored.
                onCredentialsReady(credentials.phoneNumber, credentials.pin)
            }
        } catch (e: Exception) {
            throw FailedToEncryptCipher()
        }
    }

    /**
     * Prompts biometric authentication and decrypts saved credentials.
     */
    fun decryptAndAuthenticate() {
        // With no stored ciphertext there is nothing to unlock: the caller gets code 408.
        loadEncryptedCredentials() ?: throw NoDataStoreInStorageToDecrypt()
        try {
            // authenticate returns once the prompt is shown, so only setup errors reach the catch
            // below.
            activity.also { a ->
                loadEncryptedCredentials()?.let { ew ->
                    getKeyManager().let { km ->
                        val cipher = km.getDecryptionCipher(ew.initializationVector)
                        // The decryption cipher is initialized with the stored IV before the
                        // prompt, and the biometric unlocks it through the CryptoObject.
                        BiometricUtils.createBiometricPrompt(a,
                                ::decryptAndStoreLoginInformation,
                                ::promptErrorHandler
                        ).authenticate(
                            BiometricUtils.createPromptInfo(
                                    title = promptTitle,
                                    subtitle = promptSubtitle,
                                    negativeButtonText = negativeButtonText,
                                    description = description
                            ),
                            BiometricPrompt.CryptoObject(cipher)
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            when(ex) {
                is KeyPermanentlyInvalidatedException -> {
                    // getDecryptionCipher has already deleted the key, so the ciphertext it
                    // protected is removed too, and the next decrypt call finds nothing.
                    getKeyManager().removeCiphertext(activity, refKey)
                    throw BiometricKeyIsPermanentlyInvalid()
                }
                else -> {
                    throw FailedToShowDecryptBiometricPopup()
                }
            }
        }
    }

    /**
     * Prompts biometric authentication and encrypts new credentials.
     */
    fun encryptAndAuthenticate() {
        try {
            activity.also { a ->
                if (BiometricUtils.canAuthenticate(a)) {
                    getKeyManager()
                        .also { km ->
                            val cipher = km.getCipherWithRetry(0)
                            BiometricUtils.createBiometricPrompt(a,
                                    ::encryptAndStoreLoginInformation,
                                    ::promptErrorHandler
                            ).authenticate(
                                BiometricUtils.createPromptInfo(
                                        title = promptTitle,
                                        subtitle = promptSubtitle,
                                        negativeButtonText = negativeButtonText,
                                        description = description
                                ),
                                BiometricPrompt.CryptoObject(cipher)
                            )
                        }
                }
            }
        } catch (ex: Exception) {
            // Every setup failure, including an invalidated key after the retries, becomes
            // FailedToShowEncryptBiometricPopup.
            throw FailedToShowEncryptBiometricPopup()
        }
    }
}
