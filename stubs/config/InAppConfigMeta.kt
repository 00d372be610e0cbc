/*
 * Stands in for the marketing SDK's in-app config metas (not served): what a shown in-app keeps so it
 * can be laid out again after a configuration change: its instance, campaign id and the orientations it
 * supports; a nudge adds its position, an HTML in-app its payload.
 */
package config

import models.HtmlCampaignPayload
import models.ScreenOrientation
import types.InAppPosition

open class InAppConfigMeta(val instanceId: String, val campaignId: String, val supportedOrientations: Set<ScreenOrientation>)

class NativeInAppConfigMeta(instanceId: String, campaignId: String, supportedOrientations: Set<ScreenOrientation>) :
    InAppConfigMeta(instanceId, campaignId, supportedOrientations)

class NudgeInAppConfigMeta(instanceId: String, campaignId: String, supportedOrientations: Set<ScreenOrientation>, val position: InAppPosition) :
    InAppConfigMeta(instanceId, campaignId, supportedOrientations)

class HtmlInAppConfigMeta(instanceId: String, private val payload: HtmlCampaignPayload) :
    InAppConfigMeta(instanceId, payload.campaignId, payload.supportedOrientations) {
    fun getPayload(): HtmlCampaignPayload = payload
}
