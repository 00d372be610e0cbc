/*
 * Stands in for a registry of value listeners (outside code, not linked): handle adds a listener.
 */
package listeners

import callbacks.ValueListener

class ListenerRegistry {
    val listeners = ArrayList<ValueListener>()
    fun handle(listener: ValueListener) { synchronized(listeners) { listeners.add(listener) } }
}
