/*
 * Stands in for the error reporter's reflection serializer (Sentry's JsonReflectionObjectSerializer,
 * internal): turns an unknown object into a map of its fields, down to a maximum depth. Written from
 * the caller TaggedDelegate.
 */
package serialization

import io.sentry.ILogger
import java.lang.reflect.Modifier

class ReflectionSerializer(private val maxDepth: Int, private val kind: Int) {
    fun serialize(logger: ILogger, value: Any?): Any? = toMap(value, 0)

    private fun toMap(value: Any?, depth: Int): Any? {
        if (value == null || value is String || value is Number || value is Boolean || value is Char) return value
        if (depth >= maxDepth) return value.toString()
        val map = LinkedHashMap<String, Any?>()
        var type: Class<*>? = value.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers)) continue
                try { field.isAccessible = true; map[field.name] = toMap(field.get(value), depth + 1) } catch (e: Exception) { }
            }
            type = type.superclass
        }
        return map
    }
}
