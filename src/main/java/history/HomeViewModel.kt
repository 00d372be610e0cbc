/*
 * The home screen's transaction-history state that a history request's callback fills: the last
 * page of transactions, the page and element totals the answer reports, and the result the screen
 * observes. Written from the caller TaggedDispatcher (its network callbacks).
 */
package history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.BaseResponse
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

class HomeViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<BaseResponse>()
    var totalPages = 0
    var totalElements = 0
    val transactionHistoryListData = ArrayList<TransactionModel>()
}
