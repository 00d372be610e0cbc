/*
 * Stand in for the marketing SDK plugin's push events (not served) that its emitter sends to the
 * engine and EventLog describes: a permission result, a push, and a new push token.
 */
package push

import event.Event

class PermissionEvent : Event()

class PushEvent : Event()

class PushTokenEvent : Event()
