/*
 * Maps a bank-linking API result onto liveData, or onto an error on the BaseEvent found in
 * holder.value. Type 0 and every other type follow the same path: clear loading, log the raw body
 * only when its tag is loggable at debug level,
 * then post resData when isSuccess holds. When isSuccess is false, they show a BaseErrorModel
 * built from resCode, resMessage and errMessage, and they call u0.C with the event when the body
 * is null.
 */
package app.network.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import event.GenericError
import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import app.cache.DispatchHolder
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel

class BankLinkCallback(
    @JvmField val holder: DispatchHolder,
    @JvmField val liveData: MutableLiveData<Any?>,
    // Selects which API call this callback handles
    @JvmField val type: Int
) : ApiCallback {

    /**
     * The throwable is not read; both branches only clear loading and pass the event to u0.C.
     */
    override fun onFailure(call: ApiCall, e: Throwable) {
        when (type) {
            0 -> {
                (holder.value as BaseEvent).setLoading(false)
                GenericError.show(holder.value as BaseEvent)
            }
            else -> {
                (holder.value as BaseEvent).setLoading(false)
                GenericError.show(holder.value as BaseEvent)
            }
        }
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        when (type) {
            0 -> {
                (holder.value as BaseEvent).setLoading(false)
                val data = response.body
                if (Log.isLoggable("TAG_Response_Data", Log.DEBUG)) Log.d("TAG_Response_Data", data.toString());
                val body = data as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    // Success posts resData even when it is null, unlike the type 0 branch of the
                    // card-linking callback.
                    if (body.isSuccess) liveData.value = body.resData
                    else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
            else -> {
                (holder.value as BaseEvent).setLoading(false)
                val data = response.body
                if (Log.isLoggable("TAG_Response_Data", Log.DEBUG)) Log.d("TAG_Response_Data", data.toString());
                val body = data as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    if (body.isSuccess) liveData.value = body.resData
                    else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
        }
    }
}
