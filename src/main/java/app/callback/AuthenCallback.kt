/*
 * One callback class for several owners; the kind, fixed at construction, says which owner's
 * callback it is. Kind 4: the flow router's KYC status request; the status is kept on the user's
 * profile (SdkState.userProfile.kycStatus, which the KYC gates read) and posted to the owner's
 * LiveData. A failed request posts nothing, so the flow waits, as it does for other failures.
 */
package app.callback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.cache.SdkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel

class AuthenCallback(val owner: Any, val kind: Int) : Callback<BaseResponseModel<KycStatusModel>> {

    override fun onResponse(call: Call<BaseResponseModel<KycStatusModel>>, response: Response<BaseResponseModel<KycStatusModel>>) {
        when (kind) {
            4 -> {
                val status = response.body()?.takeIf { it.isSuccess }?.resData ?: return
                SdkState.userProfile.kycStatus = status
                @Suppress("UNCHECKED_CAST")
                (owner as MutableLiveData<Any>).value = status
            }
        }
    }

    override fun onFailure(call: Call<BaseResponseModel<KycStatusModel>>, t: Throwable) {
        Log.w("AuthenCallback", "request failed (kind $kind)", t)
    }
}
