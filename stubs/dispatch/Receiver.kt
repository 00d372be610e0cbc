/*
 * Stands in for a library's one-method consumer (outside code, not served under this name): takes
 * one value. Written from its caller SwitchDispatcher.
 */
package dispatch

interface Receiver {
    fun accept(input: Any?)
}
