/*
 * Click handler for PaymentResultFragment's buttons that always finishes the fragment's activity.
 * For action 0 it first reads and updates shared SdkState flags, which later code relies on.
 */
package app.support

import android.app.Activity
import android.content.Intent
import android.view.View
import app.cache.SdkState
import enums.PartnerType
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.SupportCenterActivity

class FinishClickListener(
    val fragment: PaymentResultFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Action 0 hands the result back (or opens the home page) before closing; any other action just closes
        if (action == 0) {
            // The cast requires the host to be a SupportCenterActivity; it is only evaluated when
            // paymentEnabled is true, because && short-circuits.
            val isNeedForceBackPartnerType =
                SdkState.paymentEnabled && (fragment.requireActivity() as SupportCenterActivity).isHistoryTransaction
            if (isNeedForceBackPartnerType) {
                fragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
            } else {
                if (SdkState.paymentEnabled) {
                    fragment.requireActivity().startActivity(
                        Intent(
                            fragment.requireContext(),
                            HomePageActivity::class.java
                        )
                    )
                } else {
                    // Without payment enabled, the result is RESULT_OK with an empty Intent, and
                    // ibftEnabled is set for whatever reads SdkState next.
                    SdkState.ibftEnabled = true
                    fragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
                }
            }
            if (SdkState.clientName == PartnerType.BELLANO.value) {
                SdkState.debugLogging = true
            }
            fragment.requireActivity().finish()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
