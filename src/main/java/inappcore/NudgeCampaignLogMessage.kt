/*
 * Log text of the view handler about one nudge, chosen by a case index; every text embeds the nudge.
 */
package inappcore

import app.inapp3.K_2
import callback.HKCallback
import kotlin.jvm.internal.Lambda
import nudge.NudgeCampaign

class NudgeCampaignLogMessage(private val viewHandler: K_2.ViewHandler, private val nudge: NudgeCampaign, private val caseIndex: Int) :
    Lambda<Any>(0), HKCallback {
    override fun invoke(): Any = "InApp_8.8.1_ViewHandler autoDismissInAppIfRequired() : auto dismissed nudge: $nudge"
}
