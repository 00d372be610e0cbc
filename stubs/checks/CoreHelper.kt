/*
 * Stands in for the marketing SDK's core helpers (not served): argument checks that throw
 * IllegalArgumentException, and event tracking, which queues the named event with its properties
 * for its SDK instance until the data sync takes it, and hands it to the instance's trigger evaluation.
 */
package checks

import android.content.Context
import core.model.SdkInstance
import events.EventProperties
import org.json.JSONObject

object CoreHelper {
    /** Tracked events not yet synced: app id, event name and properties. */
    @JvmField val pendingEvents: MutableList<Triple<String, String, JSONObject>> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) {
        if (!condition) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun checkNonNegative(value: Int): Int {
        if (value < 0) throw IllegalArgumentException("value must be zero or more, was $value")
        return value
    }

    @JvmStatic
    fun trackEvent(context: Context, sdkInstance: SdkInstance, eventName: String, properties: EventProperties) {
        val attributes = properties.toJson()
        sdkInstance.logger.log { "CoreHelper trackEvent() : $eventName $attributes" }
        pendingEvents.add(Triple(sdkInstance.instanceMeta.appId, eventName, attributes))
        app.trigger.log.EventEvaluator(sdkInstance).evaluateEvent(core.model.Event(eventName, attributes, attributes.toString(), true))
    }
}
