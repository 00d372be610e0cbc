/*
 * Supplies the element lists for the two config descriptors as function objects that
 * buildClassSerialDescriptor applies to its builder. The order of the element calls fixes the
 * indices the serializers encode with. Private constructors make each companion instance the only
 * one.
 */
package app.analytics.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.listSerialDescriptor

/**
 * The opt-in is needed because listSerialDescriptor is marked experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
internal class ConfigDescriptorBuilder private constructor():(ClassSerialDescriptorBuilder)->Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.apply {
            // Declared first, so optOutActivities is index 0 and the boolean that follows is index
            // 1.
            element("optOutActivities", listSerialDescriptor(String.serializer().descriptor))
            element("isShowInAppInNewActivityEnabled", Boolean.serializer().descriptor)
        }
    }
    companion object{
        val optOutDescriptorBuilder = ConfigDescriptorBuilder()
    }
}

@OptIn(ExperimentalSerializationApi::class)
internal class TrackingOptOutDescriptorBuilder private constructor():(ClassSerialDescriptorBuilder)->Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.apply {
            // One boolean descriptor is reused for every boolean-described element below.
            val booleanDescriptor = Boolean.serializer().descriptor
            // Indices run 0 to 3 in declaration order, matching
            // TrackingOptOutConfigSerializer.serialize.
            element("isCarrierTrackingEnabled", booleanDescriptor)
            element("isDeviceAttributeTrackingEnabled", booleanDescriptor)
            element("optOutActivities", listSerialDescriptor(String.serializer().descriptor))
            // Described as a boolean element, although its value is written with its own serializer.
            element("screenNameTrackingConfig", booleanDescriptor)
        }
    }
    companion object{
        val trackingOptOutDescriptorBuilder = TrackingOptOutDescriptorBuilder()
    }
}
