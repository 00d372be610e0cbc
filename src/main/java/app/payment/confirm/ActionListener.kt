/*
 * Implements the source, passcode and OTP callbacks for the confirmation fragment. Adding a source
 * and topping up launch activities through the fragment's two result launchers. A passcode is
 * encrypted with a fresh session token and sent for authentication. An OTP is attached to
 * whichever payment request the fragment holds, and a chosen source recomputes totals, fees and
 * the amount-limit label.
 */
package app.payment.confirm

import android.content.Intent
import android.view.View
import app.cache.RouterUtils
import app.cache.SdkState
import app.cardinput.SourceCallback
import app.dialog.OtpCallback
import app.dialog.PassCodeListener
import enums.ActionType
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import kotlin.random.Random

class ActionListener(
    private val fragment: ConfirmPaymentFragment2,
) : SourceCallback,
    PassCodeListener,
    OtpCallback {
    override fun onStart() {
        fragment.log("onPress add link bank")
        fragment.openPaymentFlow(launchV4Activity = fragment.firstResultLauncher)
    }

    override fun onClose() {}

    override fun onResend() {}

    override fun onComplete() {
        fragment.log("onPress topup more")
        // The top-up amount is the amount plus fee minus balance and, with the toggle on, the
        // discount. For example, amount 100000, fee 2000, balance 30000 and discount 5000 with the
        // toggle on give 67000, and an unknown balance of -1 counts as 0.
        val discount = if (fragment.binding!!.toggle.isChecked) fragment.discount else 0
        val balance = if (fragment.balance.balance != -1) fragment.balance.balance else 0
        val intent = Intent(fragment.requireActivity(), TopupActivity::class.java)
        intent.putExtra("flowEnum", ActionType.Payment.value)
        intent.putExtra("amountTopup", (fragment.amount + fragment.fee - balance - discount).toString())
        fragment.secondResultLauncher.launch(intent)
    }

    override fun onPasscodeEntered(passcode: String) {
        // The uppercase UUID is stored as the session token, and its 32 hex characters without
        // hyphens feed the encryption.
        val token = UUID.randomUUID().toString().uppercase()
        SdkState.userSessionToken = token
        val userSession = token.replace("-", "")
        fragment.authRequest.authValue =
            RouterUtils.encryptAuthValue(
                passcode,
                SdkState.getUserIdOrPhone(),
                userSession,
            )
        // A new PasscodeListener receives errors and loading changes from authenticate.
        fragment.confirmPaymentNewViewModel.authenticate(
            fragment.authRequest,
            PasscodeListener(fragment),
        )
    }

    override fun onSubmit(otp: String) {
        val confirmCallback = fragment.confirmCallback
        // The request is chosen in order: a bill when detailBill is set, else a top-up when
        // topupRequest is set, else the QR payment. Bill and QR need a non-null bank method.
        fragment.detailBill?.apply {
            // The audit number is the current time as yyyyMMddHHmmss (14 digits) followed by an
            // unpadded random 1 to 998, so it is 15 to 17 characters long.
            fragment.payBillRequest.auditNumber =
                "${
                    SimpleDateFormat("yyyyMMddHHmmss").format(
                        Calendar
                            .getInstance()
                            .time,
                    )
                }${
                    Random.nextInt(
                        1,
                        999,
                    )
                }"
            fragment.payBillRequest.method.bank!!.otp = otp
            fragment.confirmPaymentNewViewModel.payBill(fragment.payBillRequest, confirmCallback)
        } ?: fragment.run {
            topupRequest?.apply {
                this.auditNumber =
                    "${
                        SimpleDateFormat("yyyyMMddHHmmss").format(
                            Calendar
                                .getInstance()
                                .time,
                        )
                    }${Random.nextInt(1, 999)}"
                this.method?.bank?.otp = otp
                // Top-up errors go to an ErrorListener of kind 1 instead of paymentCallback.
                confirmPaymentNewViewModel.topupMobile(topupRequest!!, ErrorListener(fragment, 1))
            } ?: run {
                qrPaymentRequest.auditNumber =
                    "${
                        SimpleDateFormat("yyyyMMddHHmmss").format(
                            Calendar
                                .getInstance()
                                .time,
                        )
                    }${Random.nextInt(1, 999)}"
                qrPaymentRequest.method.bank!!.otp = otp
                confirmPaymentNewViewModel.payQrInfo(qrPaymentRequest, confirmCallback)
            }
        }
    }

    override fun onSourceLoaded(sourceModel: SourceResponseModel) {
        fragment.log("onPress select item: {id: ${sourceModel.id}, bankId: ${sourceModel.bankId}}")
        fragment.source = sourceModel
        fragment.updateTotalAmount()
        fragment.updateFeeDisplay()
        // amounts over the limit cannot be submitted
        if (fragment.amount > 1_999_999_999) {
            fragment.binding!!.submitButton.isEnabled = false
            fragment.binding!!.valueE.visibility = View.VISIBLE
        } else {
            fragment.binding!!.valueE.visibility = View.GONE
        }
        fragment.validateConfirmButton()
    }
}
