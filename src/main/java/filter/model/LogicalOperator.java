/*
 * Pairs OR and AND with the lowercase strings "or" and "and" that getValue() returns; unlike the
 * other filter enums it has no companion or delegate.
 */
package filter.model;

public enum LogicalOperator {
    OR("or"),
    AND("and");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    LogicalOperator(String str) {
        this.value = str;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
