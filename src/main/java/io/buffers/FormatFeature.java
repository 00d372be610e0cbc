/*
 * Contract for a feature flag: its bit mask and its default state.
 */
package io.buffers;

public interface FormatFeature {
    public int getMask();

    public boolean enabledByDefault();

}
