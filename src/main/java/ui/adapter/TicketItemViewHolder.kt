/*
 * Wraps a row whose root view comes from the given label binding, and keeps that binding for
 * filling in data later.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.listener.MultiViewAdapter
import app.ui.binding.LabelBinding

class TicketItemViewHolder : RecyclerView.ViewHolder {

    val binding: LabelBinding

    constructor(mAdapter: MultiViewAdapter, binding: LabelBinding) : super(binding.root) {
        this.binding = binding
    }

    /** A ticket row of TicketHistoryAdapter. */
    constructor(binding: LabelBinding) : super(binding.root) {
        this.binding = binding
    }
}
