/*
 * Receives a bank list for AppDataCache and caches it for the current user under the version the
 * master data names. Mode 0 is the IBFT list (SdkState.bankList, bankIBFTSharedPrefName), mode 1
 * the bank-link list (AppDataCache.bankList, bankInfoSharedPrefName, with the default bank
 * chosen). The list is also kept in the given holder and posted to data; a failure is shown
 * through the event.
 */
package app.cache

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import event.BaseEvent
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankDataLocalModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankInfoResponseModel

class BalanceCallback(
    val event: BaseEvent,
    val responseRef: Ref.ObjectRef<Any?>,
    val activity: FragmentActivity,
    val data: MutableLiveData<Any>,
    val mode: Int
) : Callback<BaseResponseModel<BankInfoResponseModel>> {

    override fun onFailure(call: Call<BaseResponseModel<BankInfoResponseModel>>, t: Throwable) {
        event.setLoading(false)
        event.showError(BaseErrorModel())
    }

    override fun onResponse(
        call: Call<BaseResponseModel<BankInfoResponseModel>>,
        response: Response<BaseResponseModel<BankInfoResponseModel>>
    ) {
        event.setLoading(false)
        val body = response.body()
        if (body == null || !body.isSuccess) {
            event.showError(if (body == null) BaseErrorModel() else BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
            return
        }
        val list = body.resData?.bankList ?: ArrayList()
        responseRef.element = list
        val master = SdkState.userProfile.profileModel.masterData
        val local = BankDataLocalModel().apply {
            phone = SdkState.userProfile.profileModel.userId
            version = if (mode == 0) master.bankIbft.version else master.bankLink.version
            listBank = list
        }
        val json = Gson().toJson(local)
        val key = if (mode == 0) "bankIBFTSharedPrefName" else "bankInfoSharedPrefName"
        AppDataCache.getPrefs(activity).edit().putString(key, json).apply()
        if (mode == 0) {
            AppDataCache.bankIbftJson = json
            SdkState.bankList = list
        } else {
            AppDataCache.bankInfoJson = json
            AppDataCache.bankList = list
            AppDataCache.setHdBank(list)
        }
        data.value = list
    }
}
