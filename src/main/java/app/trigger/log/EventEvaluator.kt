/*
 * Hands one tracked event to the trigger evaluation of an SDK instance: its campaign handler
 * (TaskRunner kind 22) marks the nodes the event matches and reports completed paths, or keeps the
 * event until the paths are loaded.
 */
package app.trigger.log

import app.callback.TaskRunner
import app.inapp2.InAppParser
import campaign.EnrichedEvent
import core.model.Event
import core.model.SdkInstance
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

class EventEvaluator(val sdkInstance: SdkInstance) {
    fun evaluateEvent(event: Event) {
        TriggerEvaluatorProvider.handlerCache[sdkInstance.initConfig.appId]?.let { TaskRunner(22, it, event).run() }
    }
}

/**
 * True when the event has the node's name and, if the node carries an attribute filter, its
 * attributes satisfy that filter.
 */
fun Evaluator.evaluate(enrichedEvent: EnrichedEvent, eventName: String, eventAttribute: JSONObject?): Boolean {
    sdkInstance.logger.log(message = ContextLog(this, enrichedEvent, eventName, eventAttribute ?: "", 0))
    val result = enrichedEvent.name == eventName && (eventAttribute == null ||
        InAppParser(0).evaluateFilters(Json.parseToJsonElement(eventAttribute.toString()).jsonObject,
            Json.parseToJsonElement(enrichedEvent.attributes.toString()).jsonObject))
    sdkInstance.logger.log(message = BooleanLog(this, result, 0))
    return result
}
