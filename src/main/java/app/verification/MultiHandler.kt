/*
 * One class for the small listeners of several wallet screens, told apart by the int kind its
 * callers give; target is the screen:
 *  - 3: a tapped support ticket opens its detail (TransactionListFragment);
 *  - 7 and 18: a tapped preset amount becomes the amount (TopupFragment, TransferAmountFragment);
 *  - 11: a tapped top-up package becomes the selected one (TopupPhoneFragment);
 *  - 16: the presenter of the invite-share dialog, whose delegate is the screen;
 *  - the one-argument form: the source-of-funds callback of the top-up/withdraw confirm screen.
 * view and delegate give the target to the code that reads it back (a preview, a dialog presenter).
 */
package app.verification

import app.adapter.KeypadAdapter
import app.cardinput.SourceCallback
import app.core.ConfirmPaymentFragment
import app.core.TopupFragment
import app.receiver.TransferAmountFragment
import app.support.TicketDetailFragment
import app.topup.TopupPhoneFragment
import io.sentry.hints.i_2
import selection.ValueSelectListener
import ui.adapter.TicketHistoryListener
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel
import vn.bellano.gpaysdkmodule.data.model.bill.TopupServiceModel

class MultiHandler(val target: Any?, val kind: Int) : TicketHistoryListener, ValueSelectListener, KeypadAdapter.Listener, SourceCallback {
    constructor(fragment: ConfirmPaymentFragment) : this(fragment, 0)

    val view: Any? get() = target
    val delegate: Any? get() = target

    override fun onTicketClicked(ticket: SupportTicketHistoryModel) {
        val activity = (target as androidx.fragment.app.Fragment).requireActivity()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.flow_container, TicketDetailFragment(ticket.ticketId))
            .addToBackStack("ticketDetail")
            .commit()
    }

    override fun onValueSelected(value: String) {
        when (kind) {
            7 -> (target as TopupFragment).run {
                amount = value
                binding!!.balanceEdit.setText(i_2.C(false, i_2.n(value)))
                updateConfirmButton()
            }
            else -> (target as TransferAmountFragment).run {
                selectedAmount = value
                binding!!.amountInput.setText(i_2.C(false, i_2.n(value)))
                validateAmount()
            }
        }
    }

    override fun onPackageSelected(item: TopupServiceModel) {
        val fragment = target as TopupPhoneFragment
        fragment.selectedTopupService = item
        fragment.updateContinueButton()
    }

    override fun onStart() = (target as ConfirmPaymentFragment).setLoading(true)

    override fun onComplete() = (target as ConfirmPaymentFragment).setLoading(false)

    override fun onSourceLoaded(source: SourceResponseModel) = (target as ConfirmPaymentFragment).selectSource(source)
}
