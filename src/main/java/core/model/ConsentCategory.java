/*
 * Four consent categories, with an entries object built once from values() when the class loads.
 */
package core.model;

public enum ConsentCategory {
    GENERAL,
    TIMESTAMP,
    LOCATION,
    DEVICE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(ConsentCategory.values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
