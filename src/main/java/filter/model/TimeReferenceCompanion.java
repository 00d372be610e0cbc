/*
 * Returns the object held in TimeReference's $cachedSerializer$delegate, cast to Te.a_2.
 */
package filter.model;

public final class TimeReferenceCompanion {
    public final Te.a_2 serializer() {
        return (Te.a_2) TimeReference.$cachedSerializer$delegate.getValue();
    }
}
