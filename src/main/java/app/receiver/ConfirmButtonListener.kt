/*
 * One click listener class serves two buttons of ConfirmTransferToBankFragment, and type chooses
 * the behaviour: 0 goes back, any other value starts the confirm flow. If a passcode exists,
 * forceEnable (a balance error) shows a standalone ProgressLoadingDialog that is also stored in DialogHolder.current;
 * otherwise startAuthentication runs. Without a passcode, the create-passcode dialog opens, but
 * only while the fragment's view still exists.
 */
package app.receiver

import android.view.View
import app.cache.SdkState
import app.dialog.DialogHolder
import app.loading.ProgressLoadingDialog
import app.enums.PassCodeAction
import io.sentry.I0_2

class ConfirmButtonListener(
    val fragment: ConfirmTransferToBankFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = this.fragment
        when (type) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> {
                if (SdkState.userProfile.isHadPassCode) {
                    if (fragment.forceEnable) {
                        val dialog = ProgressLoadingDialog(fragment.requireContext())
                        DialogHolder.current = dialog
                        dialog.show()
                    } else if (fragment.source.bankId.isNotEmpty()) {
                        fragment.startAuthentication()
                    } else {
                        fragment.startAuthentication()
                    }
                } else {
                    val action = PassCodeAction.CreatePassCode
                    if (fragment.isBindingReady()) {
                        fragment.showPassCodeDialog("", action, I0_2(26, action, fragment))
                    }
                }
            }
        }
    }
}
