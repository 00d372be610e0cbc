/*
 * Stands in for the marketing SDK's attribute converter (not served): turns org.json values and plain
 * values (strings, numbers, booleans, dates, arrays, collections, maps) into kotlinx JSON trees.
 */
package app.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

object AttributeConverter {
    @JvmStatic
    fun toAttributeMap(json: JSONObject): JsonObject =
        JsonObject(json.keys().asSequence().associateWith { toAttribute(json.opt(it)) })

    @JvmStatic
    fun toAttribute(value: Any?): JsonElement = when (value) {
        null, JSONObject.NULL -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Date -> JsonPrimitive(value.time)
        is JSONObject -> toAttributeMap(value)
        is JSONArray -> JsonArray((0 until value.length()).map { toAttribute(value.opt(it)) })
        is Array<*> -> JsonArray(value.map { toAttribute(it) })
        is Collection<*> -> JsonArray(value.map { toAttribute(it) })
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toAttribute(it.value) })
        else -> JsonPrimitive(value.toString())
    }
}
