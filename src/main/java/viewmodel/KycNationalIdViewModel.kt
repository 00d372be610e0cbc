/*
 * View model of the KYC camera and form screens: kind 0 the ID-card camera (KycNationalIdFragment),
 * 1 the profile form (KycUpdateProfileFragment), 2 the selfie camera (KycSelfieFragment). It holds
 * the KYC use case and the streams those screens observe: loading, the selfie's KYC status and
 * the status after the profile poll, and the partner flow's TrueID stages.
 */
package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.DispatchHolder
import app.kyc.Extra
import app.kyc.STAGE_PUT_SUCCESS
import app.kyc.TRUE_ID_FUNCTION_FAIL
import app.kyc.TrueIdStageContent
import com.google.gson.Gson
import com.google.gson.JsonObject
import event.BaseEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel

class KycNationalIdViewModel(val event: BaseEvent, val activity: FragmentActivity, val kind: Int) : ViewModel() {
    val dispatchHolder = DispatchHolder(event, 19)
    val repository: DispatchHolder get() = dispatchHolder
    /** The activity the network check (i_2.w0) is made for. */
    val requestGuard: FragmentActivity get() = activity
    val loadingLiveData = MutableLiveData<Boolean>()
    /** The selfie upload's KYC status, then the status the profile poll ends with. */
    val kycStatus = MutableLiveData<Any?>()
    val otpLiveData = MutableLiveData<Any?>()
    /** Kind 1: the profile update's answer (the KYC status it leads to). */
    val mutableLiveDataKycUpdateInfo = MutableLiveData<Any?>()

    /** Kind 1: the TrueID stage states of a partner-started eKYC, each with its content. */
    val stateLiveData = MutableLiveData<Pair<Int, TrueIdStageContent>>()

    /** Sends a TrueID stage with the partner result; STAGE_PUT_SUCCESS or TRUE_ID_FUNCTION_FAIL follows. */
    fun submitData(stageId: String, packageId: String, extra: Extra?) {
        loadingLiveData.value = true
        val body = JsonObject()
        body.addProperty("stageId", stageId)
        body.addProperty("packageId", packageId)
        if (extra != null) body.add("extra", Gson().toJsonTree(extra))
        dispatchHolder.kycApi.submitPartnerKycResult(body).enqueue(object : Callback<BaseResponseModel<KycStatusModel>> {
            override fun onResponse(call: Call<BaseResponseModel<KycStatusModel>>, response: Response<BaseResponseModel<KycStatusModel>>) {
                loadingLiveData.value = false
                val answer = response.body()
                stateLiveData.value = if (answer != null && answer.isSuccess) Pair(STAGE_PUT_SUCCESS, TrueIdStageContent())
                else Pair(TRUE_ID_FUNCTION_FAIL, TrueIdStageContent(answer?.resCode ?: "", answer?.getErrorMessage ?: response.message()))
            }

            override fun onFailure(call: Call<BaseResponseModel<KycStatusModel>>, t: Throwable) {
                loadingLiveData.value = false
                stateLiveData.value = Pair(TRUE_ID_FUNCTION_FAIL, TrueIdStageContent("", t.message ?: t.toString()))
            }
        })
    }
}
