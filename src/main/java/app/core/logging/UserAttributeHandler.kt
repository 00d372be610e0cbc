/*
 * The marketing SDK's user attributes of one SDK instance: the last value tracked for each attribute
 * name (the unique id also stored, the attribute queued for the data batch), and which values an attribute may hold (text, numbers, booleans, dates, locations and arrays).
 */
package app.core.logging

import android.content.Context
import android.location.Location
import core.model.SdkInstance
import core.model.UserAttribute
import org.json.JSONArray
import java.util.Date

class UserAttributeHandler(val sdkInstance: SdkInstance, val identityHandler: UserIdentityHandler) {
    val trackedValues = HashMap<String, Any>()

    /**
     * Keeps the value, stores a unique id where the next unique-id change is compared against it, and
     * queues the attribute for the next data batch.
     */
    fun trackAttribute(context: Context, attribute: UserAttribute) {
        synchronized(trackedValues) { trackedValues[attribute.name] = attribute.value }
        if (attribute.name == "USER_ATTRIBUTE_UNIQUE_ID") {
            app.core.storage.RepositoryProvider.getRepository(context, sdkInstance).saveUserUniqueId(attribute.value.toString())
        }
        checks.CoreHelper.trackEvent(context, sdkInstance, "EVENT_ACTION_USER_ATTRIBUTE",
            events.EventProperties(5, 0.toByte()).addAttribute(attribute.value.toString(), attribute.name))
        sdkInstance.logger.log { "Core_UserAttributeHandler trackAttribute() : ${attribute.name}" }
    }

    companion object {
        @JvmStatic
        fun isSupportedValue(value: Any?): Boolean =
            value is String || value is Number || value is Boolean || value is Date || value is Location ||
                value is JSONArray || value is Array<*>
    }
}

/** The user-attribute handler's log line of a step (its kind). */
class UserAttributeLogMessage(private val handler: UserAttributeHandler, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Core_UserAttributeHandler step $kind"
}

/** The log line of a unique id that is not tracked (kind 1: it is on the blocked list). */
class UniqueIdLogMessage(private val handler: UserAttributeHandler, private val data: app.core2.AttributeEventData, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Core_UserAttributeHandler unique id ${data.value} not tracked (step $kind)"
}
