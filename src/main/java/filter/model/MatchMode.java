/*
 * Defines the matching modes ANY_OF and ALL_OF, with an entries list built once from values() and
 * a delegate that MatchModeCompanion reads.
 */
package filter.model;

public enum MatchMode {
    ANY_OF,
    ALL_OF;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final MatchModeCompanion Companion = new MatchModeCompanion();
    static final kotlin.Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, AppConstants.MATCH_MODE_SERIALIZER_FACTORY);

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
