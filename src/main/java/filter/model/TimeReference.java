/*
 * Defines PAST, FUTURE and ABSOLUTE, with an entries list built from values() and a delegate from
 * AppConstants.TIME_REFERENCE_SERIALIZER_FACTORY that TimeReferenceCompanion reads.
 */
package filter.model;

public enum TimeReference {
    PAST,
    FUTURE,
    ABSOLUTE;

    private static final ke.a_2 $ENTRIES = X5.e_2.j(values());
    public static final TimeReferenceCompanion Companion = new TimeReferenceCompanion();
    static final ce.g_2 $cachedSerializer$delegate = J.f_2.r(ce.i_2.PUBLICATION, AppConstants.TIME_REFERENCE_SERIALIZER_FACTORY);

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
