/*
 * Carries OTP-backed payment events back into ConfirmPaymentFragment, which it drives directly.
 * Loading changes, errors and biometric authentication results each turn into fragment calls. Any
 * fragment view is touched only while the fragment's binding is alive.
 */
package app.payment.confirm

import app.cache.AuthCallback
import app.cache.SdkState
import enums.ErrorCode
import event.BaseEvent
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

internal class OtpCallback(
    private val fragment: ConfirmPaymentFragment,
    private val variant: Int
) : BaseEvent, AuthCallback {

    override fun onLoadingChanged(status: Boolean) {
        // Every variant takes the same path, so the loading state reaches the fragment only while
        // its binding is alive.
        when (variant) {
            0 -> {
                if (fragment.isBindingAlive()) {
                    fragment.setLoading(status)
                }
            }
            else -> {
                if (fragment.isBindingAlive()) {
                    fragment.setLoading(status)
                }
            }
        }
    }

    override fun onError(error: BaseErrorModel) {
        when (variant) {
            0 -> {
                // Errors are dropped once SdkState.initialized is true. A wrong OTP is detected by
                // error code or by 'OTP INVALID' in the upper-cased message, so 'otp invalid'
                // matches and restarts bank payment with a zero timeout. Any other failure goes to
                // the result screen with its trace number.
                if (fragment.isBindingAlive() && !SdkState.initialized) {
                    if (
                        error.resCode != ErrorCode.OtpWrong.value
                        && error.resMessage.uppercase().contains("OTP INVALID").not()
                    ) {
                        fragment.navigateToResult(error.traceNumber, error.getErrorMessage)
                    } else {
                        val timeout = 0L
                        fragment.startBankPayment(timeout, error.getErrorMessage)
                    }
                }
            }

            else -> {
                if (fragment.isBindingAlive() && !SdkState.initialized) {
                    if (
                        error.resCode != ErrorCode.OtpWrong.value
                        && error.resMessage.uppercase().contains("OTP INVALID").not()
                    ) {
                        fragment.navigateToResult(error.traceNumber, error.getErrorMessage)
                    } else {
                        val timeout = 0L
                        fragment.startBankPayment(timeout, error.getErrorMessage)
                    }
                }
            }

        }

    }

    override fun onAuthenResult(result: AuthenResult, base64: String?, progress: String) {
        // Code 1 stores the base64 value as the auth value, then asks for authentication again.
        // Code 0 is ignored. Any other code shows the progress text if it is non-empty, and
        // otherwise the result's error message.
        when (result.code) {
            1 -> {
                fragment.authRequest.authValue = base64 ?: ""
                fragment.requestAuthentication(fragment)
            }

            0 -> {
                // ignore
            }

            else -> {
                if (progress.isNotEmpty()) {
                    fragment.showResult(progress)
                } else {
                    fragment.showResult(result.errorMessage)
                }
            }
        }
    }
}
