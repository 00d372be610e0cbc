/*
 * Returns the object held in ConditionOperator's $cachedSerializer$delegate, cast to kotlinx.serialization.KSerializer.
 */
package filter.model;

public final class ConditionOperatorCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ConditionOperator.$cachedSerializer$delegate.getValue();
    }
}
