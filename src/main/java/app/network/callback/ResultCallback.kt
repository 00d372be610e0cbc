/*
 * Maps Retrofit results onto a LiveData value or onto an error on the presenter's view, with the
 * constructor's type choosing which responses are accepted. Type 0 accepts only bodies flagged
 * isSuccess. Type 1 and every other type also pass a RequestNeedAuth response's data through, so
 * the observer gets it instead of an error. Loading is always turned off first, and presenter.view
 * must be a BaseEvent for the casts to succeed.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import event.BaseEvent
import enums.ErrorCode
import auth.AuthOperation
import event.GenericError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel

class ResultCallback(
    val presenter: AuthOperation,
    val liveData: MutableLiveData<Any?>,
    val type: Int
) : Callback<BaseResponseModel<*>> {

    /**
     * Failures ignore both the type and the Throwable: each branch hides loading and hands the
     * view to u0.C.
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
            else -> {
                (presenter.view as BaseEvent).setLoading(false)
                GenericError.show(presenter.view as BaseEvent)
            }
        }
    }

    /**
     * A null body, which Retrofit gives for non-2xx replies, goes to u0.C. A non-null failed body
     * becomes a BaseErrorModel built from its code and both messages.
     */
    override fun onResponse(call: Call<BaseResponseModel<*>>, response: Response<BaseResponseModel<*>>) {
        when (type) {
            0 -> {
                (presenter.view as BaseEvent).setLoading(false)
                val body = response.body()

                // The local shadows the constructor property only from the next line on, so
                // presenter.view here still reads from the AuthOperation.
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
                val body = response.body()

                val presenter = presenter.view as BaseEvent

                if (body != null) {
                    // Example: a body with isSuccess false and resCode equal to RequestNeedAuth
                    // posts its resData, which may be null, while any other failing code shows an
                    // error.
                    if (body.isSuccess || body.resCode == ErrorCode.RequestNeedAuth.value) {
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
                    // This is the same rule as type 1, so a type of 2 or higher behaves exactly
                    // like 1.
                    if (body.isSuccess || body.resCode == ErrorCode.RequestNeedAuth.value) {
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
