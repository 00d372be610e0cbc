/*
 * Stands in for a media library's utility (outside code, not served under this name).
 */
package util

object Util {
    @JvmStatic fun constrainValue(value: Long, min: Long, max: Long) = maxOf(min, minOf(value, max))
}
