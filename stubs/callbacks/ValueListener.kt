/*
 * Stands in for a listener of one value (outside code, not linked).
 */
package callbacks

fun interface ValueListener {
    fun onValue(value: Any?)
}
