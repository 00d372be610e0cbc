/*
 * Row holder whose view is the root of a LinearImageBinding; the adapter argument is unused.
 */
package app.notification

import androidx.recyclerview.widget.RecyclerView
import app.listener.MultiViewAdapter
import app.ui.binding.LinearImageBinding

class NotificationViewHolder(
  adapter: MultiViewAdapter,
  val binding: LinearImageBinding
) : RecyclerView.ViewHolder(binding.root)
