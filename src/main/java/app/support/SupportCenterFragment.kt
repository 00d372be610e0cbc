/*
 * Support home screen showing two recent items from HistoryViewModel, plus contact details and
 * buttons wired to SupportClickListener2 actions. onCreateView builds the header, list and footer,
 * subscribes to the view model's live data and loads the first two items. onRefresh reloads them.
 * firstPage tracks whether the first load or a refresh is still pending, and showError and
 * setBackgroundState read it to manage the refresh spinner and the loading state.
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
import app.kyc2.CallbackDispatcher
import app.ui.binding.RefreshBinding
import passcode.BaseBellaNoFragment
import ui.adapter.TicketHistoryAdapter
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class SupportCenterFragment : BaseBellaNoFragment(), SwipeRefreshLayout.OnRefreshListener {
    var binding: RefreshBinding? = null
    lateinit var adapter: TicketHistoryAdapter
    /**
     * True from creation and after each refresh until showError ends it; while true,
     * setBackgroundState doesn't touch the loading state.
     */
    var firstPage = true

    lateinit var viewModel: HistoryViewModel
    override fun showError(model: BaseErrorModel) {
        if (binding == null) {
            return
        }

        // Stops the spinner only for the pending first load, so repeated errors don't toggle it
        // again.
        if (firstPage) {
            firstPage = false
            binding!!.swipeRefreshLayout.isRefreshing = false
        }

        // On error the list is emptied and contentLayout is shown, whatever was on screen before.
        adapter.setItems(ArrayList())
        binding!!.layoutActionButtons.visibility = View.VISIBLE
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = RefreshBinding.inflate(inflater, container, false)
        val bindingX = binding!!

        bindingX.sdk_header.setLabel(io.sentry.hints.i_2.c0(requireContext(), 2131952700, true))
        bindingX.sdk_header.firstImage.setOnClickListener(SupportClickListener2(this, 2))
        bindingX.sdk_header.thirdImage.setImageResource(2131231182)
        bindingX.sdk_header.thirdImage.setOnClickListener(SupportClickListener2(this, 3))
        io.sentry.hints.i_2.K0(bindingX.sdk_header.thirdImage, null)

        bindingX.messageButton.setOnClickListener(SupportClickListener2(this, 0))

        // set recyclerView
        bindingX.swipeRefreshLayout.setOnRefreshListener(this)
        bindingX.swipeRefreshLayout.setColorSchemeColors(io.sentry.hints.i_2.h0())

        adapter = TicketHistoryAdapter(requireContext())
        adapter.listener = CallbackDispatcher(this, 9)
        adapter.maxCount = 2

        bindingX.fragmentListView.layoutManager = LinearLayoutManager(this.requireContext())
        bindingX.fragmentListView.adapter = adapter
        bindingX.fragmentListView.addItemDecoration(
            SpacingItemDecoration(
                10,
                resources,
                0
            )
        )

        // set footer
        io.sentry.hints.i_2.K0(bindingX.logoIcon, null)
        bindingX.linearLayoutDetailHistory.setOnClickListener(SupportClickListener2(this, 4))

        io.sentry.hints.i_2.K0(bindingX.headLeftIcon, null)
        // Fixed contact text; of these two views, only messageView gets a click handler.
        bindingX.transactionHistoryTitle.text = "help@support.example"

        io.sentry.hints.i_2.K0(bindingX.textHeaderIcon, null)
        bindingX.transactionHistoryTitle2.text = "1900000000"
        val colorPrimary = requireContext().getColor(2131099686)
        bindingX.transactionHistoryTitle2.setTextColor(colorPrimary)
        bindingX.transactionHistoryTitle2.setOnClickListener(CopyTextListener(0))

        bindingX.footerActionButton.setOnClickListener(SupportClickListener2(this, 1))

        viewModel.liveData.observe(viewLifecycleOwner, SwitchObserver(this, 15))
        // The page size of 2 here must match the call in onRefresh so both show the same number of
        // items.
        viewModel.load(offset = 0, pageSize = 2)

        return bindingX.root
    }

    override fun onRefresh() {
        firstPage = true
        // Clears the list at once so stale items aren't shown while the reload runs.
        adapter.setItems(ArrayList())
        viewModel.load(0, 2)
    }

    override fun setBackgroundState(isRunningApiV2: Boolean) {
        if (binding == null) {
            return
        }

        // Skips setLoading while the first page or a refresh is still outstanding.
        if (firstPage) {
            return
        }

        setLoading(isRunningApiV2)
    }
}
