/*
 * A list of values per key, keys kept in the order they were first added (a message's headers).
 */
package app.collect

class ChannelHolder(@JvmField val kind: Int, @JvmField val separator: Char) {
    @JvmField
    var capacity = 4
    private val values = LinkedHashMap<String, MutableList<String>>()

    fun addValue(key: String, value: String) {
        values.getOrPut(key) { ArrayList(capacity) }.add(value)
    }

    fun get(key: String): List<String> = values[key].orEmpty()

    val keys: Set<String> get() = values.keys
}
