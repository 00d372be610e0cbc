/*
 * Shows a list of banks in a RecyclerView and reports taps on active banks through listener. The
 * row layout is chosen by showHeader. Callers fill the list with setData, which replaces items and
 * redraws every row; until then items is null and the list is empty. Each bound row gets a
 * BankClickListener holding this adapter and the row's position, so the bank is looked up in items
 * when the row is tapped, not when it is bound. Inactive banks are never selectable, and they are
 * drawn at 0.3 alpha only when dimInactive is set.
 */
package app.bank.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.RouterUtils
import vn.bellano.gpaysdkmodule.R
import app.ui.binding.BankInfoBinding
import app.ui.binding.AbstractBankBinding
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

class BankListAdapter(
    private val dimInactive: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by BankClickListener at click time; binding and clicking both assume it is non-null
     * once rows exist.
     */
    public var items: List<BankModel>? = null
    public var listener: BankSelectListener? = null
    /**
     * Fixed type for the full row; onCreateViewHolder compares viewType against it.
     */
    private val bankItemType: Int = 1
    public var showHeader: Boolean = false

    public fun setData(data: List<BankModel>) {
        this.items = data
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.items?.size ?: 0
    }

    /**
     * The type ignores position, so the whole list uses one layout at a time.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.showHeader) 0 else this.bankItemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount returns 0 while items is null, so this bind only runs after setData has
        // supplied a list.
        val items = this.items!!
        val active = items[position].isActive
        if (holder is BankItemViewHolder) {
            holder.mBankInfoBinding.setBank(items[position])

            // Set bank selection event's callback
            holder.mBankInfoBinding.container.setOnClickListener(
                BankClickListener(
                    active,
                    this,
                    position,
                    0
                )
            )

            holder.mBankInfoBinding.logo.let { imageView ->
                // Load bank logo image
                RouterUtils.loadImage(
                    imageView,
                    items[position].icon,
                    R.drawable.ic_account_bank,
                    holder.mBankInfoBinding.progress
                )

                // Set style to bank that is active or not
                if (!active && this.dimInactive) {
                    // Alpha is set in both branches because holders are reused; a row dimmed for
                    // an inactive bank would otherwise keep 0.3 when rebound to an active one.
                    imageView.alpha = 0.3f
                    holder.mBankInfoBinding.nameText.alpha = 0.3f
                } else {
                    imageView.alpha = 1.0f
                    holder.mBankInfoBinding.nameText.alpha = 1.0f
                }
            }
        } else if (holder is BankCompactViewHolder) {
            holder.mBankInfoHorizontalBinding.let { binding ->
                // Load bank logo image
                RouterUtils.loadImage(
                    binding.logoImage,
                    items[position].icon,
                    R.drawable.ic_account_bank,
                    binding.progressBar
                )

                binding.setBankModel(items[position])
                // Set bank selection event's callback
                binding.layoutBank.setOnClickListener(
                    BankClickListener(
                        active,
                        this,
                        position,
                        1
                    )
                )

                // Hide the included line view on the last item
                if (position == items.size - 1) {
                    binding.lineView.root.visibility = View.GONE
                } else {
                    binding.lineView.root.visibility = View.VISIBLE
                }

                // Set style to bank that is active or not
                if (!active && this.dimInactive) {
                    binding.logoImage.alpha = 0.3f
                    binding.codeLabel.alpha = 0.3f
                } else {
                    binding.logoImage.alpha = 1.0f
                    binding.codeLabel.alpha = 1.0f
                }
                // Unlike the alpha, nameLabel depends only on active and not on dimInactive:
                // inactive banks show it and active ones hide it.
                binding.nameLabel.visibility = if (!active) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 builds the full bank_item row with a BankItemViewHolder; every other type,
        // including 0 from showHeader, builds the compact bank_info row with a
        // BankCompactViewHolder.
        if (viewType == this.bankItemType) {
            val binding: AbstractBankBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_link_bank,
                parent,
                false
            )
            // The binding is assigned after construction, and onBindViewHolder reads it from the
            // holder, so it must be set here before any bind.
            return BankItemViewHolder(binding.root).apply {
                mBankInfoBinding = binding
            }
        } else {
            val binding: BankInfoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_link_bank_horizontal,
                parent,
                false
            )
            return BankCompactViewHolder(binding.root).apply {
                this.mBankInfoHorizontalBinding = binding
            }
        }
    }
}
