/*
 * Holds one contact row of the home list; the adapter attaches the row's binding right after
 * creation.
 */
package app.recent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContactBinding

class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ContactBinding
}
