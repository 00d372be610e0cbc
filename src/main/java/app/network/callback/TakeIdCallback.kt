/*
 * Handles the results of take-id API calls, reporting through liveData or through the BaseEvent
 * kept in holder.value. Type 0 reduces the response to a Boolean. It posts true only when the call
 * succeeded and resData, read as a Gson JsonObject, has a "status" string equal to
 * TakeIdStatus.TAKE_ID_OK.value. Other types post resData on success. In every branch loading is
 * cleared first, a thrown failure or a null body goes to u0.C, and a rejected body becomes a
 * BaseErrorModel.
 */
package app.network.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import event.GenericError
import com.google.gson.JsonObject
import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import app.cache.DispatchHolder
import constant.TakeIdStatus
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel

class TakeIdCallback(
    @JvmField val holder: DispatchHolder,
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
                val data = response.body
                Log.e("TAG_Response_Data", data.toString());
                val body = data as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    // The safe calls turn a null resData or a missing "status" key into null, so
                    // the comparison fails. The error branch then runs even though isSuccess was
                    // true, and true is never posted in that case.
                    if (body.isSuccess && (body.resData as JsonObject?)?.get("status")?.asString == TakeIdStatus.TAKE_ID_OK.value) liveData.value = true
                    else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
            else -> {
                (holder.value as BaseEvent).setLoading(false)
                val data = response.body
                Log.e("TAG_Response_Data", data.toString());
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
