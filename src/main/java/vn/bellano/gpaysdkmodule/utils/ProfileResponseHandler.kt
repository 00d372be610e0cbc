/*
 * Turns a profile HTTP response into a ProfileModel for the callback. A body whose resCode is
 * "000" has its resData cached in SdkState.userProfile and passed on. A missing body, any other
 * code, or an error yields a new empty ProfileModel, and the cached profile is left as it was.
 */
package vn.bellano.gpaysdkmodule.utils

import app.cache.SdkState
import retrofit2.Response
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel

class ProfileResponseHandler(
    private val response: Response<BaseResponseModel<ProfileModel>>,
    private val callback: GPayEvent<ProfileModel>
) {

    fun handleProfileResponse() {
        val profileResponse = response.body()

        if (profileResponse != null) {
            if (profileResponse.resCode == "000") {
                // The nullable cast falls back to a fresh ProfileModel only when resData is null;
                // a non-null value of another type makes it throw.
                SdkState.userProfile.profileModel =
                    profileResponse.resData as ProfileModel? ?: ProfileModel()
                callback.callBack(SdkState.userProfile.profileModel)
            } else {
                callback.callBack(ProfileModel())
            }
        } else {
            callback.callBack(ProfileModel())
        }
    }

    /**
     * message does not change the outcome: the caller always receives a new empty ProfileModel.
     */
    fun notifyError(message: String) {
        callback.callBack(ProfileModel())
    }
}
