/*
 * The view model of the source-of-funds picker (CustomMethodPayment): the list of sources the
 * server answered for the current amount arrives in sofLiveData.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CustomMethodPaymentViewModel : ViewModel() {
    val sofLiveData = MutableLiveData<Any>()
}
