/*
 * One holder class for several small jobs, told apart by the int kind its callers give:
 *  - ActionHolder(event, kind): a use case that keeps the screen's event (also read as baseEvent,
 *    or as target by the dialog that holds it as presenter) and hands out the wallet API of its
 *    kind: 17 the bill and mobile top-up API, 20 the withdraw API.
 *  - ActionHolder(kind, holder, liveData): a Retrofit callback (19: a support ticket's detail) that
 *    turns loading off on the holder's event, posts a successful envelope's resData to liveData and
 *    shows any other answer as an error.
 */
package app.core2

import api.BillApi
import api.WithdrawApi
import app.cache.DispatchHolder
import app.http.logging.ServiceLocator
import androidx.lifecycle.MutableLiveData
import auth.AuthOperation
import event.GenericError
import event.BaseEvent
import repository.WalletRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.bill.InquiryBillRequestModel

class ActionHolder private constructor(
    private val source: Any?,
    @JvmField val kind: Int,
    private val holder: Any?,
    private val liveData: MutableLiveData<Any?>?
) : Callback<BaseResponseModel<*>> {

    constructor(source: Any?, kind: Int) : this(source, kind, null, null)

    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, holder: Any, liveData: MutableLiveData<*>) : this(null, kind, holder, liveData as MutableLiveData<Any?>)

    /** The event that shows loading and errors: the one given, or for a callback its holder's. */
    val event: Any? get() = if (holder == null) source else eventOf(holder)
    val baseEvent: Any? get() = event
    val target: Any? get() = source

    /** The API of this kind, built on first use so the base URL set by the entry is taken. */
    val api: Any
        get() = when (kind) {
            20 -> ServiceLocator.create(WithdrawApi::class.java)
            else -> ServiceLocator.billService
        }
    val secondary: Any get() = api
    val service: Any get() = api

    /** Looks a bill up by provider, customer code and service; the bill goes to liveData. */
    fun requestInquiry(request: InquiryBillRequestModel, liveData: MutableLiveData<*>) {
        (event as BaseEvent).setLoading(true)
        @Suppress("UNCHECKED_CAST")
        ((api as BillApi).getBillInquiry(request) as Call<BaseResponseModel<*>>).enqueue(ActionHolder(kind, this, liveData))
    }

    override fun onFailure(call: Call<BaseResponseModel<*>>, t: Throwable) {
        val event = event as BaseEvent
        event.setLoading(false)
        GenericError.show(event)
    }

    override fun onResponse(call: Call<BaseResponseModel<*>>, response: Response<BaseResponseModel<*>>) {
        val event = event as BaseEvent
        event.setLoading(false)
        val body = response.body()
        when {
            body == null -> GenericError.show(event)
            body.isSuccess -> liveData?.value = body.resData
            else -> event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
        }
    }

    companion object {
        /** The event a use-case holder keeps, whichever holder class it is. */
        @JvmStatic
        fun eventOf(holder: Any?): Any? = when (holder) {
            is ActionHolder -> holder.event
            is DispatchHolder -> holder.event
            is AuthOperation -> holder.event
            is WalletRepository -> holder.event
            else -> holder
        }
    }
}
