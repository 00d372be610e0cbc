/*
 * Stands in for a media library's math helper (outside code, not served under this name).
 */
package util

object MathUtils {
    @JvmStatic fun ceilDivide(numerator: Int, denominator: Int) = (numerator + denominator - 1) / denominator
}
