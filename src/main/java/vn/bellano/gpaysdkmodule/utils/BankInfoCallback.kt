/*
 * Turns the bank-info response into a bank list for the caller and records a default bank in
 * SdkState. A network failure, a null body and an unsuccessful body all produce an empty list, so
 * callers cannot tell these apart from a response with no banks.
 */
package vn.bellano.gpaysdkmodule.utils

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import java.util.ArrayList
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankInfoResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

class BankInfoCallback(val callback: GPayEvent<ArrayList<BankModel>>) : Callback<BaseResponseModel<BankInfoResponseModel>> {
    override fun onFailure(call: Call<BaseResponseModel<BankInfoResponseModel>>, t: Throwable) {
        callback.callBack(ArrayList())
    }

    override fun onResponse(
        call: Call<BaseResponseModel<BankInfoResponseModel>>,
        response: Response<BaseResponseModel<BankInfoResponseModel>>
    ) {
        val re = response.body()

        if(re != null) {
            if(re.isSuccess) {
                val bankList = re.resData?.bankList ?: ArrayList()
                // The caller is answered before selectedBank is set, so code run inside the
                // callback still sees the earlier SdkState.selectedBank.
                callback.callBack(
                    bankList
                )
                // Lưu ngân hàng đầu tiên kết nối trực tiếp hoặc có mã bắt đầu bằng "HDB"
                val idx = bankList.indexOfFirst { model -> model.connectType == "DIRECT" || model.bankId.startsWith("HDB", false) }
                // idx is -1 when no bank matches, and selectedBank then keeps whatever it held
                // before; the first match in list order wins.
                if (idx >= 0) {
                    SdkState.selectedBank = bankList[idx]
                }
            } else {
                callback.callBack(ArrayList())
            }
        } else {
            callback.callBack(ArrayList())
        }
    }

}
