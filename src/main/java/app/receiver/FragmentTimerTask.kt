/*
 * A timed step of the transfer-to-bank form, told apart by kind: 0 looks up the account number the
 * form holds once its format check has passed (AccountCallback), on the UI thread.
 */
package app.receiver

import java.util.TimerTask

class FragmentTimerTask(val owner: TransferToBankFragment, val kind: Int) : TimerTask() {
    override fun run() {
        if (kind == 0) owner.activity?.runOnUiThread { owner.searchAccount(owner.paymentNo) }
    }
}
