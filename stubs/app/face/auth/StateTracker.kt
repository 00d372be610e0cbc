/*
 * Stands in for the camera library's state tracker (outside code, not served): the value last read
 * from its source, a pending value posted from outside, and a refresh that reads the source again
 * and reports the new value. Written from the caller TaggedDispatcher.
 */
package app.face.auth

import java.util.concurrent.atomic.AtomicReference

class StateTracker(private val source: () -> Int, private val onChange: (Int) -> Unit) {
    @JvmField val pendingValue = AtomicReference<Any?>(null)
    private var current = source()
    fun currentValue() = current
    fun refresh() { current = source(); onChange(current) }
}
