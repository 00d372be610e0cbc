/*
 * Stands in for the Kotlin collections facade's in-place sortWith as compiled callers name it:
 * sorts the list by the comparator.
 */
package sorting

object ListSorter {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        if (list.size > 1) java.util.Collections.sort(list, comparator)
    }
}
