/*
 * Span that only carries a context. Ending it does nothing, and every setter ignores its arguments
 * and returns the same instance, so chained calls are allowed but leave no trace. INVALID uses
 * ImmutableStringMap.DEFAULT as its context.
 */
package tracing;

import traceutil.ImmutableStringMap;

public final class PropagatedSpan implements Span {
    public static final PropagatedSpan INVALID = new PropagatedSpan(ImmutableStringMap.DEFAULT);
    public final SampledFlag context;

    public PropagatedSpan(SampledFlag context) {
        this.context = context;
    }

    @Override
    public final void end() {
    }

    @Override
    public final SampledFlag getContext() {
        return this.context;
    }

    @Override
    public final Span updateName(String name) {
        return this;
    }

    @Override
    public final Span setStatus(StatusCode statusCode, String description) {
        return this;
    }

    @Override
    public final Span setAttribute(io.opentelemetry.api.common.AttributeKey attributeKey, Object value) {
        return this;
    }

    /**
     * Overrides the interface default, so setAttribute is never reached from here.
     */
    @Override
    public final void setStringAttribute(String key, String value) {
    }

    @Override
    public final Span recordException(Throwable exception) {
        return this;
    }

    @Override
    public final Span addEvent(String name, io.opentelemetry.api.common.Attributes attributes) {
        return this;
    }

    @Override
    public final String toString() {
        // The text form shows only the wrapped context.
        return "PropagatedSpan{" + this.context + "}";
    }
}
