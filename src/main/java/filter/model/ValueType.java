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

    private static final ke.a_2 $ENTRIES = X5.e_2.j(values());
    public static final ValueTypeCompanion Companion = new ValueTypeCompanion();
    static final ce.g_2 $cachedSerializer$delegate = J.f_2.r(ce.i_2.PUBLICATION, AppConstants.VALUE_TYPE_SERIALIZER_FACTORY);

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
