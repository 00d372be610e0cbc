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
import androidx.lifecycle.Observer
import callback.ViewModelCallback
import enums.KycScreenType
import enums.ResultStatus
import inquiry.InquiryBillViewModel
import io.sentry.hints.i_2
import response.ResultData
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
                // A cached selectedModel is shown directly. Otherwise a fresh InquiryBillViewModel
                // is created for this click, and its result is observed on the view lifecycle
                // before the request is started.
                if (host.selectedModel == null) {
                    InquiryBillViewModel(host).let {
                        it.resultLiveData.observe(host.viewLifecycleOwner,
                            Observer { result ->
                                when (result.status) {
                                    ResultStatus.SUCCESS -> {
                                        result.data?.let { model ->
                                            model.promotionData = host.transactionModel.promotionData
                                            host.showDetails(model)
                                        }
                                    }

                                    ResultStatus.LOGIN_REQUEST -> host.onTokenIssuesLogin()
                                    ResultStatus.ERROR -> {
                                        Toast.makeText(
                                            host.requireContext(),
                                            i_2.c0(
                                                host.requireContext(),
                                                R.string.gpay_msgUsError,
                                                true
                                            ),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    else -> {}
                                }
                            })
                        val originalId = host.transactionModel.originalId
                        // An empty originalId skips the network: posting ERROR with empty data
                        // reaches the observer above, which shows the generic error toast.
                        if (originalId.isEmpty()) {
                            it.resultLiveData.postValue(ResultData(ResultStatus.ERROR, ""))
                        } else {
                            // The loading indicator is switched on before the call is enqueued
                            // with a ViewModelCallback built from the view model and 25.
                            it.loadingHandler.setLoading(true)
                            it.repository.api.getOriginTransaction(originalId).enqueue(ViewModelCallback(it, 25))
                        }
                    }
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
