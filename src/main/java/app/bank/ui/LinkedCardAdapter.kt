/*
 * Binds a list of linked payment sources to a RecyclerView, with an optional action row at the
 * top. Assigning items sorts them, marks where a section title should appear, and redraws the
 * whole list. onCreateViewHolder picks a layout from the type that getItemViewType returns, and
 * onBindViewHolder fills in either a source card or the action row. Taps on a card or on the
 * enabled action row go to callback. selectedId and selectedPosition track the chosen card, so
 * tapping that card again does nothing.
 */
package app.bank.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bank.link.ItemComparator
import app.tracking.TrackingAction
import app.action.ItemClickAction
import app.ui.binding.ActionHeaderBinding
import app.ui.binding.SourceCardBinding
import compat.ColorResolver
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cache.loadImage
import io.sentry.hints.i_2
import androidx.core.content.res.ResourcesCompat
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class LinkedCardAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        /**
         * View type for source cards. The action row uses headerViewType, so the two values must
         * stay different for onCreateViewHolder to inflate the right layout.
         */
        const val CONTENT_VIEW = 0
    }

    /**
     * Only checked for null: a card gets a click handler only when this is set, and the click
     * itself is sent to callback.
     */
    var clickListener: TrackingAction? = null
    var callback: ItemClickAction? = null
    val headerViewType = 1
    val selectable = false

    var hasHeader: Boolean = false
    /**
     * Id of the card drawn as selected. Each item's id is compared with it during binding.
     */
    var selectedId: String = ""
    var addEnabled = true
    /**
     * An item index, not an adapter position, of the selected card. It stays -1 until a bound item
     * matches selectedId.
     */
    var selectedPosition = -1
    /** Card taps are handled only while this is set (LinkedCardFragment turns it on). */
    var isItemClickEnabled = false

    var items: ArrayList<SourceResponseModel> = arrayListOf()
        set(value) {
            // The field is assigned before sorting, so the loop below reads neighbours through
            // items from the same list once it is sorted.
            field = value
            // Sorts the caller's list in place, so the caller also sees the new order. Titles must
            // be computed after this because they depend on neighbours.
            value.sortWith(ItemComparator(15))
            // A title is shown for the first item and wherever the channel changes
            value.forEachIndexed { index, item ->
                if (index == 0) {
                    item.showTitle = true
                }else{
                    // For channel ids A, A, B the flags come out true, false, true.
                    item.showTitle = item.channelId != items[index - 1].channelId
                }
            }
            // Every row is redrawn because both the order and the title flags may have changed.
            notifyDataSetChanged()
        }

    /**
     * With hasHeader set, three items give a count of four, and the action row takes position 0.
     */
    override fun getItemCount(): Int = items.size + if (hasHeader) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (hasHeader && position == 0) headerViewType else CONTENT_VIEW

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LinkedCardHolder) {
            // Turns the adapter position into an item index by subtracting the header slot, when
            // there is one. The result is clamped at zero.
            var tempPosition = position - if (hasHeader) 1 else 0
            if (tempPosition < 0) {
                tempPosition = 0
            }

            if(items[tempPosition].showTitle){
                if(items[tempPosition].isDirectBank)
                    holder.mCardLinkedBinding.holderText.text =
                        i_2.c0(context, R.string.bank_link_card_title, true)
                else
                    holder.mCardLinkedBinding.holderText.text =
                        i_2.c0(context, R.string.bank_link_wallet_title, true)
                holder.mCardLinkedBinding.holderText.visibility = View.VISIBLE
            }else{
                holder.mCardLinkedBinding.holderText.visibility = View.GONE
            }
            holder.mCardLinkedBinding.setSourceModel(items[tempPosition])
            // The handler captures tempPosition at bind time, and it is only attached when
            // clickListener is non-null.
            if (isItemClickEnabled) clickListener?.also {
                holder.mCardLinkedBinding.root.setOnClickListener {
                    // Tapping the card already recorded as selected dispatches nothing.
                    if (tempPosition != selectedPosition) {
                        callback?.dispatch(tempPosition, items[tempPosition].id)
                    }
                }
            }
            if (selectable) {
                holder.mCardLinkedBinding.chevron.setPadding(5, 5, 5, 5)
                if (items[tempPosition].id == selectedId) {
                    // Selection is learned during binding, so selectedPosition only changes once
                    // the matching card has been bound.
                    selectedPosition = tempPosition
                    holder.mCardLinkedBinding.root.setBackgroundResource(R.drawable.shape_background_selected_link_item)
                    holder.mCardLinkedBinding.chevron.setImageResource(R.drawable.ic_input_check)
                } else {
                    holder.mCardLinkedBinding.root.setBackgroundResource(R.drawable.shape_background_not_selected_link_item)
                    holder.mCardLinkedBinding.chevron.setImageResource(R.drawable.ic_chevron)
                }
            }
            holder.mCardLinkedBinding.bankIcon.loadImage(items[tempPosition].icon)
            // Cards with a background image get white text; cards without one use the regular text
            // colour. Both branches set the colour because holders are recycled and would
            // otherwise keep the previous item's colour.
            if (items[tempPosition].bg.isNotEmpty()) {
                holder.mCardLinkedBinding.logo.loadImage(
                    items[tempPosition].bg,
                    null,
                    placeholder = holder.mCardLinkedBinding.progress,
                    error = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_store_error, null)
                )
                holder.mCardLinkedBinding.titleText.setTextColor(ColorResolver.getColor(context, R.color.sdksdk_white))
                holder.mCardLinkedBinding.numberText.setTextColor(ColorResolver.getColor(context, R.color.sdksdk_white))
            } else {
                holder.mCardLinkedBinding.logo.setImageDrawable(null)
                holder.mCardLinkedBinding.titleText.setTextColor(ColorResolver.getColor(context, R.color.sdksdk_home_text_color))
                holder.mCardLinkedBinding.numberText.setTextColor(ColorResolver.getColor(context, R.color.sdksdk_home_text_color))
            }
        } else if (holder is AddCardHolder) {
            // When disabled, no click handler is set, and the icons and title are greyed out
            // instead.
            if (addEnabled) {
                holder.binding.actionBar.setOnClickListener {
                    callback?.dispatch()
                }
            } else {
                holder.binding.iconStart.setColorFilter(ColorResolver.getColor(context, R.color.sdksdk_md_grey_800))
                holder.binding.titleView.setTextColor(ColorResolver.getColor(context, R.color.sdksdk_md_grey_800))
                holder.binding.iconEnd.setColorFilter(ColorResolver.getColor(context, R.color.sdksdk_md_grey_800))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than CONTENT_VIEW gets the action row layout.
        return if (viewType == CONTENT_VIEW) {
            val mCardLinkedBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_item_card_linked, parent, false
            ) as SourceCardBinding
            // The binding is stored on the holder so onBindViewHolder can reach the card's views
            // directly.
            LinkedCardHolder(mCardLinkedBinding.getRoot()).also { it.mCardLinkedBinding = mCardLinkedBinding }
        } else {
            val mItemAddCardBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_item_add_card, parent, false
            ) as ActionHeaderBinding
            AddCardHolder(mItemAddCardBinding.root).also { it.binding = mItemAddCardBinding }
        }
    }
}
