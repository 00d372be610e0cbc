/*
 * Stands in for the marketing SDK's shared log texts (outside code, not served).
 */
package utils

object CommonLogMessages {
    @JvmField val blockFailed: () -> Any = { "Core_Utils executeBlock() : block failed" }
}
