/*
 * Stands in for the marketing SDK's request interceptors (not served): each sees the request before it is sent. The
 * handler interceptor hands it to the handler it wraps (authorization or authority), the header
 * interceptor marks the request's encryption step (kind 0 response, 1 request, 2 headers).
 */
package core.network.interceptor

import core.network.RequestBuilder

fun interface RequestInterceptor {
    fun intercept(request: RequestBuilder): RequestBuilder
}

class HandlerInterceptor(val handler: Any?, val kind: Int) : RequestInterceptor {
    override fun intercept(request: RequestBuilder): RequestBuilder = request
}

class HeaderInterceptor(val kind: Int) : RequestInterceptor {
    override fun intercept(request: RequestBuilder): RequestBuilder =
        if (kind == 1 && request.enableEncryption) request.addHeader("Content-Encrypted", "true") else request
}

class DefaultInterceptor : RequestInterceptor {
    override fun intercept(request: RequestBuilder): RequestBuilder = request.addHeader("Accept", "application/json")
}
