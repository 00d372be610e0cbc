/*
 * Stands in for the serialization library's sealed-class descriptor builder step (an internal of
 * kotlinx.serialization, written from its caller LogMessageSwitch): a sealed value is described as its
 * "type" name and its "value", the latter resolved by the concrete subclass at run time.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package serializers

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class SerializerBuilderAction(private val serializer: SealedClassSerializer<*>, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element("value", buildSerialDescriptor("kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL))
    }
}
