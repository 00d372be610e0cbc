/*
 * Stands in for a library's fixed-capacity list (outside code, not served): holds at most its
 * capacity, dropping the oldest entry when full.
 */
package container

class SizedContainer(@JvmField val capacity: Int) {
    private val items = ArrayDeque<Any?>()
    val size get() = items.size
    fun add(item: Any?) { if (items.size == capacity) items.removeFirst(); items.addLast(item) }
    operator fun get(index: Int) = items[index]
}
