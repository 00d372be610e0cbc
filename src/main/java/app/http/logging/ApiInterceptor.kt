/*
 * Adds signing headers to outgoing OkHttp requests, or records each request and response as
 * OpenTelemetry spans, depending on the mode fixed at construction. In mode 0, values are read
 * from the shared SdkState and SdkConfig singletons, the signed request is sent, a 401 answer is
 * reacted to, and the one-shot request time and token are then cleared. In tracing mode, a parent
 * span is opened around the call, child spans carry the request body and the response body, and
 * the parent span is ended on every exit path. The companion helpers copy the bodies without
 * consuming them, so the caller can still read them.
 */
package app.http.logging

import app.cache.SdkConfig
import app.cache.SdkState
import app.tasks.ActionTask
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import tracing.StatusCode
import io.opentelemetry.context.Context
import io.sentry.hints.i_2
import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import tracing.startSpanWithDefaults

/**
 * Mode 0 signs the request and adds the SDK headers; any other mode traces the
 * request and its response.
 */
class ApiInterceptor(@JvmField val mode: Int) : Interceptor {

    /**
     * The branch is chosen by comparing `mode` with 0 on every call, so one instance always
     * behaves the same way.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            0 -> {
                // A request time stored in SdkState beforehand is used once, and the current epoch
                // millis are used when it is empty; it is cleared again after the response.
                var requestTime = SdkState.requestTime
                if (requestTime.isEmpty()) {
                    requestTime = System.currentTimeMillis().toString()
                }
                // The stored session token doubles as the request id, and an uppercase random UUID
                // is used when it is empty.
                var requestId = SdkState.userSessionToken
                if (requestId.isEmpty()) {
                    requestId = UUID.randomUUID().toString().uppercase(Locale.ROOT)
                }
                val sdkKey = SdkConfig.sdkKey
                // The fields are joined with no separators, so requestTime "123", appName "A", key
                // "k" and id "X" give "123AkX"; the receiving side must join them in the same
                // order.
                val signatureData = "$requestTime${SdkState.appName}$sdkKey$requestId"
                val userId = SdkState.userProfile.profileModel.userId
                // The second argument is the profile user id, or the phone number when that id is
                // empty; the result is sent as X-Tenant-Signature.
                val signature = i_2.T(signatureData, if (userId.isEmpty()) SdkState.phoneNumber else userId)
                // This is stored in SdkState and differs from the string passed to `i_2.T` only by
                // the trailing phone number.
                SdkState.signatureData =
                    "$requestTime${SdkState.appName}$sdkKey$requestId${SdkState.phoneNumber}"
                // The key itself stays out of the log.
                i_2.F0("sdkKey header:", "***", null)

                // OkHttp's addHeader appends, so any same-named header already on the request
                // stays next to these ones.
                val builder = chain.request().newBuilder()
                builder.addHeader("Content-Type", "application/json")
                builder.addHeader("Authorization", "Bearer " + SdkState.cachedUserAgent)
                builder.addHeader("X-Request-Time", requestTime)
                builder.addHeader("X-Request-ID", requestId)
                builder.addHeader("X-Tenant-Signature", signature)
                builder.addHeader("X-Tenant", SdkState.clientName)
                builder.addHeader("X-User-Agent", "Example Wallet Client")
                val phoneUserId = SdkState.userProfile.profileModel.userId
                // Uses the same user-id-or-phone fallback as the second argument passed to
                // `i_2.T`.
                builder.addHeader("X-Phone", if (phoneUserId.isEmpty()) SdkState.phoneNumber else phoneUserId)
                builder.addHeader("Accept-Language", SdkState.language)
                builder.addHeader("X-SDK-version", SdkConfig.sdkVersion)
                builder.addHeader("X-OS", "Android")
                builder.addHeader("X-OS-Version", SdkState.getOsVersion())
                builder.addHeader("X-Device-Model", SdkState.getDeviceModel())
                builder.addHeader("X-Device-Physic", SdkState.isEmulator().toString())
                builder.addHeader("X-Device-ID", SdkState.deviceId)
                builder.addHeader("X-SDK-Device-Rooted", SdkState.cachedOsFlag.toString())
                builder.addHeader("X-App-Version", SdkConfig.appVersion)

                val response = chain.proceed(builder.build())
                // An unauthorized answer marks the session as expired and notifies the visible screen.
                if (response.code == 401) {
                    // On a 401, `initialized` is set and ActionTask(10) is posted to the UI thread
                    // of the current activity; the posting is skipped when no activity is stored.
                    SdkState.initialized = true
                    val activity = SdkState.currentActivity
                    if (activity != null) {
                        activity.runOnUiThread(ActionTask(10))
                    }
                }
                // The values are reset only after proceed returns, so an exception from the
                // network call leaves them in place for the next request.
                SdkState.requestTime = ""
                SdkState.userSessionToken = ""
                response
            }

            else -> {
                // Every span call below is guarded against a null tracer, so tracing silently does
                // nothing when no tracer is configured.
                val service = SdkState.tracer
                val request = chain.request()

                // Start a trace
                val trace = service?.spanBuilder("Api Process: [${request.method}] url = ${request.url}")

                // The span is attached under the active span when one exists; otherwise it starts
                // with the default parent from the current context.
                if (SdkState.getActiveTracer() != null && trace != null) {
                    trace.setParent(Context.current().with(SdkState.getActiveTracer()))
                }

                val traceSpan = trace?.startSpan()

                // Extract parameter names
                val parameterNames: Set<String> = request.url.queryParameterNames

                // If parameterNames contains "traceId", add attribute "TraceNumber" to the span.
                if (parameterNames.isNotEmpty() && parameterNames.contains("traceId") && traceSpan != null) {
                    traceSpan.setAttribute("TraceNumber", request.url.queryParameter("traceId") ?: "null")
                }

                val tracer = SdkState.tracer
                if (tracer != null) {
                    // The base URL is removed from the logged URL, so only the path and query
                    // remain.
                    val rpcName =
                        "[${request.method}]Send request to url: ${
                            request.url.toString().replace(
                                ServiceLocator.getBaseUrl(),
                                ""
                            )
                        }"
                    val requestHeaders = request.headers
                    val requestBody = request.body
                    // The checks run in order: a missing body, an unsupported encoding, a duplex
                    // body, a one-shot body, and only then a real copy of the body.
                    val requestMessage = if (requestBody == null) {
                        "{} -> null"
                    } else {
                        val contentEncoding = requestHeaders["Content-Encoding"]
                        // A gzip request body is treated as plain here but, unlike in
                        // formatResponseBody, is not decompressed before the printable check.
                        val isContentEncodingPlain =
                            contentEncoding == null || contentEncoding.equals(
                                "identity",
                                true
                            ) || contentEncoding.equals("gzip", true)
                        if (!isContentEncodingPlain) {
                            "{} -> (encoded body omitted)"
                        } else if (requestBody.isDuplex()) {
                            "{} -> (duplex request body omitted)"
                        } else if (requestBody.isOneShot()) {
                            "{} -> (one-shot body omitted)"
                        } else {
                            // Writing the body into a local buffer is only done for repeatable
                            // bodies, because a one-shot body would be spent before the real send.
                            val buffer = Buffer()
                            requestBody.writeTo(buffer)
                            val charset: Charset =
                                requestBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                            if (!buffer.isPrintableBody()) {
                                "--> END (binary ${requestBody.contentLength()}-byte body omitted)"
                            } else {
                                // readString drains the local buffer only; the body sent
                                // afterwards is written again by OkHttp.
                                val requestBodyString = buffer.readString(buffer.size, charset)
                                "$requestBodyString\n----> END (${requestBody.contentLength()}-byte body)"
                            }
                        }
                    }

                    tracer.startSpanWithDefaults(
                        traceName = rpcName,
                        parentSpan = traceSpan,
                        message = requestHeaders.toString(),
                        requestMessage = requestMessage,
                        type = {},
                    )
                }

                // Call the next interceptor in the chain and capture the response
                val startNs = System.nanoTime()
                // The inner catch logs Exceptions and rethrows them; the outer catch ends the
                // parent span for any Throwable and rethrows it; on success the span is ended
                // after the block.
                val response = try {
                    try {
                        val networkResponse = chain.proceed(request)
                        // Measures only until the headers arrive, because the body has not been
                        // read at this point.
                        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
                        val responseBody = networkResponse.body
                        val responseRequest = networkResponse.request
                        // OkHttp reports -1 for an unknown length, and that produces
                        // "unknown-length".
                        val contentLength = responseBody!!.contentLength()
                        val formattedSize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"

                        val responseTracer = SdkState.tracer
                        if (responseTracer != null) {
                            responseTracer.startSpanWithDefaults(
                                traceName = "[${responseRequest.method}]Response from url: ${
                                    responseRequest.url.toString().replace(
                                        ServiceLocator.getBaseUrl(),
                                        ""
                                    )
                                } - StatusCode: ${networkResponse.code}",
                                parentSpan = traceSpan,
                                details = buildResponseAttributes(networkResponse, tookMs, formattedSize),
                                message = "${networkResponse.headers}",
                                responseMessage = formatResponseBody(networkResponse, tookMs),
                                type = {},
                            )
                        }
                        networkResponse
                    } catch (e: Exception) {
                        // Handle exceptions during the network call
                        val errorTracer = SdkState.tracer
                        if (errorTracer != null) {
                            // The stack trace is printed only when a tracer exists, next to the
                            // error span.
                            e.printStackTrace()
                            errorTracer.startSpanWithDefaults(
                                traceName = "Response: Error",
                                parentSpan = traceSpan,
                                details = null,
                                message = null,
                                responseMessage = "<-- HTTP FAILED: $Unit \n<--- $e",
                                errorStatusCode = StatusCode.ERROR,
                                errorMessageText = e.message.toString(),
                                type = {},
                            )
                        }
                        // Rethrowing keeps the original failure visible to the caller after it has
                        // been logged.
                        throw e
                    }
                } catch (e: Throwable) {
                    traceSpan?.end()
                    throw e
                }
                traceSpan?.end()

                // Return the response to continue the call
                response
            }
        }
    }

    companion object {

        /**
         * Returns five string attributes; for code 200, message "OK" and took 42 the values are
         * "200", " OK" (with a leading space) and "42ms", and an empty message stays "".
         */
        @JvmStatic
        fun buildResponseAttributes(
            response: Response,
            took: Long,
            formattedSize: String
        ): Attributes {
            return Attributes.of(
                AttributeKey.stringKey("url"),
                response.request.url.toString(),
                AttributeKey.stringKey("StatusCode"),
                response.code.toString(),
                AttributeKey.stringKey("StatusMessage"),
                if (response.message.isEmpty()) "" else " ${response.message}",
                AttributeKey.stringKey("Took Ms"),
                "${took}ms",
                AttributeKey.stringKey("Body Size"),
                formattedSize
            )
        }

