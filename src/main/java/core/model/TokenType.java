/*
 * Two token kinds, FCM and OEM_TOKEN, with an entries object built once from values().
 */
package core.model;

public enum TokenType {
    FCM,
    OEM_TOKEN;

    private static final ke.a_2 $ENTRIES = X5.e_2.j(TokenType.values());

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
