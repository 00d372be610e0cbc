/*
 * Stands in for the serialization library's object descriptor builder step (an internal of
 * kotlinx.serialization, written from its caller LogMessageSwitch): an object has no elements, so the
 * step adds none.
 */
package builders

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class BuilderAction(private val serializer: Any, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
