/*
 * Dispatches on the action code fixed at construction. Action 0 goes back. Action 1 shows the
 * original transaction's details. Action 2 passes the summary value to i_2.v and shows the
 * copied-to-clipboard toast. Any other value opens the support center with a ticket built from the
 * current transaction. All data is read from the host fragment at click time, so the listener
 * keeps nothing beyond host and action.
 */
package app.transaction.history

import android.view.View
import android.widget.Toast
import enums.KycScreenType
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.supportCenter.DetailTicketData

/**
 * Click handler of the transaction detail screen; [action] selects the clicked view.
 */
internal class DetailClickListener(val host: TransactionDetailFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                host.requireActivity().onBackPressed()
            }

            1 -> {
                // A cached selectedModel is shown directly. Otherwise the original transaction is
                // requested by its id through the screen's view model, whose detail result the
                // screen observes; an empty id is answered there with an error.
                if (host.selectedModel == null) {
                    host.transactionHistoryViewModel.fetchTransactionDetail(host.transactionModel.originalId)
                } else host.showDetails(host.selectedModel!!)
            }

            2 -> {
                i_2.v(
                    host.requireContext(), host.binding!!.summaryItemView.labelTop.text.toString()
                )
                Toast.makeText(
                    host.requireContext(),
                    i_2.c0(
                        host.requireContext(),
                        R.string.gpay_message_copied_to_clipboard,
                        true
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }

            //Support Request Section
            else -> {
                // The ticket copies trace number, date, error message, title and amount from the
                // transaction, with an empty string as the third positional argument.
                val model = DetailTicketData(
                    traceNumber = host.transactionModel.traceNumber,
                    transDate = host.transactionModel.date,
                    bankShortName = "",
                    transMessage = host.transactionModel.errMessage,
                    title = host.transactionModel.titleTrans,
                    amount = host.transactionModel.amount
                )

                // An empty serviceCode falls back to the value of KycScreenType.OtherScreen.
                model.serviceCode =
                    host.transactionModel.serviceCode.ifEmpty { KycScreenType.OtherScreen.value }

                // Opens the support center through the host's resultLauncher, passing true as the
                // third argument.
                host.startSupportCenter(model, host.resultLauncher, true)
            }
        }
    }

}
