/*
 * Log texts for each id handled by getTriggerCampaignsForCampaignIds(), one per lookup outcome.
 */
package app.inapp3

class CampaignIdLogMessage(
    val owner: TriggeredInAppHandler,
    val campaignId: String,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // 0 is a cache hit, 1 a cache miss before the storage query, 2 a storage hit and 3
            // neither found; 4 and above mean the id is being added to the result.
            0 -> "InApp_8.8.1_TriggeredInAppHandler getTriggerCampaignsForCampaignIDs() : $campaignId fetched from cache"
            1 -> "InApp_8.8.1_TriggeredInAppHandler getTriggerCampaignsForCampaignIDs() : $campaignId not available in cache, trying to fetch from storage"
            2 -> "InApp_8.8.1_TriggeredInAppHandler getTriggerCampaignsForCampaignIDs() : $campaignId fetched from storage"
            3 -> "InApp_8.8.1_TriggeredInAppHandler getTriggerCampaignsForCampaignIDs() : $campaignId not found"
            else -> "InApp_8.8.1_TriggeredInAppHandler getTriggerCampaignsForCampaignIDs() : adding $campaignId to list"
        }
    }
}
