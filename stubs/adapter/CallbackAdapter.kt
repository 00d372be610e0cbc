/*
 * Stands in for an adapter that hands calls to the object it wraps (outside code, not linked).
 */
package adapter

class CallbackAdapter(val delegate: Any)
