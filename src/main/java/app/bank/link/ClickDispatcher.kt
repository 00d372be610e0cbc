/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * fixes a kind number, a target and an argument, and onClick casts both to the types that kind
 * expects before acting on them. The kinds cover these actions: opening a cancel-link
 * confirmation, copying an account number, switching history tabs, form component clicks, provider
 * selection, opening a linked card's detail, picking a KYC list value, forwarding transaction and
 * select-item events, and showing media controllers. A target or argument whose type does not
 * match its kind fails at the cast with ClassCastException.
 */
package app.bank.link

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import app.bank.ui.HomeListAdapter
import app.bank.ui.LinkedCardAdapter
import app.dialog.ActionDialog
import app.dialog.ImageViewerDialog
import app.dialog.ListDialog
import app.dialog.MessageDialog
import app.install.TaggedCallback
import app.kyc.KycFragment
import app.kyc.ConfirmPayBinding as KycInfoType
import app.listener.ProviderAdapter
import app.payment.confirm.MyQrFragment
import app.transaction.history.TransactionHistoryFragment
import app.transactions.TransactionAdapter
import app.ui.adapter.TransactionViewHolder
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.form.FormFragment
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import com.google.android.material.tabs.TabLayout
import io.sentry.hints.AppUtils
import kotlin.jvm.internal.Ref
import kycform.DynamicListItem
import player.FullscreenPlayerView
import player.MediaPlayerView
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSelectItem
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

