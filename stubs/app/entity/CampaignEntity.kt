/*
 * Stands in for the marketing SDK's stored in-app campaign (not served): its id and meta, of which the
 * controller reads the display delay.
 */
package app.entity

data class DisplayControl(val delay: Long)

data class CampaignMeta(val displayControl: DisplayControl)

data class CampaignEntity(val campaignId: String, val campaignMeta: CampaignMeta)
