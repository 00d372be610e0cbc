/*
 * Stands in for the marketing SDK's attribute transformer (outside code, not served): an event's
 * attributes as the list of {name, value, datatype} entries the SDK stores beside the raw map.
 * Written from the caller LambdaAdapter (kind 2).
 */
package app.transform

import app.types.DataTypes
import org.json.JSONArray
import org.json.JSONObject

object AttributeTransformer {
    @JvmStatic
    fun transform(attributes: JSONObject): JSONArray = JSONArray().also { list ->
        attributes.keys().forEach { name ->
            val value = attributes.opt(name)
            list.put(JSONObject().put("name", name).put("value", value).put("datatype", DataTypes.typeOf(value).toString()))
        }
    }
}
