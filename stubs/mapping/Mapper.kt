/*
 * Stands in for a library's one-method mapping function (outside code, not served under this name):
 * turns one input into one output. Written from its caller SwitchDispatcher.
 */
package mapping

interface Mapper {
    fun apply(input: Any?): Any?
}
