/*
 * Shows at most limit recent transactions in a RecyclerView, each row being either a contact or a
 * bank recipient. It uses a single row layout whose binding is attached to the holder at creation
 * and read back in onBindViewHolder.
 */
package app.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.RouterUtils
import app.listener.ItemClickListener
import app.ui.binding.ProgressRowBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import vn.bellano.gpaysdkmodule.data.model.wallet.TransactionRecentlyModel
import vn.bellano.gpaysdkmodule.R

class RecentTransactionAdapter(val limit: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<TransactionRecentlyModel> = ArrayList()
    var clickListener: RecentTransactionListener? = null

    override fun getItemCount(): Int {
        // Caps the count: with 12 items and a limit of 5, only the first 5 positions are bound.
        return if (this.items.size <= this.limit) items.size else this.limit
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as ProgressViewHolder
        val contact = items[i].contactModel
        if (contact != null) {
            // Falls back to the phone number when the contact name is null or empty, and to an
            // empty label if both are missing.
            var contactName = items[i].contactModel?.contactName ?: ""
            if (contactName.isEmpty()) {
                contactName = items[i].contactModel?.phoneNumber ?: ""
            }
            viewHolder.binding.labelView.text = contactName
            viewHolder.binding.iconView.setImageResource(R.drawable.ic_avatar)

        } else if (items[i].bankRecentlyModel != null) {
            viewHolder.binding.labelView.text = items[i].bankRecentlyModel?.fullName ?: ""
            // The bank icon is fetched from its URL, and the row's progress bar is passed along
            // for the load.
            app.cache.RouterUtils.loadImage(
                viewHolder.binding.iconView, items[i].bankRecentlyModel?.urlBank ?: "",
                null,
                viewHolder.binding.progressBar
            )
        }
        // A row gets a click handler only when a listener is already set at bind time.
        if (clickListener != null) {
            viewHolder.binding.rowLayout.setOnClickListener(ItemClickListener(this, i, 8))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.layout_item_transfer_recently, parent, false
        ) as ProgressRowBinding
        return ProgressViewHolder(binding.root).apply {
            this.binding = binding
        }
    }
}
