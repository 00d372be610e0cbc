/*
 * Thrown by the in-app template parser when a campaign's template misses a mandatory key.
 */
package errors

class InvalidTemplateException(message: String?, val flags: Int) : Exception(message)
