/*
 * One class for several small callbacks, told apart by the int kind its callers give:
 *  - 2: the transaction-history page request's retrofit callback (first = the list's view model,
 *    second = the list the page's transactions are collected in);
 *  - 7: the button of the "NFC not supported" dialog, which goes on with KYC without NFC
 *    (first = the flow's action, second = the flow activity, third = the launcher its result returns through);
 *  - 15: a push token handed to the token listeners (first = the token, second = its push service).
 * dispatch hands a list of results to a callback: a history callback posts it as the page.
 */
package app.callback

import app.base.BaseFlowActivity
import app.cache.BaseResponse
import app.dialog.Acceptor
import app.ui.transactions.TransactionListViewModel
import enums.ResultStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionHistoryWrapperModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

class ApiCallback(val kind: Int, val first: Any?, val second: Any?, val third: Any? = null) :
    Callback<BaseResponseModel<TransactionHistoryWrapperModel>>, Acceptor {

    /** Kind 15: the token and the service that issued it. */
    val token: String? get() = first as String?
    val pushService: Any? get() = second

    /**
     * Kind 2: a "000" answer keeps the totals (limit: rows, position: pages), counts the page as loaded,
     * adds the page's transactions to the collected list and posts that list;
     * any other answer, or none, posts an error with the body's message (empty without a body).
     */
    override fun onResponse(call: Call<BaseResponseModel<TransactionHistoryWrapperModel>>,
                            response: Response<BaseResponseModel<TransactionHistoryWrapperModel>>) {
        val viewModel = first as TransactionListViewModel
        viewModel.baseEvent.setLoading(false)
        val body = response.body()
        when {
            body == null -> viewModel.statusLiveData.postValue(BaseResponse(ResultStatus.ERROR, ""))
            body.resCode.contentEquals("000") -> {
                body.resData?.let { viewModel.limit = it.totalElements; viewModel.position = it.totalPages; viewModel.page++; transactions().addAll(it.transactionHistoryList) }
                post(viewModel, transactions())
            }
            else -> viewModel.statusLiveData.postValue(BaseResponse(ResultStatus.ERROR, body.getErrorMessage))
        }
    }

    /** Kind 2: a failed request clears loading and posts an error with an empty message. */
    override fun onFailure(call: Call<BaseResponseModel<TransactionHistoryWrapperModel>>, t: Throwable) {
        val viewModel = first as TransactionListViewModel
        viewModel.baseEvent.setLoading(false)
        viewModel.statusLiveData.postValue(BaseResponse(ResultStatus.ERROR, ""))
    }

    /** Kind 7: the dialog's button opens KYC for the flow's action, without NFC: the manual document upload. */
    override fun onClose() {
        (second as BaseFlowActivity).openKycActivity(third as app.launcher.IntentLauncher?, typeKyc = constants.KycDocType.CCCD_CMND.value, action = first as String)
    }

    @Suppress("UNCHECKED_CAST")
    private fun transactions() = second as ArrayList<TransactionModel>

    override fun toString(): String = if (kind == 15) "Token(pushToken=$first, service=$second)" else super.toString()

    companion object {
        private fun post(viewModel: TransactionListViewModel, list: List<TransactionModel>) {
            viewModel.dataLiveData.postValue(list)
            viewModel.result.postValue(list)
        }

        /** Hands [results] to [callback]: a history callback (kind 2) posts them as its page. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun dispatch(callback: ApiCallback, results: List<*>) {
            if (callback.kind == 2) post(callback.first as TransactionListViewModel, results as List<TransactionModel>)
        }
    }
}
