/*
 * Handles the confirm screen's buttons by caseId. Case 0 starts payment authentication if the user
 * has a passcode, or asks them to create one first. Any other case acts as Back.
 */
package app.confirmpay

import android.view.View
import app.cache.SdkState
import app.enums.PassCodeAction

class PaymentClickListener(
    private val fragment: ConfirmPayFragment,
    private val caseId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                if (SdkState.userProfile.isHadPassCode) {
                    fragment.checkAuthentication()
                } else {
                    fragment.log("onPress button pay show create passcode")
                    fragment.showInputPassCode(
                        actionType = PassCodeAction.CreatePassCode
                    )
                }
            }
            else -> {
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
