/*
 * Events of a video surface renderer: the output surface became available, and the buffer counters
 * are reset to the start.
 */
package video

interface PaymentState {
    fun onSurfaceAvailable()
    fun scrollToStart()
}
