/*
 * Stands in for a collections library's list transform as compiled callers name it (outside
 * code): a new list holding each element run through the mapper, in order.
 */
package collection

import mapping.Mapper

object ListMapper {
    @JvmStatic
    fun transform(list: List<*>, mapper: Mapper): List<Any?> = list.map { mapper.apply(it) }
}
