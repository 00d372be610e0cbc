/*
 * Handles taps for an ActionDialog. Code 0 only dismisses; any other code first starts the home
 * presenter's KYC status processing with code 15 and then dismisses.
 */
package app.dialog

import android.view.View
import extensions.processKycStatusDefault
import home.HomePresenter

class ConfirmClickListener(val owner: ActionDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> owner.dismiss()
            else -> {
                (owner.presenter as HomePresenter?)?.run {
                    processKycStatusDefault(15, null, null, fragment, false)
                }
                owner.dismiss()
            }
        }
    }
}
