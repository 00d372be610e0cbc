/*
 * A tap on a list row that knows its position: kind 2 picks PaymentSourceAdapter's points row as
 * the source, kind 3 applies the VoucherAdapter row's voucher.
 */
package listener

import android.view.View
import payment.adapter.PaymentSourceAdapter
import payment.adapter.VoucherAdapter

class PositionClickListener(private val adapter: Any, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> with(adapter as PaymentSourceAdapter) {
                val source = sources!![position]
                selectedSourceId = source.id
                notifyDataSetChanged()
                clickListener.selectSource(source)
            }
            else -> with(adapter as VoucherAdapter) {
                selectionListener?.onVoucherApplied(vouchers!![position])
            }
        }
    }
}
