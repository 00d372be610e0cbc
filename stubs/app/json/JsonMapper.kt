/*
 * Stands in for the marketing SDK's JSON mapper (outside code, not served): a session's traffic
 * source as JSON, or null when there is none. Written from the caller LambdaAdapter (kind 4).
 */
package app.json

import org.json.JSONObject

object JsonMapper {
    @JvmStatic
    fun toJson(source: Any?): JSONObject? = when (source) {
        null -> null
        is JSONObject -> source
        is Map<*, *> -> JSONObject(source.mapKeys { it.key.toString() })
        else -> JSONObject(source.toString())
    }
}
