/*
 * Handles OTP and authentication results for a PaymentFragment. mode 0 is used for resend and only
 * shows an error dialog. Mode 2, used after OTP submit, decides between re-prompting and failing.
 */
package app.payment

import app.cache.AuthCallback
import app.cache.SdkState
import enums.ErrorCode
import event.BaseEvent
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

    class OtpCallback(
        val owner: PaymentFragment,
        val mode: Int,
    ) : BaseEvent, AuthCallback {
        override fun onAuthenResult(
            result: AuthenResult,
            label: String?,
            value: String,
        ) {
            // Code 1 sends the label into authRequest and authenticates with a PassCodeCallback.
            // Code 0 is ignored. Any other code shows value if it is non-empty, otherwise the
            // result's error message.
            if (result.code == 1) {
                owner.authRequest.authValue = label ?: ""
                owner.paymentViewModel!!.authenticate(owner.authRequest, PassCodeCallback(owner))
            } else if (result.code != 0) {
                if (value.isNotEmpty()) {
                    owner.showResult(value)
                } else {
                    owner.showResult(result.errorMessage)
                }
            }
        }

        override fun onError(model: BaseErrorModel) {
            val fragment = owner
            when (mode) {
                0 -> {
                    if (fragment.isCardValid) {
                        fragment.showErrorDialog(model.getErrorMessage)
                    }
                }
                else -> {
            // Nothing is shown while the card is invalid or debugLogging is on. A wrong OTP,
            // matched by code or by message, restarts through startPaymentWithDefaults with 0L and
            // the message. Any other error shows a failure dialog and returns.
            if (!fragment.isCardValid || SdkState.debugLogging) return
            val message =
                if (model.resCode == ErrorCode.OtpWrong.value ||
                    model.resMessage.uppercase().contains("OTP INVALID")
                ) {
                    model.getErrorMessage
                } else {
                    fragment.showFailureDialog("", model.getErrorMessage)
                    return
                }
            fragment.startPaymentWithDefaults(0L, message)
                }
            }
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            val fragment = owner
            if (fragment.isCardValid) {
                fragment.setLoading(isLoading)
            }
        }

    }
