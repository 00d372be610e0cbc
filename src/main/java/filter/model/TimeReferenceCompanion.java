/*
 * Returns the object held in TimeReference's $cachedSerializer$delegate, cast to kotlinx.serialization.KSerializer.
 */
package filter.model;

public final class TimeReferenceCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) TimeReference.$cachedSerializer$delegate.getValue();
    }
}
