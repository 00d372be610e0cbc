/*
 * Backs several home-screen lists with one adapter, where kind picks the row type and also decides
 * what the untyped data and extraData fields hold. Kind 0 lists recent bank accounts from data,
 * with extraData as the ProxyHandler used by RecentBankClickListener. Kinds 1 and 2 show banner
 * images from the list in extraData, kind 3 shows header titles from data, kind 4 shows title
 * strings from data, and any other kind shows ContactModel rows. getItemCount, onCreateViewHolder
 * and onBindViewHolder all branch on the same kind, so their casts only hold when the fields were
 * filled to match it. Click listeners receive this adapter and a position and read the row from
 * these fields when tapped.
 */
package app.bank.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.RouterUtils
import app.cache.SdkState
import app.flow.MultiCallback
import app.home.HomeSectionListener
import app.install.TaggedCallback
import app.listener.ItemClickListener
import app.bank.link.ClickDispatcher
import app.recent.ContactViewHolder
import app.ui.adapter.HeaderViewHolder
import app.ui.adapter.TransactionViewHolder
import app.ui.binding.ContactBinding
import app.ui.binding.InfoBinding
import app.ui.binding.ProgressImageBinding
import app.ui.binding.TitleBinding
import app.ui.binding.BaseHeaderBinding
import enums.PartnerType
import otherservice.BillItemHolder
import otherservice.HomeActionListener
import otherservice.TopupItemHolder
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ItemImageConfigModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.R

