/*
 * Three device types, with an entries object built once from values().
 */
package core.model;

public enum DeviceType {
    MOBILE,
    TABLET,
    TV;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(DeviceType.values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
