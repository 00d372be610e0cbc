/*
 * Holds a trigger campaign's path, timing values, job id and optional last primary event.
 */
package app.inapp.campaign

import campaign.CampaignModule
import core.model.Event
import org.json.JSONObject

/**
 * Equality and copy cover all eight properties.
 */
data class TriggerCampaignEntity(
    val campaignId: String,
    val campaignModule: CampaignModule,
    val campaignPath: JSONObject,
    val primaryEventTime: Long,
    val campaignExpiryTime: Long,
    val allowedDurationForSecondaryCondition: Long,
    val jobId: Int,
    val lastPerformedPrimaryEvent: Event?
)
