/*
 * Stands in for the marketing SDK's in-app action handler (not served under this name): carries
 * out an action of a shown campaign on the current activity; "dismiss" removes the campaign's
 * view, any other action is recorded as handled for the campaign.
 */
package m8

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import core.model.SdkInstance

class a_2(private val activity: Activity, private val sdkInstance: SdkInstance) {
    val handled = ArrayList<Pair<String, String>>()

    fun t(inAppView: View, action: Ta.a_2, payload: za.r_2) {
        if (action.actionType == "dismiss") activity.runOnUiThread { (inAppView.parent as? ViewGroup)?.removeView(inAppView) }
        handled.add(payload.campaignId to action.actionType)
    }
}
