/*
 * Holds one titled service section of BillAdapter (mode 1); the adapter sets binding right after
 * creating it.
 */
package otherservice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding3

class OtherServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ListBinding3
}
