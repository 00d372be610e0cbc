/*
 * Holds the single key instance that Span.fromContext matches by identity.
 */
package tracing;

public abstract class SpanContextKey {
    public static final ld.f_2 CONTEXT_KEY = new ld.f_2();
}
