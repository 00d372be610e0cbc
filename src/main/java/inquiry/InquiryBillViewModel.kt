/*
 * Looks up a transaction's original transaction (a refund's payment, say) for the transaction
 * detail screen: the host shows loading, repository.api asks the report service for the original
 * by its trace id, and the answer arrives in resultLiveData.
 */
package inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.TransactionHistoryApi
import app.http.logging.ServiceLocator
import event.BaseEvent
import response.ResultData
import retrofit2.Call
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

class InquiryBillViewModel(host: BaseEvent) : ViewModel() {
    val loadingHandler: BaseEvent = host
    val resultLiveData = MutableLiveData<ResultData<TransactionModel>>()
    val repository = Repository()

    class Repository {
        val api = OriginApi()
    }

    /** The report service's transaction detail, asked for the original transaction's trace id. */
    class OriginApi {
        fun getOriginTransaction(originalId: String): Call<BaseResponseModel<TransactionModel>> =
            ServiceLocator.create(TransactionHistoryApi::class.java).getTransactionDetail(originalId)
    }
}
