/*
 * Handles Retrofit results for a phone lookup and for calls whose only outcome is success or
 * failure, publishing to liveData or showing errors on the presenter's view. Type 0 turns a
 * ResponseSearchPhoneModel into a ContactModel, while type 1 and any other type post true on
 * success. Failures and null bodies never post anything, so observers only hear about success.
 * Loading is switched off before each result is examined.
 */
package app.network.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import event.BaseEvent
import auth.AuthOperation
import event.GenericError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseSearchPhoneModel

class PhoneSearchCallback(
    val presenter: AuthOperation,
    val liveData: MutableLiveData<Any?>,
    val type: Int
) : Callback<BaseResponseModel<*>> {

    /**
     * The failure path is the same for every type and never looks at the Throwable.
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

    override fun onResponse(call: Call<BaseResponseModel<*>>, response: Response<BaseResponseModel<*>>) {
        when (type) {
            0 -> {
                (presenter.view as BaseEvent).setLoading(false)
                // The body is logged at error level before the null check. Calling toString on a
                // null body yields the text null, so this line does not throw.
                Log.e("TAG_Response_Data", response.body().toString())
                val body = response.body()

                val presenter = presenter.view as BaseEvent

                if (body != null) {
                    if (body.isSuccess) {
                        // The contact is built field by field from the lookup result: userId
                        // becomes phoneNumber, walletId stays walletId and fullName becomes
                        // contactName.
                        val contact = ContactModel()
                        // Each field casts resData again. A null resData or a null field becomes
                        // an empty string through orEmpty, so a successful body without data still
                        // posts a ContactModel with three empty strings.
                        contact.phoneNumber =
                            (body.resData as ResponseSearchPhoneModel?)?.userId.orEmpty()
                        contact.walletId =
                            (body.resData as ResponseSearchPhoneModel?)?.walletId.orEmpty()
                        contact.contactName =
                            (body.resData as ResponseSearchPhoneModel?)?.fullName.orEmpty()
                        // Only type 0 posts a ContactModel, while the other types post a Boolean,
                        // so an observer must know which type its callback was built with.
                        liveData.value = contact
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
                Log.e("TAG_Response_Data", response.body().toString())
                val body = response.body()

                val presenter = presenter.view as BaseEvent

                if (body != null) {
                    if (body.isSuccess) {
                        // The response data is dropped and true only signals success. Nothing is
                        // posted on failure, so false is never emitted.
                        liveData.value = true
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
                        // Same as type 1, except that the body is not logged first.
                        liveData.value = true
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
