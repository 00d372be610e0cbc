/*
 * Stands in for the marketing SDK's tracked value (outside code, not served): the instance it
 * belongs to, its current value, and the enabled flag and count posted when it changes. Written
 * from the caller LambdaAdapter (kind 14).
 */
package app.tracking

import core.model.SdkInstance

class PostedState<T>(@Volatile var value: T) {
    fun post(newValue: T) { value = newValue }
}

class Tracker(val instance: SdkInstance) {
    @Volatile var currentValue: String? = null
    val enabledState = PostedState(false)
    val countState = PostedState(0)
}

/** The log line of a tracker's event; kind 2: its value changed. */
class TrackerLogMessage(private val tracker: Tracker, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 2) "Tracker: value changed to ${tracker.currentValue}" else "Tracker"
}
