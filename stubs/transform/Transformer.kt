/*
 * Stands in for a library's one-method transform function (outside code, not served under this
 * name): turns one input into one output. Written from its caller SwitchDispatcher.
 */
package transform

interface Transformer {
    fun apply(input: Any?): Any?
}
