/*
 * Stands in for the logging DSL's event builder (a Kotlin logging library's, shaded into the app):
 * the message and the cause that a logging lambda fills in. Written from the callers
 * ReceiverInitializer and ReceiverErrorInitializer.
 */
package dsl

class Holder {
    var message: String? = null
    var throwable: Throwable? = null
}
