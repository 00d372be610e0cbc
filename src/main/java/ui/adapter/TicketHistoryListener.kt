/*
 * Told when a support ticket row of TicketHistoryAdapter is tapped.
 */
package ui.adapter

import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel

interface TicketHistoryListener {
    fun onTicketClicked(ticket: SupportTicketHistoryModel)
}
