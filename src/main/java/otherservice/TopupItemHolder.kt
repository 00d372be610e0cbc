/*
 * Wraps a ProgressImageBinding row view as a RecyclerView holder for top-up items in
 * HomeListAdapter.
 */
package otherservice

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ProgressImageBinding

import app.bank.ui.HomeListAdapter

class TopupItemHolder(adapter: HomeListAdapter, val binding: ProgressImageBinding) : RecyclerView.ViewHolder(binding.root)
