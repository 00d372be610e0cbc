/*
 * Write-only serializers for InAppConfig and TrackingOptOutConfig. Each serialize call encodes
 * elements by index against a descriptor made by the builders in ConfigDescriptorBuilder.kt, so
 * the index passed to each encode call must match the element order those builders declare. Each
 * deserialize ignores its input and returns a default instance.
 */
package app.analytics.config

import app.config.InAppConfig
import app.config.TrackingOptOutConfig
import app.config.TrackingOptOutConfigFactory
import app.config.TrackingSegment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

object ConfigSerializer : KSerializer<InAppConfig> {

    /**
     * Rebuilt from the shared builder on every access; element 0 is optOutActivities and element 1
     * is isShowInAppInNewActivityEnabled.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor(
            "InAppConfig",
            builderAction = ConfigDescriptorBuilder.optOutDescriptorBuilder
        )

    override fun serialize(encoder: Encoder, value: InAppConfig) {
        encoder.encodeStructure(descriptor) {
            // No opt-out activities are written for this config.
            encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(String.serializer()),
                emptySet<Class<*>>().map { it.name }
            )
            // Element 1 is always written as false, and nothing from value is read here.
            encodeBooleanElement(
                descriptor,
                1,
                false
            )
        }
    }

    /**
     * The decoder is never read, so any encoded content is discarded and a fresh InAppConfig is
     * returned.
     */
    override fun deserialize(decoder: Decoder): InAppConfig {
        return InAppConfig()
    }
}

object TrackingOptOutConfigSerializer : KSerializer<TrackingOptOutConfig> {

    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor(
            "TrackingOptOutConfig",
            builderAction = TrackingOptOutDescriptorBuilder.trackingOptOutDescriptorBuilder
        )

    override fun serialize(encoder: Encoder, value: TrackingOptOutConfig) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.isCarrierTrackingEnabled)
            encodeBooleanElement(descriptor, 1, value.isDeviceAttributeTrackingEnabled)
            // A null optOutActivities is written as an empty list, and each entry is written as
            // its name string.
            encodeSerializableElement(
                descriptor,
                2,
                ListSerializer(String.serializer()),
                value.optOutActivities?.map { it.name } ?: emptyList()
            )
            // Element 3 is written by TrackingSegment's own serializer, so its encoded shape comes
            // from that type.
            encodeSerializableElement(
                descriptor,
                3,
                TrackingSegment.serializer(),
                value.screenNameTrackingConfig
            )
        }
    }

    override fun deserialize(decoder: Decoder): TrackingOptOutConfig {
        // As with InAppConfig, decoding reads nothing and yields the factory default.
        return TrackingOptOutConfigFactory.createDefault()
    }
}
