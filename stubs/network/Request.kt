/*
 * Stands in for the marketing SDK's API request and backend authority (not served): a request's payload,
 * and the host an authority points at.
 */
package network

class Request(val payload: Any?)

data class Authority(val host: String)