class HomeListAdapter(
    private val kind: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Untyped: its content depends on kind, and each read casts it to the type that kind expects.
     */
    var data: Any? = null
    var extraData: Any? = null

    /**
     * Starts a kind 2 banner list with the listener in data and an empty bitmap list in extraData;
     * rows appear only once bitmaps are added to that list.
     */
    constructor(listener: HomeActionListener) : this(2) {
        this.data = listener
        this.extraData = ArrayList<Any>()
    }

    /**
     * Starts a kind 1 banner list: the callback goes to data, and extraData is an empty list that
     * later holds ItemImageConfigModel entries.
     */
    constructor(callback: HomeSectionListener?) : this(1) {
        this.data = callback
        this.extraData = arrayListOf<Any>()
    }

    /**
     * Sets kind 4, which counts rows from data and binds each entry as a title string; the
     * callback is kept in extraData.
     */
    constructor(contacts: ArrayList<*>?, callback: TaggedCallback?) : this( 4) {
        this.data = contacts
        this.extraData = callback
    }

    /**
     * Kinds 1 and 2 count the banner list in extraData and the rest count data; only kind 0
     * accepts a null data, and it then reports 0 rows.
     */
    override fun getItemCount(): Int {
        return when (this.kind) {
            // Recent Bank account
            0 -> {
                (this.data as List<*>?)?.size ?: 0
            }
            // BillItemHolder
            1 -> {
                (this.extraData as ArrayList<*>).size
            }
            // TopupItemHolder
            2 -> {
                (this.extraData as ArrayList<*>).size
            }
            // HeaderViewHolder
            3 -> {
                (this.data as List<*>).size
            }
            // TransactionViewHolder
            4 -> {
                (this.data as List<*>).size
            }
            // Contact
            else -> {
                (this.data as ArrayList<*>).size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.kind) {
            // RecentBankViewHolder
            0 -> {
                (holder as RecentBankViewHolder).let { viewHolder ->
                    viewHolder.mBinding.let { binding ->
                        val list: List<BankRecentlyModel> = (this.data as List<BankRecentlyModel>)
                        binding.titleText.text = list[position].fullName

                        // Only the last four characters are shown, so '0123456789' becomes
                        // '****6789', while a number of four or fewer characters, such as '1234',
                        // is shown whole.
                        val paymentNo: String = list[position].paymentNo
                        binding.valueText.text =
                            if (paymentNo.length > 4) {
                                "****" + paymentNo.substring(paymentNo.length - 4)
                            } else {
                                paymentNo
                            }

                        // The logo loads with ic_avatar as its placeholder. Then rightIcon gets
                        // action 0 (confirm removal) and infoLayout gets action 1 (open transfer),
                        // both for this position.
                        binding.leftIcon.let { view ->
                            // Load bank logo image
                            RouterUtils.loadImage(
                                view,
                                list[position].urlBank,
                                R.drawable.ic_avatar
                            )
                            // Set click callback on rightIcon's item
                            binding.rightIcon.setOnClickListener(
                                RecentBankClickListener(
                                    this,
                                    position,
                                    0
                                )
                            )
                            // Set click callback on infoLayout's item
                            binding.infoLayout.setOnClickListener(
                                RecentBankClickListener(
                                    this,
                                    position,
                                    1
                                )
                            )
                        }
                    }
                }
            }
            // BillItemHolder
            1 -> {
                (holder as BillItemHolder).binding.let { binding ->
                    // Set Click listener on itemImageConfigModel at position
                    binding.imageView.setOnClickListener(
                        ItemClickListener(
                            this,
                            position,
                            1
                        )
                    )

                    // Load image on billList
                    val list: List<ItemImageConfigModel> = (this.extraData as ArrayList<ItemImageConfigModel>)
                    // Kind 1 reads ItemImageConfigModel entries from the same extraData list that
                    // getItemCount counts, so every bound position has an entry.
                    RouterUtils.loadImage(
                        binding.imageView,
                        list[position].getLinkImage,
                        R.drawable.no_image,
                        binding.progressBar
                    )
                }
            }
            // TopupItemHolder
            2 -> {
                // The bitmap is both shown and handed to ClickDispatcher with code 10, so a tap
                // carries this row's image itself rather than its position.
                val bitmap: Bitmap = (this.extraData as ArrayList<Bitmap>)[position]
                (holder as TopupItemHolder).binding.let {
                    it.imageView.setImageBitmap(bitmap)
                    it.imageView.setOnClickListener(
                        ClickDispatcher(
                            10,
                            this,
                            bitmap
                        )
                    )
                }
            }
            // HeaderViewHolder
            3 -> {
                (holder as HeaderViewHolder).binding.let {
                    // Titles come from data as CharSequence; a tap passes code 5 and the position
                    // to ItemClickListener.
                    it.titleView.text = ((this.data as List<CharSequence>))[position]
                    // Set click listener on item at position
                    it.headerLayout.setOnClickListener(
                        ItemClickListener(
                            this,
                            position,
                            5
                        )
                    )

                    // The divider in includedLayout is hidden on the last header and shown on all
                    // others. It is set both ways because holders are recycled between positions.
                    if (position == (this.data as List<CharSequence>).size - 1) {
                        it.includedLayout.root.visibility = View.GONE
                    } else {
                        it.includedLayout.root.visibility = View.VISIBLE
                    }
                }
            }
            // TransactionViewHolder
            4 -> {
                // Kind 4 only sets the title text; no click listener is attached here.
                val title: String = (this.data as List<String>)[position]
                (holder as TransactionViewHolder).let {
                    it.item.titleView.text = title
                }
            }
            else -> {
                (holder as ContactViewHolder).binding.let {
                    // Set ContactModel at position to binding
                    val contact: ContactModel = (this.data as ArrayList<ContactModel>)[position]
                    it.setContact(contact)

                    // Set ItemClickListener on container
                    if ((this.extraData as MultiCallback?) != null) {
                        // A row gets a click listener with code 7 only when extraData is non-null;
                        // with a null callback the contacts are display-only.
                        it.container.setOnClickListener(
                            ItemClickListener(
                                this,
                                position,
                                7
                            )
                        )
                    }

                    // Get the visibility of avatar depend on position
                    it.avatar.let { view ->
                        if ((this.data as ArrayList<ContactModel>)[position].isHaveAccount()) {
                            // The avatar is shown only for contacts with isHaveAccount; the others
                            // hide it, though its image is still set below.
                            view.visibility = View.VISIBLE
                        } else {
                            view.visibility = View.GONE
                        }

                        // Load the logo on avatar
                        val logo: Int = when (SdkState.clientName) {
                            PartnerType.BELLANO.value -> {
                                R.drawable.ic_avatar
                            }
                            PartnerType.MOVIPAY.value -> {
                                R.drawable.ic_avatar_alternate
                            }
                            else -> {
                                R.drawable.ic_avatar_default
                            }
                        }
                        // Every contact row gets the same drawable, chosen from
                        // SdkState.clientName: the two listed partner types each map to their own
                        // avatar, and any other client falls back to ic_avatar_default.
                        view.setImageResource(logo)
                    }

                    // Set Visibility nameView
                    it.nameView.run {
                        // nameView is hidden when contactName is empty, so an empty name leaves no
                        // blank line in the row.
                        if ((this@HomeListAdapter.data as ArrayList<ContactModel>)[position].contactName.isNotEmpty()) {
                            this.visibility = View.VISIBLE
                        } else {
                            this.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Mirrors the kind branches of onBindViewHolder; viewType is ignored because each adapter
        // instance has a single row type.
        when (this.kind) {
            // RecentBankViewHolder
            0 -> {
                val binding: InfoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_beneficiary_directory,
                    parent,
                    false
                )
                // The binding is assigned after construction, and the kind 0 bind reads mBinding,
                // so it must be set here.
                return RecentBankViewHolder(binding.root).apply {
                    this.mBinding = binding
                }
            }
            // BillItemHolder
            1 -> {
                val binding: ProgressImageBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_banner,
                    parent,
                    false
                )
                // Bill and topup holders inflate the same layout_item_topup layout and receive the
                // adapter itself along with the binding.
                return BillItemHolder(this, binding)
            }
            // TopupItemHolder
            2 -> {
                val binding: ProgressImageBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_banner,
                    parent,
                    false
                )
                return TopupItemHolder(this, binding)
            }
            // HeaderViewHolder
            3 -> {
                val binding: BaseHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_problem_common,
                    parent,
                    false
                )
                return HeaderViewHolder(binding.root).apply {
                    this.binding = binding
                }
            }
            // TransactionViewHolder
            4 -> {
                val binding: TitleBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_list_string_item,
                    parent,
                    false
                )
                return TransactionViewHolder(this, binding)
            }
            // ContactViewHolder
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // The contact row uses the generated ContactBinding.inflate rather than
                // DataBindingUtil; either way, the binding is stored on the holder before it is
                // returned.
                val binding: ContactBinding = ContactBinding.inflate(inflater, parent, false)
                return ContactViewHolder(binding.root).apply {
                    this.binding = binding
                }
            }
        }
    }

    /** Kind 0: the screen's own handler of a tapped recent bank (the rows' taps go through RecentBankClickListener). */
    var onItemClick: (() -> Unit)? = null
}
