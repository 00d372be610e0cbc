/*
 * Stands in for a collections library's immutable list copy as compiled callers name it (outside
 * code): a read-only copy of the list, in order.
 */
package collection

import java.util.Collections

object ListCopier {
    @JvmStatic
    fun <T> copyOf(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))
}
