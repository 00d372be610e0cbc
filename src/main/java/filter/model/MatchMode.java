/*
 * Defines the matching modes ANY_OF and ALL_OF, with an entries list built once from values() and
 * a delegate that MatchModeCompanion reads.
 */
package filter.model;

public enum MatchMode {
    ANY_OF,
    ALL_OF;

    private static final ke.a_2 $ENTRIES = X5.e_2.j(values());
    public static final MatchModeCompanion Companion = new MatchModeCompanion();
    static final ce.g_2 $cachedSerializer$delegate = J.f_2.r(ce.i_2.PUBLICATION, AppConstants.MATCH_MODE_SERIALIZER_FACTORY);

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
