/*
 * Defines PAST, FUTURE and ABSOLUTE, with an entries list built from values() and a delegate from
 * AppConstants.TIME_REFERENCE_SERIALIZER_FACTORY that TimeReferenceCompanion reads.
 */
package filter.model;

public enum TimeReference {
    PAST,
    FUTURE,
    ABSOLUTE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final TimeReferenceCompanion Companion = new TimeReferenceCompanion();
    static final kotlin.Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, AppConstants.TIME_REFERENCE_SERIALIZER_FACTORY);

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
