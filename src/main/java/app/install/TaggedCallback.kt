/*
 * A callback bound to one owner, with kind naming the owner's type: 2 an OptionsDialog (the service
 * grid closes it after a pick, read as dialog), 3 a MessageDialog (its rows answer through it), 16
 * the saved-bills screen, whose bill row hands the tapped bill over through onDismiss.
 */
package app.install

import app.bill.fragment.MyBillFragment
import app.core2.ActionHolder
import app.listener.BillSelectionListener
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.InquiryBillRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class TaggedCallback(@JvmField val target: Any?, @JvmField val kind: Int) : BillSelectionListener {
    val dialog: Any? get() = target

    /**
     * Kind 16: the tapped bill becomes the selected one; an active provider is asked for the
     * bill's current detail (it reaches detailLiveData), an inactive one opens the detail screen.
     */
    override fun onDismiss(bill: DetailBillModel) {
        val fragment = target as MyBillFragment
        BaseBellaNoFragment.log(fragment, "${bill.orderId}select item orderId: ", null, null, 6)
        fragment.selectedBill = bill
        if (bill.providerActive) {
            val vm = fragment.myBillViewModel
            if (i_2.w0(vm.activity, 6)) vm.repository.requestInquiry(InquiryBillRequestModel(bill.providerId, bill.customerCode, bill.service), vm.detailLiveData)
        } else {
            (fragment.requireActivity() as BillActivity).showDetailBill(bill)
        }
    }
}
