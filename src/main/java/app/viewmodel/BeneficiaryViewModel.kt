/*
 * View model of the recent-beneficiary list (BeneficiaryFragment): loadData asks the transfer API
 * for the banks the user sent to before into recentBanks; the bank list to merge them with arrives
 * in bankList; reloadTrigger receives the answer of a removal, which reloads the list.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.TransferApi
import app.network.callback.ResultCallback
import auth.AuthOperation
import event.BaseEvent
import io.sentry.hints.i_2
import viewmodel.enqueueAny

class BeneficiaryViewModel(val view: BaseEvent, val activity: FragmentActivity, val kind: Int) : ViewModel() {
    val callback: BaseEvent get() = view
    val recentBanks = MutableLiveData<Any?>()
    val reloadTrigger = MutableLiveData<Any?>()
    val bankList = MutableLiveData<Any>()

    fun loadData() {
        if (i_2.w0(activity, 6)) {
            val operation = AuthOperation(view, 22)
            view.setBackgroundState(true)
            (operation.api as TransferApi).getIbftBanks().enqueueAny(ResultCallback(operation, recentBanks, 0))
        }
    }
}
