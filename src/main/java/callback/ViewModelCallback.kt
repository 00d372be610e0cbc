/*
 * The Retrofit callback of a view model's request, told apart by kind; kind 25 is the original
 * transaction lookup of inquiry.InquiryBillViewModel: loading ends, then a success posts the
 * transaction, an expired session (HTTP 401) asks for login again, and anything else is an error.
 */
package callback

import enums.ResultStatus
import inquiry.InquiryBillViewModel
import response.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

class ViewModelCallback(private val viewModel: InquiryBillViewModel, private val kind: Int) :
    Callback<BaseResponseModel<TransactionModel>> {

    override fun onResponse(call: Call<BaseResponseModel<TransactionModel>>, response: Response<BaseResponseModel<TransactionModel>>) {
        viewModel.loadingHandler.setLoading(false)
        val body = response.body()
        viewModel.resultLiveData.postValue(
            when {
                response.code() == 401 -> ResultData(ResultStatus.LOGIN_REQUEST, response.message())
                body == null -> ResultData(ResultStatus.ERROR, response.message())
                body.isSuccess -> ResultData(ResultStatus.SUCCESS, body.resData)
                else -> ResultData(ResultStatus.ERROR, body.resMessage)
            }
        )
    }

    override fun onFailure(call: Call<BaseResponseModel<TransactionModel>>, t: Throwable) {
        viewModel.loadingHandler.setLoading(false)
        viewModel.resultLiveData.postValue(ResultData(ResultStatus.ERROR, t.message ?: ""))
    }
}
