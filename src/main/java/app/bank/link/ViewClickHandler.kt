/*
 * Handles clicks for LinkedCardFragment: state 0 closes the host activity, and any other state
 * logs the KYC start and begins the default KYC flow with code 15 on that fragment.
 */
package app.bank.link

import android.view.View
import passcode.BaseBellaNoFragment

class ViewClickHandler(val fragment: LinkedCardFragment, val state: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (state) {
            0 -> {
                fragment.requireActivity().finish()
            }

            else -> {
                BaseBellaNoFragment.log(
                    fragment,
                    "start kyc",
                    fragment.logTag,
                    null,
                    4
                )
                // Every argument takes its default.
                fragment.processKycStatus()
            }
        }
    }
}
