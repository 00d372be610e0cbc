/*
 * Holds a screen's event sink and activity and exposes two LiveData holders. The constructor's
 * kind only decides which ServiceLocator services are accessed during construction, and none of
 * them is stored.
 */
package app.wallet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.logging.ServiceLocator
import event.BaseEvent

class BillViewModel(
    val baseEvent: BaseEvent,
    val activity: FragmentActivity,
    kind: Int
) : ViewModel() {
    var primaryLiveData: MutableLiveData<Any>
    var secondaryLiveData: MutableLiveData<Any>

    init {
        // The kind selects which services are initialised for this view model
        when (kind) {
            // Kind 1 touches the link-bank and transaction services, and any other kind reads
            // billService.
            1 -> {
                ServiceLocator.getLinkBankService()
                ServiceLocator.getTransactionService()
            }
            else -> {
                ServiceLocator.billService
            }
        }
        // Both holders are created after the service lookups, whatever the kind.
        primaryLiveData = MutableLiveData()
        secondaryLiveData = MutableLiveData()
    }
}
