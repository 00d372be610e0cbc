/*
 * One callback class for several owners; the kind, fixed at construction, says which owner's
 * callback it is. Kind 6: the wallet bridge activity's sources-of-funds answer, which goes back to
 * the bridge's caller as the "banks" extra (the BankData as JSON) before the bridge finishes.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.biometric.PassCodeFragment
import app.callback.ChangeListener
import app.callback.TaskRunner
import app.core.ConfirmPaymentFragment
import app.enums.PassCodeAction
import com.google.gson.Gson
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData

class EditingHolder(val owner: Any, val kind: Int) : GPayEvent<BankData>, ChangeListener {

    override fun callBack(data: BankData) {
        when (kind) {
            6 -> {
                val activity = owner as Activity
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("banks", Gson().toJson(data)))
                activity.finish()
            }
        }
    }

    override fun onBiometricAuthSuccess() {
        when (kind) {
            1 -> (owner as PassCodeFragment).finishWithResult(true, false)
            29 -> (owner as ConfirmPaymentFragment).submitAuthenticated(true)
        }
    }

    override fun onPasscodeAuth(errMessage: String) {
        when (kind) {
            1 -> (owner as PassCodeFragment).navigateToStep(PassCodeAction.InputPassCode, errMessage)
            29 -> (owner as ConfirmPaymentFragment).submitAuthenticated(false)
        }
    }

    /** The camera saved the resized photo at [path]. */
    fun onImageReady(path: String) {
        Handler(Looper.getMainLooper()).post(TaskRunner(if (kind == 7) 3 else 4, owner, path))
    }
}
