/*
 * Stands in for the marketing SDK's error type for a missing permission or library (not served).
 */
package coroutines.cancellable

class PermissionError(message: String) : Exception(message)
