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
