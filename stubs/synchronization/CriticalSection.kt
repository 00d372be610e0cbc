/*
 * Stands in for the transport runtime's guarded section (outside code, not served under this name):
 * work run while the store's guard is held.
 */
package synchronization

fun interface CriticalSection { fun execute(): Any? }
