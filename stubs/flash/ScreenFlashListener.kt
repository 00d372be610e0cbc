/*
 * Stands in for the camera library's screen-flash listener (outside code, not served): told once the
 * screen flash is applied.
 */
package flash

fun interface ScreenFlashListener {
    fun onCompleted()
}
