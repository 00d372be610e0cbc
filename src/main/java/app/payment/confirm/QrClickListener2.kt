/*
 * Handles the two buttons of QrInfoFragment by the type given at construction. Type 0 sends the
 * scanned QR payment for confirmation. Any other type leaves the screen, either by closing the
 * activity or by popping the back stack.
 */
package app.payment.confirm

import android.view.View
import androidx.fragment.app.FragmentActivity
import auth.AuthOperation
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoModel

class QrClickListener2(val fragment: QrInfoFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.log("onPress next transation")
                // Stores the amount as a whole-number string, so 150000.0 becomes "150000". The
                // same string is parsed back to a Long for QrInfoModel.
                fragment.qrInfo.transactionAmount = fragment.amount.toLong().toString()
                // The fee is reset to zero before confirming, so a fee from an earlier attempt is
                // not carried over.
                fragment.qrInfo.fee = 0
                val viewModel = fragment.qrCodeInfoPaymentViewModel
                val model = QrInfoModel(
                    fragment.qrInfo.qrInfor,
                    fragment.qrInfo.transactionAmount.toLong()
                )
                // Confirmation runs only when i_2.w0 returns true. The result comes back through
                // qrInfoLiveData and not through this listener.
                if (i_2.w0(viewModel.activity, 6)) {
                    viewModel.repository.confirmPayment(model, viewModel.qrInfoLiveData)
                }

            }

            else -> {
                // The isScanQRV2OFSkyJoy flow finishes the whole activity, while every other flow
                // returns only to the previous fragment.
                if (fragment.qrInfo.isScanQRV2OFSkyJoy) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }

    }


}
