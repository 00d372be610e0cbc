/*
 * Hosts a transaction history screen that shows TransactionHistoryFragment2 pages in a ViewPager2
 * under a tab strip, with a search field, filter icon and RecyclerView around them. onViewCreated
 * builds the view model, registers three HistoryObserver instances on its LiveData, adds one tab
 * title and one page for all transaction types, and hands the view model's cache scope, key and
 * list to AppDataCache.loadInto. setupTabs rebuilds the tabs from tabTitles and ends in selectTab,
 * which swaps in a fresh single-page adapter. binding exists only between onCreateView and
 * onDestroyView, and most methods use binding!!, so they must run while the view exists.
 */
package app.transaction.history

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.link.TabClickListener
import app.bank.link.TextChangeDispatcher
import app.cache.AppDataCache
import app.cache.SdkState
import enums.PartnerType
import enums.TransactionFilter
import app.ui.binding.TabbedPagerBinding
import androidx.databinding.DataBindingUtil
import app.dispatch5.TaggedDispatcher
import app.home.TabListenerAdapter
import passcode.BaseBellaNoFragment
import app.transactions.PagerAdapter
import app.transactions.TransactionAdapter
import app.transactions.TransactionListener
import app.ui.transactions.TransactionListViewModel
import io.sentry.hints.i_2
import io.opentelemetry.api.trace.Span
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView

