/*
 * The KYC screens' view model. It is built empty and bound later by initialize with the screen
 * (the BaseEvent that shows loading and errors) and its activity; the repository is then the KYC
 * use case (DispatchHolder kind 19) that hands out the KYC API. resultLiveData carries the result
 * screen's "done" signal. initialize also reloads the profile into statusLiveData.
 */
package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.BaseResponse
import app.cache.DispatchHolder
import auth.AuthOperation
import event.BaseEvent

class KycViewModel : ViewModel() {

    lateinit var context: FragmentActivity
    lateinit var repository: DispatchHolder
    var resultLiveData = MutableLiveData<Boolean>()

    fun initialize(event: BaseEvent, activity: FragmentActivity) {
        context = activity
        repository = DispatchHolder(event, 19)
        authOperation.request(statusLiveData, event)
    }

    /** The profile answer (a BaseResponse) that initialize asks for, and the T&C update's answer. */
    val statusLiveData = MutableLiveData<BaseResponse>()
    val updateLiveData = MutableLiveData<Any?>()
    val authOperation: AuthOperation get() = AuthOperation(repository.event, 0)

    /** The result screen's way back into the profile: binds the screen and reloads the profile. */
    fun startProfileFlow(event: BaseEvent, activity: FragmentActivity) = initialize(event, activity)

    /** The status poll after the selfie (see DispatchHolder.updateKycProfile); RetryTask repeats it. */
    fun updateKycProfile(liveData: MutableLiveData<*>, maxTries: Int, attempt: Int) = repository.updateKycProfile(liveData, maxTries, attempt)
}
