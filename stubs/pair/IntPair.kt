/* Stands in for an outside library's pair of ints (not served by a registry): the two values the project's comparator orders by. */
package pair

class IntPair(@JvmField val first: Int, @JvmField val second: Int)
