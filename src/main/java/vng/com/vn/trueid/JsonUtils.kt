/*
 * Turns org.json trees into plain Kotlin collections by recursion: toList and toMap call each
 * other for every nested array or object, so the result holds only lists, maps and leaf values.
 * Leaves are copied as they are, so JSONObject.NULL entries stay JSONObject.NULL and do not become
 * null. The maps are HashMaps, so key order is not kept.
 */
package vng.com.vn.trueid

import org.json.JSONArray
import org.json.JSONObject

internal object JsonUtils {
    class JsonConverter {
        fun toList(array: JSONArray): List<Any> {
            val result = mutableListOf<Any>()
            array.let {
                for (i in 0 until it.length()) {
                    var value = it[i]
                    if (value is JSONArray) {
                        value = toList(value)
                    } else if (value is JSONObject) {
                        value = toMap(value)
                    }
                    result.add(value)
                }
            }
            return result
        }

        fun toMap(json: JSONObject): Map<String, Any> {
            val result = HashMap<String, Any>()
            json.let { jObject ->
                jObject.keys().forEach {
                    var value = jObject[it]
                    if (value is JSONArray) {
                        value = toList(value)
                    } else if (value is JSONObject) {
                        value = toMap(value)
                    }
                    result[it] = value
                }
            }
            return result
        }
    }

    val converter = JsonConverter()
}
