/*
 * The exception of an operation that cannot go on: a detached camera use case, or a media-picker
 * input of a kind nobody handles.
 */
package coroutines.cancellable

class ApiException(message: String? = null) : Exception(message)
