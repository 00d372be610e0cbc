/*
 * Handles replies to token initialisation and banner loading, chosen by the constructor's mode,
 * and posts resData to the given MutableLiveData only when isSuccess is true. A body that is not a
 * success goes to showError with the server's code and messages. A failed call or a null body
 * passes the event to u0.C.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import auth.AuthOperation
import event.GenericError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel

class BaseResponseCallback(
    private val holder: AuthOperation,
    private val liveData: MutableLiveData<Any>,
    private val mode: Int
) : Callback<BaseResponseModel<*>> {
    companion object {
        const val MODE_INIT_TOKEN = 0
        const val MODE_GET_BANNER = 1
    }

    override fun onFailure(call: Call<BaseResponseModel<*>>, t: Throwable) {
        // In MODE_INIT_TOKEN, u0.C runs before setLoading(false), while the other mode and every
        // other callback shown here stop loading first.
        when (mode) {
            MODE_INIT_TOKEN -> {
                GenericError.show(holder.event)
                holder.event.setLoading(false)
            }
            else -> {
                holder.event.setLoading(false)
                GenericError.show(holder.event)
            }
        }
    }

    /**
     * Both modes behave the same on a response, and any mode other than 0 is handled as
     * MODE_GET_BANNER.
     */
    override fun onResponse(call: Call<BaseResponseModel<*>>, response: Response<BaseResponseModel<*>>) {
        when (mode) {
            MODE_INIT_TOKEN -> {
                with(holder) {
                    event.setLoading(false)
                    val resModel = response.body()
                    with(event) {
                        // A null body, as Retrofit gives for a non-2xx status, skips to u0.C.
                        resModel?.let {
                            if (it.isSuccess)
                                liveData.value = (it.resData)
                            else
                                showError(BaseErrorModel(it.resCode, it.resMessage, it.errMessage))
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
                            if (it.isSuccess) liveData.value = it.resData
                            else showError(BaseErrorModel(it.resCode, it.resMessage, it.errMessage))
                        } ?: GenericError.show(event)
                    }
                }
            }
        }
    }

}
