/*
 * Stands in for the marketing SDK's data map builder (not served): the named values a state change or
 * an event carries, filled by put in insertion order.
 */
package app.data

class DataMapBuilder {
    val values = LinkedHashMap<String, Any?>()
    fun put(key: String, value: Any?): DataMapBuilder { values[key] = value; return this }
    override fun toString(): String = values.toString()
}
