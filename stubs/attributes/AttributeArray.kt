/*
 * Stands in for the tracing API's attribute containers (OpenTelemetry's array-backed attributes,
 * package-private there): keys and values side by side, sorted by key name and with later
 * duplicates winning, and a read view that walks them. Written from the caller TaggedDelegate.
 */
package attributes

import io.opentelemetry.api.common.AttributeKey

class AttributeArray(@JvmField val data: Array<Any?>) {
    fun forEach(consumer: (AttributeKey<*>, Any?) -> Unit) {
        var i = 0
        while (i + 1 < data.size) { consumer(data[i] as AttributeKey<*>, data[i + 1]); i += 2 }
    }

    companion object {
        /** The pairs sorted by key name; of two pairs with the same key the later one is kept. */
        @JvmStatic
        fun sortedOf(data: Array<Any?>): AttributeArray {
            val byName = java.util.TreeMap<String, Pair<Any?, Any?>>()
            var i = 0
            while (i + 1 < data.size) { val key = data[i] as AttributeKey<*>?; if (key != null) byName[key.key] = key to data[i + 1]; i += 2 }
            return AttributeArray(byName.values.flatMap { listOf(it.first, it.second) }.toTypedArray())
        }
    }
}

typealias AttributeMap = AttributeArray
