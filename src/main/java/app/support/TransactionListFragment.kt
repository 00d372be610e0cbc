/*
 * Shows a paged, pull-to-refresh list backed by HistoryViewModel, which loads pageSize items per
 * request starting from offset. onCreateView wires the adapter, InfiniteScrollListener and the
 * live data observer, and starts the first load only once. After that, InfiniteScrollListener
 * requests further pages, onRefresh restarts from offset 0, and showError ends any loading or
 * refreshing state. loading and refreshing are shared flags, read by the scroll listener and by
 * setBackgroundState.
 */
package app.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bank.link.SwitchObserver
import app.cardinput.SpacingItemDecoration
import app.history.HistoryViewModel
import app.ui.binding.SwipeListBinding
import app.verification.MultiHandler
import passcode.BaseBellaNoFragment
import ui.adapter.TicketHistoryAdapter
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel

class TransactionListFragment : BaseBellaNoFragment(), SwipeRefreshLayout.OnRefreshListener {

    var binding: SwipeListBinding? = null
    var offset = 0
    /**
     * InfiniteScrollListener compares this with its visible count and requests no page while that
     * count is at least this value.
     */
    var totalItems = 0
    @set:JvmName("setLoadingFlag")
    var loading = false
    var refreshing = false
    val pageSize = 10
    var items = arrayListOf<SupportTicketHistoryModel>()
    lateinit var adapter: TicketHistoryAdapter
    /**
     * Cleared on the first onCreateView, so a view recreated on the same fragment instance doesn't
     * issue the initial load again.
     */
    var initialLoad = true

    lateinit var viewModel: HistoryViewModel
    override fun showError(model: BaseErrorModel) {
        // Errors that arrive after releaseResources cleared binding are ignored.
        if (binding == null) {
            return
        }

        if (items.isEmpty()) {
            binding!!.headerLayout.visibility = View.VISIBLE
        }

        // Resets hasMore and loading, the two values InfiniteScrollListener sets, so a later
        // scroll can request again.
        adapter.hasMore = false
        adapter.notifyDataSetChanged()
        loading = false

        if (refreshing) {
            refreshing = false
            binding!!.refreshLayout.isRefreshing = false
        }
    }

    override fun setupViews() {
        viewModel = HistoryViewModel(this, requireActivity(), 2)
    }

    override fun releaseResources() {
        binding = null
    }

    override fun refreshData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SwipeListBinding.inflate(inflater, container, false)
        val bindingX = binding!!

        bindingX.includedLayout.setLabel(io.sentry.hints.i_2.c0(requireContext(), 2131952159, true))
        bindingX.includedLayout.firstImage.setOnClickListener { requireActivity().onBackPressed() }
        bindingX.includedLayout.thirdImage.visibility = View.INVISIBLE

        bindingX.refreshLayout.setOnRefreshListener(this)
        bindingX.refreshLayout.setColorSchemeColors(io.sentry.hints.i_2.h0())

        adapter = TicketHistoryAdapter(requireContext())
        adapter.listener = MultiHandler(this, 3)

        val layoutManager = LinearLayoutManager(this.requireContext())
        bindingX.recyclerView.layoutManager = layoutManager
        bindingX.recyclerView.adapter = adapter

        bindingX.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                10,
                resources,
                0
            )
        )

        bindingX.recyclerView.addOnScrollListener(
            InfiniteScrollListener(layoutManager, this)
        )

        viewModel.liveData.observe(viewLifecycleOwner, SwitchObserver(this, 14))
        // Replaced with a new empty list on every view creation, so each view starts with nothing
        // loaded.
        items = arrayListOf()

        if (initialLoad) {
            initialLoad = false
            viewModel.load(offset, pageSize)
        }

        return bindingX.root
    }

    override fun onRefresh() {
        offset = 0
        refreshing = true
        items = arrayListOf()
        // Reloads the first page; refreshing stays true until showError clears it, and
        // setBackgroundState does nothing in the meantime.
        viewModel.load(offset, pageSize)
    }

    override fun setBackgroundState(isRunningApiV2: Boolean) {
        if (binding == null) {
            return
        }

        // Leaves the loading state untouched while a page load or a refresh is in progress.
        if (loading || refreshing) {
            return
        }

        setLoading(isRunningApiV2)
    }
}
