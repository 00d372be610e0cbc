/*
 * Stands in for a plugin's holder of a pending method-call reply (outside code, not served).
 */
package app.reply

class ResultHolder(@JvmField val result: Any?)
