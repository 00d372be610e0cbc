/*
 * Builds the push condition validator's campaign-specific log messages, appending the campaign's
 * id so each line can be tied to one payload. The id is read from the campaign when invoke() runs,
 * not when the instance is constructed.
 */
package app.push

import compliance.ApplicationLifecycleHandler
import model.CampaignPayload
import kotlin.jvm.internal.Lambda

class CampaignValidationLog(@JvmField val validator: ApplicationLifecycleHandler, @JvmField val campaign: CampaignPayload, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        // Indices 0 to 4 cover display-criteria and already-shown checks; any other index gives
        // the shouldDismissPreviousCampaign() message. A null campaignId would be appended as the
        // text null.
        when (this.caseIndex) {
            0 -> return ("PushBase_8.4.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Validating minimum display criteria, campaign-id: " + campaign.campaignId)
            1 -> return ("PushBase_8.4.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Minimum display criteria met, campaign-id: " + campaign.campaignId)
            2 -> return ("PushBase_8.4.0_ConditionValidator isCampaignAlreadyShown() : Checking if campaign is shown, campaign-id: " + campaign.campaignId)
            3 -> return ("PushBase_8.4.0_ConditionValidator isCampaignAlreadyShown() : Campaign already shown, ignoring. campaign-id: " + campaign.campaignId)
            4 -> return ("PushBase_8.4.0_ConditionValidator isCampaignAlreadyShown() : Campaign is not shown yet, will try to show, campaign-id: " + campaign.campaignId)
            else -> return ("PushBase_8.4.0_ConditionValidator shouldDismissPreviousCampaign() : Checking if previous campaign should be dismissed, campaign-id: " + campaign.campaignId)
        }
    }
}
