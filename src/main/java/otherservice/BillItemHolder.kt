/*
 * Wraps a ProgressImageBinding row view as a RecyclerView holder for bill items in
 * HomeListAdapter.
 */
package otherservice

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ProgressImageBinding

import app.bank.ui.HomeListAdapter

class BillItemHolder(adapter: HomeListAdapter, val binding: ProgressImageBinding) : RecyclerView.ViewHolder(binding.root)
