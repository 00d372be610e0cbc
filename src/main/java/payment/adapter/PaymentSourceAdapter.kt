/*
 * Lists payment sources in a RecyclerView, choosing one of four row layouts per item: a generic
 * bank or card row, a wallet row, a sky point row, and an add-card row for any position past the
 * end of sources. The host sets sources, amount, balance and skyPoint, then may call
 * selectDefaultSource, which picks a row from the amount limits and reports it to clickListener as
 * a SourceOfMoneyDialog. Each bind calls highlightItem, which compares the row against
 * selectedSourceId and writes the matching position back into selectedIndex, so auto-selection and
 * binding share that state. Row clicks go back to the adapter through listener objects that carry
 * the position and a small numeric code.
 */
package payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callback2.TaggedAdapter
import androidx.core.content.ContextCompat
import constants.SourceType
import app.ui.binding.AbstractFrameProgressBinding
import app.ui.binding.ActionHeaderBinding
import app.ui.binding.CardActionBinding
import app.ui.binding.ImageGridBinding
import app.dialog.SourceOfMoneyDialog
import io.sentry.hints.i_2
import listener.PositionClickListener
import app.rtsp.RtspRequest
import app.cache.RouterUtils
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointResponseModel

class PaymentSourceAdapter(val context: Context,
                           var clickListener: ItemClickListener,
                           var skyPointEnabled: Boolean,
                           val autoSelect: Boolean,
                           var showBalance: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * A null or empty list makes selectDefaultSource return at once and leaves getItemCount
     * counting only the header slot.
     */
    var sources: List<SourceResponseModel>? = null
    var request: RtspRequest? = null
    var taggedAdapter: TaggedAdapter? = null
    /**
     * When true, getItemCount adds one slot after the sources; getItemViewType maps that position
     * to the add-card row, so it shows at the end of the list.
     */
    var hasHeader: Boolean = false
    var amount: Int = 0
    var showPointsBadge: Boolean = false
    var showDivider: Boolean = false
    var hideAddCard: Boolean = false
    /**
     * An empty id means nothing is selected; highlightItem never matches a row while this is
     * empty.
     */
    var selectedSourceId: String = ""
    var addCardEnabled: Boolean = true
    /**
     * -1 means nothing picked yet; selectDefaultSource does nothing once this is 0 or more.
     */
    var selectedIndex: Int = -1
    /**
     * Read from SdkState's user profile when the adapter is created; the wallet checks compare it
     * against amount.
     */
    var balance: BalanceModel = SdkState.userProfile.balance
    var skyPoint = SkyPointResponseModel()
    /**
     * Holds the position of the sky point row most recently bound, or -1 if none has been bound.
     */
    var skyPointPosition = -1
    val viewTypeAddCard = 1
    val viewTypeWallet = 2
    val viewTypeSkyPoint = 3
    
    /**
     * Runs only when autoSelect is on and neither selectedIndex nor selectedSourceId is set. It
     * walks sources in order and takes the first entry whose amount lies within its minTransaction
     * and maxTransaction and which is either a wallet with balance at least amount or an active
     * non-wallet. Example: amount 50000, a wallet with balance 20000, then an active card with
     * limits 10000 to 100000; the wallet fails on balance, so selectedIndex becomes 1.
     */
    fun selectDefaultSource() {
        if (!this.autoSelect || this.selectedIndex >= 0 || this.selectedSourceId.isNotEmpty()) {
            return
        }
        val sources = this.sources
        if (sources == null || sources!!.isEmpty()) {
            return
        }
        val size = sources!!.size
        var i = 0
        if (size > 0) {
            do {
                val i2 = i + 1
                val maxLimit = sources!!.get(i).maxTransaction
                val minLimit = sources!!.get(i).minTransaction
                val id = sources!!.get(i).id
                val type = id
                // Sky point entries are never picked by the limit check. The fallback below sits
                // inside this branch as well, so it does not run when the last entry is a sky
                // point.
                if (type != SourceType.SkyPoint.value) {
                    val isWallet = type == SourceType.Wallet.value
                    val walletUsable = isWallet && this.balance.balance >= this.amount
                    val sourceActive = sources!!.get(i).active
                    // The wallet needs enough balance, any other source has to be active
                    if ((walletUsable || sourceActive && !isWallet)
                        && this.amount <= maxLimit && this.amount >= minLimit) {
                        this.selectedIndex = i
                        break
                    }
                    // Reached only at the last entry with nothing chosen. Example: for sources of
                    // sky point then a card that fails its limits, selectedIndex becomes 1. For a
                    // single entry it becomes 0.
                    if (i == sources!!.size - 1 && this.selectedIndex < 0) {
                        // Nothing fits the amount: fall back to the first entry after a leading sky point
                        val defaultSelection = 
                            sources!!.size != 1 && sources!!.get(0).id == SourceType.SkyPoint.value
                        this.selectedIndex = if (defaultSelection) 1 else 0
                    }
                }
                i = i2
            } while (i < size)
        }
        // Any chosen index, the wallet's 0 included, is reported and stored as selectedSourceId.
        // The cast requires clickListener to be a SourceOfMoneyDialog, or it throws ClassCastException.
        if (this.selectedIndex >= 0) {
            (this.clickListener as SourceOfMoneyDialog).selectSource(sources!!.get(this.selectedIndex))
            this.selectedSourceId = sources!!.get(this.selectedIndex).id
        }
    }
    
    /**
     * A row counts as selected when its id equals a non-empty selectedSourceId. That position is
     * then written to selectedIndex, so binding rows can change the selection index. The values
     * passed to i_2.J0 scale with screen density; at density 2.0 they come to 4 and 16 pixels.
     */
    fun highlightItem(position: Int, container: LinearLayoutCompat, icon: ImageView) {
        if (this.sources!!.get(position).id == this.selectedSourceId && this.selectedSourceId.length > 0) {
            this.selectedIndex = position
            container.setBackgroundResource(R.drawable.bg_selected_source)
            icon.setImageResource(R.drawable.ic_source_item_selected)
            i_2.J0(
                container.background,
                ((context.resources.displayMetrics.density * 2.0f).toInt())
            )
            i_2.J0(
                icon.drawable,
                ((context.resources.displayMetrics.density * 8.0f).toInt())
            )
            return
        }
        container.setBackgroundResource(R.drawable.bg_unselected_source)
        icon.setImageResource(R.drawable.ic_source_item_unselected)
    }

    /**
     * Example: with hasHeader true and three sources this returns 4, and position 3 binds as the
     * add-card row.
     */
    override fun getItemCount(): Int {
        return ((if (hasHeader) 1 else 0) + (sources?.size ?: 0))
    }

    /**
     * A source id that is neither wallet nor sky point maps to 0, which onCreateViewHolder
     * inflates as the generic source_item_row.
     */
    override fun getItemViewType(position: Int): Int {
        if (sources == null || position >= sources!!.size) {
            return viewTypeAddCard
        }
        return when (sources!![position].id) {
            SourceType.Wallet.value -> viewTypeWallet
            SourceType.SkyPoint.value -> viewTypeSkyPoint
            else -> {
                0
            }
        }
    }

    /**
     * Dispatches on the holder class created in onCreateViewHolder. Holders are recycled, so each
     * branch sets the views it controls on every bind, not only when they change.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val logHint = RouterUtils.logHint
        val ctx: Context = this.context
        if (holder is SourceViewHolder) {
            val source = sources!!.get(position)
            // The Boolean from logHint.h sets rootLayout's visibility (hidden when true) and is
            // passed to the click listener. labelOne is passed to that call with the source and
            // amount.
            val usable = logHint.h(source, amount, ctx, holder.binding.labelOne)
            if (usable) {
                holder.binding.rootLayout.visibility = View.GONE
            } else {
                holder.binding.rootLayout.visibility = View.VISIBLE
            }
            // The listener gets the usable flag, this adapter, the position and code 0; the wallet
            // row uses code 1.
            holder.binding.buttonLayout.setOnClickListener(
                SourceClickListener(usable, this, position, 0)
            )
            // Padding is set in raw pixels, 5 on each side, not scaled by density.
            holder.binding.imageThree.setPadding(5, 5, 5, 5)
            highlightItem(
                position,
                holder.binding.buttonLayout,
                holder.binding.imageThree
            )
            RouterUtils.loadImage(
                holder.binding.imageTwo,
                sources!!.get(position).icon,
                R.drawable.ic_default_bank
            )
            // With a background image the bank name and card number turn white; without one they
            // use textPrimary. Both cases set a colour so a recycled row does not keep the
            // previous one.
            val hasBg = sources!!.get(position).bg.length > 0
            if (hasBg) {
                RouterUtils.loadImage(
                    holder.binding.imageOne, sources!!.get(position).bg, null, holder.binding.progressBar
                )
                holder.binding.labelTwo.setTextColor(
                    i_2.a0(ctx, R.color.white)
                )
                holder.binding.sdk_pin_title.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            } else {
                holder.binding.labelTwo.setTextColor(
                    i_2.a0(ctx, R.color.textPrimary)
                )
                holder.binding.labelThree.setTextColor(
                    ContextCompat.getColor(ctx, R.color.textPrimary)
                )
            }
            // Falls back to the full bankName when the short name is empty.
            var bankName = sources!!.get(position).bankShortName
            if (bankName.length == 0) {
                bankName = sources!!.get(position).bankName
            }
            holder.binding.labelTwo.text = bankName
            holder.binding.labelThree.text = sources!!.get(position).shortCardNumber
        } else if (holder is AddCardViewHolder) {
            // When hideAddCard is set the whole action bar is hidden. Otherwise a click routes to
            // ActionClickListener with code 0, or without that the icons and title are tinted
            // textDisabled and no listener is attached.
            if (hideAddCard) {
                holder.binding.actionBar.visibility = View.GONE
            } else {
                if (addCardEnabled) {
                    holder.binding.actionBar.setOnClickListener(
                        ActionClickListener(this, 0)
                    )
                    holder.binding.iconStart.clearColorFilter()
                    holder.binding.titleView.setTextColor(
                        ContextCompat.getColor(ctx, R.color.textPrimary)
                    )
                    holder.binding.iconEnd.clearColorFilter()
                } else {
                    holder.binding.actionBar.setOnClickListener(null)
                    holder.binding.iconStart.setColorFilter(
                        ContextCompat.getColor(ctx, R.color.textDisabled)
                    )
                    holder.binding.titleView.setTextColor(
                        ContextCompat.getColor(ctx, R.color.textDisabled)
                    )
                    holder.binding.iconEnd.setColorFilter(
                        ContextCompat.getColor(ctx, R.color.textDisabled)
                    )
                }
                // Made visible on every bind, so a holder hidden earlier shows again once
                // hideAddCard is false.
                holder.binding.actionBar.visibility = View.VISIBLE
            }
        } else if (holder is WalletViewHolder) {
            val walletSource = this.sources!!.get(position)
            // The same logHint.h check as the generic row; here a false result shows the frame and
            // the subtitle.
            val usable = logHint.h(walletSource, amount, ctx, holder.binding.subtitleText)
            val subtitle = holder.binding.subtitleText
            if (!usable) {
                holder.binding.frame.visibility = View.VISIBLE
                subtitle.visibility = View.VISIBLE
            } else {
                holder.binding.frame.visibility = View.GONE
                subtitle.visibility = View.GONE
            }
            holder.binding.leftIcon.setImageResource(i_2.X())
            // Picks one of three states in this order. A hidden balance, or a balance that covers
            // amount, gives a selectable row. A negative balance gives the link-error row with
            // code 1. Any other balance gives the toi_no title with an action button, code 2.
            // Example: balance 30000 against amount 50000 with showBalance true takes the third
            // branch; with showBalance false the first branch always wins.
            val noBalance = !this.showBalance || this.balance.balance >= this.amount
            val isLinkError = this.balance.balance < 0
            if (noBalance) {
                highlightItem(
                    position,
                    holder.binding.container,
                    holder.binding.rightIcon
                )
                holder.binding.rightIcon.visibility = View.VISIBLE
                holder.binding.actionButton.visibility = View.GONE
                holder.binding.titleText.text = "${ctx.getString(R.string.khaDung)} ${balance.balanceStr}"
                holder.binding.container.setOnClickListener(
                    SourceClickListener(usable, this, position, 1)
                )
            } else if (isLinkError) {
                holder.binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_warning, 0, 0, 0
                )
                holder.binding.titleText.compoundDrawablePadding = 10
                holder.binding.titleText.text = i_2.c0(ctx, R.string.account_link_error, true)
                holder.binding.titleText.setTextColor(i_2.a0(ctx, R.color.textError))
                holder.binding.rightIcon.visibility = View.GONE
                holder.binding.container.setOnClickListener(
                    ActionClickListener(this, 1)
                )
            } else {
                holder.binding.titleText.text = "${ctx.getString(R.string.toi_no)} ${balance.balanceStr}"
                holder.binding.rightIcon.visibility = View.GONE
                holder.binding.actionButton.visibility = View.VISIBLE
                holder.binding.actionButton.setOnClickListener(
                    ActionClickListener(this, 2)
                )
                holder.binding.titleText.setTextColor(ContextCompat.getColor(ctx, R.color.textPrimary))
                holder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            holder.binding.titleText.setTextAppearance(R.style.PrimarySmall)
            // With balances hidden, the title and action button are hidden whatever branch ran
            // above.
            if (this.showBalance) {
                holder.binding.titleText.visibility = View.VISIBLE
            } else {
                holder.binding.titleText.visibility = View.GONE
                holder.binding.actionButton.visibility = View.GONE
            }
        } else if (holder is SkyPointViewHolder) {
            // Recorded on every bind, so it tracks the sky point row most recently bound.
            this.skyPointPosition = position
            val isActive = this.sources!!.get(position).active
            val skyPointBinding = holder.binding
            // An inactive entry hides rowThree. An active one shows one of three states: loading
            // while skyPoint.isLoading, loaded when signedToken is non-empty, otherwise an error
            // state.
            if (isActive) {
                skyPointBinding.rowThree.visibility = View.VISIBLE
                val isLoading = this.skyPoint.isLoading
                val progressBar = skyPointBinding.progressBar
                val contentRow = skyPointBinding.rowFour
                val loadedRow = skyPointBinding.rowTwo
                val container = skyPointBinding.frameContainer
                if (isLoading) {
                    loadedRow.visibility = View.GONE
                    contentRow.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    container.visibility = View.VISIBLE
                } else if (this.skyPoint.signedToken.length > 0) {
                    loadedRow.visibility = View.VISIBLE
                    contentRow.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    val availableText = "${i_2.c0(ctx, R.string.khaDung, true)} ${this.skyPoint.availablePoint} ${i_2.c0(ctx, R.string.point, true)}"
                    skyPointBinding.subtitleText.text = availableText
                    val convertText = "${i_2.C(true, this.amount)} = ${i_2.C(false, this.skyPoint.maxPoint)} ${i_2.c0(ctx, R.string.point, true)}"
                    skyPointBinding.footerText.text = convertText
                    // rowOne gets its click listener, code 2, only when availablePoint is at least
                    // maxPoint. Example: 800 points available against a maxPoint of 1000 keeps the
                    // container visible and sets no listener here.
                    val hasEnough = this.skyPoint.availablePoint >= this.skyPoint.maxPoint
                    if (hasEnough) {
                        container.visibility = View.GONE
                        val clickHandler = PositionClickListener(this, position, 2)
                        skyPointBinding.rowOne.setOnClickListener(clickHandler)
                    } else {
                        container.visibility = View.VISIBLE
                    }
                } else {
                    container.visibility = View.VISIBLE
                    loadedRow.visibility = View.GONE
                    contentRow.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    val errMsg = this.skyPoint.errMessage
                    // Only a non-empty errMessage replaces titleText; otherwise the title keeps
                    // its existing text.
                    if (!(errMsg === null || errMsg.length == 0)) {
                        skyPointBinding.titleText.text = errMsg
                    }
                }
            } else {
                skyPointBinding.rowThree.visibility = View.GONE
            }
            // The selection highlight applies to both active and inactive sky point entries.
            highlightItem(position, skyPointBinding.rowOne, skyPointBinding.logoImage)
        }
    }

    /**
     * Each holder's binding is set right after construction, and onBindViewHolder reads it. Type 0
     * builds the generic row, the wallet and sky point types get their own layouts, and any other
     * type, including 1, builds add_card_item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val sourceBinding = DataBindingUtil.inflate<ImageGridBinding>(
                LayoutInflater.from(parent.context), 
                R.layout.layout_item_source, 
                parent, 
                false
            )
            holder = SourceViewHolder(sourceBinding.root)
            holder.binding = sourceBinding
        } else if (viewType == this.viewTypeWallet) {
            val walletBinding = DataBindingUtil.inflate<CardActionBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_new_item_wallet, 
                parent, 
                false
            )
            holder = WalletViewHolder(walletBinding.root)
            holder.binding = walletBinding
        } else if (viewType == this.viewTypeSkyPoint) {
            val skyPointBinding = DataBindingUtil.inflate<AbstractFrameProgressBinding>(
                LayoutInflater.from(parent.context), 
                R.layout.layout_item_skypoint, 
                parent, 
                false
            )
            holder = SkyPointViewHolder(skyPointBinding.root)
            holder.binding = skyPointBinding
        } else {
            val addCardBinding = DataBindingUtil.inflate<ActionHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_add_card, 
                parent, 
                false
            )
            holder = AddCardViewHolder(addCardBinding.root)
            holder.binding = addCardBinding
        }
        return holder
    }

    /** Set when the list is shown from a confirm screen (top-up / withdraw confirmation). */
    var fromConfirm = false
    /** Set when the rows may be picked as the selected source (the transfer confirmation). */
    var selectable = false
}
