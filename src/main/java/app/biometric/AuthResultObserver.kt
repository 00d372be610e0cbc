/*
 * Reacts to the view model's LiveData according to flag. An authentication response starts a
 * biometric prompt with its token. A registration response stores its auth code and moves to
 * passcode input. A boolean success saves the token and opens payment authentication. The fragment
 * binds each instance to one stream in onCreateView.
 */
package app.biometric

import androidx.lifecycle.Observer

import app.cache.AppDataCache
import app.cache.RouterUtils
import app.dispatch.EditingHolder
import app.inapp2.InAppParser

import app.enums.PassCodeAction

import io.sentry.I0_2
import io.sentry.hints.i_2

import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.RegisterBiometricResponseModel

internal class AuthResultObserver(
    private val f: PassCodeFragment,
    private val flag: Int // 0 = authentication result, 1 = biometric registration result, else = success flag
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (flag) {
            0 -> {
                // A null response is ignored, and so is any response that arrives after the
                // binding has been cleared.
                val res = value as AuthenticationResponseModel?
                if (f.hasBinding() && res != null) {
                    if (res.token.isNotEmpty()) {
                        RouterUtils.showBiometricPrompt(
                            f.requireActivity(),
                            I0_2(2, f, res.token),
                            i_2.c0(f.requireContext(), R.string.cancel, true)
                        )
                    } else {
                        // An empty token shows an error dialog instead, and dismissing that dialog
                        // pops the back stack.
                        f.showErrorDialog("", dismissCallbackV2 = DialogDismissListener(f, 1))
                    }
                }
            }
            1 -> {
                val res = value as RegisterBiometricResponseModel
                if (res.authCode.isNotEmpty()) {
                    // The code is kept on the fragment's shared authRequest before the flow
                    // switches to passcode input.
                    f.authRequest.authCode = res.authCode
                    f.navigateToStep(PassCodeAction.InputPassCode, "")
                } else {
                    f.showErrorDialog(dismissCallbackV2 = DialogDismissListener(f, 2))
                }
            }
            else -> {
                val success = value as Boolean?
                if (f.hasBinding() && success!!) {
                    // Persists pendingMessage together with the cipher's current key, then
                    // confirms with a toast and opens payment authentication.
                    AppDataCache.saveToken(f.requireActivity(), f.pendingMessage, f.rsaCipher.getKey())
                    InAppParser(9).showToast(f.requireContext(), i_2.c0(f.requireContext(), R.string.result_action_button_authentication_success, true))
                    RouterUtils.showAuthenticationPayment(f.requireActivity(), EditingHolder(f, 1))
                }
            }
        }
    }
}
