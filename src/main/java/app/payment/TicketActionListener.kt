/*
 * Routes a click on the transaction result screen to one of four behaviours, chosen by the integer
 * fixed at construction: finishing through the fragment's done handler, finishing with a resolved
 * status code and closing the activity, acting on the transaction id with a confirmation toast, or
 * opening a support ticket. All state it reads or writes lives on the fragment, so the fragment's
 * binding and result fields must be set before a click arrives.
 */
package app.payment

import android.view.View
import android.widget.Toast
import app.cache.SdkState
import enums.KycScreenType
import passcode.BaseBellaNoFragment
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.supportCenter.DetailTicketData

/**
 * Click handler for the result screen; [action] selects which button was pressed.
 */
class TicketActionListener(
    val fragment : ResultTransactionFragment ,
    val action : Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any value other than 0, 1 or 2 falls to the support-ticket branch, so 3 or -1 also opens
        // a ticket.
        when (action) {
            1 -> fragment.onDoneClicked()
            2 -> {
                // The !! throws if a click arrives after the fragment's binding has been cleared
                // to null.
                val binding = fragment.binding!!
                fragment.log("onPress button " + binding.strokeButton.text)
                fragment.finishTransaction(
                    transactionStatus = fragment.resolveStatusCode(),
                    isFlowComplete = true
                )
            }
            0 -> {
                // Copies the transaction id and confirms with a toast
                if (fragment.transactionId.isNotEmpty()) {
                    i_2.v(fragment.requireContext(), fragment.transactionId)
                    Toast.makeText(
                        fragment.requireContext(),
                        i_2.c0(fragment.requireContext(), R.string.copied, true),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            else -> {
                fragment.isReadyForTimer = true
                // This writes to shared global SdkState, so the mapped status stays set after this
                // fragment is gone.
                SdkState.environment = BaseBellaNoFragment.statusToTransactionStatus(fragment.transactionModel.status)
                val detailTicketData = DetailTicketData(
                    traceNumber = fragment.transactionModel.traceNumber,
                    transDate = fragment.timeNow,
                    bankShortName = "",
                    transMessage = fragment.errMessage,
                    title = fragment.transactionModel.titleTrans,
                    amount = fragment.transactionModel.amount
                ).apply {
                    // A blank service code falls back to the OtherScreen value, so the ticket
                    // always carries a non-empty code.
                    serviceCode = fragment.transactionModel.serviceCode.ifEmpty { KycScreenType.OtherScreen.value }
                }
                // The fragment's own resultLauncher is passed along with the ticket data.
                fragment.startSupportCenter(detailTicketData, fragment.resultLauncher)
            }
        }
    }
}
