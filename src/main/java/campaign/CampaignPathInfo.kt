/*
 * Holds one campaign's mutable state: its event-node path, expiry, primary event time,
 * secondary-condition window and job id.
 */
package campaign

import core.model.Event

data class CampaignPathInfo(
    val campaignModule: CampaignModule,
    val campaignId: String,
    var campaignExpiryTime: Long,
    val campaignPath: Set<EventNode>,
    var primaryEventTime: Long,
    val allowedDurationForSecondaryCondition: Long,
    var jobId: Int,
    var lastPerformedPrimaryEvent: Event?
)
