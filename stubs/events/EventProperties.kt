/*
 * Stands in for the marketing SDK's event properties builder (not served): named attributes added
 * one by one (a null value is kept as JSON null). The constructor's kind and flag are those its
 * callers give.
 */
package events

import org.json.JSONObject

class EventProperties(val kind: Int, val flag: Byte) {
    private val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(value: Any?, name: String): EventProperties {
        attributes[name] = value
        return this
    }

    fun toJson(): JSONObject = JSONObject().also { json -> attributes.forEach { (name, value) -> json.put(name, value ?: JSONObject.NULL) } }
}
