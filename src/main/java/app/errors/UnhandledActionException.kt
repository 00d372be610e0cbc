/*
 * Thrown for a channel method or an action that the host does not handle (the biometric channel in
 * ChannelMethodHandler, the action switch of the wallet bridge activity); the callers pass 0 as code.
 */
package app.errors

class UnhandledActionException(message: String, val code: Int) : Exception(message)
