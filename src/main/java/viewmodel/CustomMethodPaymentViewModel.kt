/*
 * The view model of the source-of-funds picker (CustomMethodPayment): the list of sources the
 * server answered for the current amount arrives in sofLiveData, the bank list for them in sources.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CustomMethodPaymentViewModel : ViewModel() {
    var sofLiveData = MutableLiveData<Any>()

    /** The bank list loaded for the sources (AppDataCache.loadBankInfo), which SofSelectObserver merges into them. */
    val sources = MutableLiveData<Any>()
    /** The Sky Point balance fetched when the list holds an active Sky Point source. */
    val skyPointLiveData = MutableLiveData<Any>()
}
