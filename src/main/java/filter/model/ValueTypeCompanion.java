/*
 * Returns the object held in ValueType's $cachedSerializer$delegate, cast to kotlinx.serialization.KSerializer.
 */
package filter.model;

public final class ValueTypeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ValueType.$cachedSerializer$delegate.getValue();
    }
}
