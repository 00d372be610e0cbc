/*
 * Reports a simple API outcome for an AuthOperation through liveData, or as an error through the
 * BaseEvent in holder.value. Type 0 posts true when isSuccess holds. Every other type ignores
 * isSuccess and posts resData whenever it is non-null, so a response flagged as failed but
 * carrying data is still delivered. Both methods clear loading first, and a thrown failure or a
 * null body goes to u0.C with the event.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import event.GenericError
import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import auth.AuthOperation
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel

class SimpleResponseCallback(
    @JvmField val holder: AuthOperation,
    @JvmField val liveData: MutableLiveData<Any?>,
    // Selects which API call this callback handles
    @JvmField val type: Int
) : ApiCallback {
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
                val body = response.body as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    if (body.isSuccess) liveData.value = true
                    else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
            else -> {
                (holder.value as BaseEvent).setLoading(false)
                val body = response.body as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    // A body with null resData shows an error built from its codes, even when
                    // isSuccess is true.
                    if (body.resData != null) liveData.value = body.resData
                    else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
        }
    }
}
