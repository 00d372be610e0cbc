/*
 * The JSON form of a self-handled campaign that a plugin receives: its account, the campaign's id,
 * name and context, and the self-handled payload with its dismiss interval.
 */
package mapper

import account.AccountMeta
import metasync.MetaSyncHelper
import org.json.JSONObject
import sync.DataPayload

object CampaignJsonMapper {
    fun toJson(accountMeta: AccountMeta, data: DataPayload): JSONObject {
        val campaign = data.campaign
        val context = campaign.campaignContext
        return JSONObject()
            .put("accountMeta", MetaSyncHelper.accountMetaToJson(accountMeta))
            .put("campaignData", JSONObject().put("campaignId", campaign.campaignId).put("campaignName", campaign.campaignName)
                .put("campaignContext", JSONObject().put("cid", context.formattedCampaignId).put("attributes", JSONObject(context.attributes))))
            .put("selfHandled", JSONObject().put("payload", campaign.payload).put("dismissInterval", campaign.dismissInterval))
    }
}
