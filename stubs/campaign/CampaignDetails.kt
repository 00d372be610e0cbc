/*
 * Stands in for the marketing SDK's test in-app campaign details (not served): the campaign id.
 */
package campaign

data class CampaignDetails(val id: String)
