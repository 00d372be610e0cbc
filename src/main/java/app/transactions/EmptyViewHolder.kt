/*
 * Holds the inflated binding for the row that shows the empty-list message.
 */
package app.transactions

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearImageBinding

class EmptyViewHolder(
  adapter: TransactionAdapter,
  val binding: LinearImageBinding
): RecyclerView.ViewHolder(
  binding.root
)
