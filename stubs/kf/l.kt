/*
 * Stands in for the marketing SDK's in-app display entry (outside code, not rebuilt): shows a
 * cached campaign again on the activity, through the same show-again task as a nudge. Written
 * from app.inapp3.CallbackDispatcher.
 */
package kf

import android.app.Activity
import core.model.SdkInstance
import nudge.NudgeCampaign

object l {
    @JvmStatic
    fun l(activity: Activity, sdkInstance: SdkInstance, campaign: NudgeCampaign) {
        activity.runOnUiThread(G9.d_2(activity, sdkInstance, campaign, 22))
    }
}
