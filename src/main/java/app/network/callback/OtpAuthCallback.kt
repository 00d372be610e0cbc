/*
 * Interprets the outcome of a Retrofit call made for an AuthOperation. It publishes data on
 * liveData or shows a BaseErrorModel through the holder's event, which every path casts to
 * BaseEvent. mode 0 sorts failures by error code, message and trace number. Other modes publish an
 * AuthenticationResponseModel and mark needOtp when the server asks for an OTP. Loading is cleared
 * on each path, and a null body or a transport failure hands the event to u0.C.
 */
package app.network.callback

import auth.AuthOperation
import event.BaseEvent
import androidx.lifecycle.MutableLiveData
import event.GenericError
import enums.ErrorCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel

class OtpAuthCallback(
    private val holder: AuthOperation,
    private val liveData: MutableLiveData<Any?>,
    private val mode: Int
) : Callback<Any> {

    /**
     * Both branches do the same thing and t is never read, so every transport failure is handled
     * alike.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mode) {
            0 -> {
                GenericError.show(holder.event as BaseEvent)
                (holder.event as BaseEvent).setLoading(false)
            }
            else -> {
                GenericError.show(holder.event as BaseEvent)
                (holder.event as BaseEvent).setLoading(false)
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mode) {
            0 -> {
                (holder.event as BaseEvent).setLoading(false)
                val result = response.body() as BaseResponseModel<*>?
                if (result != null) {
                    val baseError = BaseErrorModel(result.resCode, result.resMessage, result.errMessage)
                    // A failed result coded RequestNeedAuth skips this block, and its resData is
                    // published as if the call had succeeded.
                    if (!result.isSuccess && result.resCode != ErrorCode.RequestNeedAuth.value) {
                        when {
                            baseError.resCode == ErrorCode.OtpWrong.value -> {
                                (holder.event as BaseEvent).showError(baseError)
                            }
                            // The match ignores case: "Otp invalid, retry" uppercases to "OTP
                            // INVALID, RETRY", which contains the phrase, so the error is shown.
                            baseError.resMessage.uppercase(Locale.ROOT).contains("OTP INVALID".uppercase(Locale.ROOT)) -> {
                                (holder.event as BaseEvent).showError(baseError)
                            }
                            result.resData != null -> {
                                // The cast throws unless resData is an
                                // AuthenticationResponseModel. A non-empty traceNumber lets an
                                // otherwise failed response reach liveData.
                                val authenticationResponseModel = result.resData as AuthenticationResponseModel?
                                if ((authenticationResponseModel?.traceNumber ?: "").isNotEmpty()) {
                                    liveData.value = result.resData
                                } else {
                                    (holder.event as BaseEvent).showError(baseError)
                                }
                            }
                            else -> {
                                (holder.event as BaseEvent).showError(baseError)
                            }
                        }
                    } else {
                        liveData.value = result.resData
                    }
                } else {
                    GenericError.show(holder.event as BaseEvent)
                }
            }
            else -> {
                (holder.event as BaseEvent).setLoading(false)
                val rs = response.body() as BaseResponseModel<*>?
                if (rs != null) {
                    if (!rs.isSuccess && rs.resCode != ErrorCode.RequestNeedAuth.value) {
                        val authenticationResponseModel = rs.resData as AuthenticationResponseModel?
                        if ((authenticationResponseModel?.traceNumber ?: "").isEmpty()) {
                            (holder.event as BaseEvent).showError(
                                BaseErrorModel(rs.resCode, rs.resMessage, rs.errMessage)
                            )
                            // Returning here skips the needOtp marking below, so liveData receives
                            // no value for this response.
                            return
                        }
                    }
                    // A null resData becomes a default model, so liveData never receives null on
                    // this path.
                    val pojo: AuthenticationResponseModel = rs.resData as AuthenticationResponseModel?
                        ?: AuthenticationResponseModel()

                    // Either the RequestNeedOtp code or the message "NEED AUTH OTP" in any case
                    // sets needOtp; for example, a success whose resMessage is "need auth otp" is
                    // flagged too.
                    if (rs.resCode == ErrorCode.RequestNeedOtp.value) {
                        pojo.isNeedOtp = true
                    } else if (rs.resMessage.uppercase() == "NEED AUTH OTP") {
                        pojo.isNeedOtp = true
                    }

                    liveData.value = pojo
                } else {
                    GenericError.show(holder.event as BaseEvent)
                }
            }
        }
    }
}
