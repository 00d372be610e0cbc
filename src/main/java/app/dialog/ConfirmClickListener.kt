/*
 * Handles taps for an ActionDialog. Code 0 only dismisses; any other code first starts the home
 * presenter's KYC status processing (its home page's) and then dismisses.
 */
package app.dialog

import android.view.View
import app.home.HomeLoadingCallback

class ConfirmClickListener(val owner: ActionDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> owner.dismiss()
            else -> {
                (owner.presenter as HomeLoadingCallback?)?.run {
                    fragment.processKycStatus()
                }
                owner.dismiss()
            }
        }
    }
}
