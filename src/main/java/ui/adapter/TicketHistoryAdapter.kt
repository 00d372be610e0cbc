/*
 * Lists support ticket history entries. Each row shows the topic, the description, the creation
 * time, the ticket id and a colored status label. A trailing footer row is added when hasMore is
 * set, and maxCount can cap the rows instead. Because hasMore and maxCount are read only when
 * counting, change them before setItems or another notify so the list picks them up. Row taps
 * go to ItemClickListener with the bound position.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import app.transactions.LoadingViewHolder
import app.ui.binding.FrameBinding
import app.ui.binding.LabelBinding
import constants.ClosedStatus
import enums.TransactionStatus
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel

class TicketHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the view type for the footer; ticket rows use 0.
     */
    val footerType: Int = 1

    var listener: TicketHistoryListener? = null
    var items: List<Any> = ArrayList()
    var hasMore = false
    /**
     * A negative value means no cap, and a value from 0 to the item count limits how many rows are
     * shown.
     */
    var maxCount = -1
    val context: Context

    constructor(context: Context) {
        this.context = context
    }

    @JvmName("updateItems")
    fun setItems(data: List<Any>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return when {
            // A cap within 0..size wins over the footer. With 10 items, maxCount 3 shows 3 rows
            // and no footer. With maxCount 12 the check falls through, giving 11 rows with hasMore
            // or 10 without.
            maxCount in 0..items.size -> maxCount
            hasMore -> items.size + 1
            else -> items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only the footer slot at index items.size reaches this branch, since the count never
            // exceeds size + 1.
            position >= items.size -> footerType
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketItemViewHolder -> {
                // Items must be SupportTicketHistoryModel, and the footer never reaches this cast
                // because it uses a different holder.
                val title = (items[position] as SupportTicketHistoryModel).topic

                holder.binding.run {
                    hintText.text = title
                    titleText.text = i_2.c0(context, R.string.dialog_message_content, true) + ": " +
                    (items[position] as SupportTicketHistoryModel).description
                    valueText.text = i_2.B((items[position] as SupportTicketHistoryModel).createdDate, "dd/MM/yyyy HH:mm:ss", "HH:mm dd/MM/yyyy") +
                        " | " + i_2.c0(context, R.string.dialog_message_number, true) + ": " +
                        (items[position] as SupportTicketHistoryModel).ticketId

                    (items[position] as SupportTicketHistoryModel).status.run {
                        // Status is compared with the enum values. ClosedStatus.DONE gets the done
                        // label, TransactionStatus.PENDING the pending label, and any other value
                        // the unknown label.
                        val isSuccess = this == ClosedStatus.DONE.value

                        if (isSuccess) {
                            labelText.run {
                                setBackgroundResource(R.drawable.bg_label_1)
                                // Inside labelText.run a plain context would resolve to the
                                // TextView's own, so the adapter's field is named explicitly.
                                text = i_2.c0(this@TicketHistoryAdapter.context, R.string.txt_management_support_status_o, true)
                            }
                        }
                        else if (this == TransactionStatus.PENDING.value) {
                            labelText.run {
                                setBackgroundResource(R.drawable.bg_label_6_stroke)
                                text = i_2.c0(this@TicketHistoryAdapter.context, R.string.txt_management_support_status_p, true)
                            }
                        }
                        else {
                            labelText.run {
                                setBackgroundResource(R.drawable.bg_label_3)
                                text = i_2.c0(this@TicketHistoryAdapter.context, R.string.txt_status_unknown, true)
                            }
                        }
                    }

                    // The position is captured when the row is bound and passed with this adapter
                    // to the click listener.
                    container.setOnClickListener(ItemClickListener(this@TicketHistoryAdapter, position, 4))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<LabelBinding>(
                    LayoutInflater.from(parent.context), R.layout.layout_item_history_problem, parent, false
                )
                return TicketItemViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<FrameBinding>(
                    LayoutInflater.from(parent.context), R.layout.adapter_transaction_history_loading_item, parent, false
                )
                // The footer holder keeps no binding because onBindViewHolder never touches it.
                return LoadingViewHolder(binding.root)
            }
        }
    }
}
