/*
 * Defines nineteen condition operators, with an entries list built from values() and a delegate
 * from AppConstants.CONDITION_OPERATOR_SERIALIZER_FACTORY that ConditionOperatorCompanion reads.
 */
package filter.model;

public enum ConditionOperator {
    EQUAL_TO,
    LESS_THAN,
    GREATER_THAN,
    BETWEEN,
    IN,
    EXISTS,
    CONTAINS,
    CONTAINS_IN_THE_FOLLOWING,
    STARTS_WITH,
    STARTS_WITH_IN_THE_FOLLOWING,
    ENDS_WITH,
    ENDS_WITH_IN_THE_FOLLOWING,
    IN_THE_LAST,
    IN_THE_NEXT,
    AFTER,
    BEFORE,
    ON,
    TODAY,
    EMPTY;

    /**
     * values() returns constants in declaration order, so inserting or moving a constant shifts
     * every later ordinal and the order of $ENTRIES.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ConditionOperatorCompanion Companion = new ConditionOperatorCompanion();
    static final kotlin.Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, AppConstants.CONDITION_OPERATOR_SERIALIZER_FACTORY);

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
