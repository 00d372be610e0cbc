/*
 * Holds the "add a card" row (action_header) at the top of LinkedCardAdapter; the adapter
 * attaches the binding right after creation.
 */
package app.bank.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionHeaderBinding

class AddCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ActionHeaderBinding
}
