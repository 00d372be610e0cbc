/*
 * Stands in for the transport runtime's guarded section (outside code, not served under this name):
 * work run while the store's guard is held.
 */
package synchronization

fun interface CriticalSection { fun execute(): Any? }

/** The store's guard could not be taken. */
class SynchronizationException(message: String, cause: Throwable?) : RuntimeException(message, cause)
