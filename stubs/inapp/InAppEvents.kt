/*
 * Stand in for the marketing SDK plugin's in-app events (not served) that its emitter sends to the
 * engine and EventLog describes: a campaign's lifecycle, a self-handled campaign's payload, and a
 * click action with its payload.
 */
package inapp

import event.Event

class InAppLifecycleEvent : Event()

class InAppSelfHandledEvent(@JvmField val payload: Any?) : Event()

class InAppActionEvent(@JvmField val action: Any?, @JvmField val payload: Any?) : Event()
