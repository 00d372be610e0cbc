/*
 * Records one finished step of a request as a span of the SDK's tracer: under the given parent,
 * with the details as attributes, the headers, request and response texts as headerData,
 * requestData and responseData, and the given status. The block runs on the open span.
 */
package tracing

import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context

fun Tracer.startSpanWithDefaults(
    traceName: String,
    parentSpan: io.opentelemetry.api.trace.Span?,
    details: Attributes? = null,
    message: String? = null,
    requestMessage: String? = null,
    responseMessage: String? = null,
    errorStatusCode: StatusCode = StatusCode.OK,
    errorMessageText: String = "",
    type: (io.opentelemetry.api.trace.Span) -> Unit,
) {
    val builder = spanBuilder(traceName)
    if (parentSpan != null) builder.setParent(Context.current().with(parentSpan))
    val span = builder.startSpan()
    try {
        if (details != null) span.setAllAttributes(details)
        if (message != null) span.setAttribute("headerData", message)
        if (requestMessage != null) span.setAttribute("requestData", requestMessage)
        if (responseMessage != null) span.setAttribute("responseData", responseMessage)
        span.setStatus(io.opentelemetry.api.trace.StatusCode.valueOf(errorStatusCode.name), errorMessageText)
        type(span)
    } finally {
        span.end()
    }
}

/**
 * Records one SDK event as a span that ends at once: named by the event, under the open parent span
 * of the given level (or the next outer one), with the title, level and source as attributes. An
 * ERROR level marks the span as failed, and an exception is recorded on it.
 */
fun Tracer.traceEvent(event: String, level: LogLevel? = null, title: String = "", logSource: app.enums.LogSource, exception: Exception? = null) {
    val parent = when (logSource) {
        app.enums.LogSource.FLOW -> app.cache.SdkState.defaultTracer
        app.enums.LogSource.ACTIVITY -> app.cache.SdkState.fallbackTracer ?: app.cache.SdkState.defaultTracer
        app.enums.LogSource.FRAGMENT -> app.cache.SdkState.getActiveTracer()
    }
    val builder = spanBuilder(event)
    if (parent != null) builder.setParent(Context.current().with(parent))
    val span = builder.startSpan()
    try {
        span.setAttribute("logSource", logSource.name)
        if (title.isNotEmpty()) span.setAttribute("title", title)
        if (level != null) span.setAttribute("level", level.name)
        if (exception != null) span.recordException(exception)
        if (level == LogLevel.ERROR) span.setStatus(io.opentelemetry.api.trace.StatusCode.ERROR, title)
    } finally {
        span.end()
    }
}
