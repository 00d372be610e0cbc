/*
 * The five roles a span can have in a trace.
 */
package tracing;

public enum SpanKind {
    INTERNAL,
    SERVER,
    CLIENT,
    PRODUCER,
    CONSUMER
}
