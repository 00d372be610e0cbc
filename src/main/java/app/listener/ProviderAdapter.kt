/*
 * Lists bill providers as DetailProviderBillModel rows. With expandable true, a row uses its first
 * layout and ProviderItemClickListener. EXPAND providers with children also get a nested
 * ProviderAdapter for those children, unless this adapter is nested. With expandable false, a row
 * uses its second layout and a ClickDispatcher. bottomSheet, when set, diverts taps to a dialog.
 * expanded only controls whether each row's inner recycler view is visible.
 */
package app.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import enums.ServiceType
import app.constant.ProviderViewType as ViewType
import app.ui.binding.ListHeaderBinding
import app.bank.link.ClickDispatcher
import app.cache.RouterUtils.loadImage
import kotlin.jvm.internal.Ref
import app.callback.AuthenCallback
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel

class ProviderAdapter(fragment: Fragment, expandable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: ArrayList<*> = ArrayList<Any?>()
    val fragment = fragment
    var nested = false
    var expanded = false
    val expandable = expandable
    /**
     * When non-null, row taps select the provider through its ListDialog instead of navigating.
     */
    var bottomSheet: AuthenCallback? = null
    fun setItems(items: ArrayList<*>) {
        // Keeps the caller's list itself, not a copy, so later changes to it show after the next
        // notify.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProviderViewHolder
        val itemDetail = items[position] as DetailProviderBillModel
        // A new ref per bind, false by default, so every freshly bound row is collapsed.
        val showExpand = Ref.BooleanRef()
        if (expandable) {
            holder.binding.rowSecond.visibility = View.GONE
            loadImage(holder.binding.iconFirst, itemDetail.getUrlLogo, R.drawable.noto_account)
            holder.binding.labelFirst.text = getItemTitle(itemDetail)
            val clickListener = ProviderItemClickListener(
                this@ProviderAdapter, position, itemDetail, showExpand, holder
            )
            holder.binding.rowFirst.setOnClickListener(clickListener)
            // Read before any tap can change the ref, so it is always false at bind time.
            var isExpand = showExpand.element
            if (itemDetail.child.isNotEmpty() && !nested) {
                if (itemDetail.view == ViewType.EXPAND.value) {
                    setExpanded(holder, isExpand)
                    // The child adapter is expandable and marked expanded, so its rows show their
                    // inner recycler view.
                    val adapter = ProviderAdapter(fragment, true)
                    adapter.setItems(itemDetail.child)
                    adapter.expanded = true
                    holder.binding.list.layoutManager = LinearLayoutManager(
                        fragment.requireContext(), LinearLayoutManager.VERTICAL,
                        false
                    )
                    holder.binding.list.adapter = adapter
                } else {
                    holder.binding.list.visibility = View.GONE
                    holder.binding.list.adapter = null
                }
                // The chevron appears for any provider with children, LIST types included, but
                // only EXPAND types get an inline list.
                holder.binding.iconThird.visibility = View.VISIBLE
            } else {
                holder.binding.iconThird.visibility = View.GONE
                holder.binding.list.visibility = View.GONE
            }
            // Inactive providers show the third label and row. Active ones hide them.
            holder.binding.labelThird.visibility =
                if ((items[position] as DetailProviderBillModel).active) View.GONE else View.VISIBLE
            holder.binding.rowThird.visibility =
                if ((items[position] as DetailProviderBillModel).active) View.GONE else View.VISIBLE
        } else {
            holder.binding.rowFirst.visibility = View.GONE
            loadImage(holder.binding.iconSecond, itemDetail.getUrlLogo, R.drawable.noto_account)
            holder.binding.labelSecond.text = getItemTitle(itemDetail)
            // Rows that are not expandable dispatch taps through ClickDispatcher with this adapter
            // and the item.
            val clickListener = ClickDispatcher(
                8, this@ProviderAdapter, itemDetail
            )
            holder.binding.rowSecond.setOnClickListener(clickListener)
        }
        if (expanded) {
            holder.binding.listBinding.root.visibility = View.VISIBLE
        } else {
            holder.binding.listBinding.root.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), 2131558686, parent, false
        )
        val providerViewHolder = ProviderViewHolder(binding.getRoot())
        providerViewHolder.binding = binding
        return providerViewHolder
    }

    companion object {
        fun getItemTitle(item: DetailProviderBillModel): String {
            // Mobile and data top-ups are titled by provider name. All other services use the item
            // name.
            return if (item.service == ServiceType.TOPUP_MOBILE.value || item.service == ServiceType.TOPUP_DATA.value) item.providerName else item.name
        }

        fun setExpanded(holder: ProviderViewHolder, isExpand: Boolean) {
            if (isExpand) {
                // Rotates the chevron to -90 when open and 90 when closed, and shows or hides the
                // child list to match.
                holder.binding.iconThird.rotation = -90f
                holder.binding.list.visibility = View.VISIBLE
            } else {
                holder.binding.iconThird.rotation = 90f
                holder.binding.list.visibility = View.GONE
            }
        }
    }
}
