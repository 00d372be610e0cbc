/*
 * The default isSampled assumes the implementor is an ImmutableStringMap whose flags are a
 * CachedByte. Any other implementor throws ClassCastException.
 */
package tracing;

import traceutil.ImmutableStringMap;

public interface SampledFlag {
    // The lowest bit of the flags byte marks the span as sampled.
    default boolean isSampled() {
        return (((CachedByte) ((ImmutableStringMap) this).flags).value & 1) != 0;
    }
}
