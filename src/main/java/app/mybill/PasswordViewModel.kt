/*
 * View model of the saved-bills screen (MyBillFragment). It keeps the activity for the network
 * check, a bill use case (ActionHolder 17, the bill API and the screen's event) and three result
 * streams the screen observes: a success flag, one bill's detail and the list of saved bills. The
 * screen replaces the streams when its view is destroyed, so they are vars.
 */
package app.mybill

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.ActionHolder
import event.BaseEvent

class PasswordViewModel(baseEvent: BaseEvent, val activity: FragmentActivity, kind: Int) : ViewModel() {
    val repository = ActionHolder(baseEvent, 17)
    var successLiveData = MutableLiveData<Any?>()
    var detailLiveData = MutableLiveData<Any?>()
    var listLiveData = MutableLiveData<Any?>()
}
