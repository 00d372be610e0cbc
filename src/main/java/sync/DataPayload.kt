/*
 * A self-handled campaign as handed to a plugin: the account it belongs to and the campaign.
 */
package sync

import account.AccountMeta
import models.SelfHandledCampaignPayload

class DataPayload(val accountMeta: AccountMeta, val campaign: SelfHandledCampaignPayload)
