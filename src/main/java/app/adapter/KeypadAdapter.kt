/*
 * The package grid of the top-up screen: one cell per top-up package of the selected provider
 * (source.topup). The chosen package is remembered by its amount (selectedPosition), so the same
 * amount stays chosen when the provider changes; a tap on an active package chooses it and tells
 * the listener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.listener.MultiViewAdapter
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.TopupServiceModel

class KeypadAdapter(val context: Context, val listener: Listener?) : RecyclerView.Adapter<MultiViewAdapter.AmountHolder>() {
    /** Told the package the user chose. */
    interface Listener {
        fun onPackageSelected(item: TopupServiceModel)
    }

    var source: DetailProviderBillModel? = null
    var selectedPosition = -1

    override fun getItemCount(): Int = source?.topup?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MultiViewAdapter.AmountHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_item_amount, parent, false))

    override fun onBindViewHolder(holder: MultiViewAdapter.AmountHolder, position: Int) {
        val item = source!!.topup[position]
        val textView = holder.binding.textView
        textView.text = item.name.ifEmpty { i_2.C(false, item.amount) }
        textView.isSelected = item.amount == selectedPosition
        textView.isEnabled = item.active
        textView.setOnClickListener {
            if (!item.active) return@setOnClickListener
            selectedPosition = item.amount
            notifyDataSetChanged()
            listener?.onPackageSelected(item)
        }
    }
}
