/*
 * Passes loading state to a PasswordFragment and turns error responses into one of three UI
 * reactions. run (the toast's close) pops back to the password & security screen. On errors, the
 * change-password check comes first, so i_2.s0 is only consulted outside that flow.
 */
package app.password

import event.BaseEvent
import app.kyc2.CallbackDispatcher
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class PasswordCallback(private val fragment: PasswordFragment) : BaseEvent, Runnable {
    override fun setLoading(isLoading: Boolean) {
        fragment.setLoading(isLoading)
    }

    override fun onErrorResponse(error: BaseErrorModel) {
        with(fragment) {
            // In change-password mode the user stays on the screen: the keyboard comes back, the
            // PIN is cleared and the error shows in the title.
            if (isChangePassword) {
                showKeyboard()
                binding.pinView.text?.clear()
                binding.titleText.text = error.getErrorMessage
            }

            else if (i_2.s0(error)) {
                val getErrorMessage = error.getErrorMessage
                // The value from i_2.k0() fills the position where PasswordObserver passes 180.
                val countdownSeconds = i_2.k0()
                showBankErrorDialog(
                    true, CallbackDispatcher(this, 1), countdownSeconds, getErrorMessage
                )
            }

            else {
                hideKeyboard()
                showErrorDialog(error.getErrorMessage)
            }
        }
    }

    override fun run() {
        fragment.requireActivity().supportFragmentManager.popBackStack("passwordAndSecurityFragment", 0)
    }
}
