/*
 * Stands in for the media library's base-player seek interface (not served under this name).
 */
package app.model.loader

interface PaymentState {
    fun seekTo(itemIndex: Int, positionMs: Long, resetPosition: Boolean)
}
