/*
 * Stands in for the marketing SDK's network response (not served): a call to its backend either
 * succeeded with a body or failed with a code and message. Serializable for the SDK's logs.
 */
package network

import kotlinx.serialization.Serializable

sealed interface NetworkResponse

@Serializable
data class ResponseSuccess(val data: String) : NetworkResponse

@Serializable
data class ResponseFailure(val errorCode: Int, val errorMessage: String) : NetworkResponse
