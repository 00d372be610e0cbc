/*
 * Forwards source, loading and error events for the confirm screen to the host fragment. Errors
 * are dropped when the view is gone or SdkState.initialized is set. Otherwise i_2.s0 and i_2.t0
 * choose between reopening the countdown dialog, the passcode dialog and the result view.
 */
package app.core

import app.cache.SdkState
import app.cardinput.SourceCallback
import enums.ActionType
import app.enums.PassCodeAction
import event.BaseEvent
import io.sentry.hints.i_2
import java.util.Date
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class PaymentCallback(private val host: ConfirmTransactionFragment) : SourceCallback, BaseEvent {
    override fun onError(error: BaseErrorModel) {
        if (!host.isViewAlive()) {
            return
        } else if (SdkState.initialized) {
            return
        } else if (i_2.s0(error)) {
            // Seconds left of the 180 s OTP window since the auth code was issued
            val now = Date().time
            val lastUpdated = SdkState.lastUpdated
            // Example: if lastUpdated was 45.5 s ago, integer division gives 45 and 180 - 45 =
            // 135. If it was 200 s ago, -20 is clamped to 0. A null lastUpdated subtracts the
            // whole epoch time, so the result also clamps to 0.
            var time = 180L - (now - (lastUpdated?.time ?: 0L)) / 1000
            if (time < 0L) {
                time = 0L
            }
            val errorMessage = error.getErrorMessage
            ConfirmTransactionFragment.showMessageDialog(host, time, errorMessage)
            return
        } else if (i_2.t0(error)) {
            host.showPassCodeDialog(PassCodeAction.InputPassCode, error.getErrorMessage)
            return
        } else {
            host.showTransactionResult(error.getErrorMessage)
            return
        }
    }

    override fun onStart() {
        // Opens the flow for linking a bank from top-up, passing bankResultLauncher.
        BaseBellaNoFragment.openPaymentFlow(11, host.bankResultLauncher, ActionType.LinkBankFromTopup.value, host, false)
    }

    override fun onComplete() {
    }

    override fun onSourceLoaded(sourceModel: SourceResponseModel) {
        BaseBellaNoFragment.log(host, "select SOF {id: " + sourceModel.id + ", bankID: " + sourceModel.bankId + "}")
        // The source is stored first; the transaction info and the confirm button are then
        // refreshed.
        host.selectedSource = sourceModel
        host.bindTransactionInfo()
        host.updateConfirmButton()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Loading changes that arrive after the view is gone are ignored.
        if (host.isViewAlive()) {
            BaseBellaNoFragment.setLoading(host, isLoading)
        }
    }
}
