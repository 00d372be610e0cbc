/*
 * Returns the object held in ValueType's $cachedSerializer$delegate, cast to Te.a_2.
 */
package filter.model;

public final class ValueTypeCompanion {
    public final Te.a_2 serializer() {
        return (Te.a_2) ValueType.$cachedSerializer$delegate.getValue();
    }
}
