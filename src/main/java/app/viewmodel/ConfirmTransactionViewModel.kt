/*
 * View model of the wallet-to-wallet transfer confirm screen (ConfirmTransferFragment). transfer
 * sends the transfer and its answer arrives in requestTransfer; authenticate verifies the
 * passcode/OTP into isHadPassCode; transferDirect confirms a bank-source transfer with its OTP
 * into isPassCode, and requestOtp asks for that OTP. Nothing is sent without the network check.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.TransferApi
import app.network.callback.AuthCallback
import auth.AuthOperation
import event.BaseEvent
import io.sentry.hints.i_2
import viewmodel.anyData
import viewmodel.enqueueAny
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel

class ConfirmTransactionViewModel(val view: BaseEvent, val activity: FragmentActivity) : ViewModel() {
    val requestTransfer = MutableLiveData<Any?>()
    val isHadPassCode = MutableLiveData<Any?>()
    val isPassCode = MutableLiveData<Any?>()
    val otpLiveData = MutableLiveData<Any?>()

    fun transfer(data: TransferRequestModel, baseEvent: BaseEvent) {
        if (i_2.w0(activity, 6)) {
            val operation = AuthOperation(baseEvent, 22)
            if (data.authMode == "BIOMETRIC") data.authValue = i_2.F(activity)
            baseEvent.showLoading(true)
            (operation.api as TransferApi).transfer(data).enqueueAny(AuthCallback(operation, requestTransfer.anyData(), 1))
        }
    }

    fun transferDirect(data: TransferRequestModel, baseEvent: BaseEvent) {
        if (i_2.w0(activity, 6)) {
            val operation = AuthOperation(baseEvent, 22)
            baseEvent.showLoading(true)
            (operation.api as TransferApi).confirmTransferOtpBank(data).enqueueAny(AuthCallback(operation, isPassCode.anyData(), 2))
        }
    }

    fun requestOtp(baseEvent: BaseEvent) {
        if (i_2.w0(activity, 6)) AuthOperation(baseEvent, 17).requestOtp(otpLiveData, "OTP")
    }

    fun authenticate(request: AuthenticationRequestModel, baseEvent: BaseEvent) {
        if (i_2.w0(activity, 6)) AuthOperation(baseEvent, 17).authenticate(request, isHadPassCode)
    }
}
