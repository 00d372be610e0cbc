/*
 * Handles replies to two steps of a payment that may need authentication, solving the auth token
 * and making the payment, picked by the constructor's mode. Both follow the same pattern: stop
 * loading, then post resData to the MutableLiveData, call showError, or pass the event to u0.C for
 * a failed call or a null body. The token step judges failures by OTP code, message and
 * traceNumber. The payment step may post a reply that is not a success, with needOtp set.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import auth.AuthOperation
import enums.ErrorCode
import event.GenericError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentResponseModel

class AuthPaymentResponseCallback(
    private val holder: AuthOperation,
    private val liveData: MutableLiveData<Any>,
    private val mode: Int
) : Callback<BaseResponseModel<*>> {
    /**
     * Any mode other than 0 is handled as MODE_PAYMENT.
     */
    companion object {
        const val MODE_SOLVE_AUTH_TOKEN = 0
        const val MODE_PAYMENT = 1
    }

    /**
     * Both modes stop loading and pass the event to u0.C, and the Throwable is not read.
     */
    override fun onFailure(call: Call<BaseResponseModel<*>>, t: Throwable) {
        when (mode) {
            MODE_SOLVE_AUTH_TOKEN -> {
                with(holder) {
                    event.setLoading(false)
                    GenericError.show(event)
                }
            }
            else -> {
                with(holder) {
                    event.setLoading(false)
                    GenericError.show(event)
                }
            }
        }
    }

    override fun onResponse(call: Call<BaseResponseModel<*>>, response: Response<BaseResponseModel<*>>) {
        when (mode) {
            MODE_SOLVE_AUTH_TOKEN -> {
                with(holder) {
                    event.setLoading(false)
                    val resModel = response.body()
                    with(event) {
                        resModel?.let {
                            val errorModel = BaseErrorModel((it.resCode), (it.resMessage), (it.errMessage))
                            if (it.isSuccess || it.resCode == ErrorCode.RequestNeedAuth.value) {
                                liveData.value = it.resData
                            } else {
                                // A failure with the OtpWrong code, a message containing OTP
                                // INVALID in any case, null resData or an empty traceNumber is
                                // shown as an error. A failure with traceNumber "T9" and none of
                                // these is posted instead. Here resData is read as an
                                // AuthenticationResponseModel.
                                if (errorModel.resCode == ErrorCode.OtpWrong.value
                                    || errorModel.resMessage.uppercase(Locale.ROOT).contains("OTP INVALID".uppercase(Locale.ROOT))
                                    || it.resData == null
                                    || (it.resData as AuthenticationResponseModel?)?.traceNumber.isNullOrEmpty()
                                ) {
                                    showError(errorModel)
                                } else {
                                    liveData.value = it.resData
                                }
                            }
                        } ?: GenericError.show(event)
                    }
                }
            }
            else -> {
                with(holder) {
                    event.setLoading(false)
                    val resModel = response.body()
                    with(event) {
                        resModel?.let {
                            // Success, RequestNeedAuth or a non-empty traceNumber lets the reply
                            // through. Null resData becomes a fresh PaymentResponseModel, so a
                            // model is always posted.
                            if (it.isSuccess || it.resCode == ErrorCode.RequestNeedAuth.value || !(it.resData as PaymentResponseModel?)?.traceNumber.isNullOrEmpty()) {
                                val resData = (it.resData as PaymentResponseModel?) ?: PaymentResponseModel()
                                // needOtp is set for the RequestNeedOtp code or for a message
                                // equal to NEED AUTH OTP after Locale.ROOT upper-casing, so "need
                                // auth otp" also counts.
                                if (it.resCode == ErrorCode.RequestNeedOtp.value) {
                                    resData.isNeedOtp = true
                                } else if (it.resMessage.uppercase(Locale.ROOT) == "NEED AUTH OTP") {
                                    resData.isNeedOtp = true
                                }
                                liveData.value = resData
                            } else {
                                showError(BaseErrorModel(it.resCode, it.resMessage, it.errMessage))
                            }
                        } ?: GenericError.show(event)
                    }
                }
            }
        }
    }
}
