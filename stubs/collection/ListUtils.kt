/*
 * Stands in for the Kotlin collections facade as compiled callers name it: single() of a list.
 */
package collection

object ListUtils {
    @JvmStatic
    fun <T> single(list: List<T>): T = list.single()

    /** A copy of the list, taken while the list is locked when it is a synchronized one. */
    @JvmStatic
    fun <T> copy(list: List<T>): List<T> = synchronized(list) { ArrayList(list) }
}
