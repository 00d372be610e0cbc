/*
 * Four consent categories, with an entries object built once from values() when the class loads.
 */
package core.model;

public enum ConsentCategory {
    GENERAL,
    TIMESTAMP,
    LOCATION,
    DEVICE;

    private static final ke.a_2 $ENTRIES = X5.e_2.j(ConsentCategory.values());

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
