/*
 * Retrofit callback for the profile request that answers the caller with a ProfileModel on every
 * path. Transport failures and non-2xx HTTP statuses give an empty model. Successful HTTP
 * responses go to ProfileResponseHandler, which checks the business result code and caches the
 * profile.
 */
package vn.bellano.gpaysdkmodule.utils

import app.cache.SdkState
import enums.Language
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.base.APIErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel

class ProfileCallHandler(
    private val callback: GPayEvent<ProfileModel>
) : Callback<BaseResponseModel<ProfileModel>> {

    /**
     * Failures that never produce an HTTP response, such as lost connections, are reported the
     * same way as a rejected profile.
     */
    override fun onFailure(call: Call<BaseResponseModel<ProfileModel>>, t: Throwable) {
        callback.callBack(ProfileModel())
    }

    override fun onResponse(call: Call<BaseResponseModel<ProfileModel>>, response: Response<BaseResponseModel<ProfileModel>>) {
        val handler = ProfileResponseHandler(response, callback)
        // raw() is the OkHttp response, whose isSuccessful is true only for status codes 200 to
        // 299.
        val resp = response.raw()

        if (resp.isSuccessful) {
            handler.handleProfileResponse()
        } else {
            // A 401 gets a fixed Vietnamese session-expired message. Any other code gets a generic
            // message in English when SdkState.language equals Language.En.value, and in
            // Vietnamese otherwise. Whichever message is built, the caller only sees an empty
            // ProfileModel.
            val error = when (resp.code) {
                401 -> APIErrorModel(statusCode = resp.code, message = "Phiên làm việc hết hạn. Vui lòng thử lại")
                else -> APIErrorModel(
                    statusCode = resp.code,
                    message = when (SdkState.language) {
                        Language.En.value -> "Something went wrong. Please try again later"
                        else -> "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
                    }
                )
            }

            val errorMessage = error.message
            handler.notifyError(errorMessage)
        }
    }
}
