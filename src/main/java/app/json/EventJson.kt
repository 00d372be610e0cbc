/*
 * Turns an event's attributes into a new JSON object for the trigger evaluator: a JSON object is
 * copied, a map's nested maps and lists become JSON objects and arrays, other values stay as they are.
 */
package app.json

import org.json.JSONObject

object EventJson {
    @JvmStatic fun toJson(attributes: Any?): JSONObject = when (attributes) {
        is JSONObject -> JSONObject(attributes.toString())
        is Map<*, *> -> JSONObject().also { json -> attributes.forEach { (key, value) -> json.put(key.toString(), JSONObject.wrap(value) ?: JSONObject.NULL) } }
        else -> JSONObject()
    }
}
