/*
 * Passes a tap on a bank row to the adapter listener's onBankSelected with the item at the captured
 * position, only if the row was bound as selectable; both action types act alike.
 */
package app.bank.ui

import android.view.View

class BankClickListener(
    private val selectable: Boolean,
    private val adapter: BankListAdapter,
    private val position: Int,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                if (selectable) {
                    adapter.listener?.onBankSelected(adapter.items!![position])
                }
            }
            else -> {
                if (selectable) {
                    adapter.listener?.onBankSelected(adapter.items!![position])
                }
            }
        }
    }

}
