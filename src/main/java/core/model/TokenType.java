/*
 * Two token kinds, FCM and OEM_TOKEN, with an entries object built once from values().
 */
package core.model;

public enum TokenType {
    FCM,
    OEM_TOKEN;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(TokenType.values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
