/*
 * Stands in for Kotlin's IntRange in its compiled three-argument form (start, end, step).
 */
package charrange

class NumberRange(start: Int, endInclusive: Int, step: Int) : NumberProgression(start, endInclusive, step)
