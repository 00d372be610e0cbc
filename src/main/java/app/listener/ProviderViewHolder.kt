/*
 * Holds one provider row of ProviderAdapter; the adapter sets binding right after creating it.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListHeaderBinding

class ProviderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ListHeaderBinding
}
