/*
 * Row holder whose view is the root of a NotificationBinding; the adapter argument is unused.
 */
package app.notification

import androidx.recyclerview.widget.RecyclerView
import app.listener.MultiViewAdapter
import app.ui.binding.NotificationBinding

class NotificationViewHolder(
  adapter: MultiViewAdapter,
  val binding: NotificationBinding
) : RecyclerView.ViewHolder(binding.root)
