/*
 * Stands in for the marketing SDK's in-app lifecycle event (not served): shown or closed, with the
 * in-app's data.
 */
package app.event

import app.inappdata.InAppData

enum class EventType { INAPP_SHOWN, INAPP_CLOSED }

data class InAppEvent(val type: EventType, val data: InAppData)
