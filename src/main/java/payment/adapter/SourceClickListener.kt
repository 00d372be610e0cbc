/*
 * A tap on a source row of PaymentSourceAdapter (kind 0 a bank or card, 1 the wallet). A source
 * that can pay the amount becomes the selected one and is reported to the adapter's listener; a
 * source that cannot is left unselected.
 */
package payment.adapter

import android.view.View

class SourceClickListener(
    private val usable: Boolean,
    private val adapter: PaymentSourceAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!usable) return
        val source = adapter.sources!![position]
        adapter.selectedSourceId = source.id
        adapter.notifyDataSetChanged()
        adapter.clickListener.selectSource(source)
    }
}
