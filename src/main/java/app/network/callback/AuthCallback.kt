/*
 * Handles Retrofit results for authentication calls, turning each BaseResponseModel into either a
 * value posted to liveData or an error shown on the presenter's view. The constructor's type picks
 * the rule. Types 0 and 2 accept only successful bodies. Type 1 also lets auth and OTP codes
 * through, and can deliver a failed body that carries a trace number. Any other type also stores
 * the returned template in SdkState. Every path turns loading off first, and presenter.view must
 * be a BaseEvent or the casts throw.
 */
package app.network.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.cache.SdkState
import event.BaseEvent
import enums.ErrorCode
import auth.AuthOperation
import event.GenericError
import io.sentry.hints.i_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.ibft.TemplateResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel

class AuthCallback(
    val presenter: AuthOperation,
    val liveData: MutableLiveData<Any?>,
    val type: Int
) : Callback<BaseResponseModel<*>> {

    /**
     * Network or conversion failures are handled the same way for every type: loading is hidden
     * and the view is passed to u0.C. The Throwable is never inspected.
     */
    override fun onFailure(call: Call<BaseResponseModel<*>>, t: Throwable) {
        when (type) {
            0 -> {
                (presenter.view as BaseEvent).setLoading(false)
                GenericError.show(presenter.view as BaseEvent)
            }
            1 -> {
                (presenter.view as BaseEvent).setLoading(false)
                GenericError.show(presenter.view as BaseEvent)
            }

            2 -> {
                (presenter.view as BaseEvent).setLoading(false)
                GenericError.show(presenter.view as BaseEvent)
            }
            else -> {
                (presenter.view as BaseEvent).setLoading(false)
                GenericError.show(presenter.view as BaseEvent)
            }
        }
    }

    /**
     * Retrofit calls this for any HTTP reply, and body() is null for non-2xx replies, so those go
     * to u0.C rather than to showError.
     */
    override fun onResponse(call: Call<BaseResponseModel<*>>, response: Response<BaseResponseModel<*>>) {
        when (type) {
            0 -> {
                (presenter.view as BaseEvent).setLoading(false)
                Log.e("TAG_Response_Data", response.body().toString())
                val body = response.body()

                // This local shadows the constructor property, but the right-hand side still reads
                // the property because the local is not yet in scope.
                val presenter = presenter.view as BaseEvent

                if (body != null) {
                    if (body.isSuccess) {
                        liveData.value = body.resData
                    } else {
                        presenter.showError(
                            BaseErrorModel(
                                body.resCode,
                                body.resMessage,
                                body.errMessage
                            )
                        )
                    }
                } else {
                    GenericError.show(presenter)
                }
            }

            1 -> {
                (presenter.view as BaseEvent).setLoading(false)
                i_2.F0("TAG_Response_Data", response.body().toString(), null)
                val body = response.body()

                val presenter = presenter.view as BaseEvent

                if (body != null) {
                    // Rejected unless it needs auth, succeeded or needs an OTP, and always rejected without data
                    if (body.resCode != ErrorCode.RequestNeedAuth.value && !body.isSuccess &&
                        body.resCode != ErrorCode.RequestNeedOtp.value || body.resData == null
                    ) {
                        val model = BaseErrorModel(
                            body.resCode, body.resMessage, body.errMessage
                        )
                        // When i_2.t0 returns true for the model, the error is shown at once.
                        // Otherwise a body that still holds an AuthenticationResponseModel with a
                        // non-empty traceNumber is delivered as data instead of as an error.
                        if (i_2.t0(model)) {
                            presenter.showError(model)
                        } else {
                            // resData must be an AuthenticationResponseModel or null here, because
                            // any other type makes the cast throw.
                            val resData = body.resData as AuthenticationResponseModel?
                            if (resData != null && resData.traceNumber.isNotEmpty()) {
                                liveData.value = body.resData
                            } else presenter.showError(model)
                        }
                    } else {
                        // The flag is set on the object before it is posted, so observers of
                        // liveData can tell an OTP step from a plain success.
                        if (body.resCode == ErrorCode.RequestNeedOtp.value) {
                            (body.resData as AuthenticationResponseModel?)?.isNeedOtp =
                                true
                        }
                        liveData.value = body.resData
                    }
                } else {
                    GenericError.show(presenter)
                }
            }
            2 -> {
                (presenter.view as BaseEvent).setLoading(false)
                val body = response.body()

                val presenter = presenter.view as BaseEvent

                if (body != null) {
                    if (body.isSuccess) {
                        liveData.value = body.resData
                    } else {
                        presenter.showError(
                            BaseErrorModel(
                                body.resCode,
                                body.resMessage,
                                body.errMessage
                            )
                        )
                    }
                } else {
                    GenericError.show(presenter)
                }
            }
            else -> {
                (presenter.view as BaseEvent).setLoading(false)
                val body = response.body()

                val presenter = presenter.view as BaseEvent

                if (body != null) {
                    if (body.isSuccess) {
                        // SdkState.template is written before liveData is set, so observers
                        // already see the new template. A null resData sets it to null.
                        SdkState.templateModel = (body.resData as TemplateResponseModel?)?.template
                        liveData.value = body.resData
                    } else {
                        presenter.showError(
                            BaseErrorModel(
                                body.resCode,
                                body.resMessage,
                                body.errMessage
                            )
                        )
                    }
                } else {
                    GenericError.show(presenter)
                }
            }
        }
    }
}
