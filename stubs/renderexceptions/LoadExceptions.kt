/*
 * Stands in for the marketing SDK's media loading failures of an in-app (not served).
 */
package renderexceptions

class ImageLoadException(message: String) : Exception(message)

class VideoLoadException(message: String) : Exception(message)
