/*
 * One Retrofit callback class for the home page's requests; the kind, fixed at construction, says
 * which. Kind 0: the profile, kept as SdkState.userProfile.profileModel; kind 1: the main balance;
 * both answer the LiveData they were given. Kind 2: the sub-balance, answered on the view model's
 * subBalanceData. A success carries the model, a refused answer or a failure the error message.
 */
package app.handlers

import androidx.lifecycle.MutableLiveData
import app.cache.BaseResponse
import app.cache.SdkState
import app.home.HomePageViewModel
import enums.ResultStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel

class ResponseHandler<T>(val owner: Any, val kind: Int) : Callback<BaseResponseModel<T>> {

    @Suppress("UNCHECKED_CAST")
    private val liveData: MutableLiveData<BaseResponse>
        get() = if (kind == 2) (owner as HomePageViewModel).subBalanceData else owner as MutableLiveData<BaseResponse>

    override fun onResponse(call: Call<BaseResponseModel<T>>, response: Response<BaseResponseModel<T>>) {
        val body = response.body()
        if (body == null || !body.isSuccess) {
            liveData.postValue(BaseResponse(ResultStatus.ERROR, body?.getErrorMessage ?: response.message()))
            return
        }
        if (kind == 0) SdkState.userProfile.profileModel = body.resData as ProfileModel
        liveData.postValue(BaseResponse(ResultStatus.SUCCESS, body.resData, null, false))
    }

    override fun onFailure(call: Call<BaseResponseModel<T>>, t: Throwable) {
        liveData.postValue(BaseResponse(ResultStatus.ERROR, t.message ?: t.toString()))
    }
}
