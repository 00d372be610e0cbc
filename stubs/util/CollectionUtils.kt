/*
 * Stands in for the marketing SDK's collection helpers (not served): a set of the given items, in order.
 */
package util

object CollectionUtils {
    @JvmStatic fun <T> createSet(items: Array<T>): Set<T> = LinkedHashSet(items.asList())
}
