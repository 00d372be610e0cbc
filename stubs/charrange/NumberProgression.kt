/*
 * Stands in for Kotlin's IntProgression, whose constructor is internal to the standard library:
 * first, the last element actually reached from first by step, and step.
 */
package charrange

open class NumberProgression(start: Int, endInclusive: Int, val step: Int) {
    val first: Int = start
    val last: Int = IntProgression.fromClosedRange(start, endInclusive, step).last
}
