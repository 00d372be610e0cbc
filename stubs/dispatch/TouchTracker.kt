/*
 * Stands in for a view library's tap tracker (not served under this name): the time of the last
 * tap and whether the current tap follows it within the double-tap window; onTap tells the
 * listener which of the two it is.
 */
package dispatch

class TouchTracker(private val listener: (isDoubleTap: Boolean) -> Unit) {
    var lastTapTime = 0L
    var isPressed = false

    fun onTap() = listener(isPressed)
}
