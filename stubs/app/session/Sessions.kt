/*
 * Stands in for the marketing SDK's in-app session listeners (not served): a container view's
 * widget controller, the registry of session events its listeners wait for, and such an event.
 */
package app.session

import app.widget.WidgetController

class ViewContainer(val controller: WidgetController)

class SessionEvent(val name: String, val data: Any? = null)

class SessionListenerRegistry {
    val events = ArrayList<SessionEvent>()
    fun add(event: SessionEvent) { events.add(event) }
}
