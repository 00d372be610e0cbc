/*
 * Holds one recent-transaction row; the adapter attaches the row's binding right after creation.
 */
package app.recent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressRowBinding

class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ProgressRowBinding
}
