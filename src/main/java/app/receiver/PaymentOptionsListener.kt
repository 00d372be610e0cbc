/*
 * Forwards payment-source and authentication callbacks to a ConfirmTransferFragment, acting
 * directly on its public state. Source events open the bank-link flow, launch a top-up, or record
 * the chosen source. Authentication results either start authentication through the fragment's
 * view model or show an error message.
 */
package app.receiver

import android.content.Intent
import app.cache.AuthCallback
import app.cardinput.SourceCallback
import app.core.ProxyHandler
import enums.ActionType
import io.sentry.hints.i_2
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

class PaymentOptionsListener(
    private val fragment: ConfirmTransferFragment
) : SourceCallback, AuthCallback {
    override fun onStart() {

        fragment.log("go to add link bank")
        fragment.openPaymentFlow(launchV4Activity = fragment.resultLauncher)

    }

    override fun onComplete() {

        fragment.log("go to topup more")

        // The confirm button is refreshed before leaving for the top-up screen, and again whenever
        // a new source is recorded.
        fragment.updateConfirmButton()
        val intent = Intent(fragment.requireContext(), TopupActivity::class.java)
        intent.putExtra("flowEnum", ActionType.Payment.value)
        try {
            // The top-up amount is i_2.o of the amount minus i_2.o of the balance; if either call
            // throws, the extra is left out and the activity still launches.
            val re = i_2.o(fragment.amountTemp) - i_2.o(fragment.balance)

            intent.putExtra("amountTopup", re.toString())
        } catch (ignored: Exception) {

        }
        fragment.passCodeLauncher.launch(intent)

    }

    override fun onSourceLoaded(sourceModel: SourceResponseModel) {
        fragment.log("select sof id: ${sourceModel.id} bankID: ${sourceModel.bankId}")

        fragment.source = sourceModel
        fragment.updateConfirmButton()
    }

    override fun onAuthenResult(result: AuthenResult, statusMessage:String?, errorMessage:String) {
        when (result.code) {
            // Code 1 stores the status message as the auth value before authenticating; code 0 is
            // ignored; any other code shows the callback's errorMessage, or the result's own
            // message when that is empty.
            1 -> {
                fragment.authenticationRequest.authValue = statusMessage.orEmpty()

                fragment.confirmTransactionViewModel.authenticate(fragment.authenticationRequest, ProxyHandler(fragment,8))

            }
            0 -> {

            }
            else -> {
                if ( errorMessage.isNotEmpty()) {
                    fragment.showErrorDialog(errorMessage)
                } else {

                    fragment.showErrorDialog(result.errorMessage)
                }
            }
        }

    }
}
