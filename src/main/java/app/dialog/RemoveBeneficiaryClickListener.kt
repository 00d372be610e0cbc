/*
 * Handles CountdownDialog clicks. Mode 0 asks the dialog's listener, taken as a MultiCallback, to
 * remove the beneficiary. The other modes only log the close on the BeneficiaryFragment held as
 * that callback's component. Every branch dismisses the dialog even when no listener is set.
 */
package app.dialog

import android.view.View
import app.flow.MultiCallback
import app.receiver.BeneficiaryFragment

class RemoveBeneficiaryClickListener(
    private val owner: CountdownDialog,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val callback =
                    owner.listener as MultiCallback?
                callback?.removeBeneficiary()
                owner.dismiss()
            }
            1 -> {
                // The component cast assumes a BeneficiaryFragment; any other type throws.
                val callback =
                    owner.listener as MultiCallback?
                callback?.let {
                    (it.component as BeneficiaryFragment).log(
                        "close dialog remove beneficiary",
                    )
                }
                owner.dismiss()
            }
            else -> {
                val callback =
                    owner.listener as MultiCallback?
                callback?.let {
                    (it.component as BeneficiaryFragment).log(
                        "close dialog remove beneficiary",
                    )
                }
                owner.dismiss()
            }
        }
    }
}
