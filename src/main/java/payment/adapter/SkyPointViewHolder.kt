/*
 * Row holder of the payment source list for the SkyPoint source (layout_item_skypoint). The adapter sets binding right after
 * building the holder, and binds the row through it.
 */
package payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractFrameProgressBinding

class SkyPointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: AbstractFrameProgressBinding
}
