/*
 * Returns the object held in ConditionOperator's $cachedSerializer$delegate, cast to Te.a_2.
 */
package filter.model;

public final class ConditionOperatorCompanion {
    public final Te.a_2 serializer() {
        return (Te.a_2) ConditionOperator.$cachedSerializer$delegate.getValue();
    }
}
