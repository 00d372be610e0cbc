/*
 * Maps a Retrofit response for a WalletRepository transaction call onto liveData, or onto an error
 * shown through the holder's BaseEvent. mode 0 accepts Success and RequestNeedAuth, rejects the
 * passcode codes outright, and otherwise lets a result through only when it carries a trace
 * number. Other modes accept only the literal code "000" and turn a non-matching response with no
 * data into a pending TransactionModel. Loading is always cleared first, and a null body or a
 * transport failure goes to u0.C.
 */
package app.network.callback

import event.BaseEvent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import event.GenericError
import repository.WalletRepository
import enums.ErrorCode
import enums.TransactionStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

class TransactionResultCallback(
    private val holder: WalletRepository,
    private val liveData: MutableLiveData<Any?>,
    private val mode: Int
) : Callback<Any> {

    /**
     * Handling is the same in both modes, and the cause in t is not examined.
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
                Log.e("TAG_Response_Data", response.body().toString())
                val data = response.body() as BaseResponseModel<*>?
                if (data != null) {
                    val baseError = BaseErrorModel(data.resCode, data.resMessage, data.errMessage)
                    if (data.resCode == ErrorCode.Success.value || data.resCode == ErrorCode.RequestNeedAuth.value) {
                        liveData.value = data.resData
                    } else if (data.resCode == ErrorCode.PassCodeWrong.value || data.resCode == ErrorCode.PassCodeCreate.value) {
                        (holder.event as BaseEvent).showError(baseError)
                    } else {
                        // For any other code, for example an unknown failure whose resData has
                        // traceNumber "T1", the data is still published. An empty or missing
                        // traceNumber shows the error built above.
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
                val data = response.body() as BaseResponseModel<*>?
                if (data != null) {
                    if (data.resCode == "000") {
                        liveData.value = data.resData
                    } else if (data.resData == null) {
                        liveData.value = TransactionModel(status = TransactionStatus.PENDING.value)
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
