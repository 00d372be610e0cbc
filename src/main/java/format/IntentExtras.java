/*
 * Small string-building helpers shared by the app's classes. appendWithSuffix finishes a
 * "Name(code=" prefix, as the biometric exceptions' toString builds it, with the value and a suffix.
 */
package format;

public final class IntentExtras {
    private IntentExtras() {
    }

    public static String appendWithSuffix(String suffix, int value, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
