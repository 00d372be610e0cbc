/*
 * Stands in for the marketing SDK's show-again task (outside code, not rebuilt), kind 22: puts a
 * nudge's view that the instance's view handler took off the screen back on the activity's
 * content view after a configuration change. Written from app.inapp3.CallbackDispatcher.
 */
package G9

import android.app.Activity
import android.view.ViewGroup
import core.model.SdkInstance
import nudge.NudgeCampaign

class d_2(private val activity: Activity, private val sdkInstance: SdkInstance, private val campaign: NudgeCampaign, private val kind: Int) : Runnable {
    override fun run() {
        val view = app.inapp3.K_2.b(sdkInstance).b.removedViews.remove(campaign.campaignId) ?: return
        if (view.parent != null) return
        activity.findViewById<ViewGroup>(android.R.id.content)?.addView(view)
    }
}
