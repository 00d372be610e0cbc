/*
 * Stands in for the tracing API copy's span context value (OpenTelemetry's ImmutableSpanContext):
 * trace id, span id and the trace-flags byte. DEFAULT is the invalid context (all-zero ids, flags 0)
 * that PropagatedSpan.INVALID carries.
 */
package traceutil;

import tracing.CachedByte;
import tracing.SampledFlag;

public final class ImmutableStringMap implements SampledFlag {
    public static final ImmutableStringMap DEFAULT =
            new ImmutableStringMap("00000000000000000000000000000000", "0000000000000000", CachedByte.ZERO);

    public final String traceId;
    public final String spanId;
    public final CachedByte flags;

    public ImmutableStringMap(String traceId, String spanId, CachedByte flags) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "ImmutableSpanContext{traceId=" + traceId + ", spanId=" + spanId + ", traceFlags=" + flags + "}";
    }

    /** Valid when neither id is all zeros (TaggedDelegate's span builder wraps only a valid parent). */
    public boolean isValid() {
        return !traceId.matches("0*") && !spanId.matches("0*");
    }
}
