/*
 * Stands in for the marketing SDK's attribute data types (outside code, not served): the type name
 * an event attribute's value is tracked under. Written from the caller LambdaAdapter (kinds 2, 3).
 */
package app.types

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

enum class DataTypes {
    STRING, NUMBER, BOOLEAN, DATE, ARRAY, OBJECT, NULL;

    override fun toString() = name.lowercase()

    companion object {
        @JvmStatic
        fun typeOf(value: Any?): DataTypes = when (value) {
            null, JSONObject.NULL -> NULL
            is Boolean -> BOOLEAN
            is Number -> NUMBER
            is Date -> DATE
            is JSONArray, is Collection<*>, is Array<*> -> ARRAY
            is JSONObject, is Map<*, *> -> OBJECT
            else -> STRING
        }
    }
}
