/*
 * Turns the reply to a payment Retrofit call into either a value on the given MutableLiveData or
 * an error shown through the holder's event, with the constructor's mode choosing the branch.
 * Every path first calls event.setLoading(false). It then posts resData, calls showError with the
 * server's code and messages, or, for a failed call or a null body, passes the event to u0.C. Only
 * the payment mode can post a reply that is not a success.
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
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentResponseModel

class PaymentResponseCallback(
    private val holder: AuthOperation,
    private val liveData: MutableLiveData<Any>,
    private val mode: Int
) : Callback<BaseResponseModel<*>> {
    /**
     * Any mode value not listed here takes the else branches, which act as MODE_PAYMENT.
     */
    companion object {
        const val MODE_SOLVE_AUTH_TOKEN = 0
        const val MODE_NEED_OTP = 1
        const val MODE_PAYMENT = 2
    }

    /**
     * All modes act alike on failure, and the Throwable is not read.
     */
    override fun onFailure(call: Call<BaseResponseModel<*>>, t: Throwable) {
        when (mode) {
            MODE_SOLVE_AUTH_TOKEN -> {
                with(holder) {
                    event.setLoading(false)
                    GenericError.show(event)
                }
            }
            MODE_NEED_OTP -> {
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
                        // A null body, which Retrofit gives for a non-2xx status, falls through to
                        // u0.C.
                        resModel?.let {
                            if (it.isSuccess) {
                                liveData.value = it.resData
                            } else {
                                showError(BaseErrorModel(it.resCode, it.resMessage, it.errMessage))
                            }
                        } ?: GenericError.show(event)
                    }
                }
            }
            MODE_NEED_OTP -> {
                with(holder) {
                    event.setLoading(false)
                    val resModel = response.body()
                    with(event) {
                        resModel?.let {
                            if (it.isSuccess) {
                                liveData.value = it.resData
                            } else {
                                showError(BaseErrorModel(it.resCode, it.resMessage, it.errMessage))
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
                            // A reply passes if it succeeded, has the RequestNeedAuth code, or has
                            // a non-empty traceNumber. For example, isSuccess false with
                            // traceNumber "T1" is still posted rather than shown as an error.
                            if (it.isSuccess || it.resCode == ErrorCode.RequestNeedAuth.value || !(it.resData as PaymentResponseModel?)?.traceNumber.isNullOrEmpty()) {
                                // Null resData becomes a fresh PaymentResponseModel, so observers
                                // always get a model in this mode.
                                val resData = (it.resData as PaymentResponseModel?) ?: PaymentResponseModel()
                                // needOtp is set for the RequestNeedOtp code or for a message
                                // equal to NEED AUTH OTP in any case, because Locale.ROOT
                                // upper-casing makes "Need auth otp" match. A RequestNeedOtp reply
                                // that is not a success and has no traceNumber is stopped by the
                                // check above and never gets here.
                                if (it.resCode == ErrorCode.RequestNeedOtp.value) {
                                    resData.isNeedOtp = true
                                } else if (it.resMessage.uppercase(Locale.ROOT) == "NEED AUTH OTP"
                                ) {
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
