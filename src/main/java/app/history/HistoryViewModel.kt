/*
 * Backs the support screens: the ticket list (kind 2), a ticket's detail (kind 1) and a new ticket
 * (kind 0). The screens send the detail and create requests themselves through repository and read
 * the answer from observing; load asks for one page of the user's tickets, which arrives in
 * liveData. A request goes out only when the i_2.w0 check on the activity passes.
 */
package app.history

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.TicketRepository
import event.BaseEvent
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.supportCenter.HistoryResponseModel

class HistoryViewModel(val view: BaseEvent, val activity: FragmentActivity, val kind: Int) : ViewModel() {
    val repository = TicketRepository(view)
    val observing = MutableLiveData<Any?>()
    val liveData = MutableLiveData<HistoryResponseModel?>()

    /** Page offset (counted from 0) of pageSize tickets. */
    fun load(offset: Int, pageSize: Int) {
        if (i_2.w0(activity, 6)) {
            view.setBackgroundState(true)
            repository.api.listSupportTickets(offset.toString(), pageSize.toString())
                .enqueue(TicketRepository(18, repository, liveData))
        }
    }
}
