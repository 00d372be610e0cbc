/*
 * Shows stored notifications for one category in a pull-to-refresh list and routes a tapped item
 * to its action. The list is read from DatabaseHelper when the view is created and again on each
 * refresh, so a refresh rereads local storage and does not wait for the view model. onViewCreated
 * uses the adapter and helper that setupViews creates, so setupViews must have run first or the
 * lateinit fields throw. View-model states only toggle the loading indicator and show errors.
 */
package app.notification.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cache.DatabaseHelper
import app.cache.RouterUtils
import app.cardinput.SpacingItemDecoration
import app.listener.MultiViewAdapter
import app.ui.binding.RefreshListBinding
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

/**
 * category is passed unchanged to getNotificationsByCategory; the empty default is what the
 * all-notifications tab uses.
 */
class NotificationListFragment(private val category : String = "") : BaseBellaNoFragment(), SwipeRefreshLayout.OnRefreshListener {

    val viewModel = NotificationListViewModel(this)
    private var binding: RefreshListBinding? = null
    private lateinit var adapter: MultiViewAdapter
    var lastNotification = NotificationModel()

    lateinit var databaseHelper: DatabaseHelper

    override fun setupViews() {
        databaseHelper = DatabaseHelper(requireContext())
        adapter = MultiViewAdapter(requireContext(), 2)
    }

    override fun setBackgroundState(isLoading: Boolean) {
        // binding is set only once onCreateView has run, so a state that arrives earlier does not
        // touch the loading UI.
        if (binding != null) {
            setLoading(isLoading)
        }
    }

    override fun releaseResources() {
        // Fails fast when setupViews has not created the helper yet
        databaseHelper
        val database = DatabaseHelper.database
        // The database is closed only when both the handle and the shared flag report it open; the
        // flag is then reset, so a second call does nothing.
        if (database.isOpen && DatabaseHelper.isOpened) {
            database.close()
            DatabaseHelper.isOpened = false
            Log.d("Database", "Database close")
        }
    }

    override fun showError(error: BaseErrorModel) {
        if (binding != null) {
            showErrorDialog(error = error.getErrorMessage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding =
            RefreshListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row taps reach this fragment through NotificationClickListener.
        adapter.source = this

        adapter.items = databaseHelper.getNotificationsByCategory(category)
        adapter.notifyDataSetChanged()

        val binding = binding!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                10, resources, 0
            )
        )

        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(i_2.h0())
        viewModel.resultLiveData.observe(viewLifecycleOwner, app.bank.link.SwitchObserver(this, 7))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.notificationResponseData.observe(viewLifecycleOwner, Observer { state ->
            log("${category}onCreateView page notification: ")
            when (state) {
                is ResponseState.Loading -> {
                    setBackgroundState(true)
                }

                is ResponseState.DataError -> {
                    setBackgroundState(false)
                    showError(state.errorModel)
                }

                is ResponseState.ResponseSuccess, is ResponseState.ResponseError -> {
                    setBackgroundState(false)
                }

                is ResponseState.Success -> {
                    setBackgroundState(false)

                }
            }
        })
    }

    override fun refreshData() {
    }

    /**
     * Reloads from the database on the calling thread and stops the spinner immediately, since no
     * network call is awaited.
     */
    override fun onRefresh() {

        log("${category}onRefresh page notification: ")

        adapter.run {
            items = databaseHelper.getNotificationsByCategory(category)
            notifyDataSetChanged()
        }
        binding!!.refreshLayout.isRefreshing = false
    }

    /**
     * Navigation keeps the back stack, so pressing back returns to this list; lastNotification is
     * reset to an empty model afterwards.
     */
    fun openNotificationAction(notificationModel: NotificationModel) {
        RouterUtils.navigate(
            requireActivity(),
            action = notificationModel.action,
            objParam = notificationModel.extra_data,
                toNotification = false
        )
        lastNotification = NotificationModel()
    }
}
