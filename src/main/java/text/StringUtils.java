/*
 * Outlined string-building helpers that the compiled callers share: each appends its parts to a
 * builder and returns the text.
 */
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String appendObjectThenString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
