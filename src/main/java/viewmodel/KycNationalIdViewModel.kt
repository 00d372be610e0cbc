/*
 * View model of the KYC camera and form screens: kind 0 the ID-card camera (KycNationalIdFragment),
 * 1 the profile form (KycUpdateProfileFragment), 2 the selfie camera (KycSelfieFragment). It holds
 * the KYC use case and the streams those screens observe: loading, the selfie's KYC status and
 * the status after the profile poll.
 */
package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.DispatchHolder
import event.BaseEvent

class KycNationalIdViewModel(val event: BaseEvent, val activity: FragmentActivity, val kind: Int) : ViewModel() {
    val dispatchHolder = DispatchHolder(event, 19)
    val repository: DispatchHolder get() = dispatchHolder
    /** The activity the network check (i_2.w0) is made for. */
    val requestGuard: FragmentActivity get() = activity
    val loadingLiveData = MutableLiveData<Boolean>()
    /** The selfie upload's KYC status, then the status the profile poll ends with. */
    val kycStatus = MutableLiveData<Any?>()
    val otpLiveData = MutableLiveData<Any?>()
}
