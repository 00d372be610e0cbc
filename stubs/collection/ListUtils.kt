/*
 * Stands in for the Kotlin collections facade as compiled callers name it: single() of a list.
 */
package collection

object ListUtils {
    @JvmStatic
    fun <T> single(list: List<T>): T = list.single()
}
