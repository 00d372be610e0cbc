/* Stands in for an outside library's indexed entry (not served by a registry), ordered by index in the project's comparator. */
package indexing

open class IndexedEntry(@JvmField val index: Int)
