/*
 * Keeps the biometric toggle in step with stored state whenever a dialog closes: every kind reads
 * AppDataCache.getBiometricToken and checks the switch only if that token is non-empty.
 * PasscodeSubmitCallback attaches kind 0 to its passcode retry dialog.
 */
package app.password

import android.content.DialogInterface
import app.cache.AppDataCache

class PasscodeDismissListener(
    private val fragment: PasswordAndSecurityFragment,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        val f = fragment

        when (kind) {
            0 -> {
                // sync the toggle with the stored biometric token
                val binding = f.binding
                binding.toggleSwitch.isChecked =
                    AppDataCache.getBiometricToken(f.requireActivity()).isNotEmpty()
            }
            else -> {
                // sync the toggle with the stored biometric token
                f.binding.toggleSwitch.isChecked =
                    AppDataCache.getBiometricToken(f.requireActivity()).isNotEmpty()
            }
        }
    }
}
