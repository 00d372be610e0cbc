/*
 * Starts a StringBuilder with the given string.
 */
package vn.ai.trueid.sdk.face;

public final class StringUtils {
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }
}
