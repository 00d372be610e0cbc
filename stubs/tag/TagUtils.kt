/*
 * Stands in for the marketing SDK's work-tag helper (not served): the tag a campaign's delayed
 * evaluation work is queued and cancelled under, unique per instance and campaign.
 */
package tag

import core.model.SdkInstance

object TagUtils {
    @JvmStatic fun campaignTag(sdkInstance: SdkInstance, campaignId: String): String =
        "TRIGGER_EVALUATOR_${sdkInstance.initConfig.appId}_$campaignId"
}
