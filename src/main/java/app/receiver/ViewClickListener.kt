/*
 * Handles taps on the transfer form, with the type chosen at construction selecting the action:
 * clearing the number and its result, going back to bank selection, submitting the transfer,
 * clearing the amount, showing limit info, going back, or clearing phoneInput. Submission takes
 * one of two paths: some banks first go through AppDataCache.loadBankInfo with a
 * TransferCallback, while the rest call submitIbftTransfer directly. Every branch reads or writes
 * state on the owning TransferToBankFragment.
 */
package app.receiver

import android.view.View
import app.cache.AppDataCache
import app.cache.SdkState
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

class ViewClickListener(
    private val owner: TransferToBankFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val binding = owner.binding!!

                // paymentNo is reset along with the field, so ViewFocusListener's next focus loss
                // compares against an empty value and sends even a retyped identical number again.
                binding.nameInput.text?.clear()
                binding.icon1.visibility = View.GONE
                binding.codeInput.setText("")
                binding.row2.visibility = View.GONE
                owner.paymentNo = ""
            }

            1 -> { // Select bank
                BaseBellaNoFragment.log(
                    owner,
                    "onPress go to select bank"
                )
                (owner.requireActivity() as TransferActivity).handleBack(true)
            }

            2 -> {
                BaseBellaNoFragment.log(
                    owner,
                    "onPress button IBFT"
                )
                // The request path applies when the bank has a connectType and isDirectBank is
                // set, or has no connectType and isBIDVBank or isHdBank is set; e.g. an empty
                // connectType with only isDirectBank set goes to submitIbftTransfer.
                if ((owner.matchedBank.connectType.isNotEmpty() && owner.matchedBank.isDirectBank)
                    || (
                            owner.matchedBank.connectType.isEmpty()
                                    && (owner.matchedBank.isBIDVBank || owner.matchedBank.isHdBank)
                            )
                ) {
                    val viewModel = owner.transferToBankViewModel
                    val callback = TransferCallback(owner)
                    val activity = viewModel.activity
                    if (i_2.w0(activity, 6)) {
                        AppDataCache.loadBankInfo(activity, callback, viewModel.bankInfoLiveData)
                    }
                } else {
                    owner.submitIbftTransfer()
                }
            }

            3 -> { // Clear amount input
                BaseBellaNoFragment.log(
                    owner,
                    "onPress icon clean input amount"
                )
                val binding = owner.binding!!

                binding.emailInput.setText("")
                binding.icon2.visibility = View.GONE
            }

            4 -> {
                // While SdkState.limits is null, a tap only requests the limits into
                // viewModel.limitsData; showIbftInfo runs only on a tap made once SdkState.limits
                // is set.
                if (SdkState.limits == null) {
                    val viewModel = owner.transferToBankViewModel
                    if (i_2.w0(viewModel.activity, 6)) {
                        viewModel.repository.getLimits(viewModel.limitsData)
                    }
                } else {
                    (owner.requireActivity() as TransferActivity)
                        .showIbftInfo()
                }
            }

            5 -> owner.handleBack()

            else -> {
                // Any type not listed, including values above 5, clears phoneInput and hides
                // icon3, the icon TransferCallback shows when a note is set.
                val binding = owner.binding!!

                binding.icon3.visibility = View.GONE
                binding.phoneInput.setText("")
            }
        }
    }
}
