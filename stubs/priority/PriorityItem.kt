/* Stands in for an outside library's prioritised item (not served by a registry), ordered by priority in the project's comparator. */
package priority

open class PriorityItem(@JvmField val priority: Int)
