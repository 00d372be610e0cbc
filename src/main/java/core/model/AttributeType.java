/*
 * Nine attribute value kinds, from scalar types to JSON arrays, JSON objects and plain arrays,
 * with an entries object built once from values().
 */
package core.model;

public enum AttributeType {
    STRING,
    DOUBLE,
    INTEGER,
    LONG,
    BOOLEAN,
    FLOAT,
    JSON_ARRAY,
    JSON_OBJECT,
    ARRAY;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(AttributeType.values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
