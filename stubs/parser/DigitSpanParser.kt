/*
 * Stands in for the date-time format parser of a run of digits (outside code, not linked): how many
 * digits it needs, described for the error message.
 */
package parser

class DigitSpanParser(private val minDigits: Int, private val maxDigits: Int) {
    fun expectedDescription(): String = if (minDigits == maxDigits) "$minDigits digits" else "$minDigits to $maxDigits digits"
}
