/*
 * Pairs OR and AND with the lowercase strings "or" and "and" that getValue() returns; unlike the
 * other filter enums it has no companion or delegate.
 */
package filter.model;

public enum LogicalOperator {
    OR("or"),
    AND("and");

    private static final ke.a_2 $ENTRIES = X5.e_2.j(values());
    private final String value;

    LogicalOperator(String str) {
        this.value = str;
    }

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
