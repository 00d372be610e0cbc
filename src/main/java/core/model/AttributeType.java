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

    private static final ke.a_2 $ENTRIES = X5.e_2.j(AttributeType.values());

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
