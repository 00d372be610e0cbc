/*
 * Routes the result of a passcode-related Retrofit call from WalletRepository to liveData, or to
 * an error on the holder's event, which is cast to BaseEvent on every path. mode 0 treats Success
 * and RequestNeedAuth as results and shows PassCodeWrong and PassCodeCreate as errors. For other
 * codes it publishes only data that has a trace number. Other modes publish only when resCode is
 * the literal "000" and show every other response as an error. Loading is cleared before each
 * outcome, and a null body or a transport failure is handed to u0.C.
 */
package app.network.callback

import event.BaseEvent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import event.GenericError
import repository.WalletRepository
import enums.ErrorCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel

class PassCodeCallback(
    private val holder: WalletRepository,
    private val liveData: MutableLiveData<Any?>,
    private val mode: Int
) : Callback<Any> {

    /**
     * Both modes share this path, and t is discarded.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mode) {
            0 -> {
                (holder.event as BaseEvent).setLoading(false)
                GenericError.show(holder.event as BaseEvent)
            }
            else -> {
                (holder.event as BaseEvent).setLoading(false)
                GenericError.show(holder.event as BaseEvent)
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mode) {
            0 -> {
                (holder.event as BaseEvent).setLoading(false)
                // The body is logged before the null check, so a missing body is logged as "null".
                if (Log.isLoggable("TAG_Response_Data", Log.DEBUG)) Log.d("TAG_Response_Data", response.body().toString())
                val data = response.body() as BaseResponseModel<*>?
                if (data != null) {
                    val baseError = BaseErrorModel(data.resCode, data.resMessage, data.errMessage)
                    if (data.resCode == ErrorCode.Success.value || data.resCode == ErrorCode.RequestNeedAuth.value) {
                        liveData.value = data.resData
                    } else if (data.resCode == ErrorCode.PassCodeWrong.value || data.resCode == ErrorCode.PassCodeCreate.value) {
                        (holder.event as BaseEvent).showError(baseError)
                    } else {
                        // resData must be null or an AuthenticationResponseModel, since any other
                        // type fails this cast. With a traceNumber of "" or null, the error
                        // prepared above is shown instead.
                        val sdkResponseModel = data.resData as AuthenticationResponseModel?
                        if ((sdkResponseModel?.traceNumber ?: "").isNotEmpty()) {
                            liveData.value = data.resData
                        } else {
                            (holder.event as BaseEvent).showError(baseError)
                        }
                    }
                } else {
                    GenericError.show(holder.event as BaseEvent)
                }
            }
            else -> {
                (holder.event as BaseEvent).setLoading(false)
                Log.e("TAG_Response_Data", response.body().toString())
                val data = response.body() as BaseResponseModel<*>?
                if (data != null) {
                    // There is no pending fallback here: a non-"000" response is shown as an error
                    // even when resData is null.
                    if (data.resCode == "000") {
                        Log.e("TAG_Response_Data", "success")
                        liveData.value = data.resData
                    } else {
                        (holder.event as BaseEvent).showError(
                            BaseErrorModel(
                                data.resCode,
                                data.resMessage,
                                data.errMessage
                            )
                        )
                    }
                } else {
                    GenericError.show(holder.event as BaseEvent)
                }
            }
        }
    }
}
