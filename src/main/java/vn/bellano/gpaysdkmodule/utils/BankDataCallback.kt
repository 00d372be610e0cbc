/*
 * Finishes the funding-source request. A successful body is mapped by SdkWallet.getListBank using
 * the supplied bank info and paymentType, stored in listRef and bankData, and sent to the
 * GPayEvent. The same bankData object is returned on every path, so on failure it still carries
 * the message it was built with.
 */
package vn.bellano.gpaysdkmodule.utils

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class BankDataCallback(val listRef: Ref.ObjectRef<ArrayList<Bank>>, val listBankInfo: ArrayList<BankModel>, val paymentType: Int, val bankData: BankData, val callback: GPayEvent<BankData>) : Callback<BaseResponseModel<ArrayList<SourceResponseModel>>> {
    override fun onFailure(call: Call<BaseResponseModel<ArrayList<SourceResponseModel>>>, t: Throwable) {
        // A network failure returns bankData unchanged, keeping its earlier errMessage and success
        // values.
        callback.callBack(bankData)
    }

    override fun onResponse(
        call: Call<BaseResponseModel<ArrayList<SourceResponseModel>>>,
        response: Response<BaseResponseModel<ArrayList<SourceResponseModel>>>
    ) {
        val re = response.body()
        if(re != null) {
            if(re.isSuccess){
                // A null resData is treated as an empty list, which gives success with no banks.
                val list = re.resData ?: ArrayList()
                val listBank = SdkWallet.getListBank(listBankInfo,list, paymentType)
                // listRef.element is set before bankData.data reads it, so the holder and bankData
                // refer to the same list.
                listRef.element = listBank
                bankData.isSuccess = true
                bankData.data = listRef.element
                bankData.errMessage = "success"
                callback.callBack(bankData)
            }
            else{
                // A server-side failure replaces the generic text with the response's own error
                // message; success is left untouched.
                bankData.errMessage = re.getErrorMessage
                callback.callBack(bankData)
            }
        }
        else{

            callback.callBack(bankData)
        }
    }


}
