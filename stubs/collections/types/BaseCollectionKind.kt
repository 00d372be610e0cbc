/*
 * Stands in for kotlinx.serialization's internal ListLikeDescriptor: the descriptor of a list-like
 * collection with one element descriptor, elements named by their index. Subclasses give the
 * serial name through getName().
 */
package collections.types

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@OptIn(ExperimentalSerializationApi::class)
abstract class BaseCollectionKind(@JvmField val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    abstract fun getName(): String

    override val serialName: String get() = getName()
    override val kind: SerialKind get() = StructureKind.LIST
    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is BaseCollectionKind && elementDescriptor == other.elementDescriptor && serialName == other.serialName)

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
