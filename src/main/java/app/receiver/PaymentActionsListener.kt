/*
 * Passes source-selection and authentication callbacks to the confirmation fragment. Each callback
 * logs first and then calls into the fragment. Selecting a source replaces selectedSource, and
 * both authentication paths end in requestTransfer.
 */
package app.receiver

import android.content.Intent
import app.callback.ChangeListener
import enums.ActionType
import app.cardinput.SourceCallback
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

/**
 * Handles source selection and authentication callbacks for [ConfirmTransferFragment2].
 */
class PaymentActionsListener(private val fragment: ConfirmTransferFragment2) : SourceCallback, ChangeListener {
    override fun onStart() {
        fragment.log("go to add link bank")
        // Payment flow 15 is opened with inputPassCodeLauncher, so its result comes back through
        // that launcher on the fragment.
        fragment.openPaymentFlow(launchV4Activity = fragment.inputPassCodeLauncher)
    }

    override fun onComplete() {
        fragment.log("go to topup more")
        fragment.updateConfirmButton()
        val intent = Intent(fragment.requireContext(), TopupActivity::class.java)
        intent.putExtra("flowEnum", ActionType.Payment.value)
        try {
            // The top-up amount is the fragment's amount minus its balance. If this conversion
            // throws, the exception is caught and the intent is launched without amountTopup.
            intent.putExtra("amountTopup", (i_2.o(fragment.amount) - i_2.o(fragment.balance)).toString())
        } catch (e: Exception) {
        }
        fragment.createPassCodeLauncher.launch(intent)
    }

    override fun onSourceLoaded(sourceModel: SourceResponseModel) {
        fragment.log("select sof id: ${sourceModel.id} bankID: ${sourceModel.bankId}")
        // The source is set before updateConfirmButton, so the button reflects the newly chosen
        // source.
        fragment.selectedSource = sourceModel
        fragment.updateConfirmButton()
    }

    override fun onBiometricAuthSuccess() {
        fragment.log("auth biometric success")
        fragment.requestTransfer(true)
    }

    override fun onPasscodeAuth(errMessage: String) {
        fragment.log("auth with passcode")
        // The passcode path requests the transfer with false, and the biometric path above uses
        // true. errMessage is not passed on.
        fragment.requestTransfer(false)
    }
}
