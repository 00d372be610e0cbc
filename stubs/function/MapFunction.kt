/*
 * Stands in for a library's one-method map function (outside code, not served under this name):
 * turns one input into one output. Written from its caller SwitchDispatcher.
 */
package function

interface MapFunction {
    fun apply(input: Any?): Any?
}