class TransactionHistoryFragment(val navigationArgs: ((Int) -> Unit)? = null) : BaseBellaNoFragment(),
    TransactionListener {

    var binding: TabbedPagerBinding? = null
    lateinit var transactionHistoryViewModel: TransactionListViewModel
    var searchKeyword: String? = null
    lateinit var pagerAdapter: PagerAdapter

    /**
     * Index into transHisFragmentList of the page shown; it is kept across setupTabs, so a rebuild
     * reselects the same tab.
     */
    var selectedTabIndex = 0

    val transactionAdapter = TransactionAdapter(this, this)

    var transHisFragmentList = ArrayList<Fragment>()

    val tabTitles: ArrayList<String> = ArrayList()
    /**
     * Lets refreshData skip its first call, so the page is not reloaded right after it is created.
     */
    var isFirstLoad = true
    override fun setupViews() {}

    override fun setBackgroundState(isVisible: Boolean) {
        if (binding != null) toggleLoadingCover(isVisible)
    }

    /**
     * Does nothing once the view is gone; otherwise it logs the message under errorDialog, hides
     * the cover, shows the title and rebuilds the tabs so the screen stays usable after a failure.
     */
    override fun showError(error: BaseErrorModel) {
        if (binding != null) {
            log(error.getErrorMessage, errorDialog)
            toggleLoadingCover(false)

            binding?.title?.isVisible = true

            setupTabs()
        }
    }

    override fun releaseResources() {}

    override fun refreshData() {
        // Runs before the first-load check, so it happens on every refresh, including the first.
        if (SdkState.isActive && SdkState.language == PartnerType.BELLANO.value) navigationArgs?.invoke(0)

        if (isFirstLoad) {
            isFirstLoad = false
            return
        }

        // pagerAdapter is lateinit, so selectTab must have run first. Since selectTab gives the
        // adapter one fragment, currentItem is normally 0, and the size check keeps a larger index
        // from reading past the list.
        val adapter = pagerAdapter
        val currentPage = binding!!.pager.currentItem
        if (adapter.fragments.size > currentPage) {
            val fragment = adapter.fragments[currentPage]
            if (fragment is TransactionHistoryFragment2) fragment.reloadData()
        }
    }

    /**
     * Only starts the request; the detail comes back through transactionDetail, which
     * onViewCreated observes.
     */
    override fun onTransactionSelected(transaction: TransactionModel) {
        transactionHistoryViewModel.fetchTransactionDetail(transaction.traceNumber)
    }

    fun setupTabs() {
        binding!!.tabs.removeAllTabs()

        for (title in tabTitles) {
            val newTab = binding!!.tabs.newTab()
            newTab.setCustomView(R.layout.layout_tab_item)
            val tab = newTab.view.findViewById<CustomTextView>(R.id.tab_title)!!
            tab.text = title

            val isSelected = selectedTabIndex == newTab.position
            tab.applyEnabledState(isSelected)

            tab.setOnClickListener(TabClickListener(2, this, newTab))

            // The first tab added becomes the selected one
            binding!!.tabs.addTab(newTab, binding!!.tabs.tabCount == 0)
        }

        // Rebuilds the pager for the stored index, then hides the loading cover.
        selectTab(selectedTabIndex)

        toggleLoadingCover(false)
    }

    /**
     * Builds a new PagerAdapter holding only the page at position, so the pager has at most one
     * page, and turns off swiping so only the tabs change the page. Example: position 0 with one
     * list entry gives fragments = [ALL page]; an empty list attaches an adapter with no pages.
     */
    fun selectTab(position: Int) {

        binding!!.pager.isUserInputEnabled = false

        pagerAdapter = PagerAdapter(requireActivity())

        if (transHisFragmentList.isNotEmpty()) {

            if (position < transHisFragmentList.size) {

                pagerAdapter.let { adapter ->

                    adapter.fragments = arrayListOf(transHisFragmentList[position])
                    adapter.notifyDataSetChanged()
                }
            }
        }

        binding!!.pager.adapter = pagerAdapter
        binding!!.tabs.selectTab(binding!!.tabs.getTabAt(position), true)

        selectedTabIndex = position

        // A non-empty search field shows content and hides the pager; an empty one brings the
        // pager back.
        toggleEmptyState(binding!!.transSearchInput.edSearch.text.isNotEmpty())
    }

    fun toggleEmptyState(show: Boolean) {
        if (show) {

            binding!!.content.visibility = View.VISIBLE
            binding!!.pager.visibility = View.GONE
        } else {

            binding!!.content.visibility = View.GONE
            binding!!.pager.visibility = View.VISIBLE
        }
    }

    /**
     * Changes visibility only when it differs from the requested state and does nothing without a
     * binding. Any exception is written to Logcat and to log() under errorDialog instead of being
     * thrown.
     */
    fun toggleLoadingCover(show: Boolean) {

        try {
            if (binding != null) {
                if (show) {

                    if (binding!!.loadingCover.visibility != View.VISIBLE) {
                        binding!!.loadingCover.visibility = View.VISIBLE
                    }
                } else {
                    if (binding!!.loadingCover.visibility == View.VISIBLE) {
                        binding!!.loadingCover.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(
                "",
                "toogleShowLoadingCover: Error: ${e.message.toString()} - ${e.printStackTrace()}"
            )
            log(
                "toogleShowLoadingCover: Error: ${e.message.toString()} - ${e.printStackTrace()}",
                errorDialog
            )
        }
    }

    companion object {
        /**
         * Shared by every instance and passed to log() with each message.
         */
        var errorDialog: Span? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; binding!! calls after this throw until onCreateView runs again.
        binding = null
    }

    /**
     * Every entry must be a TransactionHistoryFragment2, or the cast throws. Pages with a view
     * lose their rows, and page, limit and position are set to 0 so paging starts over. With limit
     * 0, the scroll listener's itemCount >= limit check holds, so lazy loading stays stopped until
     * limit is set again.
     */
    override fun onPause() {
        super.onPause()

        // Reset the list and paging state of every history page
        for (fragment in transHisFragmentList) {
            val f = fragment as TransactionHistoryFragment2

            if (f.isViewCreated()) {
                f.adapter.transactions.clear()
                f.adapter.notifyDataSetChanged()

                f.transactionHistoryViewModel.page = 0
                f.transactionHistoryViewModel.limit = 0
                f.transactionHistoryViewModel.position = 0
            }
        }
    }

    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        transactionHistoryViewModel = TransactionListViewModel(this, requireActivity())

        tabTitles.clear()
        transHisFragmentList.clear()
        tabTitles.add(i_2.c0(requireContext(), R.string.sdk_recently_transferred, true))

        if (i_2.v0()) binding!!.header.filter.visibility = View.INVISIBLE
        binding!!.header.transactionCgl.visibility = View.INVISIBLE

        binding!!.header.filter.setOnClickListener(ActionClickListener(this, 0))

        binding!!.tabs.addOnTabSelectedListener(TabListenerAdapter(this, 2))

        binding!!.recycler.layoutManager = LinearLayoutManager(context)
        binding!!.recycler.adapter = transactionAdapter

        binding!!.toolbar.inputEdit.addTextChangedListener(TextChangeDispatcher(this, 3))
        binding!!.transSearchInput.edSearch.hint = getString(R.string.sdk_my_data_search_here)

        binding!!.transSearchInput.toolbarResetIconAction.setOnClickListener(ActionClickListener(this, 1))

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and binding
        // becomes null.
        transactionHistoryViewModel.transactionList.observe(viewLifecycleOwner, HistoryObserver(this, 0))

        transactionHistoryViewModel.statusLiveData.observe(viewLifecycleOwner, HistoryObserver(this, 1))

        transactionHistoryViewModel.dataLiveData.observe(viewLifecycleOwner, HistoryObserver(this, 2))

        val transactionHistoryFragment2 = TransactionHistoryFragment2(TransactionFilter.ALL.value, null)
        transHisFragmentList.add(transactionHistoryFragment2)

        AppDataCache.loadCachedConfig(
            transactionHistoryViewModel.activity,
            transactionHistoryViewModel.baseEvent,
            transactionHistoryViewModel.transactionList
        )
    }

    /** The service code the history search is limited to; null searches every service. */
    var transactionType: String? = null
}
