/*
 * Builds the androidx BiometricPrompt and PromptInfo for biometric login, routing success results
 * and error codes to caller lambdas. Prompts accept only strong biometrics and ask for no extra
 * confirmation tap.
 */
package app.biometric2

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Helper functions for creating biometric prompts and prompt info objects.
 */
internal object BiometricUtils {
    /**
     * Evaluated once on first use. Restricting prompts to BIOMETRIC_STRONG is what allows a
     * CryptoObject to be passed to authenticate.
     */
    @JvmField internal val promptInfoLazy = lazy { BiometricManager.Authenticators.BIOMETRIC_STRONG }

    /** Whether the device can authenticate with (weak or strong) biometrics now. */
    @JvmStatic
    fun canAuthenticate(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Creates a new BiometricPrompt with callback.
     *
     * @param activity Host activity.
     * @param onSuccess Callback on success.
     * @param onError Callback on error.
     * @return New BiometricPrompt.
     */
    fun createBiometricPrompt(
        activity: FragmentActivity,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onError: (Int) -> Unit
    ): BiometricPrompt {
        // Callbacks are dispatched on the main thread, so onSuccess and onError may touch the UI
        // directly.
        val mainExecutor = ContextCompat.getMainExecutor(activity)
        // Only final errors and success are forwarded. A single rejected attempt is not reported,
        // and the prompt keeps waiting.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onError(errorCode)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onSuccess(result)
            }
        }
        return BiometricPrompt(activity, mainExecutor, callback)
    }

    /**
     * Builds a PromptInfo object with supplied text elements.
     *
     * @param title Prompt title.
     * @param subtitle Prompt subtitle.
     * @param negativeButtonText Cancel button text.
     * @param description Description text.
     * @return PromptInfo instance.
     */
    fun createPromptInfo(
        title: String,
        subtitle: String,
        negativeButtonText: String,
        description: String
    ) = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setConfirmationRequired(false)
        .setNegativeButtonText(negativeButtonText)
        .setDescription(description)
        .setAllowedAuthenticators(promptInfoLazy.value)
        .build()
}
