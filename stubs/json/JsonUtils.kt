/*
 * Stands in for the marketing SDK's JSON helper (not served): encodes a value with its serializer into a
 * JSON tree for the SDK's logs.
 */
package json

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object JsonUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> encode(serializer: SerializationStrategy<T>, value: Any?): JsonElement =
        Json.encodeToJsonElement(serializer, value as T)
}
