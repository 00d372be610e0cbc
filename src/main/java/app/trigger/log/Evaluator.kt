/*
 * The per-instance evaluator of trigger-campaign nodes and push payload handling: holds the
 * SdkInstance it works for and the kind of job it was built for. It matches an event against a
 * node's event name and attribute filter, and tells when a campaign's secondary-condition window
 * has run out.
 */
package app.trigger.log

import campaign.CampaignPathInfo
import core.model.SdkInstance

class Evaluator(val sdkInstance: SdkInstance, val kind: Int = 0) {

    /**
     * True when a primary event started the path and the allowed duration for the secondary
     * condition has passed since then.
     */
    fun isSecondaryPathTimeExpired(campaign: CampaignPathInfo): Boolean {
        sdkInstance.logger.log(message = EvaluatorLog(this, 5))
        val result = campaign.primaryEventTime != -1L && campaign.allowedDurationForSecondaryCondition != -1L &&
            campaign.primaryEventTime + campaign.allowedDurationForSecondaryCondition < System.currentTimeMillis()
        sdkInstance.logger.log(message = BooleanLog(this, result, 1))
        return result
    }
}
