/*
 * Formats a number as two lowercase hex digits of its low byte, so 300 becomes 2c and -1 becomes
 * ff.
 */
package app.base

internal object HexByteFormatter {
    val FORMATTER: (Number) -> String = { x: Number -> String.format("%02x", x.toByte()) }
}
