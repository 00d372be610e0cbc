/*
 * The three status values that Span.setStatus accepts.
 */
package tracing;

public enum StatusCode {
    UNSET,
    OK,
    ERROR
}
