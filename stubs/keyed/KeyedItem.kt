/* Stands in for an outside library's keyed item (not served by a registry), ordered by its comparable key in the project's comparator. */
package keyed

open class KeyedItem(@JvmField val key: Comparable<*>?)
