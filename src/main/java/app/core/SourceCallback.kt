/*
 * Connects source-selection and API events to ConfirmPaymentFragment. API errors are routed to the
 * fee dialog, the passcode prompt or the result screen, and a chosen source refreshes the confirm
 * details. onStart opens the bank-linking flow through the fragment's sourceLauncher.
 */
package app.core

import app.cache.SdkState
import app.cardinput.SourceCallback as CardInputSourceCallback
import enums.ActionType
import app.enums.PassCodeAction
import event.BaseEvent
import io.sentry.hints.i_2
import java.util.Date
import passcode.log
import passcode.openPaymentFlow
import passcode.setLoading
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class SourceCallback(val fragment: ConfirmPaymentFragment) : CardInputSourceCallback, BaseEvent {

    override fun onComplete() {}

    override fun onApiError(error: BaseErrorModel) {
        // Errors are dropped when the views are gone or SdkState.initialized is true.
        if (fragment.isBindingReady() && !SdkState.initialized) {
            when {
                i_2.s0(error) -> {
                    // Seconds left of the 180 s OTP window
                    val elapsed = Date().time - (SdkState.lastUpdated?.time ?: 0L)
                    // Example: lastUpdated 200 s ago gives 180 - 200 = -20, which is clamped to 0.
                    // A null lastUpdated makes elapsed the full epoch time, which also clamps to
                    // 0.
                    val remaining = 180L - (elapsed / 1000)
                    val countdown = if (remaining < 0) 0L else remaining
                    fragment.showFeeDialog(countdown, error.getErrorMessage)
                }
                i_2.t0(error) -> {
                    fragment.showErrorDialog(PassCodeAction.InputPassCode, error.getErrorMessage)
                }
                else -> {
                    fragment.showResultScreen(error.getErrorMessage)
                }
            }
        }
    }

    override fun onSourceLoaded(sourceModel: SourceResponseModel) {
        fragment.log("select SOF {id: ${sourceModel.id}, bankID: ${sourceModel.bankId}}")
        // The source is stored before populateConfirmInfo and updateConfirmButton run, since both
        // are called after it and expect the new selection.
        fragment.selectedSource = sourceModel
        fragment.populateConfirmInfo()
        fragment.updateConfirmButton()
    }

    override fun setBackgroundState(visible: Boolean) {
        if (fragment.isBindingReady()) {
            fragment.setLoading(visible)
        }
    }

    override fun onStart() {
        // Opens the flow with 11 and the LinkBankFromTopup action, and its result returns through
        // fragment.sourceLauncher.
        openPaymentFlow(
            11,
            fragment.sourceLauncher,
            ActionType.LinkBankFromTopup.value,
            fragment,
            false
        )
    }
}