        /**
         * Reads the body by buffering the whole response source and working on clones, so the body
         * stays unread for whoever consumes the response next.
         */
        @JvmStatic
        fun formatResponseBody(
            response: Response,
            took: Long
        ): String {
            val responseBody = response.body
            // A null body counts as length 0, which later suppresses the text, while an unknown
            // length (-1) still lets the text be read.
            val _contentLength = responseBody?.contentLength() ?: 0L
            // OkHttp reports no body for HEAD requests and for 204 or 304 answers without a
            // length, and these get the short marker.
            val hasBody = response.promisesBody()
            if (!hasBody) {
                return "{} <-- END HTTP"
            }
            val contentEncoding = response.headers["Content-Encoding"]
            val isContentEncodingPlain =
                contentEncoding == null || contentEncoding.equals(
                    "identity",
                    true
                ) || contentEncoding.equals("gzip", true)

            return if (!isContentEncodingPlain) {
                "<-- END HTTP (encoded body omitted)"
            } else if (responseBody == null) {
                "{} -> response is null"
            } else {
                val byteStore = responseBody.source()
                // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's
                // in-memory buffer.
                byteStore.request(Long.MAX_VALUE)
                var buffer = byteStore.buffer
                var gzippedLength: Long? = null
                // A gzip body is measured compressed, then logged decompressed.
                if ("gzip".equals(response.headers["Content-Encoding"], true)) {
                    // The compressed size is captured first, and then a clone is decompressed into
                    // a fresh buffer, so the source's own buffer keeps the gzip bytes.
                    gzippedLength = buffer.size
                    GzipSource(buffer.clone()).use { gunzippedSource ->
                        buffer = Buffer()
                        buffer.writeAll(gunzippedSource)
                    }
                }
                var charset: Charset = StandardCharsets.UTF_8
                val contentType = responseBody.contentType()
                charset = contentType?.charset(StandardCharsets.UTF_8) ?: charset
                // The printable check runs on the decompressed bytes when the body was gzipped.
                if (!buffer.isPrintableBody()) {
                    return "<-- END HTTP (binary ${buffer.size}-byte body omitted -> took: ${took}ms)"
                } else {
                    val responseBodyText =
                        if (_contentLength != 0L) {
                            buffer.clone().readString(
                                charset
                            )
                        } else {
                            ""
                        }
                    // For example, 100 decompressed bytes from 40 gzipped bytes in 12 ms end with
                    // "(100-byte, 40-gzipped-byte body -> took: 12ms)".
                    if (gzippedLength != null) {
                        return "$responseBodyText\n<-- END HTTP (${buffer.size}-byte, $gzippedLength-gzipped-byte body -> took: ${took}ms)"
                    } else {
                        return "$responseBodyText\n<-- END HTTP (${buffer.size}-byte body -> took: ${took}ms)"
                    }
                }
            }
        }

        /** Checks up to the first 16 code points of the first 64 bytes for non-whitespace control characters. */
        @JvmStatic
        fun Buffer.isPrintableBody(): Boolean {
            return try {
                val prefix = Buffer()
                // Copies at most 64 bytes, so a 10-byte buffer copies all 10 and leaves the
                // receiver untouched.
                copyTo(prefix, 0, size.coerceAtMost(64L))
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    // An empty buffer exits the loop at once and counts as printable.
                    val codePoint = prefix.readUtf8CodePoint()
                    // Tabs and newlines pass because they count as whitespace, while a NUL or
                    // another control code point marks the body as binary.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                // An EOFException raised while decoding the prefix also marks the body as not
                // printable.
                false
            }
        }
    }
}
