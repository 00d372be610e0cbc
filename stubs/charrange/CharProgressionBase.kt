/*
 * Stands in for Kotlin's CharProgression with step 1 (its constructor is internal to the standard
 * library): the first and last chars of a closed range, iterated in order by CharProgressionIterator.
 */
package charrange

open class CharProgressionBase(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start
    val last: Char = endInclusive

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, 1)
}
