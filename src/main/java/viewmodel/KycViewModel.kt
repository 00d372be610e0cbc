/*
 * The KYC screens' view model. It is built empty and bound later by initialize with the screen
 * (the BaseEvent that shows loading and errors) and its activity; the repository is then the KYC
 * use case (DispatchHolder kind 19) that hands out the KYC API. resultLiveData carries the result
 * screen's "done" signal.
 */
package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.DispatchHolder
import event.BaseEvent

class KycViewModel : ViewModel() {

    lateinit var context: FragmentActivity
    lateinit var repository: DispatchHolder
    var resultLiveData = MutableLiveData<Boolean>()

    fun initialize(event: BaseEvent, activity: FragmentActivity) {
        context = activity
        repository = DispatchHolder(event, 19)
    }
}
