/*
 * Handles the countdown dialog's cancel and close callbacks, plus loading and error events. Both
 * dialog callbacks dismiss countdownDialog and finish the activity with RESULT_OK and
 * success=false, so a caller learns of failure from the extra, not from the result code.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import app.cache.SdkState
import app.dialog.CancelCloseListener
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class DialogPresenter(private val fragment: PaymentFragment2) : CancelCloseListener, BaseEvent {

    override fun onCancel() {
        // countdownDialog must be set here; the non-null assertion throws otherwise.
        fragment.countdownDialog!!.dismiss()
        val intent = Intent().apply { putExtra("success", false) }
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
        fragment.requireActivity().finish()
    }
    override fun onClose() {
        fragment.countdownDialog!!.dismiss()
        val intent = Intent().apply { putExtra("success", false) }
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
        fragment.requireActivity().finish()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (fragment.isViewCreated()) {
            fragment.setLoading(isLoading)
        }
    }

    override fun onError(error: BaseErrorModel) {
        if (!fragment.isViewCreated()) return
        SdkState.run {
            val deviceId = androidId
            // The session token is cleared for every error received while the view exists, even
            // when isInjectOut suppresses the result screen.
            userSessionToken = ""
            if (isInjectOut.not()) {
                fragment.showResultScreen("", error.getErrorMessage)
            }
        }

    }


}
