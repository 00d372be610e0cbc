/*
 * Receives the result of an activity a screen started, told apart by kind: 7 the card form's bank
 * page (LinkBankNapasFragment), handled by MultiCallbackHandler's kind 7 (a successful return opens the
 * link result with the trace number the form kept when it opened the page); 3 the QR scanner
 * reopened from the transfer-to-bank form (TransferToBankFragment), whose cancelled return leaves
 * the form.
 */
package app.result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.bank.link.LinkBankNapasFragment
import app.callback.MultiCallbackHandler
import app.receiver.TransferToBankFragment

class ActivityResultHandler(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            7 -> MultiCallbackHandler(target as LinkBankNapasFragment, 7).onActivityResult(result)
            3 -> if (result.resultCode != Activity.RESULT_OK) {
                (target as TransferToBankFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
