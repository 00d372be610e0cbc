/*
 * Holds the single key instance that Span.fromContext matches by identity.
 */
package tracing;

public abstract class SpanContextKey {
    public static final io.opentelemetry.context.ContextKey CONTEXT_KEY = io.opentelemetry.context.ContextKey.named("opentelemetry-trace-span-key");
}
