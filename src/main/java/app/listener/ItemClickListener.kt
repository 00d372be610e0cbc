/*
 * Routes a row click from several different lists to the matching screen action, using an integer
 * type code fixed when the listener is built together with the owning adapter and the row
 * position. onClick picks a branch from the type code and casts the adapter to the class that
 * branch expects. It then reads the clicked item and either updates the adapter's selection and
 * redraws rows, or passes the item to a callback, dialog or navigation helper held by that
 * adapter. Any type code without its own branch is treated as a recent-transactions click.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bank.ui.HomeListAdapter
import app.cache.RouterUtils
import app.cache.SdkState
import app.dialog.ActionDialog
import app.dialog.InAppController
import app.dialog.OptionsDialog
import app.dialog.SourceOfMoneyDialog
import app.flow.MultiCallback
import app.home.HomeSectionListener as HomeFragment
import app.receiver.ReceiverPickerFragment
import app.recent.RecentTransactionAdapter
import app.verification.MultiHandler
import app.callback.AuthenCallback
import enums.PartnerType
import payment.adapter.PaymentSourceAdapter
import payment.adapter.VoucherAdapter
import selection.ValueSelectListener
import topup.ChannelHolder
import ui.adapter.TicketHistoryAdapter
import vn.bellano.gpaysdkmodule.data.model.bill.TopupServiceModel
import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ItemImageConfigModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

/**
 * Item click listener shared by several adapters; [type] selects which adapter
 * [owner] is and what a click on the item at [position] does.
 */
class ItemClickListener(val owner: RecyclerView.Adapter<*>, val position: Int, val type: Int) :
    View.OnClickListener {
    /**
     * Each branch casts owner without checking, so pairing a type code with the wrong adapter
     * throws ClassCastException when the row is clicked.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                //multiTypeAdapter
                val topupServiceModel = (owner as MultiViewAdapter).items[position
                        ] as TopupServiceModel
                // Inactive top-up services ignore the click entirely, so the selection and
                // highlight stay unchanged.
                if (topupServiceModel.active) {
                    (owner.source as ChannelHolder).onTopupSelected(topupServiceModel)
                    // Inside let, it still holds the previous selectedPosition. Moving the
                    // selection from row 2 to row 5 therefore rebinds both row 2 and row 5.
                    owner.selectedPosition.let {
                        owner.selectedPosition = position
                        owner.notifyItemChanged(it)
                        owner.notifyItemChanged(position)
                    }
                }
            }

            1 -> {
                // Here extraData holds the row configs, and only the clicked config's action is
                // needed for navigation.
                val action = (owner as HomeListAdapter).extraData.let {
                    val list = it as ArrayList<ItemImageConfigModel>
                    val item = list[position]
                    item.action
                }

                val fragment = owner.data as HomeFragment
                // When the client name equals the listed partner type's value, the click does
                // nothing.
                if(SdkState.clientName != PartnerType.MOVIPAY.value)
                RouterUtils.navigate(
                        fragment.host.requireActivity(),
                        action
                )
            }

            2 -> {
                //payment source
                (owner as PaymentSourceAdapter).run {
                    // The adapter's skyPoint is attached to the chosen source before it reaches
                    // the dialog.
                    sources!![position].skyPointData = skyPoint
                    selectedSourceId = sources!![position].id

                    // selectedIndex still holds the old row at this point, so the old and new rows
                    // are both redrawn before the index moves; swapping these lines would leave
                    // the old row highlighted.
                    notifyItemChanged(selectedIndex)
                    notifyItemChanged(position)
                    selectedIndex = position
                    (clickListener as SourceOfMoneyDialog).selectSource(sources!![position])


                }

            }

            3 -> {
                (owner as VoucherAdapter).also {
                    // With no selection listener set, clicking a voucher has no effect.
                    it.selectionListener?.let { passCodeListener ->
                        passCodeListener.onVoucherApplied(it.vouchers!![position] as VoucherModel)
                    }
                }
            }
            4 -> {
                with(owner as TicketHistoryAdapter) {
                    // Clicks are ignored while no ticket listener is attached.
                    listener?.let {
                        it.onTicketClicked(items[position] as SupportTicketHistoryModel)
                    }
                }
            }

            5 -> {
                with(owner as HomeListAdapter) {

                    (extraData as AuthenCallback?)?.let {
                        val list = data as List<String>
                        val key = list[position]

                        (it.owner as OptionsDialog).payload?.let { inAppController->
                            (inAppController as InAppController).onItemSelected(position, key)
                        }
                        // The dialog is dismissed even when it carries no payload to notify.
                        (it.owner as OptionsDialog).dismiss()
                    }


                }


            }

            6 -> {
                with((owner as MultiViewAdapter)) {

                    // An empty string is sent to the listener when the item list or the clicked
                    // entry is null.
                    var value = ""
                    ((source) as ValueSelectListener?)?.let {
                        (items as ArrayList<String?>?)?.let {
                            value = it[position] ?: ""
                        }

                        it.onValueSelected(value)

                    }
                    // The selection moves and every row is redrawn even when no listener is
                    // attached.
                    selectedPosition = position
                    notifyDataSetChanged()

                }


            }

            7 -> {
                with((owner as HomeListAdapter)) {

                    val callback = extraData as MultiCallback
                    val contactModel = (data as ArrayList<ContactModel>)[position]
                    val log = contactModel.phoneNumber + "select contact: "
                    (callback.target as ReceiverPickerFragment).log(log)
                    // When the picker sits inside BillActivity, the phone number is stored as
                    // billType and the screen is closed instead of starting a transfer.
                    if (callback.target.requireActivity() is BillActivity) {
                        (callback.target.requireActivity() as BillActivity).billType = contactModel.phoneNumber
                        callback.target.requireActivity().onBackPressed()
                    } else {
                        // A contact whose number fails isValidReceiver is ignored. Contacts with
                        // an account open transfer details, and contacts without one get a share
                        // dialog.
                        if (callback.target.isValidReceiver(contactModel.phoneNumber)) {
                            if (contactModel.isHaveAccount()) {
                                ReceiverPickerFragment.showTransferDetail(callback.target, contactModel)
                            } else {
                                callback.target.log("show dialog share my app")
                                callback.target.run {
                                    dialog =
                                        ActionDialog(requireContext(), 3)
                                    dialog!!.presenter =
                                        MultiHandler(callback.target, 16)
                                    dialog!!.show()
                                }
                            }
                        }
                    }


                }
            }

            else -> {
                //RecentTransactionAdapter
                with((owner as RecentTransactionAdapter)) {
                    // Any type code not listed above ends here, and a missing clickListener throws
                    // because of the non-null assertion.
                    clickListener!!.onTransactionSelected(items[position])
                }
            }
        }


    }
}
