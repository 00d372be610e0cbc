/*
 * Row holder of the payment source list for the add-card action (layout_item_add_card). The adapter sets binding right after
 * building the holder, and binds the row through it.
 */
package payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionHeaderBinding

class AddCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ActionHeaderBinding
}
