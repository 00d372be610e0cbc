/*
 * The support-ticket repository of the support and close-wallet screens: the SupportTicketApi and
 * the view (a BaseEvent) that shows the request state and errors. TicketRepository(kind,
 * repository, liveData) builds the callback of one ticket request, typed for the call it is given
 * to, which ends the view's request state and posts the answer to liveData: kind 20 a created
 * ticket (true), 19 a ticket's detail, 18 a page of the ticket list. An unsuccessful answer, an
 * answer without data or a failed request goes to the view as an error instead.
 */
package app.cache

import androidx.lifecycle.MutableLiveData
import api.SupportTicketApi
import app.http.logging.ServiceLocator
import event.GenericError
import event.BaseEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel

class TicketRepository(val view: Any?) {
    val api: SupportTicketApi get() = ServiceLocator.create(SupportTicketApi::class.java)
}

@Suppress("UNCHECKED_CAST")
fun <T> TicketRepository(kind: Int, repository: TicketRepository, liveData: MutableLiveData<*>): Callback<T> =
    TicketCallback(kind, repository.view as BaseEvent, liveData as MutableLiveData<Any?>) as Callback<T>

private class TicketCallback(val kind: Int, val event: BaseEvent, val liveData: MutableLiveData<Any?>) :
    Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        event.setBackgroundState(false)
        val body = response.body() as BaseResponseModel<*>?
        when {
            body == null -> GenericError.show(event)
            !body.isSuccess -> event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
            kind == 20 -> liveData.postValue(true)
            body.resData != null -> liveData.postValue(body.resData)
            else -> event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        event.setBackgroundState(false)
        GenericError.show(event)
    }
}
