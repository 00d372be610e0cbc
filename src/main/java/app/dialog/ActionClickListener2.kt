/*
 * Handles taps for an ActionDialog whose presenter is LinkBankParams. Code 0 closes the activity's
 * sheet dialog and, when finishOnSuccess is set, ends the transaction. Other codes close the sheet
 * and continue to bank linking with the stored flow flag, payload and launcher. With a null
 * presenter nothing happens.
 */
package app.dialog

import android.view.View
import app.base.BaseFlowActivity
import launchers.FlowLauncher
import params.LinkBankParams

class ActionClickListener2(val owner: ActionDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (actionType) {
            0 -> {
                (owner.presenter as LinkBankParams?)?.run {
                    (activity as BaseFlowActivity).sheetDialog?.dismiss()
                    if (finishOnSuccess) {
                        (activity as BaseFlowActivity).finishTransactionDefault()
                    }
                }
            }
            else -> {
                (owner.presenter as LinkBankParams?)?.run {
                    (activity as BaseFlowActivity).run {
                        sheetDialog?.dismiss()
                        // payload and launcher are cast to nullable types, so nulls pass through,
                        // but a non-null value of another type throws ClassCastException.
                        goToLinkBankDefault(isDefaultFlow, payload as String?, launcher as FlowLauncher?)
                    }
                }
            }
        }
    }
}
