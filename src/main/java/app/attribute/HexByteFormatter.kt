/*
 * Formats a number's low byte as two lowercase hex digits; 255 becomes ff and 10 becomes 0a.
 */
package app.attribute

object HexByteFormatter : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return String.format("%02x", *Array(1) { (value as Number).toByte() })
    }
}
