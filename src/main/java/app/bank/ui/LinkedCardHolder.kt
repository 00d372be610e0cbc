/*
 * Holds one linked-card row (source_card) of LinkedCardAdapter; the adapter attaches the binding
 * right after creation.
 */
package app.bank.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SourceCardBinding

class LinkedCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var mCardLinkedBinding: SourceCardBinding
}
