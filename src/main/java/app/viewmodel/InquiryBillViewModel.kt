/*
 * View model of the QR information screen (QrInfoFragment). repository is the QR use case
 * (AuthOperation 20) whose confirmPayment sends the QR check. The check's answer is posted into
 * qrInfoLiveData and the screen observes paymentResult: both names stand for one stream. Once the
 * screen moves on to confirmation, paymentResult is replaced by a fresh one (SwitchObserver kind 11).
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthOperation
import event.BaseEvent

class InquiryBillViewModel(val baseEvent: BaseEvent, val activity: FragmentActivity, kind: Int) : ViewModel() {
    val repository = AuthOperation(baseEvent, 20)
    var paymentResult = MutableLiveData<Any?>()
    val qrInfoLiveData: MutableLiveData<Any?> get() = paymentResult
    /** The remote config (its service list), for the other-services screen. */
    val configLiveData = MutableLiveData<Any>()
}
