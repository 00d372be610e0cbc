/* Stands in for an outside library's ranked item (not served by a registry), ordered by rank in the project's comparator. */
package ranking

open class RankedItem(@JvmField val rank: Int)
