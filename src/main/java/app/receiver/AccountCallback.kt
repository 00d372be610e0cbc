/*
 * Receives the results for the number that ViewFocusListener passes, with an AccountCallback, to
 * RouterUtils.logHint.l. A non-empty error for a number starting with 9704 is logged and hides
 * row2; every other error schedules FragmentTimerTask type 0 on a new Timer after 200 ms. A
 * request failure goes straight to submitIbftTransfer, and loading changes are passed to
 * setLoading and mirrored in SdkState.cachedDeviceFlag.
 */
package app.receiver

import android.view.View
import app.cache.SdkState
import app.cardinput.PaymentCallback
import event.BaseEvent
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import java.util.Timer
import java.util.TimerTask

class AccountCallback(
    private val owner: TransferToBankFragment
) : PaymentCallback, BaseEvent {

    override fun onError(error: String) {
        val paymentNoStr = owner.paymentNo
        // Numbers shorter than four characters skip the prefix check, so substring never runs out
        // of range.
        if (paymentNoStr.length >= 4) {
            val prefix4 = paymentNoStr.substring(0, 4)
            if (prefix4 == "9704" && error.isNotEmpty()) {
                BaseBellaNoFragment.log(
                    owner,
                    "$error" + "error input account number: "
                )
                val binding = owner.binding!!

                binding.row2.visibility = View.GONE
                return
            }
        }
        val timer = Timer()
        val task = FragmentTimerTask(owner, 0)
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    try {
                        task.run()
                    } finally {
                        timer.cancel()
                    }
                }
            }, 200
        )
    }

    override fun onErrorResponse(error: BaseErrorModel) {
        owner.submitIbftTransfer()
    }

    override fun onSuccess2(responseJson: String) {
        // No action defined for AccountCallback onSuccess2
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        BaseBellaNoFragment.setLoading(owner, isLoading)
        SdkState.cachedDeviceFlag = isLoading
    }
}
