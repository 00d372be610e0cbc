/*
 * Handles taps for an ActionDialog whose presenter is LinkBankParams. Code 0 closes the activity's
 * sheet dialog and, when isFollowWithdraw is set, ends the transaction. Other codes close the sheet
 * and continue to bank linking with the stored flow flags and launcher. With a null
 * presenter nothing happens.
 */
package app.dialog

import android.view.View
import app.base.BaseFlowActivity
import app.params.LinkBankParams

class LinkBankSheetClickListener(val owner: ActionDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (actionType) {
            0 -> {
                (owner.presenter as LinkBankParams?)?.run {
                    (activity as BaseFlowActivity).sheetDialog?.dismiss()
                    if (isFollowWithdraw) {
                        (activity as BaseFlowActivity).finishTransaction()
                    }
                }
            }
            else -> {
                (owner.presenter as LinkBankParams?)?.run {
                    (activity as BaseFlowActivity).run {
                        sheetDialog?.dismiss()
                        goToLinkBank(isFollowWithdraw, linkBank, flowEnum, launcher = launcher)
                    }
                }
            }
        }
    }
}
