/*
 * Two consent regulations, with an entries object built once from values().
 */
package core.model;

public enum ConsentRegulation {
    GDPR,
    OTHER;

    private static final ke.a_2 $ENTRIES = X5.e_2.j(ConsentRegulation.values());

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
