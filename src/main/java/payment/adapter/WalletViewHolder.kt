/*
 * Row holder of the payment source list for the wallet source with its balance (layout_new_item_wallet). The adapter sets binding right after
 * building the holder, and binds the row through it.
 */
package payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardActionBinding

class WalletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: CardActionBinding
}
