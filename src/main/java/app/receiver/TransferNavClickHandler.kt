/*
 * Click handler of the transfer-method screen (TransferMethodFragment); kind picks the action.
 * Kind 0, the transfer-to-bank row, opens the bank picker; kind 2, the other row, opens the
 * receiver picker for a wallet transfer; kind 1, the header's back button, goes back.
 */
package app.receiver

import android.view.View
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

class TransferNavClickHandler(private val fragment: TransferMethodFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.requireActivity()
        when (kind) {
            0 -> (activity as TransferActivity).showSelectBankTransfer()
            2 -> (activity as TransferActivity).showReceiverPicker()
            else -> activity.onBackPressed()
        }
    }
}
