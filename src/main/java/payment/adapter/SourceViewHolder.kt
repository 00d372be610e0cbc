/*
 * Row holder of the payment source list for a bank or card source of money (layout_item_source). The adapter sets binding right after
 * building the holder, and binds the row through it.
 */
package payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageGridBinding

class SourceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ImageGridBinding
}
