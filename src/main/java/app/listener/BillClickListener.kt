/*
 * Handles a tap on one bill row, with mode fixed by BillAdapter when it binds the row. Mode 0
 * comes from the removal icon: it opens a confirmation dialog on the owning MyBillFragment,
 * reusing that dialog across taps. Modes 1 and 2 come from the pay and top-up branches and hand
 * the bill to the adapter host's onDismiss.
 */
package app.listener

import android.view.View
import app.callback2.TaggedAdapter
import app.ui.binding.ContentFieldsBinding
import app.dialog.CountdownDialog
import app.dialog.CancelCloseListener
import io.sentry.hints.i_2
import app.bill.fragment.MyBillFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel

class BillClickListener(
    adapter: BillAdapter, model: DetailBillModel,
    mode: Int
) : View.OnClickListener {
    val detailBill = model
    val mode = mode
    val adapter = adapter
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Throws if the adapter has no controller, or if the controller's fragment is not
                // a MyBillFragment.
                val fragment = (adapter.controller as TaggedAdapter?)!!.target as MyBillFragment
                fragment.log("show dialog remove bill")
                // Set on every tap, including when the dialog already exists, so the dialog always
                // refers to the latest bill tapped.
                fragment.selectedBill = detailBill
                // The confirmation dialog is built once and reused.
                if (fragment.detailDialog == null) {
                    // The title, icon, message, button text and accept callback are set only here,
                    // on the first tap. Later taps reuse them unchanged.
                    fragment.detailDialog = CountdownDialog(fragment.requireActivity(), false)
                    val title = i_2.c0(
                        fragment.requireContext(),
                        R.string.informationRemoveAccount,
                        true
                    )
                    val titleBinding = fragment.detailDialog!!.binding as ContentFieldsBinding
                    // Hides the title bar for an empty title. The end of this setup makes it
                    // visible again regardless.
                    titleBinding.subtitleView.visibility =
                        if (title.length > 0) View.VISIBLE else View.GONE
                    titleBinding.subtitleView.text = title
                    val icInfo = fragment.requireContext()
                        .getDrawable(R.drawable.ic_remove_bill)
                    if (icInfo != null) {
                        (fragment.detailDialog!!.binding as ContentFieldsBinding).endIcon
                            .setImageDrawable(icInfo)
                    }
                    (fragment.detailDialog!!.binding as ContentFieldsBinding).valueView.text =
                        i_2.c0(
                            fragment.requireContext(),
                            R.string.remove,
                            true
                        )
                    fragment.detailDialog!!.setButtonText(
                        i_2.c0(
                            fragment.requireContext(),
                            R.string.accepts,
                            true
                        )
                    )
                    fragment.detailDialog!!.setContent("")
                    (fragment.detailDialog!!.binding as ContentFieldsBinding).subtitleView
                        .visibility = View.VISIBLE
                    // Accepting the dialog (its action button, CancelCloseListener.onCancel) calls
                    // showSuccessDialog on the fragment that created it.
                    fragment.detailDialog!!.listener = object : CancelCloseListener { override fun onCancel() = fragment.showSuccessDialog() }
                }
                // The isShowing check stops a rapid second tap from showing the same dialog twice.
                if (!fragment.detailDialog!!.isShowing) fragment.detailDialog!!.show()
            }

            1 -> {
                // A null host makes the tap do nothing. A non-null host that is not a
                // BillSelectionListener fails the cast.
                if (adapter.host != null) {
                    val call = adapter.host as BillSelectionListener?
                    call!!.onDismiss(detailBill)
                }
            }

            else -> {
                if (adapter.host != null) {
                    val call = adapter.host as BillSelectionListener?
                    call!!.onDismiss(detailBill)
                }
            }
        }
    }
}
