/*
 * Stands in for a serialization library's internal generated descriptor (not public API): a
 * kotlinx.serialization descriptor's element names as a list and its element descriptors by index.
 * Written from the caller LambdaAdapter (kind 16).
 */
package app.serial.generated

import kotlinx.serialization.descriptors.SerialDescriptor

class GeneratedDescriptor(val descriptor: SerialDescriptor) {
    val elementNames: List<String> = List(descriptor.elementsCount) { descriptor.getElementName(it) }
    fun getElementDescriptor(index: Int): SerialDescriptor = descriptor.getElementDescriptor(index)
}
