/*
 * Stands in for the serialization library's enum serializer and enum descriptor (internals of
 * kotlinx.serialization, written from its caller LogMessageSwitch): an enum is described by its serial
 * name and the names of its values in order, unless the serializer was given its own descriptor.
 */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package collections.types

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class EnumValuesSerializer(val serialName: String, val values: Array<out Enum<*>>, val overrideDescriptor: SerialDescriptor? = null)

class EnumTypeDescriptor(override val serialName: String, private val size: Int) : SerialDescriptor {
    private val names = ArrayList<String>(size)
    private val optional = ArrayList<Boolean>(size)

    fun addElement(name: String, isOptional: Boolean) { names.add(name); optional.add(isOptional) }

    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount: Int get() = names.size
    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = this
    override fun isElementOptional(index: Int): Boolean = optional[index]
}
