/*
 * The delayed show of an in-app campaign, an int-kind task: kind 7 runs once the campaign's display delay
 * is over. It drops the campaign from the scheduled ones, then hands it to the self-handled listener when
 * one waits for it, or shows it on the activity in front.
 */
package app.scheduling

import android.content.Context
import app.cache.DataListener
import app.entity.CampaignEntity
import app.inapp.InAppInstanceProvider
import app.inapp.model.InAppCampaign
import app.inapp3.ActivityTracker
import app.inapp3.InAppManager
import app.inapp3.ModuleUtils

class DelayedShowTask(
    private val manager: InAppManager, private val context: Context, private val campaign: CampaignEntity,
    private val payload: InAppCampaign, private val listener: DataListener?, private val kind: Int
) : Runnable {
    override fun run() {
        if (kind != 7) return
        val sdk = manager.sdkInstance
        InAppInstanceProvider.getCache(sdk).scheduledCampaigns.remove(payload.campaignId)
        if (listener != null) {
            ModuleUtils.notifyListener(sdk, payload, null, listener)
            return
        }
        val activity = ActivityTracker.currentActivity() ?: return
        manager.handlePayload(activity, payload)
    }
}
