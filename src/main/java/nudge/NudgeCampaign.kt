/*
 * A nudge (non-intrusive in-app) as it is shown on a screen: the instance and campaign it belongs
 * to, the id of its view, the orientations it supports and its position; kept by
 * inapp.cache.CampaignCache per screen so it can be dismissed or shown again.
 */
package nudge

import models.ScreenOrientation
import types.InAppPosition

data class NudgeCampaign(
    val instanceId: String, val campaignId: String, val viewId: Int, val supportedOrientations: Set<ScreenOrientation>,
    val position: InAppPosition
)
