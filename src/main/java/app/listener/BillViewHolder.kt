/*
 * Holds one bill row of BillAdapter; the adapter sets binding right after creating it.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryBinding

class BillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: SummaryBinding
}
