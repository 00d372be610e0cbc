/*
 * View model of the my-QR screen (MyQrFragment): the QR use case (AuthOperation 20) that asks the
 * server for the user's QR, and the streams the screen observes for the QR answer, the virtual
 * account's bank and a status.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthOperation
import event.BaseEvent

class KycPhotoListViewModel(baseEvent: BaseEvent, val activity: FragmentActivity, kind: Int) : ViewModel() {
    val repository = AuthOperation(baseEvent, 20)
    val qrLiveData = MutableLiveData<Any?>()
    val bankInfoLiveData = MutableLiveData<Any?>()
    val statusLiveData = MutableLiveData<Any?>()
}
