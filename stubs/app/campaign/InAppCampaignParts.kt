/*
 * Stands in for the marketing SDK's campaign parts the in-app controller reads (not served): the screen a
 * campaign was last checked on, and the payloads of a campaign that failed to map or was closed.
 */
package app.campaign

import models.CampaignPayload

/** The screen's name and activity id; `kind` tells how it was recorded. */
data class ScreenData(val name: String?, val id: Int, val kind: Int)

class ErrorCampaignPayload(template: CampaignPayload, val error: Throwable?) : CampaignPayload(template)

class ClosedCampaignPayload(template: CampaignPayload) : CampaignPayload(template)
