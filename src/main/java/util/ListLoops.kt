/*
 * The extra pages of a looping pager: a copy of the last item goes before the first and a copy of
 * the first after the last, so scrolling past either end can jump back without a visible seam.
 */
package util

fun <T> List<T>.loopHead(): T = last()

fun <T> List<T>.loopTail(): T = first()
