/*
 * Lets org.json objects and loosely typed values pass through kotlinx.serialization by converting
 * them to JsonElement with AttributeConverter. Location values are written as GeoPoint instead.
 * Decoding differs by serializer: JSONObject is parsed back from a string, while the Any
 * serializer reads nothing.
 */
package app.analytics.config

import android.location.Location
import app.geo.GeoPoint
import app.json.AttributeConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject

object JsonObjectSerializer : KSerializer<JSONObject> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("JSONObject")
    /**
     * The input must be one string of JSON text; malformed text makes the JSONObject constructor
     * throw JSONException.
     */
    override fun deserialize(decoder: Decoder): JSONObject {
        return JSONObject(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: JSONObject) {
        // Written as the JsonElement from toAttributeMap, not as a JSON string.
        encoder.encodeSerializableValue(JsonElement.serializer(), AttributeConverter.toAttributeMap(value))
    }
}

object JsonValueSerializer : KSerializer<Any> {
    /**
     * Shares the serial name "JSONObject" and is rebuilt on every access.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("JSONObject")

    // Decoding reads nothing from the input and yields a plain object.
    override fun deserialize(decoder: Decoder): Any {
        return Any()
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // A Location keeps only latitude and longitude; any other value goes through
        // AttributeConverter.toAttribute.
        when (value) {
            is GeoPoint -> encoder.encodeSerializableValue(GeoPoint.serializer(), value)
            is Location -> encoder.encodeSerializableValue(
                GeoPoint.serializer(),
                GeoPoint(value.latitude, value.longitude)
            )
            else -> encoder.encodeSerializableValue(JsonElement.serializer(), AttributeConverter.toAttribute(value))
        }
    }
}
