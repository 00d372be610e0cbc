/*
 * Handles taps on a recent-bank row of HomeListAdapter. Action 0 asks the user to confirm removing
 * that saved beneficiary, and any other action opens the transfer screen for it. Both paths read
 * the adapter's extraData as a ProxyHandler whose target is the BeneficiaryFragment. Both also
 * look up the row's BankRecentlyModel in the adapter's data at click time, using the captured
 * position. When extraData is null the tap does nothing.
 */
package app.bank.ui

import android.view.View
import app.base.BaseFlowActivity
import app.core.ProxyHandler
import app.dialog.CountdownDialog
import app.flow.MultiCallback
import app.receiver.BeneficiaryFragment
import app.ui.binding.ButtonStrokeTextBinding
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity
import vn.bellano.gpaysdkmodule.R

class RecentBankClickListener(
    private val owner: HomeListAdapter,
    private val position: Int,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.actionType) {
            0 -> {
                // Ask for confirmation before removing the beneficiary
                (this.owner.extraData as ProxyHandler?)?.let {
                    val item: BankRecentlyModel = (this.owner.data as List<BankRecentlyModel>?)!![position]
                    val obj = it.target as BeneficiaryFragment
                    obj.log("show dialog remove beneficiary")
                    // The fragment keeps the item id as keyword while the dialog is open; the
                    // dialog's MultiCallback is bound to the same fragment.
                    obj.keyword = item.id
                    val title: String = i_2.c0(obj.requireContext(), R.string.beneficiary_remove_alert, true)
                    val btnLeft: String = i_2.c0(obj.requireContext(), R.string.description_cancel, true)
                    val callback = MultiCallback(obj, 15)

                    // Show confirm dialog
                    val activity = obj.requireActivity() as BaseFlowActivity
                    // A new dialog replaces any earlier one on the activity each time, so the
                    // setup below always works on a freshly created binding.
                    activity.pendingDialog = CountdownDialog(activity, false)
                    val binding = activity.pendingDialog!!.binding as ButtonStrokeTextBinding
                    binding.imageView.visibility = View.GONE
                    binding.valueView.text = ""
                    // The title and the left button are hidden when their text is empty; the right
                    // button is always hidden, which leaves a one-button dialog.
                    binding.titleView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.titleView.text = title
                    binding.subtitleView.visibility = View.GONE
                    binding.button.visibility = if (btnLeft.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.button.text = btnLeft
                    binding.buttonStroke.visibility = View.GONE
                    binding.buttonStroke.text = ""
                    activity.pendingDialog!!.listener = callback
                    activity.pendingDialog?.let { dialog ->
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }
            }
            else -> {
                (this.owner.extraData as ProxyHandler?)?.let {
                    val item: BankRecentlyModel = (this.owner.data as List<BankRecentlyModel>?)!![position]
                    val obj = it.target as BeneficiaryFragment
                    obj.log("select item paymentNo: " + item.paymentNo)

                    // This path needs the fragment's activity to be a TransferActivity, while the
                    // removal path needs a BaseFlowActivity; the chosen recent account is passed
                    // with clear = true.
                    val activity = obj.requireActivity() as TransferActivity
                    // Open the transfer screen for the selected account
                    TransferActivity.openTransferToBank(
                        activity, recentBank = item,
                        isBackFromPreviousFragment = true
                    )
                }
            }
        }
    }
}
