/*
 * The link screens' follow-up request after a bank link (kind 8: LinkBankFragment.showResult): the
 * user's profile is asked for again, so SdkState.userProfile (its linkBank flag and linked data)
 * follows the new link. The profile also goes to liveData when one is given; a refusal or a failure
 * goes to errors (an InAppParser, which lets them pass silently).
 */
package app.inapp2

import Zf.a_2
import androidx.lifecycle.MutableLiveData
import app.cache.SdkState
import app.http.logging.ServiceLocator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel

class ActivityTracker(private val errors: a_2, val kind: Int) {
    fun track(liveData: MutableLiveData<Any?>?) {
        ServiceLocator.getAccountService().getProfile().enqueue(object : Callback<BaseResponseModel<ProfileModel>> {
            override fun onResponse(call: Call<BaseResponseModel<ProfileModel>>, response: Response<BaseResponseModel<ProfileModel>>) {
                val body = response.body()
                val profile = body?.resData as ProfileModel?
                if (body == null || !body.isSuccess || profile == null) return errors.A(BaseErrorModel(body?.resCode.orEmpty(), body?.resMessage.orEmpty(), body?.errMessage))
                SdkState.userProfile.profileModel = profile
                liveData?.value = profile
            }

            override fun onFailure(call: Call<BaseResponseModel<ProfileModel>>, t: Throwable) = errors.A(BaseErrorModel(errMessage = null))
        })
    }
}
