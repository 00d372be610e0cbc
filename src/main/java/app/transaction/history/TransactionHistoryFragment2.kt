/*
 * Shows a paged, swipe-refreshable list of transactions for an optional service code, loading
 * pages through TransactionListViewModel into a TransactionAdapter. Every load path (onRefresh,
 * reloadData, and first display in onViewCreated) clears the adapter, resets the view model's
 * page, limit and position to 0, then calls loadNextPage. Results and status come back through two
 * TransactionHistoryObserver instances, and onError clears every flag and shows an empty message.
 * The binding exists only between onCreateView and onDestroyView, so UI work is guarded by
 * isViewCreated.
 */
package app.transaction.history

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cache.SdkState
import app.transactions.TransactionAdapter
import app.transactions.TransactionListener
import app.ui.binding.RefreshableListBinding
import app.ui.transactions.TransactionListViewModel
import enums.PartnerType
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import io.opentelemetry.api.trace.Span
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.R

class TransactionHistoryFragment2(
    tabEnum: String = "",
    val serviceCode: String? = null
) : BaseBellaNoFragment(), SwipeRefreshLayout.OnRefreshListener, TransactionListener {
    var binding: RefreshableListBinding? = null
    lateinit var transactionHistoryViewModel: TransactionListViewModel
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Reset to false before every reload; while it is true, setBackgroundState leaves the loading
     * cover alone.
     */
    var loadingInProgress = false
    /**
     * Set only by a swipe refresh and cleared in onError; while it is true, setBackgroundState
     * also leaves the cover alone.
     */
    var isRefreshing = false
    /**
     * Makes loadNextPage ignore further calls while a fetch is outstanding; onError clears it so a
     * failed load can be retried.
     */
    var isLoadRequested = false

    /**
     * Created once per fragment instance, so its list can outlive a destroyed view; onViewCreated
     * therefore clears it when it is not empty.
     */
    val adapter = TransactionAdapter(this, this, true)
    var screenInfo: Span? = null
    val pageSize = 10
    val handler = Handler()

    override fun releaseResources() {

    }

    override fun refreshData() {
        // BELLANO and MOVIPAY clients always reload. Any other client reloads only when the list
        // is empty, so for example 12 loaded items stay as they are.
        if(SdkState.clientName == PartnerType.BELLANO.value || SdkState.clientName == PartnerType.MOVIPAY.value || adapter.transactions.isEmpty()) {
            loadingInProgress = false
            reloadData()
        }
    }

    override fun setupViews() {
        // onViewCreated and the load methods use this lateinit property, so setupViews must have
        // run before them.
        transactionHistoryViewModel = TransactionListViewModel(this, requireActivity())
    }

    override fun onError(errorModel: BaseErrorModel) {
        // After onDestroyView the binding is null, so a late error skips all UI work.
        if(isViewCreated()) {
            isLoadRequested = false
            loadingInProgress = false
            isRefreshing = false
            binding!!.refreshLayout.isRefreshing = false
            toggleLoadingCover(false)
            showEmptyMessage()
        }
    }

    override fun onTransactionSelected(transaction: TransactionModel) {
        // A transaction with no trace number still triggers a detail fetch, with an empty string.
        val traceNumber = transaction.traceNumber ?: ""
        transactionHistoryViewModel.fetchTransactionDetail(
            traceNumber
        )
    }

    override fun onRefresh() {
        log("ON Refresh", screenInfo)
        Log.e("", "ON REFRESH")
        loadingInProgress = false
        isRefreshing = true
        isLoadRequested = false

        // The list is emptied and redrawn before paging is reset, so the first page fills an empty
        // list instead of being appended.
        adapter.transactions.clear()
        adapter.notifyDataSetChanged()
        transactionHistoryViewModel.page = 0
        transactionHistoryViewModel.limit = 0
        transactionHistoryViewModel.position = 0
        loadNextPage()
    }

    @JvmName("linearLayoutManagerOf")
    fun getLinearLayoutManager(): LinearLayoutManager {
        return linearLayoutManager
    }

    fun isViewCreated(): Boolean {
        return binding != null
    }

    override fun setBackgroundState(isVisible: Boolean) {
        // The cover changes only when no load or refresh is running, so it never overlaps the
        // swipe spinner.
        if(isViewCreated() && !loadingInProgress && !isRefreshing) {
            toggleLoadingCover(isVisible)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transaction_history_layout,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        linearLayoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = getLinearLayoutManager()
        binding!!.recyclerView.adapter = adapter

        binding!!.recyclerView.addOnScrollListener(TransactionHistoryScrollListener(this, 0))
        binding!!.refreshLayout.setOnRefreshListener(this)
        binding!!.refreshLayout.setColorSchemeColors(i_2.h0())

        loadingInProgress = false
        // The adapter kept items from a previous view; a fresh MutableLiveData keeps the old
        // result from being handed straight to the new observer.
        if (adapter.transactions.isNotEmpty()) {
            adapter.clearTransactions()
            transactionHistoryViewModel.result = MutableLiveData()
        }

        transactionHistoryViewModel.page = 0
        transactionHistoryViewModel.limit = 0
        transactionHistoryViewModel.position = 0

        // One observer class serves both streams; the second argument selects which one it handles
        transactionHistoryViewModel.result.observe(viewLifecycleOwner, TransactionHistoryObserver(this, 0))
        transactionHistoryViewModel.statusLiveData.observe(
            viewLifecycleOwner,
            TransactionHistoryObserver(this, 1)
        )
        // The first page loads automatically only when i_2.v0() returns false.
        if(!i_2.v0()){
            loadNextPage()
        }
    }

    fun loadNextPage() {
        // Only one request at a time: a second call before onError or a reset of the flag does
        // nothing.
        if (isLoadRequested) return
        log("transaction history load data serviceCode: ${serviceCode}", screenInfo)
        isLoadRequested = true
        System.out.print(
            "currentPage: ${transactionHistoryViewModel.page} /${transactionHistoryViewModel.position} - total Item: ${adapter.transactions.size} / ${transactionHistoryViewModel.limit} ")
        // serviceCode is passed through as is, so a null code asks for transactions without a
        // service filter.
        transactionHistoryViewModel.fetchTransactions(
            transactionHistoryViewModel.page,
            transactionType = serviceCode
        )
    }

    fun reloadData(){
        Log.e("","ON reLoadData isViewExists: ${isViewCreated()}")
        if(isViewCreated()){
            Log.e("","ON reLoadData")
            log("transaction history reload data", screenInfo)
            loadingInProgress = false

            adapter.transactions.clear()
            adapter.notifyDataSetChanged()
            transactionHistoryViewModel.page = 0
            transactionHistoryViewModel.limit = 0
            transactionHistoryViewModel.position = 0
            loadNextPage()
        }
    }

    fun showEmptyMessage() {
        // The empty message is added as an adapter item, so itemCount is above zero afterwards and
        // repeated calls don't add it twice.
        if (getLinearLayoutManager().itemCount <= 0) {
            val emptyMessage = i_2.c0(requireContext(), R.string.message_empty_transactions, true)
            log("transaction history: $emptyMessage", screenInfo)
            adapter.addEmptyMessage(emptyMessage)
        }
    }

    fun toggleLoadingCover(show: Boolean) {
        // Any exception while switching visibility is logged and swallowed, so callers such as
        // onError keep going.
        try {
            if (isViewCreated()) {
                if (show) {
                    // Visibility is written only when it differs, so repeated calls with the same
                    // value change nothing.
                    if (binding!!.loadingCover.visibility != View.VISIBLE) {
                        binding!!.loadingCover.visibility = View.VISIBLE
                    }
                } else {
                    if (binding!!.loadingCover.visibility == View.VISIBLE) {
                        binding!!.loadingCover.visibility = View.GONE
                    }
                }
            }
        }catch (ex: Exception){
            val msg = ex.message.toString()
            Log.e("", "toogleShowLoadingCover: Error: $msg - ${ex.printStackTrace()}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding null, isViewCreated returns false and the guarded methods become no-ops
        // until the view is created again.
        binding = null
    }
}
