/*
 * Shows vouchers as rows: each VoucherModel is handed to its row layout through data binding and
 * its icon is loaded with a default voucher drawable. Clicking a row goes to PositionClickListener
 * with this adapter, the position and code 3.
 */
package payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VoucherBinding
import app.ui.binding.VoucherDetailBinding
import listener.PositionClickListener
import app.cache.RouterUtils
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel

class VoucherAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var vouchers: ArrayList<VoucherModel>? = null
    var selectionListener: PassCodeListener? = null

    /**
     * A null list gives no rows, so binding never runs before vouchers is set.
     */
    override fun getItemCount(): Int {
        val vouchers = this.vouchers
        if (vouchers == null) {
            return 0
        }
        return vouchers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VoucherViewHolder
        viewHolder.binding.row.setOnClickListener(
            PositionClickListener(this, position, 3)
        )
        // The cast expects the binding set in onCreateViewHolder to be a VoucherDetailBinding.
        // Assigning voucher passes the model to the layout's data binding.
        val binding = viewHolder.binding as VoucherDetailBinding
        val itemData = this.vouchers!!.get(position)

        binding.setVoucher(itemData)

        RouterUtils.loadImage(viewHolder.binding.logo, this.vouchers!!.get(position).icon, R.drawable.ic_default_voucher)
    }

    /**
     * Every row uses the same layout, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VoucherBinding.inflate(
            LayoutInflater.from(this.context),
            parent, 
            false
        )
        val holder = VoucherViewHolder(binding.root)
        holder.binding = binding
        return holder
    }
}
