/*
 * Forwards the string to a_2.p in the ML Kit internal package and returns the StringBuilder it
 * gives back.
 */
package vn.ai.trueid.sdk.face;

public final class StringUtils {
    public static StringBuilder newBuilder(String str) {
        return com.google.android.gms.internal.mlkit_vision_text_bundled_common.a_2.p(str);
    }
}
