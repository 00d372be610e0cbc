/*
 * Three device types, with an entries object built once from values().
 */
package core.model;

public enum DeviceType {
    MOBILE,
    TABLET,
    TV;

    private static final ke.a_2 $ENTRIES = X5.e_2.j(DeviceType.values());

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
