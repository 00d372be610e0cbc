/*
 * Stands in for the marketing SDK's in-app lifecycle tracker (not served): the events tracked for each
 * key, in order.
 */
package app.base

import app.event.InAppEvent

object EventTracker {
    private val events = HashMap<String, MutableList<InAppEvent>>()

    @JvmStatic
    fun track(key: String, event: InAppEvent) { synchronized(events) { events.getOrPut(key) { ArrayList() }.add(event) } }
}
