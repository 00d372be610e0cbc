/*
 * Turns an event's attributes into JSON for the trigger evaluator: nested maps and lists become
 * JSON objects and arrays, other values stay as they are.
 */
package app.json

import org.json.JSONObject

object EventJson {
    @JvmStatic fun toJson(attributes: Map<*, *>?): JSONObject = JSONObject().also { json ->
        attributes?.forEach { (key, value) -> json.put(key.toString(), JSONObject.wrap(value) ?: JSONObject.NULL) }
    }
}
