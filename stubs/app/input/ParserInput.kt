/*
 * Stands in for the date-time format parser's input and token (outside code, not linked): the text
 * still to parse after the current position, and a token's text.
 */
package app.input

class ParserInput(private val text: CharSequence, var position: Int = 0) {
    fun remaining(): String = text.subSequence(position.coerceAtMost(text.length), text.length).toString()
}

class ParseToken(val text: String)
