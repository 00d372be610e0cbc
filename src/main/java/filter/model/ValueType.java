/*
 * Defines six value kinds, four single-valued and two array kinds, with an entries list built from
 * values() and a delegate from AppConstants.VALUE_TYPE_SERIALIZER_FACTORY read through
 * ValueTypeCompanion.
 */
package filter.model;

public enum ValueType {
    STRING,
    DOUBLE,
    BOOL,
    DATE,
    ARRAY_STRING,
    ARRAY_DOUBLE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ValueTypeCompanion Companion = new ValueTypeCompanion();
    static final kotlin.Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, AppConstants.VALUE_TYPE_SERIALIZER_FACTORY);

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
