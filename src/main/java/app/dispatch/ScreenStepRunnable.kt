/*
 * A delayed or UI-thread step of a screen, told apart by kind: 2 re-polls the link result's
 * transaction (ResultFragment), 15 re-polls a pending payment result (ResultTransactionFragment),
 * 16 draws the my-QR image once its panel shows (MyQrFragment), 6 shows the KYC result after the
 * identity check passed (KycTrueIdFragment, the server still reviewing it), 17 shows loading while
 * a support ticket is sent (CreateTicketFragment).
 */
package app.dispatch

import app.bank.link.ResultFragment
import app.kyc.KycTrueIdFragment
import app.payment.ResultTransactionFragment
import app.payment.confirm.MyQrFragment
import app.support.CreateTicketFragment
import constants.KycStatus

class ScreenStepRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as ResultFragment).loadTransactionDetail()
            15 -> (target as ResultTransactionFragment).let { it.sendEvent(it) }
            16 -> (target as MyQrFragment).showQrInfoBitmap()
            6 -> (target as KycTrueIdFragment).showKycResult(KycStatus.KYC_WAITING.getValue())
            17 -> (target as CreateTicketFragment).setLoading(true)
        }
    }
}
