/*
 * The push module's post-display step: a campaign that was shown is kept in the instance's push
 * storage, from where the inbox and a later repost read it.
 */
package tasks

import android.content.Context
import app.push.PushHandlerRegistry
import core.model.SdkInstance
import model.CampaignPayload

object BalanceCallback {
    @JvmStatic
    fun run(context: Context, sdkInstance: SdkInstance, payload: CampaignPayload) {
        val stored = PushHandlerRegistry.getStorageHandler(context, sdkInstance).saveCampaign(payload)
        sdkInstance.logger.log { "BalanceCallback run() : stored campaign ${payload.campaignId}: $stored" }
    }
}
