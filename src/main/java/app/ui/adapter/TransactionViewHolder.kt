/*
 * Wraps a bound title row and sends taps on the whole row to a ClickDispatcher built with the
 * adapter and this holder.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.bank.link.ClickDispatcher
import app.bank.ui.HomeListAdapter
import app.ui.binding.TitleBinding

class TransactionViewHolder(
    transactionsAdapter: HomeListAdapter,
    val item: TitleBinding
) : RecyclerView.ViewHolder(item.root) {
    init {
        itemView.setOnClickListener(ClickDispatcher(11, transactionsAdapter, this))
    }
}
