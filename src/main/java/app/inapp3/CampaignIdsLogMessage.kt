/*
 * Logs the whole campaign id set when a TriggeredInAppHandler lookup starts: index 0 for the
 * cache-then-storage lookup, any other index for the sorted cache-only one.
 */
package app.inapp3

class CampaignIdsLogMessage(
    val owner: TriggeredInAppHandler,
    val campaignIds: Set<String>,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> "InApp_8.8.1_TriggeredInAppHandler getTriggerCampaignsForCampaignIDs() : $campaignIds"
            else -> "InApp_8.8.1_TriggeredInAppHandler getTriggerCampaignsForCampaignIdsInSortedOrder() : $campaignIds"
        }
    }
}
