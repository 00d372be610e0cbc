/*
 * Handles clicks for a PasswordFragment, and existKlazz picks the behaviour. Mode 0 hides the
 * keyboard and goes back. In the other mode, any screen except the current-password one toggles
 * PIN visibility and swaps the button label. On the current-password screen, the button clears the
 * change-password flag and requests an OTP.
 */
package app.password

import android.view.View
import app.model.PasswordType
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

class PasswordClickListener(private val fragment: PasswordFragment, private val existKlazz: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (existKlazz) {
            0 -> {
                with(fragment) {
                    hideKeyboard()
                    requireActivity().onBackPressed()
                }
            }

            else -> {
                with(fragment) {
                    log("onPress " + binding.buttonText.text)
                    if (passwordType != PasswordType.PasswordCurrent) {
                        // The button label doubles as the toggle state. It is compared with the
                        // localized string, so the label must only ever be set from these two
                        // resources.
                        if (binding.buttonText.text.toString() == i_2.c0(
                                requireContext(), R.string.enter_password_txt, true
                            )
                        ) {
                            binding.buttonText.text = i_2.c0(
                                requireContext(), R.string.forgot_your_password_txt, true
                            )
                            // The label changes to forgot_your_password_txt while the PIN is
                            // shown; the other branch reverses both.
                            binding.pinView.setPasswordHidden(false)
                        }
                        else {
                            binding.buttonText.text = i_2.c0(
                                requireContext(), R.string.enter_password_txt, true
                            )
                            binding.pinView.setPasswordHidden(true)
                        }
                    }

                    else {
                        // The flag is cleared before the OTP request. With it false,
                        // PasswordObserver case 0 shows the bank error dialog instead of
                        // submitting the PIN.
                        isChangePassword = false
                        hideKeyboard()
                        viewModel.requestOtp("OTP", null)
                    }
                }
            }
        }
    }
}
