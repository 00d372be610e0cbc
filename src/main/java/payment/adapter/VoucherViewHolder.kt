/*
 * Row holder of the voucher list for a voucher. The adapter sets binding right after
 * building the holder, and binds the row through it.
 */
package payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VoucherBinding

class VoucherViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: VoucherBinding
}
