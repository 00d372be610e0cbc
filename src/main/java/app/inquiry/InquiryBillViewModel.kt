/*
 * View model of the bill-code entry screen (InputInfoBillFragment). It keeps the activity for the
 * network check, a bill use case (ActionHolder 17) whose requestInquiry posts the found bill into
 * inquiryLiveData, which is mutableLiveData under another name.
 */
package app.inquiry

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.ActionHolder
import event.BaseEvent

class InquiryBillViewModel(baseEvent: BaseEvent, val activity: FragmentActivity, kind: Int) : ViewModel() {
    val repository = ActionHolder(baseEvent, 17)
    var mutableLiveData = MutableLiveData<Any?>()
    /** The stream the screen observes (SwitchObserver 21) under the name the inquiry posts to; it follows mutableLiveData's renewals. */
    val inquiryLiveData: MutableLiveData<Any?> get() = mutableLiveData
}
