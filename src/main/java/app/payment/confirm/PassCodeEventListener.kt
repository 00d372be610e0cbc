/*
 * Handles errors and loading changes from the source selection reload that ResultListener starts
 * after a successful result. A wrong passcode, matched by code or by message text in any case,
 * reopens the input dialog, and any other error shows the result screen.
 */
package app.payment.confirm

import app.cache.SdkState
import enums.ErrorCode
import app.enums.PassCodeAction
import event.BaseEvent
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class PassCodeEventListener(
    private val fragment: ConfirmPaymentFragment2,
) : GPayEvent<ArrayList<*>>,
    BaseEvent {
    override fun callBack(value: ArrayList<*>) {
    }

    override fun onError(error: BaseErrorModel) {
        if (!fragment.isBindingReady()) return
        // The session token is cleared on every error while the binding exists, even when
        // SdkState.initialized then stops further handling.
        SdkState.userSessionToken = ""
        if (SdkState.initialized) return
        when {
            error.resCode == ErrorCode.PassCodeWrong.value || error.resMessage.uppercase().contains("PASSCODE INVALID") -> {
                fragment.showPassCodeDialog(error.getErrorMessage, PassCodeAction.InputPassCode, fragment.passCodeListener)
            }
            else -> {
                fragment.showResultScreen(transId = error.traceNumber, error.getErrorMessage)
            }
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        if (fragment.isBindingReady()) fragment.setLoading(loading)
    }
}
