/*
 * Two consent regulations, with an entries object built once from values().
 */
package core.model;

public enum ConsentRegulation {
    GDPR,
    OTHER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(ConsentRegulation.values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
