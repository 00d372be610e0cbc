/*
 * Stands in for the marketing SDK's in-app event kinds (not served): delivery outcomes, campaign lifecycle
 * steps, session events and campaign state updates.
 */
package app.events

enum class DeliveryStatus { CANCELLED_BEFORE_DELAY }

enum class LifecycleType { SHOWN, DISMISSED }

enum class SessionEventType { SESSION_TIMEOUT }

enum class StateUpdateType { SHOWN, CLICKED }

/** A test-session event: its type and the session data it is about. */
data class SessionEvent(val type: SessionEventType, val data: Any?)
