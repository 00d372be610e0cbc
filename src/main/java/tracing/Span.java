/*
 * Span contract for tracing. The static fromContext finds the span stored in a context, and the
 * default setStringAttribute passes through setAttribute.
 */
package tracing;

import context.ContextImpl;

import traceutil.ContextWarnings;

public interface Span {
    static Span fromContext(io.opentelemetry.context.Context context) {
        // A null context logs a warning and gives INVALID instead of throwing.
        if (context == null) {
            ContextWarnings.warnNullContext();
            return PropagatedSpan.INVALID;
        }
        // Assumes every context is a ContextImpl; any other implementation throws
        // ClassCastException.
        ContextImpl contextImpl = (ContextImpl) context;
        io.opentelemetry.context.ContextKey contextKey = SpanContextKey.CONTEXT_KEY;
        int i = 0;
        Object found;
        // Entries alternate key, value.
        while (true) {
            Object[] entries = contextImpl.entries;
            if (i >= entries.length) {
                found = null;
                break;
            }
            // Keys are matched by identity, not by equals, so only the exact
            // SpanContextKey.CONTEXT_KEY instance is found. For example, with entries [k0, v0,
            // KEY, s], index 0 fails, index 2 matches, and entries[3] gives s.
            if (entries[i] == contextKey) {
                i++;
                found = entries[i];
                break;
            }
            i += 2;
        }
        Span span = (Span) found;
        // Whether the key is missing or its value is null, the result is INVALID, so this method
        // never returns null.
        return span == null ? PropagatedSpan.INVALID : span;
    }

    Span addEvent(String name, io.opentelemetry.api.common.Attributes attributes);

    void end();

    SampledFlag getContext();

    Span recordException(Throwable exception);

    Span setAttribute(io.opentelemetry.api.common.AttributeKey attributeKey, Object value);

    default void setStringAttribute(String key, String value) {
        // Wraps the plain key in a string-typed attribute key before passing it to setAttribute.
        setAttribute(io.opentelemetry.api.common.AttributeKey.stringKey(key), value);
    }

    Span setStatus(StatusCode statusCode, String description);

    Span updateName(String name);
}
