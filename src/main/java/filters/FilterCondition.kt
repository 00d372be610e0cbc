/*
 * One leaf of an attribute filter: the attribute name, its data type, the operator and the
 * value(s) to compare with, and whether the result is negated. Decoded from the filter's JSON.
 */
package filters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class FilterCondition(
    val name: String, val dataType: String, val operator: String, val value: JsonElement?,
    val value1: JsonElement?, val negate: Boolean, val caseSensitive: Boolean
) {
    companion object {
        /**
         * Hands out the hand-written Serializer, so lookups through serializer() use this
         * JSON-only format.
         */
        fun serializer(): KSerializer<FilterCondition> = Serializer
    }

    private object Serializer : KSerializer<FilterCondition> {
        /**
         * The descriptor lists no elements, because both directions read and write a whole
         * JsonObject.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("filters.FilterCondition")

        override fun deserialize(decoder: Decoder): FilterCondition {
            // Works only under a JSON decoder; any other decoder fails this cast with a
            // ClassCastException.
            val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            // A key holding an object or array makes jsonPrimitive throw IllegalArgumentException.
            fun text(key: String) = json[key]?.jsonPrimitive?.content
            // A missing flag, or one whose text is not a boolean, reads as false.
            fun flag(key: String) = json[key]?.jsonPrimitive?.booleanOrNull ?: false
            // Only name is required. data_type defaults to "string" and operator to "in", while
            // value and value1 stay as raw JSON.
            return FilterCondition(
                text("name") ?: throw IllegalArgumentException("filter without name"), text("data_type") ?: "string",
                text("operator") ?: "in", json["value"], json["value1"], flag("negate"), flag("case_sensitive")
            )
        }

        override fun serialize(encoder: Encoder, value: FilterCondition) {
            // The linked map keeps key order: name, data_type, operator, negate and
            // case_sensitive, then value and value1.
            val map = linkedMapOf<String, JsonElement>(
                "name" to JsonPrimitive(value.name), "data_type" to JsonPrimitive(value.dataType),
                "operator" to JsonPrimitive(value.operator), "negate" to JsonPrimitive(value.negate),
                "case_sensitive" to JsonPrimitive(value.caseSensitive)
            )
            // Null values are left out rather than written as JSON null, and decoding a missing
            // key gives null back.
            value.value?.let { map["value"] = it }
            value.value1?.let { map["value1"] = it }
            (encoder as JsonEncoder).encodeJsonElement(JsonObject(map))
        }
    }
}
