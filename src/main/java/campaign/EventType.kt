/*
 * Whether a trigger path's event node asks for an event that has been executed or one that has not
 * been executed within the allowed time.
 */
package campaign

enum class EventType { HAS_EXECUTED, HAS_NOT_EXECUTED }
