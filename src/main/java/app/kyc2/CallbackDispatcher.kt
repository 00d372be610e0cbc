/*
 * One callback class for several wallet screens, the screen's kind fixed at construction:
 *  1  PasswordFragment: the locked-password dialog (OtpCallback); closing it goes back to the
 *     password & security screen.
 *  8  CreateTicketFragment: the delete tap on an attached image (GalleryActionListener) removes it.
 *  9  SupportCenterFragment: a tapped ticket (TicketHistoryListener) opens its detail.
 * 15  TopupPhoneFragment: the provider picked in the list dialog (ResultCallback) is selected.
 * 20  ConfirmTransferToBankFragment: the payment authentication (ChangeListener); a fingerprint
 *     sends the transfer with biometrics, a passcode without (an error message is shown instead).
 * 26  WithdrawFragment: the amount field's value (ErrorListener) becomes the amount.
 */
package app.kyc2

import app.callback.ChangeListener
import app.cardinput.ErrorListener
import app.dialog.OtpCallback
import app.dialog.ResultCallback
import app.password.PasswordFragment
import app.receiver.ConfirmTransferToBankFragment
import app.support.CreateTicketFragment
import app.support.SupportCenterFragment
import app.topup.TopupPhoneFragment
import ui.adapter.GalleryActionListener
import ui.adapter.TicketHistoryListener
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel
import vn.bellano.gpaysdkmodule.ui.view.activity.SupportCenterActivity
import withdraw.WithdrawFragment

class CallbackDispatcher(val target: Any, val kind: Int) :
    OtpCallback, GalleryActionListener, TicketHistoryListener, ResultCallback, ChangeListener, ErrorListener {

    override fun onClose() {
        if (kind == 1) (target as PasswordFragment).requireActivity().supportFragmentManager.popBackStack("passwordAndSecurityFragment", 0)
    }

    override fun onSubmit(otp: String) {}

    override fun onResend() {}

    override fun onItemClick(position: Int) {
        if (kind != 8) return
        val fragment = target as CreateTicketFragment
        if (position !in fragment.selectedImages.indices) return
        fragment.selectedImages.removeAt(position)
        fragment.adapter.notifyDataSetChanged()
        fragment.updateImageCounter()
    }

    override fun onTicketClicked(ticket: SupportTicketHistoryModel) {
        if (kind == 9) ((target as SupportCenterFragment).requireActivity() as SupportCenterActivity).showTicketDetail(ticket.ticketId)
    }

    override fun onResult(item: Any?) {
        if (kind == 15) (target as TopupPhoneFragment).selectProvider((item as DetailProviderBillModel?)?.providerName ?: "")
    }

    override fun onBiometricAuthSuccess() {
        if (kind == 20) (target as ConfirmTransferToBankFragment).submitTransfer(true)
    }

    override fun onPasscodeAuth(errMessage: String) {
        if (kind != 20) return
        val fragment = target as ConfirmTransferToBankFragment
        if (errMessage.isEmpty()) fragment.submitTransfer(false) else fragment.showErrorDialog(errMessage)
    }

    override fun onSuccess(value: String) {
        if (kind != 26) return
        val fragment = target as WithdrawFragment
        fragment.amount = value
        fragment.updateButtonState()
    }
}
