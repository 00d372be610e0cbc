/*
 * Tracer provider that returns a new TaggedDelegate on every call and ignores the requested name.
 */
package tracing;

import app.dispatch3.TaggedDelegate;

public final class NoopTracer implements TracerProvider {
    public static final NoopTracer INSTANCE = new NoopTracer();

    @Override
    public final ContextScope getTracer(String name) {
        return new TaggedDelegate(13, '\0');
    }
}
