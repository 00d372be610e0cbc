/*
 * Watches password-flow results for a PasswordFragment, and existKlazz picks how each value is
 * read. Case 0 takes an authentication response. On the change-password path it submits the PIN;
 * otherwise it records the time and shows a bank error dialog. Case 1 takes an authentication
 * response and moves on to a new PasswordFragment for entering the new password. Any other case
 * takes a Boolean and shows a success toast when it is true. Each value is cast to the type its
 * case expects, so a value of the wrong type throws ClassCastException.
 */
package app.password

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.cache.AppDataCache
import app.cache.SdkState
import app.dispatch5.TaggedDispatcher
import app.kyc2.CallbackDispatcher
import app.model.PasswordType
import app.inapp2.InAppParser
import io.sentry.hints.i_2
import java.util.Date
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel

class PasswordObserver(private val fragment: PasswordFragment, private val existKlazz: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (existKlazz) {
            0 -> {
                (value as AuthenticationResponseModel).let {
                    with(fragment) {
                        // An empty auth code means authentication failed, and the user only gets
                        // the error dialog.
                        if (it.authCode.isNotEmpty()) {
                            authenticationRequest.authCode = it.authCode
                            if (isChangePassword) {
                                // When hashPassword is true in the SDK config, the value sent is
                                // i_2.T of the PIN text and the user id; otherwise it is the raw
                                // PIN text.
                                authenticationRequest.authValue =
                                    if (AppDataCache.config?.hashPassword == true) {
                                        i_2.T(binding.pinView.text.toString(), SdkState.userProfile.profileModel.userId)
                                    }
                                    else {
                                        binding.pinView.text.toString()
                                    }

                                // The fragment's callback goes with the request, so a failed submission can
                                // be retried.
                                viewModel.submitAuth(authenticationRequest, callback)
                            }
                            else {
                                // The timestamp is saved before the dialog opens. The dialog gets
                                // 180 and an empty message, while PasswordCallback passes i_2.k0()
                                // and the error text in the same positions.
                                AppDataCache.lastUpdated = Date()
                                showBankErrorDialog(true, CallbackDispatcher(this, 1), 180L, "")
                            }
                        }
                        else {
                            showErrorDialog()
                        }
                    }
                }
            }

            1 -> {
                (value as AuthenticationResponseModel).let {
                    with(fragment) {
                        if (it.authCode.isNotEmpty()) {
                            requestChangePassword.authCode = it.authCode
                            // The view model state is reset and the PIN cleared before navigating,
                            // so the old response and digits do not carry into the next screen.
                            viewModel.resetState()
                            binding.pinView.text?.clear()
                            hideKeyboard()
                            // The next screen reads these keys from its arguments: the NewPassword
                            // type, the change-password flag, the new password, and the request
                            // that now carries the auth code.
                            val bundle = Bundle().apply {
                                putSerializable("typePassword", PasswordType.NewPassword)
                                putBoolean("isChangePassword", isChangePassword)
                                putString("newPassword", newPassword)
                                putSerializable(
                                    "requestChangePassword", requestChangePassword
                                )
                            }
                            val destinationFragment = PasswordFragment().apply {
                                arguments = bundle
                            }
                            // replace plus addToBackStack lets back navigation return to this
                            // screen.
                            requireActivity().supportFragmentManager.commit {
                                replace(R.id.fragment_container_organization, destinationFragment)
                                addToBackStack("PasswordEnum.NewPassword")
                            }
                        }
                        else {
                            showErrorDialog()
                        }
                    }
                }
            }

            else -> {
                (value as Boolean).let {
                    // False is ignored, so nothing is shown when the change did not succeed.
                    if (it) {
                        InAppParser(9).apply {
                            showToast(
                                fragment.requireContext(),
                                (if (fragment.isChangePassword) i_2.c0(
                                    fragment.requireContext(),
                                    R.string.change_password_success,
                                    true
                                )
                                else i_2.c0(
                                    fragment.requireContext(),
                                    R.string.password_change_success,
                                    true
                                )),
                                callback = TaggedDispatcher(fragment, 28)
                            )
                        }
                    }
                }
            }
        }
    }
}
