/*
 * Stands in for the engine embedding's broadcaster (outside code, not served): the handlers
 * registered under a key, each handed every broadcast value with its key. Written from the caller
 * LambdaAdapter (kind 10).
 */
package app.dispatch

fun interface BroadcastHandler {
    fun handle(value: Any?, key: Any?)
}

class Registration(val key: Any?, val handler: BroadcastHandler)

class Broadcaster {
    val registrations = ArrayList<Registration>()

    fun register(key: Any?, handler: BroadcastHandler) = Registration(key, handler).also { registrations.add(it) }
}
