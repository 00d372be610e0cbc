/*
 * Holds one section header of the home list; the adapter attaches the row's binding right after
 * creation.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseHeaderBinding

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: BaseHeaderBinding
}
