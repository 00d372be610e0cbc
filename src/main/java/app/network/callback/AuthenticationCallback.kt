/*
 * Processes authentication API results for an AuthOperation, publishing them on liveData or as
 * errors through the BaseEvent in holder.value. Types 0 and 1 post true on success, and type 1
 * also logs the body. Any other type first clears SdkState.userSessionToken, on both failure and
 * response. It then posts an AuthenticationResponseModel and accepts some non-success responses
 * that carry data. Every branch clears loading before anything else and sends thrown failures and
 * null bodies to u0.C.
 */
package app.network.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import event.GenericError
import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import app.cache.SdkState
import enums.ErrorCode
import auth.AuthOperation
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel

class AuthenticationCallback(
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
            1 -> {
                (holder.value as BaseEvent).setLoading(false)
                GenericError.show(holder.value as BaseEvent)
            }
            else -> {
                // The shared session token is cleared on failure as well as on response, so after
                // any call of this type it is empty whatever the outcome.
                SdkState.userSessionToken = ""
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
            1 -> {
                (holder.value as BaseEvent).setLoading(false)
                val data = response.body
                Log.e("TAG_Response_Data", data.toString());
                val body = data as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    if (body.isSuccess) liveData.value = true
                    else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
            else -> {
                SdkState.userSessionToken = ""
                (holder.value as BaseEvent).setLoading(false)
                val responseData = response.body
                if (Log.isLoggable("TAG_Response_Data", Log.DEBUG)) Log.d("TAG_Response_Data", responseData.toString());
                // Example of the test below: isSuccess false with resCode
                // ErrorCode.RequestNeedAuth.value and a non-null resData posts the model.
                // isSuccess false with another code and an empty traceNumber shows the error. A
                // null resData shows the error even when isSuccess is true.
                val body = responseData as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    // A failed response still carries usable data when it asks for auth or has a trace number
                    if (body.resData != null && (body.isSuccess || body.resCode == ErrorCode.RequestNeedAuth.value
                                || !(body.resData as AuthenticationResponseModel?)?.traceNumber.isNullOrEmpty())) {
                        val data: AuthenticationResponseModel = body.resData as AuthenticationResponseModel? ?: AuthenticationResponseModel()
                        // This is the same OTP test as in the card-linking callback, either the
                        // RequestNeedOtp code or the upper-cased message "NEED AUTH OTP". needOtp
                        // is only ever set to true here and is never cleared.
                        if (body.resCode == ErrorCode.RequestNeedOtp.value || body.resMessage.uppercase() == "NEED AUTH OTP") data.isNeedOtp = true
                        liveData.value = data
                    } else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
        }
    }
}
