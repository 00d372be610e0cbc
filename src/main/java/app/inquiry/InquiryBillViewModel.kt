/*
 * View model of the bill-code entry screen (InputInfoBillFragment). It keeps the activity for the
 * network check, a bill use case (ActionHolder 17) whose requestInquiry posts the found bill into
 * inquiryLiveData, and mutableLiveData for the screen's other results.
 */
package app.inquiry

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.ActionHolder
import event.BaseEvent

class InquiryBillViewModel(baseEvent: BaseEvent, val activity: FragmentActivity, kind: Int) : ViewModel() {
    val repository = ActionHolder(baseEvent, 17)
    val inquiryLiveData = MutableLiveData<Any?>()
    var mutableLiveData = MutableLiveData<Any?>()
}
