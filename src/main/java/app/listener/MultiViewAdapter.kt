/*
 * One list adapter for several short wallet lists, the kind fixed at construction: 2 is the
 * notification inbox (a tap goes to NotificationClickListener, which marks the row read and opens
 * it), 4 is the grid of preset amounts on the top-up, transfer and withdraw screens (a tap selects
 * the amount and reports it to source through ItemClickListener), 3 is the message thread of a
 * support ticket (one text row per message). items holds the rows, source the screen's callback
 * (or the ticket's messages), selectedPosition the chosen preset.
 */
package app.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.notification.NotificationClickListener
import app.notification.NotificationViewHolder
import app.ui.binding.HeaderTextBinding2
import app.ui.binding.NotificationBinding
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.MessageDetailTicket
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel

class MultiViewAdapter(val context: Context, val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any?> = ArrayList<Any?>()
    var source: Any? = null
    var selectedPosition = -1

    /** Kind 3: the messages of this ticket. */
    constructor(context: Context, ticket: SupportTicketHistoryModel) : this(context, 3) {
        items = ticket.messages
    }

    /** Marks the preset equal to amount as the chosen one. */
    fun selectValue(amount: String) {
        selectedPosition = items.indexOf(amount)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (kind) {
            2 -> NotificationViewHolder(this, DataBindingUtil.inflate(inflater, R.layout.layout_item_notification, parent, false))
            else -> AmountHolder(DataBindingUtil.inflate(inflater, R.layout.layout_item_amount, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            2 -> {
                val notification = items[position] as NotificationModel
                val binding = (holder as NotificationViewHolder).binding
                binding.setNotifi(notification)
                binding.invalidateAll()
                binding.executePendingBindings()
                binding.root.setOnClickListener(NotificationClickListener(notification, this, position))
            }
            3 -> (holder as AmountHolder).binding.textView.text = (items[position] as MessageDetailTicket).message
            else -> {
                val textView = (holder as AmountHolder).binding.textView
                textView.text = i_2.C(false, i_2.n(items[position] as String?))
                textView.isSelected = position == selectedPosition
                textView.setOnClickListener(ItemClickListener(this, position, 6))
            }
        }
    }

    class AmountHolder(val binding: HeaderTextBinding2) : RecyclerView.ViewHolder(binding.root)
}
