/*
 * Collects the text that format parts append, in order.
 */
package app.spacing

class FormatBuilder {
    private val text = StringBuilder()

    fun appendValue(value: String) {
        text.append(value)
    }

    override fun toString(): String = text.toString()
}
