/*
 * Stands in for the marketing SDK's in-app shown step (not served), an int-kind class: kind 27 is the log
 * line of a campaign shown or dismissed, 28 tells one lifecycle listener about it on the main thread, 29 is
 * the log line of a campaign scheduled to show after its delay.
 */
package app.common

import app.lifecycle.InAppLifecycleData
import app.lifecycle.InAppLifecycleListener

class CampaignShownLog(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Any?, Runnable {
    override fun invoke(): Any? = when (kind) {
        27 -> "InApp_InAppController notifyLifecycleChange(): ${(second as? models.CampaignPayload)?.campaignId} $third"
        29 -> "InApp_InAppController scheduleDelayedCampaign(): $third in ${first?.javaClass?.simpleName}"
        else -> "InApp_InAppController lifecycle $first"
    }

    override fun run() {
        if (kind == 28) (second as InAppLifecycleListener).onLifecycleEvent(first, third as InAppLifecycleData)
    }
}
