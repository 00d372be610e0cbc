/*
 * Stands in for a library's one-method function type as R8 left it under this name (outside code):
 * turns one input into one output. Written from its caller SwitchDispatcher.
 */
package response

interface ResponseHandler {
    fun apply(input: Any?): Any?
}
