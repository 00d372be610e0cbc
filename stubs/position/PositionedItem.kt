/* Stands in for an outside library's item with a list position (not served by a registry), ordered by the project's comparator. */
package position

open class PositionedItem(@JvmField var position: Int)
