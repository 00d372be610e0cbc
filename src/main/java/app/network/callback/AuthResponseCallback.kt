/*
 * Handles a Retrofit response for WalletRepository calls. It publishes resData on liveData or
 * shows a BaseErrorModel through the holder's event, which every path casts to BaseEvent. mode 0
 * decides by resCode and can flag needOtp, while other modes decide only by isSuccess. Loading is
 * switched off before any outcome, and a null body or a transport failure passes the event to
 * u0.C.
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

class AuthResponseCallback(
    private val holder: WalletRepository,
    private val liveData: MutableLiveData<Any?>,
    private val mode: Int
) : Callback<Any> {

    /**
     * Both modes behave identically, and the Throwable is ignored.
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
                val data = response.body() as BaseResponseModel<*>?
                if (data != null) {
                    // RequestNeedAuth is published exactly like Success, so observers must tell
                    // the two apart from the data itself.
                    if (data.resCode == ErrorCode.Success.value || data.resCode == ErrorCode.RequestNeedAuth.value) {
                        liveData.value = data.resData
                    } else if (data.resCode == ErrorCode.RequestNeedOtp.value) {
                        (data.resData as AuthenticationResponseModel?)?.isNeedOtp = true
                        liveData.value = data.resData
                    } else {
                        (holder.event as BaseEvent).showError(
                            BaseErrorModel(
                                data.resCode,
                                data.resMessage,
                                data.errMessage,
                                (data.resData as AuthenticationResponseModel?)?.traceNumber ?: ""
                            )
                        )
                    }
                } else {
                    GenericError.show(holder.event as BaseEvent)
                }
            }
            else -> {
                (holder.event as BaseEvent).setLoading(false)
                // Logs the whole body through toString at error level, including for failure
                // responses and a null body.
                Log.e("TAG_Response_Data", response.body().toString())
                val data = response.body() as BaseResponseModel<*>?
                if (data != null) {
                    if (data.isSuccess) {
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
