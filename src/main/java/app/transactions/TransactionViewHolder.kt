/*
 * Holds the inflated binding whose views display one transaction row's fields.
 */
package app.transactions

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoBinding2

class TransactionViewHolder(
  adapter: TransactionAdapter,
  val binding: InfoBinding2
): RecyclerView.ViewHolder(
  binding.root
)
