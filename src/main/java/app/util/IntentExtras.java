/*
 * String building for the push actions' toString: finishes the builder with a value and a suffix.
 */
package app.util;

public final class IntentExtras {
    private IntentExtras() {
    }

    public static String concat(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
