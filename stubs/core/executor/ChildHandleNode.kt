/*
 * Stands in for the marketing SDK's trigger-based in-app check (not served), an int-kind task: kind 27
 * records the event (the trigger-evaluated campaigns, in order, with what made each eligible), loads the
 * first of those campaigns whose payload the backend gives and shows it through the instance's view
 * handler; the self-handled listener is told that no self-handled campaign came of it.
 */
package core.executor

import android.content.Context
import app.cache.DataListener
import app.inapp3.InAppSdkHelper
import app.inapp3.getController
import app.inapp3.showCampaign
import app.serializer.InAppEventSerializer
import campaign.CampaignSession
import core.model.SdkInstance
import inapp.campaign.InAppController
import inapp.campaign.loadCampaignPayload

class ChildHandleNode(val context: Context, val sdkInstance: SdkInstance, val event: Any?, val listener: DataListener?, val kind: Int) : Runnable {
    override fun run() {
        if (kind != 27) return
        InAppEventSerializer.track(sdkInstance, event)
        val controller = InAppController(context, sdkInstance, 5)
        for ((session, eligibility) in (event as? Map<*, *>).orEmpty()) {
            if (session !is CampaignSession) continue
            val campaign = controller.loadCampaignPayload(session, eligibility) ?: continue
            InAppSdkHelper.getController(sdkInstance).viewHandler.showCampaign(context, session, campaign)
            break
        }
        listener?.onDataReceived(null)
    }
}
