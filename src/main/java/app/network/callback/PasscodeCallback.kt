/*
 * Handles passcode API results for an AuthOperation, posting to liveData or showing errors through
 * the BaseEvent in holder.value. Type 0 is judged by resCode alone. When the code matches, it
 * updates the shared SdkState user profile before posting true. Other types treat a
 * RequestNeedAuth code as the expected outcome and forward its resData. All paths clear loading
 * first, and a thrown failure or a null body goes to u0.C.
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

class PasscodeCallback(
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
                val data = response.body
                if (Log.isLoggable("TAG_Response_Data", Log.DEBUG)) Log.d("TAG_Response_Data", data.toString());
                val body = data as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    // Only resCode "000" is accepted here, and isSuccess is not read. The profile
                    // model's passcode flag is set before liveData fires, so observers that read
                    // the profile see the new value.
                    if (body.resCode == "000") {
                        SdkState.userProfile.profileModel.passcode = true
                        liveData.value = true
                    } else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
            else -> {
                (holder.value as BaseEvent).setLoading(false)
                val data = response.body
                Log.e("TAG_Response_Data", data.toString());
                val body = data as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    // Both the RequestNeedAuth code and a non-null resData are required, so any
                    // other code shows an error even when isSuccess is true. The null check just
                    // before it makes the !! assertion hold.
                    if (body.resCode == ErrorCode.RequestNeedAuth.value && body.resData != null) liveData.value = body.resData!!
                    else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
        }
    }
}
