/*
 * The per-instance evaluator of trigger-campaign nodes and push payload handling: holds the
 * SdkInstance it works for and the kind of job it was built for. It matches an event against a
 * node's event name and attribute filter, and tells when a campaign's secondary-condition window
 * has run out.
 */
package app.trigger.log

import app.inapp2.InAppParser
import campaign.CampaignPathInfo
import campaign.EnrichedEvent
import core.model.SdkInstance
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

class Evaluator(val sdkInstance: SdkInstance, val kind: Int = 0) {

    /**
     * True when the event has the node's name and, if the node carries an attribute filter, its
     * attributes satisfy that filter.
     */
    fun evaluate(enrichedEvent: EnrichedEvent, eventName: String, eventAttribute: JSONObject?): Boolean {
        sdkInstance.logger.log(message = ContextLog(this, enrichedEvent, eventName, eventAttribute ?: "", 0))
        val result = enrichedEvent.name == eventName && (eventAttribute == null ||
            InAppParser(0).evaluateFilters(Json.parseToJsonElement(eventAttribute.toString()).jsonObject,
                Json.parseToJsonElement(enrichedEvent.attributes.toString()).jsonObject))
        sdkInstance.logger.log(message = BooleanLog(this, result, 0))
        return result
    }

    /**
     * True when a primary event started the path and the allowed duration for the secondary
     * condition has passed since then.
     */
    fun isSecondaryPathTimeExpired(campaign: CampaignPathInfo): Boolean {
        sdkInstance.logger.log(message = EvaluatorLog(this, 5))
        val result = campaign.primaryEventTime != -1L && campaign.allowedDurationForSecondaryCondition != -1L &&
            campaign.primaryEventTime + campaign.allowedDurationForSecondaryCondition < System.currentTimeMillis()
        sdkInstance.logger.log(message = BooleanLog(this, result, 1))
        return result
    }
}
