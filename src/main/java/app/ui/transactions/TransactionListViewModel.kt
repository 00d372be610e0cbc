/*
 * Requests paged transaction history over a six-month window, and single transaction details,
 * through the TransactionHistoryApi held by serviceHolder. A request goes out only when the check
 * on activity passes. It then turns on loading through baseEvent and enqueues the call
 * asynchronously, with this view model handed to the callback.
 */
package app.ui.transactions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.TransactionHistoryApi
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel as Transaction
import event.BaseEvent
import app.cache.BaseResponse
import app.callback.ApiCallback
import app.dispatch3.TaggedDelegate
import enums.ResultStatus
import io.sentry.hints.i_2
import java.text.SimpleDateFormat
import java.util.Calendar

class TransactionListViewModel(
    val baseEvent: BaseEvent,
    val activity: FragmentActivity
) : ViewModel() {
    val serviceHolder = TaggedDelegate(12, 0.toByte())
    var page = 0
    var limit = 0
    var position = 0
    var loading = false
    val pageSize = 20
    var result = MutableLiveData<List<Transaction>>()

    // LiveData cho API response
    var statusLiveData = MutableLiveData<BaseResponse>()
    val dataLiveData = MutableLiveData<List<Transaction>>()
    private val _loading = MutableLiveData<Boolean>()
    /** The remote config (its report filters give the history tabs), loaded from the cache or the server. */
    val transactionList = MutableLiveData<Any>()
    fun fetchTransactions(
        _page: Int = page,
        _pageSize: Int = pageSize,
        transactionType: String?,
        search: String? = null
    ) {
        val toDate = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time)
        // Both dates use the default time zone. Subtracting six months clamps to the target
        // month's last day, so the 31st falls back to that month's final date.
        val fromDate = SimpleDateFormat("yyyyMMdd").let { sdf ->
            val calendar = Calendar.getInstance() // Giờ hệ thống
            calendar.add(Calendar.MONTH, -6)
            val sixMonthsAgo = calendar.time
            sdf.format(sixMonthsAgo)
        }
        // Page is updated even when the check below fails and nothing is sent.
        page = _page
        if (i_2.w0(activity, 6)) {
            print("Call API start")
            // A fresh empty list goes to each callback alongside this view model.
            val transactions = ArrayList<Transaction>()
            baseEvent.setLoading(true)
            (serviceHolder.target as TransactionHistoryApi).getTransactionHistory(
                _page, _pageSize, fromDate, toDate, transactionType, search
            )
                .enqueue(
                    ApiCallback(
                        2,
                        this,
                        transactions
                    )
                )
        }
    }

    fun fetchTransactionDetail(transactionID: String) {
        if (i_2.w0(activity, 6)) {
            // An empty ID posts an ERROR status with an empty message at once, without setting
            // loading or calling the API.
            if (transactionID.isEmpty()) {
                statusLiveData.postValue(BaseResponse(ResultStatus.ERROR, ""))
                return
            }
            baseEvent.setLoading(true)
            ((serviceHolder.target as TransactionHistoryApi).getTransactionDetail(transactionID) as retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<Any?>>)
                .enqueue(TaggedDelegate(this, 22))
        }
    }

    companion object {
        /** A history search: the first page of pageSize rows of this transaction type matching the text (the mask is the compiled default-argument mask). */
        @JvmStatic
        fun search(viewModel: TransactionListViewModel, pageSize: Int, transactionType: String?, text: String, mask: Int) =
            viewModel.fetchTransactions(0, pageSize, transactionType, text)
    }
}
