/*
 * The biometric prompt's answer for a screen, kind naming it: 16 the password-and-security screen
 * turning biometric login on with the token its authentication returned. A passed prompt keeps the
 * token (saved once the registration is confirmed) and registers this device's key; a failed or
 * cancelled one sets the switch back to whether a biometric token is stored.
 */
package app.callback

import app.cache.AppDataCache
import app.cache.SdkState
import app.password.PasswordAndSecurityFragment

class BiometricPromptCallback(val kind: Int, val target: Any?, val token: String) : ChangeListener {
    override fun onBiometricAuthSuccess() {
        val fragment = target as PasswordAndSecurityFragment
        fragment.passcode = token
        fragment.passwordAndSecurityViewModel.registerBiometric(SdkState.getDeviceId(fragment.requireContext()), fragment.rsaCipher.getPublicKey())
    }

    override fun onPasscodeAuth(errMessage: String) {
        val fragment = target as PasswordAndSecurityFragment
        if (fragment.isViewReady()) fragment.binding.toggleSwitch.isChecked = AppDataCache.getBiometricToken(fragment.requireActivity()).isNotEmpty()
    }
}
