/*
 * Hosts the support center flow and picks its first screen from intent extras. A non-empty
 * ticketId opens the ticket detail, a DetailTicketData whose serviceCode is set opens ticket
 * creation, and anything else opens the support center home. The show methods are public so other
 * code can switch screens, each pushing its fragment into flow_container with a back stack entry.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import app.base.BaseFlowActivity
import app.support.CreateTicketFragment
import app.support.SupportCenterFragment
import app.support.TicketDetailFragment
import app.support.TransactionListFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.supportCenter.DetailTicketData

class SupportCenterActivity : BaseFlowActivity() {

    var detailTicketData: DetailTicketData = DetailTicketData()
    var isHistoryTransaction: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_layout
    }

    override fun observeLiveData() {}

    override fun initViews() {
        val ticketID: String = intent.getStringExtra("ticketId") ?: ""
        if (ticketID.isNotEmpty()) {
            showTicketDetail(ticketID)
        } else {
            // Read only when no ticket id was given, so it stays false on the detail path.
            isHistoryTransaction =
                intent.getBooleanExtra("isHistoryTransaction", false)
            val detailTicketDataObj = intent.getSerializableExtra("DetailTicketData")
            // Only an extra that really is a DetailTicketData replaces the default instance; null
            // or any other type is ignored.
            if (detailTicketDataObj is DetailTicketData) {
                detailTicketData = detailTicketDataObj
            }
            when {
                detailTicketData.serviceCode.isNotEmpty() -> {
                    showCreateProblem()
                }
                else -> {
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.flow_container, SupportCenterFragment())
                        addToBackStack("supportCenterFragment")
                        commit()
                    }
                }
            }

        }
    }

    fun showCreateProblem() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flow_container, CreateTicketFragment())
            addToBackStack("createProblemFragment")
            commit()
        }
    }

    /**
     * Called directly from initViews when a ticket id is present, skipping the home and creation
     * screens.
     */
    fun showTicketDetail(ticketID: String) {
        supportFragmentManager.beginTransaction().apply {
            // Unlike the other screens this adds the detail fragment on top of what is in the
            // container instead of replacing it, so the previous fragment stays attached
            // underneath.
            add(R.id.flow_container, TicketDetailFragment(ticketID))
            addToBackStack("detailHistoryRequestProblemFragment")
            commit()
        }
    }

    fun showRequestHistory() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flow_container, TransactionListFragment())
            addToBackStack("historyRequestProblemFragment")
            commit()
        }
    }

}
