/*
 * Routes clicks on the result screen's buttons. Kind 0 records the transaction status and opens a
 * support ticket for the link-bank screen, kind 1 runs the secondary action, and any other kind
 * runs the primary one.
 */
package app.bank.link

import android.view.View
import app.cache.SdkState
import enums.KycScreenType
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.supportCenter.DetailTicketData

/** Click listener for the buttons of [ResultFragment]; [kind] selects which button it serves. */
class TicketClickListener(val owner: ResultFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The status goes into shared SdkState before the ticket screen opens.
                SdkState.transactionStatus = BaseBellaNoFragment.statusToTransactionStatus(owner.status.value)
                owner.isActive = true
                // A null trace id is sent as an empty string.
                val traceId = owner.traceId?:""
                BaseBellaNoFragment.showSupportTicket(owner, DetailTicketData(traceId, owner.transactionTime, owner.bankShortName, owner.errorMessage, owner.transactionTimeText, KycScreenType.LinkBankScreen.value), null, 6)
            }
            1 -> owner.onSecondaryButtonClick()
            else -> owner.onPrimaryButtonClick()
        }
    }
}
