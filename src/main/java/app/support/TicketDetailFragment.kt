/*
 * Shows the message history of one support ticket identified by ticketId. onCreateView raises the
 * loading state and sends the detail request at once, then builds the header and a message list.
 * The list adapter starts from an empty SupportTicketHistoryModel. The response comes back through
 * ActionHolder into the view model's observed data, which SwitchObserver watches here. The binding
 * lives only between onCreateView and releaseResources, and the error and loading callbacks check
 * it first.
 */
package app.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api.SupportTicketApi
import app.bank.link.DispatchClickListener
import app.bank.link.SwitchObserver
import app.cardinput.SpacingItemDecoration
import app.cache.TicketRepository
import app.dispatch.ErrorDialogAcceptor
import app.listener.MultiViewAdapter
import app.ui.binding.RecyclerPanelBinding
import event.BaseEvent
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import app.history.HistoryViewModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel

internal class TicketDetailFragment(val ticketId: String) : BaseBellaNoFragment() {
    var _binding: RecyclerPanelBinding? = null
    val binding: RecyclerPanelBinding get() = _binding!!
    lateinit var adapter: MultiViewAdapter
    lateinit var detailTicketViewModel: HistoryViewModel
    var ticketHistory: SupportTicketHistoryModel = SupportTicketHistoryModel()
    override fun releaseResources() {
        _binding = null
    }

    override fun showError(errorData: BaseErrorModel) {
        if (_binding != null) {
            showErrorDialog(
                errorData.getErrorMessage,
                dismissCallback = ErrorDialogAcceptor(this, 27)
            )
        }
    }

    override fun setBackgroundState(b: Boolean) {
        if (_binding != null) {
            setLoading(b)
        }
    }

    override fun setupViews() {
        detailTicketViewModel = HistoryViewModel(this, this.requireActivity(), 1)
    }

    override fun refreshData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerPanelBinding.inflate(inflater, container, false)
        // detailTicketViewModel must already exist from setupViews. The request goes out only when
        // this check on the activity passes, and the repository's view is cast to BaseEvent so
        // loading is shown before the call is enqueued.
        val viewModel = detailTicketViewModel
        if (i_2.w0(viewModel.activity, 6)) {
            val liveData = viewModel.observing
            val repository = viewModel.repository
            (repository.view as BaseEvent).setBackgroundState(true)
            (repository.api as SupportTicketApi).getTicketDetail(ticketId)
                .enqueue(TicketRepository(19, repository, liveData))
        }
        binding.headerBinding.setLabel(
            i_2.c0(
                requireContext(), R.string.support_text_alert_ticket_detail_title, true
            )
        )
        binding.headerBinding.firstImage.setOnClickListener(DispatchClickListener(this, 6))
        binding.headerBinding.thirdImage.visibility = View.INVISIBLE
        setupMessageList()
        // The observer is attached after the request is queued, and it receives the ticket detail
        // result for this view's lifecycle.
        detailTicketViewModel.observing.observe(viewLifecycleOwner, SwitchObserver(this, 13))
        return binding.root
    }

    /**
     * The adapter is built from the current ticketHistory, which is the empty default when the
     * view is created, and its source is that model's messages list.
     */
    fun setupMessageList() {
        adapter = MultiViewAdapter(
            requireContext(), ticketHistory
        )
        adapter.source = ticketHistory.messages
        adapter.notifyDataSetChanged()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(10, resources, 0)
        )
    }
}