/** Shared click listener; [kind] selects which screen's click is handled. */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val arg: Any?) : View.OnClickListener {

    /**
     * Branches act on target and arg rather than on the clicked view, except the form branches,
     * which also pass the view on.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CardDetailFragment
                val sourceResponseModel = arg as SourceResponseModel
                // Nothing is shown once releaseResources has cleared the fragment's binding, so a
                // click arriving after the view is destroyed is ignored.
                if (fragment.binding != null) {
                    fragment.log("show dialog cancel linked bank")
                    val context = fragment.requireContext()
                    fragment.dialog = ActionDialog(context, 0)
                    fragment.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The lambda captures this model, so confirming cancels the link for the card
                    // that was on screen when the dialog opened.
                    fragment.dialog?.presenter = object : app.dialog.ActionDialogListener { override fun onCancel() {}
                        override fun onConfirm() = fragment.onConfirmCancelLink(sourceResponseModel)
                    }
                    fragment.dialog?.show()
                    fragment.dialog?.findViewById<android.widget.TextView>(R.id.tvTitleAlert)?.text = AppUtils.getStringRes(context, R.string.cards_unlink_question, true)
                    val window = fragment.dialog?.window!!
                    // Applied after show(), these make the dialog window full width, content
                    // height and anchored to the bottom of the screen.
                    window.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    window.setGravity(Gravity.BOTTOM)
                }
            }

            1 -> {
                val fragment = target as MyQrFragment
                val accountNumber = arg as String
                fragment.log("onPress copy account number")
                // An empty account number copies nothing and shows no toast, though the log line
                // above is still written.
                if (accountNumber.isNotEmpty()) {
                    AppUtils.copyToClipboard(
                        fragment.requireContext(),
                        accountNumber
                    )
                    Toast.makeText(
                        fragment.requireContext(),
                        AppUtils.getStringRes(fragment.requireContext(), R.string.da_sao_chep, true),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                val fragment = target as TransactionHistoryFragment
                val tab = arg as TabLayout.Tab
                // Clicking the tab that is already selected does nothing. The index is stored
                // before selectTab runs, so the fragment already holds the new value when it
                // switches.
                if (fragment.selectedTabIndex != tab.position) {
                    fragment.selectedTabIndex = tab.position
                    fragment.selectTab(tab.position)
                    fragment.binding!!.tabs.selectTab(tab, true)
                }
            }

            // Kinds 3 to 7 hand off to form component handlers and also pass the clicked view.
            3 -> FormFragment.ChipButton.onChipClicked(target as FormFragment.ChipButton, arg as WorkflowModule.Properties.Section.Component.Handler, view)
            4 -> FormFragment.DynamicList.onItemClicked(target as FormFragment.DynamicList, arg, view)
            5 -> FormFragment.DynamicListV2.ItemVH.onItemClicked(target as DynamicListItem, arg, view)
            6 -> FormFragment.FileUpload.PickedFileVH.onPickedFileClicked(target as FormFragment.FileUpload, arg as PickedFile, view)
            7 -> FormFragment.Radio.onRadioClicked(target as FormFragment.Radio, arg as WorkflowModule.Properties.Section.Component.Handler, view)
            8 -> {
                val adapter = target as ProviderAdapter
                val itemDetail = arg as DetailProviderBillModel
                val sheetHolder = adapter.bottomSheet
                // With a bottom-sheet holder, the choice goes to the ListDialog's listener and the
                // sheet closes. Without one, the provider goes straight to the hosting
                // BillActivity.
                if (sheetHolder != null) {
                    val listDialog = sheetHolder.owner as ListDialog
                    listDialog.listener.onResult(itemDetail)
                    listDialog.dismiss()
                } else {
                    (adapter.fragment.requireActivity() as BillActivity).showInputInfoBill(itemDetail)
                }
            }

            9 -> {
                // The IntRef holds the clicked row's position and is read when the click happens,
                // not when the listener is built.
                val itemHolder = target as Ref.IntRef
                val adapter = arg as LinkedCardAdapter
                // Clicking the row that is already selected does nothing, and any other row opens
                // its detail screen.
                if (itemHolder.element != adapter.selectedPosition) {
                    val clickListener = adapter.clickListener!!
                    val model = adapter.items[itemHolder.element]
                    val listFragment = clickListener.fragment as LinkedCardFragment
                    listFragment.log("select item detail bankId: " + model.bankId, listFragment.logTag)
                    val bundle = Bundle()
                    // This key must match the one CardDetailFragment reads in onCreateView, or its
                    // cast of the argument there fails.
                    bundle.putSerializable("cardModel", model)
                    val detailFragment = CardDetailFragment()
                    detailFragment.arguments = bundle
                    // Adding the transaction to the back stack lets back navigation return to the
                    // list.
                    listFragment.requireActivity().supportFragmentManager.beginTransaction()
                        .replace(2131362253, detailFragment, null)
                        .addToBackStack(null)
                        .commit()
                    if (adapter.selectable) {
                        adapter.selectedId = adapter.items[itemHolder.element].id
                        // The old selectedPosition is refreshed before it is overwritten. For
                        // example, with row 2 selected, clicking row 5 redraws rows 2 and 5 and
                        // then stores 5.
                        adapter.notifyItemChanged(adapter.selectedPosition)
                        adapter.notifyItemChanged(itemHolder.element)
                        adapter.selectedPosition = itemHolder.element
                    }
                }
            }

            10 -> {
                val adapter = target as HomeListAdapter
                val callback = adapter.data as ImageViewerDialog
                callback.toggleHeader()
            }

            11 -> {
                val adapter = target as HomeListAdapter
                val viewHolder = arg as TransactionViewHolder
                // adapterPosition indexes the dialog's arrayData, so the row order must match that
                // array.
                val position = viewHolder.adapterPosition
                val callback = (adapter.extraData as TaggedCallback).target as MessageDialog
                val scope = callback.presenter
                // With no presenter, the click does nothing and the dialog stays open.
                if (scope != null) {
                    val item = callback.items!![position]
                    // The KycInfoType ordinal chooses the field: 0 is occupation, 1 is position
                    // and 2 is resident. Any other ordinal sets no field but still updates the
                    // continue button and closes the dialog.
                    val key = (scope.secondary as KycInfoType).ordinal
                    val fragment = scope.tertiary as KycFragment
                    when (key) {
                        0 -> {
                            fragment.binding!!.kycBackCameraOne.setText(item)
                            fragment.occupation = item
                        }
                        1 -> {
                            fragment.binding!!.kycFrontCameraTwo.setText(item)
                            fragment.position = item
                        }
                        2 -> {
                            fragment.binding!!.kycCameraThree.setText(item)
                            fragment.resident = item
                        }
                    }
                    // After every pick, the continue button's enabled state follows the checkbox.
                    fragment.setContinueEnabled(fragment.binding!!.policyCheck.isChecked)
                    (scope.dialog as MessageDialog).dismiss()
                }
            }

            12 -> {
                val adapter = target as TransactionAdapter
                val transaction = arg as TransactionModel
                // With no listener set, the click is dropped.
                adapter.listener?.onTransactionSelected(transaction)
            }

            13 -> {
                val component = target as CustomSelectItem
                val value = arg as String
                component.listener?.onMessage(value)
            }

            // Kind 14 shows the inline player's controller, and every other unmatched kind is
            // treated as the fullscreen player.
            14 -> (target as MediaPlayerView).showController(arg as FrameLayout, true)
            else -> (target as FullscreenPlayerView).showController(arg as FrameLayout, true)
        }
    }
}
