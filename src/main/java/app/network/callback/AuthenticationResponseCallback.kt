/*
 * Maps the reply to a passcode Retrofit call onto the given MutableLiveData or onto an error on
 * the holder's event, with the mode given at construction picking the branch. Each path stops
 * loading first, and a failed call or a null body passes the event to u0.C. Unlock and create
 * modes post resData only on success. Check mode also lets some failed replies through, judged by
 * their code, message and traceNumber.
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

class AuthenticationResponseCallback(
    private val holder: AuthOperation,
    private val liveData: MutableLiveData<Any>,
    private val mode: Int
) : Callback<BaseResponseModel<*>> {
    /**
     * Mode values other than 0 and 1 take the else branches, which handle them as
     * MODE_CREATE_PASS_CODE.
     */
    companion object {
        const val MODE_CHECK_PASS_CODE = 0
        const val MODE_UNLOCK_PASS_CODE = 1
        const val MODE_CREATE_PASS_CODE = 2
    }

    /**
     * Failure handling is the same in every mode, and the Throwable is ignored.
     */
    override fun onFailure(call: Call<BaseResponseModel<*>>, t: Throwable) {
        when (mode) {
            MODE_CHECK_PASS_CODE -> {
                with(holder) {
                    event.setLoading(false)
                    GenericError.show(event)
                }
            }
            MODE_UNLOCK_PASS_CODE -> {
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
            MODE_CHECK_PASS_CODE -> {
                with(holder) {
                    event.setLoading(false)
                    val resModel = response.body()
                    with(event) {
                        resModel?.let {
                            // Built before the check so that the failure test below and showError
                            // use the same code and messages.
                            val errorModel = BaseErrorModel((it.resCode), (it.resMessage), (it.errMessage))
                            // RequestNeedAuth is treated like a success, so its resData is posted
                            // as is.
                            if (it.isSuccess || it.resCode == ErrorCode.RequestNeedAuth.value) {
                                liveData.value = it.resData
                            } else {
                                // A failure is shown as an error if any of these tests holds: the
                                // OtpWrong code, a message containing OTP INVALID in any case,
                                // null resData, or an empty traceNumber. Otherwise the reply is
                                // posted; for example, another resCode with message "locked" and
                                // traceNumber "T1" reaches liveData.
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
            MODE_UNLOCK_PASS_CODE -> {
                with(holder) {
                    event.setLoading(false)
                    val resModel = response.body()
                    with(event) {
                        resModel?.let {
                            // Unlock mode posts only successes, and every other body is shown as
                            // an error.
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
                            if (it.isSuccess)
                                liveData.value = it.resData
                            else {
                                showError(BaseErrorModel(it.resCode, it.resMessage, it.errMessage))
                            }
                        } ?: GenericError.show(event)
                    }
                }
            }
        }
    }

}
