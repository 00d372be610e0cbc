/*
 * Stands in for the marketing SDK's no-network exception (not served): thrown when a request to its
 * backend cannot be made because the device has no connection.
 */
package network

class NetworkException(message: String) : Exception(message)
