/*
 * Stands in for a social SDK's exceptions (outside code, not served under these names): a plain SDK
 * failure, and a service failure carrying the server's request error.
 */
package app.auth

open class SdkException(message: String?) : RuntimeException(message)

class RequestError(@JvmField val errorCode: Int, @JvmField val errorType: String?, private val errorMessage: String?) {
    fun getErrorMessage() = errorMessage
}

class ServiceException(@JvmField val requestError: RequestError, message: String?) : SdkException(message)
