/*
 * View model of the transaction result screen (ResultTransactionFragment): the activity for the
 * network check and the stream that the transaction detail lookup posts into.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.BaseEvent

class ResultTransactionViewModel(baseEvent: BaseEvent, val activity: FragmentActivity) : ViewModel() {
    val transactionLiveData = MutableLiveData<Any?>()
}
