/*
 * Stands in for a serialization library's internal class descriptor (not public API): a
 * kotlinx.serialization descriptor's element names and descriptors as lists. Written from the
 * caller LambdaAdapter (kind 13).
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

class ClassDescriptor(val descriptor: SerialDescriptor) {
    val serialName: String get() = descriptor.serialName
    val elementNames: List<String> = List(descriptor.elementsCount) { descriptor.getElementName(it) }
    val elementDescriptors: List<SerialDescriptor> = List(descriptor.elementsCount) { descriptor.getElementDescriptor(it) }
}
