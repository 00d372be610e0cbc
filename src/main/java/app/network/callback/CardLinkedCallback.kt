/*
 * Turns the result of a card-linking API call into either a value posted to liveData or an error
 * shown through the BaseEvent held in holder.value. The type field picks the branch in both
 * methods. Type 0 forwards a successful non-null resData as it is. Every other type expects a
 * DirectLinkBankResponseModel and treats an OTP request as data rather than as an error. Every
 * path first calls setLoading(false) on the event, so loading is cleared whether the call throws,
 * returns no body or returns an error.
 */
package app.network.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import event.GenericError
import repository.WalletRepository
import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.DirectLinkBankResponseModel
import event.BaseEvent
import enums.ErrorCode

class CardLinkedCallback(
    @JvmField val holder: WalletRepository,
    @JvmField val liveData: MutableLiveData<Any?>,
    // Selects which API call this callback handles
    @JvmField val type: Int
) : ApiCallback {

    override fun onFailure(call: ApiCall, e: Throwable) {
        when (type) {
            0 -> {
                Log.e("TAG_callApiCardLinked Fail", e.toString());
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
                    // Type 0 needs both isSuccess and a non-null resData. A success with null
                    // resData falls to showError, which is built from the response's own codes.
                    if (body.isSuccess && body.resData != null) liveData.value = body.resData
                    else event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                } else GenericError.show(event)
            }
            else -> {
                (holder.value as BaseEvent).setLoading(false)
                val body = response.body as BaseResponseModel<*>?
                val event = holder.value as BaseEvent
                if (body != null) {
                    if (body.isSuccess) {
                        // On success, a null resData is replaced by
                        // DirectLinkBankResponseModel("", false), so observers of this branch
                        // receive a model rather than null.
                        val resData = body.resData as DirectLinkBankResponseModel?
                        liveData.value = resData ?: DirectLinkBankResponseModel("", false)
                    } else {
                        // A failure counts as an OTP request when resCode equals
                        // ErrorCode.RequestNeedOtp.value or when the upper-cased message is "NEED
                        // AUTH OTP". For example, the message "need auth otp" passes even with
                        // another code. Any other failure shows the error and returns before
                        // liveData is touched.
                        if (body.resCode != ErrorCode.RequestNeedOtp.value && body.resMessage.uppercase() != "NEED AUTH OTP") {
                            event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                            return
                        }
                        // needOtp is set only when resData is present, and a null resData is still
                        // posted, so observers must accept null from this path.
                        val resData = body.resData as DirectLinkBankResponseModel?
                        resData?.isNeedOtp = true
                        liveData.value = resData
                    }
                } else GenericError.show(event)
            }
        }
    }
}
