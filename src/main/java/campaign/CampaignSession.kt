/*
 * An in-app campaign as the SDK keeps it: its meta (what the server sent: id, expiry, display and
 * delivery rules, template and type, orientations, position) and its state on this device (how
 * often and when it was last shown).
 */
package campaign

import campaignstatus.CampaignDisplayType
import enums.InAppType
import models.ScreenOrientation
import types.InAppPosition

data class CampaignSession(
    val campaignMeta: CampaignMeta, val campaignState: CampaignState,
    /** "general" for campaigns shown by display rules, "smart" for trigger-evaluated ones. */
    val campaignType: String
)

data class CampaignMeta(
    val id: String, val name: String, val expiryTime: Long, val lastUpdatedTime: Long, val displayControl: DisplayControl,
    val templateType: String, val deliveryControl: DeliveryControl, val campaignContext: CampaignContext?,
    val inAppType: InAppType?, val supportedOrientations: Set<ScreenOrientation>, val campaignSubType: CampaignDisplayType,
    val position: InAppPosition?,
    /** The trigger condition of a trigger-evaluated campaign, null for the others. */
    val trigger: CampaignTrigger?
)

/** A campaign's trigger condition as the server sent it. */
data class CampaignTrigger(val json: org.json.JSONObject)

/** Where a campaign may show: on one screen (null: any) and for the given app contexts (null or empty: any). */
data class DisplayRules(val screenName: String?, val contexts: Set<String>?)

data class DisplayControl(val rules: DisplayRules)

/** How often a campaign may show: at most maxCount times (0: no limit), minimumDelay ms apart. */
data class FrequencyCapping(val ignoreGlobalDelay: Boolean, val maxCount: Long, val minimumDelay: Long)

data class DeliveryControl(val priority: Long, val frequencyCapping: FrequencyCapping)

/** How often (showCount) and when (lastShowTime, ms) the campaign was shown on this device. */
data class CampaignState(val showCount: Long, val lastShowTime: Long, val isClicked: Boolean)
